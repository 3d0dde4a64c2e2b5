package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

/**
 * Where a modifier is used (GET .../modifier/{modifierId}/usage): how many branches and price
 * variations carry it, asked before the modifier is deleted.
 */
public final class ModifierDetailSingle extends Single<BPCommonUsageResponse> {
    public final String modifierId;

    public ModifierDetailSingle(String modifierId) {
        Intrinsics.checkNotNullParameter(modifierId, "modifierId");
        this.modifierId = modifierId;
    }

    @Override
    public void subscribeActual(SingleObserver<? super BPCommonUsageResponse> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        try {
            observer.onSuccess(new ApiClient2().getRepositoryValue().getModifier(this.modifierId));
        } catch (Throwable e) {
            Logger.logError(e.getMessage(), e, null, 4, null);
            observer.onError(e);
        }
    }
}
