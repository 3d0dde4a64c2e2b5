package unnamed;

/**
 * The debug screen's actions (ForTestingPurposeActivity), as DbMaintenancePresenter carries them
 * out.
 */
public interface MaintenanceActions {

    /** Spoils the stored refresh token. */
    void onAppendOnes();

    /** Spoils the stored access token. */
    void onAppendZeros();

    void onClearTables();

    void onCheckout();

    /** Drops this installation's Firebase id, so a new messaging token is made. */
    void onResetDatabase();

    void onSyncCityFilter();

    void onRefreshGeofences();

    void onExportDatabase();

    void onRemoveGeofences();

    void onCloseDatabase();

    void onDestroy();

    /** Opens the endpoint dialog. */
    void onDismiss();

    void onBaseUrlChanged(String newEndpoint);
}
