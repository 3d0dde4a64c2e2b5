/*
 * Compresses the pending video for one place and file name, renames the output after the index_key
 * input, and writes the new name, path and upload status into the pending-content store and into
 * every stored media record's JSON lists. doWork first selects the matching COMPRESSING items. For
 * each one it compresses, renames, and patches each MediaItem's decoded contents and temp posts;
 * only after the loop does it swap the place's content entries. getForegroundInfo reads the same
 * input keys to build the notification, and shared state lives in the PendingMediaManager and
 * FileHelper singletons, not in fields.
 */
package com.garvenex.v2.domain.walls;

import android.content.Context;
import android.net.Uri;

import androidx.work.CoroutineWorker;
import androidx.work.WorkerParameters;

import com.google.gson.Gson;
import com.garvenex.v2.GarveNexApplication;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import unnamed.VideoCompressor;
import unnamed.PendingMediaManager;
import unnamed.NotificationFileManager;
import kotlin.text.StringsKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import unnamed.CameraContent;
import unnamed.SessionManager;
import unnamed.UploadStatus;
import unnamed.MediaItem;
import androidx.work.ForegroundInfo;
import kotlin.coroutines.Continuation;
import unnamed.Post;
import unnamed.Logger;
import unnamed.MediaFileHelper;
import unnamed.FileHelper;

public final class CompressWorker extends CoroutineWorker {

