package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

import com.garvenex.v2.dtos.NetworkException;
import retrofit2.Response;

/**
 * Validates a coupon with the PIN the user typed (the coupon PIN dialog; CouponApi.validateCouponUsage,
 * as CouponRepository.validateCouponUsage sends it) and emits the coupon as it stands now; a refused
 * PIN fails with the server's error (a NetworkException, worded for its code). The
 * request runs synchronously on the subscribing thread, once per subscriber. Written from its
 * callers.
 */
public final class CouponPinValidation extends Single<CouponResponse> {
    public final String couponId;
    public final ValidateCouponRequest2 request;

    public CouponPinValidation(String couponId, ValidateCouponRequest2 request) {
        Intrinsics.checkNotNullParameter(couponId, "couponId");
        Intrinsics.checkNotNullParameter(request, "request");
        this.couponId = couponId;
        this.request = request;
    }

    @Override
    public void subscribeActual(SingleObserver<? super CouponResponse> observer) {
        try {
            Response<CouponResponse> response = ClientProvider.getClient().getRetrofit()
                    .create(CouponApi.class)
                    .validateCouponUsage(this.couponId, this.request).execute();
            if (!response.isSuccessful() || response.body() == null) {
                throw new NetworkException(ApiError.fromResponse(response));
            }
            observer.onSuccess(response.body());
        } catch (Throwable th) {
            Logger.error(th.getMessage(), th, null, 4, null);
            observer.onError(th);
        }
    }
}
