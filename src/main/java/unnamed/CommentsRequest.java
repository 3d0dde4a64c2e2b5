package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

import kotlin.jvm.internal.Intrinsics;

/**
 * One page of the comments of an event or of a comment's replies (the params' type, id, page and
 * limit), as the sync repository reads it (EventRepository.getCommentsCount). Written from its
 * caller, CommentViewModel; runs on the subscribing thread, as CommentsSingle does for mentions.
 */
public final class CommentsRequest extends Single<CommentsPageResponse> {

    public final CommentsParams commentsParams;

    public CommentsRequest(CommentsParams commentsParams) {
        Intrinsics.checkNotNullParameter(commentsParams, "commentsParams");
        this.commentsParams = commentsParams;
    }

    @Override
    public void subscribeActual(SingleObserver<? super CommentsPageResponse> observer) {
        try {
            observer.onSuccess(new SyncRepositoryHolder().getRepository().getCommentsCount(commentsParams));
        } catch (Throwable throwable) {
            Logger.error(throwable.getMessage(), throwable, null, 4, null);
            observer.onError(throwable);
        }
    }
}
