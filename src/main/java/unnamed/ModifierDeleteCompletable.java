/*
 * Deletes one modifier through the repository when subscribed, running the call synchronously on
 * the subscribing thread. It then reports completion, or the thrown error, to the observer unless
 * the observer disposed first; failures are also logged.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

public final class ModifierDeleteCompletable extends Completable {
    public final String modifierId;

    public ModifierDeleteCompletable(String modifierId) {
        Intrinsics.checkNotNullParameter(modifierId, "modifierId");
        this.modifierId = modifierId;
    }

    @Override
    public void subscribeActual(CompletableObserver observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        // An empty disposable gives the observer a handle to cancel; disposing cannot stop the
        // delete call, only suppress the terminal signal.
        Disposable d = Disposables.empty();
        observer.onSubscribe(d);
        try {
            new ApiClient2().getRepositoryValue().deleteModifier(this.modifierId);
            if (!d.isDisposed()) {
                observer.onComplete();
            }
        } catch (Throwable e) {
            Logger.logError(e.getMessage(), e, null, 4, null);
            if (!d.isDisposed()) {
                observer.onError(e);
            }
        }
    }
}
