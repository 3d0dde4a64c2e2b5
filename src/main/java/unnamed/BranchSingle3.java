/*
 * Fetches one branch by id on each subscription and emits it, or logs and forwards any thrown
 * error to the observer.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

public final class BranchSingle3 extends Single<BranchDTO> {
    public final String branchId;

    public BranchSingle3(String branchId) {
        super();
        Intrinsics.checkNotNullParameter(branchId, "branchId");
        this.branchId = branchId;
    }

    @Override
    public void subscribeActual(SingleObserver<? super BranchDTO> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        try {
            // A new ApiService2 is built per subscription, and the fetch runs on whatever thread
            // subscribes.
            ApiService2 api = new ApiService2();
            BranchDTO branchDTO = api.getService().fetchPlaceById(branchId);
            observer.onSuccess(branchDTO);
        } catch (Throwable e) {
            Logger.logError(e.getMessage(), e, null, 4, null);
            observer.onError(e);
        }
    }
}
