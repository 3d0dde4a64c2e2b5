/*
 * Wraps the fused location provider so that one listener receives location events. The constructor
 * gets the client from the application context. startUpdates first asks for the last known
 * location and reports success or failure to the listener. It then checks location settings and
 * registers the shared callback for periodic updates on the calling thread's looper. stopUpdates
 * unregisters that callback and drops the client, after which the null guards turn later client
 * calls into no-ops.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.location.Location;
import android.os.Looper;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.garvenex.v2.GarveNexApplication;

public final class LocationTracker {
    public static final Companion companion = new Companion(null);
    public FusedLocationProviderClient locationClient;
    /**
     * Created once per tracker, so the same instance given to requestLocationUpdates can later be
     * given to removeLocationUpdates.
     */
    public final LocationCallback locationCallback = createLocationCallback();
    /**
     * May be null; every dispatch below checks it before calling.
     */
    public final LocationListener listener;

    public interface LocationListener {
        void onLastLocation(Location location);

        void onLastLocationUnavailable();

        void onLocationUpdate(Location location);

        void onResolutionRequired(ResolvableApiException resolvableApiException);
    }

    public LocationTracker(LocationListener locationListener) {
        this.listener = locationListener;
        this.locationClient = LocationServices.getFusedLocationProviderClient(GarveNexApplication.getInstance().getApplicationContext());
    }

    /**
     * Static accessor the anonymous callback uses to reach the listener of its enclosing tracker.
     */
    public static final LocationListener getListener(LocationTracker locationTracker) {
        return locationTracker.listener;
    }

    /**
     * Only a ResolvableApiException is forwarded, so the listener can start the resolution; any
     * other settings failure is dropped without notice.
     */
    public static final void handleSettingsFailure(LocationTracker this$0, Exception it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (it instanceof ResolvableApiException) {
            LocationListener listener = this$0.listener;
            if (listener != null) {
                listener.onResolutionRequired((ResolvableApiException) it);
            }
        }
    }

    public final void checkLocationSettings(LocationRequest locationRequest) {
        LocationSettingsRequest.Builder alwaysShow = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest).setAlwaysShow(true);
        SettingsClient settingsClient = LocationServices.getSettingsClient(GarveNexApplication.getInstance().getApplicationContext());
        // Only failures are observed; when the settings already satisfy the request, nothing is
        // reported.
        settingsClient.checkLocationSettings(alwaysShow.build()).addOnFailureListener(e -> handleSettingsFailure(this, e));
    }

    public final LocationCallback createLocationCallback() {
        return new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                Intrinsics.checkNotNullParameter(locationResult, "locationResult");
                super.onLocationResult(locationResult);
                // getLastLocation picks the newest location in the batch; earlier ones in the same
                // result are not delivered.
                Location lastLocation = locationResult.getLastLocation();
                LocationTracker.LocationListener listener = LocationTracker.getListener(LocationTracker.this);
                if (listener != null) {
                    listener.onLocationUpdate(lastLocation);
                }
            }
        };
    }

    // Hourly updates at balanced power accuracy (priority 102).
    public final LocationRequest createLocationRequest() {
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setInterval(3600000);
        locationRequest.setFastestInterval(3600000);
        locationRequest.setPriority(102);
        return locationRequest;
    }

    /**
     * Runs when the last-location task completes; an unsuccessful task sends nothing here, since
     * failures go through handleLastLocationFailure instead. The result is passed on without a
     * null check.
     */
    public static final void handleLastLocation(LocationTracker this$0, Task it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (it != null && it.isSuccessful()) {
            Location location = (Location) it.getResult();
            LocationListener listener = this$0.listener;
            if (listener != null) {
                listener.onLastLocation(location);
            }
        }
    }

    public static final void handleLastLocationFailure(LocationTracker this$0, Exception it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        LocationListener listener = this$0.listener;
        if (listener != null) {
            listener.onLastLocationUnavailable();
        }
    }

    public final void startUpdates() {
        FusedLocationProviderClient fusedLocationProviderClient = this.locationClient;
        if (fusedLocationProviderClient != null) {
            Task<Location> lastLocation = fusedLocationProviderClient.getLastLocation();
            if (lastLocation != null) {
                lastLocation.addOnCompleteListener(task -> handleLastLocation(this, task));
            }
        }
        FusedLocationProviderClient fusedLocationProviderClient2 = this.locationClient;
        if (fusedLocationProviderClient2 != null) {
            Task<Location> lastLocation2 = fusedLocationProviderClient2.getLastLocation();
            if (lastLocation2 != null) {
                lastLocation2.addOnFailureListener(e -> handleLastLocationFailure(this, e));
            }
        }
        // The same request object drives both the settings check and the update registration, so
        // interval and priority match between them.
        LocationRequest createLocationRequest = createLocationRequest();
        checkLocationSettings(createLocationRequest);
        // requestLocationUpdates needs a looper to deliver callbacks; on a worker thread without
        // one, prepare creates it so myLooper() below is not null.
        if (Looper.myLooper() == null) {
            Looper.prepare();
        }
        FusedLocationProviderClient fusedLocationProviderClient3 = this.locationClient;
        if (fusedLocationProviderClient3 != null) {
            fusedLocationProviderClient3.requestLocationUpdates(createLocationRequest, this.locationCallback, Looper.myLooper());
        }
    }

    public final void stopUpdates() {
        FusedLocationProviderClient fusedLocationProviderClient = this.locationClient;
        if (fusedLocationProviderClient != null) {
            fusedLocationProviderClient.removeLocationUpdates(this.locationCallback);
        }
        // With the client cleared, later startUpdates calls skip every client step, though the
        // settings check still runs.
        this.locationClient = null;
    }

    /**
     * Holder with no members; the marker constructor only delegates to the no-argument one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
