package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The friends page of the people pickers (FriendsFragment) and the base of the group member
 * picker (GroupChatMemberPresenter): it loads the user's friend relations kept on the device (the
 * changes are fetched from the server first), shows one row per friend (with the relation and,
 * for a blocked friend, the blocked entry), filters the rows by first or last name, and toggles a
 * row's pick. All rows come at once, so scrolling loads nothing more.
 */
public class BaseMemberSelector implements PeopleListPresenter {

    public final PeopleListView view;
    public final FriendsFetcher friendsFetcher = new FriendsFetcher();
    public final UserStore userStore = new UserStore();
    protected List<ContactEntry> listEntries = new ArrayList<>();
    public String query = "";
    public boolean destroyed;

    public BaseMemberSelector(PeopleListView view) {
        this.view = view;
    }

    @Override
    public void load() {
        view.onLoadingStarted();
        friendsFetcher.fetch(this::onRelationsLoaded);
    }

    public void onRelationsLoaded(List<FriendRelation> relations) {
        if (destroyed) {
            return;
        }
        List<ContactEntry> entries = buildMembers(relations);
        listEntries = entries != null ? entries : new ArrayList<>();
        view.onItemsLoaded(filterEntries());
        view.onLoadingFinished();
    }

    @Override
    public void refresh() {
        load();
    }

    @Override
    public void onListScrolled(int dy, LinearLayoutManager layoutManager, int itemCount) {
        // Every friend is loaded at once: there is no further page.
    }

    @Override
    public void filter(String text) {
        query = text == null ? "" : text.trim().toLowerCase();
        view.onItemsLoaded(filterEntries());
    }

    /**
     * The rows whose first or last name holds the query; all rows for an empty query.
     */
    public List<ContactEntry> filterEntries() {
        if (query.isEmpty()) {
            return listEntries;
        }
        List<ContactEntry> filtered = new ArrayList<>();
        for (ContactEntry entry : listEntries) {
            Person user = entry.getUser();
            if (user != null && (GarveNexUtils.containsIgnoreCase(query, user.getName())
                    || GarveNexUtils.containsIgnoreCase(query, user.getLastName()))) {
                filtered.add(entry);
            }
        }
        return filtered;
    }

    @Override
    public void selectItem(ContactEntry item) {
        item.setSelected(!item.isSelected());
        onMemberRejected(item);
        view.onItemUpdated(item);
    }

    /**
     * Called after a row's pick changed; a picker with a limit takes the pick back here.
     */
    public void onMemberRejected(ContactEntry entry) {
    }

    /**
     * One row per relation with a friend: the friend, the relation and the blocked entry.
     */
    public List<ContactEntry> buildMembers(List<FriendRelation> contacts) {
        List<ContactEntry> entries = new ArrayList<>();
        if (contacts != null) {
            for (FriendRelation rel : contacts) {
                if (rel == null || rel.getFriend() == null) {
                    continue;
                }
                ContactEntry entry = new ContactEntry();
                entry.setUser(rel.getFriend());
                entry.setPhoto(rel);
                entry.setStatus(getStatusText(rel.getFriend()));
                if (!entries.contains(entry)) {
                    entries.add(entry);
                }
            }
        }
        return entries;
    }

    /**
     * The blocked entry kept on the device for this person, or null when they are not blocked.
     */
    public BlockedUser getStatusText(Person person) {
        if (person == null || person.getId() == null) {
            return null;
        }
        return userStore.getBlockedUsers().findById(person.getId());
    }

    public void showError(String message) {
        view.showError(message);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
        destroyed = true;
    }
}
