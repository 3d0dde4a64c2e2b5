package unnamed;

/**
 * Hands out the coupon repository (BusinessPartnerCouponSingle: new CouponRepositoryHolder().getRepository()):
 * the coupon service's calls on the app's Retrofit, behind CouponDataSource.
 */
public final class CouponRepositoryHolder {

    public CouponDataSource getRepository() {
        return new CouponRepositoryImpl(new CouponRepository(ClientProvider.getClient().getRetrofit().create(CouponApi.class)));
    }
}
