/*
 * Supplies credit-card rows to a RecyclerView from a list that stays null until setItems is
 * called. Each view holder is built with the one shared listener, which reports selecting a card,
 * making it the default, editing it and deleting it. While the list is null the adapter reports
 * zero items and skips binding.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class CardsAdapter extends RecyclerView.Adapter<CreditCardViewHolder> {
    /**
     * setItems stores the caller's reference. Later changes to that list therefore change what is
     * shown, and addItems does nothing while the field is null.
     */
    public List<SortableItem2> items;
    public final CardsAdapterListener listener;

    public interface CardsAdapterListener {
        void onCardSelected(PaymentCard card);

        void onCardSetDefault(SortableItem2 card);

        void onCardEdit(SortableItem2 card);

        void onCardDelete(SortableItem2 card);
    }

    public CardsAdapter(CardsAdapterListener listener) {
        this.listener = listener;
    }

    public final List<SortableItem2> getItems() {
        return this.items;
    }

    public final void setItems(List<SortableItem2> list) {
        this.items = list;
    }

    /**
     * This appends in place and does not notify the adapter. RecyclerView only sees the new rows
     * once the caller sends a notify for the inserted range.
     */
    public final void addItems(List<? extends SortableItem2> moreItems) {
        List<SortableItem2> list = this.items;
        if (list != null) {
            list.addAll(moreItems);
        }
    }

    @Override
    public void onBindViewHolder(CreditCardViewHolder holder, int position) {
        List<SortableItem2> list = this.items;
        if (list != null) {
            holder.bind(list.get(position));
        }
    }

    @Override
    public CreditCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CreditCardViewHolder(parent, this.listener);
    }

    @Override
    public int getItemCount() {
        List<SortableItem2> list = this.items;
        if (list == null) {
            return 0;
        }
        return list.size();
    }
}