    public CompressWorker(Context appContext, WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    @Override
    public Object doWork(Continuation<? super Result> continuation) {

        // Input keys: placeId selects the place's pending content, fileName picks the item to
        // compress, and index_key supplies the number used in the new file name and in the
        // notification.
        String placeId = getInputData().getString("placeId");
        String fileName = getInputData().getString("fileName");
        String firstPostIndex = getInputData().getString("index_key");

        List<String> compressedItems = new ArrayList();
        Iterable cameraContents = PendingMediaManager.getInstance().getContentForPlace(placeId);
        Collection filteredContents = new ArrayList();
        for (Object element : cameraContents) {
            CameraContent it = (CameraContent) element;
            // Only items still marked COMPRESSING with exactly the requested name are taken. A run
            // that finds none skips the loop, adds and removes empty lists, and still returns
            // success.
            if (it.getStatus().equals(UploadStatus.COMPRESSING.getStatus()) && it.getFileName().equals(fileName)) {
                filteredContents.add(element);
            }
        }

        List<CameraContent> compressingItems = (ArrayList) filteredContents;
        try {

            Collection compressResults = new ArrayList(CollectionsKt.collectionSizeOrDefault(compressingItems, 10));

            for (CameraContent item : compressingItems) {

                String fileName2 = item.getFileName();
                // The pre-compression names are collected so that removeContents can drop those
                // entries after the compressed items are added back.
                compressedItems.add(fileName2);

                StringBuilder sb = new StringBuilder();
                sb.append(FileHelper.INSTANCE.getMediaDirectory());
                sb.append("/");
                String fileName3 = item.getFileName();
                // The subdirectory is named after the last seven characters of the file name; every
                // compressed item whose name ends alike shares one directory.
                sb.append(StringsKt.takeLast(fileName3, 7));
                File destinationDirectory = new File(sb.toString());
                destinationDirectory.mkdirs();
                VideoCompressor videoCompressor = VideoCompressor.getInstance(GarveNexApplication.getInstance());

                Uri uri = Uri.parse(item.getLocalPath());

                // The returned path names the compressed file inside destinationDirectory; its
                // size is read before the rename, which stays within the same directory and so
                // leaves the size unchanged.
                String compressedVideo = videoCompressor.compressVideo(uri, destinationDirectory.getPath(), 2200000, 1280, 720);

                File compressedFile = new File(compressedVideo);
                long newSize = MediaFileHelper.getInstance().getSize(compressedFile);
                Uri compressedFileUri = Uri.fromFile(compressedFile);
                FileHelper fileHelper = FileHelper.INSTANCE;
                String displayName = fileHelper.getDisplayName(compressedFileUri);
                // The extension keeps its leading dot, and a name without a dot gives an empty
                // extension. For example, out.mp4 with index_key 3 yields V3.mp4.
                String extension = displayName.substring(displayName.lastIndexOf('.') < 0 ? displayName.length() : displayName.lastIndexOf('.'));
                String newFileName = "V" + firstPostIndex + extension;

                StringBuilder sb2 = new StringBuilder();
                sb2.append(FileHelper.INSTANCE.getMediaDirectory());
                sb2.append("/");
                String fileName4 = item.getFileName();
                sb2.append(StringsKt.takeLast(fileName4, 7));
                // The directory path is rebuilt the same way as destinationDirectory, so renameTo
                // only changes the file's name, not its folder.
                File localFile = new File(sb2.toString(), newFileName);
                compressedFile.renameTo(localFile);

                Uri newCompressedFileUri = Uri.fromFile(localFile);

                // The old name is saved as originalFileName before the name and path switch to the
                // renamed file.
                item.setOriginalFileName(item.getFileName());

                item.setFileName(fileHelper.getDisplayName(newCompressedFileUri));
                item.setLocalPath(newCompressedFileUri.toString());

                // The item is stored with this status by the addContent call after the loop.
                item.setStatus(UploadStatus.TEMP_POST.getStatus());

                // Every pending media record is decoded, patched wherever an entry matches the
                // requested name, and written back with updateMedia, even when nothing in it
                // matched.
                Iterable works = PendingMediaManager.getInstance().getPendingMedia();
                Collection workResults = new ArrayList(CollectionsKt.collectionSizeOrDefault(works, 10));

                for (Object workElement : works) {
                    MediaItem work = (MediaItem) workElement;
                    Gson gson = new Gson();
                    Type fileItemType = new ContentListTypeToken().getType();
                    Type tempPostType = new TempPostListTypeToken().getType();

                    Object fromJson = gson.fromJson(work.getContents(), fileItemType);

                    List cameraContentsFromString = (List) fromJson;

                    Object fromJson2 = gson.fromJson(work.getTempPost(), tempPostType);

                    List tempPostFromString = (List) fromJson2;


                    Collection contentResults = new ArrayList(CollectionsKt.collectionSizeOrDefault(cameraContentsFromString, 10));

                    for (Object contentElement : cameraContentsFromString) {
                        CameraContent cameraContent = (CameraContent) contentElement;

                        // Matching uses the requested fileName rather than item.getFileName(),
                        // because the item was already renamed above.
                        if (cameraContent.getFileName().equals(fileName)) {
                            cameraContent.setOriginalFileName(fileName);
                            cameraContent.setFileName(FileHelper.INSTANCE.getDisplayName(newCompressedFileUri));
                            cameraContent.setLocalPath(newCompressedFileUri.toString());

                            // The limit is 30 × 1024 × 1024 = 31,457,280 bytes; a 40,000,000-byte
                            // output is marked OVER_MAX_SIZE, and anything at or under the limit
                            // is marked TEMP_POST.
                            if (newSize > ((long) 30) * 1024 * 1024) {
                                cameraContent.setStatus(UploadStatus.OVER_MAX_SIZE.getStatus());
                            }
                            else {
                                cameraContent.setStatus(UploadStatus.TEMP_POST.getStatus());
                            }
                        }
                        contentResults.add(Unit.INSTANCE);
                    }

                    Collection postResults = new ArrayList(CollectionsKt.collectionSizeOrDefault(tempPostFromString, 10));

                    for (Object postElement : tempPostFromString) {
                        Post post = (Post) postElement;

                        // Posts get the same rename and size check, and each matching post also
                        // receives the updated item as its camera content.
                        if (post.getFileName().equals(fileName)) {
                            post.setOriginalFileName(fileName);
                            post.setFileName(FileHelper.INSTANCE.getDisplayName(newCompressedFileUri));
                            post.getContentDTO().setLocalPath(newCompressedFileUri.toString());
                            if (newSize > ((long) 30) * 1024 * 1024) {
                                post.setUploadStatus(UploadStatus.OVER_MAX_SIZE.getStatus());
                            }
                            else {
                                post.setUploadStatus(UploadStatus.TEMP_POST.getStatus());
                            }

                            post.setCameraContentDTO(item);
                        }
                        postResults.add(Unit.INSTANCE);
                    }


                    String json = gson.toJson(cameraContentsFromString);

                    String json2 = gson.toJson(tempPostFromString);

                    // The re-serialized contents and temp-post JSON replace the stored lists in a
                    // copy of work, which updateMedia then stores.
                    MediaItem updateWork = MediaItem.copy(work, 0, json, json2, null, 9, null);
                    PendingMediaManager.getInstance().updateMedia(updateWork);

                    workResults.add(Unit.INSTANCE);

                }

                compressResults.add(workResults);
            }


            // The renamed items are added before the removal, and the removal list holds the names
            // they had before compression, so it targets the entries as they were.
            PendingMediaManager.getInstance().addContent(placeId, SessionManager.getInstance().getAddress(), compressingItems);
            PendingMediaManager.getInstance().removeContents(placeId, compressedItems, false);

            StringBuilder sb3 = new StringBuilder();
            sb3.append("Video compression success: {");
            sb3.append(compressedItems);
            sb3.append('}');
            Logger.log(sb3.toString(), "SRD");

            return Result.success();
        } catch (Exception e) {
            e.printStackTrace();
            String message = "Video compression failed with: " + e.getMessage();
            Logger.log(message, "SRD");


            Collection failedResults = new ArrayList(CollectionsKt.collectionSizeOrDefault(compressingItems, 10));
            Iterator iterator = compressingItems.iterator();

            while (iterator.hasNext()) {
                Object item = iterator.next();
                CameraContent content = (CameraContent) item;
                content.setStatus(UploadStatus.COMPRESSION_FAILED.getStatus());
                failedResults.add(Unit.INSTANCE);
            }

            return Result.failure();
        }
    }


    @Override
    public Object getForegroundInfo(Continuation<? super ForegroundInfo> continuation) {
        String fileName = getInputData().getString("fileName");
        String firstPostIndex = getInputData().getString("index_key");

        // A missing index_key gives 0; a value that is not a number makes parseInt throw
        // NumberFormatException.
        ForegroundInfo foregroundInfo = NotificationFileManager.getInstance().showCompressionNotificationWorker(firstPostIndex != null ? Integer.parseInt(firstPostIndex) : 0, fileName);

        return foregroundInfo;
    }
}
