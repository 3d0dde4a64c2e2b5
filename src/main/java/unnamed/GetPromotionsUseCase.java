package unnamed;

import com.garvenex.v2.dtos.NetworkException;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

import retrofit2.Response;

/**
 * The business profile's promotions list, one page (the one params names) at a time:
 * GET v1/places/promotions/bp/{id}/all/.
 */
public final class GetPromotionsUseCase extends Single<PromoListResponse> {
    public final String bpId;
    public final QueryParams params;

    public GetPromotionsUseCase(String bpId, QueryParams params) {
        this.bpId = bpId;
        this.params = params;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super PromoListResponse> observer) {
        try {
            observer.onSuccess(entity(ClientProvider.getClient().getRetrofit().create(BusinessProfileApi.class)
                    .getAllPromotions(bpId, params.getPage(), params.getLimit()).execute()));
        } catch (Throwable th) {
            observer.onError(th);
        }
    }

    /** The page a promotions call returned; a failed call throws the server's error. */
    static <T> T entity(Response<ApiResponse<T>> response) throws NetworkException {
        if (!response.isSuccessful() || response.body() == null || response.body().getEntity() == null) {
            throw new NetworkException(ApiError.fromResponse(response));
        }
        return response.body().getEntity();
    }
}
