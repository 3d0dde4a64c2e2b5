/*
 * Checks SubPlacesViewModel's filter rules without any UI. One test flips the open toggle on and
 * off and reads both the filter list and the filter-active LiveData. The other builds two data
 * pages and reads the query handed to the constructor, which each page fills with the parent id,
 * the page number and the categories.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The sub-places list's filter rules (SubPlacesViewModel): the toggles and what each page asks for. */
@RunWith(RobolectricTestRunner.class)
public class SubPlacesViewModelTest {

    @Test
    public void aFilterToggleMarksTheFilterActiveAndTurningItOffClearsIt() {
        OperationType filter = new OperationType();
        SubPlacesViewModel viewModel = new SubPlacesViewModel("parent-1", new PlaceSearchQuery(), filter);

        // Turning the open toggle on adds "open" to the filter passed to the constructor and sets
        // filter-active to true.
        viewModel.setOpenFilter(true, true);
        assertEquals(Collections.singletonList("open"), filter.getFilters());
        assertEquals(Boolean.TRUE, viewModel.getFilterActive().getValue());

        // Turning it off removes "open" again; with the list empty, filter-active goes back to
        // false.
        viewModel.setOpenFilter(false, true);
        assertTrue(filter.getFilters().isEmpty());
        assertEquals(Boolean.FALSE, viewModel.getFilterActive().getValue());
    }

    @Test
    public void eachPageAsksForTheParentsPlacesAndAFullCategoryListWinsOverTheSelectedOne() {
        OperationType filter = new OperationType();
        filter.setCategories(Arrays.asList("a", "b"));
        CategoryDTO selected = new CategoryDTO();
        selected.setId("x");
        filter.setCategorySelected(selected);
        PlaceSearchQuery query = new PlaceSearchQuery();
        SubPlacesViewModel viewModel = new SubPlacesViewModel("parent-1", query, filter);
        // The field is replaced, yet the assertions read the query given to the constructor, which
        // createDataPage fills.
        viewModel.subPlacesQueryParams = new PlaceSearchQuery();

        // Page 2 of size 20: the query gets the parent id, the page number and, with a category
        // list set, that full list.
        viewModel.createDataPage(2, 20);
        assertEquals("parent-1", query.getParentPlaceId());
        assertEquals(Integer.valueOf(2), query.getPage());
        assertEquals(Arrays.asList("a", "b"), query.getCategories());

        // With no category list, page 3 falls back to the selected category's id "x".
        filter.setCategories(null);
        viewModel.createDataPage(3, 20);
        assertEquals(Collections.singletonList("x"), query.getCategories());
    }
}
