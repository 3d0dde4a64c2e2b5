package unnamed;

import retrofit2.Retrofit;

/**
 * Provides the coupon service (CouponApi) from the app's Retrofit, as the coupon use cases create it.
 */
public final class CouponModule {

    private CouponModule() {
    }

    public static CouponApi provideCouponApi(Retrofit retrofit) {
        return retrofit.create(CouponApi.class);
    }
}
