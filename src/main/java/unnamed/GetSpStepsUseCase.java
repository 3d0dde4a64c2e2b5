package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

/**
 * The steps a new sales profile goes through (SalesProfileService.getCurrentSteps), the twin of
 * GetBpStepsUseCase. Runs on the subscribing thread; a response that is not 2xx, or one without
 * steps, fails with HttpException.
 */
public final class GetSpStepsUseCase extends Single<BpStepsResponse> {

    @Override
    public void subscribeActual(SingleObserver<? super BpStepsResponse> observer) {
        GetBpStepsUseCase.answer(ClientProvider.getClient().getRetrofit().create(SalesProfileService.class)
                .getCurrentSteps(), observer);
    }
}
