/*
 * A Single that, on each subscription, sends a selection update for bpId and jobId through
 * Retrofit. It emits Unit when the HTTP status is a success and the error otherwise. The request
 * runs synchronously on whichever thread subscribes, so callers choose that thread with
 * subscribeOn.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

public final class SelectOperationsSingle extends Single<Unit> {

    public final String bpId;
    public final String jobId;
    public final SelectOperationsDto selectOperationsDto;

    public SelectOperationsSingle(
            String bpId,
            String jobId,
            SelectOperationsDto selectOperationsDTO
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
            // A new API instance is built for every subscription; the call's body is not read.
            retrofit2.Response<Unit> response = ClientProvider.getClient().getRetrofit()
                    .create(JobAtPlaceService.class).updateSelection(bpId, jobId, selectOperationsDto).execute();
            // A non-2xx status becomes an HttpException carrying the response, so it reaches the
            // observer through the same catch as network failures.
            if (!response.isSuccessful()) {
                throw new retrofit2.HttpException(response);
            }
            observer.onSuccess(Unit.INSTANCE);
        } catch (Throwable e) {
            Logger.logError(e.getMessage(), e, null, 4, null);
            observer.onError(e);
        }
    }

}
