/*
 * Binds the activity_bp_start_coupon_validation layout to typed fields. inflate builds the view
 * tree and hands it to bind, which finds the image, toolbar and text views by id and wraps them in
 * a binding, with the root cast to ConstraintLayout; getRoot returns that root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garvenex.android.R;

public final class StartCouponValidationBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView imgStartCouponLocation;

  public final Toolbar toolbarStartCouponValidate;

  public final TextView txtStartCouponLocation;

  public StartCouponValidationBinding(ConstraintLayout rootView,
      ImageView imgStartCouponLocation, Toolbar toolbarStartCouponValidate,
      TextView txtStartCouponLocation) {
    this.rootView = rootView;
    this.imgStartCouponLocation = imgStartCouponLocation;
    this.toolbarStartCouponValidate = toolbarStartCouponValidate;
    this.txtStartCouponLocation = txtStartCouponLocation;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static StartCouponValidationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static StartCouponValidationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than parent, which
    // is what bind needs. Attaching is then done by hand, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bp_start_coupon_validation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static StartCouponValidationBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this labeled block leaves it holding the
    // first view that was not found.
    missingId: {
      id = R.id.img_start_coupon_location;
      ImageView imgStartCouponLocation = rootView.findViewById(id);
      if (imgStartCouponLocation == null) {
        break missingId;
      }

      id = R.id.toolbar_start_coupon_validate;
      Toolbar toolbarStartCouponValidate = rootView.findViewById(id);
      if (toolbarStartCouponValidate == null) {
        break missingId;
      }

      id = R.id.txt_start_coupon_location;
      TextView txtStartCouponLocation = rootView.findViewById(id);
      if (txtStartCouponLocation == null) {
        break missingId;
      }

      return new StartCouponValidationBinding((ConstraintLayout) rootView, imgStartCouponLocation,
          toolbarStartCouponValidate, txtStartCouponLocation);
    }
    // Resolves the id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
