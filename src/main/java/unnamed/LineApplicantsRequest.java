/*
 * A Single that, on each subscription, fetches queue details for one branch, line and filter
 * through a newly built repository, converts them with QueuesCarouselVM.Companion.fromQueueDetails
 * and emits the resulting list. The fetch runs on whichever thread subscribes unless a scheduler
 * is applied, and it repeats for every subscriber.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import java.util.List;
import io.reactivex.SingleObserver;

public final class LineApplicantsRequest extends Single<List<QueuesCarouselVM>> {

    public final String branchId;
    public final String lineId;
    public final LineApplicantsFilterDTO lineApplicantsFilterDto;

    public LineApplicantsRequest(String branchId, String lineId, LineApplicantsFilterDTO lineApplicantsFilterDto) {
        Intrinsics.checkNotNullParameter(branchId, "branchId");
        Intrinsics.checkNotNullParameter(lineId, "lineId");
        Intrinsics.checkNotNullParameter(lineApplicantsFilterDto, "lineApplicantsFilterDTO");
        this.branchId = branchId;
        this.lineId = lineId;
        this.lineApplicantsFilterDto = lineApplicantsFilterDto;
    }
    @Override
    public void subscribeActual(SingleObserver<? super List<QueuesCarouselVM>> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        try {
            observer.onSuccess(QueuesCarouselVM.Companion.fromQueueDetails(new ApiClientFactory2().getRepository().getLineQueueDetails(branchId, lineId, lineApplicantsFilterDto), 0));
        } catch (Throwable e) {
            Logger.error(e.getMessage(), e);
            observer.onError(e);
        }
    }
}
