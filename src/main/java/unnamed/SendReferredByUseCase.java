/*
 * Builds the user API from the shared client each time it is subscribed, runs the referral request
 * while blocking, and reports the outcome to the observer, which may be null.
 */
package unnamed;

import com.garvenex.v2.dtos.NetworkException;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;

import kotlin.Unit;
import retrofit2.Response;

/**
 * Tells the server who referred the new user (PUT v1/places/referrals/user with the code),
 * synchronously on the subscribing thread.
 */
public final class SendReferredByUseCase extends Completable {
    public final String referredByCode;

    public SendReferredByUseCase(String referredByCode) {
        this.referredByCode = referredByCode;
    }

    @Override
    public void subscribeActual(CompletableObserver observer) {
        // The request and any failure stay inside the try, so a network error or a non-2xx reply
        // reaches onError rather than escaping subscribeActual.
        try {
            Response<Unit> response = ClientProvider.getClient().getRetrofit().create(UserApi.class)
                    .submitReferral(new ReferralRequest(referredByCode)).execute();
            if (!response.isSuccessful()) {
                // A non-2xx reply fails with the server's parsed error instead of completing,
                // after being logged below.
                throw new NetworkException(ApiError.Companion.fromResponse(response));
            }
            if (observer != null) {
                observer.onComplete();
            }
        } catch (Throwable e) {
            Logger.logError(e.getMessage(), e, null, 4, null);
            if (observer != null) {
                observer.onError(e);
            }
        }
    }
}
