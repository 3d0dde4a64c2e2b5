/*
 * Exposes the coupon validation start layout's views under a ConstraintLayout root. Both inflate
 * overloads end in bind, which checks the toolbar, the start button and the cancel button in that
 * order. It throws a NullPointerException naming the first of them it cannot find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garvenex.android.R;

/**
 * Views of the coupon validation start screen (BPStartCouponValidationActivity, layout
 * activity_bp_start_coupon_validation): its toolbar and the start and cancel buttons.
 */
public final class ActivityBpStartCouponValidationBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final Toolbar toolbar;

  public final Button btnStart;

  public final Button btnCancel;

  public ActivityBpStartCouponValidationBinding(ConstraintLayout rootView, Toolbar toolbar,
      Button btnStart, Button btnCancel) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.btnStart = btnStart;
    this.btnCancel = btnCancel;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityBpStartCouponValidationBinding inflate(LayoutInflater inflater) {
    // The no-parent form inflates and never attaches, so the root's layout_ attributes are not
    // resolved.
    return inflate(inflater, null, false);
  }

  public static ActivityBpStartCouponValidationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout params for the root while adding it is deferred; with
    // attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_bp_start_coupon_validation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityBpStartCouponValidationBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar_start_coupon_validate;
      // No explicit cast is needed because findViewById is generic; a view of another class fails
      // here with ClassCastException.
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.btn_start;
      Button btnStart = rootView.findViewById(id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all three views were found, so a
      // root of another class throws ClassCastException.
      return new ActivityBpStartCouponValidationBinding((ConstraintLayout) rootView, toolbar,
          btnStart, btnCancel);
    }
    // Converts the int id to its resource name for the message, for example the package followed
    // by id/btn_cancel when the cancel button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
