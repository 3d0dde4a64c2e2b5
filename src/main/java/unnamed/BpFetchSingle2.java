/*
 * Wraps a repository lookup of one business-profile record by id as an RxJava Single. On
 * subscription it hands the observer a fresh disposable, then runs the fetch on the subscribing
 * thread. It then delivers either the result or the logged error.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

public final class BpFetchSingle2 extends Single<BpModel> {
  public final String bpId;

  public BpFetchSingle2(String bpId) {
    super();
    Intrinsics.checkNotNullParameter(bpId, "bpId");
    this.bpId = bpId;
  }

  @Override
  public void subscribeActual(SingleObserver<? super BpModel> observer) {
    Intrinsics.checkNotNullParameter(observer, "observer");
    Disposable d = Disposables.empty();
    observer.onSubscribe(d);
    BpModel result;
    try {
      result = new RepositoryFactory().getBpRepository().getBp(this.bpId);
    }
    catch(Throwable e) {
      Logger.error(e.getMessage(), e, null, 4, null);

      // If the observer disposed while the fetch ran, neither the error nor the result is
      // delivered.
      if (!d.isDisposed()) {
        observer.onError(e);
      }
      return;
    }
    if (!d.isDisposed()) {
      observer.onSuccess(result);
    }
  }
}
