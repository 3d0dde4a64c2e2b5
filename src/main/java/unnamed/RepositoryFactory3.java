package unnamed;

public final class RepositoryFactory3 implements Factory2<SalesProfileService> {
  public final Provider2<DataContext> sourceProvider;

  public RepositoryFactory3(Provider2<DataContext> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public SalesProfileService get() {
    // Nothing is cached. Each get() reads the source provider and asks AppServicesModule for the
    // service again.
    return provideRepository(sourceProvider.get());
  }

  public static RepositoryFactory3 create(Provider2<DataContext> sourceProvider) {
    return new RepositoryFactory3(sourceProvider);
  }

  public static SalesProfileService provideRepository(DataContext source) {
    return Preconditions4.checkNotNullProvided(AppServicesModule.provideSalesProfileService(source));
  }
}
