/*
 * Declares what the place creation form's presenter holds and does. State goes through paired
 * setters and getters: camera items, share settings, tab options, Wi-Fi networks and the last
 * location. Actions on the form take a SelectableItem2: validating, saving, updating the address
 * and submitting it. Helpers turn opening hours into DailyHours lists and compare or merge them.
 */
package unnamed;

import android.content.Context;
import android.location.Location;

import com.google.android.libraries.places.api.model.OpeningHours;

import java.util.List;

/**
 * The place creation form's presenter contract: what BasePlaceCreationActivity asks of
 * PlaceCreationPresenter (searches, the form item, its categories, photos, Wi-Fi, sharing and
 * advanced options, hours, location, saving).
 */
public interface PlaceCreationContract {
    boolean hasNearbyPermission(Place3 model);
    void requestLocation(Context context);
    void start();
    void onCategorySelected(CategoryVM category);
    void searchPlaces(String query);
    void loadPlaceDetails(Place3 place);
    void loadExistingPlace(Place3 place);
    void setCameraItems(List<CameraContent> items);
    List<CameraContent> getCameraItems();
    /**
     * The flag travels with the place and is presumably what isFormSelected reports.
     */
    void setFormPlace(Place3 model, boolean isSelected);
    void setShareSettings(ShareSettings settings);
    void setTabOptions(TabOptions tabOptions);
    TabOptions getTabOptions();
    ShareSettings getShareSettings();
    void requestNearbyPlaces();
    void handleCameraPermission(boolean fine, boolean coarse);
    void searchCategories(String query);
    void onSuggestionSelected(AutocompleteItem item);
    void onAutocompleteResultSelected(AutocompleteResult result);
    void setCategories(List<CategoryDTO> categories);
    void loadPlaceCategories(Place3 place);
    /**
     * Takes the same item and resolveAddress pair as savePlace.
     */
    void updateAddress(SelectableItem2 item, boolean resolveAddress);
    void savePlace(SelectableItem2 item, boolean resolveAddress);
    void saveAddress();
    boolean validatePlace(SelectableItem2 form);
    boolean isFormSelected();
    void proceedWithPlace(boolean selected, SelectableItem2 form);
    void setWifiNetworks(List<WifiNetwork> networks);
    List<WifiNetwork> getWifiNetworks();
    void submitPlace(SelectableItem2 item);
    /**
     * Converts the Google Places OpeningHours model into the form's DailyHours list.
     */
    List<DailyHours> mapOpeningHours(OpeningHours openingHours);
    void setLastLocation(Location location);
    Location getLastLocation();
    Location getCurrentLocation();
    SelectableItem2 getSelectedItem();
    List<CategoryDTO> getCategories();
    void clearCameraItems();
    void onFormChanged(SelectableItem2 oldItem, SelectableItem2 newItem);
    /**
     * Takes current before started, while mergeHours takes them the other way round, so callers
     * must watch the order.
     */
    List<DailyHours> mergeWithDefaults(List<DailyHours> current, List<DailyHours> started);
    List<DailyHours> normalizeHours(List<DailyHours> hours);
    /**
     * Reduces an hours list to one String, which lets two lists be compared by their keys.
     */
    String hoursKey(List<DailyHours> hours);
    List<DailyHours> mergeHours(List<DailyHours> started, List<DailyHours> current);
    String getCategoryNames();
}
