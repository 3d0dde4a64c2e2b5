package unnamed;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

/**
 * Single that calls selectOperations synchronously on the subscribing thread and emits Unit when
 * the call returns. Any throwable is logged, then passed to onError.
 */
public final class SelectOperationsSingle extends Single<Unit> {

    public final String bpId;
    public final String jobId;
    public final BranchOperations selectOperationsDto;

    public SelectOperationsSingle(
            String bpId,
            String jobId,
            BranchOperations selectOperationsDTO
    ) {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(jobId, "jobId");
        Intrinsics.checkNotNullParameter(selectOperationsDTO, "selectOperationsDTO");
        this.bpId = bpId;
        this.jobId = jobId;
        this.selectOperationsDto = selectOperationsDTO;
    }

    @Override
    public void subscribeActual(SingleObserver<? super Unit> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        try {
            // A new API instance is built for every subscription, and the call's return value is
            // discarded.
            new NetworkApiFactory().getApi().selectOperations(bpId, jobId, selectOperationsDto);
            observer.onSuccess(Unit.INSTANCE);
        } catch (Throwable e) {
            Logger.logError(e.getMessage(), e, null, 4, null);
            observer.onError(e);
        }
    }

}
