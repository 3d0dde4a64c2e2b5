/*
 * RecyclerView adapter that hands view creation and binding for a list of ContactEntry to a
 * DelegateManager holding one PeopleYouMayKnowAdapterDelegate. That delegate receives the Listener
 * for favorite, share, click and see-all actions.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class EventsAdapter extends RecyclerView.Adapter {

    public interface Listener {
        void onItemFavorited(ContactEntry user);
        void onSeeAllClicked();
        void onItemShared(ContactEntry user);
        void onItemClicked(ContactEntry user);
    }

    /**
     * Stays null until setItems is called, and getItemCount reports 0 while it is null.
     */
    public List<ContactEntry> items;
    public DelegateManager<List<ContactEntry>> delegates = new DelegateManager<>();

    public EventsAdapter(Listener listener, boolean oneItem) {
        // The listener and the oneItem flag go only to the delegate; the adapter keeps neither.
        delegates.addDelegate(new PeopleYouMayKnowAdapterDelegate(listener, oneItem));
    }

    public void setItems(List<ContactEntry> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return  items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        delegates.bindViewHolder(items, position, holder);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return delegates.createViewHolder(parent, viewType);
    }
}
