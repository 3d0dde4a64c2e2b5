package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Adapter delegate for the wall's sub-places carousel row (type TYPE). Its holder,
 * SubPlacesViewHolder, shows the item's entries and reports scrolls, taps and the "see all" action
 * to the wall's CommentListener.
 */
public final class CommentDelegate implements AdapterDelegate<List<OrderItem>> {

    /**
     * Item type of the sub-places carousel row. No file names it: the next free code beside the
     * wall's other carousel rows (92399 promotions, 92400 jobs).
     */
    public static final int TYPE = 92401;

    public final WallAdapter.CommentListener listener;

    public CommentDelegate(WallAdapter.CommentListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        return new SubPlacesViewHolder(parent, listener);
    }

    @Override
    public boolean matches(List<OrderItem> items, int position) {
        return items.get(position).getType() == TYPE;
    }

    @Override
    public void bindViewHolder(List<OrderItem> items, int position, RecyclerView.ViewHolder holder) {
        ((SubPlacesViewHolder) holder).bind(items.get(position));
    }
}
