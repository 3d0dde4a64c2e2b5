/*
 * A Single that fetches one job's details for a branch by running a blocking Retrofit call when
 * subscribed, then emits the response entity. Each subscription makes its own request on the
 * subscribing thread. Failures are logged and passed to the observer.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Single;
import io.reactivex.SingleObserver;

public final class JobDetailSingle extends Single<JobDetailsDTO> {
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
  public void subscribeActual(SingleObserver<? super JobDetailsDTO> observer) {
    Intrinsics.checkNotNullParameter(observer, "observer");
    try {
      // The job service's branch job call (JobAtPlaceRepository.getBranchJobDetails's).
      retrofit2.Response<ApiResponse<JobDetailsDTO>> response = ClientProvider.getClient().getRetrofit()
          .create(JobAtPlaceService.class).getBranchJobDetails(this.branchId, this.jobId).execute();
      // A non-2xx status or an empty body becomes an HttpException, so it takes the same error
      // path as a network failure.
      if (!response.isSuccessful() || response.body() == null) {
        throw new retrofit2.HttpException(response);
      }
      observer.onSuccess(response.body().getEntity());
    } catch (Throwable throwable) {
      Logger.logError(throwable.getMessage(), throwable, null, 4, null);
      // The error is logged first, then delivered, so the observer always gets either onSuccess or
      // onError.
      observer.onError(throwable);
    }
  }
}
