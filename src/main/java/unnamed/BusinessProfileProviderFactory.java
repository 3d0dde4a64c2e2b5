package unnamed;

/**
 * Factory that builds the repository from the two providers.
 */
public final class BusinessProfileProviderFactory implements Factory2<BusinessProfileRepositoryImpl> {
  public final Provider2<BpRepository> firstProvider;

  public final Provider2<PlaceRepository> secondProvider;

  public BusinessProfileProviderFactory(Provider2<BpRepository> firstProvider,
      Provider2<PlaceRepository> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public BusinessProfileRepositoryImpl get() {
    // Reads a fresh value from each provider and builds a new instance on every call.
    return newInstance(firstProvider.get(), secondProvider.get());
  }

  public static BusinessProfileProviderFactory create(Provider2<BpRepository> firstProvider,
      Provider2<PlaceRepository> secondProvider) {
    return new BusinessProfileProviderFactory(firstProvider, secondProvider);
  }

  /**
   * Builds the instance directly, without providers.
   */
  public static BusinessProfileRepositoryImpl newInstance(BpRepository firstParam,
      PlaceRepository secondParam) {
    return new BusinessProfileRepositoryImpl(firstParam, secondParam);
  }
}
