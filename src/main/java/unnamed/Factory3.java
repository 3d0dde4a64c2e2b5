/*
 * Dagger factory that supplies a UserApi by taking the Retrofit from the injected provider and
 * building the service through RetrofitServices.createUserApi.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Factory that creates the {@link UserApi} from the app's {@link Retrofit}.
 *
 */
public final class Factory3
        implements Factory<UserApi> {
    public final Provider<Retrofit> provider;

    public Factory3(Provider<Retrofit> provider) {
        this.provider = provider;
    }

    public static Factory3 create(Provider<Retrofit> provider) {
        return new Factory3(provider);
    }

    public static UserApi provideValue(Retrofit dataContext) {
        return Preconditions4.checkNotNullProvided(RetrofitServices.createUserApi(dataContext));
    }

    @Override
    public UserApi get() {
        return provideValue(provider.get());
    }
}
