/*
 * Flattens a category list into CategoryVM entries. map walks the list in order. A category
 * without subcategories becomes one entry under its own name. A category with subcategories is
 * replaced by one entry per subcategory, labelled with both names. addCategory builds each entry
 * from the DTO's id, the label and the DTO itself.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class CategoryMapper {
   public final List<CategoryDTO> categories;

   public CategoryMapper(List<? extends CategoryDTO> categories) {
      Intrinsics.checkNotNullParameter(categories, "categories");
      // The caller's list is kept as is, so later changes to it show up in map.
      this.categories = (List<CategoryDTO>)categories;
   }

   /**
    * Throws if the DTO's id is null, so every entry that is added carries an id.
    */
   public final void addCategory(CategoryDTO dto, String label, List<CategoryVM> list) {
      String id = dto.getId();
      Intrinsics.checkNotNullExpressionValue(id, "dto.id");
      list.add(new CategoryVM(id, label, dto));
   }

   public final List<CategoryVM> map() {
      ArrayList<CategoryVM> result = new ArrayList<>();
      Iterator<CategoryDTO> categoryIterator = this.categories.iterator();

      while(categoryIterator.hasNext()) {
         CategoryDTO category = categoryIterator.next();
         String rawName = category.getName();
         String name = rawName;
         // A null name becomes an empty string, so a nameless parent yields labels such as " -
         // Bakery".
         if (rawName == null) {
            name = "";
         }

         Collection subcategories = (Collection)category.getSubcategories();
         boolean isLeaf;
         // A null subcategory list and an empty one are both treated as a leaf.
         if (subcategories != null && !subcategories.isEmpty()) {
            isLeaf = false;
         } else {
            isLeaf = true;
         }

         if (isLeaf) {
            this.addCategory(category, name, result);
         } else {
            // Example: parent "Food" with subcategories "Bakery" and "Cafe" yields "Food - Bakery"
            // and "Food - Cafe"; the parent gets no entry of its own.
            Iterable subcategoryList = (Iterable)category.getSubcategories();
            if (subcategoryList != null) {
               Iterator subIterator = subcategoryList.iterator();

               while(subIterator.hasNext()) {
                  CategoryDTO subCategory = (CategoryDTO)subIterator.next();
                  String label = name + " - " + subCategory.getName();
                  Intrinsics.checkNotNullExpressionValue(subCategory, "subCategory");
                  this.addCategory(subCategory, label, result);
               }
            }
         }
      }

      return result;
   }
}
