package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Accepts (or rejects) the terms of service version of a business profile (PUT
 * v1/places/businessprofile/{id}/tos/{accept}, the request's id and version in the body). Runs on
 * the subscribing thread; a response that is not 2xx fails with HttpException.
 */
public final class AcceptTosUseCase extends Completable {
    public final AcceptTosRequest request;
    public final boolean accept;

    public AcceptTosUseCase(AcceptTosRequest request, boolean accept) {
        this.request = request;
        this.accept = accept;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        try {
            Response<kotlin.Unit> response = ClientProvider.getClient().getRetrofit()
                    .create(BusinessProfileApi.class)
                    .updateTosAcceptance(request.getId(), String.valueOf(accept), request).execute();
            if (!response.isSuccessful()) {
                throw new HttpException(response);
            }
            observer.onComplete();
        } catch (Throwable e) {
            Logger.error(e.getMessage(), e, null, 4, null);
            observer.onError(e);
        }
    }
}
