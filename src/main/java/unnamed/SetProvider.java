package unnamed;

import java.util.Set;

/**
 * Supplies the set of ItemManager instances to its callers.
 */
public interface SetProvider {
    Set<ItemManager> getItems();
}
