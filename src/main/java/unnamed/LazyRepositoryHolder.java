package unnamed;

/**
 * Holds an injected lazy DataRepository, set by the client when this holder is constructed.
 */
public final class LazyRepositoryHolder {
    public LazyRepositoryHolder() {
        ClientProvider.getClient().injectLazyRepositoryHolder(this);
    }

    public nhd<DataRepository> lazyRepository;

    public final nhd<DataRepository> getLazyRepository() {
        nhd<DataRepository> lazyRepository = this.lazyRepository;
        if (lazyRepository != null) {
            return lazyRepository;
        }
        // Runs when injection never happened, so a null result is only reached past this call.
        brd.z("lazyRepository");
        return null;
    }

    public DataRepository getRepository() {
        // The repository is created on first get, not when this holder is constructed.
        Object repository = getLazyRepository().get();
        brd.g(repository, "lazyRepository.get()");
        return (DataRepository) repository;
    }
}
