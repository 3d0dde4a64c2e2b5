package unnamed;

import com.garvenex.v2.dtos.NetworkException;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

import retrofit2.Response;

/**
 * The platform's suggested promotions set for a profile that has not made its own yet:
 * GET v1/places/promotions/bp/{id}/templates/garvenex/.
 */
public final class GetPlatformPromoUseCase extends Single<PromoResult> {
    public final String bpId;

    public GetPlatformPromoUseCase(String bpId) {
        this.bpId = bpId;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super PromoResult> observer) {
        try {
            Response<ApiResponse<PromoResult>> response = ClientProvider.getClient().getRetrofit()
                    .create(BusinessProfileApi.class).getGarvenexTemplates(bpId).execute();
            if (!response.isSuccessful() || response.body() == null) {
                throw new NetworkException(ApiError.fromResponse(response));
            }
            // A profile with no set yet answers without an entity: an empty set (no steps filled).
            PromoResult promo = response.body().getEntity();
            observer.onSuccess(promo != null ? promo : new PromoResult());
        } catch (Throwable th) {
            observer.onError(th);
        }
    }
}
