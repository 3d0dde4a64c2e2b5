/*
 * Wraps the views of the empty-financials layout: a ConstraintLayout root holding one image and
 * one text view. Callers get an instance from inflate, which builds the layout, or from bind,
 * which looks both child views up by ID in an existing view tree. The constructor only stores the
 * references, and getRoot hands the root back for use as a content view.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvenex.android.R;

public final class ActivityBpFinancialsEmptyBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView imgEmptyFinancials;

  public final TextView txtEmptyFinancials;

  public ActivityBpFinancialsEmptyBinding(ConstraintLayout rootView,
      ImageView imgEmptyFinancials, TextView txtEmptyFinancials) {
    this.rootView = rootView;
    this.imgEmptyFinancials = imgEmptyFinancials;
    this.txtEmptyFinancials = txtEmptyFinancials;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityBpFinancialsEmptyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityBpFinancialsEmptyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which bind needs; addView then attaches it. attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.activity_bp_financials_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityBpFinancialsEmptyBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.img_empty_financials;
      ImageView imgEmptyFinancials = rootView.findViewById(id);
      if (imgEmptyFinancials == null) {
        break missingId;
      }

      id = R.id.txt_vw_empty_financials;
      TextView txtEmptyFinancials = rootView.findViewById(id);
      if (txtEmptyFinancials == null) {
        break missingId;
      }

      return new ActivityBpFinancialsEmptyBinding((ConstraintLayout) rootView, imgEmptyFinancials,
          txtEmptyFinancials);
    }
    // id still holds the last ID tried, so the message names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
