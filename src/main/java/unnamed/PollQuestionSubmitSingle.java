/*
 * Submits a fixed list of poll questions as an RxJava Single that emits Unit on success. The
 * repository is fetched fresh on each subscription, and the call blocks the subscribing thread.
 * Failures are logged, then passed to the observer instead of being thrown.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

import java.util.List;

public final class PollQuestionSubmitSingle extends Single<Unit> {
    public final List<PollQuestion> questions;

    public PollQuestionSubmitSingle(List<PollQuestion> pollGPTQuestions) {
        Intrinsics.checkNotNullParameter(pollGPTQuestions, "pollGPTQuestions");
        this.questions = pollGPTQuestions;
    }

    public final List<PollQuestion> getQuestions() {
        return this.questions;
    }

    @Override
    public void subscribeActual(SingleObserver<? super Unit> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        try {
            // A new PollRepositoryHolder is made on every subscription, so nothing from it is kept
            // between subscribes.
            new PollRepositoryHolder().getRepository().submitQuestions(getQuestions());
            // Success is signalled only after submitQuestions returns without throwing.
            observer.onSuccess(Unit.INSTANCE);
        } catch (Throwable error) {
            Logger.error(error.getMessage(), error, null, 4, null);
            observer.onError(error);
        }
    }
}
