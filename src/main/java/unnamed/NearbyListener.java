/*
 * Describes, as a contract only, how the nearby places presenter reads from its screen and pushes
 * changes into it. Six methods return values: the context, whether the view is ready, the shown
 * items, the selected item, the selected place id and the search text. Every other method is void
 * and either tells the screen that something changed or asks it to act. These void calls cover
 * list loads and updates, refresh and load-more progress, errors and messages, location and
 * permission states, the filter row's toggles, and the screens to open for a place, a location or
 * the camera.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;

import com.google.android.gms.common.api.ResolvableApiException;

import java.util.List;

/**
 * The nearby places tab as NearbyPlacesPresenter drives it (NearbyPlacesFragment implements it):
 * the list, the filter row's toggles and progress, location states and the screens it opens.
 */
public interface NearbyListener {

    Context getContext();

    boolean isViewReady();

    List<Product> getItems();

    Product getSelectedItem();

    String getSelectedPlaceId();

    String getSearchText();

    void onPlacesLoaded(List<Product> items, boolean reset);

    void onPlacesUpdated(List<Product> places);

    void onPlaceUpdated(Product place);

    void onPlaceChanged(Product place);

    void onPlaceItemUpdated(Product item);

    void onPlaceStateChanged(Product place);

    void onPlacesSwapped(Product oldItem, Product newItem);

    void onPlaceClicked(Product item, boolean hasImages);

    void onClearSelection();

    void onListChanged();

    void onDataReady();

    void scrollToTop();

    void onRefreshStarted();

    void stopRefreshing();

    void onLoadingMore();

    void onLoadingMoreDone();

    void onError(String message);

    void showMessageRes(int messageResId);

    void onUpdateNotice();

    void onTooFar();

    void onLocationChanged(Location location);

    void onLocationFailed();

    void onLocationPermissionGranted();

    void onLocationCheckRequested(boolean defaultValue, boolean alarm);

    /**
     * ResolvableApiException is the Play services error that carries a resolution, which the
     * screen can start from an Activity so the user can change the settings the location request
     * needs.
     */
    void onResolutionRequired(ResolvableApiException e);

    void onPermissionRequested(PermissionRequest permission);

    void onFilterStateChanged(Brand state);

    void onFilterReset();

    void onFilterOpenChanged(boolean open);

    void onFilterPositionChanged();

    void onMessageShown(String message);

    void onSortChanged(boolean added, boolean alarm);

    void onFilterChanged(boolean isSelected, boolean isDefault);

    void onSearchVisibilityChanged(boolean added, boolean alarm);

    void onSelectionChanged(boolean isSelected, boolean isDefault);

    void onToggleChanged(boolean isSelected, boolean isDefault);

    void onWifiLoading();

    void onJobLoading();

    void onPeopleLoading();

    void onPromotionLoading();

    void showHoursProgressAsync();

    void onAssociateWifiRequested(Product place);

    void showCovidDialog(String tested, String testDate);

    void launchPlaceCreation();

    void onLaunchIntent(Intent intent, Product item, boolean isNavigating);

    void openPlaceInfoAt(int position);

    void openPlaceDetail(Place3 place3);

    void openTrendingPlaces(List<Place3> places, int position);

    void openLocation(Location location, Uri uri);

    void openCameraForPlace(Place3 place, int requestCode);
}
