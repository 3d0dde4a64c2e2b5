/*
 * Wraps one repository call that saves a business's option group; each subscription repeats the
 * call and delivers its result or error.
 */
package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

/**
 * Creates a new option group of a business (ApiService3.setQueueOptions); the saved group comes back.
 */
public final class CreateQueueOptionUseCase extends Single<QueueOptionDTO> {
  public final String bpId;
  public final QueueOptionDTO queueOptionDTO;

  public CreateQueueOptionUseCase(String bpId, QueueOptionDTO queueOptionDto) {
    this.bpId = bpId;
    this.queueOptionDTO = queueOptionDto;
  }

  @Override
  public void subscribeActual(SingleObserver<? super QueueOptionDTO> observer) {
    try {
      // Runs synchronously on the subscribing thread; any throwable is logged, then passed to
      // onError.
      observer.onSuccess(new ApiClientFactory2().getRepository().setQueueOptions(this.bpId, this.queueOptionDTO));
    } catch (Throwable throwable) {
      Logger.error(throwable.getMessage(), throwable, null, 4, null);
      observer.onError(throwable);
    }
  }
}
