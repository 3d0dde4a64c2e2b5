/*
 * Makes the blocking specifications request when subscribed and emits only the entity, not the
 * wrapping ApiResponse. A bad status, an empty body and a thrown exception are all logged and end
 * in onError.
 */
package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Loads what the server supports for business profiles (countries, currencies, languages: GET
 * v1/places/businessprofile/supported/specifications/) on the subscribing thread.
 */
public final class GetSupportingSpecsUseCase extends Single<SupportingSpecs> {

    @Override
    public void subscribeActual(SingleObserver<? super SupportingSpecs> observer) {
        try {
            Response<ApiResponse<SupportingSpecs>> response = ClientProvider.getClient().getRetrofit()
                    .create(BusinessProfileApi.class).getSupportedSpecifications().execute();
            // The body is read once into a local, so the null check and the emitted value come
            // from the same read.
            ApiResponse<SupportingSpecs> body = response.body();
            if (!response.isSuccessful() || body == null || body.getEntity() == null) {
                // A 2xx answer without an entity also raises HttpException, so the exception can
                // carry a success status code.
                throw new HttpException(response);
            }
            observer.onSuccess(body.getEntity());
        } catch (Throwable e) {
            Logger.error(e.getMessage(), e, null, 4, null);
            observer.onError(e);
        }
    }
}
