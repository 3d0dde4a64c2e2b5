/*
 * Declares the view callbacks for selecting, deleting and refreshing SessionItems and for
 * scrolling to a position.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;

public interface LinearListView extends PresenterLifecycle, Task2 {

    void onSelect(SessionItem item);

    void scrollTo(int position, LinearLayoutManager layoutManager, int delta);

    void onRefresh();

    void onDelete(SessionItem item);
}
