package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;

import java.util.Arrays;

import com.garvenex.v2.dtos.NetworkException;

import kotlin.Unit;
import retrofit2.Response;

/**
 * Deletes the account from the devices screen: unlinks it from every sign-in source, the app's own
 * included (PATCH v1/users/unlink), then clears the local session, synchronously on the
 * subscribing thread.
 */
public final class AccountUnlinkCompletable extends Completable {

    @Override
    public void subscribeActual(CompletableObserver observer) {
        try {
            Response<Unit> response = ClientProvider.getClient().getRetrofit().create(UserApi.class)
                    .unlinkAccounts(Arrays.asList(SocialSource.values())).execute();
            if (!response.isSuccessful()) {
                throw new NetworkException(ApiError.Companion.fromResponse(response));
            }
            SessionUtils.clear();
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
