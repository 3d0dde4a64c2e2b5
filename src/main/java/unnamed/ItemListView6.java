/*
 * Declares the calls a presenter can make on a list screen: show an empty state, a place or a
 * message, refresh, and scroll to a position.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;

public interface ItemListView6 extends BaseView2 {

    void showEmpty();

    void scrollToPosition(int position, LinearLayoutManager layoutManager, int offset);

    void showPlace(Place3 place);

    void refresh();

    void showMessage(String s);
}
