package unnamed;

import io.reactivex.Completable;

/**
 * The follow action of UserRelationViewModel.toggleFollow: follows the user with the given id
 * (FollowRequest, POST v1/users/followpeople/follow).
 */
public final class FollowActionFactory {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final Completable create(String userId) {
            Person person = new Person();
            person.setId(userId);
            return new FollowRequest(person);
        }
    }
}
