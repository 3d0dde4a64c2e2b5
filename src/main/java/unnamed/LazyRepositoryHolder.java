/*
 * Gets a DataRepository through a supplier that the client injects into the field during
 * construction. getRepository asks the supplier on every call.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class LazyRepositoryHolder {
    public LazyRepositoryHolder() {
        ClientProvider.getClient().injectLazyRepositoryHolder(this);
    }

    public ValueSupplier<DataRepository> lazyRepository;

    public final ValueSupplier<DataRepository> getLazyRepository() {
        ValueSupplier<DataRepository> lazyRepository = this.lazyRepository;
        if (lazyRepository != null) {
            return lazyRepository;
        }
        // Throws if injection left the field null, so the return after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("lazyRepository");
        return null;
    }

    public DataRepository getRepository() {
        Object repository = getLazyRepository().get();
        Intrinsics.checkNotNullExpressionValue(repository, "lazyRepository.get()");
        return (DataRepository) repository;
    }
}
