/*
 * Blocks one user locally as an RxJava Single. On subscribe it saves the mapped BlockedUser,
 * blocks the chat when the user should not receive messages, posts a UserUpdatedEvent and emits
 * the BlockedUser. A server error saying the user is already blocked is not passed straight on.
 * Instead the stored entry is looked up: either the chat block is reapplied and the error
 * reported, or the blocked list is reloaded and success emitted. Other errors go to the observer,
 * and background subscriptions are tracked through addDisposable and released through dispose.
 */
package unnamed;

import com.garvenex.v2.dtos.NetworkException;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public final class SingleUserBlockSync extends Single<BlockedUser> implements Disposer {

    public final Person user;
    public final UserStore repository;
    public final BlockedUser blockedUser;

    public SingleUserBlockSync(final Person user) {
        this.user = user;
        this.repository = new UserStore();
        // Mapped once here, so every emission and event carries this same BlockedUser object.
        this.blockedUser = UserMapper.INSTANCE.map(user);
    }

    @Override
    public void subscribeActual(final SingleObserver<? super BlockedUser> observer) {
        try {
            // The save, chat update, event post and success run in order on the subscribing
            // thread. A throw at any step skips the remaining steps and goes to handleError.
            this.repository.getDatabase().saveBlockedUser(this.blockedUser);
            updateBlockedChat(this.blockedUser);
            EventBusHolder.getInstance().post(new UserUpdatedEvent(this.blockedUser, true));
            observer.onSuccess(this.blockedUser);
        } catch (final Throwable error) {
            handleError(error, observer);
        }
    }

    public final void handleError(final Throwable error, final SingleObserver<? super BlockedUser> observer) {
        // Only a NetworkException whose code equals USER_ALREADY_BLOCKED's takes the recovery
        // path. Any other Throwable, including other network codes, is forwarded unchanged.
        if (error instanceof NetworkException
                && ((NetworkException) error).getCode() == BackendErrorCode.USER_ALREADY_BLOCKED.getCode()) {
            final String id = this.user.getId();
            final SingleUserBlockSync owner = this;
            // The stored entry of the user: none (null) when the block is only on the server.
            final Disposable disposable = new BlockedUserQuery(id)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .doOnError(e -> dispose())
                    .subscribe(result
                            -> handleRetryResult(owner, observer, error, result),
                            error2 -> observer.onError(error2),
                            () -> handleRetryResult(owner, observer, error, null));
            // Tracked so dispose can cancel the lookup, which reads on the io scheduler and
            // delivers on the main thread.
            addDisposable(disposable);
        } else {
            observer.onError(error);
        }
    }

    public final void updateBlockedChat(BlockedUser blockedUser) {
        // The chat is blocked only when receiving messages is off. Otherwise nothing is started or
        // tracked.
        if (!blockedUser.getReceiveMessages()) {
            // doFinally calls this owner's dispose once the chat block completes, fails or is
            // cancelled.
            final Completable completable = new BlockUserChatCompletable(this.user, true)
                    .doFinally(this::dispose);
            addDisposable(UseCaseExecutor.execute(completable, "blockChat"));
        }
    }

    @Override
    public void addDisposable(final Disposable disposable) {
        DisposerDefaults.addDisposable(this, disposable);
    }

    @Override
    public void dispose() {
        DisposerDefaults.dispose(this);
    }

    public static void handleRetryResult(final SingleUserBlockSync owner,
                                         final SingleObserver observer,
                                         final Throwable throwable,
                                         final BlockedUser blockedUser
    ) {
        // An entry already stored locally means the block is known. The chat block is reapplied,
        // and the original already-blocked error is still what the observer receives.
        if (blockedUser != null) {
            owner.updateBlockedChat(blockedUser);
            observer.onError(throwable);
        } else {
            // Reload the blocked users, then report the user as blocked.
            final BlockedUsersSingle single = new BlockedUsersSingle();
            final Disposable disposable = single
                    .doFinally(() -> disposeOwner(owner))
                    .subscribe(list -> notifySuccess(observer, owner, list),
                            error -> observer.onError(error));
            owner.addDisposable(disposable);
        }
    }

    public static void disposeOwner(final SingleUserBlockSync owner) {
        owner.dispose();
    }

    public static void notifySuccess(final SingleObserver observer,
                                     final SingleUserBlockSync owner,
                                     final List list) {
        // The reloaded list is ignored. Success carries the BlockedUser mapped in the constructor.
        observer.onSuccess(owner.blockedUser);
    }
}
