/*
 * Wraps a blocking job-service request for the jobs at a place in an RxJava Single: each
 * subscription runs the request on the subscribing thread and emits the response entity or the
 * error.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

public final class PlaceDetailsSingle extends Single<JobsAtPlaceDTO> {
    public final String placeId;
    public final PlaceJobsQueryParams params;

    public PlaceDetailsSingle(String placeId, PlaceJobsQueryParams params) {
        Intrinsics.checkNotNullParameter(placeId, "placeId");
        Intrinsics.checkNotNullParameter(params, "params");
        this.placeId = placeId;
        this.params = params;
    }

    @Override
    public void subscribeActual(SingleObserver<? super JobsAtPlaceDTO> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        // This disposable is linked to nothing else; disposing it only stops delivery of the
        // result, while the request still runs to completion.
        Disposable disposable = Disposables.empty();
        observer.onSubscribe(disposable);
        // Every Throwable is logged and, unless disposed, handed to onError, so nothing is thrown out of
        // subscribeActual.
        try{
            // The job service's place jobs call (JobAtPlaceRepository.getPlaceJobs's).
            retrofit2.Response<ApiResponse<JobsAtPlaceDTO>> call = ClientProvider.getClient().getRetrofit()
                    .create(JobAtPlaceService.class).getPlaceJobs(params.getPlaceId(), params.getLimit(), params.getPageNumber()).execute();
            // A non-2xx status and an empty body both become an HttpException, so they take the
            // same error path as network failures.
            if (!call.isSuccessful() || call.body() == null) {
                throw new retrofit2.HttpException(call);
            }
            JobsAtPlaceDTO response = call.body().getEntity();
            if (!disposable.isDisposed()) {
                observer.onSuccess(response);
            }
        } catch (Throwable e){
            Logger.error(e.getMessage(), e, null, 4, null);
            if (!disposable.isDisposed()) {
                observer.onError(e);
            }
        }
    }
}
