package unnamed;

import com.garvenex.v2.databases.GarveNexDatabase;

/**
 * Fetches the database from its provider on every get and asks the module for the DAO.
 */
public final class GarveNexDaoProvider implements Factory2<BlockedUserDao> {
  public final Provider2<GarveNexDatabase> databaseProvider;

  public GarveNexDaoProvider(Provider2<GarveNexDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public BlockedUserDao get() {
    return provideDao(databaseProvider.get());
  }

  public static GarveNexDaoProvider create(Provider2<GarveNexDatabase> databaseProvider) {
    return new GarveNexDaoProvider(databaseProvider);
  }

  public static BlockedUserDao provideDao(GarveNexDatabase database) {
    // A null DAO from the module fails here instead of being handed out.
    return Preconditions4.checkNotNullProvided(DatabaseModule.provideBlockedUserDao(database));
  }
}
