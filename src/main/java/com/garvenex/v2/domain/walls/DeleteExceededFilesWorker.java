/*
 * Purges content flagged OVER_MAX_SIZE_NOTIFICATION from every pending media record. For each
 * MediaItem it decodes the contents and temp-post JSON, removes every flagged content from
 * PendingMediaManager's place content, and keeps the unflagged entries. It then deletes the record
 * when nothing is left, or writes the trimmed lists back. The worker reads no input data and
 * returns success once all records are processed, while getForegroundInfo supplies a notification
 * built from fixed arguments.
 */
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
import kotlin.coroutines.jvm.internal.Boxing;
import unnamed.NotificationFileManager;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import unnamed.CameraContent;
import unnamed.UploadStatus;
import unnamed.MediaItem;
import androidx.work.ForegroundInfo;
import kotlin.coroutines.Continuation;
import unnamed.Post;

public final class DeleteExceededFilesWorker extends CoroutineWorker {

    public DeleteExceededFilesWorker(Context appContext, WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    @Override
    public Object doWork(Continuation<? super Result> continuation) {

        // All pending media are scanned; the worker takes no place or file filter.
        Iterable works = PendingMediaManager.getInstance().getPendingMedia();

        Collection workResults = new ArrayList(CollectionsKt.collectionSizeOrDefault(works, 10));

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

            Collection contentResults = new ArrayList(CollectionsKt.collectionSizeOrDefault(cameraContentsFromString, 10));

            for (Object item1 : cameraContentsFromString) {

                Object result;

                CameraContent content = (CameraContent) item1;
                // A flagged content is removed from its place's pending content by file name;
                // every other content is kept for the rewrite.
                if (content.getStatus().equals(UploadStatus.OVER_MAX_SIZE_NOTIFICATION.getStatus())) {
                    PendingMediaManager.getInstance().removeContents(content.getPlaceId(), CollectionsKt.listOf(new String[]{content.getFileName()}), false);
                    result = Unit.INSTANCE;
                }

                else {
                    result = Boxing.boxBoolean(filteredContent.add(content));
                }

                contentResults.add(result);

            }

            Collection postResults = new ArrayList(CollectionsKt.collectionSizeOrDefault(tempPostFromString, 10));

            for (Object item2 : tempPostFromString) {

                Post post = (Post) item2;

                // Posts are only filtered here, with no removal call; the same status decides
                // which ones stay.
                if (!post.getUploadStatus().equals(UploadStatus.OVER_MAX_SIZE_NOTIFICATION.getStatus())) {
                    filteredPost.add(post);
                }

                postResults.add(Unit.INSTANCE);

            }


            // For example, a record holding one flagged content and no posts ends up with two
            // empty lists and is removed by its work id, not rewritten.
            if (filteredContent.isEmpty() && filteredPost.isEmpty()) {
                PendingMediaManager.getInstance().removeMedia(work.getWorkId());
            } else {
                String filteredContentJson = gson.toJson(filteredContent);
                String filteredPostJson = gson.toJson(filteredPost);

                MediaItem removed = MediaItem.copy(work, 0, filteredContentJson, filteredPostJson, null, 9, null);
                PendingMediaManager.getInstance().updateMedia(removed);
            }
            workResults.add(Unit.INSTANCE);
        }

        // Success is returned unconditionally once every record has been handled.
        Result success = Result.success();

        return success;
    }


    @Override
    public Object getForegroundInfo(Continuation<? super ForegroundInfo> continuation) {
        // The arguments are fixed, unlike CompressWorker, which passes its index and file name.
        return NotificationFileManager.getInstance().showCompressionNotificationWorker(1, "");
    }
}
