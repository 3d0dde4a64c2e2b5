/*
 * Completable that, on each subscription, calls the remote remove for the given bp id and target
 * id, then completes or reports the failure.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposables;

public final class BpRemoveCompletable extends Completable {
    public final String bpId;

    public final String targetId;

    public BpRemoveCompletable(String bpId, String id) {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(id, "id");
        this.bpId = bpId;
        this.targetId = id;
    }

    @Override
    public void subscribeActual(CompletableObserver observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        // With an empty disposable, disposing does not interrupt the call, which runs
        // synchronously on the subscribing thread.
        observer.onSubscribe(Disposables.empty());
        try {
            new ApiClientFactory2().getService().remove(this.bpId, this.targetId);
            observer.onComplete();
        } catch (Throwable e) {
            // Any throwable from the service is logged first, then forwarded to onError.
            Logger.error(e.getMessage(), e, null, 4, null);
            observer.onError(e);
        }
    }
}
