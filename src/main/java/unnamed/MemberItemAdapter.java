/*
 * Holds the member Items of a RecyclerView and reports each change through the matching notify
 * call. setItems replaces the list, appendItems adds to its end, and updateItem and removeItem
 * find a row through equals. The edit flag is returned as every row's view type, so changing it
 * rebuilds all rows with holders made for the new mode. Each holder gets the shared Listener,
 * which carries row actions back to the owner.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;
import com.garvenex.v2.ui.viewholders.ChatMemberViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The member rows of the group info screen (ChatMemberViewHolder). In edit mode (the current user
 * is an admin) a row's long-press menu offers the role and removal actions.
 */
public class MemberItemAdapter extends RecyclerView.Adapter<ChatMemberViewHolder> {

    public interface Listener {
        void requestRemoveMember(Item item);

        void confirmRemoveMember(Item item);

        void openColorPicker(Item item);

        void setMemberRole(Item item, MemberRole role);
    }

    private final Listener listener;
    /**
     * setItems and appendItems copy elements into this list, but getItems returns the list itself,
     * and changes made through it bypass the notify calls.
     */
    private final List<Item> items = new ArrayList<>();
    private boolean editMode;

    public MemberItemAdapter(Listener listener) {
        this.listener = listener;
    }

    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> newItems) {
        items.clear();
        // A null list empties the adapter instead of failing.
        if (newItems != null) {
            items.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    public void appendItems(List<Item> newItems) {
        // Null or empty input notifies nothing; start is the old size, so 3 rows plus 2 new ones
        // report an insert at positions 3 and 4.
        if (newItems != null && !newItems.isEmpty()) {
            int start = items.size();
            items.addAll(newItems);
            notifyItemRangeInserted(start, newItems.size());
        }
    }

    public void updateItem(Item item) {
        // indexOf relies on Item's equals, so the given item must equal the row it replaces; an
        // item not in the list is ignored.
        int index = items.indexOf(item);
        if (index != -1) {
            items.set(index, item);
            notifyItemChanged(index);
        }
    }

    public void removeItem(Item item) {
        int index = items.indexOf(item);
        if (index != -1) {
            items.remove(index);
            notifyItemRemoved(index);
        }
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // Every row's view type changes, so a full refresh is needed to make new holders.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The holder keeps the admin flag it was made with, so rows of each mode get their own type.
        return editMode ? 1 : 0;
    }

    @Override
    public ChatMemberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_group_member_item, parent, false);
        // View type 1 means edit mode, so the holder is created with its edit flag on.
        return new ChatMemberViewHolder(view, viewType == 1, listener);
    }

    @Override
    public void onBindViewHolder(ChatMemberViewHolder holder, int position) {
        Item item = items.get(position);
        holder.bind(item);
        // Listeners are set on every bind because a recycled holder may last have shown another
        // item.
        holder.bindClickListeners(item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
