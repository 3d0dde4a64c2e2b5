/*
 * Single that, on each subscription, synchronously fetches filtered line applicants for a bpId
 * from a freshly created repository and emits either the result or the error.
 */
package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

import kotlin.jvm.internal.Intrinsics;

public final class LineApplicantsSingle extends Single<QueueApplicantsCarouselsDTO> {
    public final String bpId;
    public final QueryParams queryParams;
    public final LineApplicantsFilterDTO lineApplicantsFilter;

    public LineApplicantsSingle(
            String bpId,
            QueryParams queryParams,
            LineApplicantsFilterDTO lineApplicantsFilterDTO
    ) {
        super();
        // Null arguments are rejected up front by Kotlin's parameter checks, as the observer is in
        // subscribeActual.
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(queryParams, "queryParams");
        Intrinsics.checkNotNullParameter(lineApplicantsFilterDTO, "lineApplicantsFilterDTO");
        this.bpId = bpId;
        this.queryParams = queryParams;
        this.lineApplicantsFilter = lineApplicantsFilterDTO;
    }

    @Override
    public void subscribeActual(SingleObserver<? super QueueApplicantsCarouselsDTO> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        try {
            observer.onSuccess(new ApiClientFactory2().getRepository().getLineApplicantsFiltered(this.bpId, this.queryParams, this.lineApplicantsFilter));
        } catch (Throwable e) {
            Logger.logError(e.getMessage(), e, null, 4, null);
            observer.onError(e);
        }
    }
}
