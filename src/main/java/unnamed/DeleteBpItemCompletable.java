/*
 * Deletes one item of a bp, found by its two IDs, when subscribed to. On success it completes the
 * observer. On failure it logs the throwable and then passes it to onError.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;

public final class DeleteBpItemCompletable extends Completable {
    public final String bpId;
    public final String itemId;

    public DeleteBpItemCompletable(String bpId, String itemId) {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(itemId, "itemId");
        this.bpId = bpId;
        this.itemId = itemId;
    }

    @Override // io.reactivex.Completable
    public void subscribeActual(CompletableObserver observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        try {
            // The delete runs on the thread that subscribes, and a new ApiClient2 is created for
            // each subscription.
            new ApiClient2().getRepositoryValue().deleteItem(this.bpId, this.itemId);
            observer.onComplete();
        } catch (Throwable throwable) {
            // Logging happens before onError, so the failure is recorded even if the observer's
            // handler throws.
            Logger.errorDefault(throwable.getMessage(), throwable, null, 4, null);
            observer.onError(throwable);
        }
    }
}
