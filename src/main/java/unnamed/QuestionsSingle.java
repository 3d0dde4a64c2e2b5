package unnamed;

import kotlin.Unit;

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
            // Clears all stored questions first, so the insert replaces rather than appends. A
            // failure after this line leaves the store empty.
            new Repositories().getWriter().clear();

            Writer2 writer = new Repositories().getWriter();
            Iterable<PollQuestion> questionList = this.getQuestions();

            ArrayList<PollQuestionEntity> entities = new ArrayList<>(CollectionsKt.t(questionList, 10));

            for (PollQuestion question : questionList) {
                // Order is kept: entities follow the input list order.
                entities.add(QuestionMapper.toEntity(question));
            }

            writer.insertAll(entities);
            // Emitted only after every entity has been inserted.
            observer.onSuccess(Unit.INSTANCE);
        } catch (Throwable e) {
            // Any failure, including one from clear(), goes to onError.
            Logger.error(e.getMessage(), e, null, 4, null);
            observer.onError(e);
        }
    }

    public QuestionsSingle(List<PollQuestion> pollCsvQuestionVMs) {
        super();
        Intrinsics.checkNotNullParameter(pollCsvQuestionVMs, "pollCsvQuestionVMs");
        this.questions = pollCsvQuestionVMs;
    }
}
