package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposables;

/**
 * Single of one user's profile by id, as the server has it (the user repository's findH86), on
 * the subscribing thread. Written from its caller (BpAdminViewModel's preselected users).
 */
public final class UserUseCase extends Single<Person> {
    public final String userId;

    public UserUseCase(String userId) {
        super();
        this.userId = userId;
    }

    @Override
    public void subscribeActual(SingleObserver<? super Person> observer) {
        observer.onSubscribe(Disposables.empty());
        try {
            observer.onSuccess(ClientProvider.getClient().getUserRepository().findH86(userId));
        } catch (Throwable err) {
            Logger.error(err.getMessage(), err, null, 4, null);
            observer.onError(err);
        }
    }
}
