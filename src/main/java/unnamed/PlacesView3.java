package unnamed;

import java.util.List;

/**
 * View contract for a screen that lists places.
 */
public interface PlacesView3 extends Selectable, ViewContract, LoadingView2, BaseView {

    void showPlaces(List<Booking> placeVMS);

    /**
     * Refreshes a list that is already shown, unlike showPlaces.
     */
    void updatePlaces(List<Booking> placeVMS);

    void showEmptyState();

    void showLoading();

    void hideLoading();

    void showPlace(Booking placeVM);
}
