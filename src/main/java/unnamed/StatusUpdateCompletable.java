/*
 * A Completable that, on each subscription, sends one status change for the named applicants
 * through the repository on the subscribing thread. It then signals completion, or logs the error
 * and signals it. The four request values are fixed at construction and checked non-null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

/**
 * Sets the status (called, served, no-show ...) of the applicants named in the request within one
 * line of a location, when subscribed; completes when the server has taken it.
 */
public final class StatusUpdateCompletable extends Completable {

    public final String branchId;
    public final String lineId;
    public final String status;
    public final CallParticipantsDto request;

    public StatusUpdateCompletable(String branchId, String lineId, String status, CallParticipantsDto request) {
        Intrinsics.checkNotNullParameter(branchId, "branchId");
        Intrinsics.checkNotNullParameter(lineId, "lineId");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(request, "callParticipantsDTO");
        this.branchId = branchId;
        this.lineId = lineId;
        this.status = status;
        this.request = request;
    }

    @Override
    public void subscribeActual(CompletableObserver observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        // The empty disposable does not stop the blocking call; disposing only keeps onComplete or
        // onError from reaching the observer afterwards.
        Disposable disposable = Disposables.empty();
        observer.onSubscribe(disposable);
        try {
            // A fresh client factory is made per subscription; any Throwable from here goes to the
            // catch below, so none escapes subscribeActual.
            new ApiClientFactory2().getRepository().updateCallParticipants(this.branchId, this.lineId, this.status, this.request);
            if (!disposable.isDisposed()) {
                observer.onComplete();
            }
        } catch (Throwable e) {
            Logger.error(e.getMessage(), e, null, 4, null);
            if (!disposable.isDisposed()) {
                observer.onError(e);
            }
        }
    }
}
