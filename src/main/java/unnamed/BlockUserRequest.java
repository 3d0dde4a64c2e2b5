package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposables;

/**
 * Blocks a person from the other user's screen (BlockedUsersRepository.blockUser: POST
 * v1/users/blocked, as the blocked-users picker does) and hands back the blocked entry.
 */
public final class BlockUserRequest extends Single<BlockedUser> {

    public final Person person;

    public BlockUserRequest(Person person) {
        this.person = person;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super BlockedUser> observer) {
        observer.onSubscribe(Disposables.empty());
        try {
            BlockedUser blockedUser = new BlockedUser();
            blockedUser.setUserServerId(person.getId());
            blockedUser.setUserDTO(person);
            new BlockedUsersRepository(ClientProvider.getClient().getRetrofit().create(BlockedUsersService.class))
                    .blockUser(blockedUser);
            observer.onSuccess(blockedUser);
        } catch (Exception e) {
            observer.onError(e);
        }
    }
}
