/*
 * Builds CouponRepository over a Retrofit CouponApi that points at a fresh MockWebServer for each
 * test and parses with Gson. It reads the first DetailsViewModel emitted by
 * observeCouponAcceptance. The tests show that the first EventCodeResult code (11) comes back on a
 * 201 and the second (12) on a 200.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Accepting a coupon: only a 201 is a success (the caller's success code and the coupon); any other
 * status, a 200 included, is the caller's error code with nothing stored.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponRepositoryTest {

    private MockWebServer server;
    private CouponRepository repository;

    @Before
    public void setUp() throws Exception {
        // A new server per test, shut down in tearDown, so no responses or requests carry over
        // between tests.
        server = new MockWebServer();
        server.start();
        // The base URL is the server root, so the expected path has no prefix.
        repository = new CouponRepository(new Retrofit.Builder().baseUrl(server.url("/"))
                .addConverterFactory(GsonConverterFactory.create()).build().create(CouponApi.class));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void anAcceptedCouponIsTheSuccessCodeAndTheCoupon() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(201).setBody("{\"entity\":{\"id\":\"c1\"}}"));

        // blockingFirst waits for the single outcome: code 11 on success, 12 on any other status.
        DetailsViewModel details = repository.observeCouponAcceptance("c1", new EventCodeResult(11, 12)).blockingFirst();

        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("POST", request.getMethod());
        assertEquals("/v1/places/couponsteps/c1/accept", request.getPath());
        assertEquals(11, details.getCode());
        // getPhoto holds the coupon parsed from the response entity.
        assertEquals("c1", details.getPhoto().getId());
    }

    @Test
    public void aPlainOkIsNotAnAcceptance() {
        // A 200 with an error-shaped body; the result is still the error code with no coupon.
        server.enqueue(new MockResponse().setResponseCode(200).setBody("{\"code\":5,\"message\":\"no\"}"));

        DetailsViewModel details = repository.observeCouponAcceptance("c1", new EventCodeResult(11, 12)).blockingFirst();

        assertEquals(12, details.getCode());
        assertNull(details.getPhoto());
    }
}
