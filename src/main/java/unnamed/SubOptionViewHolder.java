/*
 * Recycler view holder for the add-option row. It inflates the add-option layout, creates its view
 * binding lazily through BindingInitializer, and on each bind sets a click listener that calls the
 * listener's onAddItem.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.view.ViewGroup;

import com.garvenex.android.R;

public final class SubOptionViewHolder<T> extends BaseViewHolder<T> {

    public final OptionAdapter.Listener<T> listener;

    public final LazyValue binding$delegate;

    public SubOptionViewHolder(ViewGroup parent, OptionAdapter.Listener<T> itemSubOptionListener) {
        super(ViewExtensionsKt.inflate(parent, R.layout.layout_add_option, false));
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(itemSubOptionListener, "itemSubOptionListener");

        this.listener = itemSubOptionListener;

        // The binding is created the first time getBinding is called, from the item view inflated
        // in the super call.
        this.binding$delegate = LazyKt2.lazy(LazyMode.NONE, new BindingInitializer(this));
    }

    public static final void onOptionClicked(SubOptionViewHolder this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
         
        this$0.listener.onAddItem();
    }

    @Override
    public void bind(T data) {
         
        // Each bind replaces the previous click listener, so a recycled holder never stacks
        // listeners.
        getBinding().optionView.setOnClickListener((view) -> onOptionClicked(this, view));
    }

    public final SubOptionBinding getBinding() {
        return (SubOptionBinding) binding$delegate.getValue();
    }
}
