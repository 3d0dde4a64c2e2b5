/*
 * Hands out a FileRepository through a supplier. The field has no initializer, so getRepository
 * relies on injectNeedsRefresh, called in the constructor, having set it.
 */
package unnamed;

public final class RepositoryHolder {

    public ValueSupplier<FileRepository> lazyRepository;

    public RepositoryHolder() {
        ClientProvider.getClient().injectNeedsRefresh(this);
    }

    public final ValueSupplier<FileRepository> getLazyRepository() {
        return lazyRepository;
    }

    public FileRepository getRepository() {
        return getLazyRepository().get();
    }
}
