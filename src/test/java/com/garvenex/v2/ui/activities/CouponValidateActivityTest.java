/*
 * Runs CouponValidateActivity for one branch against a MockWebServer shared by the class. Paths
 * ending in /validate get an empty object, and every other request gets carousels with two pending
 * coupons and empty validated and declined lists. Each test builds the screen from the same
 * branch, business profile and isFromBP extras and waits for the two pending rows. It then
 * validates a coupon, declines one through a dialog that survives recreation, or checks the empty
 * cards. Requests are taken from the server in order until the one with the wanted path appears.
 */
package com.garvenex.v2.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;
import com.garvenex.v2.AndroidKeyStoreStandIn;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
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

import unnamed.AppPreferences;
import unnamed.BranchDTO;
import unnamed.BusinessProfile;
import unnamed.DeclineCouponReasonDialog;

/** Coupon validation for a location: its pending coupons are listed, and a validated one leaves the pending list. */
@RunWith(RobolectricTestRunner.class)
public class CouponValidateActivityTest {

    /**
     * c1 and c2 are both COUPON_CREATED, with totalCount 2 and noMoreData true; the validated and
     * declined carousels are empty, which the empty-card test relies on.
     */
    private static final String CAROUSELS = "{\"entity\":{\"pendingValidationCarousel\":{\"totalCount\":2,"
            + "\"noMoreData\":true,\"coupons\":[{\"id\":\"c1\",\"status\":\"COUPON_CREATED\"},"
            + "{\"id\":\"c2\",\"status\":\"COUPON_CREATED\"}]},\"validatedCarousel\":{\"coupons\":[]},"
            + "\"declinedCarousel\":{\"coupons\":[]}}}";

    private static MockWebServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Only /validate is matched, so a request ending in /decline also gets the
                // carousel body.
                return new MockResponse().setBody(request.getPath().endsWith("/validate") ? "{}" : CAROUSELS);
            }
        });
        server.start();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.shutdown();
    }

    @Before
    public void setUp() {
        AndroidKeyStoreStandIn.install();
        // Set before each test and ahead of building the activity, so its requests reach the
        // shared server.
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
    }

    private void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 1000 turns of 10 ms, draining the main looper each turn; it returns silently on
        // timeout and leaves the failure to the assertions.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void listsThePendingCouponsAndAValidatedOneLeavesThem() throws Exception {
        BusinessProfile bp = new BusinessProfile();
        bp.setId("bp-7");
        BranchDTO branch = new BranchDTO();
        branch.setId("branch-3");
        branch.setBusinessProfileId("bp-7");
        Intent intent = new Intent().putExtra("branch", branch).putExtra("isFromBP", true).putExtra("bpdto", bp);
        CouponValidateActivity activity = Robolectric.buildActivity(CouponValidateActivity.class, intent).setup().get();
        RecyclerView pending = activity.findViewById(R.id.rc_cv_pending_list);
        // Coupons load asynchronously; two child views mean both pending rows have been laid out.
        waitFor(() -> pending.getChildCount() == 2);
        assertEquals(2, pending.getChildCount());

        // Validates the first row, which holds c1.
        pending.getChildAt(0).findViewById(R.id.btn_coupon_carousel_validate).performClick();
        // The layout manager's rows leave out a row that is still animating away.
        waitFor(() -> pending.getLayoutManager().getChildCount() == 1);

        // The server queues requests in arrival order; the loop drops the carousel loads and stops
        // at the first /validate path. If a 10-second wait times out, takeRequest yields null and
        // the loop throws.
        RecordedRequest validation;
        do {
            validation = server.takeRequest(10, TimeUnit.SECONDS);
        } while (!validation.getPath().endsWith("/validate"));
        assertEquals("/v1/places/couponsteps/c1/validate", validation.getPath());
        // Both the adapter and the laid-out rows are down to one after the removal.
        assertEquals(1, pending.getAdapter().getItemCount());
        assertEquals(1, pending.getLayoutManager().getChildCount());
    }

    @Test
    public void theDeclineReasonDialogComesBackWhenTheScreenIsRecreatedAndItsPickDeclinesTheCoupon() throws Exception {
        BusinessProfile bp = new BusinessProfile();
        bp.setId("bp-7");
        BranchDTO branch = new BranchDTO();
        branch.setId("branch-3");
        branch.setBusinessProfileId("bp-7");
        Intent intent = new Intent().putExtra("branch", branch).putExtra("isFromBP", true).putExtra("bpdto", bp);
        ActivityController<CouponValidateActivity> controller =
                Robolectric.buildActivity(CouponValidateActivity.class, intent).setup();
        RecyclerView before = controller.get().findViewById(R.id.rc_cv_pending_list);
        waitFor(() -> before.getChildCount() == 2);
        // The decline request is looked for only after a reason is picked in the dialog.
        before.getChildAt(0).findViewById(R.id.btn_coupon_carousel_decline).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // recreate destroys and rebuilds the activity; the dialog is then looked up by its tag in
        // the new activity's fragment manager, so it must have been restored.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        DeclineCouponReasonDialog dialog = (DeclineCouponReasonDialog) controller.get()
                .getSupportFragmentManager().findFragmentByTag("DeclineCouponReasonDialog");
        // The dialog's list is laid out by hand so its rows exist; child 1 is the second reason.
        RecyclerView reasons = dialog.getBinding().recyclerView;
        reasons.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        reasons.layout(0, 0, 1080, 1920);
        reasons.getChildAt(1).performClick();
        // Looked up again in the recreated activity, since the earlier list belongs to the
        // destroyed one.
        RecyclerView pending = controller.get().findViewById(R.id.rc_cv_pending_list);
        waitFor(() -> pending.getAdapter().getItemCount() == 1);

        RecordedRequest decline;
        do {
            decline = server.takeRequest(10, TimeUnit.SECONDS);
        } while (!decline.getPath().endsWith("/decline"));
        // c1 is declined, which shows the restored dialog still knew which coupon was chosen.
        assertEquals("/v1/places/couponsteps/c1/decline", decline.getPath());
        assertEquals(1, pending.getAdapter().getItemCount());
    }

    @Test
    public void theEmptyCardShowsOnlyForACarouselWithNoCoupons() throws Exception {
        BusinessProfile bp = new BusinessProfile();
        bp.setId("bp-7");
        BranchDTO branch = new BranchDTO();
        branch.setId("branch-3");
        branch.setBusinessProfileId("bp-7");
        Intent intent = new Intent().putExtra("branch", branch).putExtra("isFromBP", true).putExtra("bpdto", bp);
        CouponValidateActivity activity = Robolectric.buildActivity(CouponValidateActivity.class, intent).setup().get();
        RecyclerView pending = activity.findViewById(R.id.rc_cv_pending_list);
        waitFor(() -> pending.getChildCount() == 2);

        // The pending card is INVISIBLE while two coupons show; the declined carousel came back
        // empty, so its card is VISIBLE.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.card_vw_empty_pending_coupon).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.card_vw_empty_declined_coupon).getVisibility());
    }
}
