package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Adapter delegate for the wall's lines-at-place carousel row (type TYPE). Its holder,
 * LinesAtPlaceCarouselViewHolder, shows the item's first two discounts and reports scrolls, taps
 * and "all deals" to the wall's AdListener.
 */
public final class AdDelegate implements AdapterDelegate<List<OrderItem>> {

    /**
     * Item type of the lines-at-place carousel row. No file names it: a free code beside the
     * wall's other carousel rows (92399 promotions, 92400 jobs).
     */
    public static final int TYPE = 92402;

    public final WallAdapter.AdListener listener;

    public AdDelegate(WallAdapter.AdListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        return new LinesAtPlaceCarouselViewHolder(parent, listener);
    }

    @Override
    public boolean matches(List<OrderItem> items, int position) {
        return items.get(position).getType() == TYPE;
    }

    @Override
    public void bindViewHolder(List<OrderItem> items, int position, RecyclerView.ViewHolder holder) {
        ((LinesAtPlaceCarouselViewHolder) holder).bind(items.get(position));
    }
}
