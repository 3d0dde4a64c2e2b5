package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposables;

import kotlin.Unit;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Reports a place about a redeemed coupon (the redeemed coupon page's "did not honor": POST
 * v1/places/report/place with the reason, LineApi.reportPlace, as the line page reports a place
 * that did not honor a line). The request runs synchronously on the subscribing thread. The third
 * argument (null at the one call) has no field in the report body. Written from its caller.
 */
public final class RedeemCouponRequest extends Completable {
    public final String placeId;
    public final ReportReason reason;
    public final String comment;

    public RedeemCouponRequest(String placeId, ReportReason reason, String comment) {
        Intrinsics.checkNotNullParameter(placeId, "placeId");
        Intrinsics.checkNotNullParameter(reason, "reason");
        this.placeId = placeId;
        this.reason = reason;
        this.comment = comment;
    }

    @Override
    public void subscribeActual(CompletableObserver observer) {
        observer.onSubscribe(Disposables.empty());
        try {
            Response<Unit> response = ClientProvider.getClient().getRetrofit().create(LineApi.class)
                    .reportPlace(this.placeId, new ReportLineDTO(this.reason)).execute();
            if (!response.isSuccessful()) {
                throw new HttpException(response);
            }
            observer.onComplete();
        } catch (Throwable th) {
            Logger.error(th.getMessage(), th, null, 4, null);
            observer.onError(th);
        }
    }
}
