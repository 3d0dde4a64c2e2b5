package unnamed;

import java.util.List;

/**
 * The share-with search screen (ShareWithSearchActivity) as its presenter drives it: the result
 * sections it refills in place and the changes to redraw, the spinner, messages, a person's
 * profile, and the two "see all" browsers (a section's selection, a result list).
 */
public interface ShareSearchListView {

    List<RouteSummary> getItems();

    void onItemsChanged();

    void onItemChanged(int position);

    void onItemInserted(int position);

    void onItemRemoved(int position);

    void showRefreshing();

    void hideRefreshing();

    void showMessage(String message);

    void onSeeAllClicked(RouteSummary section, SearchRequest configuration);

    void onListSeeAllClicked(RouteSummary section, SearchRequest configuration);

    void onUserClicked(Person user);
}
