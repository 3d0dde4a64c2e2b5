package unnamed;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Single;
import io.reactivex.SingleObserver;

/**
 * Single that signs the given device instance out (AuthRepository.logoutCurrentInstance) on
 * subscribe and emits the instance the server returns.
 */
public final class InstanceSingle extends Single<InstanceDTO> {
    public final InstanceDTO instance;

    @Override
    public void subscribeActual(SingleObserver<? super InstanceDTO> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        try {
            observer.onSuccess(ClientProvider.getClient().getAuthRepository().logoutCurrentInstance(this.instance));
        } catch (Throwable e) {
            Logger.errorWithDefaults(e.getMessage(), e, null, 4, null);
            observer.onError(e);
        }
    }

    public InstanceSingle(InstanceDTO instance) {
        Intrinsics.checkNotNullParameter(instance, "instance");
        this.instance = instance;
    }
}
