/*
 * Emits the job details for one business place and job ID as an RxJava Single, running a blocking
 * Retrofit call on the thread that subscribes. A response that is not successful or has no body
 * becomes a NetworkException built from that response. Every failure is logged and then sent to
 * onError.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposables;

import com.garvenex.v2.dtos.NetworkException;

import retrofit2.Response;

public final class FetchJobSingle extends Single<ApiResponse<JobDetailsDTO>> {
    public final String bpId;
    public final String jobId;

    public FetchJobSingle(String bpId, String jobId) {
        super();
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(jobId, "jobId");
        this.bpId = bpId;
        this.jobId = jobId;
    }

    @Override
    public void subscribeActual(SingleObserver<? super ApiResponse<JobDetailsDTO>> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        // The disposable is empty, so disposing does not cancel a call that is already running.
        observer.onSubscribe(Disposables.empty());
        ApiResponse<JobDetailsDTO> body;
        try {
            Response<ApiResponse<JobDetailsDTO>> response = ClientProvider.getClient().getRetrofit()
                    .create(JobAtPlaceService.class).getBpJob(bpId, jobId).execute();
            if (!response.isSuccessful() || response.body() == null) {
                throw new NetworkException(ApiError.fromResponse(response));
            }
            body = response.body();
        } catch (Throwable e) {
            Logger.error(e.getMessage(), e, null, 4, null);
            observer.onError(e);
            return;
        }
        // Called outside the try so an exception thrown by the observer's own onSuccess is not
        // caught and reported again through onError.
        observer.onSuccess(body);
    }
}
