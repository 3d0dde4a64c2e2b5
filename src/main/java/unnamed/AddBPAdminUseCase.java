package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposables;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Makes a user an administrator of a business profile (POST v1/places/businessprofile/{id}/admins,
 * the user's id in the body). Runs on the subscribing thread; a response that is not 2xx fails
 * with HttpException.
 */
public final class AddBPAdminUseCase extends Completable {
    public final String bpId;
    public final String userId;

    public AddBPAdminUseCase(String bpId, String userId) {
        this.bpId = bpId;
        this.userId = userId;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        observer.onSubscribe(Disposables.empty());
        try {
            Response<kotlin.Unit> response = ClientProvider.getClient().getRetrofit()
                    .create(BusinessProfileApi.class).addBusinessProfileAdmin(bpId, new SendUserIdDTO(userId)).execute();
            if (!response.isSuccessful()) {
                throw new HttpException(response);
            }
        } catch (Throwable e) {
            Logger.error(e.getMessage(), e, null, 4, null);
            observer.onError(e);
            return;
        }
        observer.onComplete();
    }
}
