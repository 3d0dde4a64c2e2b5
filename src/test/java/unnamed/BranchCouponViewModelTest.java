/*
 * Tests BranchCouponViewModel against a local MockWebServer. refreshCarousels POSTs one list
 * request for the branch's business profile, then fills the pending carousel and the pending count
 * from the answer. approveCoupon calls the coupon's validate path and reports back the row
 * position it was given. A 500 answer to the list must end in a Failure on the loading state.
 * await pumps the main looper until a LiveData holds a value of the wanted class.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.garvenex.v2.AndroidKeyStoreStandIn;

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
 * The coupon validation screen's data: the branch's carousels come from one request under the
 * screen's filter, and validating a pending coupon reports its position so the row can leave.
 */
@RunWith(RobolectricTestRunner.class)
public class BranchCouponViewModelTest {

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
        // Drops requests an earlier test left on the shared server, so takeRequest here returns
        // only this test's calls.
        while (server.takeRequest(10, TimeUnit.MILLISECONDS) != null) {
            // requests of the other test
        }
    }

    /**
     * Polls up to 500 times, idling the looper and sleeping 10 ms each pass. Unlike the silent
     * waits elsewhere, it throws with the last value when the wanted class never appears.
     */
    private static <T> T await(LiveData<T> data, Class<?> wanted) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = data.getValue();
            // Checking the raw class lets Loading values be skipped while waiting for Success or
            // Failure.
            if (value != null && wanted.isInstance(value)) {
                return value;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no " + wanted.getSimpleName() + ", last " + data.getValue());
    }

    /**
     * The branch id br-1 ends up in the request body, and the profile id bp-7 in the path.
     */
    private BranchCouponViewModel viewModel() {
        BranchDTO branch = new BranchDTO();
        branch.setId("br-1");
        branch.setBusinessProfileId("bp-7");
        return new BranchCouponViewModel(branch);
    }

    @Test
    public void theCarouselsOfTheBranchAreLoadedAndAValidatedCouponLeavesThePendingOne() throws Exception {
        // Entity with the totals, a pending carousel holding one coupon c1, and empty validated
        // and declined carousels.
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"qtyTotalBranches\":2,\"qtyTotalPromos\":3,"
                + "\"pendingValidationCarousel\":{\"totalCount\":1,\"noMoreData\":true,\"coupons\":["
                + "{\"id\":\"c1\",\"externalId\":\"X1\",\"status\":\"COUPON_CREATED\"}]},"
                + "\"validatedCarousel\":{\"totalCount\":0,\"noMoreData\":true,\"coupons\":[]},"
                + "\"declinedCarousel\":{\"totalCount\":0,\"noMoreData\":true,\"coupons\":[]}}}"));
        BranchCouponViewModel viewModel = viewModel();
        // An empty observer is attached before the refresh, so the pending LiveData is observed
        // while it loads.
        viewModel.getPendingCarousels().observeForever(r -> { });
        viewModel.refreshCarousels();

        Resource.Success<CouponCarousels> pending =
                (Resource.Success<CouponCarousels>) await(viewModel.getPendingCarousels(), Resource.Success.class);
        RecordedRequest list = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("POST", list.getMethod());
        // The list request is a POST: page 1 travels in the query and the filter in the body.
        assertTrue(list.getPath(), list.getPath().startsWith("/v1/places/couponsteps/bp/bp-7/coupons?"));
        assertTrue(list.getPath(), list.getPath().contains("page=1"));
        String body = list.getBody().readUtf8();
        // The branch is sent as the only id to add in the filter.
        assertTrue(body, body.contains("\"toAdd\":[\"br-1\"]"));
        assertEquals(1, pending.getElement().getCouponCarouselItems().size());
        assertEquals("c1", pending.getElement().getCouponCarouselItems().get(0).getCouponDTO().getId());
        // The pending count is 2, equal to qtyTotalBranches in the answer and not to the pending
        // carousel's totalCount of 1.
        assertEquals(Integer.valueOf(2), viewModel.getPendingCount().getValue());

        server.enqueue(new MockResponse().setBody("{\"entity\":{\"id\":\"c1\"}}"));
        // Position 0 is passed with the coupon and comes back as the element of the removed-row
        // Success.
        viewModel.approveCoupon(pending.getElement().getCouponCarouselItems().get(0).getCouponDTO(), 0);
        Resource.Success<Integer> removed =
                (Resource.Success<Integer>) await(viewModel.getValidatedRemovedState(), Resource.Success.class);
        assertEquals(Integer.valueOf(0), removed.getElement());
        // The validate path carries only the coupon id, without the business profile.
        assertEquals("/v1/places/couponsteps/c1/validate", server.takeRequest(10, TimeUnit.SECONDS).getPath());
    }

    @Test
    public void aFailedListIsReported() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500));
        BranchCouponViewModel viewModel = viewModel();
        viewModel.refreshCarousels();

        // No observer is attached here; await reads the value directly and throws if no Failure
        // appears.
        await(viewModel.getLoadingState(), Resource.Failure.class);
    }
}
