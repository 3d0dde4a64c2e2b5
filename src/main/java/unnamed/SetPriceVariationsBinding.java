/*
 * Binds the views of the set-price-variations dialog layout: an edit field, a title, and negative
 * and positive action texts. inflate inflates the layout and passes its root to bind, which checks
 * each child by id and throws naming the first one missing. The root ConstraintLayout is stored as
 * both rootView and dialogContainer.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvenex.android.R;
import com.garvenex.v2.widget.GarvenexEditText;

public final class SetPriceVariationsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout dialogContainer;

  @NonNull
  public final GarvenexEditText priceVariationsInput;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtNegativeAction;

  @NonNull
  public final TextView txtPositiveAction;

  public SetPriceVariationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull GarvenexEditText priceVariationsInput, @NonNull ConstraintLayout dialogContainer,
      @NonNull TextView title, @NonNull TextView txtNegativeAction,
      @NonNull TextView txtPositiveAction) {
    this.rootView = rootView;
    this.priceVariationsInput = priceVariationsInput;
    this.dialogContainer = dialogContainer;
    this.title = title;
    this.txtNegativeAction = txtNegativeAction;
    this.txtPositiveAction = txtPositiveAction;
  }

  @NonNull
  public static SetPriceVariationsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id tracks the lookup in progress, so the exception after the labeled block names the view
      // that was absent.
      id = R.id.et_price_variations;
      GarvenexEditText priceVariationsInput = rootView.findViewById(R.id.et_price_variations);
      if (priceVariationsInput != null) {
        // The root is cast right after the edit field is found, so a root of another type throws
        // ClassCastException before the title lookup.
        ConstraintLayout dialogContainer = (ConstraintLayout) rootView;
        // The title id comes from a library's R class rather than the app's own, so the layout
        // must use that exact id.
        id = com.facebook.R.id.title;
        TextView title = rootView.findViewById(com.facebook.R.id.title);
        if (title != null) {
          id = R.id.txt_negative_action;
          TextView txtNegativeAction = rootView.findViewById(R.id.txt_negative_action);
          if (txtNegativeAction != null) {
            id = R.id.txt_positive_action;
            TextView txtPositiveAction = rootView.findViewById(R.id.txt_positive_action);
            if (txtPositiveAction != null) {
              return new SetPriceVariationsBinding((ConstraintLayout) rootView, priceVariationsInput,
                  dialogContainer, title, txtNegativeAction, txtPositiveAction);
            }
          }
        }
      }
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SetPriceVariationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetPriceVariationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_set_price_variations, parent, false);
    // attachToParent true requires a non-null parent, since the root is added with addView after
    // inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
