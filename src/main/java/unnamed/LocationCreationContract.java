/*
 * Declares what a presenter for the location form must handle: permission and camera results,
 * categories, autocomplete, location and map actions, photos, hours, managers, networks,
 * visibility flags and saving. Every method returns void except getPlaceDTO, getPlaceShareWith,
 * isSaved and mergeHours. Screens therefore drive the presenter through calls and read back only
 * the place, its share settings, the saved flag and merged hours.
 */
package unnamed;

import android.net.Uri;

import java.util.List;

/**
 * Presenter contract of the location (branch) form. Task2.run starts it; PresenterLifecycle.onDestroy
 * detaches it from its screen.
 */
public interface LocationCreationContract extends Task2, PresenterLifecycle {

    void onLocationPermissionResult(boolean granted);

    void setPlaceShareWith(ShareSettings shareWith);

    void setParentLocation(GeoPointDto parentLocation);

    void showPlaceLocation();

    void onCategorySelected(CategoryVM category);

    /**
     * This and requestAutocompleteSuggestions both take a single query string.
     */
    void requestAutocompletePlaces(String placeName);

    /**
     * One of two selection paths: this takes an AutocompleteItem plus a fetchLocation flag, while
     * onAutocompleteResultSelected takes an AutocompleteResult.
     */
    void onAutocompleteItemSelected(AutocompleteItem place, boolean fetchLocation);

    void fetchCurrentLocation();

    void refreshLocation();

    void openPlaceOptions();

    void setUpdateViews(int[] views);

    void setPublic(boolean aPublic);

    void openBusinessProfile();

    void showHours(List<DailyHours> hours);

    Place3 getPlaceDTO();

    void setAdvancedOptions(TabOptions options);

    /**
     * Returns the same ShareSettings type that setPlaceShareWith accepts.
     */
    ShareSettings getPlaceShareWith();

    void openManagers();

    /**
     * The manager ids to add and to remove, handed over together.
     */
    void updateManagers(String[] toAdd, String[] toRemove);

    void setPhoneCountry(int countryCode);

    boolean isSaved();

    void resetCounters();

    /**
     * Produces one DailyHours list from two lists.
     */
    List<DailyHours> mergeHours(List<DailyHours> first, List<DailyHours> second);

    void setHiddenViews(int[] views);

    void resetPlace();

    void openEdit();

    void openDetails();

    void resetInitialLoad();

    void setCanRequestResolution(boolean canRequestResolution);

    void showLocationMap();

    void reloadNetworks();

    void openBranchEditor();

    /**
     * Both flags come in one call.
     */
    void requestCameraPermissionResult(boolean granted, boolean alwaysDenied);

    /**
     * Takes the whole place object together with a centerMap flag in one call.
     */
    void loadPlace(Place3 placeDTO, boolean centerMap);

    void onPhotosSelected(List<Uri> photos);

    void refreshCategories();

    void setAdvancedVisible(boolean visible);

    void openAdvancedOptions();

    void setCategories(List<CategoryDTO> categories);

    void setLocation(GarvenexLocation location, boolean move);

    void removePhoto();

    void onCameraContent(List<CameraContent> contentItems);

    void onAutocompleteResultSelected(AutocompleteResult autocompleteResult);

    /**
     * Receives the whole LocationCreationVM form model at once for validation and saving.
     */
    void validateAndSave(LocationCreationVM model);

    void setNetworks(List<WifiNetwork> networks);

    void setHours(List<DailyHours> openingHours);

    void toggleBranchActive();

    void requestAutocompleteSuggestions(String query);
}
