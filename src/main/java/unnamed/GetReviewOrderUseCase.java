package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * The order for activating a business profile's pending locations (PUT
 * v3/places/businessprofile/{id}/revieworder/ with the chosen locations): what they cost, which
 * the payment screen then shows. Runs on the subscribing thread; a response that is not 2xx, or
 * one without an order, fails with HttpException.
 */
public final class GetReviewOrderUseCase extends Single<MaterializeResponse> {

    public final String bpId;

    public final BranchOperationsSelection selection;

    public GetReviewOrderUseCase(String bpId, BranchOperationsSelection selection) {
        this.bpId = bpId;
        this.selection = selection;
    }

    @Override
    public void subscribeActual(SingleObserver<? super MaterializeResponse> observer) {
        try {
            MaterializeRequestDto request = new MaterializeRequestDto();
            request.setId(selection.getId());
            request.setSelection(selection);
            request.setBpId(bpId);
            Response<ApiResponse<MaterializeResponse>> response = ClientProvider.getClient().getRetrofit()
                    .create(BusinessProfileApi.class).updateBusinessProfileReviewOrder(bpId, request).execute();
            if (!response.isSuccessful() || response.body() == null || response.body().getEntity() == null) {
                throw new HttpException(response);
            }
            observer.onSuccess(response.body().getEntity());
        } catch (Throwable e) {
            Logger.error(e.getMessage(), e, null, 4, null);
            observer.onError(e);
        }
    }
}
