/*
 * Checks that CreditCardsLoader.refresh requests the first page of cards for a given profile id
 * and delivers the parsed result to a ResultCallback2. Each test gets its own MockWebServer, whose
 * url AppPreferences uses as the base. The listener records the success and counts down a latch on
 * either outcome, so the test waits on the latch rather than sleeping.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garvenex.v2.AndroidKeyStoreStandIn;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Refreshing the credit cards asks the server for the profile's first page of 20 cards (through ApiService2 and
 * the app's repository) and hands the cards to the listener.
 */
@RunWith(RobolectricTestRunner.class)
public class CreditCardsLoaderTest {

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
    public void refreshDeliversTheFirstPageOfCards() throws Exception {
        // The cards list under entity is read back through getStops on the success result.
        server.enqueue(new MockResponse().setResponseCode(200)
                .setBody("{\"entity\":{\"cards\":[{\"id\":\"card-1\",\"brand\":\"visa\"}]}}"));
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<LegacyLineDetails> success = new AtomicReference<>();
        ResultCallback2<LegacyLineDetails> listener = new ResultCallback2<LegacyLineDetails>() {
            @Override
            public void onSuccess(LegacyLineDetails result) {
                success.set(result);
                done.countDown();
            }

            @Override
            public void onError(LegacyLineDetails result) {
                // An error also releases the latch so the await does not run out its five seconds;
                // success then stays null and the final assertion fails.
                done.countDown();
            }
        };

        // The third argument is a page callback that ignores its page and returns Unit.
        new CreditCardsLoader("bp-1", listener, page -> Unit.INSTANCE).refresh();

        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        // Expected without the /api/ prefix of the base url, with page=1 and limit=20.
        assertEquals("/v1/places/businessprofile/card/bp/bp-1/stripe/cards?page=1&limit=20", request.getPath());
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals("card-1", success.get().getStops().get(0).getId());
    }
}
