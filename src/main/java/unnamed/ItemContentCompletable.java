package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;

/**
 * A Completable that removes one content entry from an item when it is subscribed. Each
 * subscription issues the request again.
 */
public final class ItemContentCompletable extends Completable {
    public final String contentId;
    public final String itemId;

    @Override
    public void subscribeActual(CompletableObserver observer) {
        // Any Throwable from building the client or from the call is logged and passed to onError.
        // onComplete runs only when removeContent returns normally.
        try {
            new ApiClient2().getService().removeItemContent(this.itemId, this.contentId);
            observer.onComplete();
        } catch (Throwable e) {
            Logger.error(e.getMessage(), e, null, 4, null);
            observer.onError(e);
        }

    }

    public ItemContentCompletable(String itemId, String contentId) {
        this.itemId = itemId;
        this.contentId = contentId;
    }
}
