/*
 * Gets an EventRepository through a supplier that the client's inject call fills in during
 * construction. getRepository asks the supplier each time it runs.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SyncRepositoryHolder {
    public SyncRepositoryHolder() {
        ClientProvider.getClient().inject(this);
    }

    public ValueSupplier<EventRepository> lazyRepository;

    public final ValueSupplier<EventRepository> getLazyRepository() {
        ValueSupplier<EventRepository> lazyRepository = this.lazyRepository;
        if (lazyRepository != null) {
            return lazyRepository;
        }
        Intrinsics.throwUninitializedPropertyAccessException("lazyRepository");
        return null;
    }

    public EventRepository getRepository() {
        Object repository = getLazyRepository().get();
        // A null from the supplier throws here instead of reaching the caller.
        Intrinsics.checkNotNullExpressionValue(repository, "lazyRepository.get()");
        return (EventRepository) repository;
    }
}
