/*
 * Dagger factory for an AddressDao. get() takes the database from the injected provider and hands
 * it to provideDao, which asks DatabaseModule for the DAO and passes the result through
 * Preconditions4.checkNotNullProvided.
 */
package unnamed;

import com.garvenex.v2.databases.GarveNexDatabase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AddressDaoFactory implements Factory<AddressDao> {
   public final Provider<GarveNexDatabase> databaseProvider;


   @Override
   public AddressDao get() {
      return provideDao(this.databaseProvider.get());
   }


   /**
    * Equivalent to the public constructor; the provider is not called until get() runs.
    */
   public static AddressDaoFactory create(Provider<GarveNexDatabase> provider) {
      AddressDaoFactory factory= new AddressDaoFactory(provider);

      return factory;
   }


   public static AddressDao provideDao(GarveNexDatabase db) {
      AddressDao addressDao= Preconditions4.checkNotNullProvided(DatabaseModule.provideAddressDao(db));

      return addressDao;
   }

   public AddressDaoFactory(Provider<GarveNexDatabase> provider) {
      this.databaseProvider= provider;
   }
}
