/*
 * View contract for a map screen of places: it starts location tracking and navigation, shows
 * places, search results, categories, filters and sort options, manages favourites and map
 * markers, and moves the camera. It also supplies data on request, such as the current or last
 * known location, the search query and the selected place, and parses, merges and sorts lists of
 * DailyHours.
 */
package unnamed;

import android.content.Context;
import android.location.Location;

import com.google.android.libraries.places.api.model.OpeningHours;

import java.util.List;

public interface PlacesView4 extends Task2, PresenterLifecycle {
    void startLocationService(Context applicationContext);

    void startNavigation(Place3 place);

    void showFavorite(Place3 place);

    void showBottomSheet(AutocompleteResult place);

    void showPlace(TabOptions place);

    void setRouteInfo(CategoryVM event);

    void showSearchResult(ShareSettings result);

    void clearMap();

    /**
     * Takes Google Places OpeningHours and returns DailyHours entries.
     */
    List<DailyHours> parseOpeningHours(OpeningHours openingHours);

    void removeFavorite(Place3 favorite);

    void setFavorite(Place3 place, boolean value);

    boolean isFavorite(Place3 place);

    String getSearchQuery();

    void showMessage(String message);

    /**
     * Markers are addressed by a SelectableItem2 throughout, here and in the select, highlight,
     * show and visibility methods.
     */
    void toggleMarker(boolean show, SelectableItem2 id);

    List<DailyHours> mergeSuggestions(List<DailyHours> map, List<DailyHours> fleet);

    List<DailyHours> mergeRoutes(List<DailyHours> startRoute, List<DailyHours> endRoute);

    List<DailyHours> sortByDistance(List<DailyHours> places);

    List<WifiNetwork> getCategories();

    Location getCurrentLocation();

    void setMarkerSelected(SelectableItem2 id, boolean isSelected);

    void setMarkerHighlighted(SelectableItem2 id, boolean isHighlighted);

    List<CategoryDTO> getSortOptions();

    List<CameraContent> getFilters();

    ShareSettings getSelectedPlace();

    void showMarker(SelectableItem2 id);

    void showEmptyState();

    void updateLocation(Location location);

    void fitBounds(SelectableItem2 lat, SelectableItem2 lng);

    Location getLastKnownLocation();

    boolean isLocationEnabled();

    /**
     * The two flags are separate, so each button can be enabled on its own.
     */
    void setButtonsEnabled(boolean favoriteButtonEnabled, boolean detailButtonEnabled);

    String buildSummary(List<DailyHours> categories);

    TabOptions getCurrentPlace();

    boolean isMarkerVisible(SelectableItem2 id);

    void showCategories(List<WifiNetwork> categories);

    SelectableItem2 getMapCenter();

    void showFilters(List<CameraContent> filters);

    void showSortOptions(List<CategoryDTO> sortOptions);

    void setCameraPosition(AutocompleteItem autocomplete);

    void refreshList();

    void showTitle(String title);

    /**
     * Success delivers an AddressDTO; failure delivers only a message string.
     */
    interface ResultCallback {
        void onResult(AddressDTO address);

        void onError(String error);
    }
}
