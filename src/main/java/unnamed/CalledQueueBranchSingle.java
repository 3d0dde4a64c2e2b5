/*
 * Runs one repository request for the called applicants of a branch as an RxJava Single. Each
 * subscription sends the stored id, query parameters and DTO. The response is delivered to the
 * observer, or the thrown error is logged and forwarded.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposables;

public final class CalledQueueBranchSingle extends Single<CalledQueueApplicantsResponse> {

    public final String bpId;
    public final QueryParams queryParams;
    public final CalledQueueBranchDto calledQueueBranch;

    public CalledQueueBranchSingle(
            String bpId,
            QueryParams queryParams,
            CalledQueueBranchDto calledQueueBranchDTO
    ) {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(queryParams, "queryParams");
        Intrinsics.checkNotNullParameter(calledQueueBranchDTO, "calledQueueBranchDTO");
        this.bpId = bpId;
        this.queryParams = queryParams;
        this.calledQueueBranch = calledQueueBranchDTO;
    }

    @Override
    public void subscribeActual(SingleObserver<? super CalledQueueApplicantsResponse> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        // An empty disposable is given, so disposing cannot interrupt a request in progress.
        observer.onSubscribe(Disposables.empty());
        CalledQueueApplicantsResponse result;
        try {
            result = new ApiClientFactory2()
                    .getRepository().getCalledQueueBranch(
                            bpId,
                            queryParams,
                            calledQueueBranch
                    );
        } catch (Throwable e) {
            Logger.logError(e.getMessage(), e, null, 4, null);
            observer.onError(e);
            return;
        }
        // onSuccess sits outside the try, so an exception thrown by the observer's onSuccess is
        // never turned into an onError call.
        observer.onSuccess(result);
    }
}
