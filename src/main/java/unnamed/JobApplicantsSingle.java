package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

/**
 * Single that fetches the applicants synchronously on the subscribing thread each time it is
 * subscribed.
 */
public final class JobApplicantsSingle extends Single<JobApplicantsDTO> {
   public final String bpId;
   public final QueryParams queryParams;
   public final ApplicantsFilterDto jobApplicantsFilterDTO;

   /**
    * All three arguments must be non-null and are reused unchanged for every subscription.
    */
   public JobApplicantsSingle(String bpId, QueryParams queryParams, ApplicantsFilterDto jobApplicantsFilterDTO) {
      super();
      Intrinsics.checkNotNullParameter(bpId, "bpId");
      Intrinsics.checkNotNullParameter(queryParams, "queryParams");
      Intrinsics.checkNotNullParameter(jobApplicantsFilterDTO, "jobApplicantsFilterDTO");
      this.bpId = bpId;
      this.queryParams = queryParams;
      this.jobApplicantsFilterDTO = jobApplicantsFilterDTO;
   }

   @Override
   public void subscribeActual(SingleObserver<? super JobApplicantsDTO> observer) {
      Intrinsics.checkNotNullParameter(observer, "observer");

      try {
         observer.onSuccess(new ApiClientFactory().getService().getJobApplicants(this.bpId, this.queryParams, this.jobApplicantsFilterDTO));
      } catch (Throwable e) {
         Logger.error$default(e.getMessage(), e, null, 4, null);
         observer.onError(e);
      }

   }

}
