/*
 * Receives the results of a query: the loaded geocode items, or a failure message.
 */
package unnamed;

import java.util.List;

public interface Callback {
    void onItemsLoaded(String query, List<GeoCodeDto> items);


    void onFailure(String message);
}
