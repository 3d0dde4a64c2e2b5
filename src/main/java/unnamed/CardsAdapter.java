package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class CardsAdapter extends RecyclerView.Adapter<CardViewHolder> {
    /**
     * Null until setItems is called. Until then the adapter reports no items and binds nothing.
     */
    public List<SortableItem> items;
    public final CardsAdapterListener listener;

    public interface CardsAdapterListener {
        void onItemDeleted(SortableItem sortableItem);

        void onItemEdited(SortableItem sortableItem);

        void onItemOpened(SortableItem sortableItem);
    }

    public CardsAdapter(CardsAdapterListener listener) {
        this.listener = listener;
    }

    public final List<SortableItem> getItems() {
        return this.items;
    }

    /**
     * Stores the list by reference and does not notify observers.
     */
    public final void setItems(List<SortableItem> list) {
        this.items = list;
    }

    /**
     * Does nothing while no list is set. It changes the list in place, so the list must be
     * mutable, and it does not notify observers.
     */
    public final void addItems(List<? extends SortableItem> moreItems) {
        List<SortableItem> list = this.items;
        if (list != null) {
            list.addAll(moreItems);
        }
    }

    @Override
    public void onBindViewHolder(CardViewHolder holder, int position) {
        List<SortableItem> list = this.items;
        if (list != null) {
            holder.bind(list.get(holder.getAdapterPosition()));
        }
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CardViewHolder(parent, this.listener);
    }

    @Override
    public int getItemCount() {
        List<SortableItem> list = this.items;
        if (list == null) {
            return 0;
        }
        return list.size();
    }
}
