package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Loads the job benefits to choose from (JobAtPlaceService.getUserJobs: the bare UserJobsDto) on the
 * subscribing thread; a response that is not 2xx fails with HttpException.
 */
public final class BenefitsApi extends Single<UserJobsDto> {

    @Override
    public void subscribeActual(SingleObserver<? super UserJobsDto> observer) {
        Disposable disposable = Disposables.empty();
        observer.onSubscribe(disposable);
        try {
            Response<UserJobsDto> response = ClientProvider.getClient().getRetrofit()
                    .create(JobAtPlaceService.class).getUserJobs().execute();
            UserJobsDto body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new HttpException(response);
            }
            if (!disposable.isDisposed()) {
                observer.onSuccess(body);
            }
        } catch (Throwable e) {
            Logger.error(e.getMessage(), e, null, 4, null);
            if (!disposable.isDisposed()) {
                observer.onError(e);
            }
        }
    }
}
