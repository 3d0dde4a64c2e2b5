package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

public final class BranchSingle extends Single<BranchDTO> {
   public final String branchId;

   public BranchSingle(String branchId) {
      Intrinsics.checkNotNullParameter(branchId, "branchId");
      super();
      this.branchId = branchId;
   }

   @Override
   public void subscribeActual(SingleObserver<? super BranchDTO> observer) {
      Intrinsics.checkNotNullParameter(observer, "observer");

      // The branch is fetched synchronously on the subscribing thread. Any failure is logged, then
      // passed to onError rather than thrown.
      try {
         BranchDTO result = (new BranchApiProvider()).getService().getBranch(this.branchId);
         observer.onSuccess(result);
      } catch (Throwable e) {
         Logger.error$default(e.getMessage(), e, null, 4, null);
         observer.onError(e);
      }

   }
}
