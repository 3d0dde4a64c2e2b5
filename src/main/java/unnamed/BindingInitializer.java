/*
 * Kotlin lambda with no arguments that creates a view binding by binding a view holder's item
 * view. SubOptionViewHolder hands it to its lazy binding delegate, so the binding is built on
 * first request.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class BindingInitializer extends Lambda implements Function0 {

    public final RecyclerView.ViewHolder viewHolder;

    public BindingInitializer(RecyclerView.ViewHolder viewHolder) {
        super(0);
        this.viewHolder = viewHolder;
    }


    @Override
    public final ViewBinding invoke() {
        View itemView = viewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        return SubOptionBinding.bind(itemView);
    }
}
