package unnamed;

import kotlin.Unit;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

/**
 * PlacePollViewModel's fetch when the CSV screen opens: reads the poll questions kept on the
 * device (the store the screen's questions go to); its caller only tracks that it ran.
 */
public final class FetchPollsUseCase extends Single<Unit> {

    @Override
    public void subscribeActual(SingleObserver<? super Unit> observer) {
        Single.fromCallable(() -> {
            new PollRepositoryHolder().getRepository().getQuestions();
            return Unit.INSTANCE;
        }).subscribe(observer);
    }
}
