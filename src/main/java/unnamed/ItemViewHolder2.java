/*
 * Recycler row for one UserInput, with a name, a check icon shown only when the item is selected,
 * and an overflow menu. Taps on the row report selection to the SelectionListener, and the popup's
 * edit and remove entries report to the same listener. The view binding is created lazily from
 * itemView on first use. bind installs fresh click listeners that capture the current item, so a
 * recycled row always reports the item it was last bound to.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.appcompat.widget.PopupMenu;
import androidx.viewbinding.ViewBinding;

import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.garvenex.android.R;
import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder2 extends BaseViewHolder<UserInput> {
    public final LazyValue binding$delegate;
    public final SelectableItems.SelectionListener listener;

    /**
     * Returns true for every menu id, including ones other than edit and remove, so the click
     * always counts as consumed.
     */
    public static final boolean onMenuItemClick(ItemViewHolder2 this$0, UserInput $item, MenuItem it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($item, "$item");
        switch(it.getItemId()) {
            case R.id.action_edit:
                this$0.listener.onEditItem($item);
                break;
            case R.id.action_remove:
                this$0.listener.onRemoveItem($item);
                break;
        }

        return true;
    }

    public static final void onDetailClick(ItemViewHolder2 this$0, UserInput $item, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($item, "$item");
        this$0.listener.onItemSelected($item);
    }

    /**
     * Builds a new popup on each tap, anchored to the menu icon, and wires its item clicks to
     * onMenuItemClick for this row's item.
     */
    public static final void showPopupMenu(ItemViewHolder2 this$0, UserInput $item, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($item, "$item");
        PopupMenu popupMenu = new PopupMenu(this$0.itemView.getContext(), this$0.getBinding().ivHeaderVectorMenu, 80);
        popupMenu.getMenuInflater().inflate(R.menu.edit_delete_menu, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(menuItem -> onMenuItemClick(this$0, $item, menuItem));
        popupMenu.show();
    }

    public ItemViewHolder2(ViewGroup parent, SelectableItems.SelectionListener listener) {
        super(ViewExtensionsKt.inflate(parent, R.layout.recycler_item_selectable_common, false));
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
        // The binding is not built here; BindingFactory runs on the first getBinding call.
        this.binding$delegate = LazyKt2.lazyNoMode(new BindingFactory(this));
    }

    public final RecyclerItemSelectableCommonBinding getBinding() {
        return (RecyclerItemSelectableCommonBinding)this.binding$delegate.getValue();
    }

    @Override
    public void bind(final UserInput item) {
        Intrinsics.checkNotNullParameter(item, "item");
        this.getBinding().tvItemHeader.setText(item.getName());
        View checkIcon = this.getBinding().ivCheckIcon;
        Intrinsics.checkNotNullExpressionValue(checkIcon, "binding.ivCheckIcon");
        // GONE rather than INVISIBLE, so an unselected row reserves no space for the icon.
        checkIcon.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
        this.getBinding().ivHeaderVectorMenu.setOnClickListener(view -> showPopupMenu(this, item, view));
        this.getBinding().clMainItem.setOnClickListener(view -> onDetailClick(this, item, view));
    }

    /**
     * Lazy initializer that binds the generated layout binding to the holder's itemView when first
     * needed.
     */
    public static final class BindingFactory extends Lambda implements Function0 {
        public final RecyclerView.ViewHolder viewHolder;

        public BindingFactory(RecyclerView.ViewHolder viewHolder) {
            super(0);
            this.viewHolder = viewHolder;
        }

        @Override
        public final ViewBinding invoke() {
            View itemView = this.viewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            return RecyclerItemSelectableCommonBinding.bind(itemView);
        }
    }
}
