/*
 * Binds an already inflated layout whose root is a ConstraintLayout. bind looks up the
 * decline-reason text and the separator by id and hands them, with the root, to the constructor,
 * which stores them in public final fields; getRoot returns that root.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvenex.android.R;

public final class CouponDeclineBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView txtCouponDeclineReason;

  public final View userMustCheckInSeparator;

  public CouponDeclineBinding(ConstraintLayout rootView,
      TextView txtCouponDeclineReason, View userMustCheckInSeparator) {
    this.rootView = rootView;
    this.txtCouponDeclineReason = txtCouponDeclineReason;
    this.userMustCheckInSeparator = userMustCheckInSeparator;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CouponDeclineBinding bind(View rootView) {
    int id;
    // Each lookup writes its id into id before searching, so leaving this block early keeps the id
    // of the first view not found. The code after the block turns that id into a resource name and
    // throws NullPointerException.
    missingId: {
      id = R.id.txt_coupon_decline_reason;
      TextView txtCouponDeclineReason = rootView.findViewById(id);
      if (txtCouponDeclineReason == null) {
        break missingId;
      }

      id = R.id.user_must_check_in_separator;
      View userMustCheckInSeparator = rootView.findViewById(id);
      if (userMustCheckInSeparator == null) {
        break missingId;
      }

      return new CouponDeclineBinding((ConstraintLayout) rootView, txtCouponDeclineReason,
          userMustCheckInSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
