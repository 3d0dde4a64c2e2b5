/*
 * Checks two ways of opening PhotoAlbumDetailActivity: from NotificationActivity.openPhotoAlbum
 * with an album notification's extras, and from PhotoAlbumListFragment.onFiestaOpened hosted in a
 * bare AppCompatActivity. Each test captures the intent its opener started and builds the album
 * screen from it. It then checks that the load request names fiesta session fs-9 and that photo
 * c-1 is shown. A class-wide MockWebServer answers the folder items call with PHOTOS, but holds
 * that answer until the test counts down firstLayout.
 */
package com.garvenex.v2.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.garvenex.v2.AndroidKeyStoreStandIn;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppPreferences;
import unnamed.FiestaDto;
import unnamed.PhotoAlbum;
import unnamed.PhotoAlbumListFragment;

/**
 * The album screen (PhotoAlbumDetailActivity) opened as its openers open it: it asks the album
 * service for the album's photos and shows them, with the album's place as its header.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoAlbumDetailActivityTest {

    /**
     * One album entity for session fs-9 with a single image, c-1, whose placeName Bar Uno is what
     * the notification test expects in the header.
     */
    private static final String PHOTOS = "{\"entity\":[{\"fid\":\"fs-9\",\"contents\":[{\"id\":\"c-1\","
            + "\"contentType\":\"img\",\"contentUrl\":\"http://localhost/c-1.jpg\",\"thumbUrl\":\"http://localhost/c-1.jpg\","
            + "\"width\":100,\"height\":100,\"aspectRatio\":1.0,\"tookAt\":1700000000000,\"fid\":\"fs-9\","
            + "\"placeId\":\"pl-1\",\"placeName\":\"Bar Uno\",\"ownerId\":\"u-2\",\"ownerFirstName\":\"Ana\"}]}]}";

    /**
     * Shared by both tests and started once, so requests left over from one test stay recorded
     * until setUp drains them.
     */
    private static MockWebServer server;
    /** The photos are answered once the screen has had its first layout, as on a device. */
    private static volatile CountDownLatch firstLayout;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                if (request.getPath().contains("/folder/items")) {
                    firstLayout.await(5, TimeUnit.SECONDS);
                    return new MockResponse().setBody(PHOTOS);
                }
                // Every other call, including the album list's own page, gets an empty entity
                // list.
                return new MockResponse().setBody("{\"entity\":[]}");
            }
        });
        server.start();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.shutdown();
    }

    @Before
    public void setUp() throws Exception {
        AndroidKeyStoreStandIn.install();
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
        // A fresh latch for each test, because a latch already counted down would let the photos
        // through before layout.
        firstLayout = new CountDownLatch(1);
        // Takes recorded requests until none arrives within 10 ms, so loadBody later reads this
        // test's load and not an older one.
        while (server.takeRequest(10, TimeUnit.MILLISECONDS) != null) {
            // requests of the other test
        }
    }

    /** The album screen's intent among those the opener started. */
    private static Intent albumScreenStartedBy(android.app.Activity opener) {
        Intent album = null;
        // Reads every started intent and keeps the last one aimed at the album screen;
        // assertNotNull fails the test if none was started.
        for (Intent i = shadowOf(opener).getNextStartedActivity(); i != null; i = shadowOf(opener).getNextStartedActivity()) {
            if (PhotoAlbumDetailActivity.class.getName().equals(i.getComponent().getClassName())) {
                album = i;
            }
        }
        assertNotNull(album);
        return album;
    }

    /** Opens the screen, lets it lay out, then lets the photos come and be shown. */
    private static PhotoAlbumDetailActivity open(Intent intent) throws Exception {
        PhotoAlbumDetailActivity activity = Robolectric.buildActivity(PhotoAlbumDetailActivity.class, intent).setup().get();
        // Up to 300 rounds of idling plus a 10 ms sleep, about 3 s, waiting for the adapter to be
        // set; only then is the latch released.
        for (int i = 0; i < 300 && activity.recycler.getAdapter() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        firstLayout.countDown();
        // If the adapter is still null, this loop throws; otherwise it waits up to about 3 s for
        // at least one item.
        for (int i = 0; i < 300 && activity.recycler.getAdapter().getItemCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return activity;
    }

    private static String loadBody() throws Exception {
        // The next recorded request must be the folder items call, so any unread earlier request
        // would fail the path check.
        RecordedRequest load = server.takeRequest(10, TimeUnit.SECONDS);
        assertTrue(load.getPath(), load.getPath().endsWith("/v1/albums/content/album/folder/items"));
        return load.getBody().readUtf8();
    }

    @Test
    public void anAlbumNotificationOpensTheAlbumWithItsPhotos() throws Exception {
        // Built without setup(); the test only calls openPhotoAlbum and reads the started intent
        // from the shadow.
        NotificationActivity notification = Robolectric.buildActivity(NotificationActivity.class).get();
        // The extras carry the notification type, the receiver u-2 and fiesta session fs-9, which
        // the load body is expected to contain.
        notification.openPhotoAlbum(new Intent().putExtra("type", "FIESTA_AUTO_SHARING_WITH_FRIENDS")
                .putExtra("receiverId", "u-2").putExtra("fiestaSession", "fs-9"));

        PhotoAlbumDetailActivity activity = open(albumScreenStartedBy(notification));

        String body = loadBody();
        assertTrue(body, body.contains("\"fs-9\""));
        assertEquals("c-1", activity.getItems().get(0).getContent().getId());
        assertEquals("Bar Uno", activity.placeName.getText().toString());
    }

    @Test
    public void anAlbumRowOfTheAlbumListOpensItsPhotos() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PhotoAlbumListFragment list = new PhotoAlbumListFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        // Drains the requests the list sent when it was added, waiting up to 100 ms for each, so
        // none is taken for the album load.
        while (server.takeRequest(100, TimeUnit.MILLISECONDS) != null) {
            // the list's own page
        }
        FiestaDto fiesta = new FiestaDto();
        fiesta.setFiestaId("fs-9");
        PhotoAlbum album = new PhotoAlbum();
        album.setFiesta(fiesta);
        // An album whose fiesta id is fs-9, the same id the notification test passes as
        // fiestaSession.
        list.onFiestaOpened(album);

        PhotoAlbumDetailActivity activity = open(albumScreenStartedBy(host));

        String body = loadBody();
        assertTrue(body, body.contains("\"fs-9\""));
        assertEquals("c-1", activity.getItems().get(0).getContent().getId());
    }
}
