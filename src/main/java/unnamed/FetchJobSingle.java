package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

/**
 * Emits one job response for bpId and jobId. The call blocks on whichever thread subscribes, so
 * subscribeOn decides where it runs.
 */
public final class FetchJobSingle extends Single<ApiResponse<BpJobDto>> {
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
    public void subscribeActual(SingleObserver<? super ApiResponse<BpJobDto>> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        // Any Throwable, including one from building the API, is logged and delivered to onError
        // instead of being thrown.
        try {
            ApiResponse<BpJobDto> response = new NetworkApiFactory().getApi().getJob(bpId, jobId);
            observer.onSuccess(response);
        } catch (Throwable e) {
            Logger.error(e.getMessage(), e, null, 4, null);
            observer.onError(e);
        }
    }
}
