/*
 * Shows SessionItem rows in a RecyclerView and forwards two actions to a BpSelectionListener.
 * Tapping the row calls onItemClicked. Tapping the menu area opens a popup whose set_as_default
 * entry calls onSetDefaultClicked. The adapter holds the item list and creates view holders that
 * all share one listener. Each bind rewires the row's views and click handlers for the item now
 * shown.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.garvenex.android.R;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class BpSelectionAdapter extends RecyclerView.Adapter<BpSelectionAdapter.BpSelectionViewHolder> {
    
    /**
     * Handed to every view holder created, so all rows report to this one listener.
     */
    public final BpSelectionListener listener;
    /**
     * Starts as an empty list, so getItemCount returns 0 before setItems is called.
     */
    public List<? extends SessionItem> items;


    public BpSelectionAdapter(BpSelectionListener listener) {
        super();
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
        this.items = CollectionsKt.emptyList();
    }

    /**
     * Replaces the list reference without copying it and without notifying the RecyclerView, so
     * the caller must trigger a refresh for the new items to show.
     */
    public final void setItems(List<? extends SessionItem> newItems) {
        Intrinsics.checkNotNullParameter(newItems, "newItems");
        this.items = newItems;
    }

    @Override
    public BpSelectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_bp_selection, parent, false);
        return new BpSelectionViewHolder(inflate, listener);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(BpSelectionViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The position from the RecyclerView indexes items directly.
        holder.bind(this.items.get(position));
    }

    /**
     * Finds child views by id on every bind instead of caching them.
     */
    public static final class BpSelectionViewHolder extends RecyclerView.ViewHolder {

        public final BpSelectionListener listener;

        public BpSelectionViewHolder(View view, BpSelectionListener listener) {
            super(view);
            Intrinsics.checkNotNullParameter(listener, "listener");
            Intrinsics.checkNotNull(view);
            this.listener = listener;
        }

        /**
         * Reloads the image, sets the label and subtitle, shows or hides the menu area through
         * getPosition, and installs fresh click listeners that capture this vm, replacing those
         * left by any earlier item.
         */
        public final void bind(SessionItem vm) {
            Intrinsics.checkNotNullParameter(vm, "vm");
            ImageLoader2 imageLoader2 = ImageLoader2.INSTANCE;
            RoundedImageView roundedImageView = (RoundedImageView) this.itemView.findViewById(R.id.img_bp_selection_image);
            Intrinsics.checkNotNullExpressionValue(roundedImageView, "itemView.img_bp_selection_image");
            // The item keeps the logo request as its owner, the placeholder as its rank, the status
            // label (a string id, 0 for none) as its priority and the profile's name as its name.
            imageLoader2.loadRequestWithPlaceholder(roundedImageView, vm.getOwner(), null, null, vm.getRank());
            // The else branch clears the label on purpose: a recycled holder would otherwise keep
            // the text of the item it showed before.
            if (vm.getPriority() != 0) {
                ((AppCompatTextView) this.itemView.findViewById(R.id.txt_bp_selection_label)).setText(vm.getPriority());
            } else {
                ((AppCompatTextView) this.itemView.findViewById(R.id.txt_bp_selection_label)).setText(null);
            }
            ((AppCompatTextView) this.itemView.findViewById(R.id.txt_bp_selection_subtitle)).setText(vm.getName());
            ((AppCompatTextView) this.itemView.findViewById(R.id.txt_bp_selection_subtitle)).setTextColor(ResourceUtils.getColor(R.color.dark_grey_60));
            ((RelativeLayout) this.itemView.findViewById(R.id.layout_bp_selection_menu)).setVisibility(vm.getPosition());
            ((ConstraintLayout) this.itemView.findViewById(R.id.layout_bp_selection_item)).setOnClickListener(clickedView -> handleItemClick(this, vm, clickedView));
            ((RelativeLayout) this.itemView.findViewById(R.id.layout_bp_selection_menu)).setOnClickListener(clickedView -> handleDefaultClick(this, vm, clickedView));
        }

        /**
         * Click handler for the menu area. It opens the popup with this holder's listener.
         */
        public static final void handleDefaultClick(BpSelectionViewHolder bpSelectionViewHolder, SessionItem vm, View view) {
            Intrinsics.checkNotNullParameter(bpSelectionViewHolder, "this$0");
            Intrinsics.checkNotNullParameter(vm, "$vm");
            bpSelectionViewHolder.showPopupMenu(vm, bpSelectionViewHolder.listener);
        }

        /**
         * Click handler for the row. It passes the item captured at bind time to the listener.
         */
        public static final void handleItemClick(BpSelectionViewHolder bpSelectionViewHolder, SessionItem vm, View view) {
            Intrinsics.checkNotNullParameter(bpSelectionViewHolder, "this$0");
            Intrinsics.checkNotNullParameter(vm, "$vm");
            bpSelectionViewHolder.listener.onItemClicked(vm);
        }

        /**
         * Wraps the row's context in the PopUpWhite style so the popup uses that theme, and
         * anchors it to the menu area. vm and the listener are captured when the popup opens, so
         * rebinding the holder later does not change which item the menu acts on.
         */
        public final void showPopupMenu(SessionItem vm, BpSelectionListener listener) {
            ContextThemeWrapper themedContext = new ContextThemeWrapper(((ConstraintLayout) this.itemView.findViewById(R.id.layout_bp_selection_item)).getContext(), R.style.PopUpWhite);
            PopupMenu popupMenu = new PopupMenu(themedContext, (RelativeLayout) this.itemView.findViewById(R.id.layout_bp_selection_menu));
            popupMenu.getMenuInflater().inflate(R.menu.bp_selection, popupMenu.getMenu());
            popupMenu.setOnMenuItemClickListener(item -> onMenuItemClicked(listener, vm, item));
            popupMenu.show();
        }

        /**
         * Acts only on set_as_default, and returns false for every menu item, including that one.
         */
        public static final boolean onMenuItemClicked(BpSelectionListener listener, SessionItem vm, MenuItem menuItem) {
            Intrinsics.checkNotNullParameter(vm, "$vm");
            Intrinsics.checkNotNullParameter(menuItem, "menuItem");
            if (menuItem.getItemId() == R.id.set_as_default) {
                Intrinsics.checkNotNull(listener);
                listener.onSetDefaultClicked(vm);
            }
            return false;
        }
    }
    /**
     * Each callback receives the SessionItem that was bound when the click listener was installed.
     */
    public interface BpSelectionListener {
        void onItemClicked(SessionItem bpItemViewModel);

        void onSetDefaultClicked(SessionItem bpItemViewModel);
    }
}
