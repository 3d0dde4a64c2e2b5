package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;

public final class LogoutCompletable extends Completable {

    @Override
    public void subscribeActual(CompletableObserver observer) {
        // Ends the session before the local logout; any failure from either step is logged and
        // handed to the observer instead of thrown.
        try {
            new TokenFetcher().getSession().abandon();
            LogoutHelper.logout();
            if (observer != null) observer.onComplete();
        } catch(Throwable throwable) {
            Logger.log(throwable.getMessage(), throwable, null, 4, null);
            if (observer != null) observer.onError(throwable);
        }
    }
}
