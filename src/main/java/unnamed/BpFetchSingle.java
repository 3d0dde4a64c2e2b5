/*
 * A single-value RxJava source that, on each subscription, synchronously fetches the category data
 * for the stored bpId through the API repository and emits either that result or the thrown error.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

public final class BpFetchSingle extends Single<CategoriesDTO> {
   public final String bpId;

   public BpFetchSingle(String bpId) {
      Intrinsics.checkNotNullParameter(bpId, "bpId");
      this.bpId = bpId;
   }

   @Override
   public void subscribeActual(SingleObserver<? super CategoriesDTO> observer) {
      Intrinsics.checkNotNullParameter(observer, "observer");
      // The observer gets a disposable before the fetch starts, so it can cancel; cancelling does
      // not stop the call, but the checks below then drop the outcome.
      Disposable d = Disposables.empty();
      observer.onSubscribe(d);

      CategoriesDTO result;
      try {
         result = new ApiClient2().getRepositoryValue().getBpItems(this.bpId);
      } catch (Throwable e) {
         String message = e.getMessage();
         // Each failure is logged first and then reaches the observer only if the subscription is
         // still live.
         Logger.logError(message, e, null, 4, null);
         if (!d.isDisposed()) {
            observer.onError(e);
         }
         return;
      }
      if (!d.isDisposed()) {
         observer.onSuccess(result);
      }

   }
}
