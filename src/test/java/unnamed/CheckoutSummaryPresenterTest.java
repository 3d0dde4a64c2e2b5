/*
 * Tests CheckoutSummaryPresenter against a MockWebServer. presenterFor builds an order with two
 * cards, one branch and a business profile of the given status, then calls showSummary. submit
 * sends the payment, and the view stub records what the presenter reports. The stub logs
 * setLoading and showErrorMessage into calls and keeps the attachment given to showError.
 * waitForCall idles the main looper until calls has an entry. The status strings act and inc each
 * lead to a different request path.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garvenex.v2.AndroidKeyStoreStandIn;

import java.util.ArrayList;
import java.util.Collections;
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
 * The order summary's payment: the order is paid with the profile's default card for the
 * locations it lists, on the path that fits the profile (an active profile's invoice, or the
 * temporal locations of a profile not yet incorporated), and the screen is told whether every
 * location was activated.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutSummaryPresenterTest {

    private static MockWebServer server;
    /**
     * Filled by the view stub and read after waitForCall; a single entry means the presenter
     * reported once and showed no error message.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * Receives the attachment that showSummary passes to showError; its type carries the chosen
     * card's last four digits.
     */
    private Attachment summary;

    private final ProductDetailsListView view = new ProductDetailsListView() {
        @Override public void showLoading() { }
        @Override public void hideLoading() { }
        @Override public void setActionEnabled(boolean enabled) { }
        @Override public void setVisible(Boolean visible) { }
        @Override public void showResults(List<PaymentCard> items, BusinessProfile store, String text, boolean value) { }
        // After submit, the argument is true when the reply's failing list is empty and false when
        // it has entries, as the two tests show.
        @Override public void setLoading(boolean loading) { calls.add("done " + loading); }
        @Override public void showError(Attachment error) { summary = error; }
        @Override public void showItems(List<BpOrder> items) { }
        @Override public void hideKeyboard() { }
        @Override public void showErrorMessage(String message) { calls.add("error"); }
    };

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
        // Leaves only this test's payment for takeRequest below.
        while (server.takeRequest(10, TimeUnit.MILLISECONDS) != null) {
            // requests of the other test
        }
    }

    private void waitForCall() throws InterruptedException {
        // Up to 500 rounds, 10 ms apart (about five seconds); it returns even if no call came,
        // leaving the assertions to fail.
        for (int i = 0; i < 500 && calls.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private CheckoutSummaryPresenter presenterFor(String status) {
        PaymentCard other = new PaymentCard();
        other.setId("card-1");
        other.setBrand("visa");
        other.setLast4Numbers("1111");
        // The default card comes second in the list, so picking it shows the presenter looks for
        // the default rather than taking the first card.
        other.setDefault(false);
        PaymentCard preferred = new PaymentCard();
        preferred.setId("card-9");
        preferred.setBrand("master");
        preferred.setLast4Numbers("9999");
        preferred.setDefault(true);
        // The order's invoice id, inv-1, appears in both payment paths.
        BPOrderDTO order = new BPOrderDTO(1200L, 1000L, 200L, new CurrencyDTO("usd", false, "$"),
                new ArrayList<>(java.util.Arrays.asList(other, preferred)), new ArrayList<>(), "inv-1", false, null);
        BranchDTO branch = new BranchDTO();
        branch.setId("branch-7");
        BusinessProfile bp = new BusinessProfile();
        bp.setId("bp-1");
        bp.setStatus(status);
        // The single start result carries branch-7, which the active profile's request sends in
        // its toAdd list.
        CheckoutSummaryPresenter presenter = new CheckoutSummaryPresenter(view, order,
                Collections.singletonList(new GetStartResultDTO(null, null, null, branch)), bp, false,
                Collections.emptyList(), null);
        // Called on creation, so each test starts with the summary shown and summary already set.
        presenter.showSummary();
        return presenter;
    }

    @Test
    public void anActiveProfilePaysItsInvoiceWithTheDefaultCard() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"success\":[{\"status\":\"act\"}],\"failing\":[]}}"));
        CheckoutSummaryPresenter presenter = presenterFor("act");
        // 9999 is card-9's last four digits, so the summary already names the default card.
        assertEquals("9999", summary.getType());

        presenter.submit();
        waitForCall();

        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("PUT", request.getMethod());
        // The path lacks the /api/ of the base URL, so this request goes to the server root.
        assertEquals("/v1/places/businessprofile/branch/bp-1/inv-1/pending/materialize", request.getPath());
        String body = request.getBody().readUtf8();
        // The body is checked by substring, so field order and extra fields do not matter.
        assertTrue(body, body.contains("\"id\":\"card-9\""));
        assertTrue(body, body.contains("\"toAdd\":[\"branch-7\"]"));
        assertFalse(body, body.contains("\"skip\":true"));
        // Exactly one call: the reply with no failing entries reports true and no error message is
        // shown.
        assertEquals(Collections.singletonList("done true"), calls);
    }

    @Test
    public void aProfileNotYetIncorporatedPaysItsTemporalLocationsAndHearsOfTheFailedOnes() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"success\":[],\"failing\":[{\"status\":\"fail\"}]}}"));
        CheckoutSummaryPresenter presenter = presenterFor("inc");

        presenter.submit();
        waitForCall();

        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        // Only the temporal segment differs from the active profile's path.
        assertEquals("/v1/places/temporal/businessprofile/branch/bp-1/inv-1/pending/materialize", request.getPath());
        // A failing entry makes the report false, and showErrorMessage is not called.
        assertEquals(Collections.singletonList("done false"), calls);
    }
}
