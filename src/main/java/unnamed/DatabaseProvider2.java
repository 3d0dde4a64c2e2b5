package unnamed;

import com.garvenex.v2.databases.GarveNexDatabase;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() fetches the database again and builds the DAO through DatabaseModule. This factory
 * caches nothing.
 */
public final class DatabaseProvider2 implements Factory<AddressDao> {
   public final Provider<GarveNexDatabase> databaseProvider;


   @Override
   public AddressDao get() {
      return provideDao(this.databaseProvider.get());
   }


   public static DatabaseProvider2 create(Provider<GarveNexDatabase> provider) {
      DatabaseProvider2 factory= new DatabaseProvider2(provider);

      return factory;
   }


   public static AddressDao provideDao(GarveNexDatabase db) {
      AddressDao addressDao= Preconditions4.checkNotNullProvided(DatabaseModule.provideAddressDao(db));

      return addressDao;
   }

   public DatabaseProvider2(Provider<GarveNexDatabase> provider) {
      this.databaseProvider= provider;
   }
}
