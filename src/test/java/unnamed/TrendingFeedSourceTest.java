/*
 * Runs TrendingRepository's request source against a local MockWebServer. setUp points the app's
 * base URL at the server, and each test queues one reply. It then calls send() with pagination
 * params and an EventCodeResult holding a success code and an error code. The emitted ApiResponse3
 * carries the success code -17 with parsed data on a 200, or the error code -31 with a message and
 * no data on a 500.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.util.concurrent.TimeUnit;

import com.garvenex.v2.AndroidKeyStoreStandIn;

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
 * The trending places feed as the nearby tab asks for it (TrendingRepository's RequestSource): a
 * page arrives with the caller's success code and the next page's params; a failed call arrives
 * with the caller's error code and a message instead of an error.
 */
@RunWith(RobolectricTestRunner.class)
public class TrendingFeedSourceTest {

    /**
     * One server is shared by the whole class, started once and shut down once, so queued replies
     * are consumed in order across tests.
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
    public void setUp() {
        AndroidKeyStoreStandIn.install();
        // The base URL is set before each test creates its repository, so requests go to the mock
        // server under /api/.
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
    }

    @Test
    public void aFeedPageArrivesWithTheSuccessCode() throws Exception {
        // The entity has nextPagination.noMoreData set to false and an empty folder list; the test
        // reads the flag back through getTrendingParams().
        server.enqueue(new MockResponse().setResponseCode(200).setBody(
                "{\"entity\":{\"nextPagination\":{\"noMoreData\":false},\"placeOfInterestFolders\":[]}}"));

        ApiResponse3 page = new TrendingRepository().getRepository()
                .send(new PaginationParams(), new EventCodeResult(-17, -31)).blockingFirst();

        // takeRequest waits up to 10 seconds and returns null if nothing arrived; the failure
        // message includes the response's message to show why.
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertNotNull("no request reached the server: " + page.getMessage(), request);
        assertEquals("POST", request.getMethod());
        assertEquals("/api/v2/places/interest/", request.getPath());
        // -17 is the first code given to EventCodeResult, so the caller's code comes back instead
        // of the HTTP 200.
        assertEquals(-17, page.getCode());
        assertFalse(page.getData().getTrendingParams().getNoMoreData());
        assertNull(page.getMessage());
    }

    @Test
    public void aFailedCallArrivesWithTheErrorCode() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500).setBody("{\"code\":500,\"message\":\"down\"}"));

        ApiResponse3 page = new TrendingRepository().getRepository()
                .send(new PaginationParams(), new EventCodeResult(-17, -31)).blockingFirst();

        assertNotNull("no request reached the server: " + page.getMessage(),
                server.takeRequest(10, TimeUnit.SECONDS));
        // blockingFirst returns a value rather than throwing: the 500 is turned into a response
        // carrying -31, the second code given to EventCodeResult.
        assertEquals(-31, page.getCode());
        assertNull(page.getData());
        assertNotNull(page.getMessage());
    }
}
