package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Fetches one business profile by id (GET v1/places/businessprofile/single/{id}) on the
 * subscribing thread; a response that is not 2xx fails with HttpException.
 */
public final class GetSingleProfileUseCase extends Single<ApiResponse<BusinessProfile>> {

    public final String id;

    public GetSingleProfileUseCase(String id) {
        this.id = id;
    }

    @Override
    public void subscribeActual(SingleObserver<? super ApiResponse<BusinessProfile>> observer) {
        try {
            Response<ApiResponse<BusinessProfile>> response = ClientProvider.getClient().getRetrofit()
                    .create(BusinessProfileApi.class).getSingleBusinessProfile(id).execute();
            if (!response.isSuccessful() || response.body() == null) {
                throw new HttpException(response);
            }
            observer.onSuccess(response.body());
        } catch (Throwable e) {
            Logger.error(e.getMessage(), e, null, 4, null);
            observer.onError(e);
        }
    }
}
