/*
 * On subscribe, synchronously reads the blocked-user list from the UserStore's database, saves and
 * notifies it back through the same database object, then emits it. Any Throwable releases the
 * database again and is passed to onError instead of a result.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposables;

import java.util.List;

public final class BlockedUsersSingle extends Single<List<? extends BlockedUser>> {

    public final UserStore repository = new UserStore();

    @Override
    public void subscribeActual(SingleObserver<? super List<? extends BlockedUser>> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        // The empty Disposable means disposing the subscription cannot interrupt the synchronous
        // work that follows.
        observer.onSubscribe(Disposables.empty());
        List<BlockedUser> blockedUsers;
        try {
            UserDatabase db = repository.getDatabase();
            blockedUsers = db.getBlockedUsers();
            db.release();
            db.saveBlockedUsers(blockedUsers);
            db.notifyBlockedUsers(blockedUsers);
            Intrinsics.checkNotNullExpressionValue(blockedUsers, "blockedUsers");
        } catch (Throwable e) {
            repository.getDatabase().release();
            observer.onError(e);
            return;
        }
        // onSuccess is called outside the try, so an exception thrown by the observer itself is
        // not caught and turned into a second, onError, signal.
        observer.onSuccess(blockedUsers);
    }
}
