package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

/**
 * Each subscription makes a new API client and one blocking fetch on the subscribing thread.
 */
public final class JobDetailsSingle extends Single<JobDetailsDTO> {
    public final String bpId;
   public final BpJobDetailsDto jobDetails;

    public JobDetailsSingle(String bpId, BpJobDetailsDto bpJobDetailsDTO) {
        super();

       Intrinsics.checkNotNullParameter(bpId, "bpId");
     Intrinsics.checkNotNullParameter(bpJobDetailsDTO, "bpJobDetailsDTO");

       this.bpId = bpId;
      this.jobDetails = bpJobDetailsDTO;
    }


    @Override
    public void subscribeActual(SingleObserver<? super JobDetailsDTO> observer) {
      Intrinsics.checkNotNullParameter(observer, "observer");

      try {
            // A failure of the client or of the fetch reaches the observer as onError, after it is
            // logged.
            observer.onSuccess((new ApiClientFactory()).getClient().fetchJobDetails(this.bpId, this.jobDetails));
         } catch (Throwable e) {
            Logger.log$default(e.getMessage(), e, null, 4, null);
            observer.onError(e);
       }

    }

}
