/*
 * Fetches one job's details for a branch as an RxJava Single, calling the job service
 * synchronously on whichever thread subscribes and emitting the response entity or the failure.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

public final class JobFetchSingle extends Single<JobDetailsDTO> {
    public final String branchId;
    public final String jobId;

    public JobFetchSingle(String branchId, String jobId) {
        super();
        Intrinsics.checkNotNullParameter(branchId, "branchId");
        Intrinsics.checkNotNullParameter(jobId, "jobId");
        this.branchId = branchId;
        this.jobId = jobId;
    }

    @Override
    public void subscribeActual(SingleObserver<? super JobDetailsDTO> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        // An empty disposable lets the observer cancel; the checks below then skip signals, but a
        // call already running is not interrupted.
        Disposable disposable = Disposables.empty();
        observer.onSubscribe(disposable);
        try {
            // A failure anywhere in building the client or in the call reaches the catch below, so
            // the observer gets exactly one signal.
            // The job service's branch job call (JobAtPlaceRepository.getBranchJobDetails's).
            retrofit2.Response<ApiResponse<JobDetailsDTO>> response = ClientProvider.getClient().getRetrofit()
                    .create(JobAtPlaceService.class).getBranchJobDetails(this.branchId, this.jobId).execute();
            // A non-success status and an empty body both become an HttpException, which the catch
            // turns into onError.
            if (!response.isSuccessful() || response.body() == null) {
                throw new retrofit2.HttpException(response);
            }
            if (!disposable.isDisposed()) {
                observer.onSuccess(response.body().getEntity());
            }
        } catch (Throwable th) {
            // Every failure is logged before it is forwarded.
            Logger.logError(th.getMessage(), th, null, 4, null);
            if (!disposable.isDisposed()) {
                observer.onError(th);
            }
        }
    }
}
