package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Zero-argument function that binds the holder's itemView to a ProductItemBinding when invoked.
 * ProductViewHolder hands it to Kotlin's lazy, so the binding is built once, on the first
 * getBinding call, after the view has been inflated.
 */
public final class ProductBindingInitializer extends Lambda implements Function0 {
    public final RecyclerView.ViewHolder holder;

	public ProductBindingInitializer(RecyclerView.ViewHolder viewHolder) {
		super(0);
		holder = viewHolder;
	}

	@Override
	public final ViewBinding invoke() {
		final View itemView = holder.itemView;
		Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
		return ProductItemBinding.bind(itemView);
	}
}
