package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import android.widget.TextView;

import com.garvenex.android.R;
import com.garvenex.v2.ui.adapters.delegates.ContactsLabelDelegate2;
import com.garvenex.v2.ui.adapters.delegates.EmptyListDelegate2;
import com.garvenex.v2.ui.viewholders.ContactPendingViewHolder;
import com.garvenex.v2.ui.viewholders.ContactViewHolder3;

import java.util.ArrayList;
import java.util.List;

/**
 * The people lists' adapter (friends, the people pickers, search results, the blocked-user picker,
 * group members, group chats): one contact row (ContactViewHolder3) per ContactEntry (a row without
 * a person is named by its chat), whose taps and menu
 * choices go to the ItemEventListener handed in (null: the rows only show), and, once an empty
 * state is set, one empty-state row (text and image) while the list is empty. Option rows (texts,
 * setOptions) come first; a tap on one hands its text to the OnTextListener.
 */
public class PeopleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_PERSON = 0;
    public static final int TYPE_EMPTY = 1;
    public static final int TYPE_OPTION = 2;
    public static final int TYPE_SOCIAL = 3;

    /** Hears the text of the option row that was tapped. */
    public interface OnTextListener {
        void onTextSelected(String text);
    }

    public final ItemEventListener listener;
    public final List<ContactEntry> items = new ArrayList<>();
    public ItemEventListener.ItemClickListener itemClickListener;
    public List<ContactEntry> selectedUsers;
    public final EmptyListDelegate2 emptyDelegate = new EmptyListDelegate2();
    public String emptyText;
    public int emptyDrawable;
    public ContactsLabelDelegate2.ClickListener<ContactEntry> labelListener;
    public final List<String> options = new ArrayList<>();
    public OnTextListener textListener;
    public ContactsDelegate contactsDelegate;
    public FriendsViewModel socialViewModel;
    /** The layout a person's row is inflated from (it must hold ContactViewHolder3's views). */
    public int rowLayout = R.layout.people_contact_item;
    /** Draws the pending friend request rows (entries of its type); null: they show as people. */
    public PendingContactsAdapter pendingDelegate;
    /** Drawn over the list this adapter is attached to; null: none. */
    public RecyclerView.ItemDecoration decoration;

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
        notifyItemRangeInserted(headerCount() + start, newItems.size());
    }

    /**
     * Puts the given entry in place of the row of the same person (ContactEntry.equals) and
     * redraws it; an entry not in the list changes nothing.
     */
    public void updateItem(ContactEntry item) {
        int position = items.indexOf(item);
        if (position != -1) {
            items.set(position, item);
            notifyItemChanged(headerCount() + position);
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
                notifyItemRemoved(headerCount() + position);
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
     * A row tap goes to this listener (the contacts screen opens the person) instead of the
     * ItemEventListener's onItemSelected; an item click listener still comes first.
     */
    public void setLabelListener(ContactsLabelDelegate2.ClickListener<ContactEntry> labelListener) {
        this.labelListener = labelListener;
    }

    public void setOnTextListener(OnTextListener textListener) {
        this.textListener = textListener;
    }

    /** The option rows (their texts) shown above the people. */
    public void setOptions(List<String> newOptions) {
        options.clear();
        if (newOptions != null) {
            options.addAll(newOptions);
        }
        notifyDataSetChanged();
    }

    /**
     * The rows' avatar and row taps go to the contacts screen, their menus still to the
     * ItemEventListener; a tap on the empty-state row asks the screen to load again.
     */
    public void setContactsListener(ContactsDelegate.ContactsListener contactsListener) {
        this.contactsDelegate = contactsListener == null ? null : new ContactsDelegate(contactsListener, listener);
        notifyDataSetChanged();
    }

    /**
     * The friends page's social-link row (layout social_widget) shows first: its toggles show which
     * sources the view model holds linked (read at each bind) and a tap links or unlinks that
     * source through it; the refresh button syncs.
     */
    public void setViewModel(FriendsViewModel viewModel) {
        this.socialViewModel = viewModel;
        notifyDataSetChanged();
    }

    /** The pending friend request rows' taps and buttons go to this listener. */
    public void setPendingListener(ItemEventListener.ItemDragListener listener) {
        this.pendingDelegate = new PendingContactsAdapter(listener);
        notifyDataSetChanged();
    }

    /** The layout of a person's row; 0 keeps people_contact_item. */
    public void setLayoutConfig(int layoutRes) {
        this.rowLayout = layoutRes != 0 ? layoutRes : R.layout.people_contact_item;
        notifyDataSetChanged();
    }

    /** The decoration the list draws its rows with, added when the adapter is attached to it. */
    public void setDecorationConfig(RecyclerView.ItemDecoration decoration) {
        this.decoration = decoration;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (decoration != null) {
            recyclerView.addItemDecoration(decoration);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        if (decoration != null) {
            recyclerView.removeItemDecoration(decoration);
        }
        super.onDetachedFromRecyclerView(recyclerView);
    }

    /** The rows above the people: the social-link row (if any), then the option rows. */
    public int headerCount() {
        return (socialViewModel != null ? 1 : 0) + options.size();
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
        return headerCount() + (showsEmptyState() ? 1 : items.size());
    }

    @Override
    public int getItemViewType(int position) {
        if (socialViewModel != null && position == 0) {
            return TYPE_SOCIAL;
        }
        if (position < headerCount()) {
            return TYPE_OPTION;
        }
        if (showsEmptyState()) {
            return TYPE_EMPTY;
        }
        return pendingDelegate != null && pendingDelegate.matches(items, position - headerCount())
                ? PendingContactsAdapter.VIEW_TYPE_PENDING : TYPE_PERSON;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_EMPTY) {
            return emptyDelegate.createViewHolder(parent);
        }
        if (viewType == TYPE_SOCIAL) {
            View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.social_widget, parent, false);
            return new SocialViewHolder(SocialWidgetBinding.bind(row));
        }
        if (viewType == PendingContactsAdapter.VIEW_TYPE_PENDING) {
            return pendingDelegate.createViewHolder(parent);
        }
        if (viewType == TYPE_OPTION) {
            return new OptionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_contacts, parent, false));
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(rowLayout, parent, false);
        return new ContactViewHolder3(view, contactsDelegate != null ? contactsDelegate : listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SocialViewHolder) {
            ((SocialViewHolder) holder).bind(socialViewModel);
            return;
        }
        if (holder instanceof OptionViewHolder) {
            String option = options.get(position - (socialViewModel != null ? 1 : 0));
            ((OptionViewHolder) holder).title.setText(option);
            holder.itemView.setOnClickListener(view -> {
                if (textListener != null) {
                    textListener.onTextSelected(option);
                }
            });
            return;
        }
        if (holder instanceof EmptyListDelegate2.ViewHolder) {
            EmptyListDelegate2.ViewHolder emptyHolder = (EmptyListDelegate2.ViewHolder) holder;
            emptyHolder.wifiesteroWidget.setText(emptyText);
            if (emptyDrawable != 0) {
                emptyHolder.wifiesteroWidget.setWifiesteroImage(
                        ContextCompat.getDrawable(emptyHolder.itemView.getContext(), emptyDrawable));
            }
            if (contactsDelegate != null) {
                emptyHolder.itemView.setOnClickListener(view -> contactsDelegate.listener.onRetry());
            }
            return;
        }
        if (holder instanceof ContactPendingViewHolder) {
            pendingDelegate.bindViewHolder(items, position - headerCount(), holder);
            return;
        }
        ContactViewHolder3 contactHolder = (ContactViewHolder3) holder;
        final ContactEntry entry = items.get(position - headerCount());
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
        } else if (labelListener != null) {
            contactHolder.mRootView.setOnClickListener(view -> labelListener.onItemClick(entry));
        } else if (selectedUsers != null) {
            boolean picked = selectedUsers.contains(entry);
            entry.setSelected(picked);
            contactHolder.mRootView.setActivated(picked);
            contactHolder.mRootView.setOnClickListener(view -> toggleSelection(entry, contactHolder.getAdapterPosition()));
        }
    }

    /** The social-link row: five source toggles and the sync button (layout social_widget). */
    public static class SocialViewHolder extends RecyclerView.ViewHolder {

        public final SocialWidgetBinding binding;

        public SocialViewHolder(SocialWidgetBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Each toggle shows whether its source is linked and passes that state on a tap, as the
         * contacts screen's toggles do.
         */
        public void bind(FriendsViewModel viewModel) {
            FriendAction states = viewModel.getLinkStates().getValue();
            if (states != null) {
                binding.btnFacebook.setSelected(states.isFacebookSelected());
                binding.btnGmail.setSelected(states.isGoogleSelected());
                binding.btnLinkedin.setSelected(states.isLinkedInSelected());
                binding.btnAddressBook.setSelected(states.isAddressbookSelected());
                binding.btnOutlook.setSelected(states.isMicrosoftSelected());
            }
            // The row is inflated in the page's activity; without one only the unlinks and the sync run.
            Activity activity = itemView.getContext() instanceof Activity ? (Activity) itemView.getContext() : null;
            binding.btnRefresh.setOnClickListener(view -> viewModel.sync(activity));
            binding.btnFacebook.setOnClickListener(view -> viewModel.linkFacebook(activity, view.isSelected()));
            binding.btnGmail.setOnClickListener(view -> viewModel.linkGoogle(activity, view.isSelected()));
            binding.btnLinkedin.setOnClickListener(view -> viewModel.linkLinkedIn(activity, view.isSelected()));
            binding.btnAddressBook.setOnClickListener(view -> viewModel.linkAddressbook(activity, view.isSelected()));
            binding.btnOutlook.setOnClickListener(view -> viewModel.linkOutlook(activity, view.isSelected()));
        }
    }

    /** An option row: its text (layout row_contacts). */
    public static class OptionViewHolder extends RecyclerView.ViewHolder {

        public final TextView title;

        public OptionViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.txt_vw_title);
        }
    }
}
