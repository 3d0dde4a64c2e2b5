/*
 * Recycler view holder that shows one name line for a category, option or modifier and reports
 * taps on ivItemDelete to a caller-supplied callback with the item and its layout position. The
 * binding is built lazily by ItemBindingInitializer on the first getBinding call.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

import android.view.View;
import android.view.ViewGroup;

import com.garvenex.android.R;

public final class CommonItemViewHolder<T> extends BaseViewHolder<T> {
    public final Lazy binding = LazyKt.lazy(new ItemBindingInitializer(this));

    public final Function2<T, Integer, Unit> onItemClick;

    public CommonItemViewHolder(ViewGroup parent, Function2<? super T, ? super Integer, Unit> onItemClick) {
        super(ViewExtensionsKt.inflate(parent, R.layout.recycler_common_item, false));
        this.onItemClick = (Function2<T, Integer, Unit>) onItemClick;
    }

    @Override
    public void bind(T item) {
        // Items of any other type leave the text as the recycled row last showed it, but they
        // still get the click listener.
        if (item instanceof CategoryDTO) {
            getBinding().txtItemName.setText(((CategoryDTO) item).getName());
        } else if (item instanceof Option) {
            final Option option = (Option) item;
            // Sub-option names are joined with ", " with no prefix or postfix and a limit of -1,
            // so nothing is truncated; sub-options Small and Large give "Small, Large", which
            // fills the second slot of common_item_format.
            final String subOptions = CollectionsKt.joinToString(option.getSubOptions(), ", ",
                    "", "", -1,
                    "...", OptionNameSelector.INSTANCE);
            getBinding().txtItemName.setText(ResourceUtils.getString(R.string.common_item_format,
                    option.getName(),
                    subOptions));
        } else if (item instanceof ModifierDTO) {
            final ModifierDTO modifier = (ModifierDTO) item;
            final String subModifiers = CollectionsKt.joinToString(modifier.getSubModifiers(), ", ",
                    "", "", -1,
                    "...", ModifierNameSelector.INSTANCE);
            getBinding().txtItemName.setText(ResourceUtils.getString(R.string.common_item_format,
                    modifier.getName(),
                    subModifiers));
        }

        // The listener is replaced on every bind, so a recycled holder reports the item it
        // currently shows.
        getBinding().ivItemDelete.setOnClickListener(view -> onItemClicked(CommonItemViewHolder.this, item, view));
    }

    public static <T> void onItemClicked(CommonItemViewHolder<T> holder, T item, View view) {
        // The layout position is read at click time, not at bind time, so it follows later layout
        // changes.
        holder.onItemClick.invoke(item, holder.getLayoutPosition());
    }

    public final ItemViewBinding getBinding() {
        return (ItemViewBinding) binding.getValue();
    }
}
