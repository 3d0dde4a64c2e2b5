/*
 * Completable that deletes a business profile by id with a blocking network call on subscribe. It
 * completes on a successful HTTP response and otherwise logs the failure and signals it.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;

import kotlin.Unit;

import retrofit2.HttpException;
import retrofit2.Response;

public final class DeleteBpUseCase extends Completable {

    public final String id;

    public DeleteBpUseCase(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
    }

    @Override
    public void subscribeActual(CompletableObserver observer) {
        try {
            Response<Unit> response = ClientProvider.getClient().getRetrofit()
                    .create(BusinessProfileApi.class).deleteBusinessProfile(id).execute();
            // A non-successful status becomes an HttpException, so it follows the same
            // log-and-onError path as transport failures.
            if (!response.isSuccessful()) {
                throw new HttpException(response);
            }
            // A null observer is tolerated; the delete still runs.
            if (observer != null) {
                observer.onComplete();
            }
        } catch (Throwable e) {
            Logger.error(e.getMessage(), e, null, 4, null);
            if (observer != null) {
                observer.onError(e);
            }
        }
    }
}
