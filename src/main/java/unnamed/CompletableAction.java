package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;

public final class CompletableAction extends Completable {
    @Override
    public void subscribeActual(CompletableObserver completableObserver) {
        // Unlinks LinkedIn in the user repository before forgetting the session's LinkedIn token, and
        // any throw from either step is logged and routed to onError instead of escaping.
        try {
            ClientProvider.getClient().getSyncStore().unlinkLinkedIn();
            Session.INSTANCE.setLinkedInToken(null);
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
