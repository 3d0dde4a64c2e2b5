/*
 * Runs the repository's deleteQueueOption on the subscribing thread and completes once it returns;
 * any thrown error is logged and passed to onError.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposables;

/**
 * Deletes one option group of a business (ApiService3.deleteQueueOption).
 */
public final class DeleteQueueOptionUseCase extends Completable {
  public final String bpId;
  public final String id;

  public DeleteQueueOptionUseCase(String bpId, String id) {
    this.bpId = bpId;
    this.id = id;
  }

  @Override
  public void subscribeActual(CompletableObserver observer) {
    observer.onSubscribe(Disposables.empty());
    try {
      new ApiClientFactory2().getRepository().deleteQueueOption(this.bpId, this.id);
      // Completion means only that the call returned without throwing; no result of the call is
      // examined.
      observer.onComplete();
    } catch (Throwable throwable) {
      Logger.error(throwable.getMessage(), throwable, null, 4, null);
      observer.onError(throwable);
    }
  }
}
