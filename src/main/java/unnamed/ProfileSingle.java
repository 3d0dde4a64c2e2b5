/*
 * A Single that, on each subscription, fetches the current user synchronously on the subscribing
 * thread from a new ChatRepositoryHolder's repository and emits it; any Throwable is logged and
 * passed to onError.
 */
package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileSingle extends Single<NetworkUser> {

    @Override
    public void subscribeActual(SingleObserver<? super NetworkUser> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        try {
            NetworkUser profile = new ChatRepositoryHolder().getRepository().getCurrentUser();
            observer.onSuccess(profile);
        } catch (Throwable e) {
            Logger.logError(e.getMessage(), e, null, 4, null);
            observer.onError(e);
        }
    }

}
