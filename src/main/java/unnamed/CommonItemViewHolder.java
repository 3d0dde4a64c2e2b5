package unnamed;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import android.view.View;
import android.view.ViewGroup;

import com.garvenex.android.R;

public final class CommonItemViewHolder<T> extends BaseListItemHolder<T> {
    /**
     * Built on the first getBinding call from this holder's itemView, then reused.
     */
    public final Lazy binding = LazyKt.lazy(new ItemBindingInitializer(this));

    public final Function2<T, Integer, Unit> onItemClick;

    public CommonItemViewHolder(ViewGroup parent, Function2<? super T, ? super Integer, Unit> onItemClick) {
        super(ViewUtils.inflate$default(parent, R.layout.recycler_common_item, false, 2, null));
        // Unchecked cast; the callback is only ever invoked with the T passed to bind.
        this.onItemClick = (Function2<T, Integer, Unit>) onItemClick;
    }

    @Override
    public void bind(T item) {
        // Categories show their name. Options and modifiers show their name plus their
        // sub-entries' names joined with ", " through common_item_format. Any other type leaves
        // the old text in place on a recycled holder.
        if (item instanceof Category) {
            getBinding().txtItemName.setText(((Category) item).getName());
        } else if (item instanceof ItemOption) {
            final ItemOption option = (ItemOption) item;
            final String subOptions = CollectionsKt.joinToString$default(option.getSubOptions(), ", ",
                    null, null, 0,
                    null, OptionNameSelector.INSTANCE, 30, null);
            getBinding().txtItemName.setText(ResourceUtils.getString(R.string.common_item_format,
                    option.getName(),
                    subOptions));
        } else if (item instanceof ItemModifier) {
            final ItemModifier modifier = (ItemModifier) item;
            final String subModifiers = CollectionsKt.joinToString$default(modifier.getSubModifiers(), ", ",
                    null, null, 0,
                    null, ModifierNameSelector.INSTANCE, 30, null);
            getBinding().txtItemName.setText(ResourceUtils.getString(R.string.common_item_format,
                    modifier.getName(),
                    subModifiers));
        }

        // The position is read when the click happens, not when the item was bound.
        getBinding().ivItemDelete.setOnClickListener(view -> onItemClicked(CommonItemViewHolder.this, item, view));
    }

    public static <T> void onItemClicked(CommonItemViewHolder<T> holder, T item, View view) {
        holder.onItemClick.invoke(item, holder.getLayoutPosition());
    }

    public final ItemViewBinding getBinding() {
        return (ItemViewBinding) binding.getValue();
    }
}
