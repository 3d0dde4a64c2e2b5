/*
 * On each subscription, reads the current session from a new ProfileClient's repository and emits
 * it as a Facebook NetworkUser carrying the account's friends and network id.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

public final class SocialProfileSingle extends Single<NetworkUser> {
    @Override
    public void subscribeActual(SingleObserver<? super NetworkUser> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        try {
            SocialNetworkAccount account = new ProfileClient().getRepository().getSession();
            NetworkUser user = new NetworkUser(SocialSource.FACEBOOK);
            user.setContacts(account.getFriends());
            user.setNetworkId(account.getSocialNetworkId());
            observer.onSuccess(user);
        } catch (Throwable t) {
            Logger.error(t.getMessage(), t, null, 4, null);
            observer.onError(t);
        }
    }
}
