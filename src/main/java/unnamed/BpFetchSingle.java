package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

public final class BpFetchSingle extends Single<CategoriesDTO> {
   public final String bpId;

   public BpFetchSingle(String bpId) {
      Intrinsics.checkNotNullParameter(bpId, "bpId");
      this.bpId = bpId;
   }

   @Override
   public void subscribeActual(SingleObserver<? super CategoriesDTO> observer) {
      Intrinsics.checkNotNullParameter(observer, "observer");

      try {
         observer.onSuccess(new ApiClient2().getRepositoryValue().getBpItems(this.bpId));
      } catch (Throwable e) {
         String message = e.getMessage();
         Logger.logError(message, e, null, 4, null);
         observer.onError(e);
      }

   }
}
