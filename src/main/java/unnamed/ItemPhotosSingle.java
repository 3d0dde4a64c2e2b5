/*
 * RxJava Single that, on each subscription, sends one item's photos through uploadItemPhotos and
 * emits either the returned list or the failure.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

import java.util.List;

public final class ItemPhotosSingle extends Single<List<? extends ContentItem>> {
    public final String itemId;
    public final List<ContentItem> photos;

    public ItemPhotosSingle(String itemId, List<? extends ContentItem> photos) {
        Intrinsics.checkNotNullParameter(itemId, "itemId");
        Intrinsics.checkNotNullParameter(photos, "photos");
        this.itemId = itemId;
        // Unchecked cast; the given list itself is stored, so later changes made by the caller
        // show up in the next subscription.
        this.photos = (List<ContentItem>) photos;
    }

    @Override
    public void subscribeActual(SingleObserver<? super List<? extends ContentItem>> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        // Any failure of the fetch is logged, then passed to the observer as an error instead of being thrown.
        List<? extends ContentItem> fetchedPhotos;
        try {
            // A new client is built for each subscription, and the call runs on whichever thread
            // subscribes unless subscribeOn moves it.
            ApiService itemsRepository = new ApiClient2().getRepositoryValue();
            fetchedPhotos = itemsRepository.uploadItemPhotos(itemId, photos);
        } catch (Throwable t) {
            Logger.logError(t.getMessage(), t, null, 4, null);
            observer.onError(t);
            return;
        }
        // Kept outside the try so an exception thrown by the observer itself is not reported back
        // to it as onError.
        observer.onSuccess(fetchedPhotos);
    }
}
