package unnamed;

import com.garvenex.v2.dtos.NetworkException;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The profile's own promotions set (its new-customer and returning-customer promotions):
 * GET v1/places/promotions/bp/{id}/garvenex/.
 */
public final class GetMyPromoUseCase extends Single<PromoResult> {
    public final String bpId;

    public GetMyPromoUseCase(String bpId) {
        this.bpId = bpId;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super PromoResult> observer) {
        answer(ClientProvider.getClient().getRetrofit().create(BusinessProfileApi.class).getGarvenexContents(bpId), observer);
    }

    /** Runs a promotions-set call (this profile's own set or the platform's templates) and answers the observer. */
    static void answer(Call<ApiResponse<PromoResult>> call, SingleObserver<? super PromoResult> observer) {
        try {
            Response<ApiResponse<PromoResult>> response = call.execute();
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
