/*
 * Sends one custom message for business profile bp-1 through SendCustomMessageCompletable and
 * checks the POST that reaches a fresh MockWebServer.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
 * A business's custom message to the people waiting in its lines goes out through the line-queue
 * holder (ApiClientFactory2, filled by the app's graph) to the line API.
 */
@RunWith(RobolectricTestRunner.class)
public class SendCustomMessageCompletableTest {

    /**
     * A new server per test, started in setUp and shut down in tearDown, so no earlier requests
     * need draining.
     */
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
    public void theMessageReachesTheLineApi() throws Exception {
        // A 204 answers with no body.
        server.enqueue(new MockResponse().setResponseCode(204));

        // blockingAwait waits up to five seconds; RxJava returns false on a timeout instead of
        // throwing, so the request check below is what fails if nothing was sent.
        new SendCustomMessageCompletable("bp-1",
                new CustomMessageDto("Doors open in 5 minutes", new LineApplicantsFilterDTO()))
                .blockingAwait(5, TimeUnit.SECONDS);

        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("POST", request.getMethod());
        // The path carries the business profile id bp-1.
        assertEquals("/v1/places/lines/bp/bp-1/notify/custom", request.getPath());
        String body = request.getBody().readUtf8();
        assertTrue(body, body.contains("\"message\":\"Doors open in 5 minutes\""));
    }
}
