/*
 * Keeps its own copy of the chosen categories and shows each as a name row with a remove button.
 * The host fills it through setItems and reads it back through getItems; a remove tap only reports
 * the category and its present position to onRemove, which decides what changes.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The categories chosen for a place on the place creation form, one row each with a remove
 * button; a tap on it hands the category and its row position to the listener.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {

    private final Function2<CategoryVM, Integer, Unit> onRemove;
    private final List<CategoryVM> items = new ArrayList<>();

    public CategoryAdapter(Function2<CategoryVM, Integer, Unit> onRemove) {
        this.onRemove = onRemove;
    }

    /**
     * Copies the given entries into the adapter's own list, so later changes to the caller's list
     * are not seen; null leaves it empty. Every row is then redrawn.
     */
    public void setItems(List<CategoryVM> categories) {
        items.clear();
        if (categories != null) {
            items.addAll(categories);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy: a change made through it shows only once the adapter is
     * notified.
     */
    public List<CategoryVM> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_place_creation_category, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CategoryVM category = items.get(position);
        holder.name.setText(category.getCategoryName());
        holder.remove.setOnClickListener(v -> {
            // The position is read at tap time, not captured at bind, since after an earlier row
            // goes the bound one may be stale; NO_POSITION drops the tap.
            int current = holder.getBindingAdapterPosition();
            if (current != RecyclerView.NO_POSITION) {
                onRemove.invoke(items.get(current), current);
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final View remove;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.txt_vw_place_category_name);
            remove = itemView.findViewById(R.id.btn_remove_place_category);
        }
    }
}
