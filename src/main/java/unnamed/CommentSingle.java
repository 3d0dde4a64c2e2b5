package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

/**
 * Single that creates a comment through the sync repository each time it is subscribed.
 */
public final class CommentSingle extends Single<CommentItem> {

    public final AddCommentDto commentDto;

    public CommentSingle(AddCommentDto commentDTO) {
        Intrinsics.checkNotNullParameter(commentDTO, "commentDTO");
        this.commentDto = commentDTO;
    }

    @Override
    public void subscribeActual(SingleObserver<? super CommentItem> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");

        try {
            // Runs synchronously on the subscribing thread.
            CommentItem comment = (new SyncRepositoryHolder()).getRepository().createComment(this.commentDto);
            observer.onSuccess(comment);
        } catch (Throwable t) {
            Logger.logException$default(t.getMessage(), t, null, 4, null);
            observer.onError(t);
        }
    }
}
