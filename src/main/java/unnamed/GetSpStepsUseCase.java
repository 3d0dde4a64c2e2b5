package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * The steps a new sales profile goes through (SalesProfileService.getCurrentSteps), the twin of
 * GetBpStepsUseCase. Runs on the subscribing thread; a response that is not 2xx, or one without
 * steps, fails with HttpException.
 */
public final class GetSpStepsUseCase extends Single<BpStepsResponse> {

    @Override
    public void subscribeActual(SingleObserver<? super BpStepsResponse> observer) {
        try {
            Response<ApiResponse<BpStepsResponse>> response = ClientProvider.getClient().getRetrofit()
                    .create(SalesProfileService.class).getCurrentSteps().execute();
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
