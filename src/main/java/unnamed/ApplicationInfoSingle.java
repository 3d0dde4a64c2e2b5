package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

public final class ApplicationInfoSingle extends Single<JobApplicant> {
   public final String applicationId;

   public ApplicationInfoSingle(String applicationId) {
      super();
      Intrinsics.checkNotNullParameter(applicationId, "applicationId");
      this.applicationId = applicationId;
   }

   @Override
   public void subscribeActual(SingleObserver<? super JobApplicant> observer) {
      Intrinsics.checkNotNullParameter(observer, "observer");

      try {
         // Runs the API call synchronously on the subscribing thread. Any throwable is logged and
         // then forwarded to onError.
         observer.onSuccess(new ApiClientFactory().getApi().getApplicationInfo(this.applicationId));
      } catch (Throwable ex) {
         Logger.error$default(ex.getMessage(), ex, null, 4, null);
         observer.onError((Throwable)ex);
      }

   }
}
