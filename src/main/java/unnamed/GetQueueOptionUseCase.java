/*
 * Calls the repository directly on the subscribing thread and passes its return value straight to
 * onSuccess. Any throwable is logged, then passed to onError.
 */
package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

/**
 * Fetches one option group of a business (ApiService3.getQueueOption) for the option group screen.
 */
public final class GetQueueOptionUseCase extends Single<QueueOptionDTO> {
  public final String bpId;
  public final String id;

  public GetQueueOptionUseCase(String bpId, String id) {
    this.bpId = bpId;
    this.id = id;
  }

  @Override
  public void subscribeActual(SingleObserver<? super QueueOptionDTO> observer) {
    try {
      // A new ApiClientFactory2 is created for every subscription.
      observer.onSuccess(new ApiClientFactory2().getRepository().getQueueOption(this.bpId, this.id));
    } catch (Throwable throwable) {
      Logger.error(throwable.getMessage(), throwable, null, 4, null);
      observer.onError(throwable);
    }
  }
}
