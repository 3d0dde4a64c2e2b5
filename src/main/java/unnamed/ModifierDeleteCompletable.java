package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;

public final class ModifierDeleteCompletable extends Completable {
    public final String modifierId;

    public ModifierDeleteCompletable(String modifierId) {
        Intrinsics.checkNotNullParameter(modifierId, "modifierId");
        this.modifierId = modifierId;
    }

    /**
     * The delete runs synchronously on the subscribing thread. onComplete follows only if it
     * returns; any Throwable is logged and then passed to onError.
     */
    @Override
    public void subscribeActual(CompletableObserver observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        try {
            new ApiClient2().getRepositoryValue().deleteModifier(this.modifierId);
            observer.onComplete();
        } catch (Throwable e) {
            Logger.logError(e.getMessage(), e, null, 4, null);
            observer.onError(e);
        }
    }
}
