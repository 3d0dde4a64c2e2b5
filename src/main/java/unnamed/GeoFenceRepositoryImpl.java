/*
 * Repository over geofence storage that forwards every call to the single local data source given
 * at construction. It adds non-null checks on the reference parameters of saveFences, removeFences
 * and addFence, and turns the fence count into a boolean for hasFences. It holds no state of its
 * own, so ordering, filtering and caching come entirely from the data source.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class GeoFenceRepositoryImpl implements GeoFenceRepository {

    public final GeoFenceLocalDataSource localDataSource;

    public GeoFenceRepositoryImpl(GeoFenceLocalDataSource localDataSource) {
        // Fails at construction if given null, so later calls can use the field without checks.
        Intrinsics.checkNotNullParameter(localDataSource, "localDataSource");
        this.localDataSource = localDataSource;
    }

    @Override
    public void clearAll() {
        localDataSource.clearAll();
    }

    @Override
    public void clearCache() {
        localDataSource.clearCache();
    }

    @Override
    public List<GeofenceEntity> getAllFences() {
        return localDataSource.getAllFences();
    }

    @Override
    public void saveFences(List<GeofenceEntity> geoFences) {
        // The list goes through Intrinsics.checkNotNullParameter before being passed on.
        Intrinsics.checkNotNullParameter(geoFences, "geoFences");
        localDataSource.saveFences(geoFences);
    }

    @Override
    public void removeFences(List<String> placeIdsList) {
        Intrinsics.checkNotNullParameter(placeIdsList, "placeIdsList");
        localDataSource.removeFences(placeIdsList);
    }

    @Override
    public boolean hasFences() {
        // A count of one or more gives true; zero, or a negative count, gives false.
        return localDataSource.countFences() > 0;
    }

    @Override
    public void deleteAll() {
        localDataSource.deleteAll();
    }

    @Override
    public List<GeofenceEntity> getFences() {
        return localDataSource.getFences();
    }

    @Override
    public void addFence(GeofenceEntity geoFence) {
        Intrinsics.checkNotNullParameter(geoFence, "geoFence");
        localDataSource.addFence(geoFence);
    }

    @Override
    public GeofenceEntity getFirstFence() {
        return localDataSource.getFirstFence();
    }

    @Override
    public List<GeofenceEntity> getActiveFences() {
        return localDataSource.getActiveFences();
    }

    @Override
    public List<GeofenceEntity> getPendingFences() {
        return localDataSource.getPendingFences();
    }

    @Override
    public void clearPending() {
        localDataSource.clearPending();
    }

}
