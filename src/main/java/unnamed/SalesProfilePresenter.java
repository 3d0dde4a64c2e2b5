package unnamed;

/**
 * What the sales profile's main screen (SalesProfileMainActivity) asks of its presenter,
 * SalesProfilePresenterImpl.
 */
public interface SalesProfilePresenter {
    /** Loads the user's sales profile. */
    void start();

    /** Loads the profile again (after the wizard, the steps screen or the form). */
    void reloadProfile();

    void onRefreshClicked();

    void openSalesProfile();

    void openClientBusinessProfile();

    void openAnalytics();

    void openProfitSharing();

    void openPayout();

    void onDestroy();
}
