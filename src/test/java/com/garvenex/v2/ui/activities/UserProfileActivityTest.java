/*
 * Serves one fixed profile from a MockWebServer for every request and points the app's base url at
 * it. It then sets a token and a user id and starts the launcher activity so that it loads the
 * signed-in user. The test polls until ProfilePictureManager holds a current user, then opens the
 * own profile and checks the name shown. The order matters: preferences and session must be set
 * before the splash starts, and the profile screen is built only after the user has arrived.
 */
package com.garvenex.v2.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.garvenex.v2.AndroidKeyStoreStandIn;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppPreferences;
import unnamed.ProfilePictureManager;
import unnamed.Session;

/** J07: once the launcher has loaded the signed-in user, the own profile opens with the server's profile. */
@RunWith(RobolectricTestRunner.class)
public class UserProfileActivityTest {

    @Test
    public void theOwnProfileShowsTheServersProfile() throws Exception {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public MockResponse dispatch(okhttp3.mockwebserver.RecordedRequest request) {
                // The request is ignored and every path gets this body, so the test does not
                // depend on which endpoints the launcher calls.
                return new MockResponse().setBody("{\"entity\":{\"id\":\"u-1\",\"firstName\":\"Ana\","
                        + "\"lastName\":\"Lima\",\"preferences\":{\"distanceUnits\":\"km\"},\"profileCompletionPercentage\":40}}");
            }
        });
        server.start();
        AndroidKeyStoreStandIn.install();
        // server.url resolves to the port the server actually bound, with /api/ as the path
        // prefix.
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
        Session.INSTANCE.setAccessToken("token");
        AppPreferences.INSTANCE.setUserId("u-1");
        Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        // One idle does not finish the load, so the loop alternates draining the main looper with
        // 20 ms sleeps and stops once a user is set or ten seconds have passed.
        for (long end = System.currentTimeMillis() + 10_000;
                ProfilePictureManager.INSTANCE.getCurrentUser() == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class).setup().get();
        // The name view shows the first and last name from the body, joined by one space.
        assertEquals("Ana Lima", profile.mTxtVwUserName.getText().toString());
        server.shutdown();
    }
}
