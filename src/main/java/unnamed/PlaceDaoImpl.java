/*
 * Stores places and their links to networks and categories in a Room database, and reads places
 * back with their related rows attached. Each write method wraps one adapter or shared-statement
 * call in a transaction on db, so a failure rolls back only that write. queryPlaces runs a query
 * supplied by the caller and makes a first pass over the rows to collect place ids into four keyed
 * maps. The load helpers then fill those maps with one IN query per batch of keys, and a second
 * pass builds one FullPlace per row from the filled maps. loadCategoryRelations follows the same
 * pattern one level down: it calls loadCategories for each category's parent and
 * loadChildCategories for its children.
 */
package unnamed;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.SharedSQLiteStatement;

import androidx.room.EntityDeletionOrUpdateAdapter;

import androidx.room.EntityInsertionAdapter;

import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Implements PlaceDao against the single RoomDatabase passed to the constructor. After
 * construction the only state is the final adapter and statement fields, which every call reuses.
 */
public final class PlaceDaoImpl implements PlaceDao {

    /**
     * Every query, statement and transaction in this class goes through this database; nothing
     * here opens a second connection.
     */
    public final RoomDatabase db;

    /**
     * Writes all 18 Place columns with INSERT OR REPLACE; insertPlace is its only caller here.
     */
    public final EntityInsertionAdapter<PlaceEntity> placeInsertionAdapter;

    /**
     * Takes PlaceCategoryCrossRef values but writes them to JoinPlaceWithNetwork as placeId and
     * networkId pairs; insertPlaceNetwork uses it.
     */
    public final EntityInsertionAdapter<PlaceCategoryCrossRef> placeNetworkInsertionAdapter;

    /**
     * Takes PlaceNetworkCrossRef values but writes them to JoinPlaceWithCategory as placeId and
     * categoryId pairs; insertPlaceCategory uses it.
     */
    public final EntityInsertionAdapter<PlaceNetworkCrossRef> placeCategoryInsertionAdapter;

    /**
     * Deletes a Place row matched only by the entity's placeId; every other field of the entity is
     * ignored.
     */
    public final EntityDeletionOrUpdateAdapter<PlaceEntity> placeDeletionAdapter;

    /**
     * Rewrites every column of the Place row whose placeId equals the entity's placeId.
     */
    public final EntityDeletionOrUpdateAdapter<PlaceEntity> placeUpdateAdapter;

    /**
     * Reusable statement behind remove; it deletes by a bare id string rather than by an entity.
     */
    public final SharedSQLiteStatement deletePlaceStatement;

    /**
     * Reusable statement behind deleteByCityHash; one execution can remove many places.
     */
    public final SharedSQLiteStatement deleteByCityHashStatement;

    /**
     * Reusable statement behind deleteCategoryLinksByPlaceId; it touches only the category join
     * table.
     */
    public final SharedSQLiteStatement deleteCategoryLinksStatement;

    /**
     * Only builds the adapter and statement objects; each one compiles its SQL the first time it
     * is acquired, so a mistake in a query string shows up on first use, not here.
     */
    public PlaceDaoImpl(RoomDatabase __db) {
        this.db = __db;
        this.placeInsertionAdapter = new EntityInsertionAdapter<PlaceEntity>(__db) {

            @Override
            public String createQuery() {
                // On a unique-key conflict SQLite deletes the existing row and inserts this one,
                // so inserting a place twice leaves the second version. The 18 placeholders match
                // bind indices 1 to 18 in the order listed.
                return "INSERT OR REPLACE INTO `Place` (`placeId`,`name`,`rating`,`placeType`,`isPublic`,`averageRating`,`bookMark`,`distance`,`latitude`,`longitude`,`defaultLanguage`,`cityHash`,`phoneNumber`,`webAddress`,`countryShortCode`,`ownerServerId`,`creation`,`deleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, PlaceEntity value) {
                // Each nullable string field binds SQL NULL when null, because bindString does not
                // accept null; the same pattern repeats for every string column below.
                if (value.getPlaceId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getPlaceId());
                }
                if (value.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getName());
                }
                // rating is bound as a double here, but queryPlaces reads it back with getFloat,
                // so it returns as a float.
                statement.bindDouble(3, value.getRating());
                if (value.getPlaceType() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getPlaceType());
                }
                final int _tmp;
                // Booleans are stored as 1 or 0; the readers treat any nonzero value as true, so a
                // stored 2 would also read back as true.
                _tmp = value.isPublic() ? 1 : 0;
                statement.bindLong(5, _tmp);

                statement.bindDouble(6, value.getAverageRating());

                final int _tmp_1;
                _tmp_1 = value.isBookmark() ? 1 : 0;
                statement.bindLong(7, _tmp_1);

                statement.bindDouble(8, value.getDistance());

                statement.bindDouble(9, value.getLatitude());

