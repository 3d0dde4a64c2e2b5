/*
 * Screen contract for place search and location picking: it shows predictions, nearby places,
 * categories, addresses and place details. It reports location permission and can be asked to
 * request it or to resolve location settings. It also switches between loading, progress, empty,
 * retry, offline and error states.
 */
package unnamed;

import android.location.Location;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.libraries.places.api.model.Place;

import java.util.List;

public interface PlacesView {

    void showItem(PermissionRequest item);

    void showPredictions(SelectableItem2 result);

    void showTitle(String title);

    void showNearbyPlaces(List<AutocompleteItem> predictions);

    void showLastLocation(Location result);

    void showAddress(Place3 address);

    void showLocationAddress(Location location, String address);

    void showCurrentLocation(Location location);

    void updateLocation(Location location);

    void showPlaceDetails(Place place);

    void requestLocationPermission();

    /**
     * This Google Play services exception can start the system dialog that lets the user change
     * location settings.
     */
    void resolveLocationSettings(ResolvableApiException exception);

    void showPlaceSelected(Place place);

    void showItemDetails(PermissionRequest item);

    void showSavedAddress(Place3 address);

    void clearSearch();

    void showFeed(PlaceDetailsPermVisibility visibility);

    void showSuggestions(List<CategoryVM> categories);

    void setLoadingVisible(boolean loadingVisible);

    void showEmptyState();

    void hideDialog();

    void showEmptyMessage();

    void navigateBack();

    void showPlaces(List<AutocompleteItem> predictions);

    void showCategories(List<AutocompleteResult> items);

    void showRetry();

    void showMessage(String message);

    void showNoInternet();

    void showAddressSuggestion(Place3 place3);

    void showProgress();

    void onError(String s);

    void showLoading();

    void hideProgress();

    /**
     * The only member that returns a value; the others are display or navigation commands.
     */
    boolean hasLocationPermission();

    void showNoResults();

    void showSuccess();

    void showResultsList();

    void showWarning(String warning);
}
