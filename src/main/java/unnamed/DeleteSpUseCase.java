package unnamed;

import kotlin.Unit;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposables;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Deletes the user's sales profile (SalesProfileService.deleteSalesProfile), as DeleteBpUseCase
 * deletes a business profile: synchronously on the subscribing thread; a response that is not 2xx
 * fails with HttpException.
 */
public final class DeleteSpUseCase extends Completable {

    public final String id;

    public DeleteSpUseCase(String id) {
        this.id = id;
    }

    @Override
    public void subscribeActual(CompletableObserver observer) {
        observer.onSubscribe(Disposables.empty());
        try {
            Response<Unit> response = ClientProvider.getClient().getRetrofit()
                    .create(SalesProfileService.class).deleteSalesProfile(id).execute();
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
