/*
 * A Single that, on each subscription, fetches one branch by its id through a new ApiService2 on
 * the subscribing thread and emits it, or logs and emits the failure.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

public final class BranchSingle extends Single<BranchDTO> {
   public final String branchId;

   public BranchSingle(String branchId) {
      super();
      Intrinsics.checkNotNullParameter(branchId, "branchId");
      this.branchId = branchId;
   }

   @Override
   public void subscribeActual(SingleObserver<? super BranchDTO> observer) {
      Intrinsics.checkNotNullParameter(observer, "observer");

      // Every Throwable, not just exceptions, is logged and passed to onError instead of escaping
      // subscribe.
      try {
         BranchDTO result = (new ApiService2()).getService().fetchPlaceById(this.branchId);
         observer.onSuccess(result);
      } catch (Throwable e) {
         Logger.error(e.getMessage(), e, null, 4, null);
         observer.onError(e);
      }

   }
}
