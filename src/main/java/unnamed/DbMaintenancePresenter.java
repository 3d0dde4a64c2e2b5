/*
 * Backs a maintenance screen whose actions alter session tokens, the Room-style database, Firebase
 * installation data, geofences, the city filter and the base URL. Database and installation work
 * is wrapped in a Completable, passed through UseCaseExecutor and subscribed, and the subscription
 * is handed to addDisposable. Network-style actions turn loading on and run a use case whose
 * callbacks report through showMessage. showMessage also turns loading off and ignores calls once
 * onDestroy has cleared the view.
 */
package unnamed;

import android.location.Location;
import android.os.Environment;
import android.webkit.URLUtil;
import android.widget.Toast;

import com.google.firebase.installations.FirebaseInstallations;
import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;
import com.garvenex.v2.databases.GarveNexDatabase;

import io.reactivex.Completable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import org.joda.time.DateTime;

public final class DbMaintenancePresenter extends BasePresenter6 implements MaintenanceActions {

    /**
     * Becomes null after onDestroy, so every use is null-checked.
     */
    public LoadingCallbacks view;

    public DbMaintenancePresenter(LoadingCallbacks view) {

        this.view = view;
        // The final holder declared at the bottom both receives the disposables and supplies the
        // repository for the city-filter request.
        disposables = new SyncRepositoryHolder();
    }

    @Override
    public void onAppendOnes() {

        String buffer = Session.INSTANCE.getRefreshToken();
        if (buffer == null || buffer.isEmpty())
            return;

        // replace the last five characters
        String stripped = buffer.substring(0, buffer.length() - 5);
        buffer = stripped + "11111";
        Session.INSTANCE.setRefreshToken(buffer);
        showMessage("Done");
    }

    @Override
    public void onAppendZeros() {

        String buffer = Session.INSTANCE.getAccessToken();
        if (buffer == null || buffer.isEmpty())
            return;

        // replace the last five characters
        String stripped = buffer.substring(0, buffer.length() - 5);
        // Same edit on the access token, with zeros: "abcdefgh" becomes "abc00000".
        buffer = stripped + "00000";
        Session.INSTANCE.setAccessToken(buffer);
        showMessage("Done");
    }

    @Override
    public void onClearTables() {

        Completable task = Completable.fromRunnable(DbMaintenancePresenter::clearTables);
        // The Completable returned by UseCaseExecutor replaces the original, so the subscription
        // is made on that one.
        task = UseCaseExecutor.execute(task);
        addDisposable(
                task.subscribe(
                        DbMaintenancePresenter::showDatabaseCleared,
                        it -> logDeleteError(DbMaintenancePresenter.this, it)
                )
        );
    }

    @Override
    public void onCheckout() {

        // Both callbacks end the loading state, because postMessage routes to showMessage, which
        // calls setLoading(false).
        if (view != null)
            view.setLoading(true);

        CheckOutUseCase checkOutUseCase = new CheckOutUseCase();
        checkOutUseCase.setCallback(new CheckOutUseCase.Listener() {

            @Override
            public void onSuccess(PlaceEvent event) {

                String msg = ResourceUtils.getString(R.string.msg_checkout_success);
                postMessage(DbMaintenancePresenter.this, msg);
            }

            @Override
            public void onFailure(PlaceEvent event) {

                String msg = ResourceUtils.getString(R.string.msg_checkout_error);
                postMessage(DbMaintenancePresenter.this, msg);
            }
        });
        checkOutUseCase.execute();
    }

    @Override
    public void onResetDatabase() {

        // Despite the method name, this deletes the Firebase installation and clears the stored
        // instance id; it does not touch database tables.
        Completable task = Completable.fromRunnable(DbMaintenancePresenter::deleteInstallations);
        task = UseCaseExecutor.execute(task);
        addDisposable(
                task.subscribe(
                        DbMaintenancePresenter::showDone,
                        it -> logResetError(DbMaintenancePresenter.this, it)
                )
        );
    }

    @Override
    public void onSyncCityFilter() {

        if (view != null)
            view.setLoading(true);

        CityFilterRequest request = CityFilterTask.createRequest(
                disposables.getRepository(),
                SessionManager.getInstance().getAddress() != null ? SessionManager.getInstance().getAddress().getCityHash() : null
        );
        request.setLastModification(null);

        // Only errors post a message. Success only turns the loading state off.
        CityFilterTask task = new CityFilterTask(new ResultCallback8() {

            @Override
            public void onSuccess(PlaceEvent event) {

                if (DbMaintenancePresenter.this.view != null)
                    DbMaintenancePresenter.this.view.setLoading(false);
            }

            @Override
            public void onError(String message) {

                postMessage(DbMaintenancePresenter.this, message);
            }
        });
        task.setRequest(request);
        task.execute();
    }

    @Override
    public void onRefreshGeofences() {

        // Runs on a plain thread that no disposable tracks and that reports no result.
        new Thread(DbMaintenancePresenter::refreshGeofences).start();
    }

