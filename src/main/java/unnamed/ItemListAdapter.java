/*
 * A RecyclerView adapter that holds a Message2 list and forwards view-type lookup, holder creation
 * and binding to a DelegateManager, which decides each position's row kind.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class ItemListAdapter extends RecyclerView.Adapter {

    public List<Message2> items;
    public DelegateManager<List<Message2>> delegate;

    public ItemListAdapter(List<Message2> items, DelegateManager<List<Message2>> delegate) {
        this.items = items;
        this.delegate = delegate;
    }

    /**
     * Replacing the list redraws every row through notifyDataSetChanged, with no diffing.
     */
    public void setItems(List<Message2> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return delegate.getItemViewType(items, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        delegate.onBindViewHolder(items, position, holder);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegate.onCreateViewHolder(parent, viewType);
    }
}
