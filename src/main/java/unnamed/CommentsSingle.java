/*
 * A Single that, when subscribed, loads the mention candidates for the given comment parameters
 * from the repository and emits them as success, or logs any Throwable and forwards it as an
 * error.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

public final class CommentsSingle extends Single<PeopleToMentionResponse> {

    public final CommentsParams commentsParams;

    public CommentsSingle(CommentsParams commentsParams) {
        super();
        Intrinsics.checkNotNullParameter(commentsParams, "commentsParams");
        this.commentsParams = commentsParams;
    }

    @Override
    public void subscribeActual(SingleObserver<? super PeopleToMentionResponse> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        // The repository call runs synchronously on whichever thread subscribes, because no
        // scheduler is applied here.
        try {
            observer.onSuccess(new SyncRepositoryHolder().getRepository().getCommentsList(commentsParams));
        } catch (Throwable throwable) {
            Logger.error(throwable.getMessage(), throwable, null, 4, null);
            observer.onError(throwable);
        }
    }
}
