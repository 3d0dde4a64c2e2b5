/*
 * Base presenter for a paged list of people. It caches each person's FriendRelation in usersById
 * by user id, filling it lazily from the repository's relationship cache, and clears it when
 * certain event-bus codes arrive. Follow, mute and unmute run through UseCaseExecutor, and their
 * subscriptions go to addDisposable. Every failure ends in showError, which touches the view only
 * while it is non-null. attach registers on the event bus and reads the selected item; onDestroy
 * unregisters and drops the view. Subclasses supply paging through loadNextPage and the results
 * through onUserFollowed and displayUser.
 */
package unnamed;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * Abstract user list presenter.
 *
 *
 */
public abstract class AbstractPersonListPresenter<T> extends BasePresenter6 implements FriendPresenterContract {


    /**
     * Set to null by onDestroy; showError skips all view calls once that has happened.
     */
    public ItemListView view;
    /**
     * Must be set before loadMore runs, because loadMore reads and advances its page number;
     * createPageRequest builds one that starts at page 1.
     */
    public QueryParams pageRequest;
    public boolean muted;
    public ContentItem session;
    /**
     * Created lazily on the first createStream call that passes the checks, and emptied by
     * clearCache on event codes 401 and 402.
     */
    public Map<String, FriendRelation> usersById;
    public int counter;
    public final FriendRepository store;


    /**
     * Creates new AbstractPersonListPresenter instance.
     *
     * @param view target view.
     */
    public AbstractPersonListPresenter(ItemListView view) {
        this.view = view;
        this.store = new FriendRepository();
    }


    /**
     * Creates new page request.
     *
     * @param pageSize page size.
     * @return page request.
     */
    public QueryParams createPageRequest(int pageSize) {
        QueryParams queryParams = new QueryParams();
        queryParams.setPage(1);
        queryParams.setLimit(pageSize);
        return queryParams;
    }


    @Override
    public FriendRelation createStream(Person user) {
        // Returns null for a null person, a null id, or an id equal to
        // GarveNexUtils.getUserToken(), so no relation is built for that id.
        if (user != null && user.getId() != null && !GarveNexUtils.getUserToken().equals(user.getId())) {
            if (usersById == null) {
                usersById = new HashMap<>();
            }
            // A map hit skips the repository lookup; on a miss loadCachedUser stores only non-null
            // results, so a person with no cached relation is looked up again on every call.
            FriendRelation friendRelation = usersById.get(user.getId());
            if (friendRelation == null) {
                friendRelation = loadCachedUser(user);
            }
            return friendRelation;
        }

        return null;
    }

    /**
     * Loads from cache a concrete user, and fills the usersById map
     * @param user to get data from
     * @return friendRelation, indicating the relationship between the logged user and the other one
     */
    public final FriendRelation loadCachedUser(final Person user) {
        // Expects usersById to be non-null when a relation is found, which createStream ensures by
        // creating the map before calling this.
        FriendRelation friendRelation = store.getRelationshipCache().findRelationship(user.getId());
        if (friendRelation != null) {
            usersById.put(user.getId(), friendRelation);
        }
        return friendRelation;
    }

    public boolean isSameUser(Person friend, Person userSessionList) {
        return friend != null && userSessionList != null && friend.getId().equals(userSessionList.getId());
    }

    @Override
    public boolean isMuted() {
        return this.muted;
    }

    @Override
    public ContentItem getContentItem() {
        return this.session;
    }

    @Override
    public void follow(final Person user) {
        if (user != null) {
            // The flag is set before the request is sent; only the success path goes on to
            // onUserFollowed.
            user.setAlreadyFollowedThePerson(true);
            addDisposable(UseCaseExecutor.execute(new FollowRequest(user)).subscribe(() -> this.handleFollowSuccess(user), this::onRequestError));
        }

    }

    private void handleFollowSuccess(final Person person) throws Exception {
        this.onUserFollowed(person);
    }

    public void removeFriend(Person user) {
        FriendRemoveAction request = new FriendRemoveAction(user);
        request.setCallback(new RequestCallback() {

            @Override
            public void onSuccess(RequestError result) {
                // Success and failure both pass the event's secondary entity to displayUser, and
                // failure also shows the message.
                AbstractPersonListPresenter.this.displayUser(result.getSecondaryEntity());
            }

            @Override
            public void onError(RequestError error) {
                AbstractPersonListPresenter.this.displayUser(error.getSecondaryEntity());
                showError(error.getMessage());
            }
        });
        request.execute();
    }

    @Override
    public void loadMore() {
        // Pages only while the total is known and the view holds fewer items. Example: with 45
        // total records and 20 items shown, the page moves from 1 to 2.
        if (pageRequest.getTotalRecords() != null && view.getItemCount() < pageRequest.getTotalRecords()) {
            pageRequest.setPage(pageRequest.getPage() + 1);
            view.showLoadingMore();

            // loadNextPage runs on a new plain thread, not on the caller's thread.
            Thread thread = new Thread(this::loadNextPage);
            thread.start();
        }
    }

    public void muteContent(ContentItem sitting) {
        addDisposable(UseCaseExecutor.execute(new MuteRequest(sitting)).subscribe(this::muteUser, this::onRequestError));
    }

    public void unmuteContent(ContentItem sitting) {
        addDisposable(UseCaseExecutor.execute(new UnmuteRequest(sitting)).subscribe(this::unmuteUser, this::onRequestError));
    }


    public abstract void loadNextPage();


    public abstract void onUserFollowed(Person user);

    private void muteUser() throws Exception {
        muted = true;
        showError(GarveNexApplication.getInstance().getString(R.string.lbl_muted));
    }

    private void unmuteUser() throws Exception {
        muted = false;
        showError(GarveNexApplication.getInstance().getString(R.string.lbl_unmuted));
    }

    /**
     * Displays the loaded friend relation.
     */
    public abstract void displayUser(FriendRelation friendRelation);

    public void attach() {
        EventBusHolder.getInstance().register(this);
        // The content item is read once here and then returned by getContentItem.
        session = view.getSelectedItem();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHolder.getInstance().unregister(this);
        // The view is dropped after unregistering, so later showError calls do nothing.
        view = null;
    }

    @Subscribe
    public void onFriendEvents(RequestError error) {
        switch (error.getCode()) {
            // Only this code produces a message; every other code is ignored.
            case 6772:
                showError(error.getMessage());
                break;
        }
    }

    @Subscribe
    public void onReceiveFirebaseEvent(ItemSelectionState2 event) {
        int code = event.getCode();

        switch (code) {
            case 402:
            case 401:
                // Emptying the map makes the next createStream call read the repository cache
                // again.
                clearCache();
            break;
        }
    }

    public final void clearCache() {
        if (usersById != null) {
            usersById.clear();
        }
    }


    /**
     * Along with the message, it hides both the progress and the refresh indicators, so mute and
     * unmute confirmations also end any loading state.
     */
    public void showError(final String message) {
        if (view != null) {
            view.onError(message);
            view.hideProgress();
            view.hideRefreshing();
        }
    }

    public void onRequestError(Throwable throwable) {
        showError(throwable.getMessage());
    }
}
