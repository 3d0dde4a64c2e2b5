package unnamed;

import java.util.List;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import kotlin.jvm.internal.Intrinsics;

/**
 * A Single that asks, synchronously on the subscribing thread, which queues of a branch the
 * filter's applicants can be transferred to (ApiService3.getQueueDetailsList), and emits them as
 * carousel items (LineApplicantsViewModel's branch mode; LineApplicantsRequest is the line mode).
 */
public final class BranchApplicantsRequest extends Single<List<QueuesCarouselVM>> {

    public final String bpId;
    public final String branchId;
    public final LineApplicantsFilterDTO lineApplicantsFilterDto;

    public BranchApplicantsRequest(String bpId, String branchId, LineApplicantsFilterDTO lineApplicantsFilterDto) {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(branchId, "branchId");
        Intrinsics.checkNotNullParameter(lineApplicantsFilterDto, "lineApplicantsFilterDTO");
        this.bpId = bpId;
        this.branchId = branchId;
        this.lineApplicantsFilterDto = lineApplicantsFilterDto;
    }

    @Override
    public void subscribeActual(SingleObserver<? super List<QueuesCarouselVM>> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        Disposable disposable = Disposables.empty();
        observer.onSubscribe(disposable);
        try {
            List<QueuesCarouselVM> items = QueuesCarouselVM.Companion.fromQueueDetails(
                    new ApiClientFactory2().getRepository().getQueueDetailsList(bpId, branchId, lineApplicantsFilterDto), 0);
            if (!disposable.isDisposed()) {
                observer.onSuccess(items);
            }
        } catch (Throwable e) {
            Logger.error(e.getMessage(), e);
            if (!disposable.isDisposed()) {
                observer.onError(e);
            }
        }
    }
}
