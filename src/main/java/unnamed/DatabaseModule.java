package unnamed;

import android.app.Application;

import androidx.room.Room;

import com.garvenex.v2.databases.GarveNexDatabase;

/**
 * Bindings for the Room database and its DAOs.
 */
public final class DatabaseModule {
    public static final String DATABASE_NAME = "garvenex.db";

    public static GarveNexDatabase provideDatabase(Application application) {
        return Room.databaseBuilder(application, GarveNexDatabase.class, DATABASE_NAME).build();
    }

    public static ItemDao providePendingMediaDao(GarveNexDatabase database) {
        return database.getPendingMediaDao();
    }

    public static UserDao provideUserDao(GarveNexDatabase database) {
        return database.getUserDao();
    }

    public static LocalGeoFenceDao geoFenceDao(GarveNexDatabase database) {
        return database.geoFenceDao();
    }

    /** The AddressByLanguage table's dao, as the app's graph builds it (AddressDaoImpl over the database). */
    public static AddressDao provideAddressDao(GarveNexDatabase database) {
        return new AddressDaoImpl(database);
    }

    /** The Relationship table's dao, as the app's graph builds it (RelationshipDaoImpl over the database). */
    public static RelationshipDao provideRelationshipDao(GarveNexDatabase database) {
        return new RelationshipDaoImpl(database);
    }

    /** The Category table's dao, as the app's graph builds it (CategoryDaoImpl over the database). */
    public static EntryCache provideEntryCache(GarveNexDatabase database) {
        return new CategoryDaoImpl(database);
    }

    /** The BlockedUser table's dao, as the app's graph builds it (BlockedUserDaoImpl over the database). */
    public static BlockedUserDao provideBlockedUserDao(GarveNexDatabase database) {
        return new BlockedUserDaoImpl(database);
    }
}
