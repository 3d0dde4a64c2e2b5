package unnamed;

public final class FeatureStateFactory implements Factory2<BpRepository2> {
    public final Provider2<SalesProfileService> spServiceProvider;

    public FeatureStateFactory(
            Provider2<SalesProfileService> spServiceProvider) {
        this.spServiceProvider = spServiceProvider;
    }

    public static FeatureStateFactory create(
            Provider2<SalesProfileService> spServiceProvider) {
        return new FeatureStateFactory(spServiceProvider);
    }

    public static BpRepository2 newInstance(
            SalesProfileService spService) {
        return new BpRepository2(spService);
    }

    @Override
    public BpRepository2 get() {
        // Each get pulls a service from the provider and builds a new BpRepository2; no repository
        // is cached here.
        return newInstance(spServiceProvider.get());
    }
}
