package unnamed;

import java.util.List;

/**
 * Toggles one picked category in the place's category list: a category already in it (same id) is
 * taken out, any other is added.
 */
public class CategoryToggler {

    public final List<CategoryDTO> categories;
    public final CategoryVM category;

    public CategoryToggler(List<CategoryDTO> categories, CategoryVM category) {
        this.categories = categories;
        this.category = category;
    }

    public void toggle() {
        CategoryDTO picked = category.getCategory();
        if (!categories.remove(picked)) {
            categories.add(picked);
        }
    }
}
