package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * The check-ins page's presenter (CheckInsPresenterImpl).
 */
public interface CheckInsPresenter {

    void attachView();

    /** Loads the first page again with the current filter (pull to refresh, the page first shown). */
    void refresh();

    /** Filters the check-in places by name (null: no filter) and loads the first page. */
    void search(String query);

    /** Loads the first page of all the check-in places (the search was cleared). */
    void loadCheckIns();

    /** Asks for the next page once the list is scrolled to its end. */
    void loadMore(int dy, LinearLayoutManager layoutManager, int itemCount);

    void onDestroy();
}
