package unnamed;

/**
 * Each get() fetches a TokenApi and asks NetworkModule for a new authenticator. This factory
 * caches nothing.
 */
public final class MapperProvider implements Factory2<TokenAuthenticator> {

    public final Provider2<TokenApi> tokenApiProvider;

    public MapperProvider(Provider2<TokenApi> provider2) {
        this.tokenApiProvider = provider2;
    }

    @Override
    public TokenAuthenticator get() {
        return provideMapper(this.tokenApiProvider.get());
    }

    public static MapperProvider create(Provider2<TokenApi> provider2) {
        return new MapperProvider(provider2);
    }

    public static TokenAuthenticator provideMapper(TokenApi tokenApi) {
        return Preconditions4.checkNotNullProvided(NetworkModule.provideTokenAuthenticator(tokenApi));
    }
}
