package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A Category row with its parent row and its subcategory rows (Room relation read by
 * CategoryDaoImpl and PlaceDaoImpl; built from a CategoryDTO when places and categories are saved).
 */
public final class CategoryRelation {

    public final Category category;

    public final Category parent;

    public final List<Category> subcategories;

    public CategoryRelation(Category category, Category parent, List<Category> subcategories) {
        this.category = category;
        this.parent = parent;
        this.subcategories = subcategories;
    }

    /**
     * The DTO's own row has no parent; each subcategory row takes the DTO's id as its parentId.
     */
    public CategoryRelation(CategoryDTO category) {
        this.category = new Category(category, null);
        this.parent = null;
        this.subcategories = new ArrayList<>();
        List<CategoryDTO> subs = category.getSubcategories();
        if (subs != null) {
            for (CategoryDTO sub : subs) {
                this.subcategories.add(new Category(sub, category.getId()));
            }
        }
    }

    public Category getCategory() {
        return category;
    }

    public List<Category> getSubcategories() {
        return subcategories;
    }

    public CategoryDTO toDto() {
        CategoryDTO dto = category.toCategoryModel();
        List<CategoryDTO> subs = new ArrayList<>(subcategories.size());
        for (Category sub : subcategories) {
            subs.add(sub.toCategoryModel());
        }
        dto.setSubcategories(subs);
        return dto;
    }
}
