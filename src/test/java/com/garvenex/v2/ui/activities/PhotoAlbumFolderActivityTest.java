/*
 * Builds PhotoAlbumFolderActivity against a class-wide MockWebServer whose dispatcher records
 * every path. It answers the first page of the user's albums with one album, the delete call with
 * an empty object, and anything else with an empty entity list. The tests check three things: the
 * two tabs carry upper-cased titles; showing the camera page after hiding it makes the camera
 * button visible; deleting the only album through its row menu and confirm dialog sends the delete
 * call and empties the list.
 */
package com.garvenex.v2.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.widget.PopupMenu;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;
import com.garvenex.v2.AndroidKeyStoreStandIn;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowPopupMenu;

import unnamed.AppPreferences;
import unnamed.PhotoAlbumListFragment;

/**
 * The albums screen (the settings tab's albums entry) opens with its two pages' tabs titled, and an
 * album the user deletes leaves the list of their albums.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoAlbumFolderActivityTest {

    /** One server for the class: the app's Retrofit keeps its base url. */
    private static MockWebServer server;
    /**
     * A copy-on-write list, because the dispatcher adds paths on the server's thread while the
     * test reads them; nothing clears it, so paths pile up across tests.
     */
    private static final List<String> paths = new CopyOnWriteArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                paths.add(request.getPath());
                // the user's albums: one on the first page
                if (request.getPath().endsWith("/v1/albums/content/album/folder")
                        && request.getBody().readUtf8().contains("\"page\":1,")) {
                    // Only a body containing "page":1 followed by a comma gets the album, so
                    // requests for any other page get the empty list below.
                    return new MockResponse().setBody("{\"entity\":[{\"fid\":\"f1\",\"fiestaName\":\"Beach\",\"contents\":[]}]}");
                }
                if (request.getPath().endsWith("/v1/albums/delete")) {
                    return new MockResponse().setBody("{}");
                }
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
    public void setUp() {
        AndroidKeyStoreStandIn.install();
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
    }

    @Test
    public void opensWithItsTwoTabsTitled() {
        PhotoAlbumFolderActivity activity = Robolectric.buildActivity(PhotoAlbumFolderActivity.class).setup().get();

        // Each tab's text is compared with its string resource upper-cased.
        assertEquals(activity.getString(R.string.lbl_photo_album_my_albums).toUpperCase(),
                activity.mTabs.getTabAt(0).getText().toString());
        assertEquals(activity.getString(R.string.lbl_photo_album_shared_with_me).toUpperCase(),
                activity.mTabs.getTabAt(1).getText().toString());
    }

    @Test
    public void theCameraPageShownOnMyFiestasShowsTheCameraButton() {
        PhotoAlbumFolderActivity activity = Robolectric.buildActivity(PhotoAlbumFolderActivity.class).setup().get();
        // Hidden first, so the visibility checked at the end comes from onCameraPageShown and not
        // from the initial state.
        activity.onCameraPageHidden();
        shadowOf(Looper.getMainLooper()).idle();

        activity.onCameraPageShown();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, activity.cameraButton.getVisibility());
    }

    @Test
    public void aDeletedAlbumLeavesTheList() throws Exception {
        // The album screens act only while the device is on Wi-Fi.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Binds capabilities carrying only TRANSPORT_WIFI to the active network before the
        // activity is built.
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
        PhotoAlbumFolderActivity activity = Robolectric.buildActivity(PhotoAlbumFolderActivity.class).setup().get();
        PhotoAlbumListFragment albums = null;
        // Keeps the last PhotoAlbumListFragment found; if there is none, reading its recycler view
        // throws on null.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PhotoAlbumListFragment) {
                albums = (PhotoAlbumListFragment) fragment;
            }
        }
        RecyclerView list = albums.mRecyclerView;
        // Up to 200 rounds of 50 ms looper time plus a 50 ms sleep, about 10 s, until the first
        // page's row is laid out.
        for (int i = 0; i < 200 && list.getChildCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertEquals(1, list.getAdapter().getItemCount());

        // Opens the row's more-options popup; the test then calls the popup's item listener
        // directly with the delete item.
        list.getChildAt(0).findViewById(R.id.img_btn_more_options).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.delete));
        // The delete has a second step: tapping the positive button of the latest dialog confirms
        // it.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_positive).performClick();
        // Waits up to about 10 s for the adapter to empty after the delete answer.
        for (int i = 0; i < 200 && list.getAdapter().getItemCount() > 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }

        // The recorded paths are checked too, so an emptied list with no delete request still
        // fails the test.
        assertTrue(paths.stream().anyMatch(path -> path.endsWith("/v1/albums/delete")));
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
