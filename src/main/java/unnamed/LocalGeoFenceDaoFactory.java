/*
 * Dagger factory for LocalGeoFenceDao. Each call to get reads the database from its provider and
 * passes it to DatabaseModule.geoFenceDao, wrapping the result with
 * Preconditions4.checkNotNullProvided. The static provideGeoFenceDao does the same for a database
 * the caller already has, and the factory itself caches nothing.
 */
package unnamed;

import com.garvenex.v2.databases.GarveNexDatabase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LocalGeoFenceDaoFactory implements Factory<LocalGeoFenceDao> {
    public final Provider<GarveNexDatabase> databaseProvider;

    public LocalGeoFenceDaoFactory(Provider<GarveNexDatabase> databaseProvider){
        this.databaseProvider = databaseProvider;
    }

    public static LocalGeoFenceDaoFactory create(Provider<GarveNexDatabase> databaseProvider) {
        return new LocalGeoFenceDaoFactory(databaseProvider);
    }

    public static LocalGeoFenceDao provideGeoFenceDao(GarveNexDatabase database) {
        return Preconditions4.checkNotNullProvided(DatabaseModule.geoFenceDao(database));
    }

    @Override
    public LocalGeoFenceDao get() {
        return provideGeoFenceDao(this.databaseProvider.get());
    }
}
