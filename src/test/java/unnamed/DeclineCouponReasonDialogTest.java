/*
 * Shows DeclineCouponReasonDialog in a bare FragmentActivity with a listener that records its
 * three arguments. The test then taps the second reason row and checks the reason key, coupon and
 * row position passed back. The list must have one row per PromoDisableReason value.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Declining a coupon: the dialog lists the reasons and a tapped reason is submitted for the coupon. */
@RunWith(RobolectricTestRunner.class)
public class DeclineCouponReasonDialogTest {

    @Test
    public void tappedReasonIsSubmittedForTheCouponAndRow() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Only the id c1 matters; assertSame below requires the dialog to pass back this very
        // object.
        Coupon coupon = new Coupon("c1", null, false, false, null, null, null, null, null, 0L, 0L, "", null, null, null, 0);
        Object[] submitted = new Object[3];
        DeclineCouponReasonDialog dialog = DeclineCouponReasonDialog.Factory.newInstance(
                (reasonKey, couponDTO, position) -> {
                    submitted[0] = reasonKey;
                    submitted[1] = couponDTO;
                    submitted[2] = position;
                }, coupon, 3);

        dialog.show(activity.getSupportFragmentManager(), "DeclineCouponReasonDialog");
        // Runs pending main looper work so the dialog's fragment transaction commits and its
        // binding exists.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = dialog.getBinding().recyclerView;
        // Measuring and laying out the list at 1080x1920 makes the RecyclerView create child
        // views; without a layout pass getChildAt returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        assertEquals(PromoDisableReason.values().length, list.getAdapter().getItemCount());
        View second = list.getChildAt(1);
        assertEquals("The customer did not show up",
                ((TextView) second.findViewById(com.garvenex.android.R.id.txt_coupon_decline_reason)).getText().toString());
        // The label shown on the second row must map to the key customer_not_show_up.
        second.performClick();

        assertEquals("customer_not_show_up", submitted[0]);
        assertSame(coupon, submitted[1]);
        // 3 is the position given to newInstance, expected back unchanged.
        assertEquals(3, submitted[2]);
    }
}
