/*
 * Single that links a social network account through the user repository when subscribed, emitting
 * the returned user or the failure. The work runs synchronously on the subscribing thread.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

public final class SocialLinkSingle extends Single<NetworkUser> {
    public final NetworkUser socialLink;

    public SocialLinkSingle(NetworkUser socialLink) {
        Intrinsics.checkNotNullParameter(socialLink, "socialLink");
        
        this.socialLink = socialLink;
    }

    public final NetworkUser getSocialLink() {
        return socialLink;
    }

    @Override
    public void subscribeActual(SingleObserver<? super NetworkUser> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        try {
            // Blocks the subscribing thread; any exception is caught below and turned into
            // onError.
            NetworkUser addressDTO = ClientProvider.getClient().getUserRepository().linkSocialNetwork(this.getSocialLink());
            observer.onSuccess(addressDTO);
        } catch (Throwable ex) {
            // Logs the failure before passing it on, so each error is recorded once here.
            Logger.logError(ex.getMessage(), ex, null, 4, null);
            observer.onError(ex);
        }

    }
}
