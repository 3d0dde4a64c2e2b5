/*
 * Selectable product category entry with an id, a display name and a mutable selected flag;
 * equality, hashing and toString cover all three. The companion maps a categories DTO to a list of
 * entries, normalizing each name and starting every entry unselected.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class ProductCategoryItem implements Identifiable {
    public final String productId;
    public final String productName;
    /**
     * Mutable and part of equals and hashCode, so toggling it changes both the equality and the
     * hash of an item already stored in a hashed collection.
     */
    public boolean selected;

    public static final Companion Companion = new Companion(null);

    public ProductCategoryItem(String id, String name, boolean selected) {
        super();
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");


        this.productId = id;
        this.productName = name;
        this.selected = selected;
    }

    @Override
    public String getId() {
        return productId;
    }

    public final String getProductName() {
        return productName;
    }

    public final boolean isSelected() {
        return selected;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public ProductCategoryItem(String id, String name, boolean selected, int mask, DefaultConstructorMarker constructorMarker) {
        // Bit 4 of mask marks selected as omitted and replaces it with false; no other bit is
        // read.
        this(id, name, (mask & 4) != 0 ? false : selected);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProductCategoryItem)) {
            return false;
        }
        ProductCategoryItem other2 = (ProductCategoryItem) other;
        if (!Intrinsics.areEqual(getId(), other2.getId())) {
            return false;
        }
        if (!Intrinsics.areEqual(productName, other2.productName)) {
            return false;
        }
        return selected == other2.selected;
    }

    @Override
    public int hashCode() {
        // Combines id, name and flag with multiplier 31. For id "a" (hash 97) and name "b" (hash
        // 98) this gives (97*31+98)*31 = 96255, plus 1 when selected.
        int result = ((getId().hashCode() * 31) + productName.hashCode()) * 31;
        int selectedInt = selected ? 1 : 0;
        return result + selectedInt;
    }

    @Override
    public String toString() {
        // The label reads ProductCategoryVM rather than the class name.
        return "ProductCategoryVM(id=" + getId() + ", name=" + productName + ", selected=" + selected + ")";
    }

    public static final class Companion {
        public Companion() {
        }

        public final List<ProductCategoryItem> mapCategories(CategoriesDTO productCategoriesDTO) {
            Intrinsics.checkNotNullParameter(productCategoriesDTO, "productCategoriesDTO");
            Iterable categories = productCategoriesDTO.getCategories();
            // collectionSizeOrDefault presizes the list to the source size when categories is a
            // Collection, and to 10 otherwise.
            ArrayList<ProductCategoryItem> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(categories, 10));
            for (Object item : categories) {
                CategoryDTO category = (CategoryDTO) item;
                String id = category.getId();
                Intrinsics.checkNotNullExpressionValue(id, "it.id");
                String name = category.getName();
                Intrinsics.checkNotNullExpressionValue(name, "it.name");
                String str = StringUtils.normalize(name);
                // Mask 4 forces selected to false, so every mapped item starts unselected; a null
                // id or name has already failed the checks above.
                items.add(new ProductCategoryItem(id, str, false, 4, null));
            }
            return items;
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
