/*
 * Shows one analytics stat row in a RecyclerView. The constructor inflates the row layout into the
 * parent without attaching it. The binding is then created lazily from that view. bind copies a
 * StatItem's title, value text, value colour and background into the views and sends taps on the
 * action view to the listener.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;

import kotlin.Lazy;
import kotlin.LazyKt;

final public class AnalyticsDataViewHolder extends RecyclerView.ViewHolder
{
    /**
     * Built from itemView on the first getBinding call and reused on every later bind, so a
     * recycled holder does not look up its views again.
     */
    public final Lazy binding = LazyKt.lazy(() -> AnalyticsItemBinding.bind(itemView));

    public AnalyticsDataViewHolder(@NonNull ViewGroup parent)
    {
        super(ViewExtensionsKt.inflate(parent, R.layout.recycler_item_bp_analytics_data, false));
    }

    @NonNull
    public AnalyticsItemBinding getBinding() {
        return (AnalyticsItemBinding) binding.getValue();
    }

    public void bind(@NonNull StatItem item, @NonNull BpAnalyticsAdapter.Listener listener)
    {
        getBinding().title.setText(item.getTitle());
        getBinding().value.setText(item.getValue());
        getBinding().value.setTextColor(ContextCompat.getColor(getBinding().value.getContext(), item.getColorRes()));
        getBinding().background.setBackground(AppCompatResources.getDrawable(getBinding().background.getContext(), item.getBackgroundRes()));

        // Replaces the click listener from any earlier bind, so a recycled holder reports only the
        // item it currently shows.
        getBinding().action.setOnClickListener(v -> listener.onStatSelected(item));
    }

}
