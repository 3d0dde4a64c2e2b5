package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Supplies a row holder's NearbyItemViewBinding on demand. invoke binds the holder's itemView, and
 * BpLocationViewHolder wraps it in LazyKt.lazy, so the binding is made once, on the first
 * getBinding call.
 */
public final class RowBindingProvider extends Lambda implements Function0 {
    public final RecyclerView.ViewHolder holder;

    public RowBindingProvider(RecyclerView.ViewHolder viewHolder) {
        super(0);
        this.holder = viewHolder;
    }

    @Override
    public final ViewBinding invoke() {
        View view = this.holder.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        return NearbyItemViewBinding.bind(view);
    }
}
