package unnamed;

import android.location.Location;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposables;
import io.reactivex.exceptions.Exceptions;

/**
 * Runs a one-shot geofence check for a single location on each subscribe, and reports the outcome
 * through the optional listener.
 */
public class ValidateGeofencingUseCase extends Completable {

    public final Location location;
    public final GeofenceListener listener;

    public interface GeofenceListener {
        void onCheckedIn();
        void onManualCheckIn();
        void onStillInsideGeofence(Location location);
    }

    public ValidateGeofencingUseCase(Location location, GeofenceListener listener) {
        this.location = location;
        this.listener = listener;
    }

    public static Location getLocation(ValidateGeofencingUseCase useCase) {
        return useCase.location;
    }

    public final void handleCheckIn(Location location) {
        AutoCheckInHelper.getInstance().executeAutoCheckIn(location);
        if (listener != null) {
            listener.onCheckedIn();
        }
    }

    public final boolean isLocationInside(Location location) {
        return !AutoCheckInHelper.getInstance().findNearbyPlaces(location).isEmpty();
    }

    @Override
    public void subscribeActual(CompletableObserver observer) {
        observer.onSubscribe(Disposables.empty());
        // A null location completes the observer at once. A check that runs ends through the
        // listener (InitGeofencesWorkerCallback waits 30 s after a check-in), so the observer is
        // then only failed on an error.
        if (location == null) {
            observer.onComplete();
            return;
        }
        try {
        final FeedRepositoryHolder repositoryHolder = new FeedRepositoryHolder();
        GarveNexUtils.logToCrashlytics("ValidateGeofencingUseCa", "Location arrived in background: "+location .getLatitude() + " - " + location.getLongitude());
        // A user who is not checked in goes through the geofence logic; otherwise the manual
        // check-in branch below runs.
        if (AutoCheckInHelper.getInstance().isNotCheckedIn()) {
            GarveNexUtils.logToCrashlytics("ValidateGeofencingUseCa", "Auto check in available. ");
            // With no active parent geofence the check-in happens straight away, with no refresh.
            if (!repositoryHolder.getRepositoryItem().hasFences()) {
                GarveNexUtils.logToCrashlytics("ValidateGeofencingUseCa", "Geofences don't exist or user left parent geofence. ");
                handleCheckIn(location);
            } else {
                // The refresh is asynchronous, so the inside test below runs on the current
                // geofences and not on the refreshed ones.
                // After a successful refresh the Wi-Fi check runs again with this location
                // (requestNearbyPlaces does it).
                AutoCheckInGeofenceManager.getInstance().requestNearbyPlaces(location);
                if (isLocationInside(location)) {
                    handleCheckIn(location);
                } else {
                    // This Wi-Fi check can run twice, once here and once more from the refresh
                    // callback.
                    AutoCheckInHelper.getInstance().validateWiFiForAutoCheckIn(location);
                    if (listener != null) {
                        GarveNexUtils.logToCrashlytics("ValidateGeofencingUseCa", "User still inside the parent geofence.");
                        listener.onStillInsideGeofence(location);
                    }
                }
            }
        } else {
            GarveNexUtils.logToCrashlytics("ValidateGeofencingUseCa", "User manual checked in: " + AutoCheckInHelper.getInstance().getCheckedInPlaceId());
            // Both the distance check and the listener run even when the listener is null; only
            // the callback is skipped.
            CheckOutGeofenceUseCase.getInstance().checkDistance(location);
            if (listener != null) {
                listener.onManualCheckIn();
            }
        }
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            observer.onError(e);
        }
    }

}
