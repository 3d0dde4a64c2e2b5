/*
 * Writes a place's opening hours into Room. The adapter binds each OpenHour's six columns to one
 * insert statement, and onItemsLoaded writes the whole list inside one transaction, so either
 * every row is written or none is. Because the insert replaces rows, an hour with an existing id
 * overwrites its row.
 */
package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

/**
 * Room DAO for the OpenHour table: PlaceRepository hands it a place's opening hours
 * (onItemsLoaded inserts them all in one transaction).
 */
public final class OpenHourDaoImpl implements ItemsCallback<OpenHour> {
    public final RoomDatabase db;
    public final EntityInsertionAdapter<OpenHour> insertionAdapter;

    public OpenHourDaoImpl(RoomDatabase db) {
        this.db = db;
        this.insertionAdapter = new EntityInsertionAdapter<OpenHour>(db) {
            @Override
            public String createQuery() {
                // An openHourId of 0 becomes NULL, so SQLite assigns a new id.
                return "INSERT OR REPLACE INTO `OpenHour` (`openHourId`,`day`,`start`,`end`,`state`,`placeId`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, OpenHour value) {
                // Bind positions 1 to 6 follow the column order in createQuery. Changing one
                // without the other puts values into the wrong columns.
                statement.bindLong(1, value.getOpenHourId());
                AddressDaoImpl.bindText(statement, 2, value.getDay());
                AddressDaoImpl.bindText(statement, 3, value.getStart());
                AddressDaoImpl.bindText(statement, 4, value.getEnd());
                statement.bindLong(5, value.getState());
                AddressDaoImpl.bindText(statement, 6, value.getPlaceId());
            }
        };
    }

    @Override
    public void onItemsLoaded(List<OpenHour> list) {
        // Room throws here when a suspending transaction is open on this thread.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            insertionAdapter.insert(list);
            db.setTransactionSuccessful();
        } finally {
            // This runs in finally, so a failed insert leaves the transaction unmarked and ends it
            // without committing.
            db.endTransaction();
        }
    }
}
