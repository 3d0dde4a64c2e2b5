/*
 * Wraps one blocking Retrofit call in a Completable. subscribeActual runs the request inline and
 * turns a non-2xx answer into an exception. It reports onComplete or onError unless the observer
 * disposed in the meantime.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Removes an administrator from a business profile (DELETE
 * v1/places/businessprofile/{bpId}/admins/{userId}). Runs on the subscribing thread; a response
 * that is not 2xx fails with HttpException.
 */
public final class DeleteBPAdminUseCase extends Completable {
    public final String bpId;
    public final String userId;

    public DeleteBPAdminUseCase(String bpId, String userId) {
        this.bpId = bpId;
        this.userId = userId;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        // The disposable is only a flag checked after the call returns; disposing does not cancel
        // a request already in flight.
        Disposable d = Disposables.empty();
        observer.onSubscribe(d);
        try {
            Response<kotlin.Unit> response = ClientProvider.getClient().getRetrofit()
                    .create(BusinessProfileApi.class).removeBusinessProfileAdmin(bpId, userId).execute();
            if (!response.isSuccessful()) {
                throw new HttpException(response);
            }
        } catch (Throwable e) {
            // Network errors and the HttpException raised above are both logged here before
            // delivery.
            Logger.error(e.getMessage(), e, null, 4, null);
            if (!d.isDisposed()) {
                observer.onError(e);
            }
            return;
        }
        if (!d.isDisposed()) {
            observer.onComplete();
        }
    }
}
