/*
 * A Completable that, on each subscription, calls deleteOption with the stored id through a new
 * ApiClient2 repository on the subscribing thread, then signals completion. On failure it logs the
 * error and passes it to onError.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;

public final class OptionSubmitCompletable extends Completable {
    public final String optionId;

    public OptionSubmitCompletable(String optionId) {
        Intrinsics.checkNotNullParameter(optionId, "optionId");
        this.optionId = optionId;
    }

    @Override
    public void subscribeActual(CompletableObserver observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        try {
            new ApiClient2().getRepositoryValue().deleteOption(this.optionId);
            observer.onComplete();
        } catch (Throwable ex) {
            Logger.logError(ex.getMessage(), ex, null, 4, null);
            observer.onError(ex);
        }
    }
}
