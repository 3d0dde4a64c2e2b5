package unnamed;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.view.ViewGroup;

import com.garvenex.android.R;

/**
 * The binding is created lazily from itemView on first use. bind ignores its data and reattaches
 * the click listener each time.
 */
public final class SubOptionViewHolder<T> extends BaseViewHolder<T> {

    public final OptionAdapter.OptionListener<T> listener;

    public final LazyValue binding$delegate;

    public SubOptionViewHolder(ViewGroup parent, OptionAdapter.OptionListener<T> itemSubOptionListener) {
        super(ViewExtensionsKt.inflate$default(parent, R.layout.layout_add_option, false, 2, null));
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(itemSubOptionListener, "itemSubOptionListener");

        this.listener = itemSubOptionListener;

        this.binding$delegate = LazyKt.lazyNoMode(new BindingInitializer(this));
    }

    /**
     * The click reaches the listener without the bound item or the view.
     */
    public static final void onOptionClicked(SubOptionViewHolder this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
         
        this$0.listener.onSubOptionClicked();
    }

    @Override
    public void bind(T data) {
         
        getBinding().optionView.setOnClickListener((view) -> onOptionClicked(this, view));
    }

    public final SubOptionBinding getBinding() {
        return (SubOptionBinding) binding$delegate.getValue();
    }
}
