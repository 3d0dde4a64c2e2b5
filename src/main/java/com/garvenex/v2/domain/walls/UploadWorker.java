/*
 * Uploads pending media files for one place, given by the placeId input, and records the outcome.
 * For each pending media item, it decodes the stored temp posts and contents, selects the contents
 * of that place whose status is TEMP_POST or RETRY, and sends them through the repository. The
 * response then sets each file's status: a success becomes SUCCESS, a first failure becomes RETRY
 * with the retry flag set and is added back to pending content, and a failure after a retry
 * becomes RETRY_FAIL. Temp posts get the same treatment, matched by file name, and the item is
 * written back with updateMedia.
 */
package com.garvenex.v2.domain.walls;

import android.content.Context;

import androidx.work.CoroutineWorker;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import unnamed.AddressDTO;
import kotlin.coroutines.jvm.internal.Boxing;
import unnamed.CameraContent;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import androidx.work.ForegroundInfo;
import unnamed.ApiResponse;
import unnamed.Logger;
import unnamed.MediaItem;
import unnamed.NotificationFileManager;
import unnamed.PendingMediaManager;
import unnamed.Post;
import unnamed.RepositoryHolder;
import unnamed.SessionManager;
import kotlin.Unit;
import unnamed.CameraContentsResult;
import unnamed.UploadStatus;

public final class UploadWorker extends CoroutineWorker {
    public UploadWorker(Context appContext, WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    @Override
    public Object doWork(Continuation<? super ListenableWorker.Result> continuation) {
        Iterable<MediaItem> works = PendingMediaManager.getInstance().getPendingMedia();
        // If the placeId input is missing, this value is null. Because equals with null is false,
        // no content is then selected and nothing is uploaded.
        String placeId = getInputData().getString("placeId");
        Collection<Object> mappedWorks = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(works, 10));
        for (MediaItem work : works) {
            int workId = work.getWorkId();
            String contents = work.getContents();
            String tempPosts = work.getTempPost();
            Gson gson = new Gson();

            List<Post> tempPostFromString = gson.fromJson(tempPosts, new UploadTempPostTypeToken().getType());

            List<CameraContent> cameraContentsFromString =
                    gson.fromJson(contents, new UploadFileItemTypeToken().getType());
            ArrayList<CameraContent> contentsToUpload = new ArrayList<>();

            for (CameraContent cam : cameraContentsFromString) {
                if (cam.getPlaceId().equals(placeId)
                        && (cam.getStatus().equals(UploadStatus.TEMP_POST.getStatus())
                                || cam.getStatus().equals(UploadStatus.RETRY.getStatus()))) {
                    contentsToUpload.add(cam);
                }
            }

            if (!contentsToUpload.isEmpty()) {
                PendingMediaManager.getInstance().addContent(placeId, SessionManager.getInstance().getAddress(),
                        contentsToUpload);

                String contentPlaceId = null;
                ApiResponse response;
                try {
                    // On any exception, the response is rebuilt with every selected file listed as
                    // failed, so each file takes the failure branch below.
                    response = new RepositoryHolder().getRepository().uploadCameraContents(contentsToUpload);
                } catch (Exception e) {
                    // The upload call failed: report every file as failed
                    ArrayList<String> fileNames =
                            new ArrayList<>(CollectionsKt.collectionSizeOrDefault(contentsToUpload, 10));
                    for (CameraContent content : contentsToUpload) {
                        fileNames.add(content.getFileName());
                    }
                    response = new ApiResponse<>(new CameraContentsResult(fileNames),
                            CollectionsKt.emptyList());
                }
                String responseString = gson.toJson(response);

                // failedFileNames holds the names to remove from pending content: files that
                // succeeded and files that failed after a retry. First-time failures go into
                // contentToRetry and are added back with the retry flag set.
                ArrayList<String> failedFileNames = new ArrayList<>();
                ArrayList<CameraContent> contentToRetry = new ArrayList<>();

                Collection<Object> mappedContents =
                        new ArrayList<>(CollectionsKt.collectionSizeOrDefault(contentsToUpload, 10));
                AddressDTO address = null;
                for (CameraContent cameraContent : contentsToUpload) {
                    // Every selected content matched placeId, so after this loop contentPlaceId
                    // equals placeId.
                    contentPlaceId = cameraContent.getPlaceId();
                    address = cameraContent.getAddressDTO2();
                    Object result;
                    if (((CameraContentsResult) response.getEntity()).getFailedFileNames()
                            .contains(cameraContent.getFileName())) {
                        boolean added;
                        if (cameraContent.isRetry()) {
                            // isRetry marks a file that already failed once, so its name joins the
                            // removal list instead of being queued again.
                            cameraContent.setStatus(UploadStatus.RETRY_FAIL.getStatus());
                            added = failedFileNames.add(cameraContent.getFileName());
                        } else {
                            cameraContent.setStatus(UploadStatus.RETRY.getStatus());
                            cameraContent.setRetry(true);
                            added = contentToRetry.add(cameraContent);
                        }
                        result = Boxing.boxBoolean(added);
                    } else {
                        failedFileNames.add(cameraContent.getFileName());
                        cameraContent.setStatus(UploadStatus.SUCCESS.getStatus());
                        result = Unit.INSTANCE;
                    }
                    mappedContents.add(result);
                }

                Collection<Object> mappedPosts =
                        new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tempPostFromString, 10));
                // Every decoded temp post is updated, not only those of the uploaded files. A post
                // whose file name is absent from the failed list is set to SUCCESS, for example a
                // post whose file belongs to another place.
                for (Post post : tempPostFromString) {
                    if (((CameraContentsResult) response.getEntity()).getFailedFileNames()
                            .contains(post.getFileName())) {
                        if (post.isRetry()) {
                            post.setUploadStatus(UploadStatus.RETRY_FAIL.getStatus());
                        } else {
                            post.setUploadStatus(UploadStatus.RETRY.getStatus());
                            post.setRetry(true);
                        }
                    } else {
                        post.setUploadStatus(UploadStatus.SUCCESS.getStatus());
                    }
                    mappedPosts.add(Unit.INSTANCE);
                }

                if (!contentToRetry.isEmpty()) {
                    PendingMediaManager.getInstance().addContent(contentPlaceId, address, contentToRetry);
                }

                if (!failedFileNames.isEmpty()) {
                    PendingMediaManager.getInstance().removeContents(contentPlaceId, failedFileNames, true);
                    PendingMediaManager.getInstance().removeContents("unknown_place_id", failedFileNames, true);
                }

                // Only the selected contents are encoded, not the whole decoded list. The contents
                // string given to the new MediaItem therefore holds just this place's uploaded
                // files with their new statuses.
                String contentResult = gson.toJson(contentsToUpload);
                PendingMediaManager pendingMediaManager = PendingMediaManager.getInstance();
                String tempPostResult = gson.toJson(tempPostFromString);
                pendingMediaManager.updateMedia(new MediaItem(workId, contentResult, tempPostResult, responseString));
            }
            mappedWorks.add(Unit.INSTANCE);
        }

        Logger.log("Upload work done...", "SRD");

        return ListenableWorker.Result.success();
    }

    @Override
    public Object getForegroundInfo(Continuation<? super ForegroundInfo> continuation) {
        // The foreground notification uses a fixed argument of 1 rather than a work id from the
        // input.
        return NotificationFileManager.getInstance().showUploadNotificationWorker(1);
    }
}
