package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

import kotlin.jvm.internal.Intrinsics;

/**
 * Sends a reaction (a like of a comment) and emits the reaction as stored, with its id
 * (EventRepository.addReaction). Written from its caller, CommentViewModel.likeComment.
 */
public final class LikeCommentRequest extends Single<ReactionDto> {

    public final ReactionDto reaction;

    public LikeCommentRequest(ReactionDto reaction) {
        Intrinsics.checkNotNullParameter(reaction, "reaction");
        this.reaction = reaction;
    }

    @Override
    public void subscribeActual(SingleObserver<? super ReactionDto> observer) {
        try {
            observer.onSuccess(new SyncRepositoryHolder().getRepository().addReaction(reaction));
        } catch (Throwable throwable) {
            Logger.error(throwable.getMessage(), throwable, null, 4, null);
            observer.onError(throwable);
        }
    }
}
