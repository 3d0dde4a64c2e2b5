/*
 * Single that, on each subscription, fetches the user's jobs with a blocking Retrofit call on the
 * subscribing thread and emits the response body.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

public final class UserProfileSingle extends Single<UserJobsDto> {


    @Override
    public void subscribeActual(SingleObserver<? super UserJobsDto> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        try {
            retrofit2.Response<UserJobsDto> response = ClientProvider.getClient().getRetrofit()
                    .create(JobAtPlaceService.class).getUserJobs().execute();
            // A non-2xx status or a null body becomes an HttpException; the catch below logs it
            // along with any other failure and passes it to onError.
            if (!response.isSuccessful() || response.body() == null) {
                throw new retrofit2.HttpException(response);
            }
            observer.onSuccess(response.body());
        } catch (Throwable throwable) {
            Logger.error(throwable.getMessage(), throwable, null, 4, null);
            observer.onError(throwable);
        }
    }
}
