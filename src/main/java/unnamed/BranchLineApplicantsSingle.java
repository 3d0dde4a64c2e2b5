/*
 * Wraps one repository call that fetches a line's applicants, for a branch and a line under a
 * filter, as an RxJava Single. Nothing runs until subscription. Then the request runs
 * synchronously on the subscribing thread, and its response or error goes to the observer.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import org.jetbrains.annotations.NotNull;

public final class BranchLineApplicantsSingle extends Single<QPFailAndSuccessResponseDTO> {
  public final String branchId;

  public final String lineId;

  public final LineApplicantsFilterDTO lineApplicantsFilter;

  public BranchLineApplicantsSingle(@NotNull String branchId, @NotNull String lineId, @NotNull LineApplicantsFilterDTO lineApplicantsFilterDTO) {
    super();
    Intrinsics.checkNotNullParameter(branchId, "branchId");
    Intrinsics.checkNotNullParameter(lineId, "lineId");
    Intrinsics.checkNotNullParameter(lineApplicantsFilterDTO, "lineApplicantsFilterDTO");
    this.branchId = branchId;
    this.lineId = lineId;
    this.lineApplicantsFilter = lineApplicantsFilterDTO;
  }

  @Override
  public void subscribeActual(@NotNull SingleObserver<? super QPFailAndSuccessResponseDTO> observer) {
    Intrinsics.checkNotNullParameter(observer, "observer");
    // The empty disposable is tied to no work, so disposing cannot stop the request. It only makes
    // the isDisposed checks below drop the success or the error.
    Disposable disposable = Disposables.empty();
    observer.onSubscribe(disposable);

    try {
      QPFailAndSuccessResponseDTO response = new ApiClientFactory2().getRepository().getLineApplicants(this.branchId, this.lineId, this.lineApplicantsFilter);
      if (!disposable.isDisposed()) {
        observer.onSuccess(response);
      }
    } catch (Throwable throwable) {
      // Failures are logged before they are passed on.
      Logger.logError(throwable.getMessage(), throwable, (String)null, 4, (Object)null);
      if (!disposable.isDisposed()) {
        observer.onError(throwable);
      }
    }

  }
}
