/*
 * Wraps a stream of ApiResponse values so that each arrives downstream as a successful Result2. A
 * source error arrives as an error Result2 followed by completion instead of as onError.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

public final class ObservableMaterialize<T>
    extends Observable<Result2<T>> {
  public final Observable<ApiResponse<T>> source;

  public ObservableMaterialize(Observable<ApiResponse<T>> source) {
    this.source = source;
  }

  @Override public void subscribeActual(Observer<? super Result2<T>> observer) {
    source.subscribe(new MaterializeObserver<>(observer));
  }

  public static class MaterializeObserver<R> implements Observer<ApiResponse<R>> {
    public final Observer<? super Result2<R>> downstream;

    public MaterializeObserver(Observer<? super Result2<R>> downstream) {
      this.downstream = downstream;
    }

    @Override public void onSubscribe(Disposable d) {
      downstream.onSubscribe(d);
    }

    @Override public void onNext(ApiResponse<R> response) {
      downstream.onNext(Result2.success(response));
    }

    /**
     * Turns the failure into a normal item and then completes. If downstream onNext throws, that
     * exception goes to downstream onError instead and onComplete is skipped. If onError also
     * throws, fatal errors are rethrown and others reach the global RxJava error handler together.
     */
    @Override public void onError(Throwable e) {
      try {
        downstream.onNext(Result2.<R>error(e));
      } catch (Throwable e2) {
        try {
          downstream.onError(e2);
        } catch (Throwable e3) {
          Exceptions.throwIfFatal(e3);
          RxJavaPlugins.onError(new CompositeException(e2, e3));
        }
        return;
      }
      downstream.onComplete();
    }

    @Override public void onComplete() {
      downstream.onComplete();
    }
  }
}
