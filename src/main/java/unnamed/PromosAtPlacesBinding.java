/*
 * Wraps the promotions carousel container together with its required carousel list, which is found
 * by ID under the given root. bind throws rather than return a binding whose list is missing.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import com.garvenex.android.R;
import com.garvenex.v2.widget.GarveNexCarouselRecyclerView;

/**
 * View binding for home_rec_promotions_at_places_container: the promotions carousel.
 */
public final class PromosAtPlacesBinding implements ViewBinding {
    public final View rootView;
    public final GarveNexCarouselRecyclerView recVwPromosAtPlaces;

    public PromosAtPlacesBinding(View rootView, GarveNexCarouselRecyclerView recVwPromosAtPlaces) {
        this.rootView = rootView;
        this.recVwPromosAtPlaces = recVwPromosAtPlaces;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static PromosAtPlacesBinding bind(View rootView) {
        int id = R.id.rec_vw_promos_at_places;
        GarveNexCarouselRecyclerView recVwPromosAtPlaces = rootView.findViewById(id);
        if (recVwPromosAtPlaces != null) {
            return new PromosAtPlacesBinding(rootView, recVwPromosAtPlaces);
        }
        // Reached only when the carousel is absent. getResourceName turns the ID into its name for
        // the message, and it throws in turn if the ID is not a resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
