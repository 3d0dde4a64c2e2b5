/*
 * Checks what PlaceFilterPresenter hands back when filters are applied: the chosen sort, the
 * filter list, the query, and the place's address, city hash and coordinates. Each test builds a
 * fresh presenter around RecordingView. RecordingView's only live callback stores the result in
 * the returned field, and the assertions read that field. Both tests set up state first and call
 * applyFilters last.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.location.Location;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlaceFilterPresenterTest {

    /**
     * Written only by RecordingView.returnResult. It stays null until the view's returnResult is
     * called, so reading it earlier would throw a NullPointerException.
     */
    private OperationType returned;
    private PlaceFilterPresenter presenter;

    @Before
    public void setUp() {
        presenter = new PlaceFilterPresenter(new RecordingView());
    }

    @Test
    public void doneReturnsTheChosenFilterAtThePickedPlace() {
        presenter.setSortOption("distance", true);
        presenter.setFilter("people", true);
        // The same filter is set twice, yet the assertion below expects a one-element list, so a
        // repeated setFilter must not add a second entry.
        presenter.setFilter("people", true);
        GarvenexLocation place = new GarvenexLocation("");
        place.setLatitude(41.5);
        place.setLongitude(2.25);
        place.setCityHash("city-1");

        presenter.applyFilters(place, "Main Street", "pizza");

        assertEquals("distance", returned.getSortBy());
        assertEquals(Collections.singletonList("people"), returned.getFilters());
        assertEquals("pizza", returned.getQuery());
        assertEquals("Main Street", returned.getAddress());
        assertEquals("city-1", returned.getCityHash());
        assertEquals(41.5, returned.getLocation().getLatitude(), 0.0);
        assertEquals(2.25, returned.getLocation().getLongitude(), 0.0);
    }

    @Test
    public void uncheckingTheSortFallsBackToRelevanceAndNoPlaceClearsTheLocation() {
        GarvenexLocation place = new GarvenexLocation("");
        place.setCityHash("city-1");
        presenter.applyFilters(place, "Main Street", "");
        // The sort is unchecked only after a first applyFilters with a place. The second call
        // therefore shows two things: an unchecked sort gives relevance, and a null place clears
        // the location, address and city hash set earlier. The address string passed along with
        // the null place is not expected in the result.
        presenter.setSortOption("rating", false);

        presenter.applyFilters(null, "ignored", "");

        assertEquals("relevance", returned.getSortBy());
        assertNull(returned.getLocation());
        assertNull(returned.getAddress());
        assertNull(returned.getCityHash());
    }

    /**
     * Not static, so returnResult can write the test's returned field. Every other callback does
     * nothing, and getContext supplies the Robolectric application.
     */
    private class RecordingView implements PlaceFilterView {
        @Override public Context getContext() { return RuntimeEnvironment.getApplication(); }
        @Override public void onLocationReceived(Location location) { }
        @Override public void onAddressSuggestions(List<AutocompleteResult> addresses) { }
        @Override public void onCategoriesLoaded(List<CategoryDTO> categories) { }
        @Override public void setCategoryChecked(int slot, boolean checked) { }
        @Override public void setCategoryFilter(int slot, boolean checked) { }
        @Override public void openSubCategoryFilter() { }
        @Override public void showSearchResult(PermissionRequest permission) { }
        @Override public void showLoading() { }
        @Override public void hideLoading() { }
        @Override public void enableFilters() { }
        @Override public void enableCategoryButtons() { }
        @Override public void returnResult(OperationType result) { returned = result; }
        @Override public void cancel() { }
        @Override public void onError(String message) { }
    }
}
