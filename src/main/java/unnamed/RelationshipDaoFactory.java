/*
 * Dagger factory for RelationshipDao. Each get() takes the database from the injected provider and
 * passes it to DatabaseModule.provideRelationshipDao, then runs the result through
 * Preconditions4.checkNotNullProvided. create and provideRepository offer the same construction
 * and provision steps statically.
 */
package unnamed;

import com.garvenex.v2.databases.GarveNexDatabase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RelationshipDaoFactory implements Factory<RelationshipDao> {
    public final Provider<GarveNexDatabase> databaseProvider2;

    public RelationshipDaoFactory(Provider<GarveNexDatabase> databaseProvider) {
        this.databaseProvider2 = databaseProvider;
    }

    @Override
    public RelationshipDao get() {
        return provideRepository(databaseProvider2.get());
    }

    public static RelationshipDaoFactory create(Provider<GarveNexDatabase> databaseProvider) {
        return new RelationshipDaoFactory(databaseProvider);
    }

    public static RelationshipDao provideRepository(GarveNexDatabase database) {
        return Preconditions4.checkNotNullProvided(DatabaseModule.provideRelationshipDao(database));
    }

}
