/*
 * Shows a business's item modifiers as checkable rows on top of ListAdapter, whose DIFF callback
 * matches rows by modifier id and rebinds a row when equals finds a difference. Each bound row
 * shows the name, plus a check icon when isChecked is true. Tapping the row flips that flag on the
 * item object itself, and the menu icon passes the item to the listener. getSelectedItems reads
 * the flags back from the current list, so checks made by taps are seen without a new list being
 * submitted.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The business's item modifiers in ItemModifiersActivity: a tap on a row checks or unchecks it,
 * its menu icon opens the modifier; getSelectedItems() returns the checked ones.
 */
public final class ModifiersAdapter extends ListAdapter<ItemModifierVM, ModifiersAdapter.ModifierViewHolder> {

    public interface OnModifierClickListener {
        void onModifierClicked(ItemModifierVM modifier);
    }

    /**
     * Two entries are the same row when their modifier ids are equal, which includes both being
     * null. Their contents are compared with equals, so a changed name or flag rebinds the row.
     */
    private static final DiffUtil.ItemCallback<ItemModifierVM> DIFF = new DiffUtil.ItemCallback<ItemModifierVM>() {
        @Override
        public boolean areItemsTheSame(@NonNull ItemModifierVM oldItem, @NonNull ItemModifierVM newItem) {
            return java.util.Objects.equals(oldItem.getIdModifier(), newItem.getIdModifier());
        }

        @Override
        public boolean areContentsTheSame(@NonNull ItemModifierVM oldItem, @NonNull ItemModifierVM newItem) {
            return oldItem.equals(newItem);
        }
    };

    private final OnModifierClickListener listener;

    public ModifiersAdapter(OnModifierClickListener listener) {
        super(DIFF);
        this.listener = listener;
    }

    @NonNull
    @Override
    public ModifierViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ModifierViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_item_selectable_common, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ModifierViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    public List<ItemModifierVM> getSelectedItems() {
        List<ItemModifierVM> selected = new ArrayList<>();
        for (ItemModifierVM item : getCurrentList()) {
            // Boolean.TRUE.equals treats a null flag as unchecked, so only rows explicitly set to
            // true are returned.
            if (Boolean.TRUE.equals(item.isChecked())) {
                selected.add(item);
            }
        }
        return selected;
    }

    public final class ModifierViewHolder extends RecyclerView.ViewHolder {
        private final RecyclerItemSelectableCommonBinding binding;

        ModifierViewHolder(View itemView) {
            super(itemView);
            binding = RecyclerItemSelectableCommonBinding.bind(itemView);
        }

        void bind(ItemModifierVM item) {
            binding.tvItemHeader.setText(item.getName());
            showChecked(item);
            // Listeners are set again on every bind because a recycled holder may have shown
            // another modifier before.
            binding.clMainItem.setOnClickListener(v -> {
                // A null flag counts as unchecked, so the first tap sets it to true. The new value
                // stays on the list's own item, and only the check icon is redrawn, without
                // notifying the adapter.
                item.isChecked = !Boolean.TRUE.equals(item.isChecked());
                showChecked(item);
            });
            binding.ivHeaderVectorMenu.setOnClickListener(v -> listener.onModifierClicked(item));
        }

        private void showChecked(ItemModifierVM item) {
            binding.ivCheckIcon.setVisibility(Boolean.TRUE.equals(item.isChecked()) ? View.VISIBLE : View.GONE);
        }
    }
}
