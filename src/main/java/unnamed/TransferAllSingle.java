package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

/**
 * Moves every applicant the filter selects at a location to the filter's transfer target (another
 * location and line), when subscribed; emits how many moved and how many failed.
 */
public final class TransferAllSingle extends Single<QPFailAndSuccessResponseDTO> {

    public final String bpId;
    public final String branchId;
    public final LineApplicantsFilterDTO filter;

    public TransferAllSingle(String bpId, String branchId, LineApplicantsFilterDTO filter) {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(branchId, "branchId");
        Intrinsics.checkNotNullParameter(filter, "lineApplicantsFilterDTO");
        this.bpId = bpId;
        this.branchId = branchId;
        this.filter = filter;
    }

    @Override
    public void subscribeActual(SingleObserver<? super QPFailAndSuccessResponseDTO> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        try {
            observer.onSuccess(new ApiClientFactory2().getRepository().getBranchLineApplicants(this.bpId, this.branchId, this.filter));
        } catch (Throwable e) {
            Logger.error(e.getMessage(), e, null, 4, null);
            observer.onError(e);
        }
    }
}
