/*
 * Gives typed access to the views of a location-permission layout, looked up under a given root
 * view. bind finds each required child by id and uses the root itself as the main
 * ConstraintLayout. It builds the binding only if all four lookups succeed; otherwise it throws
 * with the resource name of the first id not found.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvenex.android.R;

public final class LocationPermissionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnSettings;

  @NonNull
  public final ConstraintLayout consMain;

  @NonNull
  public final TextView txtVwCantAccessLocation;

  @NonNull
  public final TextView txtVwTitle;

  @NonNull
  public final CardView vwCardLoc;

  public LocationPermissionBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSettings,
      @NonNull ConstraintLayout consMain, @NonNull TextView txtVwCantAccessLocation,
      @NonNull TextView txtVwTitle, @NonNull CardView vwCardLoc) {
    this.rootView = rootView;
    this.btnSettings = btnSettings;
    this.consMain = consMain;
    this.txtVwCantAccessLocation = txtVwCantAccessLocation;
    this.txtVwTitle = txtVwTitle;
    this.vwCardLoc = vwCardLoc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationPermissionBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the most recent lookup, so a break out of this labeled block
    // reports the view that was missing.
    missingId: {
      id = R.id.btn_settings;
      Button btnSettings = rootView.findViewById(id);
      if (btnSettings == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout fails
      // here with a ClassCastException.
      ConstraintLayout consMain = (ConstraintLayout) rootView;

      id = R.id.txt_vw_cant_access_location_content;
      TextView txtVwCantAccessLocation = rootView.findViewById(id);
      if (txtVwCantAccessLocation == null) {
        break missingId;
      }

      id = R.id.txt_vw_cant_access_location_title;
      TextView txtVwTitle = rootView.findViewById(id);
      if (txtVwTitle == null) {
        break missingId;
      }

      id = R.id.vw_card_location_not_granted;
      CardView vwCardLoc = rootView.findViewById(id);
      if (vwCardLoc == null) {
        break missingId;
      }

      // rootView and consMain refer to the same object.
      return new LocationPermissionBinding((ConstraintLayout) rootView, btnSettings, consMain,
          txtVwCantAccessLocation, txtVwTitle, vwCardLoc);
    }
    // This is reached only through a break; getResourceName turns the int id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
