/*
 * Immutable holder that pairs a category id and display name with their CategoryDTO. Equality
 * covers all three fields, so two instances built from the same data compare equal and hash alike.
 */
package unnamed;

import java.util.Objects;

public final class CategoryVM {
    public final String categoryId;
    public final String categoryName;
    public final CategoryDTO category;

    public CategoryVM(String id, String name, CategoryDTO categoryDTO) {
        this.categoryId = id;
        this.categoryName = name;
        this.category = categoryDTO;
    }

    public final CategoryDTO getCategory() {
        return this.category;
    }

    public final String getCategoryName() {
        return this.categoryName;
    }

    /**
     * Compares id, name and DTO in that order with Objects.equals and stops at the first
     * difference.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CategoryVM)) {
            return false;
        }
        CategoryVM categoryVM = (CategoryVM) obj;
        if (!Objects.equals(this.categoryId, categoryVM.categoryId)) {
            return false;
        }
        if (!Objects.equals(this.categoryName, categoryVM.categoryName)) {
            return false;
        }
        if (!Objects.equals(this.category, categoryVM.category)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Combines the same three fields with the usual multiplier of 31, keeping it consistent
        // with equals.
        return (((this.categoryId.hashCode() * 31) + this.categoryName.hashCode()) * 31) + this.category.hashCode();
    }

    /**
     * The labels are id, name and categoryDTO rather than the field names.
     */
    public String toString() {
        return "CategoryVM(id=" + this.categoryId + ", name=" + this.categoryName + ", categoryDTO=" + this.category + ')';
    }
}
