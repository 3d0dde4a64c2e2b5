/*
 * Loads friends page by page for the current place, turns them into selectable contact entries and
 * pushes them to a ChatContext view, exchanging ItemDetails events over a shared event bus. load
 * registers on the bus and calls onStart, which requests the first page. onInitialLoad shows the
 * result and posts a one-time 3107 event, and scrolling to the end appends further pages through
 * onMoreLoaded. Incoming 3105 and 3104 events set or clear an entry's selection. onStop posts the
 * accumulated list with code 3106, and onDestroy unregisters from the bus.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class FriendListPresenter2 implements PeoplePagePresenter, ItemEventListener.ItemClickListener {

    public final ChatContext view;
    /**
     * Null until a page containing friends arrives. After that it is replaced by each initial load
     * that has friends and extended by every later page.
     */
    public List<ContactEntry> items;

    public ShareWithPresenter loader = new ShareWithPresenter();
    /**
     * Set by the first initial load, so the 3107 event is posted once per presenter, even when
     * refresh reloads.
     */
    public boolean pending;

    public FriendListPresenter2(ChatContext chatContext) {
        this.view = chatContext;
    }

    /**
     * The query is ignored; the list is not filtered.
     */
    @Override
    public void filter(String query) {

    }

    /**
     * Posts the entry with code 3103. buildFriendItems also calls this for every entry it builds,
     * so each loaded friend is announced once per load.
     */
    @Override
    public void onItemClicked(ContactEntry item) {
        ItemDetails nb = new ItemDetails();
        nb.setDate(item);
        nb.setCode(3103);
        EventBusHolder.getInstance().post(nb);
    }

    public ItemEventListener.ItemClickListener getItemClickListener() {
        return this;
    }

    @Override
    public void load() {
        // Registering before loading means selection events posted while pages load already reach
        // onUserEvent.
        EventBusHolder.getInstance().register(this);
        onStart();
    }

    @Override
    public void onStart() {
        // Without a current place, no request is sent and the view receives a finished state with
        // a null list.
        if (hasSession()) {
            view.onLoadingStarted();
            loader.reset(true);
            loader.loadFirstPage(SessionManager.getInstance().getCurrentPlace(), new ResultCallback8() {
                @Override
                public void onSuccess(PlaceEvent za) {
                    FriendListPresenter2.this.onInitialLoad(za);
                }

                @Override
                public void onError(String errorText) {
                    view.showError(errorText);
                }
            });

        } else {
            if (view != null) {
                view.onLoadingFinished();
                view.onItemsLoaded(null);
            }
        }
    }

    @Override
    public void onStop() {
        // Nothing is posted for a null or empty list.
        if(items!=null && !items.isEmpty()) {
            ItemDetails nb = new ItemDetails();
            nb.setCode(3106);
            nb.setDates(items);
            EventBusHolder.getInstance().post(nb);
        }
    }

    @Override
    public void onDestroy() {
        EventBusHolder.getInstance().unregister(this);
    }

    @Override
    public void onListScrolled(int visibleItemCount, LinearLayoutManager layoutManager, int totalItemCount) {
        // A next page is requested only when the list is at its end and the loader reports more
        // pages; totalItemCount is not read.
        if (GarveNexUtils.isListAtEnd(visibleItemCount, layoutManager) && loader.hasMorePages()) {
            view.onLoadingStarted();
            loader.loadNextPage(SessionManager.getInstance().getCurrentPlace(), new ResultCallback8() {
                @Override
                public void onSuccess(PlaceEvent za) {
                    onMoreLoaded(za);
                }

                @Override
                public void onError(String errorText) {
                    view.showError(errorText);
                }
            });
        }
    }

    @Override
    public void refresh() {
        onStart();
    }

    @Override
    public void selectItem(ContactEntry item) {
        onItemClicked(item);
    }

    public final boolean hasSession() {
        return SessionManager.getInstance().getCurrentPlace() != null;
    }

    public final void onInitialLoad(PlaceEvent data) {
        if (view != null) {
            // A page with no friends leaves items unchanged, so the view receives the earlier
            // list, or null if none was loaded.
            if (data.getFriends() != null && !data.getFriends().isEmpty()) {
                items = buildFriendItems(data.getFriends());
            }
            view.onItemsLoaded(items);
            view.onLoadingFinished();
        }
        // The loaded event is posted only after the first load.
        if(!pending){
            pending=true;
            ItemDetails z= new ItemDetails();
            z.setCode(3107);
            EventBusHolder.getInstance().post(z);
        }
    }

    /**
     * Returns null, not an empty list, for null or empty input. Each entry carries the friend and
     * its blocked-user record, starts selected, and is announced at once through a 3103 event.
     */
    public final List<ContactEntry> buildFriendItems(List<FriendRelation> relations) {
        List<ContactEntry> list = null;
        if (relations != null && !relations.isEmpty()) {
            list = new ArrayList<>();
            for (FriendRelation r : relations) {
                ContactEntry c = new ContactEntry();
                c.setUser(r.getFriend());
                c.setPhoto(r);
                c.setStatus(resolveStatus(r.getFriend()));
                c.setType(ChatConstants.CONTACT_TYPE);
                c.setSelected(true);
                list.add(c);
                onItemClicked(c);
            }
        }
        return list;
    }

    /**
     * Only non-empty batches are appended, and the view receives just the new entries. The loading
     * indicator is cleared whenever a view exists, even if nothing was added.
     */
    public final void onMoreLoaded(PlaceEvent data) {
        if (view != null) {
            if (data.getFriends() != null && !data.getFriends().isEmpty()) {
                List<ContactEntry> cl = buildFriendItems(data.getFriends());
                if (cl != null && !cl.isEmpty()) {
                    if (items == null) {
                        items = new ArrayList<>();
                    }
                    items.addAll(cl);
                    view.onItemsAdded(cl);
                }
            }
            view.onLoadingFinished();
        }
    }


    /**
     * The blocked entry kept on the device for this friend, or null (BaseMemberSelector.getStatusText).
     */
    public final BlockedUser resolveStatus(Person person) {
        // Returns null without a lookup when the person or its id is missing.
        if (person == null || person.getId() == null) {
            return null;
        }
        // A new UserStore is created on every call, so each entry in a batch does its own lookup.
        return new UserStore().getBlockedUsers().findById(person.getId());
    }

    @Subscribe
    public void onUserEvent(ItemDetails nb) {
        // Other codes are ignored.
        switch (nb.getCode()) {
            case 3105: {
                updateItemState(nb, true);
            }
            break;
            case 3104: {
                updateItemState(nb, false);
            }
            break;
        }
    }

    /**
     * Sets the flag on the entry carried by the event and asks the view to redraw that entry.
     * Nothing changes when there is no view.
     */
    public final void updateItemState(ItemDetails nb, boolean selected) {
        if (view != null) {
            nb.getDate().setSelected(selected);
            view.onItemUpdated(nb.getDate());
        }
    }

}
