package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvenex.android.databinding.FragmentCouponsStepsBinding;
import com.garvenex.v2.AndroidKeyStoreStandIn;
import com.garvenex.v2.ui.activities.CameraActivity;
import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.greenrobot.eventbus.Subscribe;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * J24 coupon steps page: the user's coupon of a promotion at a place goes through its two steps
 * (check in, photo) as the server answers, a wrong PIN is refused with the code's message, and the
 * right one validates the coupon.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponsFragmentTest {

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

    /** Takes the validated coupon's event off the bus. */
    public static final class ValidatedCoupon {
        final AtomicReference<CouponEvent> event = new AtomicReference<>();

        @Subscribe
        public void onCouponEvent(CouponEvent couponEvent) {
            if (couponEvent.getEventType() == 5) {
                event.set(couponEvent);
            }
        }
    }

    private static MockResponse coupon(String status, String steps) {
        return new MockResponse().setBody("{\"entity\":{\"id\":\"c1\",\"status\":\"" + status + "\",\"steps\":"
                + steps + ",\"value\":15,\"promotionDTO\":{\"id\":\"p9\",\"name\":\"Happy hour\",\"promoType\":\"per\","
                + "\"minSpend\":20,\"redeemable\":true,\"currency\":{\"formattedCode\":\"USD\"}}}}");
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void answer(MockResponse coupon, int placeEventCode) throws InterruptedException {
        server.enqueue(coupon);
        PlaceEvent event = new PlaceEvent();
        event.setCode(placeEventCode);
        EventBusHolder.getInstance().post(event);
        server.takeRequest(10, TimeUnit.SECONDS);
    }

    @Test
    public void aCouponGoesThroughItsStepsAndThePlacePinValidatesIt() throws Exception {
        server.enqueue(coupon("COUPON_CREATED", "[]"));
        Place3 place = new Gson().fromJson("{\"id\":\"pl1\",\"availableForCheckIn\":true}", Place3.class);
        BPPromoRemoteDTO promo = new BPPromoRemoteDTO();
        promo.setId("p9");
        promo.setPlaceDTO(place);
        CouponEvent event = new CouponEvent();
        event.setPlace(place);
        event.setPromoDto(promo);
        event.setNewPromo(true);
        CouponsFragment fragment = CouponsFragment.newInstance();
        fragment.requireArguments().putParcelable("couponEventFragment", event);
        BasePermissionsActivity activity = Robolectric.buildActivity(BasePermissionsActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        FragmentCouponsStepsBinding views = fragment.getBinding();
        assertEquals("/v1/places/couponsteps/place/pl1/promo/p9", server.takeRequest(10, TimeUnit.SECONDS).getPath());
        idleUntil(() -> "Happy hour".contentEquals(views.txtVwPromoName.getText()));

        // Step one: the place page checks the user in (PlaceEvent 7972) and the coupon has it done.
        views.laySteps.imgVwStepOne.performClick();
        assertFalse(views.laySteps.imgVwStepOne.isEnabled());
        answer(coupon("COUPON_CREATED", "[\"chc\"]"), 7972);
        idleUntil(() -> !views.laySteps.imgVwStepOne.isClickable());
        assertTrue(views.laySteps.imgVwStepTwo.isEnabled());

        // Step two opens the camera; the page then reloads the coupon (PlaceEvent 6000) with the photo done.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
        views.laySteps.imgVwStepTwo.performClick();
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        answer(coupon("COUPON_CREATED", "[\"chc\",\"pho\"]"), 6000);
        idleUntil(() -> views.laySteps.layStepDone.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, views.laySteps.layStepPending.getVisibility());

        // The place's staff type their PIN: a wrong one is refused, the right one validates it.
        views.laySteps.layStepDone.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CouponPinDialog pin = (CouponPinDialog) fragment.getChildFragmentManager().findFragmentByTag("EnterPinDialog");
        server.enqueue(new MockResponse().setResponseCode(412).setBody("{\"code\":475}"));
        pin.getBinding().etxtPin.setText("0000");
        pin.getBinding().btnSubmit.performClick();
        assertEquals("/v1/places/couponsteps/c1/pin", server.takeRequest(10, TimeUnit.SECONDS).getPath());
        View dialogWindow = pin.requireDialog().getWindow().getDecorView();
        idleUntil(() -> hasText(dialogWindow, "Invalid branch pin"));
        assertTrue(hasText(dialogWindow, "Invalid branch pin"));

        ValidatedCoupon validated = new ValidatedCoupon();
        EventBusHolder.getInstance().register(validated);
        server.enqueue(coupon("COUPON_VALIDATED", "[\"chc\",\"pho\"]"));
        pin.getBinding().etxtPin.setText("4821");
        pin.getBinding().btnSubmit.performClick();
        server.takeRequest(10, TimeUnit.SECONDS);
        idleUntil(() -> validated.event.get() != null);
        EventBusHolder.getInstance().unregister(validated);
        assertEquals(CouponStatus.COUPON_VALIDATED, validated.event.get().getCoupon().getStatus());
    }
}
