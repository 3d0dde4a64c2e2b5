/*
 * Completable that, when subscribed, passes the item id and content ids to the service's
 * updateItemContents on the subscribing thread, then completes, or logs the failure and hands it
 * to onError.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;

public final class UpdateItemContentsCompletable extends Completable {

    public final String itemId;

    public final ContentsDTO contentIds;

    public UpdateItemContentsCompletable(String itemId, ContentsDTO contentIds) {
        this.itemId = itemId;
        this.contentIds = contentIds;
    }

    @Override
    public void subscribeActual(CompletableObserver observer) {
        try {
            new ApiClient2().getService().updateItemContents(itemId, contentIds);
            // Reached only when the call above returned without throwing.
            observer.onComplete();
        } catch (Throwable e) {
            Logger.logError(e.getMessage(), e, null, 4, null);
            observer.onError(e);
        }
    }
}
