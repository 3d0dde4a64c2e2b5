package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * The share-with "see all" screen's presenter (ShareWithSeeAllActivity) as the screen calls it:
 * the list it browses and its action state, searching, filtering and paging, the row actions, and
 * the selection it hands back.
 */
public interface SearchPresenter {

    void setScrollOffset(int scrollOffset);

    void setListModel(RouteSummary listModel);

    void setActionState(SearchRequest actionState);

    void refreshList();

    void onRefresh();

    void onSearchChanged(String query);

    void filterItems(String filter);

    void onScrolled(int dy, LinearLayoutManager layoutManager, int itemCount);

    void openList(RouteSummary list);

    void selectItem(Message2 item);

    void addItem(Message2 item);

    void onSelectionToggled(Message2 item);

    void onItemRemoved(Message2 item);

    void onItemRemovedByUser(Message2 item);

    void sendFriendRequest(Message2 item);

    ItemChangeSet getSelectionState();

    void onDestroy();
}
