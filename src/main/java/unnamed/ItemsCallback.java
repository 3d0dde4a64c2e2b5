/*
 * Callback that receives a loaded list of items of type T.
 */
package unnamed;

import java.util.List;

public interface ItemsCallback<T> {
    void onItemsLoaded(List<T> list);
}
