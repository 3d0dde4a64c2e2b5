/*
 * Writes a place's per-language addresses to the AddressByLanguage table through Room. The
 * constructor builds an insertion adapter and a shared delete statement over the one database, and
 * the methods reuse them. deleteByPlaceId and insertAll each first assert that no suspending
 * transaction is open. Each then does its work inside its own transaction, so a failure rolls back
 * only that call.
 */
package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

/**
 * Room DAO for the AddressByLanguage table (GarveNexDatabase's schema); each write runs in its own
 * transaction.
 */
public final class AddressDaoImpl implements AddressDao {
    public final RoomDatabase db;
    public final EntityInsertionAdapter<AddressEntity> insertionAdapter;
    public final SharedSQLiteStatement deleteByPlaceIdStatement;

    public AddressDaoImpl(RoomDatabase db) {
        this.db = db;
        this.insertionAdapter = new EntityInsertionAdapter<AddressEntity>(db) {
            @Override
            public String createQuery() {
                // An addressId of 0 becomes NULL, so SQLite assigns a new id.
                return "INSERT OR REPLACE INTO `AddressByLanguage` (`addressId`,`formattedAddress`,`subLocalityLevelOne`,`neighborhood`,`language`,`suite`,`placeId`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, AddressEntity value) {
                // A nonzero id keeps its value, so INSERT OR REPLACE overwrites the stored row
                // that has that id.
                statement.bindLong(1, value.getAddressId());
                bindText(statement, 2, value.getFormattedAddress());
                bindText(statement, 3, value.getSubLocalityLevelOne());
                bindText(statement, 4, value.getNeighborhood());
                bindText(statement, 5, value.getLanguage());
                bindText(statement, 6, value.getSuite());
                bindText(statement, 7, value.getPlaceId());
            }
        };
        this.deleteByPlaceIdStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM AddressByLanguage WHERE placeId = ?";
            }
        };
    }

    /**
     * Null strings go to bindNull, so a missing field is stored as SQL NULL instead of being
     * passed to bindString.
     */
    static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    @Override
    public void deleteByPlaceId(String placeId) {
        db.assertNotSuspendingTransaction();
        // The compiled statement is borrowed here and given back in the finally block, even when
        // the delete throws.
        final SupportSQLiteStatement stmt = deleteByPlaceIdStatement.acquire();
        bindText(stmt, 1, placeId);
        db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            deleteByPlaceIdStatement.release(stmt);
        }
    }

    @Override
    public void insertAll(List<AddressEntity> addresses) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // Every row of the list goes in within the same transaction, so either all are written
            // or, on an exception, none are.
            insertionAdapter.insert(addresses);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
