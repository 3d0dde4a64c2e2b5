package unnamed;

/**
 * Binds the two source providers to FriendRepository2 construction.
 */
public final class FriendRepository2Factory implements Factory2<FriendRepository2> {
    public final Provider2<FinancialsNetworkSource> networkSourceProvider;
    public final Provider2<FinancialsLocalSource> localSourceProvider;

    public FriendRepository2Factory(Provider2<FinancialsNetworkSource> provider2, Provider2<FinancialsLocalSource> provider22) {
        this.networkSourceProvider = provider2;
        this.localSourceProvider = provider22;
    }

    public static FriendRepository2Factory create(Provider2<FinancialsNetworkSource> provider2, Provider2<FinancialsLocalSource> provider22) {
        return new FriendRepository2Factory(provider2, provider22);
    }

    public static FriendRepository2 newInstance(FinancialsNetworkSource financialsNetworkSource, FinancialsLocalSource financialsLocalSource) {
        return new FriendRepository2(financialsNetworkSource, financialsLocalSource);
    }

    /**
     * Calls get() on both providers each time, so every call builds a new repository.
     */
    @Override
    public FriendRepository2 get() {
        return newInstance(this.networkSourceProvider.get(), this.localSourceProvider.get());
    }
}
