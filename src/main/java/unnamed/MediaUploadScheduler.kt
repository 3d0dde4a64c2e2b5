package unnamed

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.garvenex.v2.GarveNexApplication
import com.garvenex.v2.domain.walls.UploadTaskWorker

/**
 * Starts an upload pass over the pending media store (UploadTaskWorker: compress, upload, clean
 * up) once the device is online, after contents are saved as a pending post. A pass asked for
 * while another waits or runs is queued behind it, so contents saved meanwhile are sent too.
 */
class MediaUploadScheduler {

    companion object {
        const val WORK_NAME = "upload_media"

        fun schedule() {
            val request = OneTimeWorkRequest.Builder(UploadTaskWorker::class.java)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build()
            WorkManager.getInstance(GarveNexApplication.getInstance())
                .enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.APPEND_OR_REPLACE, request)
        }
    }
}
