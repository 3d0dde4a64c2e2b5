/*
 * Wraps a synchronous fetch of available intervals for queryParams in an RxJava Single. Each
 * subscription builds a new ApiClientFactory2 and takes its repository, runs the request on the
 * subscribing thread, and hands the observer either the response or the thrown failure.
 */
package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import kotlin.jvm.internal.Intrinsics;

public final class LineAvailableIntervalsSingle extends Single<AvailableIntervalsResponse> {
   public final LineAvailableIntervalsQueryParams queryParams;

   public LineAvailableIntervalsSingle(LineAvailableIntervalsQueryParams lineAvailableIntervalsQueryParams) {
      super();
      Intrinsics.checkNotNullParameter(lineAvailableIntervalsQueryParams, "lineAvailableIntervalsQueryParams");
      this.queryParams = lineAvailableIntervalsQueryParams;
   }

   @Override
   public void subscribeActual(SingleObserver<? super AvailableIntervalsResponse> observer) {
      Intrinsics.checkNotNullParameter(observer, "observer");
      // The empty disposable only records disposal. It cannot cancel a request already running; it
      // can only suppress delivery of the result.
      Disposable disposable = Disposables.empty();
      observer.onSubscribe(disposable);

      try {
         ApiService3 service = (new ApiClientFactory2()).getRepository();
         AvailableIntervalsResponse lineAvailableIntervals = service.getLineAvailableIntervals(this.queryParams);
         if (!disposable.isDisposed()) {
            observer.onSuccess(lineAvailableIntervals);
         }
      } catch (Throwable t) {
         // Failures from building the client or from the request are logged first, then forwarded
         // unless the observer has disposed.
         Logger.logThrowable(t.getMessage(), t);
         if (!disposable.isDisposed()) {
            observer.onError(t);
         }
      }

   }
}
