/*
 * Maintains one check-out geofence around the place where the user last checked in, using the Play
 * services geofencing client. saveCheckOutGeofence stores the place as an entity in a repository.
 * restoreGeofence reloads that entity, queues one geofence in the shared geofences list through
 * addGeofence and sends it with registerGeofences, whose outcome arrives in onComplete.
 * checkDistance compares a fresh location with the stored entity and runs the check-out use case
 * when the user is far enough away. Transitions reach CheckOutGeofenceReceiver through a broadcast
 * PendingIntent.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Intent;
import android.location.Location;

import androidx.annotation.NonNull;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;
import com.garvenex.v2.broadcastreceivers.CheckOutGeofenceReceiver;

import java.util.ArrayList;

import org.joda.time.LocalDateTime;

public class CheckOutGeofenceUseCase implements OnCompleteListener<Void> {

    /**
     * Shared instance, built by getInstance on its first call.
     */
    public static CheckOutGeofenceUseCase instance;

    public static CheckOutGeofenceUseCase getInstance() {
        if (instance == null) {
            instance = new CheckOutGeofenceUseCase();
        }
        return instance;
    }

    public GeofencingClient geofencingClient;
    /**
     * Geofences queued for the next registration; addGeofence appends to it, and registerGeofences
     * and restoreGeofence clear it.
     */
    public ArrayList<Geofence> geofences;

    /**
     * Repository holder for the stored check-out geofence entity; every save, load and clear goes
     * through it.
     */
    public final GeofenceEntityRepositoryHolder store = new GeofenceEntityRepositoryHolder();

    public CheckOutGeofenceUseCase() {
        GarveNexUtils.logToCrashlytics("CheckOutGeofenceUseCase",
                "CheckOutGeofenceUseCase() constructor.");
        geofences = new ArrayList<>();
        geofencingClient = LocationServices.getGeofencingClient(GarveNexApplication.getInstance().getApplicationContext());
    }

    @SuppressLint("MissingPermission")
    public void registerGeofences() {
        // Without location permission nothing is sent, and the queued geofences stay in the list.
        if (AutoCheckInHelper.getInstance().hasLocationPermission()) {
            GarveNexUtils.logToCrashlytics("CheckOutGeofenceUseCase",
                    "addGeofences() called in " + CheckOutGeofenceUseCase.class.getName());
            geofencingClient.addGeofences(buildGeofencingRequest(), createPendingIntent())
                    .addOnCompleteListener(this);
            // Clearing right after the call leaves the request intact, because
            // buildGeofencingRequest copied the list; the next registration starts from an empty
            // queue.
            geofences.clear();
        }
    }


    public void clearStoredGeofence() {
        store.getRepositoryItem().clear();
    }


    public final PendingIntent createPendingIntent() {
        Intent intent = new Intent(GarveNexApplication.getInstance().getApplicationContext(),
                CheckOutGeofenceReceiver.class);
        // Request code 0 with an identical intent on every call, so repeated calls resolve to the
        // same broadcast PendingIntent.
        return PendingIntent.getBroadcast(
                GarveNexApplication.getInstance().getApplicationContext(),
                0, intent, GarveNexApplication.getInstance().getMutableFlag());
    }


    public final GeofencingRequest buildGeofencingRequest() {
        GeofencingRequest.Builder builder = new GeofencingRequest.Builder();
        // With the exit initial trigger, a geofence added while the device is already outside it
        // fires an exit at once.
        builder.setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_EXIT);
        builder.addGeofences(new ArrayList<>(geofences));
        return builder.build();
    }

    public void saveCheckOutGeofence(Place3 place) {
        // Without a place or its location nothing is saved, and any earlier entity stays.
        if (place != null && place.getLocation() != null) {
            float radius = ColorPicker.getCheckOutRadius(place.getPlaceAdvancedOptionsDTO());
            // The check-in time is formatted with a pattern from string resources and stored with
            // the coordinates.
            String dateLastCheckedIn = GarveNexUtils.formatLocalDateTime(new LocalDateTime(),
                    GarveNexApplication.getInstance().getApplicationContext()
                            .getString(R.string.friend_request_time_format));
            // Uses id 0L and a fixed request ID; restoreGeofence and checkDistance later get this
            // entity back through load.
            GeofenceEntity checkoutGeofence = new GeofenceEntity(
                    0L,
                    place.getId(),
                    "GARVENEX_CHECKOUT_GEOFENCE_ID",
                    place.getName(),
                    place.getLocation().getLatitude(),
                    place.getLocation().getLongitude(),
                    "checkout_geofence",
                    0.0f,
                    radius,
                    true,
                    dateLastCheckedIn);
            store.getRepositoryItem().save(checkoutGeofence);
        }
    }

    public void restoreGeofence() {
        GeofenceEntity checkoutGeofence = store.getRepositoryItem().load();
        if (checkoutGeofence != null) {
            GarveNexUtils.logToCrashlytics("CheckOutGeofenceUseCase",
                    "Re-register checkout geofence.");
            Location location = new Location("Location");
            location.setLatitude(checkoutGeofence.getLatitude());
            location.setLongitude(checkoutGeofence.getLongitude());
            // Clearing first makes the restored geofence the only one in the request.
            geofences.clear();
            // The stored radius passes through addGeofence's fallback: a saved 250 becomes 600,
            // while 450 stays 450.
            addGeofence(location, checkoutGeofence.getCheckOutDistanceImMts());
            registerGeofences();
        }
    }

    public void addGeofence(Location location, float radius) {
        // A null location queues nothing.
        if (location != null) {
            // Radii under 300 fall back to 600.
            if (radius < 300.0) {
                radius = 600.0f;
            }
            // Each geofence expires after 86,400,000 ms, which is 24 hours, and reuses the fixed
            // request ID, so a later registration with the same ID replaces it.
            geofences.add(new Geofence.Builder()
                    .setRequestId("GARVENEX_CHECKOUT_GEOFENCE_ID")
                    .setCircularRegion(location.getLatitude(),
                            location.getLongitude(),
                            radius)
                    .setExpirationDuration(86400000L)
                    .setTransitionTypes(GeofencingRequest.INITIAL_TRIGGER_EXIT)
                    .build());
        }
    }

    public void checkDistance(Location location) {
        GeofenceEntity checkoutGeofence = store.getRepositoryItem().load();
        if (checkoutGeofence != null) {
            Location storedLocation = new Location("checkout_geofence");
            storedLocation.setLatitude(checkoutGeofence.getLatitude());
            storedLocation.setLongitude(checkoutGeofence.getLongitude());

            // Straight-line distance in meters between the stored point and the given location,
            // which must be non-null here.
            float distance = storedLocation.distanceTo(location);
            GarveNexUtils.logToCrashlytics("CheckOutGeofenceUseCase",
                    "Distance with checkout geofence: " + distance);

            // Only distances above 600 m start a check-out: 650 m does, exactly 600 m does not;
            // the stored entity is left as it is.
            if (distance > 600.0f) {
                GarveNexUtils.logToCrashlytics("CheckOutGeofenceUseCase",
                        "Calling check out use case. ");
                CheckOutUseCase checkOutUseCase = new CheckOutUseCase();
                checkOutUseCase.execute();
            }
        } else if (AutoCheckInHelper.getInstance().isCheckedIn()) {
            // With no stored entity but a checked-in user, the geofences are reset and a 600 m
            // geofence around the current location is queued; it is sent only by a later
            // registerGeofences call.
            GarveNexUtils.logToCrashlytics("CheckOutGeofenceUseCase",
                    "User checked in, but geofence not in database. " +
                            "Registering Manual Check Out geofence.");
            AutoCheckInHelper.getInstance().resetGeofences();
            addGeofence(location , 600.0f);
        }
    }

    @Override
    public void onComplete(@NonNull Task<Void> task) {
        if (task.isSuccessful()) {
            GarveNexUtils.logToCrashlytics("CheckOutGeofenceUseCase",
                    "Geofence OnComplete");
        } else {
            // On failure, the task's exception is turned into a readable message and logged; no
            // retry is made.
            String errorMessage = GeofenceErrorMessages.getExceptionMessage(
                    GarveNexApplication.getInstance().getApplicationContext(), task.getException());
            GarveNexUtils.logError("CheckOutGeofenceUseCase", errorMessage);
        }
    }
}
