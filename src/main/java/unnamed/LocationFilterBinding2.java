/*
 * Binds a ConstraintLayout root to its one required TextView, failing at once with the view's
 * resource name if that child is missing.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garvenex.android.R;

/**
 * View binding for the guest location filter layout.
 */
public final class LocationFilterBinding2 implements ViewBinding {

  public final ConstraintLayout rootView;

  public final TextView guestLocationFilter;

  public LocationFilterBinding2(
      ConstraintLayout rootView,
      TextView guestLocationFilter
  ) {
    this.rootView = rootView;
    this.guestLocationFilter = guestLocationFilter;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LocationFilterBinding2 bind(View view) {
      TextView guestLocationFilter = view.findViewById(R.id.txt_qp_guest_location_filter);
      if (guestLocationFilter == null) {
          // Looking up the resource name makes the exception name the missing view instead of a
          // bare number.
          String missingId = view.getResources().getResourceName(R.id.txt_qp_guest_location_filter);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    // The root view is cast to ConstraintLayout, so passing any other view type throws
    // ClassCastException.
    return new LocationFilterBinding2((ConstraintLayout) view, guestLocationFilter);
  }

}
