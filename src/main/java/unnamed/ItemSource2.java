/*
 * Source of Locale values: the full list and a lookup by one string.
 */
package unnamed;

import java.util.List;
import java.util.Locale;

public interface ItemSource2 {
    List<Locale> getItems();
    Locale findItem(String categoryName);
}
