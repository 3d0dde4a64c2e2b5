/*
 * Shows StatItem cards in a RecyclerView: each holder is created with the single listener given at
 * construction and bound to the item at its position.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The stat cards of one analytics chart, side by side (BpAnalyticsCarouselViewHolder); setItems
 * replaces them.
 */
public final class StatCarouselAdapter extends RecyclerView.Adapter<CarouselCardViewHolder> {

    private final CarouselCardViewHolder.Listener listener;
    private List<StatItem> items = new ArrayList<>();

    public StatCarouselAdapter(CarouselCardViewHolder.Listener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the given list itself rather than a copy and rebinds every card, as
     * notifyDataSetChanged reports no finer change.
     */
    public void setItems(List<StatItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public CarouselCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CarouselCardViewHolder(parent, listener);
    }

    @Override
    public void onBindViewHolder(CarouselCardViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
