/*
 * Fetches one job applicant by application id with a blocking Retrofit call made on the
 * subscribing thread, then emits the entity or the error. subscribeActual hands the observer an
 * empty Disposable first and checks it before either terminal signal, so a subscriber that has
 * disposed receives nothing.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

public final class ApplicantRefreshRequest extends Single<JobApplicant> {
    public final String applicationId;

    public ApplicantRefreshRequest(String applicationId) {
        super();
        Intrinsics.checkNotNullParameter(applicationId, "applicationId");
        this.applicationId = applicationId;
    }

    @Override
    public void subscribeActual(SingleObserver<? super JobApplicant> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        // Disposables.empty() has no cancel action. Disposing only flips its flag, which the
        // checks below read, and the running call is not interrupted.
        Disposable disposable = Disposables.empty();
        observer.onSubscribe(disposable);
        JobApplicant entity;
        // Any failure is logged and, unless disposed, delivered through onError, never thrown to the caller.
        try {
            retrofit2.Response<ApiResponse<JobApplicant>> response = ClientProvider.getClient().getRetrofit()
                    .create(JobAtPlaceService.class).getJobApplicant(applicationId).execute();
            // A failed status, an empty body and a body without an entity all become an
            // HttpException, so the catch reports them the same way as network failures.
            if (!response.isSuccessful() || response.body() == null || response.body().getEntity() == null) {
                throw new retrofit2.HttpException(response);
            }
            entity = response.body().getEntity();
        } catch (Throwable t) {
            Logger.error(t.getMessage(), t);
            if (!disposable.isDisposed()) {
                observer.onError(t);
            }
            return;
        }
        if (!disposable.isDisposed()) {
            observer.onSuccess(entity);
        }
    }
}
