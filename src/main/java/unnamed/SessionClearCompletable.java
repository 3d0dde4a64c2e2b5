/*
 * A Completable that, when subscribed, logs out through the auth repository, then runs
 * LogoutHelper.logout, then completes. Both calls run synchronously; a throwable from either is
 * logged and reported through onError.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;

public final class SessionClearCompletable extends Completable {
    @Override
    public void subscribeActual(CompletableObserver observer) {
        try {
            ClientProvider.getClient().getAuthRepository().logoutAll();
            LogoutHelper.logout();
            if (observer != null) {
                observer.onComplete();
            }
        } catch (Throwable throwable) {
            Logger.g(throwable.getMessage(), throwable, null, 4, null);
            if (observer != null) {
                observer.onError(throwable);
            }
        }
    }
}
