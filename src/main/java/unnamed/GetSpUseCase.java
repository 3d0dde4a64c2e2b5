package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * The user's own sales profile (SalesProfileService.getSalesProfile). Runs on the subscribing
 * thread; the answer's entity is null when the user has none; a response that is not 2xx fails
 * with HttpException.
 */
public final class GetSpUseCase extends Single<ApiResponse<BusinessProfile>> {

    @Override
    public void subscribeActual(SingleObserver<? super ApiResponse<BusinessProfile>> observer) {
        try {
            Response<ApiResponse<BusinessProfile>> response = ClientProvider.getClient().getRetrofit()
                    .create(SalesProfileService.class).getSalesProfile().execute();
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
