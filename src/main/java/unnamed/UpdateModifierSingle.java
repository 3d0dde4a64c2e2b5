package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

/**
 * Issues the create call synchronously when subscribed, so the thread it runs on is chosen by
 * subscribeOn.
 */
public final class UpdateModifierSingle extends Single<ModifierDTO> {
    public final String bpId;
    public final ModifierDTO modifierDTO;

    public UpdateModifierSingle(String bpId, ModifierDTO modifierDTO) {
        this.bpId = bpId;
        this.modifierDTO = modifierDTO;
    }

    @Override
    public void subscribeActual(SingleObserver<? super ModifierDTO> observer) {
        {
            try {
                // A fresh ApiClient2 is created on each subscription. Any thrown failure,
                // including one from creating the client, is logged and passed to onError.
                observer.onSuccess(new ApiClient2().getApi().createModifier(bpId, modifierDTO));
            } catch (Throwable e) {
                Logger.logError(e.getMessage(), e, null, 4, null);
                observer.onError(e);
            }
        }
    }
}
