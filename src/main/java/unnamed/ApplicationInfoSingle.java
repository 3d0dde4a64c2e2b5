/*
 * Fetches one job applicant by application id as an RxJava Single, running a blocking Retrofit
 * call on the subscribing thread. A failed response, a missing body or a missing entity becomes an
 * HttpException. Any failure is logged and sent to onError, and a found entity goes to onSuccess,
 * each only if the observer has not disposed meanwhile.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

public final class ApplicationInfoSingle extends Single<JobApplicant> {
   public final String applicationId;

   public ApplicationInfoSingle(String applicationId) {
      super();
      Intrinsics.checkNotNullParameter(applicationId, "applicationId");
      this.applicationId = applicationId;
   }

   @Override
   public void subscribeActual(SingleObserver<? super JobApplicant> observer) {
      Intrinsics.checkNotNullParameter(observer, "observer");
      Disposable disposable = Disposables.empty();
      observer.onSubscribe(disposable);
      JobApplicant entity;

      try {
         // execute() blocks until the response arrives, so subscription belongs on a background
         // scheduler.
         retrofit2.Response<ApiResponse<JobApplicant>> response = ClientProvider.getClient().getRetrofit()
               .create(JobAtPlaceService.class).getJobApplicant(this.applicationId).execute();
         if (!response.isSuccessful() || response.body() == null || response.body().getEntity() == null) {
            throw new retrofit2.HttpException(response);
         }
         entity = response.body().getEntity();
      } catch (Throwable ex) {
         Logger.error(ex.getMessage(), ex);
         if (!disposable.isDisposed()) {
            observer.onError(ex);
         }
         return;
      }
      if (!disposable.isDisposed()) {
         observer.onSuccess(entity);
      }

   }
}
