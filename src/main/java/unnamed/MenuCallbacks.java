/*
 * Callbacks for an options menu: creating it with an inflater, preparing it, removing it and
 * handling item selection, which returns a boolean.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

/**
 * Manages options menu items.
 */
public interface MenuCallbacks {

    void createMenu(final Menu menu, final MenuInflater inflater);
    void prepareMenu(final Menu menu);
    void removeMenu(final Menu menu);

    boolean selectMenuItem(MenuItem item);
}
