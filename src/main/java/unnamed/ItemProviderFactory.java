package unnamed;

public final class ItemProviderFactory implements Factory2<AlbumServiceImpl> {

    public final Provider2<ApiService4> contextProvider;

    public ItemProviderFactory(Provider2<ApiService4> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public AlbumServiceImpl get() {
        // Each get() asks the provider again and builds a new AlbumServiceImpl; nothing is cached
        // here.
        return newInstance(contextProvider.get());
    }

    public static ItemProviderFactory create(Provider2<ApiService4> contextProvider) {
        return new ItemProviderFactory(contextProvider);
    }

    /**
     * Builds the service directly from the given ApiService4, without any provider.
     */
    public static AlbumServiceImpl newInstance(ApiService4 apiService) {
        return new AlbumServiceImpl(apiService);
    }

}
