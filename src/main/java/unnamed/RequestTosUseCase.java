package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Asks the server for the terms of service a business profile accepts (POST
 * v1/places/businessprofile/tos/ with the language, version and subtype): the answer carries the
 * terms' url. Runs on the subscribing thread; a response that is not 2xx fails with HttpException.
 */
public final class RequestTosUseCase extends Single<TosResponse> {

    public final TermsDto request;

    public RequestTosUseCase(TermsDto request) {
        this.request = request;
    }

    @Override
    public void subscribeActual(SingleObserver<? super TosResponse> observer) {
        Disposable disposable = Disposables.empty();
        observer.onSubscribe(disposable);
        TosResponse body;
        try {
            Response<TosResponse> response = ClientProvider.getClient().getRetrofit()
                    .create(BusinessProfileApi.class).acceptTos(request).execute();
            if (!response.isSuccessful() || response.body() == null) {
                throw new HttpException(response);
            }
            body = response.body();
        } catch (Throwable e) {
            Logger.error(e.getMessage(), e, null, 4, null);
            if (!disposable.isDisposed()) {
                observer.onError(e);
            }
            return;
        }
        if (!disposable.isDisposed()) {
            observer.onSuccess(body);
        }
    }
}
