/*
 * Sends a job report for a place as an RxJava Single that completes with Unit. Each subscription
 * creates a JobAtPlaceService from the Retrofit instance of ClientProvider.getClient() and
 * executes reportJob synchronously on the subscribing thread. A response outside the 2xx range
 * becomes an HttpException; like any other failure, it is logged and passed to onError.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import org.jetbrains.annotations.NotNull;

public final class PlaceJobReportSingle extends Single<Unit> {
  @NotNull
  public final String placeId;

  @NotNull
  public final ReportJob reportJob;

  public PlaceJobReportSingle(@NotNull String placeId, @NotNull ReportJob reportJob) {
    Intrinsics.checkNotNullParameter(placeId, "placeId");
    Intrinsics.checkNotNullParameter(reportJob, "reportJob");
    this.placeId = placeId;
    this.reportJob = reportJob;
  }

  @Override
  public void subscribeActual(@NotNull SingleObserver<? super Unit> observer) {
    Intrinsics.checkNotNullParameter(observer, "observer");
    // onSubscribe must come before any other signal. The isDisposed checks below drop the result
    // if the observer disposed in the meantime, but the request itself is not cancelled.
    Disposable disposable = Disposables.empty();
    observer.onSubscribe(disposable);
    try {
      // The job service's report call (JobAtPlaceRepository.reportJob's).
      retrofit2.Response<Unit> response = ClientProvider.getClient().getRetrofit()
          .create(JobAtPlaceService.class).reportJob(placeId, reportJob).execute();
      if (!response.isSuccessful()) {
        throw new retrofit2.HttpException(response);
      }
    } catch (Throwable e) {
      String value = e.getMessage();
      Logger.errorWithDefaults(value, e, null, 4, null);
      if (!disposable.isDisposed()) {
        observer.onError(e);
      }
      return;
    }
    if (!disposable.isDisposed()) {
      observer.onSuccess(Unit.INSTANCE);
    }
  }
}
