package unnamed;

import java.util.List;

/**
 * The manual check-out geofence kept on the device (CheckOutGeofenceUseCase's): one GeofenceEntity
 * row of type "checkout_geofence" in the LocalGeoFence table, beside the auto check-in fences.
 * save replaces it, load gives it or null, clear drops it.
 */
public final class CheckOutGeofenceStore {
    public static final String TYPE = "checkout_geofence";

    public final LocalGeoFenceDao dao;

    public CheckOutGeofenceStore(LocalGeoFenceDao dao) {
        this.dao = dao;
    }

    public void save(GeofenceEntity geofence) {
        dao.deleteByType(TYPE);
        dao.insert(geofence);
    }

    public GeofenceEntity load() {
        List<GeofenceEntity> stored = dao.getByType(TYPE);
        return stored == null || stored.isEmpty() ? null : stored.get(0);
    }

    public void clear() {
        dao.deleteByType(TYPE);
    }
}
