/*
 * Shows the options of one group as editable rows, plus a trailing add row unless opened from line
 * participants. Each row's holder writes check and text changes straight into the bound OptionsVM,
 * so the list returned by getItems holds the edits. Add and remove clicks only go to the listener;
 * changing items and notifying is left to the caller.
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
 * The options of one option group (BPQueueOptionDetailsActivity): each row an option with a check
 * (chosen = starred). Editing a group (not from a line's participants) the names can be typed, a
 * row removed, and a last row adds an empty option; from a line's participants the options are
 * only picked.
 */
public final class OptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** The screen's add / remove of option rows. */
    public interface Listener<T> {
        void onAddItem();

        void onItemRemoved(T item, int position);
    }

    private static final int TYPE_OPTION = 0;
    private static final int TYPE_ADD = 1;

    private final Listener<OptionsVM> listener;
    private final boolean fromLineParticipants;
    private final ArrayList<OptionsVM> items = new ArrayList<>();

    public OptionAdapter(Listener<OptionsVM> listener, boolean fromLineParticipants) {
        this.listener = listener;
        this.fromLineParticipants = fromLineParticipants;
    }

    /**
     * Returns the adapter's own list, not a copy, so holders' edits show in it and any change made
     * through it needs a notify call.
     */
    public ArrayList<OptionsVM> getItems() {
        return items;
    }

    public void setItems(List<OptionsVM> options) {
        items.clear();
        items.addAll(options);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Editing adds one position past the items for the add row: 3 options give 4 rows. From
        // line participants no such row exists, so getItemViewType then never yields TYPE_ADD.
        return fromLineParticipants ? items.size() : items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position < items.size() ? TYPE_OPTION : TYPE_ADD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_ADD) {
            View view = inflater.inflate(R.layout.list_item_queue_option_add, parent, false);
            view.setOnClickListener(v -> listener.onAddItem());
            // The add row has nothing to bind, so a bare holder is enough; onBindViewHolder skips
            // it through the instanceof check.
            return new RecyclerView.ViewHolder(view) { };
        }
        return new OptionHolder(inflater.inflate(R.layout.list_item_queue_option, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof OptionHolder) {
            ((OptionHolder) holder).bind(items.get(position));
        }
    }

    final class OptionHolder extends RecyclerView.ViewHolder {
        final CheckBox check;
        final EditText name;
        final Button remove;
        /**
         * The option this row edits; it is null while bind fills the widgets, so the listeners
         * ignore changes bind itself causes.
         */
        OptionsVM item;

        OptionHolder(View view) {
            super(view);
            check = view.findViewById(R.id.cb_queue_option);
            name = view.findViewById(R.id.et_queue_option_name);
            remove = view.findViewById(R.id.btn_remove_queue_option);
            check.setOnCheckedChangeListener((button, checked) -> {
                if (item != null) {
                    item.setStarred(checked);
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
                    if (item != null) {
                        item.setName(s.toString());
                    }
                }
            });
            remove.setOnClickListener(v -> {
                // The position is read at click time, so it is the row's current place; during a
                // pending layout update it is NO_POSITION and the click is dropped.
                int position = getBindingAdapterPosition();
                if (item != null && position != RecyclerView.NO_POSITION) {
                    listener.onItemRemoved(item, position);
                }
            });
            // fromLineParticipants is fixed for the adapter, so these are set once per holder
            // rather than on every bind.
            name.setEnabled(!fromLineParticipants);
            remove.setVisibility(fromLineParticipants ? View.GONE : View.VISIBLE);
        }

        void bind(OptionsVM option) {
            // Clearing item first stops setChecked and setText from firing the listeners into the
            // option a recycled row showed before, which would otherwise take this option's star
            // and name.
            item = null;
            check.setChecked(option.starred);
            name.setText(option.getName());
            item = option;
        }
    }
}
