/*
 * A RecyclerView adapter whose rows write straight back into the ItemSubModifier objects it holds.
 * Each option row's check, name and price listeners update the bound item, so getItems reflects
 * the user's edits without a save step. One extra row after the options shows the add control.
 * Adding and removing rows is left to the listener; the adapter itself removes nothing from its
 * list.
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
 * The options of one item modifier (ItemModifierDetailActivity): each row an option with its
 * check, name and price, edited in place on the item; a last row adds an empty option.
 */
public final class SubModifierAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** The screen's add / remove of option rows. */
    public interface Listener<T> {
        void onAddItem();

        void onRemoveItem(T item, int position);
    }

    private static final int TYPE_SUB_MODIFIER = 0;
    private static final int TYPE_ADD = 1;

    private final Listener<ItemSubModifier> listener;
    private final ArrayList<ItemSubModifier> items = new ArrayList<>();

    public SubModifierAdapter(Listener<ItemSubModifier> listener) {
        this.listener = listener;
    }

    /**
     * Returns the adapter's own live list, not a copy. The caller sees every in-place edit, and
     * any change the caller makes needs a notify call before it shows.
     */
    public ArrayList<ItemSubModifier> getItems() {
        return items;
    }

    public void updateItems(List<ItemSubModifier> subModifiers) {
        // The given list is copied in, so later changes to it are not seen until the next
        // updateItems.
        items.clear();
        items.addAll(subModifiers);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The count is one more than the options, to make room for the add row. With 3 options,
        // positions 0 to 2 are options and 3 is the add row; an empty list still shows the add
        // row.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position < items.size() ? TYPE_SUB_MODIFIER : TYPE_ADD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_ADD) {
            SubOptionBinding binding = SubOptionBinding.inflate(inflater, parent, false);
            binding.optionView.setOnClickListener(v -> listener.onAddItem());
            // The add row has no state to bind, so a plain anonymous holder is enough and
            // onBindViewHolder skips it.
            return new RecyclerView.ViewHolder(binding.getRoot()) { };
        }
        return new SubModifierHolder(inflater.inflate(R.layout.item_sub_modifier, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SubModifierHolder) {
            ((SubModifierHolder) holder).bind(items.get(position));
        }
    }

    /**
     * The holder's listeners are set once in the constructor and follow whichever item is bound
     * through the item field. While that field is null, no item is attached and edits are written
     * nowhere.
     */
    final class SubModifierHolder extends RecyclerView.ViewHolder {
        final CheckBox check;
        final EditText name;
        final EditText price;
        final Button remove;
        final CurrencyFormatter formatter = new CurrencyFormatter();
        ItemSubModifier item;

        SubModifierHolder(View view) {
            super(view);
            check = view.findViewById(R.id.cb_sub_modifier);
            name = view.findViewById(R.id.et_sub_modifier_name);
            price = view.findViewById(R.id.et_sub_modifier_price);
            remove = view.findViewById(R.id.btn_remove_sub_modifier);
            check.setOnCheckedChangeListener((button, checked) -> {
                if (item != null) {
                    item.setChecked(checked);
                }
            });
            name.addTextChangedListener(new AfterTextChanged() {
                @Override
                public void afterTextChanged(Editable s) {
                    if (item != null) {
                        item.setName(s.toString());
                    }
                }
            });
            // The amount is regrouped as it is typed; the item keeps the text as shown.
            formatter.createWatcher(price);
            price.addTextChangedListener(new AfterTextChanged() {
                @Override
                public void afterTextChanged(Editable s) {
                    if (item != null) {
                        item.setPrice(s.toString());
                    }
                }
            });
            remove.setOnClickListener(v -> {
                // NO_POSITION comes while the row is being removed or the data changed before a
                // new layout; the tap is then dropped.
                int position = getBindingAdapterPosition();
                if (item != null && position != RecyclerView.NO_POSITION) {
                    listener.onRemoveItem(item, position);
                }
            });
        }

        void bind(ItemSubModifier subModifier) {
            // Detached while the fields are filled, so filling them does not write back.
            item = null;
            // This is set before the price text so the formatter already has this item's currency
            // setting when the text changes.
            formatter.setZeroDecimals(subModifier.getCurrency().getZeroDecimals());
            check.setChecked(Boolean.TRUE.equals(subModifier.getChecked()));
            name.setText(subModifier.getName2());
            price.setText(subModifier.getPrice());
            item = subModifier;
        }
    }

    private abstract static class AfterTextChanged implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }
}
