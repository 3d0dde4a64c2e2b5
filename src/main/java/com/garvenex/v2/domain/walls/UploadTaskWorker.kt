/*
 * Runs one background pass over pending media: compress queued videos, flag oversized results,
 * upload ready contents, prune flagged entries and post a summary notification. Each pending media
 * item stores its contents and temp posts as JSON strings, so every step parses them with Gson,
 * changes statuses in memory and writes a rebuilt MediaItem back through PendingMediaManager.
 * Statuses carry state between steps: COMPRESSING becomes TEMP_POST, OVER_MAX_SIZE or
 * COMPRESSION_FAILED; OVER_MAX_SIZE becomes OVER_MAX_SIZE_NOTIFICATION; and TEMP_POST ends as
 * SUCCESS, RETRY or RETRY_FAIL. Each step reads the statuses the step before it wrote, so doWork's
 * call order matters.
 */
package com.garvenex.v2.domain.walls

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import androidx.core.net.toUri
import androidx.work.ForegroundInfo
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import com.google.common.util.concurrent.ListenableFuture
import com.google.gson.Gson
import com.garvenex.v2.GarveNexApplication
import java.io.File
import unnamed.CameraContent
import unnamed.MediaFileHelper
import unnamed.MediaItem
import unnamed.NotificationFileManager
import unnamed.PendingMediaManager
import unnamed.ApiResponse
import unnamed.CameraContentsResult
import unnamed.FileHelper
import unnamed.Logger
import unnamed.Post
import unnamed.RepositoryHolder
import unnamed.UploadStats
import unnamed.UploadStatus
import unnamed.VideoCompressor

class UploadTaskWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : Worker(appContext, workerParams) {

    /**
     * SettableFuture comes from WorkManager's internal package, hence the RestrictedApi
     * suppression; the future is filled before it is returned, so a caller asking for foreground
     * info never waits.
     */
    @SuppressLint("RestrictedApi")
    override fun getForegroundInfoAsync(): ListenableFuture<ForegroundInfo> {
        val future = SettableFuture.create<ForegroundInfo>()
        future.set(
            NotificationFileManager.getInstance().showUploadNotificationWorker(1)
        )
        return future
    }

