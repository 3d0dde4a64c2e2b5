package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;


/**
 * The people search (FriendsSearchActivity): a submitted query goes to the server's people match
 * (SearchUsersUseCase: GET v1/users/match/, twenty a page), each person found becomes a row with
 * the user's friend relation and block state from the device, and scrolling to the end asks for
 * the next page. The rows' actions (PeopleAdapter's ContactViewHolder3) are handled here: a tap on
 * the row or the avatar opens the profile, the add menu sends a friend request or follows, the
 * long-press menu blocks, unblocks or unfriends.
 *
 * The screen's calls carry other names than what they do: showError(query) runs the search,
 * showEmpty() clears the rows before a search is sent again, restoreScrollState(dy, layoutManager,
 * count) is the list's scroll.
 */
public class FeedPresenter implements FeedView, SearchUsersContract.Listener {

    public final FriendsSearchView view;
    public final SearchUsersUseCase searchUsers = new SearchUsersUseCase();
    public final FriendRepository friendRepository = new FriendRepository();
    public final UserStore userStore = new UserStore();
    /** The rows' menu actions; an unfriended person stays in the results without the relation. */
    public final ContactRowActions actions = new ContactRowActions(new ContactRowActions.Listener() {
        @Override
        public void onRowChanged(ContactEntry item) {
            view.onItemChanged(item);
        }

        @Override
        public void onUnfriended(ContactEntry item) {
            item.setPhoto(null);
            view.onItemChanged(item);
        }

        @Override
        public void onRequestSent() {
            view.requestNotificationPermission();
        }

        @Override
        public void onFailed(String message) {
            view.showError(message);
        }
    });
    /**
     * True while the page on its way is a further page (added to the rows), false for a new search.
     */
    public boolean appending;

    public final ItemEventListener itemListener = new ItemEventListener() {
        @Override
        public void onReset() {
        }

        @Override
        public void onItemSelected(ContactEntry item) {
            view.openProfile(item);
        }

        @Override
        public void onItemProgressChanged(ContactEntry item, int toolbarColor, int statusBarColor) {
            view.openProfile(item);
        }

        @Override
        public void onItemShared(ContactEntry item) {
            actions.block(item);
        }

        @Override
        public void onItemOpened(ContactEntry item) {
            actions.unblock(item);
        }

        @Override
        public void onItemLiked(ContactEntry item) {
            actions.unfriend(item);
        }

        @Override
        public void onItemUpdated(ContactEntry item) {
            actions.sendFriendRequest(item);
        }

        @Override
        public void onItemRemoved(ContactEntry item) {
            actions.follow(item);
        }
    };

    public FeedPresenter(FriendsSearchView view) {
        this.view = view;
    }

    /**
     * Starts listening to the search; the screen shows its intro until a query is submitted.
     */
    public void initialize() {
        searchUsers.setListener(this);
        view.onHostReady();
    }

    @Override
    public ItemEventListener getItemListener() {
        return itemListener;
    }

    /**
     * Clears the rows (before the last query is sent again).
     */
    @Override
    public void showEmpty() {
        view.setItems(new ArrayList<>());
    }

    /**
     * Runs the search for the query (a query shorter than two characters is refused by the use
     * case with its message).
     */
    @Override
    public void showError(String query) {
        appending = false;
        view.hideNoConnectionLabel();
        view.showLoading();
        searchUsers.search(query);
    }

    /**
     * The list's scroll: at its end, the next page of the same search while there is one.
     */
    @Override
    public void restoreScrollState(int dy, LinearLayoutManager layoutManager, int itemCount) {
        if (dy > 0 && GarveNexUtils.isListAtEnd(dy, layoutManager) && searchUsers.canLoadMore()) {
            appending = true;
            view.showLoading();
            searchUsers.loadNextPage();
        }
    }

    /**
     * A page found (heard on the io thread: the device's relations are read here; the screen moves
     * its view changes onto the UI thread).
     */
    @Override
    public void onSearchResult(ItemDetails result) {
        List<ContactEntry> rows = new ArrayList<>();
        if (result.getTags() != null) {
            for (Person person : result.getTags()) {
                if (person != null && person.getId() != null) {
                    rows.add(buildRow(person));
                }
            }
        }
        view.hideLoading();
        if (appending) {
            List<ContactEntry> all = new ArrayList<>();
            if (view.getItems() != null) {
                all.addAll(view.getItems());
            }
            all.addAll(rows);
            view.setItems(all);
        } else {
            view.onItemsLoaded(rows);
        }
    }

    @Override
    public void onError(String message) {
        view.hideLoading();
        if (!GarveNexUtils.isNetworkAvailable()) {
            view.showNoConnectionLabel();
        }
        view.onError(message);
    }

    /**
     * A row: the person, the user's friend relation with them and, when blocked, the blocked entry.
     */
    public ContactEntry buildRow(Person person) {
        ContactEntry entry = new ContactEntry();
        entry.setUser(person);
        entry.setPhoto(friendRepository.getRelationshipCache().findRelationship(person.getId()));
        entry.setStatus(userStore.getBlockedUsers().findById(person.getId()));
        return entry;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    /**
     * Late replies are dropped once the screen is gone.
     */
    @Override
    public void onDestroy() {
        searchUsers.setListener(null);
        actions.clear();
    }
}
