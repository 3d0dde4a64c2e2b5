/*
 * Dagger factory for BusinessProfileApi. Each get call takes a Retrofit from the injected provider
 * and passes it to provideInstance, which builds the API through RetrofitServices and returns it
 * after Preconditions4.checkNotNullProvided.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AdapterProvider implements Factory<BusinessProfileApi> {
    public final Provider<Retrofit> provider;

    public AdapterProvider(Provider<Retrofit> provider) {
        this.provider = provider;
    }

    @Override
    public BusinessProfileApi get() {
        return provideInstance(provider.get());
    }

    public static AdapterProvider create(Provider<Retrofit> provider) {
        return new AdapterProvider(provider);
    }

    public static BusinessProfileApi provideInstance(Retrofit context) {
        var instance = RetrofitServices.createBusinessProfileApi(context);
        return Preconditions4.checkNotNullProvided(instance);
    }
}
