/*
 * Dagger factory for JobAtPlaceService: get takes a Retrofit from the provider and passes it to
 * provide, which builds the service through RetrofitServices and checks that the result is not
 * null.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

import retrofit2.Retrofit;

public final class JobAtPlaceServiceFactory implements Factory<JobAtPlaceService> {
  public final Provider<Retrofit> provider;

  public JobAtPlaceServiceFactory(Provider<Retrofit> provider) {
    this.provider = provider;
  }

  @Override
  public JobAtPlaceService get() {
    // Nothing is cached, so each call asks the provider again.
    return provide(provider.get());
  }

  public static JobAtPlaceServiceFactory create(Provider<Retrofit> provider) {
    return new JobAtPlaceServiceFactory(provider);
  }

  public static JobAtPlaceService provide(Retrofit context) {
    return Preconditions4.checkNotNullProvided(RetrofitServices.createJobAtPlaceService(context));
  }
}
