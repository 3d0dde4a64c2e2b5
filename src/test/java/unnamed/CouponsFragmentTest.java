package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.garvenex.android.R;
import com.garvenex.android.databinding.FragmentCouponsStepsBinding;
import com.garvenex.v2.AndroidKeyStoreStandIn;
import com.garvenex.v2.ui.activities.PlaceInfoActivity;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The coupon page (J24) as a coupon notification opens the place page: the user's coupon of the
 * promotion shows its steps, or the promotion's card when the promotion is unavailable to it.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponsFragmentTest {

    private static final String PLACE = "{\"entity\":{\"id\":\"pl-1\",\"name\":\"Cafe Sol\"}}";

    private static MockWebServer server;
    /** The coupon the server answers, set by each case. */
    private static volatile String coupon;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                if (path.startsWith("/api/v1/places/simple")) {
                    return new MockResponse().setBody(PLACE);
                } else if (path.startsWith("/v1/places/couponsteps/place/pl-1/promo/p9")) {
                    return new MockResponse().setBody(coupon);
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.shutdown();
    }

    /** Opens the place page as the coupon notification does and waits for the coupon to show. */
    private static FragmentCouponsStepsBinding openFromNotification(String status, String promotion) throws Exception {
        coupon = "{\"entity\":{\"id\":\"c1\"," + status + "\"steps\":[],\"value\":15,\"promotionDTO\":{\"id\":\"p9\","
                + "\"name\":\"Happy hour\",\"promoType\":\"per\",\"minVal\":5,\"maxVal\":15,\"allDay\":true,\"minSpend\":20,"
                + "\"currency\":{\"formattedCode\":\"USD\",\"zeroDecimals\":false}" + promotion + "}}}";
        AndroidKeyStoreStandIn.install();
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlaceInfoActivity.class)
                .putExtra("place_id", "pl-1").putExtra("promoId", "p9")
                .putExtra("fromCouponNotification", true).putExtra("position", -1);
        PlaceInfoActivity activity = Robolectric.buildActivity(PlaceInfoActivity.class, intent).setup().get();
        FragmentCouponsStepsBinding views = null;
        for (int i = 0; i < 500 && (views == null || !"Happy hour".contentEquals(views.txtVwPromoName.getText())); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            Object page = activity.getSupportFragmentManager().findFragmentById(R.id.vw_place_info_details_container);
            views = page instanceof CouponsFragment ? ((CouponsFragment) page).getBinding() : null;
        }
        shadowOf(Looper.getMainLooper()).idle();
        return views;
    }

    @Test
    public void theStepsGiveWayToThePromotionsCardOnlyWhenThePromotionIsUnavailable() throws Exception {
        // A created coupon keeps its steps though its promotion is not redeemable now.
        FragmentCouponsStepsBinding views = openFromNotification("\"status\":\"COUPON_CREATED\",", ",\"isRedeemable\":false");
        assertEquals(View.VISIBLE, views.layStepsParentContainer.getVisibility());
        assertEquals(View.GONE, views.txtVwNotAvailableMsg.getVisibility());

        // No coupon yet: a promotion whose answer leaves the flag out is not unavailable.
        views = openFromNotification("", "");
        assertEquals(View.VISIBLE, views.layStepsParentContainer.getVisibility());
        assertEquals(View.GONE, views.txtVwNotAvailableMsg.getVisibility());

        // No coupon yet: a promotion explicitly not redeemable shows its card.
        views = openFromNotification("", ",\"isRedeemable\":false");
        assertEquals(View.GONE, views.layStepsParentContainer.getVisibility());
        assertEquals("Coupon unavailable", views.txtVwNotAvailableMsg.getText().toString());

        // So does one over the user's or the business' limit.
        for (String limit : new String[]{"maxUserLimitExceeded", "maxBusinessLimitExceeded"}) {
            views = openFromNotification("", ",\"isRedeemable\":true,\"" + limit + "\":true");
            assertEquals(limit, View.GONE, views.layStepsParentContainer.getVisibility());
            assertEquals(limit, View.VISIBLE, views.txtVwNotAvailableMsg.getVisibility());
        }
    }

    @Test
    public void aPromotionWithoutMinimumSpendStillShowsItsCoupon() throws Exception {
        FragmentCouponsStepsBinding views = openFromNotification("\"status\":\"COUPON_CREATED\",", ",\"minSpend\":null");
        assertEquals(false, views.swipeRefreshCoupons.isRefreshing());
    }
}
