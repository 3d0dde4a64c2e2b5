package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Removes a reaction by its id (the like a comment got from LikeCommentRequest;
 * EventRepository.removeReaction) and emits Unit once it is gone. Written from its caller,
 * CommentViewModel.hideComment.
 */
public final class HideCommentRequest extends Single<Unit> {

    public final String reactionId;

    public HideCommentRequest(String reactionId) {
        Intrinsics.checkNotNullParameter(reactionId, "reactionId");
        this.reactionId = reactionId;
    }

    @Override
    public void subscribeActual(SingleObserver<? super Unit> observer) {
        try {
            new SyncRepositoryHolder().getRepository().removeReaction(reactionId);
            observer.onSuccess(Unit.INSTANCE);
        } catch (Throwable throwable) {
            Logger.error(throwable.getMessage(), throwable, null, 4, null);
            observer.onError(throwable);
        }
    }
}
