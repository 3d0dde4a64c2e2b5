package unnamed;

import android.location.Location;

import com.google.android.gms.common.api.ResolvableApiException;

/**
 * Asks for the device's location on behalf of a screen or job (geofence set-up, nearby places,
 * lines): start() reports the last known location and then fresh fixes, a missing last location,
 * or a location setting the user can turn on; stop()/release() end it. It runs on the app's
 * LocationTracker.
 */
public class GeofenceManager implements LocationTracker.LocationListener {

    public interface GeofenceListener {
        void onLocationReceived(Location location);

        void onLocationUnavailable();

        void onResolutionRequired(ResolvableApiException exception);
    }

    public final GeofenceListener listener;
    public final LocationTracker tracker;
    /** The last fix handed to the listener (null before the first, or when a caller clears it). */
    public Location lastLocation;

    public GeofenceManager(GeofenceListener listener) {
        this.listener = listener;
        this.tracker = new LocationTracker(this);
    }

    public void start() {
        tracker.startUpdates();
    }

    public void stop() {
        tracker.stopUpdates();
    }

    public void release() {
        stop();
    }

    /** Asks for fresh fixes again. */
    public void requestUpdates() {
        tracker.startUpdates();
    }

    /** The location request's priority (LocationTracker's balanced power accuracy, 102). */
    public int getPriority() {
        return tracker.createLocationRequest().getPriority();
    }

    public Location getLastLocation() {
        return lastLocation;
    }

    public void setLastLocation(Location lastLocation) {
        this.lastLocation = lastLocation;
    }

    /** A device with no last location waits for the first fix. */
    @Override
    public void onLastLocation(Location location) {
        if (location != null && listener != null) {
            lastLocation = location;
            listener.onLocationReceived(location);
        }
    }

    @Override
    public void onLastLocationUnavailable() {
        if (listener != null) {
            listener.onLocationUnavailable();
        }
    }

    @Override
    public void onLocationUpdate(Location location) {
        if (location != null && listener != null) {
            lastLocation = location;
            listener.onLocationReceived(location);
        }
    }

    @Override
    public void onResolutionRequired(ResolvableApiException resolvableApiException) {
        if (listener != null) {
            listener.onResolutionRequired(resolvableApiException);
        }
    }
}
