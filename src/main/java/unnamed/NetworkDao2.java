/*
 * Saves one network record per insert call into the Network table. The constructor builds an
 * insertion adapter that binds the record's five fields to an INSERT OR REPLACE statement. insert
 * runs that adapter inside a database transaction and returns the row id that SQLite reports.
 */
package unnamed;

import androidx.room.RoomDatabase;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class NetworkDao2 implements NetworkDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<CategoryEntity2> insertionAdapterOfNetwork;

    public NetworkDao2(RoomDatabase database) {
        this.database = database;
        this.insertionAdapterOfNetwork = new EntityInsertionAdapter<CategoryEntity2>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, CategoryEntity2 network) {
                // Bind positions 1 to 5 follow the column order in createQuery. Each nullable
                // string is bound explicitly as SQL NULL rather than passed to bindString.
                statement.bindLong(1, network.getNetworkId());
                if (network.getBssid() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, network.getBssid());
                }
                if (network.getSsid() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, network.getSsid());
                }
                if (network.getPassword() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, network.getPassword());
                }
                if (network.getEncryption() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, network.getEncryption());
                }
            }

            @Override
            public String createQuery() {
                // nullif(?, 0) stores NULL instead of 0 for networkId, so an id of 0 is never
                // written as a literal value. OR REPLACE deletes and replaces a conflicting row
                // rather than failing.
                return "INSERT OR REPLACE INTO `Network` (`networkId`,`bssid`,`ssid`,`password`,`encryption`) VALUES (nullif(?, 0),?,?,?,?)";
            }
        };
    }

    @Override
    public long insert(CategoryEntity2 network) {
        // Fails fast if called inside a suspending transaction, before this blocking transaction
        // is opened.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        long id;
        try {
            // The id is captured inside the try but returned only after endTransaction. If
            // insertion throws, setTransactionSuccessful is skipped and endTransaction rolls the
            // work back.
            id = insertionAdapterOfNetwork.insertAndReturnId(network);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return id;
    }
}
