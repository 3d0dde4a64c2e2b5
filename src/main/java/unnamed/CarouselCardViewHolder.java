package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;

/**
 * One stat card of the business analytics carousel: the value over its title; a tap hands the stat
 * to the listener (the analytics screen then charts it).
 */
public final class CarouselCardViewHolder extends RecyclerView.ViewHolder {

    /** Hears which stat card was tapped. */
    public interface Listener {
        void onStatSelected(StatItem item);
    }

    private final TextView value;
    private final TextView title;
    private StatItem item;

    public CarouselCardViewHolder(ViewGroup parent, Listener listener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_bp_analytics_card, parent, false));
        value = itemView.findViewById(R.id.txt_vw_bp_analytics_card_value);
        title = itemView.findViewById(R.id.txt_vw_bp_analytics_card_title);
        itemView.setOnClickListener(v -> {
            if (item != null) {
                listener.onStatSelected(item);
            }
        });
    }

    public void bind(StatItem item) {
        this.item = item;
        value.setText(item.getValue());
        title.setText(item.getTitle());
    }
}
