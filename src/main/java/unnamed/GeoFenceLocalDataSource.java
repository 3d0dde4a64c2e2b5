/*
 * Every call returns synchronously with its result. In GeoFenceLocalDataSourceImpl, fences, active
 * fences and pending fences are place, parent and check-out geofences.
 */
package unnamed;

import java.util.List;

/**
 * Where the stored geofences are kept on the device.
 */
public interface GeoFenceLocalDataSource {
    void clearAll();

    void clearCache();

    List<GeofenceEntity> getAllFences();

    void saveFences(List<GeofenceEntity> geoFences);

    void removeFences(List<String> placeIdsList);

    int countFences();

    void deleteAll();

    List<GeofenceEntity> getFences();

    void addFence(GeofenceEntity geoFence);

    GeofenceEntity getFirstFence();

    List<GeofenceEntity> getActiveFences();

    List<GeofenceEntity> getPendingFences();

    void clearPending();
}
