package unnamed;

import android.app.Activity;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;
import com.garvenex.v2.ui.activities.ActivityBefriendMe;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

/**
 * The contacts screen (ContactsActivity): the user's friends, one row per friend relation kept on
 * the device, after the relations changed since the last sync are fetched from the server
 * (DatabaseQuery, GET v1/users/friends/wrapper; a newly created account fetches them all). A tap
 * on a row or its avatar opens the person's profile; the rows' menus block, unblock, unfriend,
 * send a friend request or follow. The option rows above the friends and the add button open the
 * invite screens (ActivityBefriendMe).
 */
public class ContactsViewModel {

    public final ContactsListView view;
    /** The screen was opened while the account is being created: its friends are not synced yet. */
    public final boolean isCreatingAccount;
    public final FriendRepository friendRepository = new FriendRepository();
    public final UserStore userStore = new UserStore();
    public final ProfileLauncher profileLauncher = new ProfileLauncher();
    public final CompositeDisposable disposables = new CompositeDisposable();
    /** The rows' menu actions (as the people search's); an unfriended person leaves the list. */
    public final ContactRowActions actions = new ContactRowActions(new ContactRowActions.Listener() {
        @Override
        public void onRowChanged(ContactEntry item) {
            view.onUserUpdated(item);
        }

        @Override
        public void onUnfriended(ContactEntry item) {
            view.onUserRemoved(item);
        }

        @Override
        public void onRequestSent() {
            view.requestNotificationPermission();
        }

        @Override
        public void onFailed(String message) {
            view.showMessage(message);
        }
    });
    /** True once a fetch went through (a new account's first fetch takes all relations). */
    public boolean synced;

