package unnamed;

import java.util.List;

/**
 * Supplies category items and finds one by its category name.
 */
public interface ItemSource2 {
    List<CategoryItem> getItems();
    CategoryItem findItem(String categoryName);
}
