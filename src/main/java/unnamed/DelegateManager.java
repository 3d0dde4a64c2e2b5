/*
 * Routes an adapter's three callbacks through one list. getItemViewType returns a delegate's
 * index, and onCreateViewHolder and onBindViewHolder use that index to reach the same delegate
 * again. The list order therefore sets both which delegate wins a match and the view type numbers.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks, for each position of a list adapter, the first added delegate that matches the item, and
 * lets it create and bind the view holders of its view type (the index it was added at).
 */
public class DelegateManager<T> {

    /**
     * Public and mutable; reordering or removing entries after holders exist would make their
     * stored view types point at other delegates.
     */
    public final List<AdapterDelegate> delegates = new ArrayList<>();

    public DelegateManager<T> addDelegate(AdapterDelegate delegate) {
        delegates.add(delegate);
        return this;
    }

    @SuppressWarnings("unchecked")
    public int getItemViewType(T items, int position) {
        for (int viewType = 0; viewType < delegates.size(); viewType++) {
            if (delegates.get(viewType).matches(items, position)) {
                return viewType;
            }
        }
        throw new IllegalStateException("No delegate matches the item at position " + position);
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType < 0 || viewType >= delegates.size()) {
            throw new IllegalStateException("No delegate for view type " + viewType);
        }
        return delegates.get(viewType).createViewHolder(parent);
    }

    @SuppressWarnings("unchecked")
    public void onBindViewHolder(T items, int position, RecyclerView.ViewHolder holder) {
        // The type is read from the holder, which RecyclerView stamped from getItemViewType, so
        // binding goes to the delegate that created it.
        int viewType = holder.getItemViewType();
        if (viewType < 0 || viewType >= delegates.size()) {
            throw new IllegalStateException("No delegate for view type " + viewType);
        }
        delegates.get(viewType).bindViewHolder(items, position, holder);
    }

    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder(parent, viewType);
    }

    public void bindViewHolder(T items, int position, RecyclerView.ViewHolder holder) {
        onBindViewHolder(items, position, holder);
    }
}