    public final ItemEventListener rowActions = new ItemEventListener() {
        @Override
        public void onReset() {
        }

        @Override
        public void onItemSelected(ContactEntry item) {
            openUser(item.userId());
        }

        @Override
        public void onItemProgressChanged(ContactEntry item, int toolbarColor, int statusBarColor) {
            showUserDetails(item, view.getItems2(), toolbarColor, statusBarColor);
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

    /** The codes the answer to a friend request comes back with (success, failure). */
    public static final int REQUEST_ANSWERED = 9431;
    public static final int REQUEST_NOT_ANSWERED = 9432;

    /**
     * The pending request rows (ContactPendingViewHolder): a tap opens the person, the buttons
     * accept (POST v1/users/friends) or reject the request; the row then shows the answer.
     */
    public final ItemEventListener.ItemDragListener requestActions = new ItemEventListener.ItemDragListener() {
        @Override
        public void onDragStarted(ContactEntry item) {
        }

        @Override
        public void onDragMoved(ContactEntry item) {
        }

        @Override
        public void onDragEnded(ContactEntry item) {
        }

        @Override
        public void onItemClick(ContactEntry item) {
            openUser(item.userId());
        }

        @Override
        public void onRemoveClick(ContactEntry item) {
            answer(item, relationships().removeRelationship(item.getPhoto(), new EventCodeResult(REQUEST_ANSWERED, REQUEST_NOT_ANSWERED)));
        }

        @Override
        public void onAcceptClick(ContactEntry item) {
            answer(item, relationships().updateRelationship(item.getPhoto(), new EventCodeResult(REQUEST_ANSWERED, REQUEST_NOT_ANSWERED)));
        }
    };

    public ContactsViewModel(ContactsListView view, boolean isCreatingAccount) {
        this.view = view;
        this.isCreatingAccount = isCreatingAccount;
    }

    /** What the rows' holders report (PeopleAdapter's ItemEventListener). */
    public ItemEventListener adapterData() {
        return rowActions;
    }

    /** The option rows above the friends: the two invitations the profile's invite menu offers. */
    public List<String> adapterOptions() {
        List<String> options = new ArrayList<>();
        options.add(view.getActivity().getString(R.string.lbl_invite_friends));
        options.add(view.getActivity().getString(R.string.lbl_invite_followers));
        return options;
    }

    public void onTextSelected(String text) {
        Activity activity = view.getActivity();
        if (activity.getString(R.string.lbl_invite_friends).equals(text)) {
            view.openFriendRequests();
        } else if (activity.getString(R.string.lbl_invite_followers).equals(text)) {
            ActivityBefriendMe.launch(activity, ActionType.FOLLOW_REQUEST.getAction());
        }
    }

    public void start() {
        reload();
    }

    public void onSwipeRefresh() {
        reload();
    }

    public void retry() {
        reload();
    }

    /**
     * Fetches the relations changed since the last sync (all of them for a new account not synced
     * yet) and shows the stored friends; when the fetch fails the stored friends are shown with the
     * error.
     */
    public void reload() {
        disposables.add(UseCaseExecutor.execute(Single.fromCallable(
                        () -> isCreatingAccount && !synced ? 0L : relationships().getLastSyncTime())
                .flatMap(DatabaseQuery::new).map(fetched -> buildRows()))
                .subscribe(rows -> {
                    synced = true;
                    showRows(rows);
                }, error -> {
                    view.showMessage(GarveNexApplication.genericErrorMessage);
                    disposables.add(UseCaseExecutor.execute(Single.fromCallable(this::buildRows))
                            .subscribe(this::showRows, stored -> view.hideRefreshing()));
                }));
    }

    public void showRows(List<ContactEntry> rows) {
        view.hideRefreshing();
        view.setItems(rows);
    }

    /**
     * The request's reply redraws the row (its relation now carries the answer, or its buttons work
     * again); a failure is told.
     */
    public void answer(ContactEntry item, Observable<RequestError> request) {
        disposables.add(UseCaseExecutor.execute(request).subscribe(result -> {
            if (result.getCode() != REQUEST_ANSWERED) {
                view.showMessage(GarveNexApplication.genericErrorMessage);
            }
            view.onUserUpdated(item);
        }, error -> view.onUserUpdated(item)));
    }

    /**
     * A row per pending friend request others sent (PendingContactsAdapter's rows, first), then a
     * row per stored relation with a person: the person, the relation and the block state.
     */
    public List<ContactEntry> buildRows() {
        List<ContactEntry> rows = new ArrayList<>();
        for (FriendRelation request : relationships().getPendingRelationships()) {
            ContactEntry row = new ContactEntry();
            row.setUser(request.getFriend());
            row.setPhoto(request);
            row.setType(PendingContactsAdapter.VIEW_TYPE_PENDING);
            rows.add(row);
        }
        List<FriendRelation> relations = relationships().getRelationships();
        if (relations != null) {
            for (FriendRelation relation : relations) {
                Person friend = relation.getFriend();
                if (friend != null && friend.getId() != null) {
                    ContactEntry row = new ContactEntry();
                    row.setUser(friend);
                    row.setPhoto(relation);
                    row.setStatus(userStore.getBlockedUsers().findById(friend.getId()));
                    rows.add(row);
                }
            }
        }
        return rows;
    }

    /** The add button: invite people to befriend the user. */
    public void addContact() {
        view.openFriendRequests();
    }

    /** Opens the person's profile in the contacts screen's colours. */
    public void openUser(String userId) {
        if (userId != null) {
            profileLauncher.open(view.getActivity(), R.color.contacts_color, R.color.contacts_color_dark, userId);
        }
    }

    /** Opens the person's profile in the given colours (the opening screen's). */
    public void showUserDetails(ContactEntry item, List<ContactEntry> items, int toolbarColor, int statusBarColor) {
        if (item != null && item.userId() != null) {
            profileLauncher.open(view.getActivity(), toolbarColor, statusBarColor, item.userId());
        }
    }

    /** The person's options are on their profile (friendship, follow, block). */
    public void showItemOptions(ContactEntry item, List<ContactEntry> items, int toolbarColor, int statusBarColor) {
        showUserDetails(item, items, toolbarColor, statusBarColor);
    }

    /** A picked row opens the person when open is true. */
    public void selectItem(ContactEntry item, boolean open) {
        if (open && item != null) {
            openUser(item.userId());
        }
    }

    public void startSelection(ContactEntry item, boolean open) {
        selectItem(item, open);
    }

    public RelationshipCache relationships() {
        return friendRepository.getRelationshipCache();
    }

    /** Late replies are dropped once the screen is gone. */
    public void onDestroy() {
        disposables.clear();
        actions.clear();
    }
}
