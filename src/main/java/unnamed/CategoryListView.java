/*
 * Declares what a category screen offers: the category list, selection, subcategories for a
 * parent, and a progress state.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public interface CategoryListView extends BaseView {
   ArrayList<CategoryDTO> getCategories();

   void onCategorySelected(CategoryDTO category);

   void showSubcategories(CategoryDTO parentCategory, List<CategoryDTO> subcategories);

   void showProgress();
}
