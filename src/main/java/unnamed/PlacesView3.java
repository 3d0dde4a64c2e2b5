/*
 * Contract for a screen listing Booking items. Its calls show, update or remove places, and switch
 * loading, progress, refresh, empty, list and error states.
 */
package unnamed;

import java.util.List;

public interface PlacesView3 extends Selectable, LoadingView, LoadingView2, BaseView {

    /**
     * Appends a page to the list.
     */
    void showPlaces(List<Booking> placeVMS);

    void updatePlaces(List<Booking> placeVMS);

    void showEmptyState();

    void showLoading();

    void hideLoading();

    void showPlace(Booking placeVM);

    void onPlaceRemoved(Booking placeVM);

    void onPlacesUpdated();

    void showList();

    void showProgress();

    void hideProgress();

    void startRefreshing();

    void stopRefreshing();

    void onError(String message);
}
