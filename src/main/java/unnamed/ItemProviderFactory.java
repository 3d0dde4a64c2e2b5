/*
 * A Dagger factory whose get() builds a new AlbumServiceImpl from the ApiService4 supplied by its
 * provider. Nothing is cached here, so each call returns a new instance.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ItemProviderFactory implements Factory<AlbumServiceImpl> {

    public final Provider<ApiService4> contextProvider;

    public ItemProviderFactory(Provider<ApiService4> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public AlbumServiceImpl get() {
        return newInstance(contextProvider.get());
    }

    public static ItemProviderFactory create(Provider<ApiService4> contextProvider) {
        return new ItemProviderFactory(contextProvider);
    }

    /**
     * Static path that bypasses the provider when the dependency is already at hand.
     */
    public static AlbumServiceImpl newInstance(ApiService4 apiService) {
        return new AlbumServiceImpl(apiService);
    }

}
