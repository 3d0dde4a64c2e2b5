package unnamed;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

/**
 * Single that runs one job for a bp synchronously on subscribe and emits Unit when the call
 * returns.
 */
public final class BpJobSingle extends Single<Unit> {
   public final String bpId;
   public final String jobId;

   public BpJobSingle(String bpId, String jobId) {
      Intrinsics.checkNotNullParameter(bpId, "bpId");
      Intrinsics.checkNotNullParameter(jobId, "jobId");
      super();
      this.bpId = bpId;
      this.jobId = jobId;
   }

   @Override
   public void subscribeActual(SingleObserver<? super Unit> observer) {
      Intrinsics.checkNotNullParameter(observer, "observer");
      // Any failure, including runtime errors from the API call, is logged and passed to the
      // observer rather than thrown out of subscribe.
      try {
         new NetworkApiFactory().getApi().runJob(this.bpId, this.jobId);
         observer.onSuccess(Unit.INSTANCE);
      } catch (Throwable e) {
         Logger.logError(e.getMessage(), e, null, 4, null);
         observer.onError(e);
      }

   }
}
