/*
 * Binds the sub-places screen's views and keeps them in non-null fields. The root stays a plain
 * View, so any root type in the layout works. bind checks the six child ids in order, starting
 * with the filter widget, and throws a NullPointerException naming the first one that is absent.
 * Both inflate overloads end in bind; the one-argument form uses no parent and does not attach.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.garvenex.android.R;
import com.garvenex.v2.widget.NearbyFilterWidget;

/**
 * Holds the views of the sub-places list (layout fragment_sub_places): the filter row, the filter
 * and add-place buttons, the pull-to-refresh list and its empty label.
 */
public final class FragmentSubPlacesBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final NearbyFilterWidget filterView;

    @NonNull
    public final ImageView filterButton;

    @NonNull
    public final View addPlaceButton;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView txtNoResultSubPlaces;

    /**
     * Private, so every instance comes from bind, which means all six views were found.
     */
    private FragmentSubPlacesBinding(View rootView, NearbyFilterWidget filterView, ImageView filterButton,
            View addPlaceButton, SwipeRefreshLayout swipeRefresh, RecyclerView recyclerView,
            TextView txtNoResultSubPlaces) {
        this.rootView = rootView;
        this.filterView = filterView;
        this.filterButton = filterButton;
        this.addPlaceButton = addPlaceButton;
        this.swipeRefresh = swipeRefresh;
        this.recyclerView = recyclerView;
        this.txtNoResultSubPlaces = txtNoResultSubPlaces;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSubPlacesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSubPlacesBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with false still gives the root its layout params from the parent,
        // but only the explicit addView below attaches the root.
        View root = inflater.inflate(R.layout.fragment_sub_places, parent, false);
        if (attachToParent) {
            // Reached only when asked; a null parent here throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSubPlacesBinding bind(@NonNull View rootView) {
        // Tracks the id under lookup, so after a break it is the id of the view that was not
        // found.
        int id;
        // A break leaves the block past the return and falls through to the error at the end; the
        // return is the only other exit.
        missingId: {
            id = R.id.widget_nearby_filter;
            NearbyFilterWidget filterView = rootView.findViewById(id);
            if (filterView == null) {
                break missingId;
            }
            id = R.id.btn_sub_places_filter;
            ImageView filterButton = rootView.findViewById(id);
            if (filterButton == null) {
                break missingId;
            }
            id = R.id.btn_sub_places_add_place;
            // Typed as View rather than a button class, so a view of any type with this id
            // satisfies the lookup.
            View addPlaceButton = rootView.findViewById(id);
            if (addPlaceButton == null) {
                break missingId;
            }
            id = R.id.swipe_refresh_sub_places;
            SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
            if (swipeRefresh == null) {
                break missingId;
            }
            id = R.id.rec_vw_sub_places;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.txt_no_result_sub_places;
            TextView txtNoResultSubPlaces = rootView.findViewById(id);
            if (txtNoResultSubPlaces == null) {
                break missingId;
            }
            // The root is passed without a cast, so no root type can make this line throw.
            return new FragmentSubPlacesBinding(rootView, filterView, filterButton, addPlaceButton,
                    swipeRefresh, recyclerView, txtNoResultSubPlaces);
        }
        // getResourceName turns the numeric id into its package:type/entry name; for example, when
        // the list is missing the message ends with id/rec_vw_sub_places.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
