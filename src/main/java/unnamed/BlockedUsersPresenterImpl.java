/*
 * Turns the user's friends into pickable rows, narrows them by a name search, sizes the list and
 * blocks the picked users. init starts the friend fetch, whose callback rebuilds friends and shows
 * a copy; searchUsers filters that same list, so it shows nothing until the fetch has returned.
 * confirmSelection reads selectedUsers, the list getSelectedUsers hands out, blocks each picked
 * user in one background task and closes the screen on success and on failure alike.
 */
package unnamed;

import android.view.ViewGroup;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;

/**
 * The "add blocked users" presenter: shows the user's friends (FriendsFetcher), narrows them to
 * those whose name holds the search text, and blocks the picked ones (BlockedUsersRepository, one
 * request each) before the screen closes, so the blocked-users list reloads.
 */
public class BlockedUsersPresenterImpl implements BlockedUsersPresenter {

    /** At most this many rows are shown at full height; a longer list scrolls inside that. */
    public static final int MAX_VISIBLE_ROWS = 5;

    public BlockedUsersView view;
    public final List<ContactEntry> friends = new ArrayList<>();
    public final List<ContactEntry> selectedUsers = new ArrayList<>();
    public final CompositeDisposable disposables = new CompositeDisposable();

    public BlockedUsersPresenterImpl(BlockedUsersView view) {
        this.view = view;
    }

    @Override
    public void init() {
        new FriendsFetcher().fetch(this::onFriendsLoaded);
    }

    /**
     * Relations without a friend are dropped; a null list leaves friends empty, and the screen
     * still gets an empty list and visible buttons.
     */
    public void onFriendsLoaded(List<FriendRelation> relations) {
        friends.clear();
        if (relations != null) {
            for (FriendRelation relation : relations) {
                if (relation.getFriend() != null) {
                    ContactEntry entry = new ContactEntry();
                    entry.setUser(relation.getFriend());
                    friends.add(entry);
                }
            }
        }
        if (view != null) {
            // A copy is handed over, so the list shown and the list that later searches filter
            // stay separate.
            view.showUsers(new ArrayList<>(friends));
            view.setButtonsVisible(true);
        }
    }

    @Override
    public List<ContactEntry> getSelectedUsers() {
        return selectedUsers;
    }

    @Override
    public void searchUsers(String text) {
        if (view != null) {
            view.showUsers(filter(friends, text));
        }
    }

    /** The entries whose full name holds the text, case aside; an empty text keeps them all. */
    public static List<ContactEntry> filter(List<ContactEntry> entries, String text) {
        List<ContactEntry> result = new ArrayList<>();
        // Worked case: the text " Ann " becomes "ann", which matches "Joanna Smith" once
        // lowercased; a null or blank text matches every entry.
        String query = text == null ? "" : text.trim().toLowerCase(Locale.getDefault());
        for (ContactEntry entry : entries) {
            Person user = entry.getUser();
            // A missing user or name counts as an empty name, so such entries appear only when the
            // query is empty.
            String name = user != null && user.getFullName() != null ? user.getFullName().toLowerCase(Locale.getDefault()) : "";
            if (query.isEmpty() || name.contains(query)) {
                result.add(entry);
            }
        }
        return result;
    }

    @Override
    public void adjustListHeight(List<ContactEntry> users, ViewGroup.LayoutParams params) {
        int count = users == null ? 0 : users.size();
        // With a row height of 60 px and 8 users the list is fixed at 300 px and scrolls; with 5
        // or fewer users it wraps its content.
        if (count > MAX_VISIBLE_ROWS) {
            int rowHeight = GarveNexApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.blocked_users_row_height_account);
            params.height = rowHeight * MAX_VISIBLE_ROWS;
        } else {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        if (view != null) {
            view.setListLayoutParams(params);
        }
    }

    @Override
    public void confirmSelection() {
        // Nothing picked: the screen closes without sending any request.
        if (selectedUsers.isEmpty()) {
            closeScreen();
            return;
        }
        final List<BlockedUser> toBlock = new ArrayList<>();
        for (ContactEntry entry : selectedUsers) {
            Person user = entry.getUser();
            // Entries without a user are skipped, so fewer users may be blocked than were picked.
            if (user != null) {
                BlockedUser blockedUser = new BlockedUser();
                blockedUser.setUserServerId(user.getId());
                blockedUser.setUserDTO(user);
                toBlock.add(blockedUser);
            }
        }
        disposables.add(UseCaseExecutor.execute(Completable.fromAction(() -> {
                    BlockedUsersRepository repository = new BlockedUsersRepository(
                            ClientProvider.getClient().getRetrofit().create(BlockedUsersService.class));
                    // Requests run one after another; if one throws, the loop ends there, later
                    // users are not sent, and the error handler still closes the screen.
                    for (BlockedUser blockedUser : toBlock) {
                        repository.blockUser(blockedUser);
                    }
                }))
                .subscribe(this::closeScreen, error -> {
                    Logger.log(error.getMessage(), error, null, 4, null);
                    closeScreen();
                }));
    }

    public void closeScreen() {
        if (view != null) {
            view.closeScreen();
        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
        // Clearing disposes a running block task, so its callbacks do not run after the view is
        // released.
        disposables.clear();
        view = null;
    }
}
