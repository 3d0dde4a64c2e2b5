package com.garvenex.v2.domain.walls;

import android.content.Context;

import androidx.work.CoroutineWorker;
import androidx.work.WorkerParameters;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import unnamed.PendingMediaManager;
import unnamed.cod;
import unnamed.NotificationFileManager;
import unnamed.imd;
import unnamed.jld;
import unnamed.jmd;
import unnamed.CameraContent;
import unnamed.UploadStatus;
import unnamed.MediaItem;
import unnamed.r12;
import unnamed.snd;
import unnamed.Post;

/**
 * Removes every content and post marked OVER_MAX_SIZE_NOTIFICATION from all pending media. Records
 * left with nothing in them are deleted outright; the others are rewritten with only the remaining
 * entries.
 */
public final class DeleteExceededFilesWorker extends CoroutineWorker {

    public DeleteExceededFilesWorker(Context appContext, WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    @Override
    public Object doWork(snd<? super Result> continuation) {

        Iterable works = PendingMediaManager.getInstance().getPendingMedia();

        Collection workResults = new ArrayList(jmd.t(works, 10));

        for (Object item : works) {

            MediaItem work = (MediaItem) item;
            Gson gson = new Gson();
            Type fileItemType = new ExceededContentListTypeToken().getType();
            Type tempPostType = new ExceededPostListTypeToken().getType();

            Object fromJson = gson.fromJson(work.getContents(), fileItemType);
            List cameraContentsFromString = (List) fromJson;

            Object fromJson2 = gson.fromJson(work.getTempPost(), tempPostType);
            List tempPostFromString = (List) fromJson2;

            List filteredContent = new ArrayList();
            List filteredPost = new ArrayList();

            Collection contentResults = new ArrayList(jmd.t(cameraContentsFromString, 10));

            for (Object item1 : cameraContentsFromString) {

                Object result;

                CameraContent content = (CameraContent) item1;
                // Only the notified status is purged. Plain OVER_MAX_SIZE entries are kept, so
                // this worker runs only after the user has been notified.
                if (content.getStatus().equals(UploadStatus.OVER_MAX_SIZE_NOTIFICATION.getStatus())) {
                    // Also removes the file from the place's content list, not just from this
                    // record's JSON.
                    PendingMediaManager.getInstance().removeContents(content.getPlaceId(), imd.o(new String[]{content.getFileName()}), false);
                    result = jld.a;
                }

                else {
                    result = cod.a(filteredContent.add(content));
                }

                contentResults.add(result);

            }

            Collection postResults = new ArrayList(jmd.t(tempPostFromString, 10));

            for (Object item2 : tempPostFromString) {

                Post post = (Post) item2;

                // Posts are filtered by status only; no per-place removal is done for them.
                if (!post.getUploadStatus().equals(UploadStatus.OVER_MAX_SIZE_NOTIFICATION.getStatus())) {
                    filteredPost.add(post);
                }

                postResults.add(jld.a);

            }


            // A record counts as empty only when both lists are empty; a record with posts left
            // but no contents is kept.
            if (filteredContent.isEmpty() && filteredPost.isEmpty()) {
                PendingMediaManager.getInstance().removeMedia(work.getId());
            } else {
                String filteredContentJson = gson.toJson(filteredContent);
                String filteredPostJson = gson.toJson(filteredPost);

                MediaItem removed = MediaItem.copy(work, 0, filteredContentJson, filteredPostJson, null, 9, null);
                PendingMediaManager.getInstance().updateMedia(removed);
            }
            workResults.add(jld.a);
        }

        Result success = Result.success();

        return success;
    }


    @Override
    public Object getForegroundInfo(snd<? super r12> continuation) {
        // Uses the fixed notification id 1 with an empty file name, because this worker has no
        // per-file input.
        r12 foregroundInfo = NotificationFileManager.getInstance().showCompressionNotificationWorker(1, "");
        return foregroundInfo;
    }
}
