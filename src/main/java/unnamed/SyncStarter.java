package unnamed;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.garvenex.v2.GarveNexApplication;
import com.garvenex.v2.workers.InitGeofencesWorker;

/**
 * Starts the geofence check at once (one InitGeofencesWorker run: one location, the geofences
 * validated against it), as after a check-out, when the auto check-in may run again. A run already
 * waiting or running is kept (stopping one would cancel the periodic check, see
 * InitGeofencesWorker.onStopped).
 */
public final class SyncStarter {
    public static final String WORK_NAME = "init_geofences_now";

    public void start() {
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(InitGeofencesWorker.class).build();
        WorkManager.getInstance(GarveNexApplication.getInstance().getApplicationContext())
                .enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.KEEP, request);
    }
}
