/*
 * Runs PayPalTokenSingle with a profile id and an authorization code against a fresh MockWebServer
 * for each test, and checks the POST it sends and the payer id read from the answer's paypal
 * object.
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
 * Linking PayPal: the authorization code goes to the profile's payout endpoint through ApiService2 (filled by the
 * app's graph), BusinessProfileRepositoryImpl and BpRepository; the answer's paypal part comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class PayPalTokenSingleTest {

    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        AndroidKeyStoreStandIn.install();
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void theAuthorizationCodeLinksPayPalAndThePayerComesBack() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(200).setBody("{\"paypal\":{\"payerId\":\"payer-7\"}}"));

        PayPalDTO paypal = new PayPalTokenSingle("bp-1", new PayPalAuthDTO("code-1")).blockingGet();

        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("POST", request.getMethod());
        // As with the branch counter, there is no /api prefix, so the call resolves from the
        // server root.
        assertEquals("/v1/places/businessprofile/payout/bp-1/connect/paypal", request.getPath());
        // Only checks that the code appears somewhere in the request body, not the field that
        // holds it.
        assertEquals(true, request.getBody().readUtf8().contains("code-1"));
        // The answer has no entity wrapper; the payer id comes from its top-level paypal object.
        assertEquals("payer-7", paypal.getPayerId());
    }
}
