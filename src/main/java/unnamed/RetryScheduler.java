package unnamed;

import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.garvenex.v2.GarveNexApplication;

import java.util.List;

/**
 * Enqueues the retry upload work once the device is online. The work reads the contents to retry
 * from the pending works itself, so only one is kept queued at a time.
 */
public final class RetryScheduler {
    public static final String WORK_NAME = "retry_upload";
    public static final String WORKER = "com.garvenex.v2.domain.walls.RetryUploadWorker";

    public static void schedule(List<? extends CameraContent> contents) {
        if (contents == null || contents.isEmpty()) {
            return;
        }
        Class<? extends ListenableWorker> worker;
        try {
            worker = Class.forName(WORKER).asSubclass(ListenableWorker.class);
        } catch (ClassNotFoundException e) {
            Logger.log("Retry worker not available: " + e.getMessage(), "SRD");
            return;
        }
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(worker)
                .setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build();
        WorkManager.getInstance(GarveNexApplication.getInstance())
                .enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.REPLACE, request);
    }
}
