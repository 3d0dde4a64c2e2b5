package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * The friends page of the people pickers (FriendsFragment) and the base of the group member
 * picker (GroupChatMemberPresenter): it loads the user's friend relations kept on the device (the
 * changes are fetched from the server first), shows one row per friend (with the relation and,
 * for a blocked friend, the blocked entry), filters the rows by first or last name, and toggles a
 * row's pick. All rows come at once, so scrolling loads nothing more. A pick is also told over the
 * event bus (code 3103, the row as the event's date), as the first commit's picker pages do: a
 * share picker answers 3105 (picked) or 3104 (let go) and the row follows the answer; with no
 * picker listening the local toggle stands.
 */
public class BaseMemberSelector implements PeoplePagePresenter {

    public final MemberListView view;
    public final FriendsFetcher friendsFetcher = new FriendsFetcher();
    public final UserStore userStore = new UserStore();
    protected List<ContactEntry> listEntries = new ArrayList<>();
    public String query = "";
    public boolean destroyed;

    public BaseMemberSelector(MemberListView view) {
        this.view = view;
    }

    public static final int CODE_ROW_PICKED = 3103;
    public static final int CODE_ROW_LET_GO = 3104;
    public static final int CODE_ROW_TAKEN = 3105;

    @Override
    public void load() {
        EventBusHolder.getInstance().register(this);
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

    /**
     * New link states: the rows are shown again, so the social-link row above them redraws with
     * the new states.
     */
    @Override
    public void handleAction(FriendAction linkStates) {
        view.onItemsLoaded(filterEntries());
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
        ItemDetails picked = new ItemDetails();
        picked.setCode(CODE_ROW_PICKED);
        picked.setDate(item);
        EventBusHolder.getInstance().post(picked);
    }

    /**
     * A share picker's answer to a pick: the row is shown picked (3105) or not (3104).
     */
    @Subscribe
    public void onPickAnswered(ItemDetails event) {
        if (destroyed || event.getDate() == null
                || (event.getCode() != CODE_ROW_TAKEN && event.getCode() != CODE_ROW_LET_GO)) {
            return;
        }
        int position = listEntries.indexOf(event.getDate());
        if (position == -1) {
            return;
        }
        ContactEntry row = listEntries.get(position);
        row.setSelected(event.getCode() == CODE_ROW_TAKEN);
        view.onItemUpdated(row);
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
        EventBusHolder.getInstance().unregister(this);
    }
}
