/*
 * Dagger factory that turns a Retrofit provider into a SalesProfileService. get takes a Retrofit
 * from the provider on each call and passes it to provideRepository. provideRepository builds the
 * service through RetrofitServices and runs checkNotNullProvided on the result, with no caching
 * here.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SalesProfileServiceFactory implements Factory<SalesProfileService> {
  public final Provider<Retrofit> sourceProvider;

  public SalesProfileServiceFactory(Provider<Retrofit> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public SalesProfileService get() {
    return provideRepository(sourceProvider.get());
  }

  /**
   * Static alternative to the constructor; it does nothing more.
   */
  public static SalesProfileServiceFactory create(Provider<Retrofit> sourceProvider) {
    return new SalesProfileServiceFactory(sourceProvider);
  }

  public static SalesProfileService provideRepository(Retrofit source) {
    return Preconditions4.checkNotNullProvided(RetrofitServices.createSalesProfileService(source));
  }
}
