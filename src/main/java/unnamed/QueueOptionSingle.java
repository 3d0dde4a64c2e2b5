/*
 * Wraps one repository call that updates a queue option as an RxJava Single. Each subscription
 * runs the update on the subscribing thread and emits its result through onSuccess, or logs any
 * Throwable and passes it to onError.
 */
package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

public final class QueueOptionSingle extends Single<QueueOptionDTO> {
  public final QueueOptionDTO queueOptionDTO;
  public final String queueId;
  public final String bpId;

  public QueueOptionSingle(String bpId, String id, QueueOptionDTO queueOptionDto) {
    super();
    this.bpId = bpId;
    this.queueId = id;
    this.queueOptionDTO = queueOptionDto;
  }

  @Override
  public void subscribeActual(SingleObserver<? super QueueOptionDTO> observer) {
    try {
      observer.onSuccess(new ApiClientFactory2().getRepository()
          .updateQueueOption(this.bpId, this.queueId, this.queueOptionDTO));
    } catch (Throwable throwable) {
      Logger.error(throwable.getMessage(), throwable, null, 4, null);
      observer.onError(throwable);
    }
  }
}
