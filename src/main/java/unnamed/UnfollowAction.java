package unnamed;

import io.reactivex.Completable;

/**
 * Stops following a person: PUT v1/users/followpeople/unfollow with the person's id, on the io
 * pool, the outcome on the main thread; a reply other than 2xx fails the Completable.
 */
public final class UnfollowAction {

    private UnfollowAction() {
    }

    public static Completable create(Person user) {
        return UseCaseExecutor.execute(Completable.fromAction(() -> PersonLikeRequest.check(
                PersonLikeRequest.userApi().unfollowUser(new FriendRequestBody(user.getId())).execute())));
    }
}
