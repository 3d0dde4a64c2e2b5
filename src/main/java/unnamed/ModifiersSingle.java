package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

/**
 * The modifiers a business profile has defined for its items (GET .../bp/{bpId}/modifiers), fetched
 * on the subscribing thread.
 */
public final class ModifiersSingle extends Single<ModifiersDTO> {
    public final String bpId;

    public ModifiersSingle(String bpId) {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        this.bpId = bpId;
    }

    @Override
    public void subscribeActual(SingleObserver<? super ModifiersDTO> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        try {
            observer.onSuccess(new ApiClient2().getRepositoryValue().getBpSettings(this.bpId));
        } catch (Throwable e) {
            Logger.logError(e.getMessage(), e, null, 4, null);
            observer.onError(e);
        }
    }
}
