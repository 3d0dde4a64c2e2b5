package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

/**
 * The stored geofences in the LocalGeoFence table. AutoCheckInGeofenceManager stores three kinds by
 * type: the places around the user ("place_geofence"), the big area around them
 * ("parent_geofence") and the check-out area of the place checked in ("auto_checkout_geofence").
 * Fences are the place geofences, active fences the enabled parent geofence, pending fences the
 * check-out geofence; a removed place is disabled rather than deleted. Room refuses the main thread
 * (a tapped check-out notification resets the geofences from it), so each call does its database
 * work on an io thread and hands the caller the result as before.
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
        write(() -> {
            dao.deleteByType(TYPE_PLACE);
            dao.deleteByType(TYPE_PARENT);
        });
    }

    @Override
    public void clearCache() {
        write(() -> dao.deleteByType(TYPE_PLACE));
    }

    @Override
    public List<GeofenceEntity> getAllFences() {
        return read(dao::getAll);
    }

    @Override
    public void saveFences(List<GeofenceEntity> geoFences) {
        write(() -> dao.insertAll(geoFences));
    }

    /** Disables the place geofences whose request id is in the list. */
    @Override
    public void removeFences(List<String> placeIdsList) {
        write(() -> {
            List<GeofenceEntity> removed = new ArrayList<>();
            for (GeofenceEntity fence : dao.getByType(TYPE_PLACE)) {
                if (placeIdsList.contains(fence.getGeofenceId())) {
                    fence.enabled = false;
                    removed.add(fence);
                }
            }
            dao.update(removed);
        });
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
        return read(() -> dao.getByEnabledAndType(1, TYPE_PLACE));
    }

    @Override
    public void addFence(GeofenceEntity geoFence) {
        write(() -> dao.insert(geoFence));
    }

    /** The parent geofence, or null when none is stored. */
    @Override
    public GeofenceEntity getFirstFence() {
        List<GeofenceEntity> parents = getActiveFences();
        return parents.isEmpty() ? null : parents.get(0);
    }

    @Override
    public List<GeofenceEntity> getActiveFences() {
        return read(() -> dao.getByEnabledAndType(1, TYPE_PARENT));
    }

    @Override
    public List<GeofenceEntity> getPendingFences() {
        return read(() -> dao.getByType(TYPE_CHECKOUT));
    }

    @Override
    public void clearPending() {
        write(() -> dao.deleteByType(TYPE_CHECKOUT));
    }

    private static <T> T read(Callable<T> query) {
        return Single.fromCallable(query).subscribeOn(Schedulers.io()).blockingGet();
    }

    private static void write(Action change) {
        Completable.fromAction(change).subscribeOn(Schedulers.io()).blockingAwait();
    }
}
