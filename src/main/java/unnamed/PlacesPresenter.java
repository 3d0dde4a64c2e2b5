/*
 * Declares lifecycle hooks, search and refresh, per-place share and delete, and a scroll callback
 * that receives the list's layout manager.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Callbacks from the places screen to its presenter.
 */
public interface PlacesPresenter {
    void init();

    void clearSearch();

    void onListScrolled(int i, LinearLayoutManager layoutManager, int i2);

    void search(String str);

    void sharePlace(Place3 place3, ShareSettings shareSettings);

    void deletePlace(Place3 place3);

    void refresh();

    void onStart();

    void onDestroy();
}
