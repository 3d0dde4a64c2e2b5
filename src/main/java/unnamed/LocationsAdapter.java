package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a business profile's locations list (BpLocationViewHolder's): the list is replaced
 * by a first page and grows by the next ones. A row's card opens the location's form, its pin icon
 * the map, its check selects a pending location.
 */
public final class LocationsAdapter extends RecyclerView.Adapter<BpLocationViewHolder> implements ProductList.Listener {

    public interface Listener {
        void onLocationClick(Product item);

        void onStatusClick(Product item);

        void onSelectionToggled(Product item);
    }

    private final Listener listener;
    private final List<Product> items = new ArrayList<>();

    public LocationsAdapter(Listener listener) {
        this.listener = listener;
    }

    public void setItems(List<Product> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    public void addItems(List<Product> newItems) {
        int start = items.size();
        items.addAll(newItems);
        notifyItemRangeInserted(start, newItems.size());
    }

    public List<Product> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public BpLocationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BpLocationViewHolder(parent, this);
    }

    @Override
    public void onBindViewHolder(BpLocationViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public void onItemClick(Product item) {
        listener.onStatusClick(item);
    }

    @Override
    public void onItemChecked(Product item) {
        listener.onSelectionToggled(item);
    }

    @Override
    public void onTypeClick(Product item) {
        listener.onLocationClick(item);
    }
}
