/*
 * Holds the three views of one promotion-filter row, the ConstraintLayout root, the name text and
 * the check icon, found by id in the list_item_bp_promo_filter layout. inflate builds the layout
 * and passes it to bind, which looks up each child and either builds the binding or throws naming
 * the missing id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garvenex.android.R;

/**
 * View binding for a promotion row of the promotion filter (PromoFilterViewHolder): the name and
 * the check icon shown while the promotion is selected.
 */
public final class ListItemBpPromoFilterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView promoName;

  @NonNull
  public final ImageView ivPromoCheckIcon;

  public ListItemBpPromoFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView promoName, @NonNull ImageView ivPromoCheckIcon) {
    this.rootView = rootView;
    this.promoName = promoName;
    this.ivPromoCheckIcon = ivPromoCheckIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBpPromoFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the row itself, not the parent, so bind gets the row
    // root; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.list_item_bp_promo_filter, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBpPromoFilterBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding that view's id, which the
    // exception below names.
    missingId: {
      id = R.id.txt_promo_name;
      TextView promoName = (TextView) rootView.findViewById(id);
      if (promoName == null) {
        break missingId;
      }

      id = R.id.iv_promo_check_icon;
      ImageView ivPromoCheckIcon = (ImageView) rootView.findViewById(id);
      if (ivPromoCheckIcon == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ListItemBpPromoFilterBinding((ConstraintLayout) rootView, promoName,
          ivPromoCheckIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
