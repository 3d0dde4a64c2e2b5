/*
 * Callback that receives a loaded list of CountryCode entries.
 */
package unnamed;

import java.util.List;

public interface ItemsCallback3 {
    public void onItemsLoaded(List<CountryCode> codes);
}
