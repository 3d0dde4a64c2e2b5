/*
 * Inflates a layout resource and looks up two required child views by id: a linear container and a
 * toolbar. It keeps references to them and to the root. Both inflate overloads end in bind, which
 * throws rather than returning a partly filled binding when either view is absent.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvenex.android.R;

public final class ActivityNearByPlacesBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final Toolbar toolbar;

    public final LinearLayout nearByPlacesContainer;

    public ActivityNearByPlacesBinding(
            ConstraintLayout rootView,
            LinearLayout nearByPlacesContainer,
            Toolbar toolbar
    ) {
        this.rootView = rootView;
        this.nearByPlacesContainer = nearByPlacesContainer;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityNearByPlacesBinding inflate(
            LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityNearByPlacesBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and added with addView afterwards, so parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_near_by_places_for_check_in, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityNearByPlacesBinding bind(View rootView) {
        int id;
        // The labeled block is left by break only when a lookup fails, and id still holds the id
        // being searched for; if the container is found but the toolbar is not, the error names
        // the toolbar's id.
        missingId:
        {
            id = R.id.ll_near_by_places_container;
            LinearLayout nearByPlacesContainer = rootView.findViewById(id);
            if (nearByPlacesContainer != null) {
                id = R.id.vw_toolbar_near_by;
                Toolbar toolbarNearBy = rootView.findViewById(id);
                if (toolbarNearBy != null) {
                    // The root view must be a ConstraintLayout, or this cast throws
                    // ClassCastException.
                    return new ActivityNearByPlacesBinding((ConstraintLayout) rootView, nearByPlacesContainer, toolbarNearBy);
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
