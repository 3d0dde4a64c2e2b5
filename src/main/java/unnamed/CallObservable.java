/*
 * Adapts a Retrofit Call into an Observable: each subscription enqueues its own call, delivers a
 * received Response through onNext and then completes, and disposing the subscription cancels that
 * call. CallObserver is both the Disposable handed to the observer and the asynchronous callback,
 * and the disposed and terminated flags coordinate those two roles.
 */
package unnamed;

import io.reactivex.Observable;
import retrofit2.Call;
import retrofit2.Response;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Emits one Response per subscription and then completes. Errors come from onFailure or from a
 * throwing observer.
 */
public final class CallObservable<T> extends Observable<Response<T>> {
  public final Call<T> call;

  public CallObservable(Call<T> originalCall) {
    this.call = originalCall;
  }

  @Override public void subscribeActual(Observer<? super Response<T>> observer) {
    // Each subscriber gets its own copy of the call.
    Call<T> call = this.call.clone();
    CallObserver<T> observerObserver = new CallObserver<>(call, observer);
    // onSubscribe comes first so the observer may dispose synchronously; in that case the call is
    // never enqueued.
    observer.onSubscribe(observerObserver);
    if (!observerObserver.isDisposed()) {
      call.enqueue(observerObserver);
    }
  }

  public static final class CallObserver<T> implements Disposable, retrofit2.Callback<T> {
    public final Call<?> call;
    public final Observer<? super Response<T>> observer;
    public volatile boolean disposed;
    /**
     * Set just before onComplete, so an exception thrown from onComplete goes to the global RxJava
     * error handler instead of a second terminal onError.
     */
    public boolean terminated = false;

    public CallObserver(Call<?> call, Observer<? super Response<T>> observer) {
      this.call = call;
      this.observer = observer;
    }

    @Override public void onResponse(Call<T> call, Response<T> response) {
      if (disposed) return;

      try {
        observer.onNext(response);

        if (!disposed) {
          terminated = true;
          observer.onComplete();
        }
      } catch (Throwable t) {
        Exceptions.throwIfFatal(t);
        if (terminated) {
          RxJavaPlugins.onError(t);
        } else if (!disposed) {
          try {
            observer.onError(t);
          } catch (Throwable inner) {
            Exceptions.throwIfFatal(inner);
            RxJavaPlugins.onError(new CompositeException(t, inner));
          }
        }
      }
    }

    @Override public void onFailure(Call<T> call, Throwable t) {
      // A call cancelled by dispose also ends in onFailure; that case is dropped so no error
      // reaches a disposed observer.
      if (call.isCanceled()) return;

      try {
        observer.onError(t);
      } catch (Throwable inner) {
        Exceptions.throwIfFatal(inner);
        // If onError itself throws, both throwables are combined and reported globally, since the
        // observer cannot take another terminal event.
        RxJavaPlugins.onError(new CompositeException(t, inner));
      }
    }

    @Override public void dispose() {
      disposed = true;
      call.cancel();
    }

    @Override public boolean isDisposed() {
      return disposed;
    }
  }
}
