/*
 * Room-backed storage for BlockedUser rows with the Friend record attached on read. Each write
 * runs a prepared adapter or a shared statement inside its own transaction. Each read runs its
 * SELECT inside a transaction and walks the cursor twice. The first pass gathers userServerId keys
 * into an ArrayMap, and loadFriends fills that map with one IN query per chunk of keys. The second
 * pass builds a BlockedUserWithUser for each row. Every public method first calls
 * assertNotSuspendingTransaction, so none may be called while the database is in a suspending
 * transaction.
 */
package unnamed;

import androidx.room.RoomDatabase;

import androidx.room.SharedSQLiteStatement;

import androidx.room.EntityDeletionOrUpdateAdapter;

import androidx.room.EntityInsertionAdapter;

import androidx.room.RoomSQLiteQuery;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * DAO for BlockedUser rows. Reads pair each row with the Friend whose userId equals its
 * userServerId. Every method calls the database's endTransaction() in a finally block, so it runs
 * even when the statement or cursor work throws.
 */
public final class BlockedUserDaoImpl extends BlockedUserDao {
    /**
     * Owns the transactions opened by every method and is handed to every adapter and shared
     * statement, so all of them act on this one database.
     */
    public final RoomDatabase database;

    /**
     * Uses INSERT OR ABORT, so inserting a row that breaks a table constraint throws instead of
     * replacing the stored row.
     */
    public final EntityInsertionAdapter<BlockedUser> insertAdapter;

    /**
     * Matches rows by userServerId alone. The four boolean fields of the passed entity play no
     * part in which row is removed.
     */
    public final EntityDeletionOrUpdateAdapter<BlockedUser> deleteAdapter;

    /**
     * Writes all five columns and finds the row by the entity's current userServerId.
     */
    public final EntityDeletionOrUpdateAdapter<BlockedUser> updateAdapter;

    /**
     * A SharedSQLiteStatement reuses one compiled statement, so every acquire() must be paired
     * with a release() before another caller can get it back.
     */
    public final SharedSQLiteStatement deleteByUserIdStatement;

    public final SharedSQLiteStatement deleteAllStatement;

