package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;

final public class AnalyticsDataViewHolder extends RecyclerView.ViewHolder
{
    /**
     * The lambda reads itemView, so it must not run before super() has supplied the view.
     */
    public final wkd binding = xkd.b(() -> AnalyticsItemBinding.bind(itemView));

    public AnalyticsDataViewHolder(@NonNull ViewGroup parent)
    {
        super(ViewGroupExtensions.inflate$default(parent, R.layout.recycler_item_bp_analytics_data, false, 2, null));
    }

    @NonNull
    public AnalyticsItemBinding getBinding() {
        return (AnalyticsItemBinding) binding.getValue();
    }

    public void bind(@NonNull StatItem item, @NonNull BpAnalyticsAdapter.OnItemClickListener listener)
    {
        getBinding().title.setText(item.getTitle());
        getBinding().value.setText(item.getValue());
        getBinding().value.setTextColor(xh0.getColor(getBinding().value.getContext(), item.getColorRes()));
        getBinding().background.setBackground(q1.b(getBinding().background.getContext(), item.getBackgroundRes()));

        // The listener is replaced on every bind, so a recycled holder reports only the item it
        // currently shows.
        getBinding().action.setOnClickListener(v -> listener.onItemClick(item));
    }

}
