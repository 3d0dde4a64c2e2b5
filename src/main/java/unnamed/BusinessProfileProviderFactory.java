/*
 * Builds BusinessProfileRepositoryImpl instances for dagger: the factory holds providers for the
 * two constructor arguments, and each get call asks both providers for a value and passes the pair
 * to newInstance, which calls the constructor directly.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BusinessProfileProviderFactory implements Factory<BusinessProfileRepositoryImpl> {
  public final Provider<BpRepository> firstProvider;

  public final Provider<PlaceRepository> secondProvider;

  public BusinessProfileProviderFactory(Provider<BpRepository> firstProvider,
      Provider<PlaceRepository> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public BusinessProfileRepositoryImpl get() {
    // Both providers are asked again on every call, so whether instances repeat depends only on
    // what the providers return.
    return newInstance(firstProvider.get(), secondProvider.get());
  }

  public static BusinessProfileProviderFactory create(Provider<BpRepository> firstProvider,
      Provider<PlaceRepository> secondProvider) {
    return new BusinessProfileProviderFactory(firstProvider, secondProvider);
  }

  public static BusinessProfileRepositoryImpl newInstance(BpRepository firstParam,
      PlaceRepository secondParam) {
    return new BusinessProfileRepositoryImpl(firstParam, secondParam);
  }
}
