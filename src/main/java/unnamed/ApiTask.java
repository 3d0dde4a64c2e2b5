/*
 * Base class for tasks that carry an optional ResultCallback2 listener, an authorized flag and a
 * fixed EventCodeResult, and that run RxJava Observables off the caller's thread. Subclasses
 * supply getTag, which labels the log lines written by executeOnAuthorized and on completion.
 * subscribeInBackground subscribes to and observes the Observable on the io scheduler and routes
 * completion through logOnComplete. The listener and authorized fields are plain mutable fields
 * with no synchronization.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public abstract class ApiTask<T> {
    public boolean authorized;
    public ResultCallback2<T> listener;
    /**
     * Set once in the constructor to the same pair of values for every instance, and final, so no
     * subclass can replace it.
     */
    public final EventCodeResult retryPolicy;

    public abstract String getTag();

    public final ResultCallback2<T> getListener() {
        return this.listener;
    }

    public final void setListener(ResultCallback2<T> listener) {
        this.listener = listener;
    }

    public final EventCodeResult getRetryPolicy() {
        return this.retryPolicy;
    }

    public final boolean isAuthorized() {
        return this.authorized;
    }

    public final void setAuthorized(boolean authorized) {
        this.authorized = authorized;
    }

    /**
     * Writes a log line under the subclass tag and does nothing else; it neither reads nor changes
     * authorized.
     */
    public final void executeOnAuthorized() {
        GarveNexUtils.logMessage(this.getTag(), "execute method onAuthorized");
    }

    /**
     * Takes the task as an argument so the completion lambda can call it, and fails fast on a null
     * task.
     */
    public static final void logOnComplete(ApiTask this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        GarveNexUtils.logMessage(this$0.getTag(), "onComplete");
    }

    public final Disposable subscribeInBackground(Observable<T> observable,
                                                  final Consumer<? super T> onNext,
                                                  final Consumer<? super Throwable> onError) {
        Intrinsics.checkNotNullParameter(observable, "observable");
        Intrinsics.checkNotNullParameter(onNext, "onNext");
        Intrinsics.checkNotNullParameter(onError, "onError");
        // Both subscribeOn and observeOn use io, so onNext and onError also run on an io thread;
        // callers that touch UI state must switch threads themselves, and must dispose the
        // returned Disposable to stop delivery.
        Disposable disposable = observable.subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .subscribe(onNext, onError, () -> logOnComplete(this));
        Intrinsics.checkNotNullExpressionValue(disposable, "observable\n             \u2026etTag(), \"onComplete\") })");

        return disposable;
    }

    /**
     * The listener may be null, and the no-argument constructor passes exactly that.
     */
    public ApiTask(ResultCallback2<T> listener) {
        this.listener = listener;
        this.retryPolicy = new EventCodeResult(-17, -31);
    }

    public ApiTask() {
        this(null);
    }
}
