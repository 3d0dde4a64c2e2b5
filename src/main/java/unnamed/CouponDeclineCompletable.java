/*
 * Declines a coupon as an RxJava Completable. Each subscription makes one blocking HTTP call on
 * the subscribing thread, then reports either completion or the failure to the observer.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

public final class CouponDeclineCompletable extends Completable {
    public final Coupon couponDTO;
    public final CouponDeclineDto declineReason;

    public CouponDeclineCompletable(Coupon couponDTO, CouponDeclineDto declineReason) {
        Intrinsics.checkNotNullParameter(couponDTO, "couponDTO");
        Intrinsics.checkNotNullParameter(declineReason, "declineReason");
        this.couponDTO = couponDTO;
        this.declineReason = declineReason;
    }

    @Override
    public void subscribeActual(CompletableObserver observer) {
        // The observer receives an empty Disposable it can cancel. Disposing only suppresses the
        // final signal, and the request still runs to the end.
        Disposable disposable = Disposables.empty();
        if (observer != null) {
            observer.onSubscribe(disposable);
        }
        try {
            // A new DatabaseManager is built on every subscription, so repeated subscribes decline
            // again.
            // The coupon service's decline (CouponRepository.declineCoupon: only the coupon's id and
            // the reason are sent); a non-2xx reply is an HttpException.
            Coupon coupon = this.couponDTO;
            CouponDeclineDto couponDeclineDto = this.declineReason;
            retrofit2.Response<kotlin.Unit> response = ClientProvider.getClient().getRetrofit().create(CouponApi.class)
                    .declineCoupon(coupon.getId(), couponDeclineDto).execute();
            if (!response.isSuccessful()) {
                throw new retrofit2.HttpException(response);
            }
            if (observer != null && !disposable.isDisposed()) {
                observer.onComplete();
            }
        } catch (Throwable th) {
            // Every failure is logged before it is passed on. This includes the HttpException
            // above and any network or parsing error thrown by execute().
            Logger.error(th.getMessage(), th, null, 4, null);
            if (observer != null && !disposable.isDisposed()) {
                observer.onError(th);
            }
        }
    }

}
