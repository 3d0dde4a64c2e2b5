/*
 * Callback contract for loading a content list: start, loaded items with a position, refresh, or
 * error.
 */
package unnamed;

import java.util.ArrayList;

public interface ItemsCallback2 {
    void onItemsLoaded(ArrayList<ContentViewModel> items, int position);
    void onItemsRefreshed(ArrayList<ContentViewModel> items);
    void onLoadStarted();
    void onError(String message);
}
