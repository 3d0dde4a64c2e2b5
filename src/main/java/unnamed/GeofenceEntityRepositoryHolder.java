package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Hands out the manual check-out geofence store (CheckOutGeofenceStore), as FeedRepositoryHolder
 * hands out the auto check-in geofences; the client fills the field during construction.
 */
public final class GeofenceEntityRepositoryHolder {

    public ValueSupplier<CheckOutGeofenceStore> repository;

    public GeofenceEntityRepositoryHolder() {
        ClientProvider.getClient().inject(this);
    }

    public final ValueSupplier<CheckOutGeofenceStore> getRepository() {
        ValueSupplier<CheckOutGeofenceStore> supplier = this.repository;
        if (supplier != null) {
            return supplier;
        }
        Intrinsics.throwUninitializedPropertyAccessException("lazyRepository");
        return null;
    }

    public CheckOutGeofenceStore getRepositoryItem() {
        CheckOutGeofenceStore item = getRepository().get();
        Intrinsics.checkNotNullExpressionValue(item, "lazyRepository.get()");
        return item;
    }
}
