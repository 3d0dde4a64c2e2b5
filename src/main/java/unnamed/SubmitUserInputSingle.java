/*
 * A Single that, on every subscription, submits the stored input through a new repository and
 * emits the result, or logs the failure and emits it as an error.
 */
package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

public final class SubmitUserInputSingle extends Single<UserInputDTO> {
    public final UserInputDTO userInput;

    @Override
    public void subscribeActual(SingleObserver<? super UserInputDTO> observer) {
        try {
            // Runs synchronously on the subscribing thread.
            observer.onSuccess(new ApiClientFactory2().getRepository().submitUserInput(this.userInput));
        } catch (Throwable e) {
            Logger.error(e.getMessage(), e, null, 4, null);
            observer.onError(e);
        }

    }

    public SubmitUserInputSingle(UserInputDTO userInputDTO) {
        super();

        this.userInput = userInputDTO;
    }
}
