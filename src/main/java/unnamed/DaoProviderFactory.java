/*
 * Supplies an AppDao on demand: get() pulls a GarveNexDatabase from the injected provider and
 * passes it to DatabaseModule.provideAppDao, whose result goes through
 * ProvisionChecks.requireNonNull before it is returned.
 */
package unnamed;

import com.garvenex.v2.databases.GarveNexDatabase;

public final class DaoProviderFactory implements DependencyFactory<AppDao> {
    public final DependencyProvider<GarveNexDatabase> databaseProvider;

    public DaoProviderFactory(DependencyProvider<GarveNexDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    public static DaoProviderFactory create(DependencyProvider<GarveNexDatabase> databaseProvider) {
        return new DaoProviderFactory(databaseProvider);
    }

    public static AppDao provideDao(GarveNexDatabase garveNexDatabase) {
        return ProvisionChecks.requireNonNull(DatabaseModule.provideAppDao(garveNexDatabase));
    }

    @Override
    public AppDao get() {
        // A fresh database lookup happens on each call, since nothing is cached here.
        return provideDao(this.databaseProvider.get());
    }
}
