package unnamed;

public final class SenderDataProvider implements Factory<CouponApi> {

    public final InstanceProvider<SenderData> senderDataProvider;

    public SenderDataProvider(InstanceProvider<SenderData> senderDataProvider) {
        this.senderDataProvider = senderDataProvider;
    }

    public static SenderDataProvider create(InstanceProvider<SenderData> senderDataProvider) {
        return new SenderDataProvider(senderDataProvider);
    }

    public static CouponApi provideCouponApi(SenderData senderData) {
        return Checks.checkNotNullFromProvides(CouponModule.provideCouponApi(senderData));
    }

    @Override
    public CouponApi get() {
        return provideCouponApi(this.senderDataProvider.get());
    }
}
