package unnamed;

/**
 * Builds the repository from the context that provider supplies.
 */
public final class RepositoryFactory implements InstanceFactory<RepositoryContract2> {
  public final Provider2<DataContext> provider;

  public RepositoryFactory(final Provider2<DataContext> provider) {
    this.provider = provider;
  }

  @Override
  public RepositoryContract2 get() {
    // provideRepository runs again on every get.
    return provideRepository(provider.get());
  }

  public static RepositoryFactory create(final Provider2<DataContext> provider) {
    return new RepositoryFactory(provider);
  }

  public static RepositoryContract2 provideRepository(final DataContext appContext) {
    return Preconditions4.checkNotNullProvided(RetrofitServices.createService06(appContext));
  }
}
