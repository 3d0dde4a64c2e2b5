package unnamed;

import com.garvenex.v2.databases.GarveNexDatabase;

public final class DaoProviderFactory2 implements Factory2<LocalGeoFenceDao> {
    public final Provider2<GarveNexDatabase> databaseProvider;

    public DaoProviderFactory2(Provider2<GarveNexDatabase> databaseProvider){
        this.databaseProvider = databaseProvider;
    }

    public static DaoProviderFactory2 create(Provider2<GarveNexDatabase> databaseProvider) {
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