                statement.bindDouble(10, value.getLongitude());
                if (value.getDefaultLanguage() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.getDefaultLanguage());
                }
                if (value.getCityHash() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value.getCityHash());
                }
                if (value.getPhoneNumber() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, value.getPhoneNumber());
                }
                if (value.getWebAddress() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, value.getWebAddress());
                }
                if (value.getCountryShortCode() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, value.getCountryShortCode());
                }
                if (value.getOwnerServerId() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, value.getOwnerServerId());
                }

                // creation is stored as a 64-bit integer with no null case, so the getter is
                // expected to return a primitive.
                statement.bindLong(17, value.getCreation());

                final int _tmp_2;
                _tmp_2 = value.isDeleted() ? 1 : 0;
                statement.bindLong(18, _tmp_2);
            }
        };
        this.placeNetworkInsertionAdapter = new EntityInsertionAdapter<PlaceCategoryCrossRef>(__db) {

            @Override
            public String createQuery() {
                // Same replace-on-conflict rule as the Place insert: a duplicate link, if the
                // table declares the pair unique, replaces the old row instead of failing.
                return "INSERT OR REPLACE INTO `JoinPlaceWithNetwork` (`placeId`,`networkId`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, PlaceCategoryCrossRef value) {
                if (value.getPlaceId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getPlaceId());
                }

                // networkId is bound as a long with no null branch, unlike placeId.
                statement.bindLong(2, value.getNetworkId());
            }
        };
        this.placeCategoryInsertionAdapter = new EntityInsertionAdapter<PlaceNetworkCrossRef>(__db) {

            @Override
            public String createQuery() {
                // Both columns are text here, so categoryId can be bound as NULL when the value
                // object holds none.
                return "INSERT OR REPLACE INTO `JoinPlaceWithCategory` (`placeId`,`categoryId`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, PlaceNetworkCrossRef value) {
                if (value.getPlaceId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getPlaceId());
                }
                if (value.getCategoryId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getCategoryId());
                }
            }
        };
        this.placeDeletionAdapter = new EntityDeletionOrUpdateAdapter<PlaceEntity>(__db) {

            @Override
            public String createQuery() {
                // Only the primary-key match is used, so a stale entity whose other fields differ
                // from the stored row still deletes it.
                return "DELETE FROM `Place` WHERE `placeId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, PlaceEntity value) {
                // A null placeId binds NULL, and `placeId = NULL` is never true in SQL, so nothing
                // is deleted and no error is raised.
                if (value.getPlaceId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getPlaceId());
                }
            }
        };
        this.placeUpdateAdapter = new EntityDeletionOrUpdateAdapter<PlaceEntity>(__db) {

            @Override
            public String createQuery() {
                // With OR ABORT, a constraint violation stops only this statement and throws; the
                // surrounding transaction in update then ends without being marked successful. If
                // no row has the given placeId, zero rows change and nothing is thrown.
                return "UPDATE OR ABORT `Place` SET `placeId` = ?,`name` = ?,`rating` = ?,`placeType` = ?,`isPublic` = ?,`averageRating` = ?,`bookMark` = ?,`distance` = ?,`latitude` = ?,`longitude` = ?,`defaultLanguage` = ?,`cityHash` = ?,`phoneNumber` = ?,`webAddress` = ?,`countryShortCode` = ?,`ownerServerId` = ?,`creation` = ?,`deleted` = ? WHERE `placeId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, PlaceEntity value) {
                // Indices 1 to 18 follow the SET list in the same order as the insert adapter, so
                // the two bind bodies must change together when a column is added.
                if (value.getPlaceId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getPlaceId());
                }
                if (value.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getName());
                }
                statement.bindDouble(3, value.getRating());
                if (value.getPlaceType() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getPlaceType());
                }
                final int _tmp;
                _tmp = value.isPublic() ? 1 : 0;
                statement.bindLong(5, _tmp);

                statement.bindDouble(6, value.getAverageRating());

                final int _tmp_1;
                _tmp_1 = value.isBookmark() ? 1 : 0;
                statement.bindLong(7, _tmp_1);

                statement.bindDouble(8, value.getDistance());

                statement.bindDouble(9, value.getLatitude());

                statement.bindDouble(10, value.getLongitude());

                if (value.getDefaultLanguage() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.getDefaultLanguage());
                }

                if (value.getCityHash() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value.getCityHash());
                }

                if (value.getPhoneNumber() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, value.getPhoneNumber());
                }

                if (value.getWebAddress() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, value.getWebAddress());
                }

                if (value.getCountryShortCode() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, value.getCountryShortCode());
                }

                if (value.getOwnerServerId() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, value.getOwnerServerId());
                }

                statement.bindLong(17, value.getCreation());

                final int _tmp_2;
                _tmp_2 = value.isDeleted() ? 1 : 0;
                statement.bindLong(18, _tmp_2);

                // The WHERE key reuses the entity's own placeId, the same value bound to index 1,
                // so this path can never move a row to a new id. For example, an entity with
                // placeId "a" rewrites row "a" and sets its placeId to "a" again.
                if (value.getPlaceId() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, value.getPlaceId());
                }
            }
        };
        this.deletePlaceStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Same effect as placeDeletionAdapter but keyed by a plain string, so callers need
                // no PlaceEntity.
                final String _query = "DELETE FROM Place WHERE placeId = ?";
                return _query;
            }
        };
        this.deleteByCityHashStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes every place sharing the given cityHash in one statement; join-table rows
                // are not touched here.
                final String _query = "DELETE FROM Place WHERE cityHash = ?";
                return _query;
            }
        };
        this.deleteCategoryLinksStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Clears only the category links of one place; the Place row and its network links
                // stay.
                final String _query = "DELETE FROM JoinPlaceWithCategory WHERE placeId = ?";
                return _query;
            }
        };
    }

    /**
     * Runs the insert in a transaction so that the adapter's acquire, bind and execute either all
     * take effect or roll back together.
     */
    @Override
    public void insertPlace(PlaceEntity place) {
        // Room's guard that fails fast when a suspending (coroutine) transaction is active on this
        // thread, because this blocking call cannot join it.
        db.assertNotSuspendingTransaction();
        // endTransaction in the finally block commits only if setTransactionSuccessful was
        // reached; if insert throws, the write is rolled back and the exception propagates to the
        // caller.
        db.beginTransaction();
        try {
            placeInsertionAdapter.insert(place);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Writes one row to JoinPlaceWithCategory from the PlaceNetworkCrossRef's placeId and
     * categoryId, replacing a conflicting row.
     */
    @Override
    public void insertPlaceCategory(PlaceNetworkCrossRef join) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            placeCategoryInsertionAdapter.insert(join);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Writes one row to JoinPlaceWithNetwork from the PlaceCategoryCrossRef's placeId and
     * networkId, replacing a conflicting row.
     */
    @Override
    public void insertPlaceNetwork(PlaceCategoryCrossRef join) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            placeNetworkInsertionAdapter.insert(join);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Deletes all JoinPlaceWithCategory rows for one placeId; a null id binds NULL and so matches
     * no rows.
     */
    @Override
    public void deleteCategoryLinksByPlaceId(String placeId) {
        db.assertNotSuspendingTransaction();
        // acquire hands out the shared compiled statement; it stays borrowed until the release in
        // the finally block.
        final SupportSQLiteStatement _stmt = deleteCategoryLinksStatement.acquire();
        int _argIndex = 1;
        if (placeId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, placeId);
        }
        // Binding happens before the transaction begins; only the execution needs to be inside it.
        db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            // Release comes after endTransaction and runs even when execution throws, so the
            // shared statement is always returned for the next caller. _stmt must not be used
            // after this line.
            deleteCategoryLinksStatement.release(_stmt);
        }
    }

    /**
     * Deletes by the entity's placeId inside a transaction; join-table and related rows are left
     * for the caller or the schema to handle.
     */
    @Override
    public void deletePlace(PlaceEntity place) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // handle returns the number of rows affected, but that count is dropped, so deleting
            // an absent place is silent.
            placeDeletionAdapter.handle(place);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Applies placeUpdateAdapter in a transaction; an abort from a constraint conflict throws out
     * of this method after the rollback.
     */
    @Override
    public void update(PlaceEntity place) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            placeUpdateAdapter.handle(place);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Deletes the place with this id; null or unknown ids remove nothing and raise no error.
     */
    @Override
    public void remove(String placeId) {
        db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deletePlaceStatement.acquire();
        int _argIndex = 1;
        if (placeId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, placeId);
        }
        db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            deletePlaceStatement.release(_stmt);
        }
    }

    /**
     * Deletes every place whose cityHash equals the argument; a null argument matches no rows
     * because the comparison uses `=`.
     */
    @Override
    public void deleteByCityHash(String cityHash) {
        db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteByCityHashStatement.acquire();
        int _argIndex = 1;
        if (cityHash == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, cityHash);
        }
        db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            deleteByCityHashStatement.release(_stmt);
        }
    }

    /**
     * Fills open hours into lists the caller has already created, keyed by placeId; it returns
     * nothing and only appends. A key whose value is null is skipped, so each key needs a non-null
     * list before the call.
     */
    public final void loadOpenHours(ArrayMap<String, ArrayList<OpenHour>> map) {
        final Set<String> __mapKeySet = map.keySet();
        // An empty key set would produce an invalid `IN ()` and has nothing to load, so it returns
        // at once.
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // SQLite limits bind parameters, so large key sets are loaded in batches
        if (map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // Each batch map holds the caller's own list objects as values, so rows loaded by the
            // recursive call land directly in the caller's lists and nothing has to be copied
            // back. If the limit is 999, 2100 keys run as batches of 999, 999 and 102.
            ArrayMap<String, ArrayList<OpenHour>> __tmpMap = new ArrayMap<String, ArrayList<OpenHour>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int __tmpIndex = 0;
            int __mapIndex = 0;
            final int __limit = map.size();
            while (__mapIndex < __limit) {
                __tmpMap.put(map.keyAt(__mapIndex), map.valueAt(__mapIndex));
                __mapIndex++;
                __tmpIndex++;
                // A full batch is loaded at once and replaced with a fresh map, so no batch ever
                // exceeds the bind-parameter limit.
                if (__tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    loadOpenHours(__tmpMap);
                    __tmpMap = new ArrayMap<String, ArrayList<OpenHour>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    __tmpIndex = 0;
                }
            }
            // Flushes the final partial batch; when the key count is an exact multiple of the
            // limit, __tmpIndex is 0 and no empty query is sent.
            if (__tmpIndex > 0) {
                loadOpenHours(__tmpMap);
            }
            return;
        }
        // Builds `... IN (?,?,...)` with exactly one placeholder per key, so _argCount equals the
        // key count. For three keys, the statement has three parameters, bound at indices 1 to 3.
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `openHourId`,`day`,`start`,`end`,`state`,`placeId` FROM `OpenHour` WHERE `placeId` IN (");
        final int _inputSize = __mapKeySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Binding order follows the key set's iteration order, which does not matter because IN
        // tests membership. A null key binds NULL, which never matches in an IN list.
        for (String _item : __mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // Passes false because this method reads the cursor in a single forward pass and runs no
        // nested queries while it is open.
        final Cursor _cursor = DBUtil.query(db, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "placeId");
            // Without a placeId column, no row can be matched to a key, so every list is left as
            // it was.
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfOpenHourId = CursorUtil.getColumnIndex(_cursor, "openHourId");
            final int _cursorIndexOfDay = CursorUtil.getColumnIndex(_cursor, "day");
            final int _cursorIndexOfStart = CursorUtil.getColumnIndex(_cursor, "start");
            final int _cursorIndexOfEnd = CursorUtil.getColumnIndex(_cursor, "end");
            final int _cursorIndexOfState = CursorUtil.getColumnIndex(_cursor, "state");
            final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndex(_cursor, "placeId");
            while (_cursor.moveToNext()) {
                // Rows are grouped by placeId through the map; a row whose key has no list is
                // ignored. List order follows cursor order, which has no ORDER BY here and so is
                // not guaranteed.
                final String _tmpKey = _cursor.getString(_itemKeyIndex);
                ArrayList<OpenHour> _tmpRelation = map.get(_tmpKey);
                if (_tmpRelation != null) {
                    final OpenHour _item_1;
                    final long _tmpOpenHourId;
                    // A column missing from the cursor falls back to 0 for numbers and null for
                    // strings instead of failing; the same rule applies to each field below.
                    if (_cursorIndexOfOpenHourId == -1) {
                        _tmpOpenHourId = 0;
                    } else {
                        _tmpOpenHourId = _cursor.getLong(_cursorIndexOfOpenHourId);
                    }
                    final String _tmpDay;
                    if (_cursorIndexOfDay == -1) {
                        _tmpDay = null;
                    } else {
                        _tmpDay = _cursor.getString(_cursorIndexOfDay);
                    }
                    final String _tmpStart;
                    if (_cursorIndexOfStart == -1) {
                        _tmpStart = null;
                    } else {
                        _tmpStart = _cursor.getString(_cursorIndexOfStart);
                    }
                    final String _tmpEnd;
                    if (_cursorIndexOfEnd == -1) {
                        _tmpEnd = null;
                    } else {
                        _tmpEnd = _cursor.getString(_cursorIndexOfEnd);
                    }
                    final int _tmpState;
                    if (_cursorIndexOfState == -1) {
                        _tmpState = 0;
                    } else {
                        _tmpState = _cursor.getInt(_cursorIndexOfState);
                    }
                    final String _tmpPlaceId;
                    if (_cursorIndexOfPlaceId == -1) {
                        _tmpPlaceId = null;
                    } else {
                        _tmpPlaceId = _cursor.getString(_cursorIndexOfPlaceId);
                    }
                    _item_1 = new OpenHour(_tmpOpenHourId, _tmpDay, _tmpStart, _tmpEnd, _tmpState, _tmpPlaceId);
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            // Closing in finally frees the cursor even when row mapping throws.
            _cursor.close();
        }
    }

    /**
     * Same batching and append contract as loadOpenHours, reading AddressByLanguage rows; every
     * matching row is appended, so one place can collect several addresses.
     */
    public final void loadAddresses(ArrayMap<String, ArrayList<AddressEntity>> map) {
        final Set<String> __mapKeySet = map.keySet();
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // The batch maps share the caller's lists, so the recursive calls need no copy-back step.
        if (map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            ArrayMap<String, ArrayList<AddressEntity>> __tmpMap = new ArrayMap<String, ArrayList<AddressEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int __tmpIndex = 0;
            int __mapIndex = 0;
            final int __limit = map.size();
            while (__mapIndex < __limit) {
                __tmpMap.put(map.keyAt(__mapIndex), map.valueAt(__mapIndex));
                __mapIndex++;
                __tmpIndex++;
                if (__tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    loadAddresses(__tmpMap);
                    __tmpMap = new ArrayMap<String, ArrayList<AddressEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    __tmpIndex = 0;
                }
            }
            if (__tmpIndex > 0) {
                loadAddresses(__tmpMap);
            }
            return;
        }
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Selects rows by placeId with one placeholder per key; the address columns are read back
        // by name further down.
        _stringBuilder.append("SELECT `addressId`,`formattedAddress`,`subLocalityLevelOne`,`neighborhood`,`language`,`suite`,`placeId` FROM `AddressByLanguage` WHERE `placeId` IN (");
        final int _inputSize = __mapKeySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : __mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // A single forward pass with no nested queries, so no in-memory copy of the cursor is
        // requested.
        final Cursor _cursor = DBUtil.query(db, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "placeId");
            // With no placeId column, rows cannot be matched to keys, so the method returns and
            // leaves the lists unchanged.
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfAddressId = CursorUtil.getColumnIndex(_cursor, "addressId");
            final int _cursorIndexOfFormattedAddress = CursorUtil.getColumnIndex(_cursor, "formattedAddress");
            final int _cursorIndexOfSubLocalityLevelOne = CursorUtil.getColumnIndex(_cursor, "subLocalityLevelOne");
            final int _cursorIndexOfNeighborhood = CursorUtil.getColumnIndex(_cursor, "neighborhood");
            final int _cursorIndexOfLanguage = CursorUtil.getColumnIndex(_cursor, "language");
            final int _cursorIndexOfSuite = CursorUtil.getColumnIndex(_cursor, "suite");
            final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndex(_cursor, "placeId");
            while (_cursor.moveToNext()) {
                final String _tmpKey = _cursor.getString(_itemKeyIndex);
                // Rows for keys that are absent from the map, or mapped to null, are skipped.
                ArrayList<AddressEntity> _tmpRelation = map.get(_tmpKey);
                if (_tmpRelation != null) {
                    final AddressEntity _item_1;
                    final long _tmpAddressId;
                    // A missing addressId column reads as 0, and missing text columns read as
                    // null.
                    if (_cursorIndexOfAddressId == -1) {
                        _tmpAddressId = 0;
                    } else {
                        _tmpAddressId = _cursor.getLong(_cursorIndexOfAddressId);
                    }
                    final String _tmpFormattedAddress;
                    if (_cursorIndexOfFormattedAddress == -1) {
                        _tmpFormattedAddress = null;
                    } else {
                        _tmpFormattedAddress = _cursor.getString(_cursorIndexOfFormattedAddress);
                    }
                    final String _tmpSubLocalityLevelOne;
                    if (_cursorIndexOfSubLocalityLevelOne == -1) {
                        _tmpSubLocalityLevelOne = null;
                    } else {
                        _tmpSubLocalityLevelOne = _cursor.getString(_cursorIndexOfSubLocalityLevelOne);
                    }
                    final String _tmpNeighborhood;
                    if (_cursorIndexOfNeighborhood == -1) {
                        _tmpNeighborhood = null;
                    } else {
                        _tmpNeighborhood = _cursor.getString(_cursorIndexOfNeighborhood);
                    }
                    final String _tmpLanguage;
                    if (_cursorIndexOfLanguage == -1) {
                        _tmpLanguage = null;
                    } else {
                        _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
                    }
                    final String _tmpSuite;
                    if (_cursorIndexOfSuite == -1) {
                        _tmpSuite = null;
                    } else {
                        _tmpSuite = _cursor.getString(_cursorIndexOfSuite);
                    }
                    final String _tmpPlaceId;
                    if (_cursorIndexOfPlaceId == -1) {
                        _tmpPlaceId = null;
                    } else {
                        _tmpPlaceId = _cursor.getString(_cursorIndexOfPlaceId);
                    }
                    // Each AddressEntity is built fresh per row and added to the list the caller
                    // owns.
                    _item_1 = new AddressEntity(_tmpAddressId, _tmpFormattedAddress, _tmpSubLocalityLevelOne, _tmpNeighborhood, _tmpLanguage, _tmpSuite, _tmpPlaceId);
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Appends Network rows to each place's list by joining through JoinPlaceWithNetwork; values
     * must be pre-created lists, as in the other list loaders.
     */
    public final void loadNetworks(ArrayMap<String, ArrayList<CategoryEntity2>> map) {
        final Set<String> __mapKeySet = map.keySet();
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // The batches share the caller's lists, as in loadOpenHours, so splitting the keys changes
        // the number of queries but not the outcome.
        if (map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            ArrayMap<String, ArrayList<CategoryEntity2>> __tmpMap = new ArrayMap<String, ArrayList<CategoryEntity2>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int __tmpIndex = 0;
            int __mapIndex = 0;
            final int __limit = map.size();
            while (__mapIndex < __limit) {
                __tmpMap.put(map.keyAt(__mapIndex), map.valueAt(__mapIndex));
                __mapIndex++;
                __tmpIndex++;
                if (__tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    loadNetworks(__tmpMap);
                    __tmpMap = new ArrayMap<String, ArrayList<CategoryEntity2>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    __tmpIndex = 0;
                }
            }
            if (__tmpIndex > 0) {
                loadNetworks(__tmpMap);
            }
            return;
        }
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The inner join drops any link whose networkId has no Network row. A place with two links
        // gets two entries, and two places sharing a network each get their own object for it.
        _stringBuilder.append("SELECT `Network`.`networkId` AS `networkId`,`Network`.`bssid` AS `bssid`,`Network`.`ssid` AS `ssid`,`Network`.`password` AS `password`,`Network`.`encryption` AS `encryption`,_junction.`placeId` FROM `JoinPlaceWithNetwork` AS _junction INNER JOIN `Network` ON (_junction.`networkId` = `Network`.`networkId`) WHERE _junction.`placeId` IN (");
        final int _inputSize = __mapKeySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : __mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // The single forward pass means the cursor does not need to be copied into memory.
        final Cursor _cursor = DBUtil.query(db, _stmt, false, null);
        try {
            // the junction's placeId is the sixth selected column
            final int _itemKeyIndex = 5;
            final int _cursorIndexOfNetworkId = CursorUtil.getColumnIndex(_cursor, "networkId");
            final int _cursorIndexOfBssid = CursorUtil.getColumnIndex(_cursor, "bssid");
            final int _cursorIndexOfSsid = CursorUtil.getColumnIndex(_cursor, "ssid");
            final int _cursorIndexOfPassword = CursorUtil.getColumnIndex(_cursor, "password");
            final int _cursorIndexOfEncryption = CursorUtil.getColumnIndex(_cursor, "encryption");
            while (_cursor.moveToNext()) {
                // A link row whose placeId has no list in the map is ignored.
                final String _tmpKey = _cursor.getString(_itemKeyIndex);
                ArrayList<CategoryEntity2> _tmpRelation = map.get(_tmpKey);
                if (_tmpRelation != null) {
                    final CategoryEntity2 _item_1;
                    final long _tmpNetworkId;
                    // Missing columns default to 0 for the id and null for text, as in the other
                    // loaders.
                    if (_cursorIndexOfNetworkId == -1) {
                        _tmpNetworkId = 0;
                    } else {
                        _tmpNetworkId = _cursor.getLong(_cursorIndexOfNetworkId);
                    }
                    final String _tmpBssid;
                    if (_cursorIndexOfBssid == -1) {
                        _tmpBssid = null;
                    } else {
                        _tmpBssid = _cursor.getString(_cursorIndexOfBssid);
                    }
                    final String _tmpSsid;
                    if (_cursorIndexOfSsid == -1) {
                        _tmpSsid = null;
                    } else {
                        _tmpSsid = _cursor.getString(_cursorIndexOfSsid);
                    }
                    final String _tmpPassword;
                    if (_cursorIndexOfPassword == -1) {
                        _tmpPassword = null;
                    } else {
                        _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
                    }
                    final String _tmpEncryption;
                    if (_cursorIndexOfEncryption == -1) {
                        _tmpEncryption = null;
                    } else {
                        _tmpEncryption = _cursor.getString(_cursorIndexOfEncryption);
                    }
                    // A new CategoryEntity2 is made per joined row, so the same network appears as
                    // separate objects under different places.
                    _item_1 = new CategoryEntity2(_tmpNetworkId, _tmpBssid, _tmpSsid, _tmpPassword, _tmpEncryption);
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * This resolves categories by categoryId. Unlike the list loaders, it writes results back into
     * the map values, replacing the placeholder value of each matched key with its Category.
     * Keys with no matching row keep whatever value they held before.
     */
    public final void loadCategories(ArrayMap<String, Category> map) {
        // Values here are Category objects, or null placeholders, rather than lists, so this
        // loader writes into the map instead of appending.
        final Set<String> __mapKeySet = map.keySet();
        if (__mapKeySet.isEmpty()) {
            return;
        }
        if (map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            ArrayMap<String, Category> __tmpMap = new ArrayMap<String, Category>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int __tmpIndex = 0;
            int __mapIndex = 0;
            final int __limit = map.size();
            while (__mapIndex < __limit) {
                // Batch maps start every key with a null placeholder, because lookups below use
                // containsKey and the result is written with put.
                __tmpMap.put(map.keyAt(__mapIndex), null);
                __mapIndex++;
                __tmpIndex++;
                if (__tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    loadCategories(__tmpMap);
                    // putAll copies every batch entry back, including keys no row matched, which
                    // are still null in the batch. In the batched path such keys therefore end up
                    // null in map, whatever they held before the call.
                    map.putAll((SimpleArrayMap<String, Category>) __tmpMap);
                    __tmpMap = new ArrayMap<String, Category>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    __tmpIndex = 0;
                }
            }
            if (__tmpIndex > 0) {
                loadCategories(__tmpMap);
                map.putAll((SimpleArrayMap<String, Category>) __tmpMap);
            }
            return;
        }
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Looks up categories by their own categoryId, at most one result row per key when
        // categoryId is unique.
        _stringBuilder.append("SELECT `categoryId`,`name`,`alias`,`popularity`,`hasSubcategories`,`parentId` FROM `Category` WHERE `categoryId` IN (");
        final int _inputSize = __mapKeySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : __mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(db, _stmt, false, null);
        try {
            // With no categoryId column, nothing can be matched, so map is left unchanged.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "categoryId");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndex(_cursor, "categoryId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
            final int _cursorIndexOfAlias = CursorUtil.getColumnIndex(_cursor, "alias");
            final int _cursorIndexOfPopularity = CursorUtil.getColumnIndex(_cursor, "popularity");
            final int _cursorIndexOfHasSubcategories = CursorUtil.getColumnIndex(_cursor, "hasSubcategories");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndex(_cursor, "parentId");
            while (_cursor.moveToNext()) {
                // A row with a NULL categoryId cannot match a key and is skipped.
                if (!_cursor.isNull(_itemKeyIndex)) {
                    final String _tmpKey = _cursor.getString(_itemKeyIndex);
                    // containsKey is needed because the values may be null placeholders, so a get
                    // would not tell a present key from a missing one.
                    if (map.containsKey(_tmpKey)) {
                        final String _tmpCategoryId;
                        if (_cursorIndexOfCategoryId == -1) {
                            _tmpCategoryId = null;
                        } else {
                            _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
                        }
                        final String _tmpName;
                        if (_cursorIndexOfName == -1) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpAlias;
                        if (_cursorIndexOfAlias == -1) {
                            _tmpAlias = null;
                        } else {
                            _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
                        }
                        final int _tmpPopularity;
                        if (_cursorIndexOfPopularity == -1) {
                            _tmpPopularity = 0;
                        } else {
                            _tmpPopularity = _cursor.getInt(_cursorIndexOfPopularity);
                        }
                        final boolean _tmpHasSubcategories;
                        final int _tmp;
                        if (_cursorIndexOfHasSubcategories == -1) {
                            _tmp = 0;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfHasSubcategories);
                        }
                        // Nonzero means true, so any stored nonzero flag reads as true.
                        _tmpHasSubcategories = _tmp != 0;
                        final String _tmpParentId;
                        if (_cursorIndexOfParentId == -1) {
                            _tmpParentId = null;
                        } else {
                            _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
                        }
                        final Category _item_1 = new Category(_tmpCategoryId, _tmpName, _tmpAlias, _tmpPopularity, _tmpHasSubcategories, _tmpParentId);
                        // put overwrites the placeholder for an existing key without changing the
                        // key set; if two rows share a categoryId, the later row wins.
                        map.put(_tmpKey, _item_1);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Builds one CategoryRelation per place-to-category link, each holding the category, its
     * parent (if found) and its child categories, and appends it to the caller's list for that
     * placeId.
     */
    public final void loadCategoryRelations(ArrayMap<String, ArrayList<CategoryRelation>> map) {
        final Set<String> __mapKeySet = map.keySet();
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // The batch maps share the caller's lists, so relation entries reach them directly.
        if (map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            ArrayMap<String, ArrayList<CategoryRelation>> __tmpMap = new ArrayMap<String, ArrayList<CategoryRelation>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int __tmpIndex = 0;
            int __mapIndex = 0;
            final int __limit = map.size();
            while (__mapIndex < __limit) {
                __tmpMap.put(map.keyAt(__mapIndex), map.valueAt(__mapIndex));
                __mapIndex++;
                __tmpIndex++;
                if (__tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    loadCategoryRelations(__tmpMap);
                    __tmpMap = new ArrayMap<String, ArrayList<CategoryRelation>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    __tmpIndex = 0;
                }
            }
            if (__tmpIndex > 0) {
                loadCategoryRelations(__tmpMap);
            }
            return;
        }
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Inner-joins the category links to Category; the unaliased junction placeId comes last as
        // the seventh column and keys each row to a place.
        _stringBuilder.append("SELECT `Category`.`categoryId` AS `categoryId`,`Category`.`name` AS `name`,`Category`.`alias` AS `alias`,`Category`.`popularity` AS `popularity`,`Category`.`hasSubcategories` AS `hasSubcategories`,`Category`.`parentId` AS `parentId`,_junction.`placeId` FROM `JoinPlaceWithCategory` AS _junction INNER JOIN `Category` ON (_junction.`categoryId` = `Category`.`categoryId`) WHERE _junction.`placeId` IN (");
        final int _inputSize = __mapKeySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : __mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // Passes true because the cursor is read twice, with loadCategories and
        // loadChildCategories running their own queries in between; true lets Room copy a windowed
        // cursor into memory.
        final Cursor _cursor = DBUtil.query(db, _stmt, true, null);
        try {
            // the junction's placeId is the seventh selected column
            final int _itemKeyIndex = 6;
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndex(_cursor, "categoryId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
            final int _cursorIndexOfAlias = CursorUtil.getColumnIndex(_cursor, "alias");
            final int _cursorIndexOfPopularity = CursorUtil.getColumnIndex(_cursor, "popularity");
            final int _cursorIndexOfHasSubcategories = CursorUtil.getColumnIndex(_cursor, "hasSubcategories");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndex(_cursor, "parentId");
            // Keyed by parentId with null placeholders, which is the shape loadCategories expects;
            // duplicate parent ids collapse into one key.
            final ArrayMap<String, Category> _collectionParent = new ArrayMap<String, Category>();
            // Keyed by categoryId with empty lists, which loadChildCategories fills with
            // categories whose parentId equals that key.
            final ArrayMap<String, ArrayList<Category>> _collectionChild = new ArrayMap<String, ArrayList<Category>>();
            while (_cursor.moveToNext()) {
                // A category with NULL parentId adds no parent key, so it later gets a null
                // parent.
                if (!_cursor.isNull(_cursorIndexOfParentId)) {
                    final String _tmpKey_1 = _cursor.getString(_cursorIndexOfParentId);
                    _collectionParent.put(_tmpKey_1, null);
                }
                // Creates the child list only once per categoryId, so several links to the same
                // category share one list.
                final String _tmpKey_2 = _cursor.getString(_cursorIndexOfCategoryId);
                ArrayList<Category> _tmpChildrenCollection = _collectionChild.get(_tmpKey_2);
                if (_tmpChildrenCollection == null) {
                    _tmpChildrenCollection = new ArrayList<Category>();
                    _collectionChild.put(_tmpKey_2, _tmpChildrenCollection);
                }
            }
            // Rewinds to before the first row so that the next moveToNext starts the second pass
            // at row 0.
            _cursor.moveToPosition(-1);
            // Both lookups must finish before the second pass, which only reads their results;
            // they do not depend on each other, so their order does not matter.
            loadCategories(_collectionParent);
            loadChildCategories(_collectionChild);
            while (_cursor.moveToNext()) {
                // Links for places that have no list in map are skipped.
                final String _tmpKey_3 = _cursor.getString(_itemKeyIndex);
                ArrayList<CategoryRelation> _tmpRelation = map.get(_tmpKey_3);
                if (_tmpRelation != null) {
                    final CategoryRelation _item_1;
                    final Category _tmpCategory2;
                    // The category object is null only when every selected Category column is NULL
                    // or missing; otherwise it is built with the usual 0 or null defaults.
                    if ((_cursorIndexOfCategoryId != -1 && !_cursor.isNull(_cursorIndexOfCategoryId)) || (_cursorIndexOfName != -1 && !_cursor.isNull(_cursorIndexOfName)) || (_cursorIndexOfAlias != -1 && !_cursor.isNull(_cursorIndexOfAlias)) || (_cursorIndexOfPopularity != -1 && !_cursor.isNull(_cursorIndexOfPopularity)) || (_cursorIndexOfHasSubcategories != -1 && !_cursor.isNull(_cursorIndexOfHasSubcategories)) || (_cursorIndexOfParentId != -1 && !_cursor.isNull(_cursorIndexOfParentId))) {
                        final String _tmpCategoryId2;
                        if (_cursorIndexOfCategoryId == -1) {
                            _tmpCategoryId2 = null;
                        } else {
                            _tmpCategoryId2 = _cursor.getString(_cursorIndexOfCategoryId);
                        }
                        final String _tmpName_1;
                        if (_cursorIndexOfName == -1) {
                            _tmpName_1 = null;
                        } else {
                            _tmpName_1 = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpAlias_1;
                        if (_cursorIndexOfAlias == -1) {
                            _tmpAlias_1 = null;
                        } else {
                            _tmpAlias_1 = _cursor.getString(_cursorIndexOfAlias);
                        }
                        final int _tmpPopularity_1;
                        if (_cursorIndexOfPopularity == -1) {
                            _tmpPopularity_1 = 0;
                        } else {
                            _tmpPopularity_1 = _cursor.getInt(_cursorIndexOfPopularity);
                        }
                        final boolean _tmpHasSubcategories_1;
                        final int _tmp_1;
                        if (_cursorIndexOfHasSubcategories == -1) {
                            _tmp_1 = 0;
                        } else {
                            _tmp_1 = _cursor.getInt(_cursorIndexOfHasSubcategories);
                        }
                        _tmpHasSubcategories_1 = _tmp_1 != 0;
                        final String _tmpParentId_1;
                        if (_cursorIndexOfParentId == -1) {
                            _tmpParentId_1 = null;
                        } else {
                            _tmpParentId_1 = _cursor.getString(_cursorIndexOfParentId);
                        }
                        _tmpCategory2 = new Category(_tmpCategoryId2, _tmpName_1, _tmpAlias_1, _tmpPopularity_1, _tmpHasSubcategories_1, _tmpParentId_1);
                    } else {
                        _tmpCategory2 = null;
                    }
                    // The parent stays null when parentId is NULL, or when loadCategories left
                    // that key mapped to null.
                    Category _tmpParentEntity = null;
                    if (!_cursor.isNull(_cursorIndexOfParentId)) {
                        final String _tmpKey_5 = _cursor.getString(_cursorIndexOfParentId);
                        _tmpParentEntity = _collectionParent.get(_tmpKey_5);
                    }
                    // Every relation for the same categoryId gets the same list instance, so a
                    // change to one relation's children shows in the others.
                    final String _tmpKey_6 = _cursor.getString(_cursorIndexOfCategoryId);
                    ArrayList<Category> _tmpChildrenCollection_1 = _collectionChild.get(_tmpKey_6);
                    if (_tmpChildrenCollection_1 == null) {
                        _tmpChildrenCollection_1 = new ArrayList<Category>();
                    }
                    // Example: place P links to category C2, which has parentId C1, and C3 has
                    // parentId C2. The first pass gives parent map {C1:null} and child map
                    // {C2:[]}. The loaders fill these to {C1:C1} and {C2:[C3]}, so P's list
                    // receives (C2, C1, [C3]).
                    _item_1 = new CategoryRelation(
                            _tmpCategory2,
                            _tmpParentEntity,
                            _tmpChildrenCollection_1
                    );
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Appends each Category to the list keyed by its parentId, which gathers the direct children
     * of each requested category. Nested levels below those children are not loaded.
     */
    public final void loadChildCategories(ArrayMap<String, ArrayList<Category>> map) {
        final Set<String> __mapKeySet = map.keySet();
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // The batch maps share the caller's lists, so no copy-back is needed.
        if (map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            ArrayMap<String, ArrayList<Category>> __tmpMap = new ArrayMap<String, ArrayList<Category>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int __tmpIndex = 0;
            int __mapIndex = 0;
            final int __limit = map.size();
            while (__mapIndex < __limit) {
                __tmpMap.put(map.keyAt(__mapIndex), map.valueAt(__mapIndex));
                __mapIndex++;
                __tmpIndex++;
                if (__tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    loadChildCategories(__tmpMap);
                    __tmpMap = new ArrayMap<String, ArrayList<Category>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    __tmpIndex = 0;
                }
            }
            if (__tmpIndex > 0) {
                loadChildCategories(__tmpMap);
            }
            return;
        }
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Selects by parentId, so a category whose parentId is NULL is never returned.
        _stringBuilder.append("SELECT `categoryId`,`name`,`alias`,`popularity`,`hasSubcategories`,`parentId` FROM `Category` WHERE `parentId` IN (");
        final int _inputSize = __mapKeySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : __mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(db, _stmt, false, null);
        try {
            // With no parentId column the rows cannot be grouped, so every list stays as it was.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parentId");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndex(_cursor, "categoryId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
            final int _cursorIndexOfAlias = CursorUtil.getColumnIndex(_cursor, "alias");
            final int _cursorIndexOfPopularity = CursorUtil.getColumnIndex(_cursor, "popularity");
            final int _cursorIndexOfHasSubcategories = CursorUtil.getColumnIndex(_cursor, "hasSubcategories");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndex(_cursor, "parentId");
            while (_cursor.moveToNext()) {
                // Each child lands in its parent's list; keys with no matching children keep the
                // empty list they came with.
                final String _tmpKey = _cursor.getString(_itemKeyIndex);
                ArrayList<Category> _tmpRelation = map.get(_tmpKey);
                if (_tmpRelation != null) {
                    final Category _item_1;
                    final String _tmpCategoryId;
                    if (_cursorIndexOfCategoryId == -1) {
                        _tmpCategoryId = null;
                    } else {
                        _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
                    }
                    final String _tmpName;
                    if (_cursorIndexOfName == -1) {
                        _tmpName = null;
                    } else {
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                    }
                    final String _tmpAlias;
                    if (_cursorIndexOfAlias == -1) {
                        _tmpAlias = null;
                    } else {
                        _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
                    }
                    final int _tmpPopularity;
                    if (_cursorIndexOfPopularity == -1) {
                        _tmpPopularity = 0;
                    } else {
                        _tmpPopularity = _cursor.getInt(_cursorIndexOfPopularity);
                    }
                    final boolean _tmpHasSubcategories;
                    final int _tmp;
                    if (_cursorIndexOfHasSubcategories == -1) {
                        _tmp = 0;
                    } else {
                        _tmp = _cursor.getInt(_cursorIndexOfHasSubcategories);
                    }
                    _tmpHasSubcategories = _tmp != 0;
                    final String _tmpParentId;
                    if (_cursorIndexOfParentId == -1) {
                        _tmpParentId = null;
                    } else {
                        _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
                    }
                    // A new Category is made per row, so the same child read for two batches or
                    // parents is a separate object each time.
                    _item_1 = new Category(_tmpCategoryId, _tmpName, _tmpAlias, _tmpPopularity, _tmpHasSubcategories, _tmpParentId);
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Runs an arbitrary caller-built query whose rows must include a placeId column, because every
     * pass keys the relation maps by it. One FullPlace is returned per row, in cursor order.
     */
    @Override
    public List<FullPlace> queryPlaces(SupportSQLiteQuery query) {
        db.assertNotSuspendingTransaction();
        // true lets Room copy a windowed cursor into memory, which matters because the cursor is
        // read twice with four loader queries run between the passes.
        final Cursor _cursor = DBUtil.query(db, query, true, null);
        try {
            // Columns are looked up by name, so the query may select any subset of Place columns;
            // absent ones become 0, false or null below.
            final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndex(_cursor, "placeId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
            final int _cursorIndexOfRating = CursorUtil.getColumnIndex(_cursor, "rating");
            final int _cursorIndexOfPlaceType = CursorUtil.getColumnIndex(_cursor, "placeType");
            final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndex(_cursor, "isPublic");
            final int _cursorIndexOfAverageRating = CursorUtil.getColumnIndex(_cursor, "averageRating");
            final int _cursorIndexOfBookMark = CursorUtil.getColumnIndex(_cursor, "bookMark");
            final int _cursorIndexOfDistance = CursorUtil.getColumnIndex(_cursor, "distance");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndex(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndex(_cursor, "longitude");
            final int _cursorIndexOfDefaultLanguage = CursorUtil.getColumnIndex(_cursor, "defaultLanguage");
            final int _cursorIndexOfCityHash = CursorUtil.getColumnIndex(_cursor, "cityHash");
            final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndex(_cursor, "phoneNumber");
            final int _cursorIndexOfWebAddress = CursorUtil.getColumnIndex(_cursor, "webAddress");
            final int _cursorIndexOfCountryShortCode = CursorUtil.getColumnIndex(_cursor, "countryShortCode");
            final int _cursorIndexOfOwnerServerId = CursorUtil.getColumnIndex(_cursor, "ownerServerId");
            final int _cursorIndexOfCreation = CursorUtil.getColumnIndex(_cursor, "creation");
            final int _cursorIndexOfDeleted = CursorUtil.getColumnIndex(_cursor, "deleted");
            // Four maps, one per relation, each keyed by placeId and pre-filled with empty lists
            // in the first pass so the loaders have lists to append into.
            final ArrayMap<String, ArrayList<CategoryEntity2>> _collectionNetworks = new ArrayMap<String, ArrayList<CategoryEntity2>>();
            final ArrayMap<String, ArrayList<CategoryRelation>> _collectionCategories = new ArrayMap<String, ArrayList<CategoryRelation>>();
            final ArrayMap<String, ArrayList<AddressEntity>> _collectionAddressesByLanguage = new ArrayMap<String, ArrayList<AddressEntity>>();
            final ArrayMap<String, ArrayList<OpenHour>> _collectionOpenHours = new ArrayMap<String, ArrayList<OpenHour>>();
            // Rows that repeat a placeId reuse the existing lists, so each relation is loaded once
            // per distinct place.
            while (_cursor.moveToNext()) {
                final String _tmpKey = _cursor.getString(_cursorIndexOfPlaceId);
                ArrayList<CategoryEntity2> _tmpNetworksCollection = _collectionNetworks.get(_tmpKey);
                if (_tmpNetworksCollection == null) {
                    _tmpNetworksCollection = new ArrayList<CategoryEntity2>();
                    _collectionNetworks.put(_tmpKey, _tmpNetworksCollection);
                }
                final String _tmpKey_1 = _cursor.getString(_cursorIndexOfPlaceId);
                ArrayList<CategoryRelation> _tmpCategoriesCollection = _collectionCategories.get(_tmpKey_1);
                if (_tmpCategoriesCollection == null) {
                    _tmpCategoriesCollection = new ArrayList<CategoryRelation>();
                    _collectionCategories.put(_tmpKey_1, _tmpCategoriesCollection);
                }
                final String _tmpKey_2 = _cursor.getString(_cursorIndexOfPlaceId);
                ArrayList<AddressEntity> _tmpAddressesByLanguageCollection = _collectionAddressesByLanguage.get(_tmpKey_2);
                if (_tmpAddressesByLanguageCollection == null) {
                    _tmpAddressesByLanguageCollection = new ArrayList<AddressEntity>();
                    _collectionAddressesByLanguage.put(_tmpKey_2, _tmpAddressesByLanguageCollection);
                }
                final String _tmpKey_3 = _cursor.getString(_cursorIndexOfPlaceId);
                ArrayList<OpenHour> _tmpOpenHoursCollection = _collectionOpenHours.get(_tmpKey_3);
                if (_tmpOpenHoursCollection == null) {
                    _tmpOpenHoursCollection = new ArrayList<OpenHour>();
                    _collectionOpenHours.put(_tmpKey_3, _tmpOpenHoursCollection);
                }
            }
            // Rewinds to before the first row so that the second pass reads the rows again from
            // the start.
            _cursor.moveToPosition(-1);
            // The loaders need the completed key sets from the first pass, so they must run before
            // the second pass.
            loadNetworks(_collectionNetworks);
            loadCategoryRelations(_collectionCategories);
            loadAddresses(_collectionAddressesByLanguage);
            loadOpenHours(_collectionOpenHours);
            // Sized by the row count, since exactly one FullPlace is added for each row.
            final List<FullPlace> _result = new ArrayList<FullPlace>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final PlaceEntity _tmpPlace;
                // The PlaceEntity is null only when every Place column is NULL or missing; one
                // non-null column is enough to build it with defaults for the rest.
                if ((_cursorIndexOfPlaceId != -1 && !_cursor.isNull(_cursorIndexOfPlaceId)) || (_cursorIndexOfName != -1 && !_cursor.isNull(_cursorIndexOfName)) || (_cursorIndexOfRating != -1 && !_cursor.isNull(_cursorIndexOfRating)) || (_cursorIndexOfPlaceType != -1 && !_cursor.isNull(_cursorIndexOfPlaceType)) || (_cursorIndexOfIsPublic != -1 && !_cursor.isNull(_cursorIndexOfIsPublic)) || (_cursorIndexOfAverageRating != -1 && !_cursor.isNull(_cursorIndexOfAverageRating)) || (_cursorIndexOfBookMark != -1 && !_cursor.isNull(_cursorIndexOfBookMark)) || (_cursorIndexOfDistance != -1 && !_cursor.isNull(_cursorIndexOfDistance)) || (_cursorIndexOfLatitude != -1 && !_cursor.isNull(_cursorIndexOfLatitude)) || (_cursorIndexOfLongitude != -1 && !_cursor.isNull(_cursorIndexOfLongitude)) || (_cursorIndexOfDefaultLanguage != -1 && !_cursor.isNull(_cursorIndexOfDefaultLanguage)) || (_cursorIndexOfCityHash != -1 && !_cursor.isNull(_cursorIndexOfCityHash)) || (_cursorIndexOfPhoneNumber != -1 && !_cursor.isNull(_cursorIndexOfPhoneNumber)) || (_cursorIndexOfWebAddress != -1 && !_cursor.isNull(_cursorIndexOfWebAddress)) || (_cursorIndexOfCountryShortCode != -1 && !_cursor.isNull(_cursorIndexOfCountryShortCode)) || (_cursorIndexOfOwnerServerId != -1 && !_cursor.isNull(_cursorIndexOfOwnerServerId)) || (_cursorIndexOfCreation != -1 && !_cursor.isNull(_cursorIndexOfCreation)) || (_cursorIndexOfDeleted != -1 && !_cursor.isNull(_cursorIndexOfDeleted))) {
                    final String _tmpPlaceId;
                    if (_cursorIndexOfPlaceId == -1) {
                        _tmpPlaceId = null;
                    } else {
                        _tmpPlaceId = _cursor.getString(_cursorIndexOfPlaceId);
                    }
                    final String _tmpName;
                    if (_cursorIndexOfName == -1) {
                        _tmpName = null;
                    } else {
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                    }
                    // Read as float although the insert adapter binds it as double, so any extra
                    // precision is lost here.
                    final float _tmpRating;
                    if (_cursorIndexOfRating == -1) {
                        _tmpRating = 0;
                    } else {
                        _tmpRating = _cursor.getFloat(_cursorIndexOfRating);
                    }
                    final String _tmpPlaceType;
                    if (_cursorIndexOfPlaceType == -1) {
                        _tmpPlaceType = null;
                    } else {
                        _tmpPlaceType = _cursor.getString(_cursorIndexOfPlaceType);
                    }
                    final boolean _tmpIsPublic;
                    final int _tmp;
                    if (_cursorIndexOfIsPublic == -1) {
                        _tmp = 0;
                    } else {
                        _tmp = _cursor.getInt(_cursorIndexOfIsPublic);
                    }
                    // Nonzero means true, matching the 1 or 0 written by the adapters.
                    _tmpIsPublic = _tmp != 0;
                    final float _tmpAverageRating;
                    if (_cursorIndexOfAverageRating == -1) {
                        _tmpAverageRating = 0;
                    } else {
                        _tmpAverageRating = _cursor.getFloat(_cursorIndexOfAverageRating);
                    }
                    final boolean _tmpBookMark;
                    final int _tmp_1;
                    if (_cursorIndexOfBookMark == -1) {
                        _tmp_1 = 0;
                    } else {
                        _tmp_1 = _cursor.getInt(_cursorIndexOfBookMark);
                    }
                    _tmpBookMark = _tmp_1 != 0;
                    final float _tmpDistance;
                    if (_cursorIndexOfDistance == -1) {
                        _tmpDistance = 0;
                    } else {
                        _tmpDistance = _cursor.getFloat(_cursorIndexOfDistance);
                    }
                    final double _tmpLatitude;
                    if (_cursorIndexOfLatitude == -1) {
                        _tmpLatitude = 0;
                    } else {
                        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                    }
                    final double _tmpLongitude;
                    if (_cursorIndexOfLongitude == -1) {
                        _tmpLongitude = 0;
                    } else {
                        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                    }
                    final String _tmpDefaultLanguage;
                    if (_cursorIndexOfDefaultLanguage == -1) {
                        _tmpDefaultLanguage = null;
                    } else {
                        _tmpDefaultLanguage = _cursor.getString(_cursorIndexOfDefaultLanguage);
                    }
                    final String _tmpCityHash;
                    if (_cursorIndexOfCityHash == -1) {
                        _tmpCityHash = null;
                    } else {
                        _tmpCityHash = _cursor.getString(_cursorIndexOfCityHash);
                    }
                    final String _tmpPhoneNumber;
                    if (_cursorIndexOfPhoneNumber == -1) {
                        _tmpPhoneNumber = null;
                    } else {
                        _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
                    }
                    final String _tmpWebAddress;
                    if (_cursorIndexOfWebAddress == -1) {
                        _tmpWebAddress = null;
                    } else {
                        _tmpWebAddress = _cursor.getString(_cursorIndexOfWebAddress);
                    }
                    final String _tmpCountryShortCode;
                    if (_cursorIndexOfCountryShortCode == -1) {
                        _tmpCountryShortCode = null;
                    } else {
                        _tmpCountryShortCode = _cursor.getString(_cursorIndexOfCountryShortCode);
                    }
                    final String _tmpOwnerServerId;
                    if (_cursorIndexOfOwnerServerId == -1) {
                        _tmpOwnerServerId = null;
                    } else {
                        _tmpOwnerServerId = _cursor.getString(_cursorIndexOfOwnerServerId);
                    }
                    // A missing creation column becomes 0, not null, because the field is a
                    // primitive long.
                    final long _tmpCreation;
                    if (_cursorIndexOfCreation == -1) {
                        _tmpCreation = 0;
                    } else {
                        _tmpCreation = _cursor.getLong(_cursorIndexOfCreation);
                    }
                    final boolean _tmpDeleted;
                    final int _tmp_2;
                    if (_cursorIndexOfDeleted == -1) {
                        _tmp_2 = 0;
                    } else {
                        _tmp_2 = _cursor.getInt(_cursorIndexOfDeleted);
                    }
                    _tmpDeleted = _tmp_2 != 0;
                    // Field order must match the PlaceEntity constructor, which differs from
                    // nothing else here, so it has to be kept in step with the entity by hand.
                    _tmpPlace = new PlaceEntity(_tmpPlaceId, _tmpName, _tmpRating, _tmpPlaceType, _tmpIsPublic, _tmpAverageRating, _tmpBookMark, _tmpDistance, _tmpLatitude, _tmpLongitude, _tmpDefaultLanguage, _tmpCityHash, _tmpPhoneNumber, _tmpWebAddress, _tmpCountryShortCode, _tmpOwnerServerId, _tmpCreation, _tmpDeleted);
                } else {
                    _tmpPlace = null;
                }
                // Falls back to an empty list when a key is absent, so a FullPlace never carries a
                // null relation list.
                ArrayList<CategoryEntity2> _tmpNetworksCollection_1 = null;
                final String _tmpKey_4 = _cursor.getString(_cursorIndexOfPlaceId);
                _tmpNetworksCollection_1 = _collectionNetworks.get(_tmpKey_4);
                if (_tmpNetworksCollection_1 == null) {
                    _tmpNetworksCollection_1 = new ArrayList<CategoryEntity2>();
                }
                ArrayList<CategoryRelation> _tmpCategoriesCollection_1 = null;
                final String _tmpKey_5 = _cursor.getString(_cursorIndexOfPlaceId);
                // Places that appear in more than one row share the same list objects for every
                // relation.
                _tmpCategoriesCollection_1 = _collectionCategories.get(_tmpKey_5);
                if (_tmpCategoriesCollection_1 == null) {
                    _tmpCategoriesCollection_1 = new ArrayList<CategoryRelation>();
                }
                ArrayList<AddressEntity> _tmpAddressesByLanguageCollection_1 = null;
                final String _tmpKey_6 = _cursor.getString(_cursorIndexOfPlaceId);
                _tmpAddressesByLanguageCollection_1 = _collectionAddressesByLanguage.get(_tmpKey_6);
                if (_tmpAddressesByLanguageCollection_1 == null) {
                    _tmpAddressesByLanguageCollection_1 = new ArrayList<AddressEntity>();
                }
                ArrayList<OpenHour> _tmpOpenHoursCollection_1 = null;
                final String _tmpKey_7 = _cursor.getString(_cursorIndexOfPlaceId);
                _tmpOpenHoursCollection_1 = _collectionOpenHours.get(_tmpKey_7);
                if (_tmpOpenHoursCollection_1 == null) {
                    _tmpOpenHoursCollection_1 = new ArrayList<OpenHour>();
                }
                final FullPlace _item;
                // Builds the result from the row's place and the four lists the loaders filled for
                // its placeId.
                _item = new FullPlace(_tmpPlace, _tmpNetworksCollection_1, _tmpCategoriesCollection_1, _tmpAddressesByLanguageCollection_1, _tmpOpenHoursCollection_1);
                _result.add(_item);
            }
            // The returned order is the cursor's order, so only the caller's query decides how
            // places are sorted.
            return _result;
        } finally {
            // Closed in finally so the cursor, and any in-memory copy of it, is freed even when
            // mapping a row throws.
            _cursor.close();
        }
    }
}
