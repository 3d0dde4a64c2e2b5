package unnamed;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;

/**
 * Uploads camera contents picked for the album (its my-fiestas list) through the app's file store.
 * The contents are kept as pending media while they go up, so a failed upload is shown again (and
 * can be retried) after the list reloads; the ones that reached the server leave the pending store.
 * The upload runs on the io scheduler and its result arrives on the main thread.
 */
public final class SyncManager {

    private SyncManager() {
    }

    public static Observable<SyncResult> syncItems(List<CameraContent> contents) {
        return Observable.fromCallable(() -> upload(contents))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<SyncResult> syncItem(CameraContent content) {
        return syncItems(Collections.singletonList(content));
    }

    private static SyncResult upload(List<CameraContent> contents) throws Exception {
        PendingMediaManager pending = PendingMediaManager.getInstance();
        for (CameraContent content : contents) {
            pending.addContent(content.getPlaceId(), SessionManager.getInstance().getAddress(),
                    Collections.singletonList(content));
        }
        new RepositoryHolder().getRepository().uploadCameraContents(contents);
        SyncResult result = new SyncResult();
        for (CameraContent content : contents) {
            result.getUploadedFiles().put(content.getFileName(), content);
            pending.removeContents(content.getPlaceId(), Collections.singletonList(content.getFileName()), true);
        }
        return result;
    }
}
