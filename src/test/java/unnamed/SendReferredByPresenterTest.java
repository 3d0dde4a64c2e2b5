/*
 * Drives SendReferredByPresenter against a local MockWebServer and records each callback it makes
 * on a ReferredByView as a short word in one list. Each test can then check both the HTTP request
 * and the order of screen events. The server is shared by the whole class, and setUp points
 * AppPreferences at its /api/ url and drains requests left from an earlier test. Asynchronous
 * calls are finished by pumping the Robolectric main looper until a sent or error event arrives.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garvenex.v2.AndroidKeyStoreStandIn;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The sign-up's "referred by" step: the code the new user types is sent to the server, and the
 * screen hears whether it was taken; an empty code is refused without a request.
 */
@RunWith(RobolectricTestRunner.class)
public class SendReferredByPresenterTest {

    /**
     * Started once for the class; each test queues its own response with enqueue.
     */
    private static MockWebServer server;
    private final List<String> events = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        server = new MockWebServer();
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
        // Drains any request still recorded from a previous test, so takeRequest in a test sees
        // only its own call; the loop stops on the first 10 ms poll that returns null.
        while (server.takeRequest(10, TimeUnit.MILLISECONDS) != null) {
        }
    }

    /**
     * Each callback appends one word, so the expected sequence can be compared as a
     * List.toString() such as [loading, loaded, sent].
     */
    private final ReferredByView view = new ReferredByView() {
        @Override
        public void setReferredBy(String referralCode) {
            events.add("prefill " + referralCode);
        }

        @Override
        public void showEmptyReferralError() {
            events.add("empty");
        }

        @Override
        public void onReferralSent() {
            events.add("sent");
        }

        @Override
        public void showError(String message) {
            events.add("error");
        }

        @Override
        public void showLoading() {
            events.add("loading");
        }

        @Override
        public void hideLoading() {
            events.add("loaded");
        }
    };

    private void awaitOutcome() throws InterruptedException {
        // Up to 500 rounds of idle plus a 10 ms sleep, about five seconds, stopping as soon as
        // sent or error is recorded; on timeout it just returns and the assertions that follow
        // fail.
        for (int i = 0; i < 500 && !(events.contains("sent") || events.contains("error")); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void theTypedCodeIsSentAndTheStepHearsItWasTaken() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(204));

        new SendReferredByPresenter(view).submitReferral("FRIEND42");
        awaitOutcome();

        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("PUT", request.getMethod());
        assertEquals("/api/v1/places/referrals/user", request.getPath());
        // Only a substring of the JSON body is checked, so field order and any other fields do not
        // matter.
        assertTrue(request.getBody().readUtf8().contains("\"referredByCode\":\"FRIEND42\""));
        // Loading must be hidden before sent is reported.
        assertEquals("[loading, loaded, sent]", events.toString());
    }

    @Test
    public void aRefusedCodeShowsTheError() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(404).setBody("{}"));

        new SendReferredByPresenter(view).submitReferral("NOBODY");
        awaitOutcome();

        assertEquals("[loading, loaded, error]", events.toString());
    }

    @Test
    public void anEmptyCodeIsRefusedWithoutARequest() throws Exception {
        new SendReferredByPresenter(view).submitReferral("");

        assertEquals("[empty]", events.toString());
        // A 100 ms poll returning null shows the empty code produced no HTTP call; no response was
        // enqueued for this test.
        assertNull(server.takeRequest(100, TimeUnit.MILLISECONDS));
    }
}
