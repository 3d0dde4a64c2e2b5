/*
 * Wraps a blocking repository lookup of a line's status at the given coordinates in an RxJava
 * Single that emits either the result or the error.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

/**
 * A Single that loads the queue line of a branch for the given coordinates.
 */
public final class BranchLineSingle extends Single<QueueLine> {
    public final double latitude;
    public final double longitude;
    public final String branchId;
    public final String lineId;

    public BranchLineSingle(String branchId, String lineId, double latitude, double longitude) {
        super();
        Intrinsics.checkNotNullParameter(branchId, "branchId");
        Intrinsics.checkNotNullParameter(lineId, "lineId");
        this.branchId = branchId;
        this.lineId = lineId;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Runs the lookup synchronously on the subscribing thread; onSubscribe is called first with an
     * empty disposable, as the Single protocol requires, and disposing it only suppresses the
     * callback, it does not interrupt a lookup already in progress.
     */
    @Override
    public void subscribeActual(SingleObserver<? super QueueLine> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        Disposable disposable = Disposables.empty();
        observer.onSubscribe(disposable);
        try {
            QueueLine queueLine = new ApiClientFactory2().getRepository().getLineStatusAt(this.branchId, this.lineId, this.latitude, this.longitude);
            if (!disposable.isDisposed()) {
                observer.onSuccess(queueLine);
            }
        } catch (Throwable th) {
            // Any Throwable is passed to Logger.error with its message, then forwarded to onError
            // unless the observer has disposed.
            Logger.error(th.getMessage(), th, null, 4, null);
            if (!disposable.isDisposed()) {
                observer.onError(th);
            }
        }
    }
}
