/*
 * Zero-argument Kotlin lambda that builds a PeopleCheckInBinding over a view holder's itemView;
 * PeopleCheckInViewHolder wraps it in LazyKt.lazy, so the binding is made once, on first use.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewBinder extends Lambda implements Function0 {
    public final RecyclerView.ViewHolder viewHolder;

    public ItemViewBinder(RecyclerView.ViewHolder viewHolder) {
        // super(0) records this function's arity of zero for Kotlin's Lambda base class.
        super(0);
        this.viewHolder = viewHolder;
    }

    @Override
    public final ViewBinding invoke() {
        View itemView = this.viewHolder.itemView;
        // Fails with a message naming itemView if the holder's view is null, before any binding is
        // attempted.
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        return PeopleCheckInBinding.bind(itemView);
    }
}
