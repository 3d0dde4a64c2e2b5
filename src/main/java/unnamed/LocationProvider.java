package unnamed;

import android.location.Location;

import com.google.android.gms.common.api.ResolvableApiException;

/**
 * One location for a caller that needs it once (nearby places, lines, place photos, the geofence
 * worker): a GeofenceManager that stops after the first location or after reporting that there is
 * none. A location setting to resolve is passed on and the request keeps waiting.
 */
public class LocationProvider {

    public void requestLocation(GeofenceManager.GeofenceListener listener) {
        final GeofenceManager[] manager = new GeofenceManager[1];
        manager[0] = new GeofenceManager(new GeofenceManager.GeofenceListener() {
            private boolean done;

            @Override
            public void onLocationReceived(Location location) {
                if (!done) {
                    done = true;
                    manager[0].stop();
                    listener.onLocationReceived(location);
                }
            }

            @Override
            public void onLocationUnavailable() {
                if (!done) {
                    done = true;
                    manager[0].stop();
                    listener.onLocationUnavailable();
                }
            }

            @Override
            public void onResolutionRequired(ResolvableApiException exception) {
                listener.onResolutionRequired(exception);
            }
        });
        manager[0].start();
    }
}
