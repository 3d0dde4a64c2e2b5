package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiServiceFactory implements Factory<ApiService> {
  public final Provider<Retrofit> provider;

  public ApiServiceFactory(Provider<Retrofit> provider) {
    this.provider = provider;
  }

  @Override
  public ApiService get() {
    // Each get call builds a new service from the provider's current Retrofit. Nothing is
    // cached here.
    return provideService(provider.get());
  }

  public static ApiServiceFactory create(Provider<Retrofit> provider) {
    return new ApiServiceFactory(provider);
  }

  public static ApiService provideService(Retrofit context) {
    return Preconditions.checkNotNullFromProvides(RetrofitServices.createApiService(context));
  }
}
