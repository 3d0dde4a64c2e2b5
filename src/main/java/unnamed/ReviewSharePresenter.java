/*
 * Presents a pickable list of chats and talks to the rest of the app over the event bus. load
 * registers for events and starts ChatListLoader, and onItemsLoaded keeps only chats of type 755
 * as numbered entries. Clicks post a CODE_ROW_PICKED event, and onUserEvent sets an entry's
 * selected flag from CODE_ROW_TAKEN or CODE_ROW_LET_GO events. onStop posts every selected entry
 * under code 3106, and onDestroy unregisters.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class ReviewSharePresenter implements PeoplePagePresenter, ItemEventListener.ItemClickListener {

    public final ChatContext view;
    /**
     * Null until a load returns at least one matching chat; a later load with no match keeps the
     * previous list.
     */
    public List<ContactEntry> items;
    /**
     * Numbers entries from 1 and is reset each time the list is rebuilt.
     */
    public long sequence;

    public ReviewSharePresenter(ChatContext callback) {
        this.view = callback;
    }

    @Override
    public void onStop() {
        // Post all selected items
        List<ContactEntry> selected = new ArrayList<>();
        if (items != null) {
            for (ContactEntry item : items) {
                if (item.isSelected()) {
                    selected.add(item);
                }
            }
        }
        // Nothing is posted when no entry is selected or no list has loaded.
        if(!selected.isEmpty()){
            ItemDetails contacts = new ItemDetails();
            contacts.setCode(3106);
            contacts.setDates(selected);
            EventBusHolder.getInstance().post(contacts);
        }
    }

    public void loadItems() {
        view.onLoadingStarted();

        ChatListLoader params = new ChatListLoader();

        // Results arrive through this callback in onItemsLoaded, which also ends the loading state
        // started above.
        params.setCallback(val -> onItemsLoaded(val));
        params.load();
    }

    @Override
    public void onItemClicked(ContactEntry person) {
        // Notify subscribers about this selection
        ItemDetails contacts = new ItemDetails();
        contacts.setDate(person);
        // A single click; the answer comes back as CODE_ROW_LET_GO or CODE_ROW_TAKEN.
        contacts.setCode(BaseMemberSelector.CODE_ROW_PICKED);
        EventBusHolder.getInstance().post(contacts);
    }

    @Override
    public void filter(String query) {
        // Do nothing
    }

    public ItemEventListener.ItemClickListener getItemListener() {
        return this;
    }

    @Override
    public void onListScrolled(int lastVisibleItem, LinearLayoutManager layoutManager, int totalItemCount) {
        // Do nothing
    }

    @Override
    public void load() {
        EventBusHolder.getInstance().register(this);

        loadItems();
    }

    @Override
    public void onDestroy() {
        EventBusHolder.getInstance().unregister(this);
    }

    @Override
    public void refresh() {
        loadItems();
    }

    @Override
    public void selectItem(ContactEntry item) {
        onItemClicked(item);
    }

    @Override
    public void onStart() {
    }

    public final void onItemsLoaded(List<ChatItem> loadedItems) {
        if (loadedItems != null && !loadedItems.isEmpty()){
            // Guava's filter returns a live view over loadedItems, so the loop below walks the
            // original list through the predicate.
            Collection<ChatItem> sublist = Collections2.filter(loadedItems, new Predicate<ChatItem>() {
                @Override
                public boolean apply(ChatItem input) {
                    return input != null && input.getType() == 755;
                }
            });

            if (sublist != null && !sublist.isEmpty()) {
                items = new ArrayList<>();
                sequence = 0;
                for (ChatItem item : sublist) {
                    // Incremented before use, so three matches get sequence numbers 1, 2 and 3.
                    sequence += 1;

                    ContactEntry entry = new ContactEntry();
                    entry.setAddress(item);
                    entry.setSequence((int) sequence);
                    // Each new entry starts in state 0.
                    entry.setState(0);

                    items.add(entry);
                }
            }
        }

        if (view != null) {
            view.onLoadingFinished();
            // May pass null when nothing matched and no earlier list exists.
            view.onItemsLoaded(items);
        }
    }

    @Subscribe
    public void onUserEvent(ItemDetails event){
        switch (event.getCode()) {
            case BaseMemberSelector.CODE_ROW_TAKEN: {
                applySetting(event, true);
                break;
            }

            case BaseMemberSelector.CODE_ROW_LET_GO: {
                applySetting(event, false);
                break;
            }

            default:
                break;
        }
    }

    public final void applySetting(ItemDetails event, boolean isVisible) {
        if (view != null){
            // Sets the flag on the entry carried by the event, then hands that same entry to the
            // view.
            event.getDate().setSelected(isVisible);
            view.onItemUpdated(event.getDate());
        }
    }
}
