/*
 * Synchronously retries uploads of pending media files whose status is RETRY, handling one pending
 * media item at a time. For each item, the stored contents and temp-post JSON are decoded and the
 * RETRY contents are sent through the repository. The response then decides the next state of each
 * file: a failure after an earlier failure becomes RETRY_FAIL, a first failure stays RETRY with
 * the retry flag set, and a success clears the retry flags and marks the first temp post SUCCESS.
 * The item is then stored again, and notifications report the retry, a final failure or full
 * success.
 */
package com.garvenex.v2.domain.walls;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import unnamed.AddressDTO;
import unnamed.CameraContent;
import kotlin.collections.CollectionsKt;
import androidx.work.ForegroundInfo;
import unnamed.ApiResponse;
import unnamed.Logger;
import unnamed.MediaItem;
import unnamed.NotificationFileManager;
import unnamed.PendingMediaManager;
import unnamed.Post;
import unnamed.RepositoryHolder;
import unnamed.SessionManager;
import unnamed.SettableFuture;
import kotlin.Unit;
import unnamed.CameraContentsResult;
import unnamed.UploadStatus;

public final class RetryUploadWorker extends Worker {
    public RetryUploadWorker(Context appContext, WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    @Override
    @SuppressLint("RestrictedApi")
    public ListenableFuture<ForegroundInfo> getForegroundInfoAsync() {
        SettableFuture<ForegroundInfo> future = SettableFuture.create();
        future.set(NotificationFileManager.getInstance().showUploadNotificationWorker(1));
        return future;
    }

    @Override
    public ListenableWorker.Result doWork() {
        Logger.log("Retry Work Started", "SRD");

        Iterable<MediaItem> works = PendingMediaManager.getInstance().getPendingMedia();
        Collection<Object> mappedWorks = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(works, 10));
        for (MediaItem work : works) {
            int workId = work.getWorkId();
            String contents = work.getContents();
            String tempPosts = work.getTempPost();
            Gson gson = new Gson();
            Type typePost = new RetryUploadTempPostTypeToken().getType();
            List<CameraContent> cameraContentsFromString =
                    gson.fromJson(contents, new RetryUploadFileItemTypeToken().getType());
            List<Post> tempPostFromString = gson.fromJson(tempPosts, typePost);
            ArrayList<CameraContent> contentsToRetry = new ArrayList<>();
            // Only contents with status RETRY are retried. Items with none are skipped, with no
            // call to PendingMediaManager, so their storage stays untouched.
            for (CameraContent item : cameraContentsFromString) {
                if (item.getStatus().equals(UploadStatus.RETRY.getStatus())) {
                    contentsToRetry.add(item);
                }
            }
            if (!contentsToRetry.isEmpty()) {
                // The notification and the addContent call use the first retried content's place
                // name, original file name and place id to stand for the whole batch.
                NotificationFileManager.getInstance().retryUploadNotification(
                        workId, contentsToRetry.get(0).getPlaceName(), contentsToRetry.get(0).getOriginalFileName());

                PendingMediaManager.getInstance().addContent(contentsToRetry.get(0).getPlaceId(),
                        SessionManager.getInstance().getAddress(), contentsToRetry);

                ApiResponse response;
                try {
                    // A thrown exception is turned into a response that names every file as
                    // failed, so the loop below treats the whole batch as a failed attempt.
                    response = new RepositoryHolder().getRepository().uploadCameraContents(contentsToRetry);
                } catch (Exception e) {
                    // The upload call failed: report every file as failed
                    ArrayList<String> fileNames =
                            new ArrayList<>(CollectionsKt.collectionSizeOrDefault(contentsToRetry, 10));
                    for (CameraContent content : contentsToRetry) {
                        fileNames.add(content.getFileName());
                    }
                    response = new ApiResponse<>(new CameraContentsResult(fileNames),
                            CollectionsKt.emptyList());
                }
                String responseString = gson.toJson(response);

                // Despite its name, failedFileNames collects every name to drop from pending
                // content: files that succeeded and files that failed on their retry. Files
                // failing for the first time go into contentToRetry instead and are added back.
                ArrayList<String> failedFileNames = new ArrayList<>();
                boolean retryFailed = false;
                ArrayList<CameraContent> contentToRetry = new ArrayList<>();

                Collection<Object> mappedContents =
                        new ArrayList<>(CollectionsKt.collectionSizeOrDefault(contentsToRetry, 10));
                String placeId = null;
                AddressDTO address = null;
                // Entries of contentsToRetry are the same objects as those in
                // cameraContentsFromString, so changes made here appear when the full list is
                // encoded later. placeId and address end up as those of the last content in the
                // batch.
                for (CameraContent cameraContent : contentsToRetry) {
                    placeId = cameraContent.getPlaceId();
                    address = cameraContent.getAddressDTO2();
                    Object result;
                    if (((CameraContentsResult) response.getEntity()).getFailedFileNames()
                            .contains(cameraContent.getFileName())) {
                        // isRetry marks a file that already failed once, so this failure is final.
                        if (cameraContent.isRetry()) {
                            failedFileNames.add(cameraContent.getFileName());
                            retryFailed = true;
                            UploadStatus status = UploadStatus.RETRY_FAIL;
                            cameraContent.setStatus(status.getStatus());
                            // Only the first temp post is updated, and each content overwrites its
                            // status, so the last content wins. For example, if A fails for the
                            // first time and B then succeeds, the post ends as SUCCESS.
                            tempPostFromString.get(0).setUploadStatus(status.getStatus());
                            result = Unit.INSTANCE;
                        } else {
                            UploadStatus status = UploadStatus.RETRY;
                            cameraContent.setStatus(status.getStatus());
                            tempPostFromString.get(0).setUploadStatus(status.getStatus());
                            cameraContent.setRetry(true);
                            result = contentToRetry.add(cameraContent);
                        }
                    } else {
                        cameraContent.setRetry(false);
                        tempPostFromString.get(0).setRetry(false);
                        tempPostFromString.get(0).setUploadStatus(UploadStatus.SUCCESS.getStatus());
                        result = failedFileNames.add(cameraContent.getFileName());
                    }
                    mappedContents.add(result);
                }
                if (!contentToRetry.isEmpty()) {
                    PendingMediaManager.getInstance().addContent(placeId, address, contentToRetry);
                }
                if (!failedFileNames.isEmpty()) {
                    // The failure notification appears only when some file failed on its retry. A
                    // list made only of successes just clears those names from pending content,
                    // under the batch's place id and under the unknown_place_id key.
                    if (retryFailed) {
                        NotificationFileManager.getInstance().retryUploadNotificationFailed(
                                workId, contentsToRetry.get(0).getPlaceName(), contentsToRetry.get(0).getOriginalFileName());
                    }

                    PendingMediaManager.getInstance().removeContents(placeId, failedFileNames, true);
                    PendingMediaManager.getInstance().removeContents("unknown_place_id", failedFileNames, true);
                }

                String contentResult = gson.toJson(cameraContentsFromString);

                // The old record is removed before a new MediaItem with the same work id is
                // stored. The new record carries the full contents list, all temp posts and the
                // serialized response.
                PendingMediaManager.getInstance().removeMedia(workId);
                PendingMediaManager pendingMediaManager = PendingMediaManager.getInstance();
                String tempPostResult = gson.toJson(tempPostFromString);
                pendingMediaManager.updateMedia(new MediaItem(workId, contentResult, tempPostResult, responseString));

                // Success is announced only when the response lists no failed files. After a
                // caught exception that list holds every file, so in that case this branch is
                // never taken.
                if (((CameraContentsResult) response.getEntity()).getFailedFileNames().isEmpty()
                        && !contentsToRetry.isEmpty()) {
                    NotificationFileManager.getInstance().retryUploadNotificationSuccess(
                            workId, contentsToRetry.get(0).getPlaceName(), contentsToRetry.get(0).getOriginalFileName());
                }
            }
            mappedWorks.add(Unit.INSTANCE);
        }

        Logger.log("Upload work done...", "SRD");

        return ListenableWorker.Result.success();
    }
}
