/*
 * Holds the two child views of a carousel tile, a RecyclerView and a TextView button, next to the
 * root they were found in. bind finds both views by id and builds the holder, and getRoot hands
 * the root back to whoever shows the tile.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garvenex.android.R;

/**
 * Holds the views of a carousel tile (layout sub_places_carousel_view_holder): its horizontal list
 * and its "see all" button, looked up once by bind.
 */
public final class TileGarvenexViewholderBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView button;

    /**
     * Takes views that have already been looked up and does no checks of its own, so bind is where
     * a missing view gets caught.
     */
    public TileGarvenexViewholderBinding(@NonNull View rootView, @NonNull RecyclerView recyclerView,
            @NonNull TextView button) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.button = button;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TileGarvenexViewholderBinding bind(@NonNull View rootView) {
        // The id variable always holds the id being looked up, so the exception below names
        // whichever view was missing first. For example, if the list is found but the button is
        // not, the message names btn_sub_places_see_all.
        int id = R.id.rec_vw_sub_places;
        RecyclerView recyclerView = rootView.findViewById(id);
        if (recyclerView != null) {
            id = R.id.btn_sub_places_see_all;
            TextView button = rootView.findViewById(id);
            if (button != null) {
                return new TileGarvenexViewholderBinding(rootView, recyclerView, button);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
