package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Adapter delegate for the wall's products-at-place carousel row (type TYPE). Its holder,
 * ProductAtPlaceViewHolder, shows the item's documents (the products) and reports scrolls and
 * taps to the wall's ProfileListener.
 */
public final class ProfileDelegate implements AdapterDelegate<List<OrderItem>> {

    /**
     * Item type of the products carousel row. No file names it: a free code beside the wall's
     * other carousel rows (92399 promotions, 92400 jobs).
     */
    public static final int TYPE = 92403;

    public final WallAdapter.ProfileListener listener;

    public ProfileDelegate(WallAdapter.ProfileListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        return new ProductAtPlaceViewHolder(parent, listener);
    }

    @Override
    public boolean matches(List<OrderItem> items, int position) {
        return items.get(position).getType() == TYPE;
    }

    @Override
    public void bindViewHolder(List<OrderItem> items, int position, RecyclerView.ViewHolder holder) {
        ((ProductAtPlaceViewHolder) holder).bind(items.get(position));
    }
}
