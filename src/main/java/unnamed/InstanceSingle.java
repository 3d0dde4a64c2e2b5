package unnamed;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Single;
import io.reactivex.SingleObserver;

/**
 * Single that applies the TokenFetcher result to the stored instance on subscribe.
 */
public final class InstanceSingle extends Single<InstanceDTO> {
    public final InstanceDTO instance;

    @Override
    public void subscribeActual(SingleObserver<? super InstanceDTO> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        try {
            observer.onSuccess(new TokenFetcher().build().apply(this.instance));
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
