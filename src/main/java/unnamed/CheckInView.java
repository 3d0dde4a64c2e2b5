package unnamed;

/**
 * The sales profile's main screen (SalesProfileMainActivity) as SalesProfilePresenterImpl drives
 * it: loading, error and content states, the profile's header, and the screens it opens with the
 * profile (showLoading opens the creation wizard when the user has no sales profile yet).
 */
public interface CheckInView extends ErrorCallback {

    void showLoading();

    void showOverlay();

    void hideOverlay();

    void showEmptyState();

    void showRetry();

    void showContent();

    void showTitle(String placeName);

    /**
     * statusLevel is passed through as an int. Its meaning is defined by the implementing screen.
     */
    void showStatusMessage(int statusLevel, String title, String message);

    void showError(ImageRequest imageRequest);

    void showNearbyPlace(BusinessProfile place);

    void showPlaceSelected(BusinessProfile place);

    void showCheckInDetails(BusinessProfile place);

    void showCheckOutDetails(BusinessProfile place);

    void showPlaceId();

    void hidePlaceId();

    void showPlaceInfo(String key, String name, String phone);

    void showProgress();

    void refresh();

    void finish();

    void showPlaceUpdate(BusinessProfile place);

    void showPlaceRemoved(BusinessProfile place);

    void showPlaceAdded(BusinessProfile place);

    ScreenDTO getScreenInfo();

}
