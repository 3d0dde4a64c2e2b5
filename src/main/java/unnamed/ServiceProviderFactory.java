/*
 * Dagger factory for ProductItemApi2. Each call to get reads a Retrofit instance from its provider
 * and passes it to RetrofitServices.createProductItemApi2, wrapped by
 * Preconditions4.checkNotNullProvided. The factory itself caches nothing.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceProviderFactory implements Factory<ProductItemApi2> {
    public final Provider<Retrofit> provider;

    public ServiceProviderFactory(Provider<Retrofit> provider) {
        this.provider = provider;
    }

    public static ServiceProviderFactory create(Provider<Retrofit> provider) {
        return new ServiceProviderFactory(provider);
    }

    public static ProductItemApi2 provideService(Retrofit context) {
        return Preconditions4.checkNotNullProvided(RetrofitServices.createProductItemApi2(context));
    }

    @Override
    public ProductItemApi2 get() {
        return provideService(this.provider.get());
    }
}
