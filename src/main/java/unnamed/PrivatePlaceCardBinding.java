/*
 * Holds typed references to the private-place card's views: the add button, the see-benefit text
 * and two labels. There is only a bind method, so the CardView must already be inflated elsewhere.
 * bind looks up each child by id in a fixed order and builds the binding, or throws a
 * NullPointerException naming the first id it does not find.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.garvenex.android.R;

public final class PrivatePlaceCardBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageButton btnAddPrivatePlace;

  @NonNull
  public final TextView btnSeeBenefit;

  @NonNull
  public final TextView lblCreatePrivatePlace;

  @NonNull
  public final TextView lblMakeItAccess;

  @NonNull
  public final CardView cardView;

  public PrivatePlaceCardBinding(@NonNull CardView rootView,
      @NonNull ImageButton btnAddPrivatePlace, @NonNull TextView btnSeeBenefit,
      @NonNull TextView lblCreatePrivatePlace, @NonNull TextView lblMakeItAccess,
      @NonNull CardView cardView) {
    this.rootView = rootView;
    this.btnAddPrivatePlace = btnAddPrivatePlace;
    this.btnSeeBenefit = btnSeeBenefit;
    this.lblCreatePrivatePlace = lblCreatePrivatePlace;
    this.lblMakeItAccess = lblMakeItAccess;
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivatePlaceCardBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a view is missing the labeled break leaves that id for
    // the message, and views after it are not looked up.
    missingId: {
      id = R.id.btn_add_private_place;
      ImageButton btnAddPrivatePlace = (ImageButton) rootView.findViewById(id);
      if (btnAddPrivatePlace == null) {
        break missingId;
      }

      id = R.id.btn_see_benefit;
      TextView btnSeeBenefit = (TextView) rootView.findViewById(id);
      if (btnSeeBenefit == null) {
        break missingId;
      }

      id = R.id.lbl_create_private_place;
      TextView lblCreatePrivatePlace = (TextView) rootView.findViewById(id);
      if (lblCreatePrivatePlace == null) {
        break missingId;
      }

      id = R.id.lbl_make_it_access;
      TextView lblMakeItAccess = (TextView) rootView.findViewById(id);
      if (lblMakeItAccess == null) {
        break missingId;
      }

      // cardView is not searched for: it is the root itself, and the cast throws
      // ClassCastException if the root is not a CardView.
      CardView cardView = (CardView) rootView;

      return new PrivatePlaceCardBinding((CardView) rootView, btnAddPrivatePlace, btnSeeBenefit,
          lblCreatePrivatePlace, lblMakeItAccess, cardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
