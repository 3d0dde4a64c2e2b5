/*
 * View binding for the coupon type selection dialog layout, whose root is a ConstraintLayout
 * holding a single RecyclerView. inflate builds the layout and then hands it to bind. bind looks
 * up the list by id and throws if the list is absent, naming the missing resource.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;

public final class DialogSelectCouponTypeBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RecyclerView rcCouponTypes;

  public DialogSelectCouponTypeBinding(ConstraintLayout rootView,
      RecyclerView rcCouponTypes) {
    this.rootView = rootView;
    this.rcCouponTypes = rcCouponTypes;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogSelectCouponTypeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogSelectCouponTypeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, and the root is added by hand only when asked. A
    // null parent therefore works only when attachToParent is false.
    View root = inflater.inflate(R.layout.dialog_select_coupon_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogSelectCouponTypeBinding bind(View rootView) {
    int id;
    // Breaking out of the labeled block skips the return and leaves id set to the lookup that
    // failed, which the error message then names.
    missingId: {
      id = R.id.rc_coupon_types;
      RecyclerView rcCouponTypes = (RecyclerView) rootView.findViewById(id);
      if (rcCouponTypes == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new DialogSelectCouponTypeBinding((ConstraintLayout) rootView, rcCouponTypes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
