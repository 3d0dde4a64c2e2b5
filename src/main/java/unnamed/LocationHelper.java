/*
 * Wraps one Play services client connection so a screen gets fixes through its own
 * LocationCallback. The helper registers itself as the client's connection, failure and location
 * listener, so every platform event passes through it and is dropped once the callback is null.
 * The client is built once and reused by later start calls, while the first-fix flag resets on
 * each start.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.Priority;

/**
 * Location for one screen over the Play services location client. start(context) connects; the
 * first fix (the last known location, else the first update) goes to onLocationReceived, every
 * later fix to onLocationChanged, until stopLocationUpdates/disconnect. The location settings are
 * checked on connecting; a failure the user can fix goes to onResolutionRequired.
 */
public class LocationHelper implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {

    /**
     * Connection failures and suspensions are forwarded unchanged; only fixes are split between
     * the first fix and the later ones.
     */
    public interface LocationCallback {
        void onLocationReceived(Location location);

        void onLocationChanged(Location location);

        void onResolutionRequired(ResolvableApiException exception);

        void onConnectionFailed(ConnectionResult result);

        void onConnectionSuspended(int cause);
    }

    /**
     * Interval in milliseconds given to LocationRequest.Builder, so updates are requested about
     * every 10 seconds.
     */
    private static final long UPDATE_INTERVAL = 10000;

    private LocationCallback callback;
    private GoogleApiClient client;
    private Context context;
    /**
     * start resets this flag and the first onLocationChanged sets it; it decides which callback
     * method gets a fix.
     */
    private boolean firstFixDelivered;

    public LocationHelper(LocationCallback callback) {
        this.callback = callback;
    }

    public void setLocationCallback(LocationCallback callback) {
        this.callback = callback;
    }

    public void start(Context context) {
        // The context is kept after start returns because onConnected uses it for the settings
        // client, and the application context is held instead of the one passed.
        this.context = context.getApplicationContext();
        firstFixDelivered = false;
        // The client is only built on the first start; later starts reuse it with its listeners
        // already registered.
        if (client == null) {
            client = new GoogleApiClient.Builder(this.context)
                    .addApi(LocationServices.API)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .build();
        }
        // An already connected client will not call onConnected again, so it is run directly with
        // a null hint. While a connect is in progress, its own onConnected follows.
        if (client.isConnected()) {
            onConnected(null);
        } else if (!client.isConnecting()) {
            client.connect();
        }
    }

    public void stopLocationUpdates() {
        if (client != null && client.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(client, this);
        }
    }

    public void disconnect() {
        if (client != null && (client.isConnected() || client.isConnecting())) {
            client.disconnect();
        }
    }

    /** Stops the updates, disconnects and drops the callback. */
    public void release() {
        // Updates are removed first because stopLocationUpdates does nothing once the client is no
        // longer connected.
        stopLocationUpdates();
        disconnect();
        // With no callback, late fixes, settings failures and connection events are all ignored.
        callback = null;
    }

    private LocationRequest createRequest() {
        return new LocationRequest.Builder(Priority.PRIORITY_BALANCED_POWER_ACCURACY, UPDATE_INTERVAL).build();
    }

    /**
     * The missing-permission lint check is suppressed, so location permission must be granted
     * before start; without it these Play services calls throw SecurityException.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void onConnected(Bundle connectionHint) {
        // The last known location is passed through onLocationChanged so that it counts as the
        // first fix. When it is null, the first update becomes the first fix.
        Location last = LocationServices.FusedLocationApi.getLastLocation(client);
        if (last != null) {
            onLocationChanged(last);
        }
        LocationRequest request = createRequest();
        // The settings check runs asynchronously alongside the update request. Only resolvable
        // failures reach the callback; other failures are dropped.
        LocationServices.getSettingsClient(context)
                .checkLocationSettings(new LocationSettingsRequest.Builder().addLocationRequest(request).build())
                .addOnFailureListener(e -> {
                    if (e instanceof ResolvableApiException && callback != null) {
                        callback.onResolutionRequired((ResolvableApiException) e);
                    }
                });
        // Updates are requested without waiting for the settings check.
        LocationServices.FusedLocationApi.requestLocationUpdates(client, request, this);
    }

    @Override
    public void onLocationChanged(Location location) {
        if (callback == null) {
            return;
        }
        // Example: after start, the last location L0 goes to onLocationReceived(L0) and the next
        // update L1 goes to onLocationChanged(L1). Calling start again resets the flag, so the
        // next fix is delivered as a first fix again.
        if (!firstFixDelivered) {
            firstFixDelivered = true;
            callback.onLocationReceived(location);
        } else {
            callback.onLocationChanged(location);
        }
    }

    @Override
    public void onConnectionSuspended(int cause) {
        if (callback != null) {
            callback.onConnectionSuspended(cause);
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        if (callback != null) {
            callback.onConnectionFailed(result);
        }
    }
}
