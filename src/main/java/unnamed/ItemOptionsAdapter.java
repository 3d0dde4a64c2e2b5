/*
 * Shows ItemOptionVM rows through ListAdapter, which diffs each submitted list by option id and
 * then by equals. Each row's check state lives on the ItemOptionVM itself. A tap flips it and
 * redraws only the check icon, and getSelectedItems later reads those same objects from the
 * current list. The menu icon hands the row's option to the Listener without changing anything
 * here.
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
 * The business's item options (sets of sub-options) in ItemOptionsActivity: a tap on a row checks or unchecks it,
 * its menu icon opens the option; getSelectedItems() returns the checked ones.
 */
public final class ItemOptionsAdapter extends ListAdapter<ItemOptionVM, ItemOptionsAdapter.OptionViewHolder> {

    public interface Listener {
        void onOptionSelected(ItemOptionVM option);
    }

    private static final DiffUtil.ItemCallback<ItemOptionVM> DIFF = new DiffUtil.ItemCallback<ItemOptionVM>() {
        @Override
        public boolean areItemsTheSame(@NonNull ItemOptionVM oldItem, @NonNull ItemOptionVM newItem) {
            // Rows are matched by idOption, so a resubmitted option with the same id is updated in
            // place rather than removed and re-added.
            return java.util.Objects.equals(oldItem.getIdOption(), newItem.getIdOption());
        }

        @Override
        public boolean areContentsTheSame(@NonNull ItemOptionVM oldItem, @NonNull ItemOptionVM newItem) {
            return oldItem.equals(newItem);
        }
    };

    private final Listener listener;

    public ItemOptionsAdapter(Listener listener) {
        super(DIFF);
        this.listener = listener;
    }

    @NonNull
    @Override
    public OptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OptionViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_item_selectable_common, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull OptionViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    public List<ItemOptionVM> getSelectedItems() {
        List<ItemOptionVM> selected = new ArrayList<>();
        for (ItemOptionVM item : getCurrentList()) {
            // checked may be null; Boolean.TRUE.equals counts both null and false as unchecked.
            if (Boolean.TRUE.equals(item.getChecked())) {
                selected.add(item);
            }
        }
        return selected;
    }

    public final class OptionViewHolder extends RecyclerView.ViewHolder {
        private final RecyclerItemSelectableCommonBinding binding;

        OptionViewHolder(View itemView) {
            super(itemView);
            binding = RecyclerItemSelectableCommonBinding.bind(itemView);
        }

        void bind(ItemOptionVM item) {
            binding.tvItemHeader.setText(item.getName());
            showChecked(item);
            binding.clMainItem.setOnClickListener(v -> {
                // The toggle changes the list's own object and calls no notify, so the change
                // shows only through showChecked and lasts as long as this object stays in the
                // current list; a null state flips to true.
                item.checked = !Boolean.TRUE.equals(item.getChecked());
                showChecked(item);
            });
            binding.ivHeaderVectorMenu.setOnClickListener(v -> listener.onOptionSelected(item));
        }

        private void showChecked(ItemOptionVM item) {
            binding.ivCheckIcon.setVisibility(Boolean.TRUE.equals(item.getChecked()) ? View.VISIBLE : View.GONE);
        }
    }
}
