package unnamed;

import com.garvenex.v2.GarveNexApplication;
import com.garvenex.v2.databases.GarveNexDatabase;

/**
 * The users kept on the device: hands out the blocked-user store (UserDatabase) over the
 * BlockedUser and Friend tables of the app's Room database (DatabaseModule's file).
 */
public final class UserStore {

    private static GarveNexApplication application;
    private static GarveNexDatabase database;

    private static synchronized GarveNexDatabase openDatabase() {
        if (database == null || application != GarveNexApplication.getInstance()) {
            application = GarveNexApplication.getInstance();
            database = DatabaseModule.provideDatabase(application);
        }
        return database;
    }

    public UserDatabase getDatabase() {
        return new UserDatabase(openDatabase().getOpenHelper().getWritableDatabase());
    }

    /** The stored blocked users, for lookups by user id. */
    public UserDatabase getBlockedUsers() {
        return getDatabase();
    }
}
