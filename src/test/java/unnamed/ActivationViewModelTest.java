/*
 * Points the app's client at a local MockWebServer and builds an ActivationViewModel with a
 * business profile plus either a promotion, a job id or an item id, then checks only the path of
 * the first request its first page sends. A promotion and an item each lead to their own
 * branches/activation path under the profile's id. A job is expected to use a path without that
 * segment. The server is shared by all tests in the class, so leftover requests are drained before
 * each one.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
 * The picker for activating something in locations: a promotion's or an item's locations are asked
 * for with their activation state; a job falls back to the picker's own page.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivationViewModelTest {

    /**
     * Started once for the class, so requests from one test can still be queued when the next
     * begins.
     */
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
        // The asserted paths begin with /v1/ rather than /api/v1/, so these requests are expected
        // to resolve from the server root, not under this base path.
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
        // Polls with a 10 ms timeout until nothing is left, discarding earlier tests' requests so
        // the takeRequest below sees this test's own.
        while (server.takeRequest(10, TimeUnit.MILLISECONDS) != null) {
            // requests of the other test
        }
    }

    private String pathOfFirstPage(BPPromoRemoteDTO promo, String jobId, String itemId) throws Exception {
        // A single reply with an empty entity, which blockingGet needs in order to finish.
        server.enqueue(new MockResponse().setBody("{\"entity\":{}}"));
        BusinessProfile bp = new BusinessProfile();
        bp.setId("bp-7");
        ActivationViewModel viewModel = new ActivationViewModel(new SelectableOperations(), bp, promo, jobId, null, itemId);
        // Page 1 of size 20; blockingGet waits for the call to end, so the request is already
        // recorded.
        viewModel.createDataPage(1, 20).blockingGet();
        // Waits up to ten seconds; if no request came, the null result makes getPath throw.
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        return request.getPath();
    }

    @Test
    public void aPromotionsLocationsComeWithTheirActivation() throws Exception {
        BPPromoRemoteDTO promo = new BPPromoRemoteDTO();
        promo.setId("promo-3");

        String path = pathOfFirstPage(promo, null, null);

        // The path doubles as the failure message; query parameters after the question mark are
        // not checked.
        assertTrue(path, path.startsWith("/v1/places/promotions/bp/bp-7/promo/promo-3/branches/activation?"));
    }

    @Test
    public void anItemsLocationsComeWithTheirActivation() throws Exception {
        String path = pathOfFirstPage(null, null, "item-5");

        assertTrue(path, path.startsWith("/v1/places/productitems/bp/bp-7/item/item-5/branches/activation?"));
    }

    @Test
    public void aJobUsesThePickersOwnPage() throws Exception {
        String path = pathOfFirstPage(null, "job-2", null);

        // Only the absence of the activation segment is checked, not the job's actual path.
        assertEquals(false, path.contains("/branches/activation"));
    }
}
