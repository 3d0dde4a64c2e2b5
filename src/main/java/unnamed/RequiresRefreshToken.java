package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposables;

/**
 * Whether the access token is to be refreshed: true while a refresh token is stored (a signed-in
 * session), false once the session is cleared.
 */
public final class RequiresRefreshToken extends Single<Boolean> {
    @Override
    public void subscribeActual(SingleObserver<? super Boolean> observer) {
        observer.onSubscribe(Disposables.empty());
        String refreshToken = Session.INSTANCE.getRefreshToken();
        observer.onSuccess(refreshToken != null && !refreshToken.isEmpty());
    }
}
