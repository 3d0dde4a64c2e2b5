/*
 * On subscribe, stamps the camera contents with an upload status and, in the general case, a place
 * and address. It then records them with PendingMediaManager and saves a MediaItem for the current
 * identity holding JSON of both the contents and their mapped posts. The work runs synchronously
 * on the subscribing thread. On success the same list is emitted; any failure is logged and sent
 * to onError.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposables;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class PendingMediaSaveSingle extends Single<List<? extends CameraContent>> {
    @NotNull
    public final List<CameraContent> cameraContents;
    @NotNull
    public final String currentPlaceId;
    public final boolean forceSave;

    public PendingMediaSaveSingle(@NotNull List<? extends CameraContent> cameraContents, @NotNull String currentPlaceId,
                                  boolean forceSave) {
        Intrinsics.checkNotNullParameter(cameraContents, "cameraContents");
        Intrinsics.checkNotNullParameter(currentPlaceId, "currentPlaceId");
        this.cameraContents = (List<CameraContent>) cameraContents;
        this.currentPlaceId = currentPlaceId;
        this.forceSave = forceSave;
    }

    @NotNull
    public final List<CameraContent> getCameraContents() {
        return cameraContents;
    }

    @NotNull
    public final String getCurrentPlaceId() {
        return currentPlaceId;
    }

    @Override
    public void subscribeActual(@NotNull SingleObserver<? super List<? extends CameraContent>> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        // The empty disposable is never checked afterwards, so disposing it neither stops the save
        // nor suppresses the result.
        observer.onSubscribe(Disposables.empty());
        try {
            List<CameraContent> list;
            try {
                final AddressDTO addrDto = SessionManager.getInstance().getAddress();
                // A lone item already in TEMP_POST or RETRY is only reset to TEMP_POST and keeps
                // its place and address. Otherwise each item, including a single one in any other
                // status, gets the current place id, the session address, and COMPRESSING for
                // video or TEMP_POST for other types. An empty list changes nothing.
                if (getCameraContents().size() == 1 && (Intrinsics.areEqual(getCameraContents().get(0).getStatus(), UploadStatus.TEMP_POST.getStatus())
                        || Intrinsics.areEqual(getCameraContents().get(0).getStatus(), UploadStatus.RETRY.getStatus())))
                    getCameraContents().get(0).setStatus(UploadStatus.TEMP_POST.getStatus());
                else {
                    for (CameraContent content : getCameraContents()) {
                        content.setPlaceId(getCurrentPlaceId());
                        content.setAddressDTO2(addrDto);
                        content.setStatus((content.getContentType().equals("video") ? UploadStatus.COMPRESSING : UploadStatus.TEMP_POST).getStatus());
                    }
                }

                PendingMediaManager.getInstance().addContent(getCurrentPlaceId(), addrDto, getCameraContents());

                final List<Post> tempPosts = CameraContentMapper.toUploadItems(getCameraContents());

                final int currentIdentity = Identity.CURRENT.getId();
                final Gson gson = new Gson();
                // Serialized after the stamping above, so the stored JSON carries the new
                // statuses, places and addresses.
                final String contentJson = gson.toJson(getCameraContents());
                final String tempPostsJson = gson.toJson(tempPosts);

                PendingMediaManager.getInstance().updateMedia(new MediaItem(currentIdentity, contentJson, tempPostsJson, null));
                Logger.info("Video saved in pending media", "SRD");

                list = getCameraContents();
            } catch (Exception e) {
                Logger.info("Failed Video saved in pending media", "SRD");
                // Rethrown so the outer catch also logs the error and delivers it; Errors skip
                // this catch and reach the outer one directly.
                throw e;
            }
            observer.onSuccess(list);
        }catch (Throwable e){
            Logger.error(e.getMessage(),e, null, 4, null);
            observer.onError(e);
        }
    }
}
