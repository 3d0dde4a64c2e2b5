/*
 * A Single that sends one modifier update for a bpId through the repository and emits the returned
 * ModifierDTO.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

public final class UpdateModifierSingle2 extends Single<ModifierDTO> {

    public final String bpId;
    public final ModifierDTO modifierDTO;

    public UpdateModifierSingle2(final String bpId, final ModifierDTO modifierDTO) {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(modifierDTO, "modifierDTO");
        this.bpId = bpId;
        this.modifierDTO = modifierDTO;
    }

    @Override
    public void subscribeActual(SingleObserver<? super ModifierDTO> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        try {
            // Runs synchronously on the subscribing thread, with a new ApiClient2 made on every
            // subscription.
            ModifierDTO res = new ApiClient2().getRepositoryValue().updateModifier(bpId, modifierDTO);
            observer.onSuccess(res);
        } catch (Throwable e) {
            Logger.logError(e.getMessage(), e, null, 4, null);
            observer.onError(e);
        }
    }
}
