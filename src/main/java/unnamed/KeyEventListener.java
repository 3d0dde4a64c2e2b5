/*
 * Receives key events, page selection changes and newly loaded item lists.
 */
package unnamed;

import android.view.KeyEvent;

import java.util.List;

public interface KeyEventListener {
    void onKeyEvent(KeyEvent event);

    void onPageSelected(int position);

    void onItemsLoaded(List<? extends EventCallback> items);
}
