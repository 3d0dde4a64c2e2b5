/*
 * Adapts an ApiCall into the RxJava type selected by flags fixed at construction. adapt wraps the
 * call in an observable that either enqueues or executes it, optionally maps responses to a result
 * or body form, and applies the scheduler when one is set. It then converts to Flowable, Single,
 * Maybe or Completable, checked in that order, and falls back to a plain Observable.
 */
package unnamed;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.plugins.RxJavaPlugins;

import java.lang.reflect.Type;

public final class RxCallAdapter<R> implements CallAdapter<R, Object> {
    public final Type responseType;
    public final Scheduler scheduler;
    public final boolean isAsync;
    public final boolean isResult;
    public final boolean isBody;
    public final boolean isFlowable;
    public final boolean isSingle;
    public final boolean isMaybe;
    public final boolean isCompletable;

    public RxCallAdapter(Type responseType, Scheduler scheduler, boolean isAsync, boolean isResult, boolean isBody, boolean isFlowable, boolean isSingle, boolean isMaybe, boolean isCompletable) {
        this.responseType = responseType;
        this.scheduler = scheduler;
        this.isAsync = isAsync;
        this.isResult = isResult;
        this.isBody = isBody;
        this.isFlowable = isFlowable;
        this.isSingle = isSingle;
        this.isMaybe = isMaybe;
        this.isCompletable = isCompletable;
    }

    @Override
    public Type responseType() {
        return responseType;
    }

    @Override
    public Object adapt(ApiCall<R> call) {
        // isAsync chooses the enqueue-based source, otherwise the call is executed synchronously
        // on the subscribing thread.
        Observable responseObservable = isAsync
                ? new CallEnqueueObservable<R>(call)
                : new CallExecuteObservable<R>(call);

        Observable<?> observable;
        // isResult is checked before isBody, so if both are set the result form wins.
        if (isResult) {
            observable = new ResultObservable<R>(responseObservable);
        } else if (isBody) {
            observable = new BodyObservable<R>(responseObservable);
        } else {
            observable = responseObservable;
        }

        if (scheduler != null) {
            // subscribeOn moves the start of the call, and so a synchronous execute, onto the
            // given scheduler.
            observable = observable.subscribeOn(scheduler);
        }

        // Only the first true flag in this order takes effect; LATEST keeps just the newest item
        // when a subscriber falls behind.
        if (isFlowable) {
            return observable.toFlowable(BackpressureStrategy.LATEST);
        }
        if (isSingle) {
            // singleOrError fails when the stream ends with no item or has more than one;
            // singleElement below completes empty instead when there is none.
            return observable.singleOrError();
        }
        if (isMaybe) {
            return observable.singleElement();
        }
        if (isCompletable) {
            return observable.ignoreElements();
        }
        // The plain Observable path goes through the RxJava assembly hook, so any hook registered
        // with RxJavaPlugins sees it.
        return RxJavaPlugins.onAssembly(observable);
    }
}
