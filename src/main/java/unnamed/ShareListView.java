package unnamed;

import java.util.List;

/**
 * The share-with screen (ShareWithActivity) as its presenter drives it: the sections list it
 * refills in place and the changes to redraw, the spinner, messages, a section's "see all", a
 * person's profile, and the finished share settings.
 */
public interface ShareListView {

    List<RouteSummary> getItems();

    void onItemsChanged();

    void onItemChanged(int position);

    void onItemInserted(int position);

    void onItemRemoved(int position);

    void showRefreshing();

    void hideRefreshing();

    void showMessage(String message);

    void onSeeAllClicked(RouteSummary section, SearchRequest configuration);

    void onUserClicked(Person user);

    void onShareFinished(ShareSettings settings);
}
