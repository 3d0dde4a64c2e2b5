/*
 * Each subscription sends a fresh default toggle through LegacyLineCall's API. It either completes
 * or logs the failure and passes it to the observer.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;

import retrofit2.HttpException;
import retrofit2.Response;

import kotlin.Unit;

/**
 * Makes a business profile the user's default one (PUT businessprofile/{id}/toggle/default) on the
 * subscribing thread.
 */
public final class SetAsDefaultUseCase extends Completable {

    public final BusinessProfile profile;

    public SetAsDefaultUseCase(BusinessProfile profile) {
        this.profile = profile;
    }

    @Override
    public void subscribeActual(CompletableObserver observer) {
        try {
            Response<Unit> response = LegacyLineCall.api().toggleDefaultBusinessProfile(profile.getId()).execute();
            if (!response.isSuccessful()) {
                // A non-2xx reply becomes an HttpException, so it takes the same log-and-onError
                // path as a network failure.
                throw new HttpException(response);
            }
            observer.onComplete();
        } catch (Throwable e) {
            Logger.error(e.getMessage(), e, null, 4, null);
            observer.onError(e);
        }
    }
}
