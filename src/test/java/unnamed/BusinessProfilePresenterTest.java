/*
 * Tests BusinessProfilePresenter.submitReviewOrder against a shared MockWebServer. With locations
 * picked, the presenter PUTs the selection to the review order endpoint and passes the priced
 * order and its own profile to the view's onPaymentResult. With none picked, it only shows a
 * message. The view records those two calls in a list, which the tests wait on and compare.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garvenex.android.R;
import com.garvenex.v2.AndroidKeyStoreStandIn;
import com.garvenex.v2.GarveNexApplication;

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
 * The business profile screen's payment for pending locations: the locations picked in the list
 * are priced by the server (the review order) and handed to the payment screen; with none picked
 * nothing is sent and the screen says so.
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessProfilePresenterTest {

    private static MockWebServer server;
    /**
     * The log of view calls, in order: shown messages as "message " plus the text, and "payment"
     * for a payment result. The second test compares the whole list.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * Set by onPaymentResult together with orderProfile, and read after waiting for "payment".
     */
    private MaterializeResponse order;
    private BusinessProfile orderProfile;

    /**
     * Ignores every call except showMessage and onPaymentResult.
     */
    private final BusinessProfileView view = new BusinessProfileView() {
        @Override public void showBpInfo(String bpName, String bpRepresentative, String status) { }
        @Override public void onHeaderVisibilityChanged(boolean isVisible) { }
        @Override public void onLogoLoaded(ImageRequest request) { }
        @Override public void showNotice(int colorRes, String message, String title, String reason) { }
        @Override public void onNoticeHidden() { }
        @Override public void onMenuItemsChanged(List<SelectionState> toolsItems, List<SelectionState> settingsItems) { }
        @Override public void onViewModelOpened(SelectionState item) { }
        @Override public void updateProfiles(List<BpItemViewModel> items) { }
        @Override public void setActivePendingVisible(boolean visible) { }
        @Override public void setDrawerLocked(boolean locked) { }
        @Override public void openDrawer() { }
        @Override public void showOptionsGroup() { }
        @Override public void hideOptionsGroup() { }
        @Override public void onDrawerLoadingHidden() { }
        @Override public void hideDrawerLoading() { }
        @Override public void showMessage(String message) { calls.add("message " + message); }
        @Override public void openWebView(String url) { }
        @Override public void updateSelectedCount(int count) { }
        @Override public void updateItemTotal(int count) { }
        @Override public void resetSelectionMode() { }
        @Override public void openSteps(BusinessProfile bp) { }
        @Override public void openSelection(List<BusinessProfile> profiles) { }
        @Override public void onFragmentDisplayed() { }
        @Override public void onPaymentResult(MaterializeResponse response, BusinessProfile bp) {
            order = response;
            orderProfile = bp;
            calls.add("payment");
        }
        @Override public void onRepresentativeRequested(BusinessProfile bp) { }
        @Override public void onCreateBpRequested() { }
        @Override public void finish() { }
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
        // Drains requests left on the shared server by the other test, polling 10 ms at a time
        // until none is left, so that later takes see only this test's requests.
        while (server.takeRequest(10, TimeUnit.MILLISECONDS) != null) {
            // requests of the other test
        }
    }

    /**
     * Idles the main looper so that posted results reach the view. It stops when the call is
     * logged or after 500 rounds, and returns quietly on timeout.
     */
    private void waitFor(String call) throws InterruptedException {
        for (int i = 0; i < 500 && !calls.contains(call); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * Each presenter gets a ScreenDTO of 100 by 100 and a fresh profile with the given id as its
     * initial profile.
     */
    private BusinessProfilePresenter presenterFor(String bpId) {
        BusinessProfilePresenter presenter = new BusinessProfilePresenter(view, new ScreenDTO(100, 100));
        BusinessProfile bp = new BusinessProfile();
        bp.setId(bpId);
        presenter.setInitialBp(bp);
        return presenter;
    }

    @Test
    public void thePickedPendingLocationsArePricedAndHandedToThePayment() throws Exception {
        // The order's total is 1200, its subtotal 1000 and its taxes 200.
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"order\":{\"total\":1200,\"subtotal\":1000,\"taxes\":200}}}"));
        BusinessProfilePresenter presenter = presenterFor("bp-1");
        BranchOperationsSelection selection = new BranchOperationsSelection();
        selection.setToAdd(new ArrayList<>(Collections.singletonList("branch-7")));

        // Sends the request; the result arrives later through the main looper, hence the wait.
        presenter.submitReviewOrder(selection);
        waitFor("payment");

        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("PUT", request.getMethod());
        // The path carries the profile id and ends in a slash.
        assertEquals("/v3/places/businessprofile/bp-1/revieworder/", request.getPath());
        // The selection is sent as JSON, with the picked branch in toAdd.
        assertTrue(request.getBody().readUtf8().contains("\"toAdd\":[\"branch-7\"]"));
        assertNotNull(order);
        // The total from the body, read as a long.
        assertEquals(1200L, order.getBpOrderDTO().getTotal());
        // The presenter passes its own profile instance with the order.
        assertSame(presenter.getBusinessProfile(), orderProfile);
    }

    @Test
    public void withNoLocationPickedNothingIsSent() throws Exception {
        BusinessProfilePresenter presenter = presenterFor("bp-1");

        // An empty selection has nothing to add.
        presenter.submitReviewOrder(new BranchOperationsSelection());

        // The only call is the message, whose text comes from the string resource; no payment call
        // is made.
        assertEquals(Collections.singletonList("message "
                + GarveNexApplication.getInstance().getString(R.string.lbl_you_must_select_at_least_one_branch)), calls);
        // Waits 200 ms to confirm that no request reached the server.
        assertNull(server.takeRequest(200, TimeUnit.MILLISECONDS));
    }
}
