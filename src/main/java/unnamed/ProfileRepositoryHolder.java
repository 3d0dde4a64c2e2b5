/*
 * Holds a lazily supplied ProfileRepository, which the client provider injects into the public
 * field during construction; getRepositoryItem unwraps it.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileRepositoryHolder {

    public ValueSupplier<ProfileRepository> repository;

    public ProfileRepositoryHolder() {
        ClientProvider.getClient().injectProfileRepositoryHolder(this);
    }

    public final ValueSupplier<ProfileRepository> getRepository() {
        ValueSupplier<ProfileRepository> supplier = this.repository;
        if (supplier != null) {
            return supplier;
        }
        // Always throws when injection left the field null, so the return below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("lazyRepository");
        return null;
    }

    public ProfileRepository getRepositoryItem() {
        ProfileRepository item = getRepository().get();
        // A null from the supplier throws a NullPointerException here.
        Intrinsics.checkNotNullExpressionValue(item, "lazyRepository.get()");
        return item;
    }
}
