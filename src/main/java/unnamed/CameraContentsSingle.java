/*
 * A Single that, on subscription, turns an API response it already holds into a SyncResult on the
 * subscribing thread, with no further call. subscribeActual passes the response's content
 * responses and permissions to buildResult. buildResult fills two insertion-ordered maps: the
 * TimeUtils.toTitle key of each file name mapped to the response id, and the response id mapped to
 * its content id. Any exception thrown while building is logged and sent to onError instead of
 * onSuccess.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CameraContentsSingle extends Single<SyncResult> {
    public final String label;
    public final AddressDTO source;
    public final List<CameraContent> cameraContents;
    public final ApiResponse<CameraContentsResult> response;

    public CameraContentsSingle(String label, AddressDTO source, List<? extends CameraContent> cameraContents, ApiResponse<CameraContentsResult> response) {
        super();
        this.label = label;
        this.source = source;
        this.cameraContents = (List<CameraContent>) cameraContents;
        this.response = response;
    }

    public final SyncResult buildResult(List<? extends ContentResponse> contentResponses, List<Permission> permissions) {
        Map<String, String> nameToId = new LinkedHashMap<>();
        Map<String, String> idToContentId = new LinkedHashMap<>();
        if (contentResponses != null) {
            int index = 0;

            for (ContentResponse contentResponse : contentResponses) {
                int position = index++;
                // position goes negative only after the int counter wraps past Integer.MAX_VALUE
                // elements; the Kotlin helper then throws.
                if (position < 0) {
                    CollectionsKt.throwIndexOverflow();
                }

                String fileName = contentResponse.getFileName();
                String nameKey = TimeUtils.toTitle(fileName);
                String id = contentResponse.getId();
                // A null id falls back to the zero-based position, so the third entry without an
                // id is keyed "2".
                if (id == null) {
                    id = String.valueOf(position);
                }

                // Titles that repeat overwrite the earlier id, and the key keeps its first
                // insertion slot.
                nameToId.put(nameKey, id);
                // The same fallback is applied again so both maps use the same key for one entry.
                String responseId = contentResponse.getId();
                if (responseId == null) {
                    responseId = String.valueOf(position);
                }

                String contentId = contentResponse.getContentDTO().getId();
                idToContentId.put(responseId, contentId);
            }
        }

        // The third SyncResult argument is always an empty list here.
        return new SyncResult(nameToId, idToContentId, CollectionsKt.emptyList(), permissions);
    }

    @Override
    public void subscribeActual(SingleObserver<? super SyncResult> observer) {
        try {
            // A null entity makes getEntity().getContentResponses() throw, and that error reaches
            // onError through the catch below.
            SyncResult syncResult = this.buildResult(this.response.getEntity().getContentResponses(), this.response.getPermissions());
            observer.onSuccess(syncResult);
        } catch (Throwable error) {
            Logger.logError(error.getMessage(), error, null, 4, null);
            observer.onError(error);
        }

    }
}
