package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The stored geofences in the LocalGeoFence table. AutoCheckInGeofenceManager stores three kinds by
 * type: the places around the user ("place_geofence"), the big area around them
 * ("parent_geofence") and the check-out area of the place checked in ("auto_checkout_geofence").
 * Fences are the place geofences, active fences the enabled parent geofence, pending fences the
 * check-out geofence; a removed place is disabled rather than deleted.
 */
public final class GeoFenceLocalDataSourceImpl implements GeoFenceLocalDataSource {
    public static final String TYPE_PLACE = "place_geofence";
    public static final String TYPE_PARENT = "parent_geofence";
    public static final String TYPE_CHECKOUT = "auto_checkout_geofence";

    public final LocalGeoFenceDao dao;

    public GeoFenceLocalDataSourceImpl(LocalGeoFenceDao dao) {
        this.dao = dao;
    }

    /** Removes the place and parent geofences; the check-out geofence stays. */
    @Override
    public void clearAll() {
        dao.deleteByType(TYPE_PLACE);
        dao.deleteByType(TYPE_PARENT);
    }

    @Override
    public void clearCache() {
        dao.deleteByType(TYPE_PLACE);
    }

    @Override
    public List<GeofenceEntity> getAllFences() {
        return dao.getAll();
    }

    @Override
    public void saveFences(List<GeofenceEntity> geoFences) {
        dao.insertAll(geoFences);
    }

    /** Disables the place geofences whose request id is in the list. */
    @Override
    public void removeFences(List<String> placeIdsList) {
        List<GeofenceEntity> removed = new ArrayList<>();
        for (GeofenceEntity fence : dao.getByType(TYPE_PLACE)) {
            if (placeIdsList.contains(fence.getGeofenceId())) {
                fence.enabled = false;
                removed.add(fence);
            }
        }
        dao.update(removed);
    }

    @Override
    public int countFences() {
        return getActiveFences().size();
    }

    @Override
    public void deleteAll() {
        clearAll();
        clearPending();
    }

    @Override
    public List<GeofenceEntity> getFences() {
        return dao.getByEnabledAndType(1, TYPE_PLACE);
    }

    @Override
    public void addFence(GeofenceEntity geoFence) {
        dao.insert(geoFence);
    }

    /** The parent geofence, or null when none is stored. */
    @Override
    public GeofenceEntity getFirstFence() {
        List<GeofenceEntity> parents = getActiveFences();
        return parents.isEmpty() ? null : parents.get(0);
    }

    @Override
    public List<GeofenceEntity> getActiveFences() {
        return dao.getByEnabledAndType(1, TYPE_PARENT);
    }

    @Override
    public List<GeofenceEntity> getPendingFences() {
        return dao.getByType(TYPE_CHECKOUT);
    }

    @Override
    public void clearPending() {
        dao.deleteByType(TYPE_CHECKOUT);
    }
}
