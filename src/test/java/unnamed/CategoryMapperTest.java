/*
 * Checks how CategoryMapper turns a category tree into picker rows. A child row takes the child's
 * id and the child DTO itself, and its label is built from the parent's name. A category whose
 * subcategories are null or an empty list keeps its own name and stays in input order. A null
 * parent name still gives a label, while a null id makes map throw NullPointerException.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** The place category picker (J13) lists leaf categories, and each child of a parent as "parent - child". */
public class CategoryMapperTest {

    /**
     * A DTO with no children gets a null subcategory list rather than an empty one, so the
     * empty-list case has to be set up by hand afterwards.
     */
    private static CategoryDTO category(String id, String name, CategoryDTO... subcategories) {
        CategoryDTO dto = new CategoryDTO();
        dto.setId(id);
        dto.setName(name);
        dto.setSubcategories(subcategories.length == 0 ? null : Arrays.asList(subcategories));
        return dto;
    }

    @Test
    public void leavesKeepTheirNameAndParentsGiveWayToTheirChildren() {
        CategoryDTO pizza = category("2", "Pizza");
        CategoryDTO bars = category("3", "Bars");
        CategoryDTO empty = category("4", "Empty");
        // Replaces the helper's null with an empty list, so this test also shows that an empty
        // list counts as a leaf.
        empty.setSubcategories(Collections.<CategoryDTO>emptyList());
        List<CategoryVM> items = new CategoryMapper(Arrays.asList(
                category("1", "Food", pizza), bars, empty)).map();

        assertEquals(3, items.size());
        assertEquals("2", items.get(0).categoryId);
        assertEquals("Food - Pizza", items.get(0).categoryName);
        // The row holds the same child DTO instance that went in, not an equal object.
        assertSame(pizza, items.get(0).getCategory());
        assertEquals("Bars", items.get(1).categoryName);
        assertEquals("Empty", items.get(2).categoryName);
    }

    @Test
    public void aParentWithoutNameStillLabelsItsChildren() {
        List<CategoryVM> items = new CategoryMapper(Collections.singletonList(
                category("1", null, category("2", "Pizza")))).map();

        // A null name prints as nothing, which leaves the separator with a leading space.
        assertEquals(" - Pizza", items.get(0).categoryName);
    }

    @Test(expected = NullPointerException.class)
    public void aCategoryWithoutIdIsRejected() {
        new CategoryMapper(Collections.singletonList(category(null, "Food"))).map();
    }
}
