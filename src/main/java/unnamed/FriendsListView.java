package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

public interface FriendsListView extends BaseView2 {
    /**
     * Sets the selected state for one place item, given by its string key.
     */
    void updateItemState(String place3, boolean isSelected);

    List<Place3> filterItems(List<Place3> places);

    /**
     * visibleItemCount is passed in so the view can decide where the target row should land when
     * it scrolls.
     */
    void scrollToPosition(int position, LinearLayoutManager layoutManager, int visibleItemCount);
}
