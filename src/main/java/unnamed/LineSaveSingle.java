/*
 * RxJava Single that creates a line for bpId through a newly built repository client on each
 * subscription, then emits the created line.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposables;

public final class LineSaveSingle extends Single<AddLineDTO> {
   public final String bpId;
   public final AddLineDTO line;

   public LineSaveSingle(String bpId, AddLineDTO line) {
      Intrinsics.checkNotNullParameter(bpId, "bpId");
      Intrinsics.checkNotNullParameter(line, "line");
      this.bpId = bpId;
      this.line = line;
   }

   @Override
   public void subscribeActual(SingleObserver<? super AddLineDTO> observer) {
      Intrinsics.checkNotNullParameter(observer, "observer");
      // The disposable is empty, so disposing does not stop the blocking call, which runs on the
      // subscribing thread.
      observer.onSubscribe(Disposables.empty());

      AddLineDTO result;
      try {
         result = new ApiClientFactory2().getRepository().createLine(this.bpId, this.line);
      } catch (Throwable e) {
         Logger.logError(e.getMessage(), e, null, 4, null);
         observer.onError(e);
         return;
      }
      // onSuccess sits outside the try, so an exception thrown by the observer here is not logged
      // or routed to onError.
      observer.onSuccess(result);

   }
}
