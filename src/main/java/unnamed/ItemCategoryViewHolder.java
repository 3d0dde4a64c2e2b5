/*
 * Binds one item category row: the header text, a check icon shown only while the category's
 * checked flag is true, and a menu button that opens an edit/remove popup. Tapping the row flips
 * the flag on the ItemCategoryVM object itself and shows or hides the icon at once, so
 * ItemCategoriesAdapter.getSelected, which reads those same objects, sees the tick without a
 * rebind. Menu choices go to the adapter's Listener, and the view binding is made lazily from
 * itemView on first use.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import androidx.appcompat.widget.PopupMenu;
import kotlin.jvm.internal.Intrinsics;

import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.garvenex.android.R;

/**
 * Row of ItemCategoriesAdapter showing a header, a check icon toggled by tapping, and an edit/remove popup menu.
 */
public final class ItemCategoryViewHolder extends BaseViewHolder<ItemCategoryVM> {
    public final ItemCategoriesAdapter.Listener itemCategoryListener;

    public final Lazy<RecyclerItemSelectableCommonBinding> binding;

    /**
     * Returns true for any menu item, so the popup counts the click as handled; ids other than
     * edit and remove do nothing.
     */
    public static final boolean onMenuItemClick(ItemCategoryViewHolder this$0, ItemCategoryVM item, MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        int itemId = menuItem.getItemId();
        if (itemId == R.id.action_edit) {
            this$0.itemCategoryListener.onEditCategory(item);
        } else if (itemId == R.id.action_remove) {
            this$0.itemCategoryListener.onDeleteCategory(item);
        }
        return true;
    }

    public static final void toggleChecked(ItemCategoryVM item, ItemCategoryViewHolder this$0, View view) {
        Intrinsics.checkNotNullParameter(item, "$item");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A null flag counts as unchecked, so the first tap on a null flag sets it to true.
        item.setChecked(!Intrinsics.areEqual((Object) item.getChecked(), (Object) true));
        View imageView = this$0.getBinding().ivCheckIcon;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivCheckIcon");
        // 0 is View.VISIBLE and 8 is View.GONE; the icon follows the flag that was just written.
        imageView.setVisibility(Intrinsics.areEqual((Object) item.getChecked(), (Object) true) ? 0 : 8);
    }

    public final RecyclerItemSelectableCommonBinding getBinding() {
        return this.binding.getValue();
    }

    public ItemCategoryViewHolder(ViewGroup parent, ItemCategoriesAdapter.Listener itemCategoryListener) {
        super(createItemView(parent, itemCategoryListener));
        this.itemCategoryListener = itemCategoryListener;
        // The binding needs itemView, which the super constructor has set by the time invoke first
        // runs.
        this.binding = LazyKt.lazy(new Function0<RecyclerItemSelectableCommonBinding>() {
            @Override
            public final RecyclerItemSelectableCommonBinding invoke() {
                View itemView = ItemCategoryViewHolder.this.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                return RecyclerItemSelectableCommonBinding.bind(itemView);
            }
        });
    }

    private static View createItemView(ViewGroup parent, ItemCategoriesAdapter.Listener itemCategoryListener) {
        // These checks run before super, so a null parent or listener fails before the holder
        // exists.
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(itemCategoryListener, "itemCategoryListener");
        return ViewExtensionsKt.inflate(parent, R.layout.recycler_item_selectable_common, false);
    }

    @Override
    public void bind(final ItemCategoryVM item) {
        Intrinsics.checkNotNullParameter(item, "item");
        getBinding().tvItemHeader.setText(item.getValue());
        View imageView = getBinding().ivCheckIcon;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivCheckIcon");
        imageView.setVisibility(Intrinsics.areEqual((Object) item.getChecked(), (Object) true) ? 0 : 8);
        // A recycled holder is bound again for each new item, and both listeners are replaced with
        // ones that capture that item. Taps therefore always act on the category currently shown.
        getBinding().ivHeaderVectorMenu.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                ItemCategoryViewHolder.showItemMenu(ItemCategoryViewHolder.this, item, view);
            }
        });
        getBinding().clMainItem.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                ItemCategoryViewHolder.toggleChecked(item, ItemCategoryViewHolder.this, view);
            }
        });
    }

    public static final void showItemMenu(ItemCategoryViewHolder this$0, final ItemCategoryVM item, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        // Gravity 80 (Gravity.BOTTOM) anchors the popup to the menu icon.
        final PopupMenu popupMenu = new PopupMenu(this$0.itemView.getContext(), this$0.getBinding().ivHeaderVectorMenu, 80);
        popupMenu.getMenuInflater().inflate(R.menu.edit_delete_menu, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(menuItem -> ItemCategoryViewHolder.onMenuItemClick(this$0, item, menuItem));
        popupMenu.show();
    }
}
