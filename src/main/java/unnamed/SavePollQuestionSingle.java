/*
 * Single that saves one edited poll question: on subscribe it converts the form with
 * PollUtils.toPost, submits it as a one-item list to the poll repository, then emits Unit.
 */
package unnamed;

import kotlin.Unit;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

import java.util.Collections;

/** Keeps one edited poll question on the device (its row replaced). */
public final class SavePollQuestionSingle extends Single<Unit> {
    public final PollQuestionForm question;

    public SavePollQuestionSingle(PollQuestionForm question) {
        this.question = question;
    }

    @Override
    public void subscribeActual(SingleObserver<? super Unit> observer) {
        // Runs on the subscribing thread; anything thrown by the conversion or the submit reaches
        // the observer as onError.
        Single.fromCallable(() -> {
            new PollRepositoryHolder().getRepository().submitQuestions(Collections.singletonList(PollUtils.toPost(question)));
            return Unit.INSTANCE;
        }).subscribe(observer);
    }
}
