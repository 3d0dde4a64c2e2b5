/*
 * Binds a coupon-table layout: bind takes an already inflated root view, finds its one required
 * text view by id, and wraps both in an immutable holder whose root getRoot returns.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvenex.android.R;

public final class CouponTableBinding implements ViewBinding {
    public final TextView couponTableNumberView;
    public final ConstraintLayout root;
    public final ConstraintLayout layout;

    public CouponTableBinding(ConstraintLayout root, ConstraintLayout layout, TextView couponTableNumberView) {
        this.root = root;
        this.layout = layout;
        this.couponTableNumberView = couponTableNumberView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static CouponTableBinding bind(View rootView) {
        // The cast throws ClassCastException if the root is not a ConstraintLayout. The same
        // object is stored as both root and layout.
        ConstraintLayout layout = (ConstraintLayout) rootView;
        TextView txtVwCouponTableNumber = (TextView) rootView.findViewById(R.id.txt_vw_coupon_table_number);
        if (txtVwCouponTableNumber == null) {
            // A null lookup means the layout lacks the text view, so the exception names the
            // missing resource id at bind time rather than failing later on use.
            String missingId = rootView.getResources().getResourceName(R.id.txt_vw_coupon_table_number);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new CouponTableBinding((ConstraintLayout) rootView, layout, txtVwCouponTableNumber);
    }
}
