package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Uploads photos to an event (POST v1/places/events/{eventId}/content, multipart; EventRepository.getEventPhotos)
 * and emits the event's contents as the server returns them. Runs on the subscribing thread; a failure is
 * logged and passed on.
 */
public final class PhotosRequest extends Single<List<ContentItem>> {
    public final String eventId;
    public final List<? extends ContentItem> photos;

    public PhotosRequest(String eventId, List<? extends ContentItem> photos) {
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        Intrinsics.checkNotNullParameter(photos, "photos");
        this.eventId = eventId;
        this.photos = photos;
    }

    @Override
    public void subscribeActual(SingleObserver<? super List<ContentItem>> observer) {
        Disposable disposable = Disposables.empty();
        observer.onSubscribe(disposable);
        try {
            observer.onSuccess(new SyncRepositoryHolder().getRepository().getEventPhotos(eventId, photos));
        } catch (Throwable e) {
            Logger.error(e.getMessage(), e, null, 4, null);
            if (!disposable.isDisposed()) {
                observer.onError(e);
            }
        }
    }
}
