package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposables;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Pays an active business profile's order for its pending locations (PUT
 * v1/places/businessprofile/branch/{id}/[{invoiceId}/]pending/materialize): charged to the picked
 * card, or, when post-pay is approved, with no card (skip). Runs on the subscribing thread; a
 * response that is not 2xx, or one without a result, fails with HttpException.
 */
public final class PostPaySubmitRequest extends Single<MaterializeResult> {

    public final String bpId;

    public final BranchOperationsSelection selection;

    public final String invoiceId;

    public final Boolean postPayApproved;

    public PostPaySubmitRequest(String bpId, BranchOperationsSelection selection, String invoiceId, Boolean postPayApproved) {
        this.bpId = bpId;
        this.selection = selection;
        this.invoiceId = invoiceId;
        this.postPayApproved = postPayApproved;
    }

    @Override
    public void subscribeActual(SingleObserver<? super MaterializeResult> observer) {
        observer.onSubscribe(Disposables.empty());
        MaterializeResult result;
        try {
            boolean skip = postPayApproved != null && postPayApproved;
            MaterializeRequestDto request = new MaterializeRequestDto();
            request.setId(skip ? null : selection.getId());
            request.setSelection(selection);
            request.setSkip(skip);
            BusinessProfileApi api = ClientProvider.getClient().getRetrofit().create(BusinessProfileApi.class);
            Response<ApiResponse<MaterializeResult>> response = (invoiceId != null
                    ? api.materializeInvoicePendingBranch(bpId, invoiceId, request)
                    : api.materializePendingBranch(bpId, request)).execute();
            if (!response.isSuccessful() || response.body() == null || response.body().getEntity() == null) {
                throw new HttpException(response);
            }
            result = response.body().getEntity();
        } catch (Throwable e) {
            Logger.error(e.getMessage(), e, null, 4, null);
            observer.onError(e);
            return;
        }
        observer.onSuccess(result);
    }
}
