/*
 * Contract for a screen listing contact entries, adding clearing, refreshing, scrolling, filtering
 * and an empty state to BaseView2.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public interface ResultsView extends BaseView2 {

    void clearResults();
    void refresh();
    void scrollToPosition(int position, RecyclerView.LayoutManager target, int offset);
    void showEmptyView();
    void showResults(List<ContactEntry> list);
    void filter(String query);
    /** The screen asks for its title. */
    void onTitleRequest();
    /** Ends the refresh. */
    void finishLoading();
}
