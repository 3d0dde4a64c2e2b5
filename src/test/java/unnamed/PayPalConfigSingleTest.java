/*
 * Runs PayPalConfigSingle for one business profile against a fresh MockWebServer for each test,
 * and checks the GET it sends and the counter it parses from the entity.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.garvenex.v2.AndroidKeyStoreStandIn;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The branch counter's figure comes through the business profile holder (ApiService2, filled by the
 * app's graph), BusinessProfileRepositoryImpl and BpRepository.
 */
@RunWith(RobolectricTestRunner.class)
public class PayPalConfigSingleTest {

    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        AndroidKeyStoreStandIn.install();
        // The server's /api/ URL is stored as the base URL for the app's services.
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void theCounterOfTheActiveBranchesComesFromTheServer() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(200).setBody("{\"entity\":{\"counter\":3}}"));

        BranchLineSummaryDto summary = new PayPalConfigSingle("bp-1").blockingGet();

        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("GET", request.getMethod());
        // The expected path has no /api prefix, so this call resolves from the server root rather
        // than under the base URL's path.
        assertEquals("/v1/places/businessprofile/branch/all/bp-1/active/counter", request.getPath());
        assertEquals(3, summary.getCounter());
    }
}
