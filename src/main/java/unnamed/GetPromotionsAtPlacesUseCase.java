/*
 * Makes the nearby-promotions request synchronously when subscribed, passing the six query values
 * from params in the order the API method takes them. A non-2xx status, a missing body or a body
 * without an entity becomes a NetworkException built from the response. The catch block logs that
 * exception, and any other throwable, before passing it to onError.
 */
package unnamed;

import com.garvenex.v2.dtos.NetworkException;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import retrofit2.Response;

/**
 * One page of the promotions near a point (PromosAtPlacesViewModel, PromotionsViewModel): the
 * coupon service's nearby promotions for the params' position, page, limit, first-request time and
 * distance filter (GET v1/places/couponsteps/promos/nearby).
 */
public final class GetPromotionsAtPlacesUseCase extends Single<PromotionAtPlacesDTO> {

    public final PromotionsAtPlacesQueryParams params;

    public GetPromotionsAtPlacesUseCase(PromotionsAtPlacesQueryParams params) {
        this.params = params;
    }

    @Override
    public void subscribeActual(SingleObserver<? super PromotionAtPlacesDTO> observer) {
        try {
            Response<ApiResponse<PromotionAtPlacesDTO>> response = ClientProvider.getClient().getRetrofit()
                    .create(CouponApi.class).getPromotionsNearby(params.getLatitude(), params.getLongitude(),
                            params.getPage(), params.getLimit(), params.getInitialRequest(), params.getFilterDistance())
                    .execute();
            // A 200 whose body has a null entity also fails here, so subscribers receive a
            // non-null page or an error.
            if (!response.isSuccessful() || response.body() == null || response.body().getEntity() == null) {
                throw new NetworkException(ApiError.fromResponse(response));
            }
            observer.onSuccess(response.body().getEntity());
        } catch (Throwable e) {
            // Failures from building the client or the call are logged here too, not just bad
            // responses.
            Logger.logError(e.getMessage(), e, null, 4, null);
            observer.onError(e);
        }
    }
}
