/*
 * A Single that, on subscribe, builds a MaterializeRequestDto from the stored selection and flags,
 * makes one blocking BusinessProfileApi call and emits the response entity. A non-null token
 * selects materializePendingBranchInvoice; otherwise materializeTemporalPendingBranch is used.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import retrofit2.HttpException;
import retrofit2.Response;

public final class SubscriptionSingle extends Single<MaterializeResult> {

    public final String bpId;

    /**
     * Null is treated as false wherever it is read.
     */
    public final Boolean skipId;

    public final String token;

    public final BranchOperationsSelection selection;

    public SubscriptionSingle(String bpId, BranchOperationsSelection selection, String token, Boolean skipId) {
        super();
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(selection, "selection");
        this.bpId = bpId;
        this.selection = selection;
        this.token = token;
        this.skipId = skipId;
    }

    @Override
    public void subscribeActual(SingleObserver<? super MaterializeResult> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        // The observer can dispose this handle. That does not stop the HTTP call, but it
        // suppresses the later onSuccess or onError.
        Disposable disposable = Disposables.empty();
        observer.onSubscribe(disposable);
        try {
            MaterializeRequestDto request = new MaterializeRequestDto();
            // When skipId is true the request carries a null id and skip true; otherwise it
            // carries the selection's id and skip false.
            request.setId((this.skipId != null && this.skipId.booleanValue()) ? null : this.selection.getId());
            request.setSelection(this.selection);
            request.setSkip(this.skipId != null && this.skipId.booleanValue());
            // The profile's locations are still temporal until its first order is paid.
            BusinessProfileApi api = ClientProvider.getClient().getRetrofit().create(BusinessProfileApi.class);
            Response<ApiResponse<MaterializeResult>> response = (this.token != null
                    ? api.materializePendingBranchInvoice(this.bpId, this.token, request)
                    : api.materializeTemporalPendingBranch(this.bpId, request)).execute();
            // An unsuccessful status, a missing body or a missing entity all become HttpException,
            // which the catch block logs and reports as an error.
            if (!response.isSuccessful() || response.body() == null || response.body().getEntity() == null) {
                throw new HttpException(response);
            }
            if (!disposable.isDisposed()) {
                observer.onSuccess(response.body().getEntity());
            }
        } catch (Throwable e) {
            Logger.error(e.getMessage(), e, null, 4, null);
            if (!disposable.isDisposed()) {
                observer.onError(e);
            }
        }
    }
}
