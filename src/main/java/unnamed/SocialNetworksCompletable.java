/*
 * Completable that unlinks one or more social networks in a single repository call when
 * subscribed, then signals completion, or logs and signals the error. The work runs synchronously
 * on the subscribing thread.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;

import java.util.List;

public final class SocialNetworksCompletable extends Completable {
    public final List<SocialSource> socialNetworks;

    public SocialNetworksCompletable(List<? extends SocialSource> socialNetworks) {
        Intrinsics.checkNotNullParameter(socialNetworks, "socialNetworks");
       
        // Keeps the caller's list itself, so later changes to that list show in the unlink call.
        this.socialNetworks = (List<SocialSource>) socialNetworks;
    }

    public SocialNetworksCompletable(SocialSource socialNetwork) {
        // Wraps the single network in a one-element list; the null check runs after the
        // delegation.
        this(CollectionsKt.listOf(socialNetwork));
        Intrinsics.checkNotNullParameter(socialNetwork, "socialNetwork");
    }

    @Override
    public void subscribeActual(CompletableObserver observer) {
        try {
            ClientProvider.getClient().getUserRepository().unlinkSocialNetworks(this.socialNetworks);
            // Observer calls are skipped when no observer was given.
            if(observer != null) {
                observer.onComplete();
            }
        } catch (Throwable e) {
            Logger.logError(e.getMessage(), e, null, 4, null);
            if(observer != null) {
                observer.onError(e);
            }
        }

    }

}
