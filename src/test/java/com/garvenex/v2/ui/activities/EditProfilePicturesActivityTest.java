/*
 * Three checks on the profile pictures screen. Its title's top margin is 11% of the root view's
 * height. Two pictures served by a mock server become two grid children. The gallery button first
 * starts the permission screen, and once access is granted the screen starts MediaChooserActivity
 * with request code 7. Each test builds its own screen, and only the grid test starts a server.
 * Results between activities are passed by hand through the Robolectric shadows.
 */
package com.garvenex.v2.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import com.garvenex.v2.AndroidKeyStoreStandIn;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import unnamed.AppPreferences;

/**
 * The profile pictures screen: it opens with its header spaced to the screen's height; the user's
 * pictures from the server fill the grid; its gallery button without storage access goes through the
 * permission screen, and once access is granted the gallery opens.
 */
@RunWith(RobolectricTestRunner.class)
public class EditProfilePicturesActivityTest {

    @Test
    public void opensWithItsHeaderSpacedToTheScreen() {
        AndroidKeyStoreStandIn.install();
        EditProfilePicturesActivity screen = Robolectric.buildActivity(EditProfilePicturesActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        int rootHeight = screen.mRootView.getHeight();
        assertTrue(rootHeight > 0);
        // The margin is ceil(height × 0.11) in float. For example, a root height of 470 gives
        // 51.7, which rounds up to 52.
        assertEquals((int) Math.ceil(rootHeight * 0.11f),
                ((ViewGroup.MarginLayoutParams) screen.mTxtVwTitle.getLayoutParams()).topMargin);
    }

    @Test
    public void theUsersTwoPicturesFillTheGrid() throws Exception {
        MockWebServer server = new MockWebServer();
        // Two pictures, so the grid should end up with exactly two child views.
        server.enqueue(new MockResponse().setBody("{\"entity\":[{\"url\":\"http://localhost/p1.jpg\",\"serverId\":\"p1\","
                + "\"isPrimary\":true},{\"url\":\"http://localhost/p2.jpg\",\"serverId\":\"p2\"}]}"));
        server.start();
        AndroidKeyStoreStandIn.install();
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
        // The active network is reported as Wi-Fi before the screen is built, so the screen
        // already sees that connection when it starts.
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
        EditProfilePicturesActivity screen = Robolectric.buildActivity(EditProfilePicturesActivity.class).setup().get();

        // Waits up to 10 seconds, idling the main looper every 20 ms, until two item views are
        // attached. getChildCount counts laid-out children, not adapter items.
        for (long end = System.currentTimeMillis() + 10_000;
                screen.mRecyclerView.getChildCount() < 2 && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(2, screen.mRecyclerView.getChildCount());
        server.shutdown();
    }

    @Test
    public void grantedStorageAccessOpensTheGallery() {
        AndroidKeyStoreStandIn.install();
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        EditProfilePicturesActivity screen = Robolectric.buildActivity(EditProfilePicturesActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Here the network is switched to Wi-Fi only after setup, just before the button is
        // pressed.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);

        screen.findViewById(com.garvenex.android.R.id.btn_add_photo_from_gallery).performClick();
        // Without storage access, the first activity started for a result must be the permission
        // screen.
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(PermissionActivity.class.getName(), asked.intent.getComponent().getClassName());

        // The permission screen is built from the exact intent the profile screen sent.
        PermissionActivity permission = Robolectric.buildActivity(PermissionActivity.class, asked.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(permission).getLastRequestedPermission();
        // Answers the permission screen's own request with a single grant.
        permission.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();

        // Hands the permission screen's result back to the profile screen as if the system had
        // returned it. That is what makes the screen go on to the gallery.
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(permission).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity.IntentForResult gallery = null;
        // Drains every activity started for a result. Intents with no component are skipped, and
        // the last MediaChooserActivity one found is kept.
        for (ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult(); started != null;
                started = shadowOf(screen).getNextStartedActivityForResult()) {
            if (started.intent.getComponent() != null
                    && MediaChooserActivity.class.getName().equals(started.intent.getComponent().getClassName())) {
                gallery = started;
            }
        }
        assertNotNull(gallery);
        assertEquals(7, gallery.requestCode);
    }
}
