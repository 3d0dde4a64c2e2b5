/*
 * View binding that wraps a constraint layout root and its location filter text view.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.garvenex.android.R;

public final class LocationFilterBinding3 implements androidx.viewbinding.ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public final TextView locationFilter;

    public LocationFilterBinding3(androidx.constraintlayout.widget.ConstraintLayout rootView,
                                  TextView locationFilter) {
        this.rootView = rootView;
        this.locationFilter = locationFilter;
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    public static LocationFilterBinding3 bind(View rootView) {
        int id;
        // The labeled block lets a missing view skip the return and fall through to the error
        // below.
        missingId:
        {
            id = R.id.location_filter;
            TextView locationFilter = (TextView) rootView.findViewById(id);
            if (locationFilter == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so a root of another type throws
            // ClassCastException.
            return new LocationFilterBinding3((androidx.constraintlayout.widget.ConstraintLayout) rootView, locationFilter);
        }
        // Looks up the resource name for the failing id so the exception message names the missing
        // view.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
