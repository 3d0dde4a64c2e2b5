package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

public interface FriendsListView extends BaseView2 {
    /** Ends the loading state before the first search (the screen calls it right after creating it). */
    void init();

    /**
     * Searches places by name (null: all places around the user); refresh shows the pull-to-refresh
     * indicator instead of the loading view.
     */
    void searchPlaces(String place3, boolean isSelected);

    List<Place3> filterItems(List<Place3> places);

    /**
     * visibleItemCount is passed in so the view can decide where the target row should land when
     * it scrolls.
     */
    void scrollToPosition(int position, LinearLayoutManager layoutManager, int visibleItemCount);
}
