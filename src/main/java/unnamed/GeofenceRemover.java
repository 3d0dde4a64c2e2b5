package unnamed;

import android.content.Context;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.garvenex.v2.workers.InitGeofencesWorker;

import java.util.concurrent.TimeUnit;

/**
 * Schedules and stops the periodic geofence check (InitGeofencesWorker: one location, the
 * geofences validated against it). schedule() keeps an already scheduled check; remove() and
 * removeGeofences() cancel it (signed out, Wi-Fi sharing reset).
 */
public class GeofenceRemover {
    public static final String WORK_NAME = "init_geofences";
    public final Context context;

    public GeofenceRemover(Context context) {
        this.context = context.getApplicationContext();
    }

    public void schedule() {
        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(InitGeofencesWorker.class, 15, TimeUnit.MINUTES).build();
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(WORK_NAME, ExistingPeriodicWorkPolicy.KEEP, request);
    }

    public void remove() {
        WorkManager.getInstance(context).cancelUniqueWork(WORK_NAME);
    }

    public void removeGeofences() {
        remove();
    }
}
