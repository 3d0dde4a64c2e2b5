/*
 * A Completable that initializes a new ProfileClient's repository on the subscribing thread. It
 * completes when that call returns, or logs and emits any Throwable it throws.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposables;

public final class InitCompletable extends Completable {
    @Override
    public void subscribeActual(CompletableObserver observer) {

        if (observer != null) {
            // Signalled before the work starts; the disposable is empty, so disposing cannot stop
            // the initialization.
            observer.onSubscribe(Disposables.empty());
        }
        try {
            (new ProfileClient()).getRepository().initialize();
            if (observer != null) {
                observer.onComplete();
            }
        } catch (Throwable ex) {
            Logger.logError(ex.getMessage(), ex, null, 4, null);
            if (observer != null) {
                observer.onError(ex);
            }
        }

    }
}
