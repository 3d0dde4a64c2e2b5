/*
 * Contract for a search results screen: a presenter uses it to set the title, render a Booking or
 * an empty state, hide loading and restore scroll through a LinearLayoutManager.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;

public interface SearchResultsView extends BaseView2 {
    void showTitle(String title);
    void render(Booking router);
    void showEmptyState();
    void restoreScrollState(int scrollState, LinearLayoutManager layoutManager, int scrollY);
    void hideLoading();
}
