/*
 * Callback that receives a list of QueueDetails2 items.
 */
package unnamed;

import java.util.List;

public interface ItemsListener {
    void deliverItems(List<QueueDetails2> items);
}
