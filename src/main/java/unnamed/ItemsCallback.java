package unnamed;

import java.util.List;

/**
 * Receives the list of items once loading finishes.
 */
public interface ItemsCallback {
    void onItemsLoaded(List<OpenHour> list);
}
