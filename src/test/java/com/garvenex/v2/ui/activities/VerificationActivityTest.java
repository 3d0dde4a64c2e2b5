/*
 * Follows a signed-in but pending account from the launcher to the verification screen and onward.
 * The MockWebServer answers the e-mail verification path with 201 and an empty JSON object, and
 * every other path with a profile. After the splash starts, its first started intent becomes the
 * launch intent of the verification activity. A code is typed and the button is clicked. The test
 * then polls for the next started activity, expects the profile pictures editor, and expects the
 * session token to be unchanged.
 */
package com.garvenex.v2.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.garvenex.android.R;
import com.garvenex.v2.AndroidKeyStoreStandIn;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppPreferences;
import unnamed.Session;

/** J04: from the launcher, a pending account's right e-mail code leads on to the profile pictures, signed in. */
@RunWith(RobolectricTestRunner.class)
public class VerificationActivityTest {

    @Test
    public void aPendingAccountsRightCodeLeadsOnToTheProfilePictures() throws Exception {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The path is matched by substring, so the /api/ prefix taken from the base url
                // does not affect the match.
                if (request.getPath().contains("v1/users/email/verification")) {
                    return new MockResponse().setResponseCode(201).setBody("{}");
                }
                return new MockResponse().setBody("{\"entity\":{\"id\":\"u-1\",\"firstName\":\"Ana\","
                        + "\"lastName\":\"Lima\",\"preferences\":{\"distanceUnits\":\"km\"}}}");
            }
        });
        server.start();
        AndroidKeyStoreStandIn.install();
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
        Session.INSTANCE.setAccessToken("token");
        AppPreferences.INSTANCE.setUserId("u-1");
        AppPreferences.INSTANCE.setUserEmail("ana@example.com");
        // With the account state set to pend, the splash's next started intent is treated below as
        // the one for verification.
        AppPreferences.INSTANCE.setAccountState("pend");

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent verification = shadowOf(splash).getNextStartedActivity();
        // buildActivity with VerificationActivity.class sets that class as the component, so only
        // the extras of the splash's intent carry over.
        VerificationActivity screen = Robolectric.buildActivity(VerificationActivity.class, verification).setup().get();
        ((EditText) screen.findViewById(R.id.edt_txt_code)).setText("12345");
        // This button's click starts the request for the typed code in this flow, and the poll
        // below waits for its outcome.
        screen.findViewById(R.id.btn_resend_email_code).performClick();

        Intent next = null;
        // The loop polls for up to ten seconds and drains the main looper each round, so that a
        // callback the response posts can start the next activity.
        for (long end = System.currentTimeMillis() + 10_000; next == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(screen).getNextStartedActivity();
            Thread.sleep(20);
        }
        assertEquals(EditProfilePicturesActivity.class.getName(), next.getComponent().getClassName());
        // The token set before the splash is still the session's token after verification.
        assertEquals("token", Session.INSTANCE.getAccessToken());
        server.shutdown();
    }
}
