package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Screen contract for a feed list with empty, error and scroll-restore states.
 */
public interface FeedView extends BaseView2 {

    ItemEventListener getItemListener();

    void showEmpty();

    void showError(String message);

    /**
     * Restores scroll to the given first visible item and top offset.
     */
    void restoreScrollState(int firstVisibleItem, LinearLayoutManager layoutManager, int top);

    /** Starts the list: its first page is asked for. */
    void initialize();
}
