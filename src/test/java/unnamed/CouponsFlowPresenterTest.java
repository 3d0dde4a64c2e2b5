/*
 * Drives CouponsFlowPresenter.handleCoupon against a MockWebServer that both tests share, and
 * collects each message the presenter hands back into the messages list. setUp points
 * AppPreferences at the server and drains requests left by the other test, so that a test's
 * takeRequest sees only its own call. check builds a created coupon with a given external id and
 * pumps the main looper until a message arrives. The tests then read the recorded request and the
 * first message: the external id is expected in the coupon header, or the coupon id when the
 * external id is null.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garvenex.v2.AndroidKeyStoreStandIn;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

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
 * The redeemed coupons analytics list: a still-created coupon is checked with the server by its
 * code, and the screen gets the promotion's name, or the server's error text.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponsFlowPresenterTest {

    /**
     * Static so one server serves both tests; it is started once in startServer and shut down once
     * in stopServer, which is why setUp must drain its recorded requests.
     */
    private static MockWebServer server;

    /**
     * CopyOnWriteArrayList so that adds from the presenter's callback and reads from the test
     * thread need no extra locking.
     */
    private final List<String> messages = new CopyOnWriteArrayList<>();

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
        // Takes leftover recorded requests, waiting 10 ms each, until none is left; without this a
        // test's takeRequest could return the request the other test caused.
        while (server.takeRequest(10, TimeUnit.MILLISECONDS) != null) {
            // requests of the other test
        }
    }

    private void check(String externalId) throws Exception {
        BusinessProfile bp = new BusinessProfile();
        bp.setId("bp-3");
        CouponsFlowPresenter presenter = new CouponsFlowPresenter(bp, new AnalyticsFilter());
        // Same id c9 as the view model, status COUPON_CREATED and a varying external id; the
        // refused case passes null and expects c9 in the coupon header.
        AnalyticsCouponsRdmDTO coupon = new AnalyticsCouponsRdmDTO("c9", externalId, null, false, null, null, 0L,
                CouponStatus.COUPON_CREATED, 0);
        presenter.handleCoupon(new AnalyticsCouponsRdmVM("c9", coupon, "", "", "", "", false), message -> {
            messages.add(message);
            return Unit.INSTANCE;
        });
        // Up to 500 rounds of idling the main looper and sleeping 10 ms, about 5 seconds in all,
        // stopping early once a message arrives; if none comes, check returns anyway and the test
        // fails at messages.get(0).
        for (int i = 0; i < 500 && messages.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void aCreatedCouponIsCheckedByItsCodeAndThePromotionNamed() throws Exception {
        // The presenter is expected to read entity.promo.name from this body and hand it on as the
        // message.
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"promo\":{\"name\":\"Free coffee\"}}}"));
        check("AB12");

        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("POST", request.getMethod());
        assertEquals("/v1/places/couponsteps/validate/stats", request.getPath());
        assertEquals("AB12", request.getHeader("coupon"));
        assertEquals("Free coffee", messages.get(0));
    }

    @Test
    public void aRefusedCheckShowsTheServersText() throws Exception {
        // The assert only requires the shown message to contain the server's message text, not to
        // equal it.
        server.enqueue(new MockResponse().setResponseCode(400).setBody("{\"code\":12,\"message\":\"Coupon expired\"}"));
        check(null);

        assertEquals("c9", server.takeRequest(10, TimeUnit.SECONDS).getHeader("coupon"));
        assertTrue(messages.toString(), messages.get(0).contains("Coupon expired"));
    }
}
