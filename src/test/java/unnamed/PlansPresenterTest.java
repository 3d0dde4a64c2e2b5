/*
 * Tests DefaultPlansPresenter and ResourcePlansPresenter against a MockWebServer. The items list
 * passed to each presenter is shared with the test, so the presenter's ProductItem rows can be
 * read directly. Each test queues the plans response, calls load and waits with waitFor until
 * onDataChanged marks Screen loaded, then drives onOperationsSelected and done. Screen keeps what
 * finishWithPlans, finishWithGetStarted or showMessage received. setUp drains stale requests so
 * that takeRequest sees only the current test's requests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.garvenex.v2.AndroidKeyStoreStandIn;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The plans screen's presenters: the profile's plans load with its subscriptions, a mandatory plan
 * comes chosen, the locations picked for a plan choose it, and done hands the chosen plans back
 * (profit sharing) or the order to pay for them (service plans); done with no plan asks for one.
 */
@RunWith(RobolectricTestRunner.class)
public class PlansPresenterTest {

    /**
     * pl-1 has optionalSubscription false; pl-2 is optional and has qtyTotalBranches 3 with none
     * selected.
     */
    private static final String PLANS = "{\"entity\":{\"templates\":["
            + "{\"id\":\"pl-1\",\"subtype\":\"pf\",\"valueType\":\"pct\",\"value\":10,"
            + "\"product\":{\"nameByLanguage\":{\"en\":\"Basic\"},\"optionalSubscription\":false}},"
            + "{\"id\":\"pl-2\",\"valueType\":\"pct\",\"value\":5,\"qtyTotalBranches\":3,\"qtySelectedBranches\":0,"
            + "\"product\":{\"nameByLanguage\":{\"en\":\"Locations\"},\"optionalSubscription\":true}}]}}";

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

    @Before
    public void setUp() throws Exception {
        AndroidKeyStoreStandIn.install();
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
        while (server.takeRequest(10, TimeUnit.MILLISECONDS) != null) {
            // requests of the other test
        }
    }

    /** The plans screen: records what the presenter shows and how it ends. */
    private static final class Screen implements ProductsView {
        /**
         * Set by onDataChanged; waitFor polls it to learn that load has finished.
         */
        boolean loaded;
        String message;
        /**
         * Each stays null until the matching finish call, which is how the no-plan test shows that
         * nothing finished.
         */
        List<? extends SubscriptionPlan> plans;
        Map<String, SelectOperationsDto> ops;
        MaterializeResponse order;
        ArrayList<String> planIds;

        @Override public Context getContext() { return RuntimeEnvironment.getApplication(); }
        @Override public void setEditPermission(boolean editable) { }
        @Override public void setButtonsEnabled(boolean enabled) { }
        @Override public void setRefreshing(boolean refreshing) { }
        @Override public void onDataChanged() { loaded = true; }
        @Override public void showMessage(String msg) { message = msg; }
        @Override public void showDescription(String text) { }
        @Override public void onSelectLocations(ProductItem item, SelectableOperations operations) { }
        @Override public void finishWithPlans(List<? extends SubscriptionPlan> plans, Map<String, SelectOperationsDto> ops) {
            this.plans = plans;
            this.ops = ops;
        }
        @Override public void finishWithGetStarted(MaterializeResponse getStarted, BusinessProfile bpdto,
                ArrayList<String> planIds, Map<String, SelectOperationsDto> selectedOperations) {
            this.order = getStarted;
            this.planIds = planIds;
            this.ops = selectedOperations;
        }
    }

    /**
     * Sleeps 20 ms and then idles the main looper, until the condition holds or 5 seconds pass. On
     * timeout it returns without failing and leaves the following assertions to fail.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * A profile with id bp-7, which the load request body must carry.
     */
    private static BusinessProfile profile() {
        BusinessProfile bp = new BusinessProfile();
        bp.setId("bp-7");
        return bp;
    }

    /**
     * Two of three locations picked on screen: b1 and b2, out of a total count of 3.
     */
    private static SelectableOperations twoLocations() {
        SelectableOperations ops = new SelectableOperations();
        ops.setTotalCount(3);
        ops.getSelectedInScreen().add("b1");
        ops.getSelectedInScreen().add("b2");
        return ops;
    }

