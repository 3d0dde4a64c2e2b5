/*
 * RxJava Single that, on each subscription, deletes one comment by id through the repository of a
 * new SyncRepositoryHolder and then emits Unit, or emits the error.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

public final class CommentDeleteSingle extends Single<Unit> {

    public final String commentId;

    public CommentDeleteSingle(String commentId) {
        Intrinsics.checkNotNullParameter(commentId, "commentId");
        this.commentId = commentId;
    }

    @Override
    public void subscribeActual(SingleObserver<? super Unit> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");

        // The deletion runs on the subscribing thread. Any Throwable is handed to Logger.error and
        // then to onError instead of escaping subscribe.
        try {
            (new SyncRepositoryHolder()).getRepository().deleteCommentById(this.commentId);
            observer.onSuccess(Unit.INSTANCE);
        } catch (Throwable t) {
            Logger.error(t.getMessage(), t, null, 4, null);
            observer.onError(t);
        }
    }
}
