/*
 * Room-style data access for FollowPerson rows backed by one RoomDatabase. The constructor builds
 * an insert adapter and a delete adapter, which register and unregister drive. find looks up a
 * FollowPerson by userId and then, inside the same transaction, loads the matching Friend rows
 * through __fetchRelationshipfriendAsbufferFriend. That method fills a map from userId to Friend
 * in place, splitting large key sets into batches.
 */
package unnamed;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import java.util.Set;

/**
 * Data access for FollowPerson rows. register inserts a row and unregister deletes one by id. Each
 * runs in its own transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FollowPersonDao implements Registry2
{
    // Shared by both adapters and both queries; every transaction in this class begins and ends on
    // it.
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<FollowPerson> __insertionAdapterOfFollowPerson;

    public final EntityDeletionOrUpdateAdapter<FollowPerson> __deletionAdapterOfFollowPerson;

    public FollowPersonDao(RoomDatabase __db)
    {
        this.__db = __db;
        this.__insertionAdapterOfFollowPerson = new EntityInsertionAdapter<FollowPerson>(__db)
        {
            @Override
            public String createQuery()
            {
                // nullif(?, 0) binds NULL when followPersonId is 0; OR ABORT makes a constraint
                // conflict fail the statement and throw.
                return "INSERT OR ABORT INTO `FollowPerson` (`followPersonId`,`createdAt`,`modifiedAt`,`userId`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, FollowPerson value)
            {
                stmt.bindLong(1, value.getFollowPersonId());
                stmt.bindLong(2, value.getCreatedAt());
                stmt.bindLong(3, value.getModifiedAt());
                // A null userId is bound with bindNull instead of bindString.
                if (value.getUserId() == null)
                {
                    stmt.bindNull(4);
                }
                else
                {
                    stmt.bindString(4, value.getUserId());
                }
            }
        };
        this.__deletionAdapterOfFollowPerson = new EntityDeletionOrUpdateAdapter<FollowPerson>(__db)
        {
            @Override
            public String createQuery()
            {
                // Matches on followPersonId alone, so the other fields of the passed object are
                // ignored; with no matching row nothing is deleted.
                return "DELETE FROM `FollowPerson` WHERE `followPersonId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, FollowPerson value)
            {
                stmt.bindLong(1, value.getFollowPersonId());
            }
        };
    }

    @Override
    public void register(FollowPerson obj)
    {
        __db.assertNotSuspendingTransaction();
        // endTransaction in finally commits only if setTransactionSuccessful was reached; an
        // exception from insert rolls back.
        __db.beginTransaction();
        try
        {
            __insertionAdapterOfFollowPerson.insert(obj);
            __db.setTransactionSuccessful();
        } finally
        {
            __db.endTransaction();
        }
    }

    @Override
    public void unregister(FollowPerson obj)
    {
        __db.assertNotSuspendingTransaction();
        // Same transaction pattern as register, around a delete.
        __db.beginTransaction();
        try
        {
            __deletionAdapterOfFollowPerson.handle(obj);
            __db.setTransactionSuccessful();
        } finally
        {
            __db.endTransaction();
        }
    }

    @Override
    public FullFollowPerson find(String userId)
    {
        final String _sql = "SELECT `FollowPerson`.`followPersonId` AS `followPersonId`, `FollowPerson`.`createdAt` AS `createdAt`, `FollowPerson`.`modifiedAt` AS `modifiedAt`, `FollowPerson`.`userId` AS `userId` FROM FollowPerson WHERE userId = ?";
        // Takes a pooled statement with one argument slot, which the inner finally releases.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null userId binds NULL, and "userId = NULL" matches no row in SQL, so find then
        // returns null.
        if (userId == null)
        {
            _statement.bindNull(_argIndex);
        }
        else
        {
            _statement.bindString(_argIndex, userId);
        }
        __db.assertNotSuspendingTransaction();
        // One transaction spans the main query and the Friend lookup, so both read the same data.
        __db.beginTransaction();
        try
        {
            final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
            try
            {
                final int _cursorIndexOfFollowPersonId = CursorUtil.getColumnIndexOrThrow(_cursor, "followPersonId");
                final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedAt");
                final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                // Keys are the userId of every returned row, with null values that the fetch below
                // fills with Friend objects.
                final ArrayMap2<String, Friend> _map = new ArrayMap2<String, Friend>();
                while (_cursor.moveToNext())
                {
                    _map.put(_cursor.getString(_cursorIndexOfUserId), null);
                }
                // Rewinds after the key-collecting pass so the cursor can be read again.
                _cursor.moveToPosition(-1);
                __fetchRelationshipfriendAsbufferFriend(_map);
                final FullFollowPerson _result;
                // Only the first row becomes the result, and an empty cursor gives null.
                if (_cursor.moveToFirst())
                {
                    final FollowPerson _tmpFollowPerson;
                    // FollowPerson is null only when all four columns are null; any non-null
                    // column builds the object.
                    if (!(_cursor.isNull(_cursorIndexOfFollowPersonId) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfModifiedAt) && _cursor.isNull(_cursorIndexOfUserId)))
                    {
                        _tmpFollowPerson = new FollowPerson(_cursor.getLong(_cursorIndexOfFollowPersonId), _cursor.getLong(_cursorIndexOfCreatedAt), _cursor.getLong(_cursorIndexOfModifiedAt), _cursor.getString(_cursorIndexOfUserId));
                    }
                    else
                    {
                        _tmpFollowPerson = null;
                    }
                    final Friend _tmpFriend;
                    // Null when no Friend row matched this userId.
                    _tmpFriend = _map.get(_cursor.getString(_cursorIndexOfUserId));
                    _result = new FullFollowPerson(_tmpFollowPerson, _tmpFriend);
                }
                else
                {
                    _result = null;
                }
                // Marked successful before returning; the inner finally closes the cursor and
                // releases the statement, and the outer one then ends the transaction.
                __db.setTransactionSuccessful();
                return _result;
            } finally
            {
                _cursor.close();
                _statement.release();
            }
        } finally
        {
            __db.endTransaction();
        }
    }

    // Replaces the null values in the given map with Friend rows keyed by userId; keys with no
    // Friend row stay null.
    public final void __fetchRelationshipfriendAsbufferFriend(ArrayMap2<String, Friend> _map)
    {
        final Set<String> __mapKeySet = _map.keySet();
        // With no keys no query runs, which avoids an empty IN list.
        if (__mapKeySet.isEmpty())
        {
            return;
        }
        // Large key sets are loaded in batches of 999 keys.
        if (_map.size() > 999)
        {
            // For example, 2500 keys run as batches of 999, 999 and 502; each batch holds 999 keys
            // or fewer, so the recursive call takes the single-query path.
            ArrayMap2<String, Friend> _tmpInnerMap = new ArrayMap2<String, Friend>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit)
            {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999)
                {
                    __fetchRelationshipfriendAsbufferFriend(_tmpInnerMap);
                    // Copies the batch's filled values back into the caller's map.
                    _map.putAll(_tmpInnerMap);
                    _tmpInnerMap = new ArrayMap2<>(999);
                    _tmpIndex = 0;
                }
            }
            // Fetches the last partial batch, if any.
            if (_tmpIndex > 0)
            {
                __fetchRelationshipfriendAsbufferFriend(_tmpInnerMap);
                _map.putAll(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newBuilder();
        _stringBuilder.append("SELECT `userId`,`name`,`lastName`,`followingPerson`,`pictureurl`,`pictureserverId` FROM `Friend` WHERE `userId` IN (");
        final int _inputSize = __mapKeySet.size();
        // The placeholder count equals the key count, matching _argCount and the bind loop below.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : __mapKeySet)
        {
            // A null key binds NULL, which IN never matches, so that key keeps a null value.
            if (_item == null)
            {
                _stmt.bindNull(_argIndex);
            }
            else
            {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // Opens no transaction of its own; when called from find it runs inside find's
        // transaction.
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try
        {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "userId");
            // Without a userId column no row can be keyed, so the map is left as it is.
            if (_itemKeyIndex == -1)
            {
                return;
            }
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(_cursor, "userId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
            final int _cursorIndexOfLastName = CursorUtil.getColumnIndex(_cursor, "lastName");
            final int _cursorIndexOfFollowingPerson = CursorUtil.getColumnIndex(_cursor, "followingPerson");
            final int _cursorIndexOfPictureurl = CursorUtil.getColumnIndex(_cursor, "pictureurl");
            final int _cursorIndexOfPictureserverId = CursorUtil.getColumnIndex(_cursor, "pictureserverId");
            while (_cursor.moveToNext())
            {
                final String _tmpKey;
                _tmpKey = _cursor.getString(_itemKeyIndex);
                // Rows whose key was not requested are skipped; if two rows share a userId, the
                // later one overwrites the earlier.
                if (_map.containsKey(_tmpKey))
                {
                    final Friend _item_1;
                    final String _tmpUserId;
                    // Each missing column gives a default of null, or false for followingPerson.
                    if (_cursorIndexOfUserId == -1)
                    {
                        _tmpUserId = null;
                    }
                    else
                    {
                        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                    }
                    final String _tmpName;
                    if (_cursorIndexOfName == -1)
                    {
                        _tmpName = null;
                    }
                    else
                    {
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                    }
                    final String _tmpLastName;
                    if (_cursorIndexOfLastName == -1)
                    {
                        _tmpLastName = null;
                    }
                    else
                    {
                        _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                    }
                    final boolean _tmpFollowingPerson;
                    if (_cursorIndexOfFollowingPerson == -1)
                    {
                        _tmpFollowingPerson = false;
                    }
                    else
                    {
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfFollowingPerson);
                        // Stored as an integer, and any nonzero value counts as true.
                        _tmpFollowingPerson = _tmp != 0;
                    }
                    final Picture _tmpPicture;
                    // A Picture is built when either column exists and is non-null; url null with
                    // serverId "a" gives Picture(null, "a"), and both absent gives null.
                    if (!(_cursorIndexOfPictureurl == -1 || _cursor.isNull(_cursorIndexOfPictureurl)) || !(_cursorIndexOfPictureserverId == -1 || _cursor.isNull(_cursorIndexOfPictureserverId)))
                    {
                        final String _tmpUrl;
                        if (_cursorIndexOfPictureurl == -1)
                        {
                            _tmpUrl = null;
                        }
                        else
                        {
                            _tmpUrl = _cursor.getString(_cursorIndexOfPictureurl);
                        }
                        final String _tmpServerId;
                        if (_cursorIndexOfPictureserverId == -1)
                        {
                            _tmpServerId = null;
                        }
                        else
                        {
                            _tmpServerId = _cursor.getString(_cursorIndexOfPictureserverId);
                        }
                        _tmpPicture = new Picture(_tmpUrl, _tmpServerId);
                    }
                    else
                    {
                        _tmpPicture = null;
                    }
                    _item_1 = new Friend(_tmpUserId, _tmpName, _tmpLastName, _tmpFollowingPerson, _tmpPicture);
                    // Overwrites the null placeholder for this key.
                    _map.put(_tmpKey, _item_1);
                }
            }
        } finally
        {
            _cursor.close();
        }
    }
}
