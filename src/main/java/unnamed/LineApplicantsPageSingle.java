/*
 * Single that, on each subscription, fetches one page of line applicants through a newly built
 * repository, using the stored bpId, page, page size and filter, then delivers that page or the
 * error.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

public final class LineApplicantsPageSingle extends Single<QueueCarouselsDTO> {

    public final String bpId;
    public final int page;
    public final int pageSize;
    public final LineApplicantsFilterDTO filter;

    public LineApplicantsPageSingle(String bpId, int page, int pageSize, LineApplicantsFilterDTO filter) {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(filter, "lineApplicantsFilterDTO");
        this.bpId = bpId;
        this.page = page;
        this.pageSize = pageSize;
        this.filter = filter;
    }

    @Override
    public void subscribeActual(SingleObserver<? super QueueCarouselsDTO> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        try {
            // The repository call runs synchronously inside subscribeActual, so it blocks
            // whichever thread subscribes unless subscribeOn moves it.
            QueueCarouselsDTO consumersResponseDTO = new ApiClientFactory2().getRepository().getLineApplicantsPage(this.bpId, this.page, this.pageSize, this.filter);
            observer.onSuccess(consumersResponseDTO);
        } catch (Throwable err) {
            // Any failure is logged first and then forwarded to the observer.
            Logger.logError(err.getMessage(), err, null, 4, null);
            observer.onError(err);
        }
    }
}
