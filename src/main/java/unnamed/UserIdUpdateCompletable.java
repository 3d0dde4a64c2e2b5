/*
 * Removes the wrapped user's entry from the user repository's string cache when subscribed, then
 * completes; a null user passes a null id.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;

public final class UserIdUpdateCompletable extends Completable {
    public final Person user;

    public UserIdUpdateCompletable(Person user) {
        this.user = user;
    }

    @Override
    public void subscribeActual(CompletableObserver s) {
        try {
            DataSyncApi dataSyncApi = ClientProvider.getClient().getUserRepository();
            Person user = this.user;
            dataSyncApi.removeStringCache(user != null ? user.getId() : null);
            if (s != null) {
                s.onComplete();
            }
        } catch (Throwable e) {
            String message = e.getMessage();
            Logger.error(message, e, null, 4, null);
            if (s != null) {
                s.onError(e);
            }
        }
        
    }
}
