/*
 * Background work that marks oversized uploads as already notified. For every pending media item
 * from PendingMediaManager, the stored contents and temp-post JSON strings are decoded into
 * CameraContent and Post lists. Each entry whose status is OVER_MAX_SIZE is switched to
 * OVER_MAX_SIZE_NOTIFICATION, and both lists are then encoded again and written back with
 * updateMedia. Items with no oversized entry are rewritten as well, and doWork returns success
 * once every item has been processed.
 */
package com.garvenex.v2.domain.walls;

import android.content.Context;

import androidx.work.CoroutineWorker;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import unnamed.CameraContent;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import androidx.work.ForegroundInfo;
import unnamed.MediaItem;
import unnamed.NotificationFileManager;
import unnamed.PendingMediaManager;
import unnamed.Post;
import kotlin.Unit;
import unnamed.UploadStatus;

public final class FileSizeNotificationsWorker extends CoroutineWorker {
    public FileSizeNotificationsWorker(Context appContext, WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    @Override
    public Object doWork(Continuation<? super ListenableWorker.Result> continuation) {
        Iterable<MediaItem> works = PendingMediaManager.getInstance().getPendingMedia();
        Collection<Object> mappedWorks = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(works, 10));
        for (MediaItem work : works) {
            Gson gson = new Gson();
            // The tokens carry the list element types that Gson cannot see at runtime, so it
            // builds CameraContent and Post objects rather than generic maps.
            Type listCont = new FileSizeFileItemTypeToken().getType();
            Type typePost = new FileSizeTempPostTypeToken().getType();
            List<CameraContent> listContent = gson.fromJson(work.getContents(), listCont);
            List<Post> listPost = gson.fromJson(work.getTempPost(), typePost);

            Collection<Object> mappedContents = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(listContent, 10));
            for (CameraContent content : listContent) {
                // The status is compared by calling equals on the stored value, so each entry must
                // have a non-null status. Entries with any other status are left unchanged.
                if (content.getStatus().equals(UploadStatus.OVER_MAX_SIZE.getStatus())) {
                    content.setStatus(UploadStatus.OVER_MAX_SIZE_NOTIFICATION.getStatus());
                }
                mappedContents.add(Unit.INSTANCE);
            }

            Collection<Object> mappedPosts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(listPost, 10));
            for (Post post : listPost) {
                if (post.getUploadStatus().equals(UploadStatus.OVER_MAX_SIZE.getStatus())) {
                    post.setUploadStatus(UploadStatus.OVER_MAX_SIZE_NOTIFICATION.getStatus());
                }
                mappedPosts.add(Unit.INSTANCE);
            }

            // Encoding happens only after both loops because the loops change the decoded objects
            // in place, and these strings must carry the new statuses.
            String cameraList = gson.toJson(listContent);
            String listPostStr = gson.toJson(listPost);
            // Copy of the work with the updated contents and temp posts; the other fields keep their values
            MediaItem newMediaItem = MediaItem.copy(work, 0, cameraList, listPostStr, null, 9, null);
            PendingMediaManager.getInstance().updateMedia(newMediaItem);
            mappedWorks.add(Unit.INSTANCE);
        }

        return ListenableWorker.Result.success();
    }

    @Override
    public Object getForegroundInfo(Continuation<? super ForegroundInfo> continuation) {
        // The foreground notification for this work is NotificationFileManager's compression
        // notification, not the upload one.
        return NotificationFileManager.getInstance().showCompressionNotificationWorker(1, "");
    }
}