    /**
     * Linear search of the presenter's items by plan id; returns null when none matches.
     */
    private static ProductItem item(List<ProductItem> items, String planId) {
        for (ProductItem item : items) {
            if (planId.equals(item.getBpPlanDTO().getId())) {
                return item;
            }
        }
        return null;
    }

    @Test
    public void theChosenProfitSharingPlansGoBackWithTheirLocations() throws Exception {
        server.enqueue(new MockResponse().setBody(PLANS));
        Screen screen = new Screen();
        List<ProductItem> items = new ArrayList<>();
        // The presenter fills this list during load, so the test reads items only after waiting.
        DefaultPlansPresenter presenter = new DefaultPlansPresenter(screen, items, profile());
        presenter.load();
        waitFor(() -> screen.loaded);

        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("POST", request.getMethod());
        // The plans load is a POST that names the profile in its JSON body.
        assertTrue(request.getPath(), request.getPath().endsWith("/plansproducts/profitsharing/withsubscriptions/"));
        assertTrue(request.getBody().readUtf8().contains("\"businessProfileId\":\"bp-7\""));
        assertEquals(2, items.size());
        // The mandatory plan, pl-1, comes chosen; the optional pl-2 starts unchosen.
        assertTrue(item(items, "pl-1").isStarred());
        assertFalse(item(items, "pl-2").isStarred());

        // Picking locations for pl-2 chooses it and builds its label from the selection: 2 picked
        // of a total of 3 gives "2 of 3 locations".
        presenter.onOperationsSelected("pl-2", twoLocations());
        assertTrue(item(items, "pl-2").isStarred());
        assertEquals("2 of 3 locations", item(items, "pl-2").getLocationsLabel());

        // done completes synchronously here. Both chosen plans go back, with an operations entry
        // only for pl-2, the plan with picked locations, carrying b1 and b2.
        presenter.done();
        assertEquals(2, screen.plans.size());
        assertEquals(Arrays.asList("pl-2"), new ArrayList<>(screen.ops.keySet()));
        assertEquals(Arrays.asList("b1", "b2"), screen.ops.get("pl-2").getBranches());
        presenter.onDestroy();
    }

    @Test
    public void doneWithNoPlanChosenAsksForOne() throws Exception {
        // Both templates are made optional, so neither starts chosen.
        server.enqueue(new MockResponse().setBody(PLANS.replace("\"optionalSubscription\":false", "\"optionalSubscription\":true")));
        Screen screen = new Screen();
        List<ProductItem> items = new ArrayList<>();
        DefaultPlansPresenter presenter = new DefaultPlansPresenter(screen, items, profile());
        presenter.load();
        waitFor(() -> screen.loaded);

        // With no plan chosen, done shows the prompt instead of finishing.
        presenter.done();
        assertEquals("You need to select a plan", screen.message);
        assertNull(screen.plans);
        presenter.onDestroy();
    }

    @Test
    public void serviceActionsReviewTheOrderForTheNamedPlan() throws Exception {
        server.enqueue(new MockResponse().setBody(PLANS));
        // A second response answers the order review with invoice ord-3.
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"invoiceId\":\"ord-3\"}}"));
        Screen screen = new Screen();
        List<ProductItem> items = new ArrayList<>();
        // pl-2 is passed as the named plan.
        ResourcePlansPresenter presenter = new ResourcePlansPresenter(screen, items, profile(), "pl-2");
        presenter.load();
        waitFor(() -> screen.loaded);
        // Consumes the plans request so that the next takeRequest returns the review request.
        server.takeRequest(10, TimeUnit.SECONDS);
        // the plan the error named may be chosen; the others are locked
        assertFalse(item(items, "pl-1").isEnabled());
        assertTrue(item(items, "pl-2").isEnabled());

        // Here done sends the review request and finishes asynchronously, hence the wait for
        // order.
        presenter.onOperationsSelected("pl-2", twoLocations());
        presenter.done();
        waitFor(() -> screen.order != null);

        RecordedRequest review = server.takeRequest(10, TimeUnit.SECONDS);
        assertTrue(review.getPath(), review.getPath().endsWith("/payment/subscription/operations/revieworder"));
        assertEquals("ord-3", screen.order.getBpOrderDTO().getInvoiceId());
        // planIds lists both chosen plans in order: pl-1, which is mandatory, and pl-2, chosen
        // through its locations.
        assertEquals(Arrays.asList("pl-1", "pl-2"), screen.planIds);
        presenter.onDestroy();
    }
}
