package unnamed;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Single;
import io.reactivex.SingleObserver;

/**
 * Fetches one job by branch and job id, blocking on the subscribing thread.
 */
public final class JobDetailSingle extends Single<JobDTO> {
  public final String branchId;

  public final String jobId;

  public JobDetailSingle(String branchId, String jobId) {
    super();
    Intrinsics.checkNotNullParameter(branchId, "branchId");
    Intrinsics.checkNotNullParameter(jobId, "jobId");
    this.branchId = branchId;
    this.jobId = jobId;
  }

  @Override
  public void subscribeActual(SingleObserver<? super JobDTO> observer) {
    Intrinsics.checkNotNullParameter(observer, "observer");
    try {
      observer.onSuccess((new ApiClientFactory()).getApi().getJob(this.branchId, this.jobId));
    } catch (Throwable throwable) {
      Logger.logError(throwable.getMessage(), throwable, null, 4, null);
      observer.onError(throwable);
    }
  }
}
