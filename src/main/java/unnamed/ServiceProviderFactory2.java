package unnamed;

/**
 * Each get() calls provider.get() and builds a new service; this factory keeps no instance.
 */
public final class ServiceProviderFactory2 implements Factory2<JobAtPlaceService> {
  public final Provider2<DataContext> provider;

  public ServiceProviderFactory2(Provider2<DataContext> provider) {
    this.provider = provider;
  }

  @Override
  public JobAtPlaceService get() {
    return provide(provider.get());
  }

  public static ServiceProviderFactory2 create(Provider2<DataContext> provider) {
    return new ServiceProviderFactory2(provider);
  }

  public static JobAtPlaceService provide(DataContext context) {
    return Preconditions4.checkNotNullProvided(RetrofitServices.createService11(context));
  }
}
