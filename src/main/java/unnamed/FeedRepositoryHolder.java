/*
 * Holds a lazily supplied GeoFenceRepository, which the client provider injects into the public
 * field during construction; getRepositoryItem unwraps it.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class FeedRepositoryHolder {

    public ValueSupplier<GeoFenceRepository> repository;

    public FeedRepositoryHolder() {
        ClientProvider.getClient().injectFeedRepositoryHolder(this);
    }

    public final ValueSupplier<GeoFenceRepository> getRepository() {
        ValueSupplier<GeoFenceRepository> supplier = this.repository;
        if (supplier != null) {
            return supplier;
        }
        // Always throws when injection left the field null, so the return below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("lazyRepository");
        return null;
    }

    public GeoFenceRepository getRepositoryItem() {
        GeoFenceRepository item = getRepository().get();
        // A null from the supplier throws a NullPointerException here.
        Intrinsics.checkNotNullExpressionValue(item, "lazyRepository.get()");
        return item;
    }
}
