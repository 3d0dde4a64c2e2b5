/*
 * RxJava Single that, on each subscription, sends the stored AddWFCommentDTO to the repository's
 * addComment and emits the WFCommentDTO it returns.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

public final class CommentSingle extends Single<WFCommentDTO> {

    public final AddWFCommentDTO commentDto;

    public CommentSingle(AddWFCommentDTO commentDTO) {
        Intrinsics.checkNotNullParameter(commentDTO, "commentDTO");
        this.commentDto = commentDTO;
    }

    @Override
    public void subscribeActual(SingleObserver<? super WFCommentDTO> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");

        // The call runs on the subscribing thread. Any Throwable goes to Logger.logError and then
        // to onError, so the subscriber sees one terminal signal.
        try {
            WFCommentDTO comment = (new SyncRepositoryHolder()).getRepository().addComment(this.commentDto);
            observer.onSuccess(comment);
        } catch (Throwable t) {
            Logger.logError(t.getMessage(), t, null, 4, null);
            observer.onError(t);
        }
    }
}
