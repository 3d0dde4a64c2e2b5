package unnamed;

import java.util.List;

/**
 * The LocalGeoFence table (GeofenceEntity rows): the auto check-in geofences kept on the device.
 * Implemented by LocalGeoFenceDaoImpl; the database hands it out as geoFenceDao().
 */
public interface LocalGeoFenceDao {
    int count();

    void deleteByType(String type);

    List<GeofenceEntity> getAll();

    List<GeofenceEntity> getByEnabled(int enabled);

    GeofenceEntity getByPlaceServerId(String placeServerId);

    List<GeofenceEntity> getByEnabledAndType(int enabled, String type);

    List<GeofenceEntity> getByType(String type);

    void insert(GeofenceEntity geofenceEntity);

    void insertAll(List<GeofenceEntity> list);

    void update(List<GeofenceEntity> list);
}
