package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Starts a business profile once its steps are done (PUT v3/places/businessprofile/{id}/getstart/):
 * the answer is the materialize result and the order to pay. Runs on the subscribing thread; a
 * response that is not 2xx fails with HttpException.
 */
public final class GetStartBpUseCase extends Single<MaterializeResponse> {
    public final String id;

    public GetStartBpUseCase(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
    }

    @Override
    public void subscribeActual(SingleObserver<? super MaterializeResponse> observer) {
        try {
            Response<ApiResponse<MaterializeResponse>> response = ClientProvider.getClient().getRetrofit()
                    .create(BusinessProfileApi.class).getStartedBusinessProfile(id).execute();
            if (!response.isSuccessful() || response.body() == null) {
                throw new HttpException(response);
            }
            MaterializeResponse started = response.body().getEntity();
            observer.onSuccess(started == null ? new MaterializeResponse() : started);
        } catch (Throwable e) {
            Logger.error(e.getMessage(), e, null, 4, null);
            observer.onError(e);
        }
    }
}
