/*
 * Dagger-style factory that resolves a GarveNexDatabase from its provider on each get call. It
 * turns the database into a DatabaseRepository through DatabaseModule. The static helper lets
 * callers build the repository from a database they already hold.
 */
package unnamed;

import com.garvenex.v2.databases.GarveNexDatabase;

public final class DatabaseProvider implements Factory<DatabaseRepository> {

    public final InstanceProvider<GarveNexDatabase> databaseProvider;

    public DatabaseProvider(InstanceProvider<GarveNexDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    public static DatabaseProvider create(InstanceProvider<GarveNexDatabase> databaseProvider) {
        return new DatabaseProvider(databaseProvider);
    }

    public static DatabaseRepository provideDatabaseRepository(GarveNexDatabase garveNexDatabase) {
        return Checks.checkNotNullFromProvides(DatabaseModule.provideDatabaseRepository(garveNexDatabase));
    }

    @Override
    public DatabaseRepository get() {
        // No caching happens here, so each call asks the database provider again and builds a new
        // repository result.
        return provideDatabaseRepository(this.databaseProvider.get());
    }
}
