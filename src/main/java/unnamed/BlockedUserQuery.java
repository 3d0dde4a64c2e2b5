/*
 * Looks up one user's stored block entry through UserStore as a Maybe: success with the entry,
 * plain completion when none is found, and an error when the lookup throws.
 */
package unnamed;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.disposables.Disposables;

/** The stored block entry of one user (UserStore); completes empty when the user is not blocked. */
public final class BlockedUserQuery extends Maybe<BlockedUser> {
    private final String userId;

    public BlockedUserQuery(String userId) {
        this.userId = userId;
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super BlockedUser> observer) {
        observer.onSubscribe(Disposables.empty());
        BlockedUser blockedUser;
        // Only the lookup is guarded, so an exception thrown by the observer's own callbacks below
        // is not reported again through onError.
        try {
            blockedUser = new UserStore().getBlockedUsers().findById(userId);
        } catch (Throwable error) {
            observer.onError(error);
            return;
        }
        if (blockedUser != null) {
            observer.onSuccess(blockedUser);
        } else {
            observer.onComplete();
        }
    }
}
