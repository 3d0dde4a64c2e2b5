package unnamed;

public final class RepositoryHolder {

    public ValueSupplier<Repository> lazyRepository;

    /**
     * The lazy repository is filled in by injection here, so it is null before this constructor
     * runs.
     */
    public RepositoryHolder() {
        ClientProvider.getClient().injectNeedsRefresh(this);
    }

    public final ValueSupplier<Repository> getLazyRepository() {
        return lazyRepository;
    }

    public Repository getRepository() {
        // Resolves the lazy supplier on each call; this fails if injection did not set it.
        return getLazyRepository().get();
    }
}
