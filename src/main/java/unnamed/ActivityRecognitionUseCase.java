/*
 * Keeps one lazily created activity recognition client, bound to the application context, and ends
 * activity updates once a detection result has been handled. handleLocation passes the detected
 * activities and their location to the auto check-in geofence manager. It then calls destroy,
 * which asks the client to remove updates tied to the broadcast PendingIntent from
 * createPendingIntent, and finally cancels that PendingIntent. lastLocation is read only when that
 * intent is built.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Intent;
import android.location.Location;

import com.google.android.gms.location.ActivityRecognition;
import com.google.android.gms.location.ActivityRecognitionClient;
import com.google.android.gms.location.DetectedActivity;
import com.google.android.gms.tasks.Task;
import com.garvenex.v2.GarveNexApplication;
import com.garvenex.v2.broadcastreceivers.DetectActivitiesReceiver;

import java.util.List;

import kotlin.Pair;

public class ActivityRecognitionUseCase {

    public static ActivityRecognitionUseCase instance;
    public Location lastLocation;
    public ActivityRecognitionClient activityRecognitionClient;

    /**
     * Synchronized so that concurrent first calls create only one instance; the constructor is
     * public, so other instances can still be made directly.
     */
    public static synchronized ActivityRecognitionUseCase getInstance() {
        if (instance == null) {
            instance = new ActivityRecognitionUseCase();
        }
        return instance;
    }

    public ActivityRecognitionUseCase() {
        this.activityRecognitionClient = ActivityRecognition.getClient(GarveNexApplication.getInstance().getApplicationContext());
    }


    public void destroy() {
        GarveNexUtils.logToCrashlytics("ActivityRecognitionUseC", "Destroy  called in ActivityRecognitionUseCase. ");
        this.removeUpdates();
    }

    /**
     * Each call builds a new Intent, but PendingIntent matching ignores extras. So the result
     * refers to the same system entry as long as the receiver, request code 0 and flags stay the
     * same, which lets removeUpdates and handleLocation address it.
     */
    public final PendingIntent createPendingIntent() {

            Intent activityService = new Intent(GarveNexApplication.getInstance().getApplicationContext(), DetectActivitiesReceiver.class);
            activityService.putExtra("LOCATION_KEY", lastLocation);
            return PendingIntent.getBroadcast(GarveNexApplication.getInstance().getApplicationContext(),
                    0,
                    activityService,
                    GarveNexApplication.getInstance().getMutableFlag()
            );

    }

    /**
     * A null pair, or a null list or location, is only logged. In every case the method then
     * removes updates and cancels the intent, so a single result ends recognition.
     */
    public synchronized void handleLocation(Pair<List<DetectedActivity>, Location> locPair) {
        if (locPair != null && locPair.getFirst() != null && locPair.getSecond() != null) {
            AutoCheckInGeofenceManager.getInstance().onActivitiesDetected(locPair.getFirst(), locPair.getSecond());
        } else {
            GarveNexUtils.logToCrashlytics("ActivityRecognitionUseC", "Something is null at ActivityRecognitionUseC");
        }

        this.destroy();
        // Cancelling happens after destroy, so removeUpdates still passes the PendingIntent before
        // it is invalidated.
        PendingIntent activityIntent = this.createPendingIntent();
        activityIntent.cancel();
    }

    public final void removeUpdates() {
        GarveNexUtils.logToCrashlytics("ActivityRecognitionUseC", "Remove activity recognition updates. ");
        // Removal is asynchronous: this method returns before the task completes, and the outcome
        // is only logged.
        Task<Void> task = activityRecognitionClient.removeActivityUpdates(createPendingIntent());
        task.addOnSuccessListener(aVoid -> {

            GarveNexUtils.logToCrashlytics("ActivityRecognitionUseC", "REMOVE Activity recognition success result. ");
        });
        task.addOnFailureListener(error -> {
            if (error != null) {
                GarveNexUtils.logToCrashlytics("ActivityRecognitionUseC", "Error removing activity recognition ActivityRecognitionUseC - " + error.getMessage());
            }
        });
    }
}
