/*
 * Reads and writes rows of the LocalGeoFence table through Room, turning each eleven-column row
 * into a GeofenceEntity and back. Three prepared statements are built once in the constructor and
 * reused: an insert-or-replace, an update-or-replace matched on the id, and a delete by type. Each
 * read acquires a pooled RoomSQLiteQuery, binds its arguments and runs it on the calling thread.
 * It then maps the cursor by column name and closes the cursor and releases the query in a finally
 * block. Each write runs in its own transaction, marked successful only after the statement
 * returns, so an exception rolls it back.
 */
package unnamed;

import androidx.room.RoomDatabase;

import androidx.room.SharedSQLiteStatement;

import androidx.room.EntityDeletionOrUpdateAdapter;

import androidx.room.EntityInsertionAdapter;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;

import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public final class LocalGeoFenceDaoImpl implements LocalGeoFenceDao {
    /**
     * Shared by every method below, and each one first calls assertNotSuspendingTransaction on it.
     * That check rejects a blocking call made from inside a suspending transaction before any SQL
     * runs.
     */
    public final RoomDatabase database;
    /**
     * Reusable delete statement. deleteByType pairs each acquire with a release in its finally
     * block, so the statement goes back for reuse even when the delete throws.
     */
    public final SharedSQLiteStatement deleteAdapter;
    /**
     * Binds eleven parameters in the same order as the column list of its INSERT. Reordering one
     * side without the other would write values into the wrong columns.
     */
    public final EntityInsertionAdapter<GeofenceEntity> insertionAdapter;
    /**
     * Binds twelve parameters: the eleven new column values, then the id a second time for the
     * WHERE clause.
     */
    public final EntityDeletionOrUpdateAdapter<GeofenceEntity> updateAdapter;

    public LocalGeoFenceDaoImpl(RoomDatabase appDatabase) {
        this.database = appDatabase;
        this.insertionAdapter = new EntityInsertionAdapter<GeofenceEntity>(appDatabase) {
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, GeofenceEntity geofenceEntity) {
                // The id is always bound as a long. In the query, nullif(?, 0) turns an id of 0
                // into NULL, while any other id, such as 7, is inserted exactly as given.
                supportSQLiteStatement.bindLong(1, geofenceEntity.getLocalGeoFenceId());
                // Nullable strings are bound with bindNull, because the Android statement binding
                // rejects a null passed to bindString.
                if (geofenceEntity.getPlaceServerId() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, geofenceEntity.getPlaceServerId());
                }
                if (geofenceEntity.getRequestId() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, geofenceEntity.getRequestId());
                }
                if (geofenceEntity.getPlaceName() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, geofenceEntity.getPlaceName());
                }
                // Coordinates are stored and read back as doubles.
                supportSQLiteStatement.bindDouble(5, geofenceEntity.getLatitude());
                supportSQLiteStatement.bindDouble(6, geofenceEntity.getLongitude());
                if (geofenceEntity.getType() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, geofenceEntity.getType());
                }
                // Radius and check-out distance are written with bindDouble but read back with
                // getFloat in every query below. A radius of 0.1 therefore comes back at float
                // precision.
                supportSQLiteStatement.bindDouble(8, geofenceEntity.getRadius());
                supportSQLiteStatement.bindDouble(9, geofenceEntity.getCheckOutDistanceImMts());
                // The flag is stored as 1 or 0, and the reads below treat any nonzero stored value
                // as true.
                supportSQLiteStatement.bindLong(10, geofenceEntity.isEnabled() ? 1 : 0);
                if (geofenceEntity.getCreatedAt() == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindString(11, geofenceEntity.getCreatedAt());
                }
            }

            @Override
            public String createQuery() {
                // OR REPLACE makes a constraint conflict replace the existing row instead of
                // failing the insert.
                return "INSERT OR REPLACE INTO `LocalGeoFence` (`localGeoFenceId`,`placeServerId`,`requestId`,`placeName`,`latitude`,`longitude`,`type`,`radius`,`checkOutDistanceImMts`,`enabled`,`createdAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<GeofenceEntity>(appDatabase) {
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, GeofenceEntity geofenceEntity) {
                // Parameters one to eleven set every column to the entity's values, including the
                // id itself.
                supportSQLiteStatement.bindLong(1, geofenceEntity.getLocalGeoFenceId());
                if (geofenceEntity.getPlaceServerId() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, geofenceEntity.getPlaceServerId());
                }
                if (geofenceEntity.getRequestId() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, geofenceEntity.getRequestId());
                }
                if (geofenceEntity.getPlaceName() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, geofenceEntity.getPlaceName());
                }
                supportSQLiteStatement.bindDouble(5, geofenceEntity.getLatitude());
                supportSQLiteStatement.bindDouble(6, geofenceEntity.getLongitude());
                if (geofenceEntity.getType() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, geofenceEntity.getType());
                }
                supportSQLiteStatement.bindDouble(8, geofenceEntity.getRadius());
                supportSQLiteStatement.bindDouble(9, geofenceEntity.getCheckOutDistanceImMts());
                supportSQLiteStatement.bindLong(10, geofenceEntity.isEnabled() ? 1 : 0);
                if (geofenceEntity.getCreatedAt() == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindString(11, geofenceEntity.getCreatedAt());
                }
                // The twelfth parameter feeds the WHERE clause, so only the row whose id equals
                // the entity's id changes. An entity with no matching row updates nothing and
                // raises no error.
                supportSQLiteStatement.bindLong(12, geofenceEntity.getLocalGeoFenceId());
            }

            @Override
            public String createQuery() {
                // OR REPLACE means a uniqueness conflict caused by the new values deletes the
                // conflicting row instead of aborting the update.
                return "UPDATE OR REPLACE `LocalGeoFence` SET `localGeoFenceId` = ?,`placeServerId` = ?,`requestId` = ?,`placeName` = ?,`latitude` = ?,`longitude` = ?,`type` = ?,`radius` = ?,`checkOutDistanceImMts` = ?,`enabled` = ?,`createdAt` = ? WHERE `localGeoFenceId` = ?";
            }
        };
        this.deleteAdapter = new SharedSQLiteStatement(appDatabase) {
            @Override
            public String createQuery() {
                // Binding NULL here never matches a row, because type = NULL is unknown in SQL.
                // deleteByType(null) therefore deletes nothing.
                return "DELETE FROM LocalGeoFence WHERE type = ?";
            }
        };
    }

    @Override
    public int count() {
        // count over the id column skips rows whose localGeoFenceId is NULL.
        String str = "SELECT count(localGeoFenceId) FROM LocalGeoFence";
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(str, 0);
        this.database.assertNotSuspendingTransaction();
        // The false argument leaves the cursor uncopied, and null means no cancellation signal is
        // used.
        Cursor b = DBUtil.query(this.database, acquire, false, null);
        try {
            // An empty cursor yields 0. Otherwise the single aggregate value sits in column 0.
            return b.moveToFirst() ? b.getInt(0) : 0;
        } finally {
            // The cursor is closed and the pooled query released on every exit path, including a
            // thrown exception.
            b.close();
            acquire.release();
        }
    }

    @Override
    public void deleteByType(String str) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.deleteAdapter.acquire();
        // The type is bound before the transaction starts; a null type is bound as NULL and
        // matches no row.
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        this.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            // Marked successful only after the delete returns. If executeUpdateDelete throws,
            // endTransaction rolls the delete back.
            this.database.setTransactionSuccessful();
        } finally {
            // The transaction ends before the statement is released, so the statement is not
            // reused while still part of an open transaction.
            this.database.endTransaction();
            this.deleteAdapter.release(acquire);
        }
    }

    @Override
    public List<GeofenceEntity> getAll() {
        // Has no ORDER BY, so the order of the returned list is whatever the database yields.
        String str = "SELECT `LocalGeoFence`.`localGeoFenceId` AS `localGeoFenceId`, `LocalGeoFence`.`placeServerId` AS `placeServerId`, `LocalGeoFence`.`requestId` AS `requestId`, `LocalGeoFence`.`placeName` AS `placeName`, `LocalGeoFence`.`latitude` AS `latitude`, `LocalGeoFence`.`longitude` AS `longitude`, `LocalGeoFence`.`type` AS `type`, `LocalGeoFence`.`radius` AS `radius`, `LocalGeoFence`.`checkOutDistanceImMts` AS `checkOutDistanceImMts`, `LocalGeoFence`.`enabled` AS `enabled`, `LocalGeoFence`.`createdAt` AS `createdAt` FROM LocalGeoFence";
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(str, 0);
        this.database.assertNotSuspendingTransaction();
        Cursor b = DBUtil.query(this.database, acquire, false, null);
        try {
            // Column positions are resolved once by alias, before the loop. getColumnIndexOrThrow
            // throws if a name is absent from the result.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(b, "localGeoFenceId");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(b, "placeServerId");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(b, "requestId");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(b, "placeName");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(b, "latitude");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(b, "longitude");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(b, "type");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(b, "radius");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(b, "checkOutDistanceImMts");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(b, "enabled");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(b, "createdAt");
            // The list is presized to the cursor's row count. An empty table returns an empty
            // list, never null.
            ArrayList<GeofenceEntity> arrayList = new ArrayList<>(b.getCount());
            while (b.moveToNext()) {
                // Arguments follow GeofenceEntity's constructor order: id, server id, request id,
                // name, latitude, longitude, type, radius, check-out distance, enabled flag,
                // creation time.
                arrayList.add(new GeofenceEntity(b.getLong(columnIndexOrThrow), b.getString(columnIndexOrThrow2), b.getString(columnIndexOrThrow3), b.getString(columnIndexOrThrow4), b.getDouble(columnIndexOrThrow5), b.getDouble(columnIndexOrThrow6), b.getString(columnIndexOrThrow7), b.getFloat(columnIndexOrThrow8), b.getFloat(columnIndexOrThrow9), b.getInt(columnIndexOrThrow10) != 0, b.getString(columnIndexOrThrow11)));
            }
            return arrayList;
        } finally {
            b.close();
            acquire.release();
        }
    }

    @Override
    public List<GeofenceEntity> getByEnabled(int i) {
        // The argument is compared with the stored 0 or 1 flag. Rows written through the adapters
        // here hold only those values, so passing 2 matches none of them.
        String str = "SELECT `LocalGeoFence`.`localGeoFenceId` AS `localGeoFenceId`, `LocalGeoFence`.`placeServerId` AS `placeServerId`, `LocalGeoFence`.`requestId` AS `requestId`, `LocalGeoFence`.`placeName` AS `placeName`, `LocalGeoFence`.`latitude` AS `latitude`, `LocalGeoFence`.`longitude` AS `longitude`, `LocalGeoFence`.`type` AS `type`, `LocalGeoFence`.`radius` AS `radius`, `LocalGeoFence`.`checkOutDistanceImMts` AS `checkOutDistanceImMts`, `LocalGeoFence`.`enabled` AS `enabled`, `LocalGeoFence`.`createdAt` AS `createdAt` FROM LocalGeoFence WHERE enabled = ?";
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(str, 1);
        // The int is widened to long for binding, and no range check is applied.
        acquire.bindLong(1, i);
        this.database.assertNotSuspendingTransaction();
        Cursor b = DBUtil.query(this.database, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(b, "localGeoFenceId");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(b, "placeServerId");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(b, "requestId");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(b, "placeName");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(b, "latitude");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(b, "longitude");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(b, "type");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(b, "radius");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(b, "checkOutDistanceImMts");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(b, "enabled");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(b, "createdAt");
            ArrayList<GeofenceEntity> arrayList = new ArrayList<>(b.getCount());
            while (b.moveToNext()) {
                arrayList.add(new GeofenceEntity(b.getLong(columnIndexOrThrow), b.getString(columnIndexOrThrow2), b.getString(columnIndexOrThrow3), b.getString(columnIndexOrThrow4), b.getDouble(columnIndexOrThrow5), b.getDouble(columnIndexOrThrow6), b.getString(columnIndexOrThrow7), b.getFloat(columnIndexOrThrow8), b.getFloat(columnIndexOrThrow9), b.getInt(columnIndexOrThrow10) != 0, b.getString(columnIndexOrThrow11)));
            }
            return arrayList;
        } finally {
            b.close();
            acquire.release();
        }
    }

    @Override
    public GeofenceEntity getByPlaceServerId(String str) {
        // Returns at most one entity even when several rows share the server id, and the query
        // does not fix which of them comes first.
        String str2 = "SELECT `LocalGeoFence`.`localGeoFenceId` AS `localGeoFenceId`, `LocalGeoFence`.`placeServerId` AS `placeServerId`, `LocalGeoFence`.`requestId` AS `requestId`, `LocalGeoFence`.`placeName` AS `placeName`, `LocalGeoFence`.`latitude` AS `latitude`, `LocalGeoFence`.`longitude` AS `longitude`, `LocalGeoFence`.`type` AS `type`, `LocalGeoFence`.`radius` AS `radius`, `LocalGeoFence`.`checkOutDistanceImMts` AS `checkOutDistanceImMts`, `LocalGeoFence`.`enabled` AS `enabled`, `LocalGeoFence`.`createdAt` AS `createdAt` FROM LocalGeoFence WHERE placeServerId = ?";
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(str2, 1);
        // A null id is bound as NULL, which never equals a stored value, so the result is null.
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        this.database.assertNotSuspendingTransaction();
        GeofenceEntity geofenceEntity = null;
        Cursor b = DBUtil.query(this.database, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(b, "localGeoFenceId");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(b, "placeServerId");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(b, "requestId");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(b, "placeName");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(b, "latitude");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(b, "longitude");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(b, "type");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(b, "radius");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(b, "checkOutDistanceImMts");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(b, "enabled");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(b, "createdAt");
            // Only the first row is read. When moveToFirst finds no row, the method returns null
            // rather than throwing.
            if (b.moveToFirst()) {
                boolean z = true;
                GeofenceEntity geofenceEntity2 = new GeofenceEntity(b.getLong(columnIndexOrThrow), b.getString(columnIndexOrThrow2), b.getString(columnIndexOrThrow3), b.getString(columnIndexOrThrow4), b.getDouble(columnIndexOrThrow5), b.getDouble(columnIndexOrThrow6), b.getString(columnIndexOrThrow7), b.getFloat(columnIndexOrThrow8), b.getFloat(columnIndexOrThrow9), b.getInt(columnIndexOrThrow10) == 0 ? false : z, b.getString(columnIndexOrThrow11));
                geofenceEntity = geofenceEntity2;
            }
            return geofenceEntity;
        } finally {
            b.close();
            acquire.release();
        }
    }

    @Override
    public List<GeofenceEntity> getByEnabledAndType(int i, String str) {
        // Both conditions must hold: the enabled flag equals the int and the type equals the
        // string. A null type therefore returns an empty list.
        String str2 = "SELECT `LocalGeoFence`.`localGeoFenceId` AS `localGeoFenceId`, `LocalGeoFence`.`placeServerId` AS `placeServerId`, `LocalGeoFence`.`requestId` AS `requestId`, `LocalGeoFence`.`placeName` AS `placeName`, `LocalGeoFence`.`latitude` AS `latitude`, `LocalGeoFence`.`longitude` AS `longitude`, `LocalGeoFence`.`type` AS `type`, `LocalGeoFence`.`radius` AS `radius`, `LocalGeoFence`.`checkOutDistanceImMts` AS `checkOutDistanceImMts`, `LocalGeoFence`.`enabled` AS `enabled`, `LocalGeoFence`.`createdAt` AS `createdAt` FROM LocalGeoFence WHERE enabled = ? AND type = ?";
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(str2, 2);
        acquire.bindLong(1, (long) i);
        if (str == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, str);
        }
        this.database.assertNotSuspendingTransaction();
        Cursor b = DBUtil.query(this.database, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(b, "localGeoFenceId");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(b, "placeServerId");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(b, "requestId");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(b, "placeName");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(b, "latitude");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(b, "longitude");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(b, "type");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(b, "radius");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(b, "checkOutDistanceImMts");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(b, "enabled");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(b, "createdAt");
            ArrayList<GeofenceEntity> arrayList = new ArrayList<>(b.getCount());
            while (b.moveToNext()) {
                arrayList.add(new GeofenceEntity(b.getLong(columnIndexOrThrow), b.getString(columnIndexOrThrow2), b.getString(columnIndexOrThrow3), b.getString(columnIndexOrThrow4), b.getDouble(columnIndexOrThrow5), b.getDouble(columnIndexOrThrow6), b.getString(columnIndexOrThrow7), b.getFloat(columnIndexOrThrow8), b.getFloat(columnIndexOrThrow9), b.getInt(columnIndexOrThrow10) != 0, b.getString(columnIndexOrThrow11)));
            }
            return arrayList;
        } finally {
            b.close();
            acquire.release();
        }
    }

    @Override
    public List<GeofenceEntity> getByType(String str) {
        // A null type binds NULL and so yields an empty list, not the rows whose type is NULL.
        String str2 = "SELECT `LocalGeoFence`.`localGeoFenceId` AS `localGeoFenceId`, `LocalGeoFence`.`placeServerId` AS `placeServerId`, `LocalGeoFence`.`requestId` AS `requestId`, `LocalGeoFence`.`placeName` AS `placeName`, `LocalGeoFence`.`latitude` AS `latitude`, `LocalGeoFence`.`longitude` AS `longitude`, `LocalGeoFence`.`type` AS `type`, `LocalGeoFence`.`radius` AS `radius`, `LocalGeoFence`.`checkOutDistanceImMts` AS `checkOutDistanceImMts`, `LocalGeoFence`.`enabled` AS `enabled`, `LocalGeoFence`.`createdAt` AS `createdAt` FROM LocalGeoFence WHERE type = ?";
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(str2, 1);
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        this.database.assertNotSuspendingTransaction();
        Cursor b = DBUtil.query(this.database, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(b, "localGeoFenceId");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(b, "placeServerId");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(b, "requestId");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(b, "placeName");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(b, "latitude");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(b, "longitude");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(b, "type");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(b, "radius");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(b, "checkOutDistanceImMts");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(b, "enabled");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(b, "createdAt");
            ArrayList<GeofenceEntity> arrayList = new ArrayList<>(b.getCount());
            while (b.moveToNext()) {
                arrayList.add(new GeofenceEntity(b.getLong(columnIndexOrThrow), b.getString(columnIndexOrThrow2), b.getString(columnIndexOrThrow3), b.getString(columnIndexOrThrow4), b.getDouble(columnIndexOrThrow5), b.getDouble(columnIndexOrThrow6), b.getString(columnIndexOrThrow7), b.getFloat(columnIndexOrThrow8), b.getFloat(columnIndexOrThrow9), b.getInt(columnIndexOrThrow10) != 0, b.getString(columnIndexOrThrow11)));
            }
            return arrayList;
        } finally {
            b.close();
            acquire.release();
        }
    }

    /**
     * The insert-or-replace runs in its own transaction, which commits only if insertion returns
     * without throwing.
     */
    @Override
    public void insert(GeofenceEntity geofenceEntity) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(geofenceEntity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * The whole list is inserted in one transaction, so if any row throws, none of the list is
     * kept.
     */
    @Override
    public void insertAll(List<GeofenceEntity> list) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * handleMultiple runs the update once for each entity in the list. All the updates commit
     * together or none do, and the returned count of changed rows is discarded.
     */
    @Override
    public void update(List<GeofenceEntity> list) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.updateAdapter.handleMultiple(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
