/*
 * Wraps one repository call that updates a queue's details, for the given bpId and queueId, as an
 * RxJava Completable. On subscription the update runs synchronously on the subscribing thread. The
 * observer then completes, or it receives the error after the error is logged.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposables;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UpdateQueueDetailsCompletable extends Completable {
  public final String bpId;

  public final QueueDetailsDTO queueDetails;

  public final String queueId;

  public UpdateQueueDetailsCompletable(@NotNull String bpId, @NotNull String queueId, @NotNull QueueDetailsDTO queueDetailsDTO) {
    super();
    Intrinsics.checkNotNullParameter(bpId, "bpId");
    Intrinsics.checkNotNullParameter(queueId, "queueId");
    Intrinsics.checkNotNullParameter(queueDetailsDTO, "queueDetailsDTO");
    this.bpId = bpId;
    this.queueId = queueId;
    this.queueDetails = queueDetailsDTO;
  }

  @Override
  public void subscribeActual(@Nullable CompletableObserver observer) {
    // A null observer still runs the update; only the notifications are skipped.
    if (observer != null) {
      // The empty disposable is never checked here, so disposing neither stops the update nor
      // keeps onComplete or onError from arriving.
      observer.onSubscribe(Disposables.empty());
    }
    try {
      new ApiClientFactory2().getRepository().updateQueueDetails(this.bpId, this.queueId, this.queueDetails);
      if (observer != null) {
        observer.onComplete();
      }
    } catch (Throwable throwable) {
      Logger.logError(throwable.getMessage(), throwable, (String)null, 4, (Object)null);
      if (observer != null) {
        observer.onError(throwable);
      }
    }

  }
}
