/*
 * A Single that, when subscribed, asks a freshly created repository for the line-applicants list
 * using the stored business id, branch id and filter. It passes the result to onSuccess. The
 * request runs synchronously on the subscribing thread.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

public final class LineApplicantsListSingle extends Single<QPFailAndSuccessResponseDTO> {
    public final String bpId;
    public final String branchId;
    public final LineApplicantsFilterDTO filterDto;

    public LineApplicantsListSingle(String bpId, String branchId, LineApplicantsFilterDTO lineApplicantsFilterDTO) {
        this.bpId = bpId;
        this.branchId = branchId;
        this.filterDto = lineApplicantsFilterDTO;
    }

    @Override
    public void subscribeActual(SingleObserver<? super QPFailAndSuccessResponseDTO> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        try {
            observer.onSuccess(new ApiClientFactory2().getRepository().getLineApplicantsList(this.bpId, this.branchId, this.filterDto));
        } catch (Throwable e) {
            // Any throwable from the factory, the repository or the call is logged and then sent
            // to onError, so subscribe itself does not throw.
            Logger.logError(e.getMessage(), e, null, 4, null);
            observer.onError(e);
        }
    }
}
