/*
 * Dagger factory that yields a BlockedUserDao by taking the database from its provider on each get
 * call and handing it to DatabaseModule.provideBlockedUserDao.
 */
package unnamed;

import com.garvenex.v2.databases.GarveNexDatabase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GarveNexDaoProvider implements Factory<BlockedUserDao> {
  public final Provider<GarveNexDatabase> databaseProvider;

  public GarveNexDaoProvider(Provider<GarveNexDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public BlockedUserDao get() {
    return provideDao(databaseProvider.get());
  }

  public static GarveNexDaoProvider create(Provider<GarveNexDatabase> databaseProvider) {
    return new GarveNexDaoProvider(databaseProvider);
  }

  /**
   * Static path used by get; the module's result is passed through
   * Preconditions4.checkNotNullProvided before it is returned.
   */
  public static BlockedUserDao provideDao(GarveNexDatabase database) {
    return Preconditions4.checkNotNullProvided(DatabaseModule.provideBlockedUserDao(database));
  }
}
