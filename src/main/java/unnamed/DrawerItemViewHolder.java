/*
 * Displays one drawer menu row in a RecyclerView: the holder inflates the row layout, builds its
 * view binding lazily on first use, and bind copies a SelectionState's icon, text and visibility
 * into the views and wires the row's tap to the optional listener.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;

public final class DrawerItemViewHolder extends RecyclerView.ViewHolder {
    /**
     * May be null; taps are then ignored.
     */
    public final MenuAdapter.MenuActionListener listener;
    public final LazyValue bindingLazy;

    public DrawerItemViewHolder(ViewGroup parent,
                                MenuAdapter.MenuActionListener listener) {
        super(ViewExtensionsKt.inflate(parent, R.layout.recycler_bp_drawer_item, false));
        // The parent check can only run after super, because Java requires the super call first,
        // so inflation already uses parent before it is checked.
        Intrinsics.checkNotNullParameter(parent, "parent");
        this.listener = listener;
        // The binding is created on the first getBinding call from itemView, which the super
        // constructor has already set, and is then reused for every later bind.
        bindingLazy = LazyKt2.lazyNoMode(new Function0<ViewBinding>() {
            @Override
            public ViewBinding invoke() {
                View itemView = DrawerItemViewHolder.this.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView,"itemView");
                return DrawerItemBinding.bind(itemView);
            }
        });
    }

    public static final void onItemClick(final DrawerItemViewHolder drawerItemViewHolder,
                                   final SelectionState vm, View v) {
        if (drawerItemViewHolder.listener != null) {
            drawerItemViewHolder.listener.onMenuAction(vm);
        }
    }

    public final DrawerItemBinding getBinding() {
        return (DrawerItemBinding) this.bindingLazy.getValue();
    }

    public final void bind(SelectionState vm) {
        Intrinsics.checkNotNullParameter(vm, "vm");
        ImageLoader2 imageLoader2 = ImageLoader2.INSTANCE;
        AppCompatImageView imgVwIcon = getBinding().imgVwIcon;
        Intrinsics.checkNotNullExpressionValue(imgVwIcon,"binding.imgVwIcon");
        ImageLoader2.loadResourceInternal$default(imageLoader2, imgVwIcon,
                vm.getIcon(), 0, 4, null);
        getBinding().txtVwTitle.setText(vm.getCount());
        // The click listener is replaced on each bind so a recycled holder reports the state it
        // currently shows.
        getBinding().lytItem.setOnClickListener(view -> onItemClick(DrawerItemViewHolder.this, vm, view));

        View root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root,"binding.root");
        // GONE, unlike INVISIBLE, also removes the row's space from the list.
        root.setVisibility(vm.isVisible() ? View.VISIBLE : View.GONE);
    }
}
