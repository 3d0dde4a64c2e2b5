package unnamed;

/**
 * The place's advanced options screen as PlaceVisibilityRangePresenter sees it: the check-in and
 * check-out range sliders and labels, the visibility window, the loaded options, loading and errors.
 */
public interface PlayerCallbacks extends ErrorView, LoadingView {

    void setCheckInLabel(String label);

    void setRangeBounds(double maxCheckoutRange, double maxCheckInRange);

    void updateCheckInLabel(String label, boolean placeSelected);

    void showVisibility(SchedulePeriod period);

    void onNoAdvancedOptions();

    void setCheckoutLabel(String label);

    /**
     * The check-out slider's number of steps (tenths above the check-in range).
     */
    void setCheckInSteps(int steps);

    void setCheckoutSteps(int steps);

    void onPlaceLoaded(TabOptions options);

    /**
     * The labels of the largest check-in range, the largest check-out range and the smallest range.
     */
    void setRangeLabels(String maxCheckIn, String maxCheckout, String minRange);

}
