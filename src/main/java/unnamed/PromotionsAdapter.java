/*
 * Feeds a list of promotion items to a RecyclerView. Each PromoViewHolder is built with the shared
 * listener, which reports when an item is selected or deleted. The list reference is final, so it
 * can change only in place; notifyRangeInserted passes such insertions on to RecyclerView.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class PromotionsAdapter extends RecyclerView.Adapter<PromoViewHolder> {
    public final List<PromoItem> items;
    public final ItemListener listener;

    public interface ItemListener {
        void onItemSelected(PromoItem item);

        void onItemDeleted(PromoItem item);
    }

    public PromotionsAdapter(List<PromoItem> items, ItemListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(PromoViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public PromoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PromoViewHolder(parent, this.listener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Pass the start index and the number of rows added; for example, after appending three items
     * to a five-item list, call it with (5, 3).
     */
    public final void notifyRangeInserted(int position, int count) {
        notifyItemRangeInserted(position, count);
    }
}
