package unnamed;

import io.reactivex.Observable;
import io.reactivex.Observer;

/** The stored block entry of one user, as an Observable: one item when blocked, none otherwise. */
public final class UserIdRequest extends Observable<BlockedUser> {
    private final String userId;

    public UserIdRequest(String userId) {
        this.userId = userId;
    }

    @Override
    protected void subscribeActual(Observer<? super BlockedUser> observer) {
        new BlockedUserQuery(userId).toObservable().subscribe(observer);
    }
}
