/*
 * A Single that fetches one page of job applicants for an ID with a blocking Retrofit call at
 * subscription, emitting either the response entity or an error.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposables;

public final class JobApplicantsSingle extends Single<BPJobApplicantsDTO> {
   public final String bpId;
   public final QueryParams queryParams;
   public final ApplicantsFilterDto jobApplicantsFilterDTO;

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
   public void subscribeActual(SingleObserver<? super BPJobApplicantsDTO> observer) {
      Intrinsics.checkNotNullParameter(observer, "observer");
      observer.onSubscribe(Disposables.empty());
      BPJobApplicantsDTO entity;

      try {
         retrofit2.Response<ApiResponse<BPJobApplicantsDTO>> response = ClientProvider.getClient().getRetrofit()
                 .create(JobAtPlaceService.class)
                 .getApplicants(this.bpId, this.queryParams.getLimit(), this.queryParams.getPage(), this.jobApplicantsFilterDTO).execute();
         // A non-2xx status, a missing body or a missing entity are each turned into an
         // HttpException so that they reach onError.
         if (!response.isSuccessful() || response.body() == null || response.body().getEntity() == null) {
            throw new retrofit2.HttpException(response);
         }
         entity = response.body().getEntity();
      } catch (Throwable e) {
         // Every failure is logged before it is passed on.
         Logger.error(e.getMessage(), e);
         observer.onError(e);
         return;
      }
      // Called outside the try block, so an exception thrown by the observer's onSuccess is not
      // reported again through onError.
      observer.onSuccess(entity);

   }

}
