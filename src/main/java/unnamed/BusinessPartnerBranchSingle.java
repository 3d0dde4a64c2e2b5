/*
 * A single-shot RxJava source that, on each subscription, asks the repository of a new
 * ApiClientFactory2 for one business partner's branch line summary and emits that result or the
 * failure.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

public final class BusinessPartnerBranchSingle extends Single<BranchLineSummaryDto> {
    public final String bpId;
    public final String branchId;

    public BusinessPartnerBranchSingle(String bpId, String branchId) {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(branchId, "branchId");
        this.bpId = bpId;
        this.branchId = branchId;
    }

    @Override
    public void subscribeActual(SingleObserver<? super BranchLineSummaryDto> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        try {
            // The fetch runs on the subscribing thread. Any throwable is logged and then passed to
            // onError instead of escaping from subscribe.
            observer.onSuccess(new ApiClientFactory2().getRepository().getBranchLineSummary(this.bpId, this.branchId));
        } catch (Throwable throwable) {
            Logger.logError(throwable.getMessage(), throwable, null, 4, null);
            observer.onError(throwable);
        }
    }
}
