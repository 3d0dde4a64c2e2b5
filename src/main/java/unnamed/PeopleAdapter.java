package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;
import com.garvenex.v2.ui.adapters.delegates.EmptyListDelegate2;
import com.garvenex.v2.ui.viewholders.ContactViewHolder3;

import java.util.ArrayList;
import java.util.List;

/**
 * The people lists' adapter (friends, the people pickers, search results, the blocked-user picker,
 * group members, group chats): one contact row (ContactViewHolder3) per ContactEntry (a row without
 * a person is named by its chat), whose taps and menu
 * choices go to the ItemEventListener handed in (null: the rows only show), and, once an empty
 * state is set, one empty-state row (text and image) while the list is empty.
 */
public class PeopleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_PERSON = 0;
    public static final int TYPE_EMPTY = 1;

    public final ItemEventListener listener;
    public final List<ContactEntry> items = new ArrayList<>();
    public ItemEventListener.ItemClickListener itemClickListener;
    public List<ContactEntry> selectedUsers;
    public final EmptyListDelegate2 emptyDelegate = new EmptyListDelegate2();
    public String emptyText;
    public int emptyDrawable;

    public PeopleAdapter(ItemEventListener listener) {
        this.listener = listener;
    }

    public List<ContactEntry> getItems() {
        return items;
    }

    /**
     * Replaces the rows; null clears them.
     */
    public void setItems(List<ContactEntry> newItems) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends a further page of rows.
     */
    public void addItems(List<ContactEntry> newItems) {
        if (newItems == null || newItems.isEmpty()) {
            return;
        }
        if (items.isEmpty()) {
            setItems(newItems);
            return;
        }
        int start = items.size();
        items.addAll(newItems);
        notifyItemRangeInserted(start, newItems.size());
    }

    /**
     * Puts the given entry in place of the row of the same person (ContactEntry.equals) and
     * redraws it; an entry not in the list changes nothing.
     */
    public void updateItem(ContactEntry item) {
        int position = items.indexOf(item);
        if (position != -1) {
            items.set(position, item);
            notifyItemChanged(position);
        }
    }

    public void removeItem(ContactEntry item) {
        int position = items.indexOf(item);
        if (position != -1) {
            items.remove(position);
            if (items.isEmpty()) {
                // The empty-state row (if any) takes the place of the last row.
                notifyDataSetChanged();
            } else {
                notifyItemRemoved(position);
            }
        }
    }

    /**
     * A row tap goes to this listener instead of the ItemEventListener's onItemSelected.
     */
    public void setItemClickListener(ItemEventListener.ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Makes the rows pickable (the blocked-user picker): the list handed in is kept (the caller
     * reads the picks from it), a row whose entry is in it shows as picked, and a tap on a row (when
     * no item click listener is set) puts its entry in or takes it out.
     */
    public void setSelectedUsers(List<ContactEntry> selected) {
        this.selectedUsers = selected;
        notifyDataSetChanged();
    }

    public void toggleSelection(ContactEntry entry, int position) {
        if (selectedUsers.contains(entry)) {
            selectedUsers.remove(entry);
        } else {
            selectedUsers.add(entry);
        }
        notifyItemChanged(position);
    }

    /**
     * The text and image shown while the list is empty.
     */
    public void setEmptyState(String text, int drawableRes) {
        this.emptyText = text;
        this.emptyDrawable = drawableRes;
        if (items.isEmpty()) {
            notifyDataSetChanged();
        }
    }

    public boolean showsEmptyState() {
        return items.isEmpty() && emptyText != null;
    }

    @Override
    public int getItemCount() {
        return showsEmptyState() ? 1 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return showsEmptyState() ? TYPE_EMPTY : TYPE_PERSON;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_EMPTY) {
            return emptyDelegate.createViewHolder(parent);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.people_contact_item, parent, false);
        return new ContactViewHolder3(view, listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof EmptyListDelegate2.ViewHolder) {
            EmptyListDelegate2.ViewHolder emptyHolder = (EmptyListDelegate2.ViewHolder) holder;
            emptyHolder.wifiesteroWidget.setText(emptyText);
            if (emptyDrawable != 0) {
                emptyHolder.wifiesteroWidget.setWifiesteroImage(
                        ContextCompat.getDrawable(emptyHolder.itemView.getContext(), emptyDrawable));
            }
            return;
        }
        ContactViewHolder3 contactHolder = (ContactViewHolder3) holder;
        final ContactEntry entry = items.get(position);
        Person user = entry.getUser();
        if (user != null) {
            contactHolder.bindAvatar(user);
            contactHolder.setName(user.getFullName() != null ? NameFormatter.format(user.getFullName()) : null);
        } else if (entry.getAddress() != null) {
            // A group chat row (the people picker's groups page) is named by its chat.
            contactHolder.setName(MessageHelper.getRoomDisplayName(entry.getAddress(), null));
        }
        contactHolder.bindContact(entry);
        contactHolder.bindClickListeners(entry);
        if (itemClickListener != null) {
            contactHolder.mRootView.setOnClickListener(view -> itemClickListener.onItemClicked(entry));
        } else if (selectedUsers != null) {
            boolean picked = selectedUsers.contains(entry);
            entry.setSelected(picked);
            contactHolder.mRootView.setActivated(picked);
            contactHolder.mRootView.setOnClickListener(view -> toggleSelection(entry, contactHolder.getAdapterPosition()));
        }
    }
}
