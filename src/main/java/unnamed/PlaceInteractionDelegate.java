/*
 * Creates and binds the nearby list's filter row. Only type 7760 matches this delegate, and each
 * holder gets the interaction listener when it is created.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;
import com.garvenex.v2.ui.viewholders.NearbyFilterViewHolder;

import java.util.List;

/**
 * The nearby list's filter row: the footer item (type 7760) that NearbyPresenter.insertFooter puts
 * after the headers, carrying the filter state; NearbyFilterViewHolder binds it.
 */
public class PlaceInteractionDelegate implements AdapterDelegate<List<? extends Product>> {
    public final PlacesAdapter2.PlaceInteractionListener listener;

    public PlaceInteractionDelegate(PlacesAdapter2.PlaceInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nearby_filter, parent, false);
        // The listener is given to the holder once, at creation, not on each bind.
        return new NearbyFilterViewHolder(view, listener);
    }

    @Override
    public boolean matches(List<? extends Product> items, int position) {
        // Any other type returns false, leaving that position to another delegate.
        return items.get(position).getType() == 7760;
    }

    /**
     * The cast holds only for holders this delegate created.
     */
    @Override
    public void bindViewHolder(List<? extends Product> items, int position, RecyclerView.ViewHolder holder) {
        ((NearbyFilterViewHolder) holder).bindFilter(items.get(position));
    }
}
