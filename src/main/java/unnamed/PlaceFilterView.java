package unnamed;

import android.content.Context;
import android.location.Location;

import java.util.List;

/**
 * The nearby filter screen (PlaceFilterActivity) as its presenter sees it.
 */
public interface PlaceFilterView {
    Context getContext();

    /** The first location arrived: the address field starts suggesting. */
    void onLocationReceived(Location location);

    void onAddressSuggestions(List<AutocompleteResult> addresses);

    void onCategoriesLoaded(List<CategoryDTO> categories);

    /** Checks category button 1 to 3, or "more" for any other slot. */
    void setCategoryChecked(int slot, boolean checked);

    /** Selects category slot 1 to 3 in the presenter and checks its button. */
    void setCategoryFilter(int slot, boolean checked);

    void openSubCategoryFilter();

    /** Asks for a permission through the permission screen. */
    void showSearchResult(PermissionRequest permission);

    void showLoading();

    void hideLoading();

    void enableFilters();

    void enableCategoryButtons();

    /** Returns the filter to the caller and closes. */
    void returnResult(OperationType result);

    void cancel();

    void onError(String message);
}
