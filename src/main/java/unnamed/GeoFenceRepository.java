/*
 * Offers the same calls as the local data source, except that hasFences replaces countFences. Each
 * call returns its result directly, with no callback or stream.
 */
package unnamed;

import java.util.List;

/**
 * The stored geofences: the fences registered and those waiting to be.
 */
public interface GeoFenceRepository {
    void clearAll();

    void clearCache();

    List<GeofenceEntity> getAllFences();

    void saveFences(List<GeofenceEntity> geoFences);

    void removeFences(List<String> placeIdsList);

    boolean hasFences();

    void deleteAll();

    List<GeofenceEntity> getFences();

    void addFence(GeofenceEntity geoFence);

    GeofenceEntity getFirstFence();

    List<GeofenceEntity> getActiveFences();

    List<GeofenceEntity> getPendingFences();

    void clearPending();
}