    @Override
    public void onExportDatabase() {

        try {

            // The backup goes to the app-specific Downloads directory; getExternalFilesDir returns
            // null when external storage is unavailable.
            File sd = GarveNexApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            File data = Environment.getDataDirectory();

            if (sd == null || !sd.canWrite()) {

                Toast.makeText(
                        GarveNexApplication.getInstance(),
                        "Failed: you must enable writing in storage permission.",
                        Toast.LENGTH_LONG
                ).show();
                return;
            }

            // The path is resolved under Environment.getDataDirectory(); the doubled slashes still
            // point at the app's database file.
            String currentDBPath = "//data//com.garvenex.android//databases//garvenex-db-2";
            File currentDB = new File(data, currentDBPath);
            // The current DateTime string prefixes the file name, so each export creates a new
            // file.
            String backupDBPath = "/" + new DateTime() + "_garvenex-db-2";
            File backupDB = new File(sd, backupDBPath);

            FileInputStream inputStream = new FileInputStream(currentDB);
            FileOutputStream outputStream = new FileOutputStream(backupDB);

            FileHelper.INSTANCE.copyStream(inputStream, outputStream);
            Toast.makeText(GarveNexApplication.getInstance(), backupDB.toString(), Toast.LENGTH_LONG).show();

        } catch (Exception e) {
            // Any failure, including a missing database file, is shown as a toast with the
            // exception text and logged.
            Toast.makeText(GarveNexApplication.getInstance(), e.toString(), Toast.LENGTH_LONG).show();
            Logger.error("Error exporting DB", e, this);
        }
    }

    @Override
    public void onRemoveGeofences() {

        // Unlike refreshGeofences, which shares the first two calls, this also clears stored
        // geofences and does not restart monitoring.
        AutoCheckInGeofenceManager.getInstance().clearGeofenceRequests();
        AutoCheckInGeofenceManager.getInstance().removePlacesAndParentGeofences2();
        AutoCheckInGeofenceManager.getInstance().clearStoredGeofences();
        showMessage("Geofences removed.");
    }

    @Override
    public void onCloseDatabase() {

        Completable task = Completable.fromRunnable(DbMaintenancePresenter::closeDatabase);
        task = UseCaseExecutor.execute(task);
        addDisposable(
                task.subscribe(
                        DbMaintenancePresenter::showDatabaseClosed,
                        it -> logCloseError(DbMaintenancePresenter.this, it)
                )
        );
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        view = null;
    }

    @Override
    public void onDismiss() {

        if (view != null)
            view.dismiss();
    }

    @Override
    public void onBaseUrlChanged(String newEndpoint) {

        // An invalid URL leaves the stored base URL unchanged.
        if (URLUtil.isValidUrl(newEndpoint)) {
            AppPreferences.INSTANCE.setBaseUrl(newEndpoint);
        } else {
            showMessage("Invalid URL");
        }
    }

    /**
     * The static helpers below are used as method references in the subscriptions and show toasts
     * through the application context.
     */
    public static final void showDone() {

        Toast.makeText(GarveNexApplication.getInstance(), "Done", Toast.LENGTH_LONG).show();
    }

    public static final void deleteInstallations() {

        try {
            // keeps the IOException handler legal
            if (false) {
                throw (IOException) null;
            }
            // FirebaseInstallations.delete() returns a Task without waiting, so the stored id is
            // cleared before the deletion finishes.
            FirebaseInstallations.getInstance().delete();
            Session.INSTANCE.setFirebaseInstanceId(null);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static final void logResetError(final DbMaintenancePresenter basePresenter, Throwable throwable) {

        Logger.error("Error resetting", throwable, basePresenter);
    }

    public static final void showDatabaseCleared() {

        Toast.makeText(GarveNexApplication.getInstance(), "Database cleared", Toast.LENGTH_SHORT).show();
    }

    public static final void clearTables() {

        GarveNexDatabase instance = new DatabaseHolder().getDatabase();
        instance.clearAllTables();
    }

    public static final void logCloseError(final DbMaintenancePresenter basePresenter, Throwable throwable) {

        Logger.error("Error closing database", throwable, basePresenter);
    }

    public static final void logDeleteError(final DbMaintenancePresenter basePresenter, Throwable throwable) {

        Logger.error("Error deleting database", throwable, basePresenter);
    }

    public static final void showDatabaseClosed() {

        Toast.makeText(GarveNexApplication.getInstance(), "Database closed", Toast.LENGTH_SHORT).show();
    }

    public static final void closeDatabase() {

        GarveNexDatabase instance = new DatabaseHolder().getDatabase();
        instance.close();
    }

    public static final void refreshGeofences() {

        // unregister all geofences
        AutoCheckInGeofenceManager.getInstance().clearGeofenceRequests();
        // The same unregister sequence as onRemoveGeofences, minus clearStoredGeofences.
        AutoCheckInGeofenceManager.getInstance().removePlacesAndParentGeofences2();

        // restart monitoring from the last known location
        final Location location = SessionManager.getInstance().getLastLocation();
        // Monitoring restarts from whatever last location the session holds.
        AutoCheckInGeofenceManager.getInstance().restartGeofencing(location);
    }

    /**
     * A static bridge that lets the anonymous callbacks call showMessage on a given presenter.
     */
    public static final void postMessage(DbMaintenancePresenter presenter, String msg) {

        presenter.showMessage(msg);
    }

    /**
     * The usual path that ends the loading state; only city-filter success turns it off directly.
     */
    public final void showMessage(String msg) {

        if (view != null) {
            view.setLoading(false);
            view.showMessage(msg);
        }
    }

    public final SyncRepositoryHolder disposables;
}
