/*
 * Turns a Retrofit call into an Observable. For each subscriber it runs a fresh clone of the call
 * synchronously on the subscribing thread, then emits the whole Response, even a non-2xx one,
 * followed by completion. Disposing cancels the cloned call and stops any further events. Errors
 * that occur after completion, or that are thrown by the observer's own onError, go to the global
 * RxJava error handler so they are not lost.
 */
package unnamed;

import retrofit2.Response;
import retrofit2.Call;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

public final class CallObservable2<T> extends Observable<Response<T>> {
    public final Call<T> call;

    public CallObservable2(Call<T> call) {
        this.call = call;
    }

    @Override
    public void subscribeActual(
            Observer<? super Response<T>> observer) {
        // A Retrofit Call can be executed only once, so each subscription needs its own clone.
        Call<T> call = this.call.clone();

        CallObservable2.CallDisposable disposable = new CallObservable2.CallDisposable(call);
        observer.onSubscribe(disposable);

        // The observer may dispose inside onSubscribe; in that case the request is never sent.
        if (disposable.isDisposed()) {
            return;
        }

        boolean terminated = false;

        try {
            Response<T> response = call.execute();
            if (!disposable.isDisposed()) {
                observer.onNext(response);
            }
            if (!disposable.isDisposed()) {
                terminated = true;
                observer.onComplete();
            }
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            // terminated is set just before onComplete, so an exception thrown by onComplete lands
            // here and must not lead to a second terminal event.
            if (terminated) {
                RxJavaPlugins.onError(e);
            } else if (!disposable.isDisposed()) {
                try {
                    observer.onError(e);
                } catch (Throwable inner) {
                    Exceptions.throwIfFatal(inner);
                    RxJavaPlugins.onError(new CompositeException(e, inner));
                }
            }
        }
    }

    public static final class CallDisposable implements Disposable {
        public final Call<?> call;
        /**
         * This is volatile because dispose may run on another thread while execute blocks the
         * subscribing one.
         */
        public volatile boolean disposed;

        public CallDisposable(Call<?> call) {
            this.call = call;
        }

        @Override
        public void dispose() {
            disposed = true;
            call.cancel();
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
