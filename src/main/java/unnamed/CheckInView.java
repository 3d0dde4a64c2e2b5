package unnamed;

/**
 * Screen contract for check-in: loading, error and content states, plus updates to the selected,
 * nearby, added or removed place.
 */
public interface CheckInView extends LoadingView, ErrorCallback {

    void showLoading();

    void hideLoading();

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

    void showPlaceInfo(String key, String name, String phone);

    void showProgress();

    void refresh();

    void finish();

    void showPlaceUpdate(BusinessProfile place);

    void showPlaceRemoved(BusinessProfile place);

    void showPlaceAdded(BusinessProfile place);

    ScreenDTO getPresenter();

}
