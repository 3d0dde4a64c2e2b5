package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.Nullable;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

/**
 * This class will remove the specified payment method from user
 * @param userId {@link String} user by default {@link GarveNexUtils#getLocalUserId()} to be used for
 * Api call
 * @param paymentMethodId {@link String} payment method identifier
 */
public final class RemovePaymentMethodCompletable extends Completable {
  public final String userId;
  public final String paymentMethodId;

  public RemovePaymentMethodCompletable(String userId, String paymentMethodId) {
    super();
    Intrinsics.checkNotNullParameter(userId, "userId");
    Intrinsics.checkNotNullParameter(paymentMethodId, "paymentMethodId");
    this.userId = userId;
    this.paymentMethodId = paymentMethodId;
  }

  /**
   * If mask bit 1 is set, the local user's id replaces the userId argument; paymentMethodId is
   * always taken as passed.
   */
  public RemovePaymentMethodCompletable(String userId, String paymentMethodId, int mask, DefaultConstructorMarker marker) {
    this((mask & 1) != 0 ? SessionUtils.getLocalUserId() : userId, paymentMethodId);
  }

  /**
   * Runs the removal synchronously on the subscribing thread and signals completion only after the
   * call returns without throwing.
   */
  @Override public void subscribeActual(@Nullable CompletableObserver observer) {
    Disposable d = Disposables.empty();
    if (observer != null) observer.onSubscribe(d);
    try {
      // Any result the call returns is discarded, so only a thrown exception counts as failure.
      new ApiClientFactory2().getRepository().removePaymentMethod(userId, paymentMethodId);
      if (observer != null && !d.isDisposed()) observer.onComplete();
    } catch (Throwable e) {
      Logger.logError(e.getMessage(), e, null, 4, null);
      if (observer != null && !d.isDisposed()) observer.onError(e);
    }
  }
}
