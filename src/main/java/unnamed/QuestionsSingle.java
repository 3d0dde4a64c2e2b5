/*
 * Single that replaces the stored poll questions: on subscribe it clears the repository, copies
 * the given list into a new ArrayList, submits the copy and emits Unit. Everything runs
 * synchronously on the subscribing thread, and any Throwable is logged and sent to onError.
 */
package unnamed;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

import java.util.ArrayList;
import java.util.List;

public final class QuestionsSingle extends Single<Unit> {
    public final List<PollQuestion> questions;

    public final List<PollQuestion> getQuestions() {
        return this.questions;
    }

    @Override
    public void subscribeActual(SingleObserver<? super Unit> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        try {
            // The clear is not undone if a later step throws, and the observer then gets onError.
            new PollRepositoryHolder().getRepository().clear();

            PollRepository writer = new PollRepositoryHolder().getRepository();
            Iterable<PollQuestion> questionList = this.getQuestions();

            // Because the questions form a Collection, the capacity is their size rather than 10.
            // The copy is shallow, so later changes to the caller's list do not reach the
            // submitted list.
            ArrayList<PollQuestion> entities = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(questionList, 10));

            for (PollQuestion question : questionList) {
                entities.add(question);
            }

            writer.submitQuestions(entities);
            observer.onSuccess(Unit.INSTANCE);
        } catch (Throwable e) {
            Logger.error(e.getMessage(), e, null, 4, null);
            observer.onError(e);
        }
    }

    /**
     * The list is kept by reference, so changes made to it before subscription are seen.
     */
    public QuestionsSingle(List<PollQuestion> pollCsvQuestionVMs) {
        super();
        Intrinsics.checkNotNullParameter(pollCsvQuestionVMs, "pollCsvQuestionVMs");
        this.questions = pollCsvQuestionVMs;
    }
}
