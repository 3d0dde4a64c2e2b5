package unnamed;

import io.reactivex.Completable;

/**
 * Takes back the like of the person with the given id (PersonLikeRequest.unlike, PUT
 * v1/users/likepeople/unlike): the heart by a person tapped again (PeoplePlacesViewModel.unlikeUser,
 * CommentViewModel.toggleBlock).
 */
public final class BlockActionFactory {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final Completable create(String userId) {
            return PersonLikeRequest.unlike(userId);
        }
    }
}
