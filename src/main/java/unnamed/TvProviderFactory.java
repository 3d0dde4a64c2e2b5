package unnamed;

/**
 * Each get builds a new TvUseCase from the repository the provider returns, and provide does the
 * same without a factory.
 */
public final class TvProviderFactory implements Factory2<TvUseCase> {
    public final Provider2<TvRepository> tvProvider;

    public TvProviderFactory(Provider2<TvRepository> provider) {
        this.tvProvider = provider;
    }

    public static TvProviderFactory create(Provider2<TvRepository> provider) {
        return new TvProviderFactory(provider);
    }

    public static TvUseCase provide(TvRepository repository) {
        return new TvUseCase(repository);
    }

    @Override
    public TvUseCase get() {
        return provide(this.tvProvider.get());
    }
}
