/*
 * Dagger factory for TokenAuthenticator. get() takes a TokenApi from the injected provider, and
 * NetworkModule builds the authenticator, with the result passed through
 * Preconditions4.checkNotNullProvided.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MapperProvider implements Factory<TokenAuthenticator> {

    public final Provider<TokenApi> tokenApiProvider;

    public MapperProvider(Provider<TokenApi> provider2) {
        this.tokenApiProvider = provider2;
    }

    @Override
    public TokenAuthenticator get() {
        return provideMapper(this.tokenApiProvider.get());
    }

    /**
     * Equivalent to the constructor; the provider is not called until get().
     */
    public static MapperProvider create(Provider<TokenApi> provider2) {
        return new MapperProvider(provider2);
    }

    public static TokenAuthenticator provideMapper(TokenApi tokenApi) {
        return Preconditions4.checkNotNullProvided(NetworkModule.provideTokenAuthenticator(tokenApi));
    }
}