    public BlockedUserDaoImpl(RoomDatabase database) {
        this.database = database;
        // Bind indexes 1 to 5 must follow the column order in the INSERT text returned by
        // createQuery(). The booleans are stored as 1 or 0.
        insertAdapter = new EntityInsertionAdapter<BlockedUser>(database) {
            // Indexes are 1-based. A null userServerId is written as SQL NULL rather than as an
            // empty string.
            @Override
            public void bind(SupportSQLiteStatement statement,
                    BlockedUser entity) {
                final int _tmp = entity.getReceiveMessages() ? 1 : 0;
                statement.bindLong(1, _tmp);
                final int _tmp_1 = entity.getBeVisibleTo() ? 1 : 0;
                statement.bindLong(2, _tmp_1);
                final int _tmp_2 = entity.getReceiveMedia() ? 1 : 0;
                statement.bindLong(3, _tmp_2);
                final int _tmp_3 = entity.getShareMedia() ? 1 : 0;
                statement.bindLong(4, _tmp_3);
                if (entity.getUserServerId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getUserServerId());
                }
            }

            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `BlockedUser` (`receiveMessages`,`beVisibleTo`,`receiveMedia`,`shareMedia`,`userServerId`) VALUES (?,?,?,?,?)";
            }
        };
        // Binds only the key. A null userServerId becomes "userServerId = NULL", which SQL never
        // counts as true, so such an entity deletes nothing.
        deleteAdapter = new EntityDeletionOrUpdateAdapter<BlockedUser>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement,
                    BlockedUser entity) {
                if (entity.getUserServerId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getUserServerId());
                }
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `BlockedUser` WHERE `userServerId` = ?";
            }
        };
        // Binds six parameters for the SQL in createQuery: indexes 1 to 5 are the SET values and
        // index 6 is the WHERE key.
        updateAdapter = new EntityDeletionOrUpdateAdapter<BlockedUser>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement,
                    BlockedUser entity) {
                final int _tmp = entity.getReceiveMessages() ? 1 : 0;
                statement.bindLong(1, _tmp);
                final int _tmp_1 = entity.getBeVisibleTo() ? 1 : 0;
                statement.bindLong(2, _tmp_1);
                final int _tmp_2 = entity.getReceiveMedia() ? 1 : 0;
                statement.bindLong(3, _tmp_2);
                final int _tmp_3 = entity.getShareMedia() ? 1 : 0;
                statement.bindLong(4, _tmp_3);
                if (entity.getUserServerId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getUserServerId());
                }
                // Index 6 gets the same id as index 5, so the SET clause rewrites userServerId to
                // the value it already holds and an update never moves a row to another id.
                if (entity.getUserServerId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getUserServerId());
                }
            }

            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `BlockedUser` SET `receiveMessages` = ?,`beVisibleTo` = ?,`receiveMedia` = ?,`shareMedia` = ?,`userServerId` = ? WHERE `userServerId` = ?";
            }
        };
        // Same filter as deleteAdapter but keyed by a bare id string, so callers need no
        // BlockedUser object.
        deleteByUserIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM BlockedUser WHERE userServerId = ?";
                return _query;
            }
        };
        // Removes every BlockedUser row in one statement and leaves Friend rows untouched.
        deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM BlockedUser";
                return _query;
            }
        };
    }

    /**
     * If the insert throws, for example on an ABORT conflict, setTransactionSuccessful is skipped
     * and endTransaction rolls the transaction back.
     */
    @Override
    public void insert(final BlockedUser blockedPeople) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertAdapter.insert(blockedPeople);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * The row count returned by handle() is discarded, so deleting a row that does not exist
     * passes silently.
     */
    @Override
    public void delete(final BlockedUser blockedPeople) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            deleteAdapter.handle(blockedPeople);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteByUserId(final String userId) {
        database.assertNotSuspendingTransaction();
        // The bind happens before beginTransaction(), so a failure while binding never enters the
        // try block and skips that finally.
        final SupportSQLiteStatement _stmt = deleteByUserIdStatement.acquire();
        // A null userId binds SQL NULL, which matches no row, so the call deletes nothing.
        if(userId == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, userId);
        }
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Runs after endTransaction, so the compiled statement goes back to the shared slot
            // even when executeUpdateDelete throws.
            deleteByUserIdStatement.release(_stmt);
        }
    }

    /**
     * Follows the same acquire, transaction and release sequence as deleteByUserId, with nothing
     * to bind.
     */
    @Override
    public void deleteAll() {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAllStatement.release(_stmt);
        }
    }

    /**
     * Returns a pair built from the first matching row, or null when no row matches.
     */
    @Override
    public BlockedUserWithUser findByUserId(final String paramUserId) {
        final String _sql = "SELECT `BlockedUser`.`receiveMessages` AS `receiveMessages`, `BlockedUser`.`beVisibleTo` AS `beVisibleTo`, `BlockedUser`.`receiveMedia` AS `receiveMedia`, `BlockedUser`.`shareMedia` AS `shareMedia`, `BlockedUser`.`userServerId` AS `userServerId` FROM BlockedUser WHERE userServerId = ?";
        // The second argument declares one bind parameter, which must match the single "?" in
        // _sql.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (paramUserId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, paramUserId);
        }
        // The query is built and bound before this check, so only the database work below is
        // guarded by the transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            final BlockedUserWithUser _result;
            final Cursor _cursor = DBUtil.query(database, _statement, true, null);
            try {
                final int _cursorIndexOfReceiveMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "receiveMessages");
                final int _cursorIndexOfBeVisibleTo = CursorUtil.getColumnIndexOrThrow(_cursor, "beVisibleTo");
                final int _cursorIndexOfReceiveMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "receiveMedia");
                final int _cursorIndexOfShareMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "shareMedia");
                final int _cursorIndexOfUserServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "userServerId");
                // Each distinct userServerId maps to null until loadFriends replaces the value
                // with a loaded Friend. Repeated keys collapse into one entry.
                final ArrayMap<String, Friend> _collectionUser = new ArrayMap<>();
                while (_cursor.moveToNext()) {
                    final String _key = _cursor.getString(_cursorIndexOfUserServerId);
                    _collectionUser.put(_key, null);
                }
                // The key-gathering loop leaves the cursor after the last row. Position -1 puts it
                // back before the first row so it can be read again.
                _cursor.moveToPosition(-1);
                // Runs inside the same transaction as the SELECT, so the Friend rows come from the
                // same state of the database.
                loadFriends(_collectionUser);
                if (_cursor.moveToFirst()) {
                    final BlockedUser _tmpBlockedPeople;
                    // A BlockedUser is built when at least one of the five columns is non-null. A
                    // row whose five columns are all NULL yields a pair holding a null
                    // BlockedUser, but the pair itself is still returned.
                    if (!((_cursor.isNull(_cursorIndexOfReceiveMessages) && _cursor.isNull(_cursorIndexOfBeVisibleTo) && _cursor.isNull(_cursorIndexOfReceiveMedia) && _cursor.isNull(_cursorIndexOfShareMedia) && _cursor.isNull(_cursorIndexOfUserServerId)))) {
                        final boolean _tmpReceiveMessages;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfReceiveMessages);
                        // Any nonzero stored integer reads as true. Example: 1 or 2 gives true,
                        // and 0 gives false.
                        _tmpReceiveMessages = _tmp != 0;
                        final boolean _tmpBeVisibleTo;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfBeVisibleTo);
                        _tmpBeVisibleTo = _tmp_1 != 0;
                        final boolean _tmpReceiveMedia;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfReceiveMedia);
                        _tmpReceiveMedia = _tmp_2 != 0;
                        final boolean _tmpShareMedia;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfShareMedia);
                        _tmpShareMedia = _tmp_3 != 0;
                        final String _tmpUserServerId;
                        _tmpUserServerId = _cursor.getString(_cursorIndexOfUserServerId);
                        // The constructor takes userServerId first, unlike the column order used
                        // by the INSERT.
                        _tmpBlockedPeople = new BlockedUser(_tmpUserServerId,_tmpReceiveMessages,_tmpBeVisibleTo,_tmpReceiveMedia,_tmpShareMedia,null);
                    } else {
                        _tmpBlockedPeople = null;
                    }
                    final String _key_1 = _cursor.getString(_cursorIndexOfUserServerId);
                    // Null when loadFriends found no Friend whose userId equals this key.
                    Friend _tmpFriend = _collectionUser.get(_key_1);
                    _result = new BlockedUserWithUser(_tmpBlockedPeople,_tmpFriend);
                } else {
                    _result = null;
                }
                // Marked successful before returning. The inner finally then closes the cursor and
                // releases the query, and the outer finally ends the transaction.
                database.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Returns one pair per BlockedUser row, in whatever order SQLite yields, since the SELECT has
     * no ORDER BY. With no rows it returns an empty list, never null.
     */
    @Override
    public List<BlockedUserWithUser> findAll() {
        final String _sql = "SELECT `BlockedUser`.`receiveMessages` AS `receiveMessages`, `BlockedUser`.`beVisibleTo` AS `beVisibleTo`, `BlockedUser`.`receiveMedia` AS `receiveMedia`, `BlockedUser`.`shareMedia` AS `shareMedia`, `BlockedUser`.`userServerId` AS `userServerId` FROM BlockedUser";
        // Zero bind arguments, matching the SELECT text, which has no "?".
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            final List<BlockedUserWithUser> _result;
            final Cursor _cursor = DBUtil.query(database, _statement, true, null);
            try {
                final int _cursorIndexOfReceiveMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "receiveMessages");
                final int _cursorIndexOfBeVisibleTo = CursorUtil.getColumnIndexOrThrow(_cursor, "beVisibleTo");
                final int _cursorIndexOfReceiveMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "receiveMedia");
                final int _cursorIndexOfShareMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "shareMedia");
                final int _cursorIndexOfUserServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "userServerId");
                final ArrayMap<String, Friend> _collectionUser = new ArrayMap<>();
                while (_cursor.moveToNext()) {
                    final String _key = _cursor.getString(_cursorIndexOfUserServerId);
                    _collectionUser.put(_key, null);
                }
                _cursor.moveToPosition(-1);
                loadFriends(_collectionUser);
                // Pre-sized to the row count, because the second pass adds exactly one item per
                // row.
                _result = new ArrayList<BlockedUserWithUser>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final BlockedUserWithUser _item;
                    final BlockedUser _tmpBlockedPeople;
                    // Uses the same all-NULL rule as findByUserId, so each row still yields a pair
                    // even when its BlockedUser part is null.
                    if (!((_cursor.isNull(_cursorIndexOfReceiveMessages) && _cursor.isNull(_cursorIndexOfBeVisibleTo) && _cursor.isNull(_cursorIndexOfReceiveMedia) && _cursor.isNull(_cursorIndexOfShareMedia) && _cursor.isNull(_cursorIndexOfUserServerId)))) {
                        final boolean _tmpReceiveMessages;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfReceiveMessages);
                        _tmpReceiveMessages = _tmp != 0;
                        final boolean _tmpBeVisibleTo;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfBeVisibleTo);
                        _tmpBeVisibleTo = _tmp_1 != 0;
                        final boolean _tmpReceiveMedia;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfReceiveMedia);
                        _tmpReceiveMedia = _tmp_2 != 0;
                        final boolean _tmpShareMedia;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfShareMedia);
                        _tmpShareMedia = _tmp_3 != 0;
                        final String _tmpUserServerId;
                        _tmpUserServerId = _cursor.getString(_cursorIndexOfUserServerId);
                        _tmpBlockedPeople = new BlockedUser(_tmpUserServerId,_tmpReceiveMessages,_tmpBeVisibleTo,_tmpReceiveMedia,_tmpShareMedia,null);
                    } else {
                        _tmpBlockedPeople = null;
                    }
                    final String _key_1 = _cursor.getString(_cursorIndexOfUserServerId);
                    Friend _tmpFriend = _collectionUser.get(_key_1);
                    _item = new BlockedUserWithUser(_tmpBlockedPeople,_tmpFriend);
                    _result.add(_item);
                }
                database.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Fills the given map in place: each key whose Friend row exists gets that Friend, and any
     * other key stays mapped to null. An empty map returns without touching the database.
     */
    public final void loadFriends(final ArrayMap<String, Friend> map) {
        final Set<String> __mapKeySet = map.keySet();
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Large key sets are loaded in chunks of at most 999 bind parameters
        if (map.size() > 999) {
            ArrayMap<String, Friend> _tmpInnerMap = new ArrayMap<>(999);
            int _tmpIndex = 0;
            final int _mapIndexSize = map.size();
            int _mapIndex = 0;
            while (true) {
                if (_mapIndex < _mapIndexSize) {
                    // Only the key is copied into the chunk. Its value stays null until the
                    // recursive call fills it.
                    _tmpInnerMap.put(map.keyAt(_mapIndex), null);
                    _mapIndex++;
                    _tmpIndex++;
                    if (_tmpIndex == 999) {
                        loadFriends(_tmpInnerMap);
                        // Copies the chunk's results back over the caller's placeholders, so the
                        // caller sees every key that was loaded.
                        map.putAll((SimpleArrayMap<String, Friend>) _tmpInnerMap);
                        _tmpInnerMap = new ArrayMap<>(999);
                        _tmpIndex = 0;
                    }
                    continue;
                }
                // Handles the final partial chunk. When the key count is an exact multiple of 999,
                // _tmpIndex is 0 here and no extra query runs.
                if(_tmpIndex > 0) {
                        loadFriends(_tmpInnerMap);
                        map.putAll((SimpleArrayMap<String, Friend>) _tmpInnerMap);
                    }
                return;
            }
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `userId`,`name`,`lastName`,`followingPerson`,`pictureurl`,`pictureserverId` FROM `Friend` WHERE `userId` IN (");
        final int _inputSize = __mapKeySet.size();
        // Appends one "?" per key, separated by commas. Example: 3 keys give "?,?,?".
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The placeholder count equals the key count, and RoomSQLiteQuery.acquire needs this count
        // to size its bind slots.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Binds keys in key-set iteration order to positions 1 to n. A null key binds NULL, which
        // the IN test never matches.
        for (String _item : __mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            // Looks up the key column by name instead of relying on its position in the SELECT
            // list.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "userId");
            // Without a userId column no row can be matched to a key, so the method returns and
            // the map keeps its null values.
            if (_itemKeyIndex == -1) {
                return;
            }
            // Returns -1 for a missing column. Each field below checks for -1 and falls back to
            // null, or to false for followingPerson.
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(_cursor, "userId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
            final int _cursorIndexOfLastName = CursorUtil.getColumnIndex(_cursor, "lastName");
            final int _cursorIndexOfFollowingPerson = CursorUtil.getColumnIndex(_cursor, "followingPerson");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndex(_cursor, "pictureurl");
            final int _cursorIndexOfServerid = CursorUtil.getColumnIndex(_cursor, "pictureserverId");
            while (_cursor.moveToNext()) {
                final String _tmpKey = _cursor.getString(_itemKeyIndex);
                // Skips rows whose userId is not a requested key. If two Friend rows share a
                // userId, the later row's put overwrites the earlier one.
                if (map.containsKey(_tmpKey)) {
                    final Friend _item_1;
                    final String _tmpUserId;
                    if (_cursorIndexOfUserId == -1) {
                        _tmpUserId = null;
                    } else {
                        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                    }
                    final String _tmpName;
                    if (_cursorIndexOfName == -1) {
                        _tmpName = null;
                    } else {
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                    }
                    final String _tmpLastName;
                    if (_cursorIndexOfLastName == -1) {
                        _tmpLastName = null;
                    } else {
                        _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                    }
                    final boolean _tmpFollowingPerson;
                    final int _tmp;
                    if (_cursorIndexOfFollowingPerson == -1) {
                        _tmpFollowingPerson = false;
                    } else {
                        _tmp = _cursor.getInt(_cursorIndexOfFollowingPerson);
                        _tmpFollowingPerson = _tmp != 0;
                    }
                    final Picture _tmpPicture;
                    // A Picture is built when either picture column is present and non-null.
                    // Example: pictureurl NULL and pictureserverId "x" give a Picture with a null
                    // url, while both NULL give a null Picture.
                    if ((_cursorIndexOfUrl != -1 && !_cursor.isNull(_cursorIndexOfUrl)) || (_cursorIndexOfServerid != -1 && !_cursor.isNull(_cursorIndexOfServerid))) {
                        final String _tmpUrl;
                        if (_cursorIndexOfUrl == -1) {
                            _tmpUrl = null;
                        } else {
                            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                        }
                        final String _tmpServerid;
                        if (_cursorIndexOfServerid == -1) {
                            _tmpServerid = null;
                        } else {
                            _tmpServerid = _cursor.getString(_cursorIndexOfServerid);
                        }
                        _tmpPicture = new Picture(_tmpUrl,_tmpServerid);
                    } else {
                        _tmpPicture = null;
                    }
                    _item_1 = new Friend(_tmpUserId,_tmpName,_tmpLastName,_tmpFollowingPerson,_tmpPicture);
                    // Replaces the null placeholder for this key in the caller's map.
                    map.put(_tmpKey, _item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }
}
