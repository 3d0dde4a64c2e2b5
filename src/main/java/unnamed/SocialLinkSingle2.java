/*
 * Single that, on each subscription, sets the stored NetworkUser's email from a repository and
 * emits that same object. setEmail is called on the stored reference itself, and that reference is
 * what gets emitted, so every subscriber receives one shared instance.
 */
package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import kotlin.jvm.internal.Intrinsics;

public final class SocialLinkSingle2 extends Single<NetworkUser> {
   public final NetworkUser socialLink;

    public SocialLinkSingle2(NetworkUser currentSocialLink) {
        super();
        Intrinsics.checkNotNullParameter(currentSocialLink, "currentSocialLink");
        this.socialLink = currentSocialLink;
    }

    @Override
    public void subscribeActual(SingleObserver<? super NetworkUser> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");

        try {
            // A new holder is created on every subscription. Any throwable from it, from the email
            // lookup or from setEmail goes to the catch below.
            final String email = (new LazyRepositoryHolder2()).getRepository().getEmail();
            final NetworkUser link = this.socialLink;
            link.setEmail(email);
            observer.onSuccess(link);
        } catch (final Throwable e) {
            // The failure is logged and then passed to the observer, so the observer gets onError
            // instead of the exception escaping subscribeActual.
            Logger.logError(e.getMessage(), e, null, 4, null);
            observer.onError(e);
        }

    }
}
