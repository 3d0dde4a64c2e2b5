package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The business profile drawer's menu (its tools and its settings): one row per item
 * (DrawerItemViewHolder: its icon and its title; the item's count holds the title's string id, as
 * BusinessProfilePresenter builds it). A tap hands the item to the listener, which runs the item's
 * action (its position).
 */
public final class MenuAdapter extends RecyclerView.Adapter<DrawerItemViewHolder> {

    public final MenuActionListener listener;
    public List<SelectionState> items = new ArrayList<>();

    public MenuAdapter(MenuActionListener listener) {
        this.listener = listener;
    }

    /** Keeps the list as given; the caller notifies the change. */
    public void setItems(List<SelectionState> items) {
        this.items = items;
    }

    @Override
    public DrawerItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DrawerItemViewHolder(parent, listener);
    }

    @Override
    public void onBindViewHolder(DrawerItemViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface MenuActionListener {
        void onMenuAction(SelectionState vm);
    }
}
