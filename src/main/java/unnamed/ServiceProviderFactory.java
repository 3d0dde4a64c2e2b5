package unnamed;

public final class ServiceProviderFactory implements Factory2<ProductItemApi2> {
    public final Provider2<DataContext> provider;

    public ServiceProviderFactory(Provider2<DataContext> provider) {
        this.provider = provider;
    }

    public static ServiceProviderFactory create(Provider2<DataContext> provider) {
        return new ServiceProviderFactory(provider);
    }

    public static ProductItemApi2 provideService(DataContext context) {
        // A null service is rejected here instead of being returned.
        return Preconditions4.checkNotNullProvided(RetrofitServices.createService03(context));
    }

    /**
     * Nothing is cached. Each get() asks the provider for a context and calls provideService
     * again.
     */
    @Override
    public ProductItemApi2 get() {
        return provideService(this.provider.get());
    }
}
