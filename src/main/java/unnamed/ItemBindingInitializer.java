package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;

/**
 * Builds the item binding from the holder's itemView (ItemViewBinding, or PromosAtPlacesBinding for
 * the promotions carousel); through LazyKt.lazy it runs at most once per holder.
 */
public final class ItemBindingInitializer extends Lambda implements Function0 {
    public final RecyclerView.ViewHolder viewHolder;

    @Override
    public final ViewBinding invoke() {
        View itemView = this.viewHolder.itemView;
        // The promotions carousel holder shares this initializer and gets its own binding.
        if (itemView.findViewById(R.id.rec_vw_promos_at_places) != null) {
            return PromosAtPlacesBinding.bind(itemView);
        }
        return ItemViewBinding.bind(itemView);
    }

    public ItemBindingInitializer(RecyclerView.ViewHolder viewHolder) {
        super(0);
        this.viewHolder = viewHolder;
    }
}
