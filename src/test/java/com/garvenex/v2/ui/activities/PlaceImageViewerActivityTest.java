/*
 * Drives PlaceImageViewerActivity with a Place3 that carries two pictures. A MockWebServer is
 * started once for the class and serves its queued answers in order. The first test opens on the
 * second picture, expects a request for page 2 of the place's pictures, and waits for the picture
 * in the answer to join the pager. The second test calls the presenter's updateNotification and
 * expects a DELETE and one picture fewer. Each test ends by pausing, stopping and destroying its
 * controller.
 */
package com.garvenex.v2.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.garvenex.v2.AndroidKeyStoreStandIn;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.AppPreferences;
import unnamed.Place3;
import unnamed.ProfilePicture;

/**
 * A place's pictures full screen: the viewer opens on the tapped picture, and on the last picture
 * the next page of the place's pictures is asked for and added to the pager.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaceImageViewerActivityTest {

    /**
     * Shared by both tests. With no dispatcher set, each request takes the next enqueued response
     * in order.
     */
    private static MockWebServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new MockWebServer();
        server.start();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.shutdown();
    }

    private static ProfilePicture picture(String id) {
        ProfilePicture picture = new ProfilePicture();
        picture.setServerId(id);
        // The host name is under .invalid, which never resolves, so no image is actually fetched
        // from it.
        picture.setUrl("http://example.invalid/" + id + ".jpg");
        return picture;
    }

    @Test
    public void opensOnTheTappedPictureAndAddsTheNextPage() throws Exception {
        AndroidKeyStoreStandIn.install();
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
        // The only answer queued for the next-page request: one picture with server id c.
        server.enqueue(new MockResponse().setBody("{\"entity\":[{\"serverId\":\"c\",\"url\":\"http://example.invalid/c.jpg\"}]}"));
        Place3 place = new Place3();
        place.setId("pl1");
        List<ProfilePicture> pictures = new ArrayList<>();
        pictures.add(picture("a"));
        pictures.add(picture("b"));
        place.setPictureDTOS(pictures);

        ActivityController<PlaceImageViewerActivity> controller = Robolectric.buildActivity(PlaceImageViewerActivity.class,
                new Intent().putExtra("place", place).putExtra("page", 1).putExtra("current_item", 1)).setup();
        PlaceImageViewerActivity activity = controller.get();
        assertEquals(1, activity.mVwPagerFullscreen.getCurrentItem());
        assertEquals("b", activity.getCurrentPicture().getServerId());

        // The tapped picture is the last one, so the next page is asked for at once.
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertTrue(request.getPath(), request.getPath().contains("v1/places/pictures")
                && request.getPath().contains("page=2") && request.getPath().contains("limit=15"));
        assertEquals("pl1", request.getHeader("Place"));
        // Each pass runs the main looper's queued work and sleeps 10 ms, for up to 500 passes
        // (about 5 s), until the pager holds a third page.
        for (int i = 0; i < 500 && activity.pagerAdapter.getCount() < 3; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(3, activity.pagerAdapter.getCount());
        assertEquals("c", activity.pagerAdapter.getItem(2).getServerId());
        controller.pause().stop().destroy();
    }

    @Test
    public void aDeletedPictureLeavesThePager() throws Exception {
        AndroidKeyStoreStandIn.install();
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
        // The answer to the delete: status 204 with no body.
        server.enqueue(new MockResponse().setResponseCode(204));
        Place3 place = new Place3();
        place.setId("pl2");
        List<ProfilePicture> pictures = new ArrayList<>();
        pictures.add(picture("a"));
        pictures.add(picture("b"));
        place.setPictureDTOS(pictures);

        // With no page or current_item extras, the viewer opens on the first picture, a.
        ActivityController<PlaceImageViewerActivity> controller = Robolectric.buildActivity(PlaceImageViewerActivity.class,
                new Intent().putExtra("place", place)).setup();
        PlaceImageViewerActivity activity = controller.get();
        assertEquals("a", activity.getCurrentPicture().getServerId());

        // Called with the place id and the shown picture's id. The request that follows is a
        // DELETE that names both, in its Place and Picture headers.
        activity.presenter.updateNotification("pl2", "a");
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("DELETE", request.getMethod());
        assertEquals("pl2", request.getHeader("Place"));
        assertEquals("a", request.getHeader("Picture"));
        // Waits until the pager is down to one page, leaving b at index 0.
        for (int i = 0; i < 500 && activity.pagerAdapter.getCount() > 1; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(1, activity.pagerAdapter.getCount());
        assertEquals("b", activity.pagerAdapter.getItem(0).getServerId());
        controller.pause().stop().destroy();
    }
}
