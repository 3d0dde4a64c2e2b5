package unnamed;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposables;

/**
 * Whether the user has blocked a person (the other user's screen on start): the user's blocked list
 * from the server (BlockedUsersRepository.getBlockedUsers: GET v1/users/blocked). Emits the person's
 * blocked entry, or completes without one when they are not blocked (a stream carries no null).
 */
public final class BlockStatusRequest extends Observable<BlockedUser> {

    public final String userId;

    public BlockStatusRequest(String userId) {
        this.userId = userId;
    }

    @Override
    protected void subscribeActual(Observer<? super BlockedUser> observer) {
        observer.onSubscribe(Disposables.empty());
        try {
            java.util.List<BlockedUser> blocked = new BlockedUsersRepository(
                    ClientProvider.getClient().getRetrofit().create(BlockedUsersService.class)).getBlockedUsers();
            if (blocked != null) {
                for (BlockedUser entry : blocked) {
                    String id = entry.getUserServerId() != null ? entry.getUserServerId()
                            : entry.getUserDTO() != null ? entry.getUserDTO().getId() : null;
                    if (userId != null && userId.equals(id)) {
                        observer.onNext(entry);
                        break;
                    }
                }
            }
            observer.onComplete();
        } catch (Exception e) {
            observer.onError(e);
        }
    }
}
