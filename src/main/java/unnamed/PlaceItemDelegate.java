package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;
import com.garvenex.v2.ui.viewholders.NearbyFlatViewHolder2;

import java.util.List;

/**
 * The nearby list's place rows (type 100, as NearbyPresenter builds them) and the loading row
 * (a flagged item, which the holder shows as a shimmer), each bound by NearbyFlatViewHolder2.
 */
public class PlaceItemDelegate implements AdapterDelegate<List<? extends Product>> {
    public final PlacesAdapter2.ItemActionListener listener;

    public PlaceItemDelegate(PlacesAdapter2.ItemActionListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nearby_place_flat, parent, false);
        return new NearbyFlatViewHolder2(view, listener);
    }

    @Override
    public boolean matches(List<? extends Product> items, int position) {
        Product item = items.get(position);
        return item.getType() == 100 || item.isFlagged();
    }

    @Override
    public void bindViewHolder(List<? extends Product> items, int position, RecyclerView.ViewHolder holder) {
        ((NearbyFlatViewHolder2) holder).bind(items.get(position));
    }
}
