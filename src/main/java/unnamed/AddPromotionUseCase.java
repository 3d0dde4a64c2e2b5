package unnamed;

import com.garvenex.v2.dtos.NetworkException;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

import retrofit2.Response;

/**
 * Saves a profile's promotions set (new-customer and returning-customer promotions): replaces the
 * profile's own set when it has one (PUT), else makes it from the edited platform set (POST), at
 * v1/places/promotions/bp/{id}/garvenex/nocontents/.
 */
public final class AddPromotionUseCase extends Single<PromoResult> {
    public final String bpId;
    public final boolean hasOwnPromo;
    public final PromoResult promo;

    public AddPromotionUseCase(String bpId, boolean hasOwnPromo, PromoResult promo) {
        this.bpId = bpId;
        this.hasOwnPromo = hasOwnPromo;
        this.promo = promo;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super PromoResult> observer) {
        try {
            BusinessProfileApi api = ClientProvider.getClient().getRetrofit().create(BusinessProfileApi.class);
            Response<ApiResponse<PromoResult>> response = (hasOwnPromo
                    ? api.updateGarvenexNoContents(promo, bpId)
                    : api.createGarvenexNoContents(promo, bpId)).execute();
            if (!response.isSuccessful() || response.body() == null) {
                throw new NetworkException(ApiError.fromResponse(response));
            }
            PromoResult saved = response.body().getEntity();
            observer.onSuccess(saved != null ? saved : promo);
        } catch (Throwable th) {
            observer.onError(th);
        }
    }
}
