package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

import com.garvenex.v2.dtos.NetworkException;

import retrofit2.Response;

/**
 * Saves the changes of an existing job of a business profile (the job form's update; the job's id
 * travels in the body). Blocks on the subscribing thread and emits the saved job.
 */
public final class UpdateJobSingle extends Single<JobDetailsDTO> {
    public final String bpId;
    public final BpJobDetailsDto jobDetails;

    public UpdateJobSingle(String bpId, BpJobDetailsDto jobDetails) {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(jobDetails, "jobDetails");
        this.bpId = bpId;
        this.jobDetails = jobDetails;
    }

    @Override
    public void subscribeActual(SingleObserver<? super JobDetailsDTO> observer) {
        try {
            Response<ApiResponse<JobDetailsDTO>> response = ClientProvider.getClient().getRetrofit().create(JobAtPlaceService.class)
                    .putBpJob(this.bpId, JobDetailsSingle.jobPart(this.jobDetails), JobDetailsSingle.picturePart(this.jobDetails)).execute();
            if (!response.isSuccessful() || response.body() == null || response.body().getEntity() == null) {
                throw new NetworkException(ApiError.fromResponse(response));
            }
            observer.onSuccess(response.body().getEntity());
        } catch (Throwable e) {
            Logger.log(e.getMessage(), e, null, 4, null);
            observer.onError(e);
        }
    }
}