    /**
     * Order matters: compression must run first so compressed videos reach TEMP_POST and get
     * uploaded in the same run, oversized ones are flagged before upload so they are not sent, and
     * pruning runs after upload because upload keeps flagged contents in the rebuilt item.
     */
    override fun doWork(): Result {
        // On Android 12 (S) and later the worker promotes itself with the same notification that
        // getForegroundInfoAsync builds; on older versions this step is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            setForegroundAsync(
                NotificationFileManager.getInstance().showUploadNotificationWorker(1)
            )
        }
        //compress contents
        compressVideos()

        //mark over max sized contents as notified
        markOverMaxSizeNotified()

        //upload posts
        val uploadStatus = uploadPendingPosts()

        //clean up of over max sized contents already notified
        removeNotifiedItems()

        //update done notification
        notifyUploadFinished(uploadStatus)
        // Returns success even when compressions or uploads failed; those outcomes live only in
        // the stored statuses and the notification.
        return Result.success()
    }

    //compressing
    fun compressVideos() {
        // Names handled in this run; a name is dropped again if its compression throws, and the
        // list drives the removal of original entries from the place's content list below.
        val compressingPostNames: MutableList<String> = mutableListOf()
        // Candidates are contents in COMPRESSING status; a null from getAllContent skips the whole
        // step through the safe calls.
        val videosToCompress = PendingMediaManager.getInstance()
            .getAllContent()
            ?.filter { it.status.equals(UploadStatus.COMPRESSING.status) }
        try {
            // The index goes into the output file name, so each candidate gets a different prefix.
            videosToCompress?.forEachIndexed { index, cameraContent ->
                val fileName = cameraContent.fileName
                // The inner try keeps one failing video from stopping the others.
                try {
                compressingPostNames.add(cameraContent.fileName)
                // The output folder is named after the last seven characters of the file name,
                // e.g. IMG_0001.mp4 gives folder 001.mp4 under the media directory.
                val reducedPath = FileHelper.INSTANCE.getMediaDirectory().toString() + "/" + cameraContent.fileName.takeLast(7)
                val reducedDir = File(reducedPath)
                reducedDir.mkdirs()

                // The call returns the compressed file's path, which is then renamed; the numeric
                // arguments are passed through as they stand.
                val compressedPath = VideoCompressor.getInstance(GarveNexApplication.getInstance())
                    .compressVideo(cameraContent.localPath.toUri(), reducedDir.path, 2200000, 1280, 720)

                val newOutputFile = File(compressedPath)
                // Size is taken before the rename and decides the oversized status below.
                val size = MediaFileHelper.getInstance().getSize(newOutputFile)

                // E.g. the first candidate (index 0) whose compressed file displays as out.mp4
                // becomes V0out.mp4.
                val videoName = "V$index" + FileHelper.INSTANCE.getDisplayName(newOutputFile.toUri())
                // Same path as the output folder, so the rename only changes the file name.
                val desPath = FileHelper.INSTANCE.getMediaDirectory().toString() + "/" + cameraContent.fileName.takeLast(7)
                val desFile = File(desPath, videoName)
                newOutputFile.renameTo(desFile)
                val desFileUri = desFile.toUri()


                // The in-memory content always moves to TEMP_POST whatever its size; only the
                // copies inside pending media items get the oversized check.
                cameraContent.originalFileName = cameraContent.fileName
                cameraContent.fileName = FileHelper.INSTANCE.getDisplayName(desFileUri)
                cameraContent.localPath = desFileUri.toString()
                cameraContent.status = UploadStatus.TEMP_POST.status

                // point every pending media entry that holds the original file to the compressed one
                PendingMediaManager.getInstance().getPendingMedia().forEach { mediaItem ->
                    val gson = Gson()
                    val type = CompressCameraContentsType().type
                    val postType = CompressTempPostsType().type
                    // Each pending item is parsed, changed and written back on its own, once for
                    // each compressed video.
                    val contents = gson.fromJson<List<CameraContent>>(mediaItem.contents, type)
                    val tempPosts = gson.fromJson<List<Post>>(mediaItem.tempPost, postType)

                    contents.forEach {
                        // Matches on the name captured at the top of the loop, because
                        // cameraContent.fileName already holds the new name here.
                        if (it.fileName.equals(fileName)) {
                            it.originalFileName = fileName
                            it.fileName = FileHelper.INSTANCE.getDisplayName(desFileUri)
                            it.localPath = desFileUri.toString()
                            // 30 MB
                            if (size > 31457280L) it.status = UploadStatus.OVER_MAX_SIZE.status
                            else it.status = UploadStatus.TEMP_POST.status
                        }
                    }
                    tempPosts.forEach {
                        if (it.fileName.equals(fileName)) {
                            it.originalFileName = fileName
                            it.fileName = FileHelper.INSTANCE.getDisplayName(desFileUri)
                            it.contentDTO.localPath = desFileUri.toString()

                            // Same limit as for contents: a size of exactly 31457280 stays
                            // TEMP_POST, 31457281 becomes OVER_MAX_SIZE.
                            if (size > 31457280L) it.uploadStatus = UploadStatus.OVER_MAX_SIZE.status
                            else it.uploadStatus = UploadStatus.TEMP_POST.status

                            // The post gets the updated content object, with the new name and
                            // TEMP_POST status.
                            it.cameraContentDTO = cameraContent
                        }
                    }

                    val contentString = gson.toJson(contents)
                    val tempsString = gson.toJson(tempPosts)
                    // workId and response are kept, so only the two JSON strings change.
                    val updated = MediaItem(mediaItem.workId, contentString, tempsString, mediaItem.response)
                    PendingMediaManager.getInstance().updateMedia(updated)
                    // These run once per pending item: the compressed entry is added under its new
                    // name, then place entries whose names are in compressingPostNames (this and
                    // earlier originals) are removed.
                    PendingMediaManager.getInstance().addContent(cameraContent.placeId, cameraContent.addressDTO2, listOf(cameraContent))
                    PendingMediaManager.getInstance().removeContents(cameraContent.placeId, compressingPostNames, false)
                }
                } catch (e: Exception) {
                    // Removing the name keeps later removals from deleting this original; it is
                    // re-added to its place as COMPRESSION_FAILED.
                    e.printStackTrace()
                    Logger.log("Video compression failed with: ${e.message}", "SRD")
                    compressingPostNames.remove(fileName)
                    cameraContent.status = UploadStatus.COMPRESSION_FAILED.status
                    PendingMediaManager.getInstance().addContent(cameraContent.placeId, cameraContent.addressDTO2, listOf(cameraContent))
                }
            }
            // Logs only the names whose compression did not throw.
            Logger.log("Video compression success: {$compressingPostNames}", "SRD")
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.log("Video compression failed with: ${e.message}", "SRD")
            // Sets COMPRESSION_FAILED on every loaded candidate object after an error outside the
            // per-video try.
            videosToCompress?.forEach {
                it.status = UploadStatus.COMPRESSION_FAILED.status
            }
        }
    }

    fun removeNotifiedItems() {
        // Runs after upload and deletes contents and posts in OVER_MAX_SIZE_NOTIFICATION status
        // from every pending item.
        val mediaItems = PendingMediaManager.getInstance().getPendingMedia()
        mediaItems.forEach { mediaItem ->
            val gson = Gson()
            val type = FilterCameraContentsType().type
            val postType = FilterTempPostsType().type
            val contents: List<CameraContent> = gson.fromJson(mediaItem.contents, type)
            val tempPosts: List<Post> = gson.fromJson(mediaItem.tempPost, postType)

            val filteredContents: MutableList<CameraContent> = mutableListOf()
            val filteredPosts: MutableList<Post> = mutableListOf()

            contents.forEach {
                if (it.status.equals(UploadStatus.OVER_MAX_SIZE_NOTIFICATION.status)) {
                    // Flagged contents are also removed from their place's content list, not just
                    // from this item.
                    PendingMediaManager.getInstance().removeContents(it.placeId, listOf(it.fileName), false)
                } else filteredContents.add(it)
            }
            tempPosts.forEach {
                if (!it.uploadStatus.equals(UploadStatus.OVER_MAX_SIZE_NOTIFICATION.status)) filteredPosts.add(it)
            }

            // E.g. an item holding one flagged content and one flagged post ends with both lists
            // empty and is removed by workId; otherwise it is rewritten without the flagged
            // entries.
            if (filteredContents.isEmpty() && filteredPosts.isEmpty()) {
                PendingMediaManager.getInstance().removeMedia(mediaItem.workId)
            }
            else {
                val contentString = gson.toJson(filteredContents)
                val tempsString = gson.toJson(filteredPosts)
                val updated = MediaItem(mediaItem.workId, contentString, tempsString, mediaItem.response)
                PendingMediaManager.getInstance().updateMedia(updated)
            }
        }
    }

    fun markOverMaxSizeNotified() {
        // Turns OVER_MAX_SIZE into OVER_MAX_SIZE_NOTIFICATION in every pending item; upload sends
        // only TEMP_POST, so these stay out of it and are pruned afterwards. Each item is written
        // back even when nothing changed.
        val mediaItems = PendingMediaManager.getInstance().getPendingMedia()
        mediaItems.forEach { mediaItem ->
            val gson = Gson()
            val type = MarkCameraContentsType().type
            val postType = MarkTempPostsType().type
            val contents: List<CameraContent> = gson.fromJson(mediaItem.contents, type)
            val tempPosts: List<Post> = gson.fromJson(mediaItem.tempPost, postType)

            contents.forEach {
                if (it.status.equals(UploadStatus.OVER_MAX_SIZE.status)) {
                    it.status = UploadStatus.OVER_MAX_SIZE_NOTIFICATION.status
                }
            }
            tempPosts.forEach {
                if (it.uploadStatus.equals(UploadStatus.OVER_MAX_SIZE.status)) {
                    it.uploadStatus = UploadStatus.OVER_MAX_SIZE_NOTIFICATION.status
                }
            }

            val contentString = gson.toJson(contents)
            val tempsString = gson.toJson(tempPosts)
            val updated = MediaItem(mediaItem.workId, contentString, tempsString, mediaItem.response)
            PendingMediaManager.getInstance().updateMedia(updated)
        }
    }

    fun notifyUploadFinished(uploadStatus: Pair<String?, UploadStats>) {
        val placeName = uploadStatus.first
        val status = uploadStatus.second
        // With 0 failures and 3 successes the success notice shows; any failure shows the failure
        // notice; with both counts at 0 nothing is shown.
        if (status.failures == 0 && status.successful > 0) {
            NotificationFileManager.getInstance().uploadFinishedSuccessfully(placeName)
        }
        else if (status.failures > 0) NotificationFileManager.getInstance().uploadFinishedFailure(placeName)
    }

    //run upload
    fun uploadPendingPosts(): Pair<String?, UploadStats> {
        // Returns the place name of the last content processed together with the success and
        // failure counts over all items.
        val mediaItems = PendingMediaManager.getInstance().getPendingMedia()
        // UploadStats is replaced through copy on every count change.
        var itemCount = UploadStats()
        var itemName: String? = null

        mediaItems.forEach { mediaItem ->
            val id = mediaItem.workId
            val contentString = mediaItem.contents
            val postString = mediaItem.tempPost

            val gson = Gson()
            val postType = UploadTempPostsType().type
            val type = UploadCameraContentsType().type
            val tempPosts = gson.fromJson<List<Post>>(postString, postType)
            val contents: List<CameraContent> = gson.fromJson(contentString, type)

            // Only TEMP_POST contents are sent; an item with none is left untouched, keeping its
            // previous response.
            val filtered = contents.filter { it.status.equals(UploadStatus.TEMP_POST.status) }

            if (filtered.isNotEmpty()) {
                // on failure every file of this batch counts as failed
                val response = try {
                    // One upload call per pending item, carrying all its ready contents.
                    RepositoryHolder().repository.uploadCameraContents(filtered)
                } catch (e: Exception) {
                    // The fallback response lists every name in the batch as failed, with an empty
                    // second list, so every content below takes the failure path.
                    val containedFiles = filtered.map { it.fileName }
                    ApiResponse(
                        CameraContentsResult(
                            containedFiles
                        ), emptyList()
                    )
                }
                val responseString = gson.toJson(response)

                val successful = mutableListOf<String>()
                val retries = mutableListOf<CameraContent>()

                // E.g. batch A, B, C with B failed for the first time: A and C become SUCCESS and
                // are removed, B becomes RETRY and is re-added, giving successful 2 and failures
                // 1.
                filtered.forEach {
                    val placeId = it.placeId
                    val placeName = it.placeName
                    itemName = placeName
                    val address = it.addressDTO2
                    //compare
                    if (response.entity!!.failedFileNames.contains(it.fileName)){
                        // A content that already failed once becomes RETRY_FAIL and goes to the
                        // removal list like a success, so it leaves the pending list while still
                        // counting as a failure.
                        if (it.isRetry) {
                            it.status = UploadStatus.RETRY_FAIL.status
                            successful.add(it.fileName)
                        }
                        else {
                            it.status = UploadStatus.RETRY.status
                            it.isRetry = true
                            retries.add(it)
                        }
                        itemCount = itemCount.copy(failures = itemCount.failures + 1)
                    }
                    else {
                        successful.add(it.fileName)
                        it.status = UploadStatus.SUCCESS.status
                        itemCount = itemCount.copy(successful = itemCount.successful + 1)
                    }

                    //re-add contents to retry, remove finished ones
                    if (retries.isNotEmpty()) {
                        // Both lists are cleared after each content, so the add and remove calls
                        // happen once per content under that content's place.
                        PendingMediaManager.getInstance().addContent(placeId, address, retries)
                        retries.clear()
                    }
                    if (successful.isNotEmpty()) {
                        PendingMediaManager.getInstance().removeContents(placeId, successful, true)
                        // The same names are also removed from entries under the
                        // "unknown_place_id" place.
                        PendingMediaManager.getInstance().removeContents("unknown_place_id", successful, true)
                        successful.clear()
                    }
                }

                tempPosts.forEach {
                    // Temp posts follow the same retry rules, matched by file name, but are not
                    // counted in the stats.
                    if (response.entity!!.failedFileNames.contains(it.fileName)) {
                        if (it.isRetry) it.uploadStatus = UploadStatus.RETRY_FAIL.status
                        else {
                            it.uploadStatus = UploadStatus.RETRY.status
                            it.isRetry = true
                        }
                    }
                    else it.uploadStatus = UploadStatus.SUCCESS.status
                }

                // filtered already holds the new statuses set in the loop above.
                val filteredString = gson.toJson(filtered + contents.filter { it.status.equals(UploadStatus.OVER_MAX_SIZE_NOTIFICATION.status) })
                val postRemoveString = gson.toJson(tempPosts)
                // The item is rebuilt from the batch plus notified oversized contents, so other
                // contents not in TEMP_POST drop out of it; the raw response is kept as errorMessage.
                val updated =
                    MediaItem(
                        id,
                        filteredString,
                        postRemoveString,
                        responseString
                    )
                PendingMediaManager.getInstance().updateMedia(updated)
            }
        }
        Logger.log("Upload work done...", "SRD")
        // itemName stays null when no item had TEMP_POST contents.
        return Pair(itemName, itemCount)
    }

}
