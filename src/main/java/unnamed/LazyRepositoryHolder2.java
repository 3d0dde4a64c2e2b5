/*
 * Gets an EventRepository through a ValueSupplier that the app client's inject call fills in
 * during construction; each getRepository call asks the supplier again.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class LazyRepositoryHolder2 {
    public ValueSupplier<EventRepository> lazyRepository;

    public LazyRepositoryHolder2() {
        ClientProvider.getClient().inject(this);
    }

    public final ValueSupplier<EventRepository> getLazyRepository() {
        ValueSupplier<EventRepository> valueSupplier = this.lazyRepository;
        if (valueSupplier != null) {
            return valueSupplier;
        }
        // Throws Kotlin's UninitializedPropertyAccessException if injection never set the field,
        // so the null return is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("lazyRepository");
        return null;
    }

    public EventRepository getRepository() {
        EventRepository repository = getLazyRepository().get();
        Intrinsics.checkNotNullExpressionValue(repository, "lazyRepository.get()");
        return repository;
    }
}
