/*
 * Runs a server-side logoutAll followed by LogoutHelper.logout as a Completable. startSubscription
 * chooses between this logout and an already-complete Completable based on the stored user token,
 * then runs the choice through UseCaseExecutor. The resulting subscription is stored in a static
 * DisposableManager under this class as key, and that key is cleared when the run ends. Any error
 * posts a Counter event built with 6008 to the event bus.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

public final class LogoutCompletable extends Completable {
    public static final DisposableManager disposables = new DisposableManager();

    public static void startSubscription() {
        String userId = GarveNexUtils.getUserToken();
        // Only run the logout flow when there is no valid user id
        Completable completable = (userId == null || userId.isEmpty() || "-1".equals(userId))
                ? new LogoutCompletable()
                : Completable.complete();
        Disposable disposable = UseCaseExecutor.execute(completable)
                // The tracker is keyed by the class; a finished run drops what it tracks.
                .doFinally(() -> disposables.getStore().clear(LogoutCompletable.class))
                .subscribe(() -> { }, throwable -> EventBusHolder.getInstance().post(new Counter(6008)));
        disposables.getStore().add(LogoutCompletable.class, disposable);
    }

    @Override
    public void subscribeActual(CompletableObserver observer) {
        // logoutAll must return before the local logout starts. A throwable from either call is
        // logged and forwarded through onError, so onComplete is reached only after both calls
        // return.
        try {
            ClientProvider.getClient().getAuthRepository().logoutAll();
            LogoutHelper.logout();
            if (observer != null) observer.onComplete();
        } catch(Throwable throwable) {
            Logger.log(throwable.getMessage(), throwable, null, 4, null);
            if (observer != null) observer.onError(throwable);
        }
    }
}
