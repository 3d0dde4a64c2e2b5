/*
 * Shows CouponPinDialog in a Robolectric activity, types a PIN into its binding, clicks submit and
 * reads the POST the dialog sends to the mock server. The dialog's listener is an AtomicReference
 * setter, so a non-null value means the listener ran. One test recreates the activity while
 * CouponsFragment shows the dialog. It then checks that the restored dialog's result still reaches
 * the fragment's promotion name view.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.garvenex.v2.AndroidKeyStoreStandIn;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * J24 coupon PIN: the user types the PIN the place gave, submits, and the coupon comes back
 * validated to the coupon page (the dialog's listener); a refused PIN leaves the listener unused.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponPinDialogTest {

    /**
     * Shared by the class; setUp drains requests left behind by earlier tests.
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
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
        while (server.takeRequest(10, TimeUnit.MILLISECONDS) != null) {
        }
    }

    /**
     * Idles the main looper before each 20 ms sleep, for up to 150 rounds (about three seconds);
     * on timeout it returns silently and the next assertion fails.
     */
    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * setup() takes the activity through its lifecycle so its fragment manager can show the
     * dialog. The idle then runs the pending transaction so that getBinding is ready.
     */
    private CouponPinDialog show(AtomicReference<CouponDto> validated) {
        // validated::set becomes the dialog's listener, and "c7" is the coupon id that ends up in
        // the request path.
        CouponPinDialog dialog = CouponPinDialog.Companion.newInstance(validated::set, "c7");
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        dialog.show(activity.getSupportFragmentManager(), "pin");
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void theRightPinValidatesTheCoupon() throws Exception {
        server.enqueue(new MockResponse().setBody(
                "{\"entity\":{\"id\":\"c7\",\"status\":\"COUPON_VALIDATED\"}}"));
        AtomicReference<CouponDto> validated = new AtomicReference<>();
        CouponPinDialog dialog = show(validated);

        // Submit stays disabled until a PIN has been typed.
        assertTrue(!dialog.getBinding().btnSubmit.isEnabled());
        dialog.getBinding().etxtPin.setText("4821");
        assertTrue(dialog.getBinding().btnSubmit.isEnabled());
        dialog.getBinding().btnSubmit.performClick();

        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("POST", request.getMethod());
        assertEquals("/v1/places/couponsteps/c7/pin", request.getPath());
        // The typed PIN is sent as the only field of a JSON body.
        assertEquals("{\"pin\":\"4821\"}", request.getBody().readUtf8());
        // The result is delivered on the main looper, so the listener only runs once idleUntil
        // idles it.
        idleUntil(() -> validated.get() != null);
        assertEquals("c7", validated.get().getId());
        assertEquals(CouponStatus.COUPON_VALIDATED, validated.get().getStatus());
    }

    @Test
    public void theShownDialogComesBackWithItsCouponPageWhenTheScreenIsRecreated() throws Exception {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        // showCouponId opens the PIN dialog in the fragment's child fragment manager under the tag
        // EnterPinDialog, which is where it is looked up after recreation.
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, CouponsFragment.newInstance(), "coupons").commitNow();
        ((CouponsFragment) controller.get().getSupportFragmentManager().findFragmentByTag("coupons")).showCouponId("c7");
        shadowOf(Looper.getMainLooper()).idle();

        // recreate destroys and rebuilds the activity, so the fragment and the dialog are new
        // instances and must be found again by tag.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        CouponsFragment coupons = (CouponsFragment) controller.get().getSupportFragmentManager().findFragmentByTag("coupons");
        CouponPinDialog dialog = (CouponPinDialog) coupons.getChildFragmentManager().findFragmentByTag("EnterPinDialog");
        // Queued only after recreation; the promotion inside the validated coupon supplies the
        // name the fragment shows.
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"id\":\"c7\",\"status\":\"COUPON_VALIDATED\","
                + "\"promotionDTO\":{\"id\":\"p9\",\"name\":\"Happy hour\",\"promoType\":\"per\","
                + "\"currency\":{\"formattedCode\":\"USD\"}}}}"));
        dialog.getBinding().etxtPin.setText("4821");
        dialog.getBinding().btnSubmit.performClick();

        // The fragment's promotion name changing to Happy hour proves that the restored dialog's
        // result reached the restored fragment.
        idleUntil(() -> "Happy hour".contentEquals(coupons.getBinding().txtVwPromoName.getText()));
        assertEquals("Happy hour", coupons.getBinding().txtVwPromoName.getText().toString());
    }

    @Test
    public void aRefusedPinLeavesTheCouponAsItWas() throws Exception {
        // A 412 with an error body is the refusal.
        server.enqueue(new MockResponse().setResponseCode(412).setBody("{\"code\":412}"));
        AtomicReference<CouponDto> validated = new AtomicReference<>();
        CouponPinDialog dialog = show(validated);

        dialog.getBinding().etxtPin.setText("0000");
        dialog.getBinding().btnSubmit.performClick();

        server.takeRequest(10, TimeUnit.SECONDS);
        // The progress view leaving the VISIBLE state marks the end of the refused call.
        idleUntil(() -> dialog.getBinding().progressCoupons.getRoot().getVisibility() != android.view.View.VISIBLE);
        // The extra sleep and idle give a late callback the chance to run before asserting that
        // the listener was never called.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(validated.get());
    }
}
