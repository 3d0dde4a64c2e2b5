/*
 * Fetches one promotion synchronously on the subscribing thread and delivers the whole ApiResponse
 * wrapper, not just its entity.
 */
package unnamed;

import com.garvenex.v2.dtos.NetworkException;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

import retrofit2.Response;

/**
 * One promotion of a business profile, whole (for its edit screen):
 * GET v1/places/promotions/bp/{businessProfileId}/promo/{id}.
 */
public final class GetPromotionByIdUseCase extends Single<ApiResponse<BPPromoRemoteDTO>> {
    public final String bpId;
    public final String promoId;

    public GetPromotionByIdUseCase(String bpId, String promoId) {
        this.bpId = bpId;
        this.promoId = promoId;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super ApiResponse<BPPromoRemoteDTO>> observer) {
        try {
            Response<ApiResponse<BPPromoRemoteDTO>> response = ClientProvider.getClient().getRetrofit()
                    .create(BusinessProfileApi.class).getPromo(bpId, promoId).execute();
            // A non-2xx status or an empty body becomes a NetworkException built from the
            // response; a body without an entity is not rejected here, so the observer receives it
            // as a success.
            if (!response.isSuccessful() || response.body() == null) {
                throw new NetworkException(ApiError.fromResponse(response));
            }
            observer.onSuccess(response.body());
        } catch (Throwable th) {
            observer.onError(th);
        }
    }
}
