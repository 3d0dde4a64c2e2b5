package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * The steps a new business profile goes through (GET v1/places/businessprofile/steps/current), as
 * the steps screen lists them. Runs on the subscribing thread; a response that is not 2xx, or one
 * without steps, fails with HttpException.
 */
public final class GetBpStepsUseCase extends Single<BpStepsResponse> {

    @Override
    public void subscribeActual(SingleObserver<? super BpStepsResponse> observer) {
        answer(ClientProvider.getClient().getRetrofit().create(BusinessProfileApi.class).getCurrentSteps(), observer);
    }

    /** Runs a current-steps call (a business or a sales profile's) and answers the observer. */
    static void answer(Call<ApiResponse<BpStepsResponse>> call, SingleObserver<? super BpStepsResponse> observer) {
        try {
            Response<ApiResponse<BpStepsResponse>> response = call.execute();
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
