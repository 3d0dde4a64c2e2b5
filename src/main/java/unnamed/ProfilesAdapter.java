/*
 * The adapter draws rows straight from the presenter's BpItemViewModel list. setItems stores that
 * list by reference, so the caller owns it and must call a notify method after any change. Each
 * bind looks up its views by id on the row and attaches new click listeners that capture that
 * row's model. Both the row tap and the menu item end in ProfileListener, which decides what
 * selecting a profile or making it the default means.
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

import com.garvenex.android.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * The business profile drawer's list of the user's profiles (rows as BusinessProfilePresenter
 * builds them: logo, name, status label). A tap on a row selects that profile; the row's menu,
 * shown only where the presenter made it visible (an active profile that is not the default),
 * makes it the default.
 */
public final class ProfilesAdapter extends RecyclerView.Adapter<ProfilesAdapter.ProfileViewHolder> {

    public final ProfileListener listener;
    /**
     * Starts empty, so no rows draw before setItems is called.
     */
    public List<BpItemViewModel> items = new ArrayList<>();

    public ProfilesAdapter(ProfileListener listener) {
        this.listener = listener;
    }

    /** Keeps the list as given; the caller notifies the change. */
    public void setItems(List<BpItemViewModel> items) {
        this.items = items;
    }

    @Override
    public ProfileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_bp_selection, parent, false);
        return new ProfileViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProfileViewHolder holder, int position) {
        BpItemViewModel vm = items.get(position);
        View itemView = holder.itemView;
        RoundedImageView logo = itemView.findViewById(R.id.img_bp_selection_image);
        ImageLoader2.INSTANCE.loadRequestWithPlaceholder(logo, vm.getSource(), null, null, vm.getIconRes());
        AppCompatTextView label = itemView.findViewById(R.id.txt_bp_selection_label);
        // A status label of 0 means no label. The text is cleared rather than skipped, because a
        // recycled row would otherwise keep the previous row's label.
        if (vm.getStatusLabel() != 0) {
            label.setText(vm.getStatusLabel());
        } else {
            label.setText(null);
        }
        ((AppCompatTextView) itemView.findViewById(R.id.txt_bp_selection_subtitle)).setText(vm.getTitle());
        RelativeLayout menu = itemView.findViewById(R.id.layout_bp_selection_menu);
        // The model's visibility value is applied as given, so the presenter alone decides where
        // the menu shows.
        menu.setVisibility(vm.getVisibility());
        ((ConstraintLayout) itemView.findViewById(R.id.layout_bp_selection_item)).setOnClickListener(v -> listener.onBpSelected(vm));
        menu.setOnClickListener(v -> {
            // A new popup is built on every tap, themed with PopUpWhite through a
            // ContextThemeWrapper and anchored to the menu view.
            PopupMenu popupMenu = new PopupMenu(new ContextThemeWrapper(itemView.getContext(), R.style.PopUpWhite), menu);
            popupMenu.getMenuInflater().inflate(R.menu.bp_selection, popupMenu.getMenu());
            popupMenu.setOnMenuItemClickListener(item -> onMenuItemClicked(vm, item));
            popupMenu.show();
        });
    }

    /**
     * Returns true only for set_as_default, which tells PopupMenu the click was handled; any other
     * item returns false.
     */
    private boolean onMenuItemClicked(BpItemViewModel vm, MenuItem item) {
        if (item.getItemId() == R.id.set_as_default) {
            listener.onBpItemAction(vm);
            return true;
        }
        return false;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds no view references; onBindViewHolder finds the views on itemView each time.
     */
    public static final class ProfileViewHolder extends RecyclerView.ViewHolder {
        public ProfileViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * onBpSelected answers a tap on the row body, onBpItemAction the menu's set_as_default item.
     */
    public interface ProfileListener {
        void onBpSelected(BpItemViewModel vm);

        void onBpItemAction(BpItemViewModel vm);
    }
}
