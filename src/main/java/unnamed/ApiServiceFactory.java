package unnamed;

public final class ApiServiceFactory implements InstanceFactory<ApiService> {
  public final InstanceProvider<DataContext> provider;

  public ApiServiceFactory(InstanceProvider<DataContext> provider) {
    this.provider = provider;
  }

  @Override
  public ApiService get() {
    // Each get call builds a new service from the provider's current DataContext. Nothing is
    // cached here.
    return provideService(provider.get());
  }

  public static ApiServiceFactory create(InstanceProvider<DataContext> provider) {
    return new ApiServiceFactory(provider);
  }

  public static ApiService provideService(DataContext context) {
    return ProvisionChecks.checkNotNullProvided(RetrofitServices.createApiService(context));
  }
}
