/*
 * Holds typed references to the views of the tax filter layout. Either inflate overload creates
 * the layout and passes its root to bind. bind looks up each required child id in turn and builds
 * the binding only when all nine are found. Otherwise it throws a NullPointerException that names
 * the first id that is missing.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvenex.android.R;
import com.garvenex.v2.widget.GarvenexEditText;

public final class BpTaxFilterBinding implements ViewBinding {
  /**
   * This is the inflated layout root that getRoot returns, not a child looked up by id.
   */
  public final ConstraintLayout rootView;

  public final ImageView clearNameButton;

  public final Button cancelButton;

  public final Button clearButton;

  public final Button doneButton;

  public final TextView locationLabel;

  public final GarvenexEditText nameEditText;

  public final TextView byLocationLabel;

  public final CardView footerCard;

  public final Toolbar toolbar;

  public BpTaxFilterBinding(ConstraintLayout rootView, ImageView clearNameButton,
      Button cancelButton, Button clearButton, Button doneButton,
      TextView locationLabel, GarvenexEditText nameEditText,
      TextView byLocationLabel, CardView footerCard, Toolbar toolbar) {
    this.rootView = rootView;
    this.clearNameButton = clearNameButton;
    this.cancelButton = cancelButton;
    this.clearButton = clearButton;
    this.doneButton = doneButton;
    this.locationLabel = locationLabel;
    this.nameEditText = nameEditText;
    this.byLocationLabel = byLocationLabel;
    this.footerCard = footerCard;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent layout params and is not attached
   * anywhere.
   */
  public static BpTaxFilterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BpTaxFilterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand keeps root equal to the layout's own root. With
    // true, LayoutInflater returns the parent instead. If attachToParent is true, parent must be
    // non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_bp_tax_item_or_queue_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BpTaxFilterBinding bind(View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was not
    // found.
    int id;
    // Every failed lookup breaks out of this labelled block and skips the return. Control then
    // falls through to the exception below, and only a full set of views reaches the constructor.
    missingId: {
      id = R.id.btn_clear_name;
      ImageView clearNameButton = rootView.findViewById(id);
      if (clearNameButton == null) {
        break missingId;
      }

      id = R.id.btn_filter_cancel;
      Button cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btn_filter_clear;
      Button clearButton = rootView.findViewById(id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.btn_filter_done;
      Button doneButton = rootView.findViewById(id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.btn_tax_filter_location;
      TextView locationLabel = rootView.findViewById(id);
      if (locationLabel == null) {
        break missingId;
      }

      id = R.id.etxt_tax_filter_name;
      GarvenexEditText nameEditText = rootView.findViewById(id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.lbl_tax_filter_by_location;
      TextView byLocationLabel = rootView.findViewById(id);
      if (byLocationLabel == null) {
        break missingId;
      }

      id = R.id.ll_filter_footer;
      CardView footerCard = rootView.findViewById(id);
      if (footerCard == null) {
        break missingId;
      }

      id = R.id.vw_toolbar_bp_tax_filter;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root passed in must be a ConstraintLayout, or this cast throws a ClassCastException
      // after all lookups have succeeded.
      return new BpTaxFilterBinding((ConstraintLayout) rootView, clearNameButton, cancelButton,
          clearButton, doneButton, locationLabel, nameEditText, byLocationLabel, footerCard,
          toolbar);
    }
    // getResourceName turns the numeric id into its resource name for the message. It throws if
    // the id is not a valid resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
