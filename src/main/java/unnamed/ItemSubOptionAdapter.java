/*
 * Keeps its own list of SubOptionVM rows and shows one extra row after them: getItemCount is the
 * list size plus one, and that last position gets the add view type. Edits flow back into the list
 * from the row views. The checkbox writes checked into the bound SubOptionVM, and typing replaces
 * the row's SubOptionVM with a new one that carries the new name. This adapter only reports the
 * add tap and the remove position to the Listener; changing the list for those is left to the
 * listener.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The sub-options of one item option (ItemOptionDetailActivity): each row a checkable sub-option
 * whose name can be typed and which can be removed; a last row adds an empty sub-option.
 */
public final class ItemSubOptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** The screen's add / remove of sub-option rows. */
    public interface Listener<T> {
        void addEmptyOption();

        void onItemRemoved(T item, int position);
    }

    private static final int TYPE_SUB_OPTION = 0;
    private static final int TYPE_ADD = 1;

    private final Listener<SubOptionVM> listener;
    private final ArrayList<SubOptionVM> items = new ArrayList<>();

    public ItemSubOptionAdapter(Listener<SubOptionVM> listener) {
        this.listener = listener;
    }

    /**
     * Returns the live list rather than a copy, so a caller sees typed names and checks, and the
     * caller's own changes reach the adapter without a notify.
     */
    public ArrayList<SubOptionVM> getItems() {
        return items;
    }

    public List<SubOptionVM> getSelectedItems() {
        List<SubOptionVM> selected = new ArrayList<>();
        for (SubOptionVM item : items) {
            if (Boolean.TRUE.equals(item.getChecked())) {
                selected.add(item);
            }
        }
        return selected;
    }

    /**
     * The given list is copied into the adapter's own list; an empty list leaves only the add row.
     */
    public void setItems(List<SubOptionVM> subOptions) {
        items.clear();
        items.addAll(subOptions);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 3 sub-options, positions 0 to 2 are sub-option rows and position 3 is the
        // add row.
        return position < items.size() ? TYPE_SUB_OPTION : TYPE_ADD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_ADD) {
            SubOptionBinding binding = SubOptionBinding.inflate(inflater, parent, false);
            binding.optionView.setOnClickListener(v -> listener.addEmptyOption());
            // The add row needs no binding, so an anonymous ViewHolder is enough, and its click
            // listener is set once here.
            return new RecyclerView.ViewHolder(binding.getRoot()) { };
        }
        return new SubOptionHolder(inflater.inflate(R.layout.item_sub_modifier, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The add row's holder is skipped; only SubOptionHolder rows are bound.
        if (holder instanceof SubOptionHolder) {
            ((SubOptionHolder) holder).bind(items.get(position));
        }
    }

    final class SubOptionHolder extends RecyclerView.ViewHolder {
        final CheckBox check;
        final EditText name;
        final Button remove;
        SubOptionVM item;

        SubOptionHolder(View view) {
            super(view);
            check = view.findViewById(R.id.cb_sub_modifier);
            name = view.findViewById(R.id.et_sub_modifier_name);
            view.findViewById(R.id.et_sub_modifier_price).setVisibility(View.GONE);
            remove = view.findViewById(R.id.btn_remove_sub_modifier);
            check.setOnCheckedChangeListener((button, checked) -> {
                if (item != null) {
                    item.checked = checked;
                }
            });
            name.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    int position = getBindingAdapterPosition();
                    // The bounds check keeps items.set from being called with a position past the
                    // end of the list, where it would throw.
                    if (item != null && position != RecyclerView.NO_POSITION && position < items.size()) {
                        // The name is final: the typed one replaces the row's sub-option.
                        item = new SubOptionVM(s.toString(), item.getIdSubOption(), item.getChecked());
                        items.set(position, item);
                    }
                }
            });
            remove.setOnClickListener(v -> {
                int position = getBindingAdapterPosition();
                // Only the item and its adapter position are reported; the row stays until the
                // listener changes the list.
                if (item != null && position != RecyclerView.NO_POSITION) {
                    listener.onItemRemoved(item, position);
                }
            });
        }

        void bind(SubOptionVM subOption) {
            // Detached while the fields are filled, so filling them does not write back.
            item = null;
            check.setChecked(Boolean.TRUE.equals(subOption.getChecked()));
            name.setText(subOption.getName());
            item = subOption;
        }
    }
}
