package unnamed;

import com.garvenex.v2.databases.GarveNexDatabase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DaoProviderFactory2 implements Factory<LocalGeoFenceDao> {
    public final Provider<GarveNexDatabase> databaseProvider;

    public DaoProviderFactory2(Provider<GarveNexDatabase> databaseProvider){
        this.databaseProvider = databaseProvider;
    }

    public static DaoProviderFactory2 create(Provider<GarveNexDatabase> databaseProvider) {
        return new DaoProviderFactory2(databaseProvider);
    }

    public static LocalGeoFenceDao provideGeoFenceDao(GarveNexDatabase database) {
        // A null DAO is rejected here instead of being returned.
        return Preconditions4.checkNotNullProvided(DatabaseModule.geoFenceDao(database));
    }

    @Override
    public LocalGeoFenceDao get() {
        return provideGeoFenceDao(this.databaseProvider.get());
    }
}
