/*
 * Dagger factory that builds an EntryCache from the database that an injected provider supplies.
 */
package unnamed;

import com.garvenex.v2.databases.GarveNexDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DatabaseProviderFactory implements Factory<EntryCache> {
   public final Provider<GarveNexDatabase> provider;

   public DatabaseProviderFactory(Provider<GarveNexDatabase> provider) {
      this.provider = provider;
   }

   public static DatabaseProviderFactory create(Provider<GarveNexDatabase> provider) {
      return new DatabaseProviderFactory(provider);
   }

   /**
    * Used by get() and usable directly; delegates to DatabaseModule.provideEntryCache and throws
    * if that method returns null.
    */
   public static EntryCache provideService(GarveNexDatabase database) {
      return Preconditions.checkNotNullFromProvides(DatabaseModule.provideEntryCache(database));
   }

   @Override
   public EntryCache get() {
      // Resolves the provider on each call, so each get() builds a cache from whatever database
      // the provider returns at that moment.
      return provideService(this.provider.get());
   }
}
