package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

/**
 * A Completable that removes one content entry from an item when it is subscribed. Each
 * subscription issues the request again.
 */
public final class ItemContentCompletable extends Completable {
    public final String contentId;
    public final String itemId;

    @Override
    public void subscribeActual(CompletableObserver observer) {
        // Any Throwable from building the client or from the call is logged and passed to onError
        // unless the subscription was disposed.
        // onComplete runs only when removeContent returns normally.
        Disposable d = Disposables.empty();
        observer.onSubscribe(d);
        try {
            new ApiClient2().getService().removeItemContent(this.itemId, this.contentId);
            if (!d.isDisposed()) {
                observer.onComplete();
            }
        } catch (Throwable e) {
            Logger.error(e.getMessage(), e, null, 4, null);
            if (!d.isDisposed()) {
                observer.onError(e);
            }
        }

    }

    public ItemContentCompletable(String itemId, String contentId) {
        this.itemId = itemId;
        this.contentId = contentId;
    }
}
