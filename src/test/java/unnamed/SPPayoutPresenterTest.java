/*
 * Drives SPPayoutPresenter against a MockWebServer shared by the whole class and records each call
 * it makes on its view as a string in events, so one assertion can check both the order and the
 * set of states a load produced. Each test queues the server's answers first, then calls load or
 * onPaypalCodeReceived, checks the recorded request, and waits with awaitDone until the view
 * reports the last state of a load. The waits idle the main looper while polling, so work the
 * presenter posts there can run.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
 * The sales profile's payouts: the profile's payout sources come from the server and set the PayPal and
 * Stripe states; a PayPal authorization code links the account and reloads them.
 */
@RunWith(RobolectricTestRunner.class)
public class SPPayoutPresenterTest {

    /**
     * Static and started once for the class, so requests recorded in one test stay in the server
     * until setUp drains them.
     */
    private static MockWebServer server;
    /**
     * Made afresh for each test, since JUnit builds a new test instance for every test method.
     */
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
        // Set before each test builds its presenter, so the calls it makes go to this server.
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
        // Drains requests left by earlier tests; takeRequest returns null after 10 ms with nothing
        // recorded, which ends the loop, so later takeRequest calls see only this test's requests.
        while (server.takeRequest(10, TimeUnit.MILLISECONDS) != null) {
        }
    }

    /**
     * Builds the presenter for a sales profile with id sp1, the segment the request paths below
     * are expected to carry.
     */
    private SPPayoutPresenter presenter() {
        BusinessProfile sp = new BusinessProfile();
        sp.setId("sp1");
        sp.setSalesProfile(true);
        return new SPPayoutPresenter(sp, new FakeView());
    }

    /**
     * Polls up to 100 times, idling the main looper and sleeping 20 ms each round, so it gives up
     * after about two seconds without failing; the exact-list assertions that follow catch a
     * timeout. It then removes the first "done" marker, leaving only the state events to compare.
     */
    private void awaitDone() throws Exception {
        for (int i = 0; i < 100 && !events.contains("done"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        events.remove("done");
    }

    @Test
    public void payoutSourcesSetTheStates() throws Exception {
        // No missing fields, a PayPal payer id, and a Stripe account that needs action with one
        // requirement; the expected states are profile complete, PayPal connected with its warning
        // hidden, the Stripe menu and the Stripe warning, in that order.
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"missingFields\":[],"
                + "\"paypal\":{\"payerId\":\"P1\",\"actionRequired\":false},"
                + "\"stripe\":{\"connectedAccountId\":\"acct1\",\"actionRequired\":true,\"requirements\":[\"id document\"],"
                + "\"onBoardingComplete\":false}}}"));
        SPPayoutPresenter presenter = presenter();
        presenter.load();
        // Waits up to ten seconds for the presenter's request for the sources.
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("/v1/places/businessprofile/payout/sp1/sources", request.getPath());
        awaitDone();
        assertEquals("[profile complete, paypal connected, paypal warning hidden, stripe menu, stripe warning]",
                events.toString());
        // Besides the view calls the presenter keeps the state: with onBoardingComplete false,
        // isStripeConnected is expected false even though an account id came back, and the one
        // requirement, id document, is what stripeWarningArgs returns.
        assertTrue(presenter.needsStripeWarning());
        assertFalse(presenter.isStripeConnected());
        assertEquals("id document", presenter.stripeWarningArgs());
    }

    @Test
    public void missingProfileDataLocksThePayouts() throws Exception {
        // Only missingFields, holding dob, comes back with no PayPal or Stripe block, so the
        // expected states are info required, PayPal disconnected and the Stripe warning hidden.
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"missingFields\":[\"dob\"]}}"));
        SPPayoutPresenter presenter = presenter();
        presenter.load();
        server.takeRequest(10, TimeUnit.SECONDS);
        awaitDone();
        assertEquals("[info required, paypal disconnected, stripe warning hidden]", events.toString());
        assertFalse(presenter.isStripeConnected());
    }

    @Test
    public void paypalCodeLinksTheAccountThenReloads() throws Exception {
        // Two answers in order: the first answers the link POST with payer P9, the second answers
        // the reload of the sources.
        server.enqueue(new MockResponse().setBody("{\"payerId\":\"P9\"}"));
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"paypal\":{\"payerId\":\"P9\"}}}"));
        presenter().onPaypalCodeReceived("c0de");
        RecordedRequest link = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("POST", link.getMethod());
        assertEquals("/v1/places/businessprofile/payout/sp1/connect/paypal", link.getPath());
        // The authorization code must appear in the POST body.
        assertTrue(link.getBody().readUtf8().contains("c0de"));
        // The reload starts on the main thread once the link's answer is in.
        RecordedRequest reload = null;
        // Each round idles the main looper so the posted reload can start, then waits 20 ms for
        // its request, for up to 100 rounds.
        for (int i = 0; i < 100 && reload == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            reload = server.takeRequest(20, TimeUnit.MILLISECONDS);
        }
        assertEquals("/v1/places/businessprofile/payout/sp1/sources", reload.getPath());
        awaitDone();
        assertTrue(events.contains("paypal connected"));
    }

    /**
     * Records each view call as a short string; showMessage, showStripeWarning and
     * hideStripeWarning also add "done", the marker awaitDone waits for, so an error message ends
     * the wait as well.
     */
    private final class FakeView implements PayoutView {
        @Override public void showLoading() { }
        @Override public void hideLoading() { }
        @Override public void showMessage(String message) { events.add("message " + message); events.add("done"); }
        @Override public void showPaypalWarning() { events.add("paypal warning"); }
        @Override public void hidePaypalWarning() { events.add("paypal warning hidden"); }
        @Override public void showPaypalConnected() { events.add("paypal connected"); }
        @Override public void onPaypalDisconnected() { events.add("paypal disconnected"); }
        @Override public void openPaypalActivity() { events.add("paypal screen"); }
        // The Stripe warning state is the last one a load sets.
        @Override public void showStripeWarning() { events.add("stripe warning"); events.add("done"); }
        @Override public void hideStripeWarning() { events.add("stripe warning hidden"); events.add("done"); }
        @Override public void showStripeMenuState() { events.add("stripe menu"); }
        @Override public void showStripeConnectedState() { events.add("stripe connected"); }
        @Override public void showAdditionalInfoRequired() { events.add("info required"); }
        @Override public void hideProfileRequired() { events.add("profile complete"); }
        @Override public void openBpForm(BusinessProfile bpDTO) { events.add("form " + bpDTO.getId()); }
    }
}
