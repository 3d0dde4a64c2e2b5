/*
 * Turns a camera-content upload response into a SyncResult and brings the pending-media queue in
 * line with it. On subscribe, buildResult first derives id maps from the response entries. Then
 * markFailedFiles walks the held contents, re-queues failed first attempts, removes everything
 * else from the queue and passes the failed names on. The outcome, or any thrown error, goes to
 * the observer.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CameraContentsSingle2 extends Single<SyncResult> {
    public final String sessionId;
    public final AddressDTO config;
    public final List<CameraContent> contents;
    public final ApiResponse<CameraContentsResult> response;

    /**
     * Only cameraContents and response are null-checked; sessionId and config may be null, and
     * config is handed on when contents are re-queued.
     */
    public CameraContentsSingle2(String sessionId, AddressDTO config, List<? extends CameraContent> cameraContents, ApiResponse<CameraContentsResult> response) {
        super();
        Intrinsics.checkNotNullParameter(cameraContents, "cameraContents");
        Intrinsics.checkNotNullParameter(response, "response");
        this.sessionId = sessionId;
        this.config = config;
        this.contents = (List<CameraContent>) cameraContents;
        this.response = response;
    }

    /**
     * Sorts each held content by outcome: a name absent from failedFileNames is removed, a failed
     * item already marked retry is removed too, and a failed first attempt is re-added. For
     * example, contents a (ok), b (failed, retry) and c (failed, new) remove a and b and re-add c.
     */
    public final SyncResult markFailedFiles(List<String> failedFileNames, SyncResult result) {
        List retryContents = (List)(new ArrayList());
        List toRemove = (List)(new ArrayList());
        String placeId = null;
        final Iterable<CameraContent> source = this.contents;
        // Collects the result of each add; not read afterwards
        final Collection results = new ArrayList(CollectionsKt.collectionSizeOrDefault(source, 10));

        for(Object item : source) {
            CameraContent it = (CameraContent)item;
            // placeId is overwritten on each pass, so both queue calls below use the last
            // content's place id for the whole batch.
            placeId = it.getPlaceId();
            boolean added;
            if (failedFileNames.contains(it.getFileName())) {
                if (it.isRetry()) {
                    String fileName = it.getFileName();
                    Intrinsics.checkNotNullExpressionValue(fileName, "it.fileName");
                    added = toRemove.add(fileName);
                } else {
                    added = retryContents.add(it);
                }
            } else {
                String fileName = it.getFileName();
                Intrinsics.checkNotNullExpressionValue(fileName, "it.fileName");
                added = toRemove.add(fileName);
            }

            Boolean addedValue = added;
            results.add(addedValue);
        }

        // With no contents both lists stay empty and no queue call runs, so the initial null
        // placeId is never passed on.
        if (!retryContents.isEmpty()) {
            PendingMediaManager.getInstance().addContent(placeId, this.config, retryContents);
        }

        if (!toRemove.isEmpty()) {
            PendingMediaManager.getInstance().removeContents(placeId, toRemove, true);
            // The same names are also cleared under the fixed "unknown_place_id" key.
            PendingMediaManager.getInstance().removeContents("unknown_place_id", toRemove, true);
        }

        return SyncResult.copyDefault(result, (Map)null, (Map)null, failedFileNames, (List)null, 11, null);
    }

    /**
     * Builds two maps: file name passed through TimeUtils.toTitle to response id, and response id
     * to content id. A missing response id falls back to the entry's zero-based position, so
     * [x.jpg with null id, y.jpg with id "7"] gives "0" and "7". A repeated key keeps the later
     * value, and null input yields empty maps.
     */
    public final SyncResult buildResult(List<? extends ContentResponse> contentResponses, List<Permission> permissions) {
        Map filesName2Id = (Map)(new LinkedHashMap());
        Map id2ContentId = (Map)(new LinkedHashMap());
        int index = 0;
        if (contentResponses != null) {
            for(Object item : contentResponses) {
                int position = index++;
                if (position < 0) {
                    CollectionsKt.throwIndexOverflow();
                }

                ContentResponse contentResponse = (ContentResponse)item;
                String fileName = contentResponse.getFileName();
                Intrinsics.checkNotNullExpressionValue(fileName, "contentResponse.fileName");
                String key = TimeUtils.toTitle(fileName);
                String id = contentResponse.getId();
                if (id == null) {
                    id = String.valueOf(position);
                }

                filesName2Id.put(key, id);
                String responseId = contentResponse.getId();
                if (responseId == null) {
                    responseId = String.valueOf(position);
                }

                String contentId = contentResponse.getContentDTO().getId();
                Intrinsics.checkNotNullExpressionValue(contentId, "contentResponse.contentDTO.id");
                id2ContentId.put(responseId, contentId);
            }
        }

        return new SyncResult(filesName2Id, id2ContentId, (List)CollectionsKt.emptyList(), permissions);
    }

    @Override
    public void subscribeActual(SingleObserver<? super SyncResult> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");

        try {
            // buildResult must run first, because its result is the base that markFailedFiles
            // copies along with the failed names.
            SyncResult result = this.buildResult(this.response.getEntity().getContentResponses(), this.response.getPermissions());
            observer.onSuccess(this.markFailedFiles(this.response.getEntity().getFailedFileNames(), result));
        } catch (Throwable e) {
            Logger.logError(e.getMessage(), e, null, 4, null);
            observer.onError(e);
        }

    }
    }
