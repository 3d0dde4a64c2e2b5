package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;

public final class CompletableAction extends Completable {
    @Override
    public void subscribeActual(CompletableObserver completableObserver) {
        // Clears the stored repository before the session user, and any throw from either step is
        // logged and routed to onError instead of escaping.
        try {
            new AppComponent().getRepository().clear();
            Session.INSTANCE.setUser(null);
            if (completableObserver != null) {
                completableObserver.onComplete();
            }
        } catch (Throwable throwable) {
            Logger.error(throwable.getMessage(), throwable, null, 4, null);
            if (completableObserver != null) {
                completableObserver.onError(throwable);
            }
        }
    }
}
