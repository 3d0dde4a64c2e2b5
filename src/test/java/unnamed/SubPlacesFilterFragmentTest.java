/*
 * Hosts SubPlacesFilterFragment in a bare activity that records what the fragment hands back
 * through its listener. Each test starts the fragment from a filter with one toggle, a rating sort
 * and the query "tacos", and reads the widgets through the fragment's binding. It then clicks the
 * footer buttons and checks the toggles' states and the OperationType the host receives. A
 * selected category is used to check that Clear also unchecks the more button.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The sub-places filter page: an earlier filter shows on the toggles and search field, a tap adds
 * a filter and Done hands the filter back to the host; Clear starts over.
 */
@RunWith(RobolectricTestRunner.class)
public class SubPlacesFilterFragmentTest {

    /** Stands where a sub-places screen hosts the filter page. */
    public static class Host extends AppCompatActivity implements SubPlacesFilterFragment.SubPlacesFilterFragmentListener {
        /**
         * Every OperationType the fragment hands back, in order, so a test can check how many
         * times Done fired.
         */
        final List<OperationType> applied = new ArrayList<>();
        int cancelled;

        @Override
        public void onFilterApplied(OperationType placeFilter) {
            applied.add(placeFilter);
        }

        @Override
        public void onCancelled() {
            cancelled++;
        }
    }

    /**
     * commitNow attaches the fragment at once, so its binding is ready when this returns.
     */
    private static SubPlacesFilterFragment show(Host host, OperationType filter) {
        SubPlacesFilterFragment fragment = SubPlacesFilterFragment.newInstance(filter);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /**
     * A filter already checked for people and sorted by rating, with the query "tacos"; the
     * toggle, sort and search-field assertions follow from these three values.
     */
    private static OperationType earlierFilter() {
        OperationType filter = new OperationType();
        filter.setFilters(new ArrayList<>(Arrays.asList("people")));
        filter.setSortBy("rating");
        filter.setQuery("tacos");
        return filter;
    }

    @Test
    public void theEarlierFilterShowsAndDoneReturnsItWithTheNewToggle() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        SubPlacesFilterFragment fragment = show(host, earlierFilter());
        PlaceFilterBinding binding = fragment.getBinding();

        assertTrue(binding.peopleFilter.isChecked());
        assertTrue(binding.sortRating.isChecked());
        assertFalse(binding.sortRelevant.isChecked());
        assertEquals("tacos", binding.header.searchEditText.getText().toString());
        // The search-location view stays hidden on this page even with a query set.
        assertEquals(View.GONE, binding.header.vwSearchLocation.getVisibility());

        // Turning promotions on appends "promotion" after the earlier "people", as the list
        // compared below shows.
        binding.promotionsFilter.performClick();
        binding.footer.doneButton.performClick();

        // One click of Done gives exactly one onFilterApplied call.
        assertEquals(1, host.applied.size());
        OperationType result = host.applied.get(0);
        assertEquals("rating", result.getSortBy());
        assertEquals("tacos", result.getQuery());
        assertEquals(Arrays.asList("people", "promotion"), result.getFilters());
    }

    @Test
    public void clearUnchecksAllButRelevanceAndDoneReturnsAnEmptyFilter() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        SubPlacesFilterFragment fragment = show(host, earlierFilter());
        PlaceFilterBinding binding = fragment.getBinding();

        // Clear is expected to uncheck the people toggle and the rating sort, check relevance and
        // empty the search field.
        binding.footer.clearButton.performClick();

        assertFalse(binding.peopleFilter.isChecked());
        assertFalse(binding.sortRating.isChecked());
        assertTrue(binding.sortRelevant.isChecked());
        assertEquals("", binding.header.searchEditText.getText().toString());

        binding.footer.doneButton.performClick();
        OperationType result = host.applied.get(0);
        // After Clear the sort comes back null even though relevance shows checked, and the query
        // comes back as an empty string, not null.
        assertNull(result.getSortBy());
        assertTrue(result.getFilters().isEmpty());
        assertEquals("", result.getQuery());
    }

    @Test
    public void clearUnchecksTheMoreCategoryOfTheEarlierFilter() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        OperationType filter = earlierFilter();
        // Only popularity is set on the category; with it selected, the more button starts
        // checked.
        CategoryDTO category = new CategoryDTO();
        category.setPopularity(5);
        filter.setCategorySelected(category);
        SubPlacesFilterFragment fragment = show(host, filter);
        PlaceFilterBinding binding = fragment.getBinding();
        assertTrue(binding.moreButton.isChecked());

        binding.footer.clearButton.performClick();

        assertFalse(binding.moreButton.isChecked());
    }
}
