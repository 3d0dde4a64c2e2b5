/*
 * Dagger factory that builds a new TvUseCase on every get call from the repository its provider
 * yields then; provide builds one straight from a repository.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TvProviderFactory implements Factory<TvUseCase> {
    public final Provider<TvRepository> tvProvider;

    public TvProviderFactory(Provider<TvRepository> provider) {
        this.tvProvider = provider;
    }

    public static TvProviderFactory create(Provider<TvRepository> provider) {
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
