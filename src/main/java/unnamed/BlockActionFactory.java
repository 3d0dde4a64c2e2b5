package unnamed;

import io.reactivex.Completable;

/**
 * The block action of UserRelationViewModel.toggleFollow: blocks the user with the given id
 * (BlockUserRequest, POST v1/users/blocked).
 */
public final class BlockActionFactory {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final Completable create(String userId) {
            Person person = new Person();
            person.setId(userId);
            return new BlockUserRequest(person).ignoreElement();
        }
    }
}
