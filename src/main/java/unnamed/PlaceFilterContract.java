/*
 * Declares what the nearby filter screen can ask of its presenter: location and permissions,
 * address search, filters and sort options, category selection, and applying, resetting or
 * closing. Categories are addressed either by a popularity number or as CategoryDTO objects,
 * single or as a list.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;

import java.util.List;

/**
 * What the nearby filter screen asks of its presenter (PlaceFilterPresenter).
 */
public interface PlaceFilterContract {
    void startPresenter();

    void setLocationEnabled(boolean enabled);

    void requestPermission(boolean granted, String permissionCode);

    void onPermissionResult(Intent intent);

    void searchPlaces(String query);

    void resolvePlace(AutocompleteResult result);

    GarvenexLocation getGeoLocation();

    void setGeoLocation(GarvenexLocation geoLocation);

    void setFilter(String filter, boolean enabled);

    void setFilters(List<String> filters);

    void setSortOption(String option, boolean enabled);

    void setSortByValue(String value);

    /**
     * The int is the popularity slot, the same value selectCategory takes.
     */
    CategoryDTO findCategoryByPopularity(int popularity);

    /**
     * The selected flag picks the icon's checked or unchecked look.
     */
    Drawable getIcon(CategoryDTO category, boolean selected);

    void selectCategory(int popularity, boolean selected);

    CategoryDTO getSelectedCategory();

    void setSelectedCategory(CategoryDTO category);

    List<CategoryDTO> getSelectedCategories();

    void setSelectedCategoriesList(List<CategoryDTO> selectedCategories);

    /**
     * Both this and onSubcategoriesResult read their state from an Intent returned by another
     * screen.
     */
    void restoreCategories(Intent intent);

    void onSubcategoriesResult(Intent intent);

    void setRequest(OperationType request);

    /**
     * Takes the chosen location, its address text and the search query together.
     */
    void applyFilters(GarvenexLocation place, String address, String query);

    void reset();

    void onClose();
}
