package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * The user's coupon of a promotion at the promotion's place (the redeemed coupon page when its
 * argument carries no coupon; CouponApi.getCouponByPlaceAndPromotion, as
 * CouponRepository.getCouponByPlaceAndPromotion asks for it). The request runs synchronously on
 * the subscribing thread. Written from its caller.
 */
public final class LoadRedemptionUseCase extends Single<CouponDto> {
    public final BPPromoRemoteDTO promo;

    public LoadRedemptionUseCase(BPPromoRemoteDTO promo) {
        Intrinsics.checkNotNullParameter(promo, "promo");
        this.promo = promo;
    }

    @Override
    public void subscribeActual(SingleObserver<? super CouponDto> observer) {
        try {
            Response<CouponResponse> response = ClientProvider.getClient().getRetrofit().create(CouponApi.class)
                    .getCouponByPlaceAndPromotion(this.promo.getPlaceDTO().getId(), this.promo.getId()).execute();
            if (!response.isSuccessful() || response.body() == null) {
                throw new HttpException(response);
            }
            observer.onSuccess(response.body().getCouponDTO());
        } catch (Throwable th) {
            Logger.error(th.getMessage(), th, null, 4, null);
            observer.onError(th);
        }
    }
}
