/*
 * Refreshes fetch friend relations asynchronously; the callback turns each relation into a
 * ContactEntry and pushes the list to the view. reload resets the presenter state before fetching
 * again. Search queries and load-more paging are accepted but do nothing.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class FriendListPresenter extends BasePresenter {

    public FriendListPresenter(ChatContext context) {
        super(context);
    }


    private void onFriendsLoaded(List<FriendRelation> relations) {
        showFriends(relations);
    }

    @Override
    public void refreshData() {
        super.refreshData();

        new FriendsFetcher().fetch(this::onFriendsLoaded);
    }

    @Override
    public void onSearchQuery(String filter) {
    }

    @Override
    public void reload() {
        state.reset();
        refreshData();
    }

    @Override
    public void onLoadMore(int page, LinearLayoutManager layoutManager, int totalItemsCount) {
    }

    /**
     * Returns null rather than an empty list for null or empty input, so the view then receives
     * null items. Each entry keeps the friend as user, the whole relation as photo, a status
     * derived from the friend, and the view type as priority.
     */
    public List<ContactEntry> toItems(List<FriendRelation> items) {
        List<ContactEntry> resultItems = null;
        if (items != null && !items.isEmpty()) {
            resultItems = new ArrayList<>();
            for (FriendRelation relation : items) {
                ContactEntry item = new ContactEntry();
                item.setUser(relation.getFriend());
                item.setPhoto(relation);
                item.setStatus(statusOf(relation.getFriend()));
                item.setPriority(getViewType());
                resultItems.add(item);
            }
        }
        return resultItems;
    }

    public int getViewType() {
        return FriendConstants.FRIEND_VIEW_TYPE;
    }

    /**
     * A result that arrives while no view is attached is dropped without updating items.
     */
    public void showFriends(List<FriendRelation> result) {
        if (view != null) {
            items = toItems(result);
            view.setItems(items);
            updateView();
        }
    }
}
