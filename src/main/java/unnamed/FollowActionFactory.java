package unnamed;

import io.reactivex.Completable;

/**
 * Likes the person with the given id (PersonLikeRequest.like, PUT v1/users/likepeople/like): the
 * heart by a person (PeoplePlacesViewModel.likeUser, a comment author's heart in
 * CommentViewModel.toggleFollow).
 */
public final class FollowActionFactory {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final Completable create(String userId) {
            return PersonLikeRequest.like(userId);
        }
    }
}
