/*
 * A Single that, on subscribe, reads the current account from a newly created repository holder
 * and builds a NetworkUser tagged SocialSource.MICROSOFT. It copies the account's network id and
 * friends into that user, then emits it. Any failure is logged and delivered to onError.
 */
package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

import kotlin.jvm.internal.Intrinsics;

public final class SocialNetworkSingle extends Single<NetworkUser> {
    @Override
    public void subscribeActual(SingleObserver<? super NetworkUser> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");

        // Everything runs synchronously on the subscribing thread, and any Throwable, including a
        // null account, ends up in the catch below.
        try {
            SocialNetworkAccount account = new ChatRepositoryHolder().getRepository().getAccount();
            NetworkUser network = new NetworkUser(SocialSource.MICROSOFT);
            network.setNetworkId(account.getSocialNetworkId());
            network.setContacts(account.getFriends());
            observer.onSuccess(network);
        } catch (Throwable e) {
            Logger.logError(e.getMessage(), e, null, 4, null);
            observer.onError(e);
        }
    }
}
