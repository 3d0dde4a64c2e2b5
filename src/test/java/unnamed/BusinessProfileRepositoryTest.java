/*
 * Checks that two requests made through the BusinessProfileRepository singleton finish
 * independently. Each test gets its own server whose dispatcher holds every legal info response on
 * a latch. Any other path is answered at once with profile bp-7. The test starts the held legal
 * info fetch, lets the profile fetch finish, then releases the latch and expects the legal info
 * callback to arrive too.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garvenex.v2.AndroidKeyStoreStandIn;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Requests of the business profile repository: one that ends does not cut short another still in
 * flight.
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessProfileRepositoryTest {

    /**
     * Count 1: a single countDown releases the held response.
     */
    private final CountDownLatch legalInfoHeld = new CountDownLatch(1);
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        // A new server for each test, because its dispatcher waits on this test's latch.
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                // Any path containing /legalinfo/ waits up to ten seconds for the latch before it
                // is answered with country DE.
                if (request.getPath().contains("/legalinfo/")) {
                    legalInfoHeld.await(10, TimeUnit.SECONDS);
                    return new MockResponse().setBody("{\"entity\":{\"countryCode\":\"DE\"}}");
                }
                return new MockResponse().setBody("{\"entity\":{\"id\":\"bp-7\"}}");
            }
        });
        server.start();
        AndroidKeyStoreStandIn.install();
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
    }

    @After
    public void tearDown() throws Exception {
        // Releases a response that is still held if the test ended early, so the dispatcher is not
        // left waiting out its ten seconds.
        legalInfoHeld.countDown();
        server.shutdown();
    }

    /**
     * Checks every 20 ms and idles the main looper so that callbacks are delivered. It gives up
     * after five seconds with the value still null.
     */
    private static void waitFor(AtomicReference<?> value) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (value.get() == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aPendingLegalInfoFetchStillCompletesAfterAProfileFetchEnds() throws Exception {
        AtomicReference<LegalInfoDTO> legalInfo = new AtomicReference<>();
        AtomicReference<BusinessProfile> profile = new AtomicReference<>();
        // Started first; its response stays held until the latch is released.
        BusinessProfileRepository.INSTANCE.fetchLegalInfo("DE", new BpCallback<LegalInfoDTO>() {
            @Override
            public void onComplete(LegalInfoDTO result) {
                legalInfo.set(result);
            }
        });
        BusinessProfileRepository.INSTANCE.fetchBusinessProfile("bp-7", new BpCallback<BusinessProfile>() {
            @Override
            public void onComplete(BusinessProfile result) {
                profile.set(result);
            }
        });

        waitFor(profile);
        assertEquals("bp-7", profile.get().getId());
        // The legal info response is still held, so its callback has not run yet.
        assertNull(legalInfo.get());

        // Releases the held response so that the first fetch can finish after the profile fetch
        // has ended.
        legalInfoHeld.countDown();
        waitFor(legalInfo);
        assertNotNull(legalInfo.get());
        assertEquals("DE", legalInfo.get().getCountryCode());
    }
}
