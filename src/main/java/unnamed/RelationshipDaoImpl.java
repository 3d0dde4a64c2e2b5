/*
 * Stores and reads Relationship rows in SQLite through Room. Writes go through three statement
 * adapters and one shared delete statement, all built in the constructor, and each write runs in
 * its own transaction. Plain reads turn a cursor row straight into a Relationship. The
 * RelationshipWithUsers reads walk their cursor twice: the first pass collects distinct userId and
 * friendId keys into two maps, two fetch helpers fill those maps from the User and Friend tables
 * with batched IN queries, and the second pass pairs each row with its looked-up profile and
 * friend. Each of those joined reads runs inside one transaction.
 */
package unnamed;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import androidx.room.RoomDatabase;

import androidx.room.util.CursorUtil;

import androidx.room.util.DBUtil;

import androidx.room.util.StringUtil;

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
 * Every public method blocks the calling thread until its SQL finishes. None returns a live
 * cursor: each read closes its cursor and hands back plain objects or lists built from it, so
 * callers own the results outright.
 */
public final class RelationshipDaoImpl implements RelationshipDao {
  /**
   * The database every statement and transaction below runs on. The adapters and the shared
   * statement are built against this same instance, so their writes join the transactions that the
   * DAO methods open on it.
   */
  public final RoomDatabase __db;

  /**
   * Writes all eight columns with INSERT OR REPLACE. Inserting a Relationship that clashes with a
   * stored row on a unique or primary key deletes the old row and stores the new one instead of
   * failing with a constraint error.
   */
  public final EntityInsertionAdapter<Relationship> __insertionAdapterOfRelationship;

  /**
   * Deletes by the userId and friendId pair alone. The other six fields of the passed Relationship
   * are never bound, so they need not match the stored row.
   */
  public final EntityDeletionOrUpdateAdapter<Relationship> __deletionAdapterOfRelationship;

  /**
   * Rewrites all eight columns of the row whose userId and friendId equal the entity's own. The
   * WHERE values come from the same entity as the SET values, so this adapter cannot move a row to
   * a new key pair.
   */
  public final EntityDeletionOrUpdateAdapter<Relationship> __updateAdapterOfRelationship;

  /**
   * Reusable compiled statement that removes every Relationship with a given friendId, whatever
   * its userId. Each deleteByFriendId call acquires it and then releases it.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteByFriendId;

  /**
   * Only builds the adapter objects. Their SQL text is asked for through createQuery when a
   * statement is acquired, so no database work happens while the DAO is being constructed.
   */
  public RelationshipDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRelationship = new EntityInsertionAdapter<Relationship>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind positions below: 1 userId, 2 friendId, 3
        // requestedBy, 4 status, 5 reason, 6 requestedAt, 7 createdAt, 8 sources. Editing either
        // list without the other shifts every later value into the wrong column.
        return "INSERT OR REPLACE INTO `Relationship` (`userId`,`friendId`,`requestedBy`,`status`,`reason`,`requestedAt`,`createdAt`,`sources`) VALUES (?,?,?,?,?,?,?,?)";
      }

      // Each String field binds as NULL when it is null, so a null field is stored as NULL and is
      // not rejected at this point. The getter getRequestedById is what feeds the requestedBy
      // column.
      @Override
      public void bind(SupportSQLiteStatement statement, Relationship entity) {
        if (entity.getUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUserId());
        }
        if (entity.getFriendId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getFriendId());
        }
        if (entity.getRequestedById() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getRequestedById());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getStatus());
        }
        if (entity.getReason() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getReason());
        }
        // The two timestamps are primitive longs in the entity, so they have no null branch. They
        // always bind as integers, with 0 when the entity holds 0.
        statement.bindLong(6, entity.getRequestedAt());
        statement.bindLong(7, entity.getCreatedAt());
        if (entity.getSources() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getSources());
        }
      }
    };
    this.__deletionAdapterOfRelationship = new EntityDeletionOrUpdateAdapter<Relationship>(__db) {
      @Override
      public String createQuery() {
        // Matches on both key columns. When NULL is bound for either one, the equality is never
        // true in SQL, so an entity with a null userId or friendId deletes nothing.
        return "DELETE FROM `Relationship` WHERE `userId` = ? AND `friendId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Relationship entity) {
        if (entity.getUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUserId());
        }
        if (entity.getFriendId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getFriendId());
        }
      }
    };
    // Same eight-column binding as the insert adapter, followed by two more positions for the
    // WHERE clause.
    this.__updateAdapterOfRelationship = new EntityDeletionOrUpdateAdapter<Relationship>(__db) {
      @Override
      public String createQuery() {
        // Parameters 1 to 8 are the new column values in insert order, and 9 and 10 find the row.
        // Because of OR REPLACE, if the new values collide with another row's unique constraint,
        // SQLite removes that other row and the update goes ahead.
        return "UPDATE OR REPLACE `Relationship` SET `userId` = ?,`friendId` = ?,`requestedBy` = ?,`status` = ?,`reason` = ?,`requestedAt` = ?,`createdAt` = ?,`sources` = ? WHERE `userId` = ? AND `friendId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Relationship entity) {
        if (entity.getUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUserId());
        }
        if (entity.getFriendId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getFriendId());
        }
        if (entity.getRequestedById() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getRequestedById());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getStatus());
        }
        if (entity.getReason() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getReason());
        }
        statement.bindLong(6, entity.getRequestedAt());
        statement.bindLong(7, entity.getCreatedAt());
        if (entity.getSources() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getSources());
        }
        // Positions 9 and 10 bind the same userId and friendId already used for 1 and 2. For
        // example, an entity with userId u1 and friendId f7 updates only the row keyed u1/f7, and
        // a null in either key finds no row.
        if (entity.getUserId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getUserId());
        }
        if (entity.getFriendId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getFriendId());
        }
      }
    };
    this.__preparedStmtOfDeleteByFriendId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Unlike the adapter queries, the columns here are unquoted. The single parameter is bound
        // on each call in deleteByFriendId, before the transaction starts.
        final String _query = "DELETE FROM Relationship WHERE friendId = ?";
        return _query;
      }
    };
  }

  @Override
  public void deleteList(final List<Relationship> list) {
    // This is Room's guard against running a blocking call while a suspending transaction is
    // active. Each method here runs it before touching the database.
    __db.assertNotSuspendingTransaction();
    // All deletes in the list share one transaction. If any of them throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back every delete already made
    // from this list.
    __db.beginTransaction();
    try {
      // Runs the delete statement once per element. Elements that match no row are passed over
      // without error, and an empty list commits an empty transaction. The affected-row count is
      // not returned to the caller.
      __deletionAdapterOfRelationship.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(final List<Relationship> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element goes through INSERT OR REPLACE in list order. When two elements share a key
      // pair, the later one is the row left after commit.
      __insertionAdapterOfRelationship.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Looks up one Relationship by its userId and friendId and returns null when no row matches. A
   * null argument binds NULL, which matches no row. Only the cursor's first row is read, so if
   * several rows shared the pair, just one would be returned.
   */
  @Override
  public Relationship getRelationship(final String userId, final String friendId) {
    final String _sql = "SELECT `Relationship`.`userId` AS `userId`, `Relationship`.`friendId` AS `friendId`, `Relationship`.`requestedBy` AS `requestedBy`, `Relationship`.`status` AS `status`, `Relationship`.`reason` AS `reason`, `Relationship`.`requestedAt` AS `requestedAt`, `Relationship`.`createdAt` AS `createdAt`, `Relationship`.`sources` AS `sources` FROM Relationship WHERE userId = ? AND friendId = ?";
    // Takes a pooled query object sized for two parameters. The finally block releases it after
    // the cursor is closed, and does so on every path, including exceptions.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (friendId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, friendId);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query outside any transaction, because a single SELECT needs none. The copy flag is
    // false here and in count, while the two-pass joined reads set it to true.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is resolved by name and throws if the column is absent. Renaming an
      // alias in the SELECT without renaming it here fails on the first call rather than reading
      // the wrong column.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfFriendId = CursorUtil.getColumnIndexOrThrow(_cursor, "friendId");
      final int _cursorIndexOfRequestedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "requestedBy");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
      final int _cursorIndexOfRequestedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "requestedAt");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfSources = CursorUtil.getColumnIndexOrThrow(_cursor, "sources");
      final Relationship _result;
      // moveToFirst is false on an empty result, which gives null. Otherwise the first row becomes
      // a Relationship, with NULL text columns read back as null strings.
      if (_cursor.moveToFirst()) {
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final String _tmpFriendId;
        _tmpFriendId = _cursor.getString(_cursorIndexOfFriendId);
        final String _tmpRequestedBy;
        _tmpRequestedBy = _cursor.getString(_cursorIndexOfRequestedBy);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        final String _tmpReason;
        _tmpReason = _cursor.getString(_cursorIndexOfReason);
        final long _tmpRequestedAt;
        // requestedAt and createdAt are read as primitive longs, so a NULL stored in either cannot
        // come back as null here.
        _tmpRequestedAt = _cursor.getLong(_cursorIndexOfRequestedAt);
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final String _tmpSources;
        _tmpSources = _cursor.getString(_cursorIndexOfSources);
        _result = new Relationship(_tmpUserId,_tmpFriendId,_tmpRequestedBy,_tmpStatus,_tmpReason,_tmpRequestedAt,_tmpCreatedAt,_tmpSources);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed first and the pooled query released after it. This order holds
      // whether the method returns normally or throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts every Relationship row. COUNT(*) always yields exactly one row, so the branch that
   * returns 0 covers only an empty cursor.
   */
  @Override
  public long count() {
    final String _sql = "SELECT COUNT(*) FROM Relationship";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long countConfirmed() {
    // Same shape as count, restricted to rows whose status is the text conf. A NULL status is
    // never counted, because a comparison with NULL is not true.
    final String _sql = "SELECT COUNT(*) FROM Relationship WHERE status = \"conf\"";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Single-row form of insertList: one INSERT OR REPLACE inside its own transaction, rolled back
   * if the insert throws.
   */
  @Override
  public void insert(final Relationship relationship) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRelationship.insert(relationship);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns every row for userId whose status equals value. Each row is wrapped with the User row
   * keyed by the same userId and the Friend row keyed by its friendId. An empty result gives an
   * empty list, never null.
   */
  @Override
  public List<RelationshipWithUsers> getRelationshipsByStatus(final String userId,
      final String value) {
    final String _sql = "SELECT `Relationship`.`userId` AS `userId`, `Relationship`.`friendId` AS `friendId`, `Relationship`.`requestedBy` AS `requestedBy`, `Relationship`.`status` AS `status`, `Relationship`.`reason` AS `reason`, `Relationship`.`requestedAt` AS `requestedAt`, `Relationship`.`createdAt` AS `createdAt`, `Relationship`.`sources` AS `sources` FROM Relationship WHERE userId = ? AND status = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (value == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, value);
    }
    __db.assertNotSuspendingTransaction();
    // The transaction starts before the first query, so this SELECT and the two follow-up lookups
    // form one read. A write from another connection cannot land between them and pair a
    // relationship with a profile or friend from a different state.
    __db.beginTransaction();
    try {
      // The true copy flag is set by every two-pass read. The rows are walked once to gather keys
      // and then once more to build the results.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
        final int _cursorIndexOfFriendId = CursorUtil.getColumnIndexOrThrow(_cursor, "friendId");
        final int _cursorIndexOfRequestedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "requestedBy");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
        final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
        final int _cursorIndexOfRequestedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "requestedAt");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
        final int _cursorIndexOfSources = CursorUtil.getColumnIndexOrThrow(_cursor, "sources");
        // Both maps start with each key mapped to null. A put on an existing key only overwrites
        // it, so each distinct id appears once. For rows with friendIds f1, f2, f1, the friend map
        // holds two keys and the Friend lookup gets two placeholders.
        final ArrayMap<String, UserProfile> _collectionUserProfiles = new ArrayMap<String, UserProfile>();
        final ArrayMap<String, Friend> _collectionFriends = new ArrayMap<String, Friend>();
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(_cursorIndexOfUserId);
          _collectionUserProfiles.put(_tmpKey, null);
          final String _tmpKey_1;
          _tmpKey_1 = _cursor.getString(_cursorIndexOfFriendId);
          _collectionFriends.put(_tmpKey_1, null);
        }
        // Position -1 is before the first row, so the next moveToNext in the second loop lands on
        // row 0. Without this rewind, the second loop would find the cursor already past the end
        // and return an empty list.
        _cursor.moveToPosition(-1);
        // The helpers replace the null placeholders with loaded objects. Any key with no matching
        // User or Friend row keeps its null.
        __fetchRelationshipUserProfilesAscomUnnamedUserProfile(_collectionUserProfiles);
        __fetchRelationshipFriendsAscomUnnamedFriend(_collectionFriends);
        // Sized to the cursor's row count, since each row adds exactly one item.
        final List<RelationshipWithUsers> _result = new ArrayList<RelationshipWithUsers>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final RelationshipWithUsers _item;
          final Relationship _tmpRelationship;
          // The Relationship part is null only when all eight columns are NULL. A single non-NULL
          // column is enough to build an object, and the two timestamp columns are read through
          // getLong.
          if (! (_cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfFriendId) && _cursor.isNull(_cursorIndexOfRequestedBy) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfReason) && _cursor.isNull(_cursorIndexOfRequestedAt) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfSources))) {
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpFriendId;
            _tmpFriendId = _cursor.getString(_cursorIndexOfFriendId);
            final String _tmpRequestedBy;
            _tmpRequestedBy = _cursor.getString(_cursorIndexOfRequestedBy);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final String _tmpReason;
            _tmpReason = _cursor.getString(_cursorIndexOfReason);
            final long _tmpRequestedAt;
            _tmpRequestedAt = _cursor.getLong(_cursorIndexOfRequestedAt);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final String _tmpSources;
            _tmpSources = _cursor.getString(_cursorIndexOfSources);
            _tmpRelationship = new Relationship(_tmpUserId,_tmpFriendId,_tmpRequestedBy,_tmpStatus,_tmpReason,_tmpRequestedAt,_tmpCreatedAt,_tmpSources);
          } else {
            _tmpRelationship = null;
          }
          final UserProfile _tmpUserProfile;
          final String _tmpKey_2;
          _tmpKey_2 = _cursor.getString(_cursorIndexOfUserId);
          // The lookup uses the same userId text collected in the first pass. A null here means
          // the User table had no row for that id, or the id itself was NULL.
          _tmpUserProfile = _collectionUserProfiles.get(_tmpKey_2);
          final Friend _tmpFriend;
          final String _tmpKey_3;
          _tmpKey_3 = _cursor.getString(_cursorIndexOfFriendId);
          _tmpFriend = _collectionFriends.get(_tmpKey_3);
          // Each item pairs the row's Relationship with the looked-up profile and friend, and
          // either of those may be null.
          _item = new RelationshipWithUsers(_tmpRelationship,_tmpUserProfile,_tmpFriend);
          _result.add(_item);
        }
        // Marked successful after every row is built. The inner finally then closes the cursor and
        // releases the query, and only after that does the outer finally end the transaction.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Finds rows for userId with status pend whose requestedBy differs from userId, meaning requests
   * this user did not make. Rows with a NULL requestedBy drop out, since NULL != x is not true. A
   * null userId binds NULL to both tests, so the list comes back empty.
   */
  @Override
  public List<RelationshipWithUsers> getPendingRequests(final String userId) {
    final String _sql = "SELECT `Relationship`.`userId` AS `userId`, `Relationship`.`friendId` AS `friendId`, `Relationship`.`requestedBy` AS `requestedBy`, `Relationship`.`status` AS `status`, `Relationship`.`reason` AS `reason`, `Relationship`.`requestedAt` AS `requestedAt`, `Relationship`.`createdAt` AS `createdAt`, `Relationship`.`sources` AS `sources` FROM Relationship WHERE status = \"pend\" AND userId = ? AND requestedBy != ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    // The one userId argument is bound a second time, for the requestedBy != ? test. Both
    // positions must change together if the query is edited.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
        final int _cursorIndexOfFriendId = CursorUtil.getColumnIndexOrThrow(_cursor, "friendId");
        final int _cursorIndexOfRequestedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "requestedBy");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
        final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
        final int _cursorIndexOfRequestedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "requestedAt");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
        final int _cursorIndexOfSources = CursorUtil.getColumnIndexOrThrow(_cursor, "sources");
        // Same two-pass scheme as getRelationshipsByStatus: gather the keys, rewind, fetch the
        // profiles and friends, then build one RelationshipWithUsers per row.
        final ArrayMap<String, UserProfile> _collectionUserProfiles = new ArrayMap<String, UserProfile>();
        final ArrayMap<String, Friend> _collectionFriends = new ArrayMap<String, Friend>();
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(_cursorIndexOfUserId);
          _collectionUserProfiles.put(_tmpKey, null);
          final String _tmpKey_1;
          _tmpKey_1 = _cursor.getString(_cursorIndexOfFriendId);
          _collectionFriends.put(_tmpKey_1, null);
        }
        _cursor.moveToPosition(-1);
        __fetchRelationshipUserProfilesAscomUnnamedUserProfile(_collectionUserProfiles);
        __fetchRelationshipFriendsAscomUnnamedFriend(_collectionFriends);
        final List<RelationshipWithUsers> _result = new ArrayList<RelationshipWithUsers>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final RelationshipWithUsers _item;
          final Relationship _tmpRelationship;
          if (! (_cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfFriendId) && _cursor.isNull(_cursorIndexOfRequestedBy) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfReason) && _cursor.isNull(_cursorIndexOfRequestedAt) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfSources))) {
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpFriendId;
            _tmpFriendId = _cursor.getString(_cursorIndexOfFriendId);
            final String _tmpRequestedBy;
            _tmpRequestedBy = _cursor.getString(_cursorIndexOfRequestedBy);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final String _tmpReason;
            _tmpReason = _cursor.getString(_cursorIndexOfReason);
            final long _tmpRequestedAt;
            _tmpRequestedAt = _cursor.getLong(_cursorIndexOfRequestedAt);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final String _tmpSources;
            _tmpSources = _cursor.getString(_cursorIndexOfSources);
            _tmpRelationship = new Relationship(_tmpUserId,_tmpFriendId,_tmpRequestedBy,_tmpStatus,_tmpReason,_tmpRequestedAt,_tmpCreatedAt,_tmpSources);
          } else {
            _tmpRelationship = null;
          }
          final UserProfile _tmpUserProfile;
          final String _tmpKey_2;
          _tmpKey_2 = _cursor.getString(_cursorIndexOfUserId);
          _tmpUserProfile = _collectionUserProfiles.get(_tmpKey_2);
          final Friend _tmpFriend;
          final String _tmpKey_3;
          _tmpKey_3 = _cursor.getString(_cursorIndexOfFriendId);
          _tmpFriend = _collectionFriends.get(_tmpKey_3);
          _item = new RelationshipWithUsers(_tmpRelationship,_tmpUserProfile,_tmpFriend);
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Looks up rows by friendId alone, so a friend linked from several userIds yields several rows.
   * The key maps are filled from all of them, but only the first row's RelationshipWithUsers is
   * returned, or null when nothing matches. The query has no ORDER BY, so SQLite decides which row
   * comes first.
   */
  @Override
  public RelationshipWithUsers getRelationshipWithFriend(final String friendId) {
    final String _sql = "SELECT `Relationship`.`userId` AS `userId`, `Relationship`.`friendId` AS `friendId`, `Relationship`.`requestedBy` AS `requestedBy`, `Relationship`.`status` AS `status`, `Relationship`.`reason` AS `reason`, `Relationship`.`requestedAt` AS `requestedAt`, `Relationship`.`createdAt` AS `createdAt`, `Relationship`.`sources` AS `sources` FROM Relationship WHERE friendId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (friendId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, friendId);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
        final int _cursorIndexOfFriendId = CursorUtil.getColumnIndexOrThrow(_cursor, "friendId");
        final int _cursorIndexOfRequestedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "requestedBy");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
        final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
        final int _cursorIndexOfRequestedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "requestedAt");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
        final int _cursorIndexOfSources = CursorUtil.getColumnIndexOrThrow(_cursor, "sources");
        final ArrayMap<String, UserProfile> _collectionUserProfiles = new ArrayMap<String, UserProfile>();
        final ArrayMap<String, Friend> _collectionFriends = new ArrayMap<String, Friend>();
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(_cursorIndexOfUserId);
          _collectionUserProfiles.put(_tmpKey, null);
          final String _tmpKey_1;
          _tmpKey_1 = _cursor.getString(_cursorIndexOfFriendId);
          _collectionFriends.put(_tmpKey_1, null);
        }
        _cursor.moveToPosition(-1);
        __fetchRelationshipUserProfilesAscomUnnamedUserProfile(_collectionUserProfiles);
        __fetchRelationshipFriendsAscomUnnamedFriend(_collectionFriends);
        final RelationshipWithUsers _result;
        // moveToFirst moves to row 0 whatever the rewind left. When it is false, the result is
        // null, and the transaction is still marked successful before returning.
        if (_cursor.moveToFirst()) {
          final Relationship _tmpRelationship;
          if (! (_cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfFriendId) && _cursor.isNull(_cursorIndexOfRequestedBy) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfReason) && _cursor.isNull(_cursorIndexOfRequestedAt) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfSources))) {
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpFriendId;
            _tmpFriendId = _cursor.getString(_cursorIndexOfFriendId);
            final String _tmpRequestedBy;
            _tmpRequestedBy = _cursor.getString(_cursorIndexOfRequestedBy);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final String _tmpReason;
            _tmpReason = _cursor.getString(_cursorIndexOfReason);
            final long _tmpRequestedAt;
            _tmpRequestedAt = _cursor.getLong(_cursorIndexOfRequestedAt);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final String _tmpSources;
            _tmpSources = _cursor.getString(_cursorIndexOfSources);
            _tmpRelationship = new Relationship(_tmpUserId,_tmpFriendId,_tmpRequestedBy,_tmpStatus,_tmpReason,_tmpRequestedAt,_tmpCreatedAt,_tmpSources);
          } else {
            _tmpRelationship = null;
          }
          final UserProfile _tmpUserProfile;
          final String _tmpKey_2;
          _tmpKey_2 = _cursor.getString(_cursorIndexOfUserId);
          _tmpUserProfile = _collectionUserProfiles.get(_tmpKey_2);
          final Friend _tmpFriend;
          final String _tmpKey_3;
          _tmpKey_3 = _cursor.getString(_cursorIndexOfFriendId);
          _tmpFriend = _collectionFriends.get(_tmpKey_3);
          _result = new RelationshipWithUsers(_tmpRelationship,_tmpUserProfile,_tmpFriend);
        } else {
          _result = null;
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes every Relationship whose friendId equals id, across all userIds. A null id binds NULL,
   * which equals nothing, so no row is removed.
   */
  @Override
  public void deleteByFriendId(final String id) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement for this call. The release in the finally
    // returns it after endTransaction, even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByFriendId.acquire();
    int _argIndex = 1;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete reports how many rows were removed, but the count is dropped, so
      // callers cannot tell zero deletions from many.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByFriendId.release(_stmt);
    }
  }

  /**
   * Rewrites the row that has this entity's userId and friendId. When no such row exists, the
   * UPDATE touches nothing and no row is inserted.
   */
  @Override
  public void update(final Relationship relationship) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfRelationship.handle(relationship);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Single-row delete by key pair inside its own transaction. Deleting a pair that is not stored
   * changes nothing.
   */
  @Override
  public void delete(final Relationship relationship) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfRelationship.handle(relationship);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns rows for userId that have a non-NULL friendId, a sources value other than the text [],
   * and a status of conf or none, each joined with profile and friend as in the other list reads.
   * A NULL sources fails the != test under SQL's NULL rules, so those rows are left out too.
   */
  @Override
  public List<RelationshipWithUsers> getActiveRelationships(final String userId) {
    final String _sql = "SELECT `Relationship`.`userId` AS `userId`, `Relationship`.`friendId` AS `friendId`, `Relationship`.`requestedBy` AS `requestedBy`, `Relationship`.`status` AS `status`, `Relationship`.`reason` AS `reason`, `Relationship`.`requestedAt` AS `requestedAt`, `Relationship`.`createdAt` AS `createdAt`, `Relationship`.`sources` AS `sources` FROM Relationship WHERE userId = ? AND friendId IS NOT NULL AND sources != \"[]\" AND (status = \"conf\" OR status=\"none\")";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
        final int _cursorIndexOfFriendId = CursorUtil.getColumnIndexOrThrow(_cursor, "friendId");
        final int _cursorIndexOfRequestedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "requestedBy");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
        final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
        final int _cursorIndexOfRequestedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "requestedAt");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
        final int _cursorIndexOfSources = CursorUtil.getColumnIndexOrThrow(_cursor, "sources");
        // Key gathering and the rewind follow the same order as the other two-pass reads. The
        // friendId IS NOT NULL filter means no NULL key reaches the friend map here.
        final ArrayMap<String, UserProfile> _collectionUserProfiles = new ArrayMap<String, UserProfile>();
        final ArrayMap<String, Friend> _collectionFriends = new ArrayMap<String, Friend>();
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(_cursorIndexOfUserId);
          _collectionUserProfiles.put(_tmpKey, null);
          final String _tmpKey_1;
          _tmpKey_1 = _cursor.getString(_cursorIndexOfFriendId);
          _collectionFriends.put(_tmpKey_1, null);
        }
        _cursor.moveToPosition(-1);
        __fetchRelationshipUserProfilesAscomUnnamedUserProfile(_collectionUserProfiles);
        __fetchRelationshipFriendsAscomUnnamedFriend(_collectionFriends);
        final List<RelationshipWithUsers> _result = new ArrayList<RelationshipWithUsers>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final RelationshipWithUsers _item;
          final Relationship _tmpRelationship;
          if (! (_cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfFriendId) && _cursor.isNull(_cursorIndexOfRequestedBy) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfReason) && _cursor.isNull(_cursorIndexOfRequestedAt) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfSources))) {
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpFriendId;
            _tmpFriendId = _cursor.getString(_cursorIndexOfFriendId);
            final String _tmpRequestedBy;
            _tmpRequestedBy = _cursor.getString(_cursorIndexOfRequestedBy);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final String _tmpReason;
            _tmpReason = _cursor.getString(_cursorIndexOfReason);
            final long _tmpRequestedAt;
            _tmpRequestedAt = _cursor.getLong(_cursorIndexOfRequestedAt);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final String _tmpSources;
            _tmpSources = _cursor.getString(_cursorIndexOfSources);
            _tmpRelationship = new Relationship(_tmpUserId,_tmpFriendId,_tmpRequestedBy,_tmpStatus,_tmpReason,_tmpRequestedAt,_tmpCreatedAt,_tmpSources);
          } else {
            _tmpRelationship = null;
          }
          final UserProfile _tmpUserProfile;
          final String _tmpKey_2;
          _tmpKey_2 = _cursor.getString(_cursorIndexOfUserId);
          _tmpUserProfile = _collectionUserProfiles.get(_tmpKey_2);
          final Friend _tmpFriend;
          final String _tmpKey_3;
          _tmpKey_3 = _cursor.getString(_cursorIndexOfFriendId);
          _tmpFriend = _collectionFriends.get(_tmpKey_3);
          _item = new RelationshipWithUsers(_tmpRelationship,_tmpUserProfile,_tmpFriend);
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Fills a map of friend ids to Friend objects. On entry every key maps to null; on return, each
   * key with a Friend row whose userId equals it maps to that row, built with its nested Picture,
   * and keys without a row keep null. This method opens no transaction itself; when called from
   * the reads above, it runs inside theirs.
   */
  public final void __fetchRelationshipFriendsAscomUnnamedFriend(
      final ArrayMap<String, Friend> _map) {
    // An empty key set returns at once, so an IN list with no placeholders is never built.
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large key sets are fetched in chunks of 999 keys.
    if (_map.size() > 999) {
      // Worked case with 2,500 keys: the loop copies keys by index into a fresh inner map and
      // flushes at 999. After the first 999, the inner map is queried and its results copied back,
      // and the same happens again after 1,998. The leftover 502 are flushed after the loop. With
      // exactly 1,998 keys, _tmpIndex ends at 0, so no extra query runs.
      ArrayMap<String, Friend> _tmpInnerMap = new ArrayMap<String, Friend>(999);
      final int _limit = _map.size();
      int _mapIndex = 0;
      int _tmpIndex = 0;
      while (_mapIndex < _limit) {
        // Keys are read by index while putAll writes back into _map. putAll only overwrites values
        // for keys _map already holds, so its size and key order stay fixed during the walk.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          // The recursive call gets at most 999 keys, so it always takes the direct-query path
          // below and never splits again.
          __fetchRelationshipFriendsAscomUnnamedFriend(_tmpInnerMap);
          _map.putAll((SimpleArrayMap<String, Friend>) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, Friend>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipFriendsAscomUnnamedFriend(_tmpInnerMap);
        _map.putAll((SimpleArrayMap<String, Friend>) _tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `userId`,`name`,`lastName`,`followingPerson`,`pictureurl`,`pictureserverId` FROM `Friend` WHERE `userId` IN (");
    final int _inputSize = __mapKeySet.size();
    // appendPlaceholders writes one ? per key, separated by commas, so three keys give (?,?,?).
    // The argument count passed to acquire must equal that number.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding follows the key set's iteration order, starting at position 1. A null key binds
    // NULL, which no IN comparison matches, so its value stays null.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // getColumnIndex returns -1 instead of throwing. If the key column cannot be found, nothing
      // is filled and every value stays null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "userId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(_cursor, "userId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndex(_cursor, "lastName");
      final int _cursorIndexOfFollowingPerson = CursorUtil.getColumnIndex(_cursor, "followingPerson");
      final int _cursorIndexOfPictureurl = CursorUtil.getColumnIndex(_cursor, "pictureurl");
      final int _cursorIndexOfPictureserverId = CursorUtil.getColumnIndex(_cursor, "pictureserverId");
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // Only requested ids are written, so each row lands under the exact userId text the caller
        // supplied.
        if (_map.containsKey(_tmpKey)) {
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
            _tmp = 0;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfFollowingPerson);
          }
          // Stored as an integer: any nonzero value is true, and a missing column reads as 0,
          // which gives false.
          _tmpFollowingPerson = _tmp != 0;
          final Picture _tmpPicture;
          final boolean _cursorIndexOfPictureurlIsNull = _cursorIndexOfPictureurl == -1 || _cursor.isNull(_cursorIndexOfPictureurl);
          final boolean _cursorIndexOfPictureserverIdIsNull = _cursorIndexOfPictureserverId == -1 || _cursor.isNull(_cursorIndexOfPictureserverId);
          // Picture is null only when both of its columns are missing or NULL. When one is
          // present, the other is passed as null.
          if (_cursorIndexOfPictureurlIsNull && _cursorIndexOfPictureserverIdIsNull) {
            _tmpPicture = null;
          } else {
            final String _tmpPictureurl;
            if (_cursorIndexOfPictureurl == -1) {
              _tmpPictureurl = null;
            } else {
              _tmpPictureurl = _cursor.getString(_cursorIndexOfPictureurl);
            }
            final String _tmpPictureserverId;
            if (_cursorIndexOfPictureserverId == -1) {
              _tmpPictureserverId = null;
            } else {
              _tmpPictureserverId = _cursor.getString(_cursorIndexOfPictureserverId);
            }
            _tmpPicture = new Picture(_tmpPictureurl,_tmpPictureserverId);
          }
          _item_1 = new Friend(_tmpUserId,_tmpName,_tmpLastName,_tmpFollowingPerson,_tmpPicture);
          // Overwrites the null placeholder. If two Friend rows had the same userId, the later row
          // in cursor order would win.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Same contract and batching as the Friend helper, run against the User table. Each requested
   * userId ends up mapped to a UserProfile built with its nested privacy settings, preferences,
   * picture, sync state and social accounts, or it stays null when the table has no row for it.
   */
  public final void __fetchRelationshipUserProfilesAscomUnnamedUserProfile(
      final ArrayMap<String, UserProfile> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large key sets are fetched in chunks of 999 keys.
    if (_map.size() > 999) {
      // The split works exactly as in the Friend helper. For example, 1,000 keys give one query
      // with 999 placeholders and one with 1.
      ArrayMap<String, UserProfile> _tmpInnerMap = new ArrayMap<String, UserProfile>(999);
      final int _limit = _map.size();
      int _mapIndex = 0;
      int _tmpIndex = 0;
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipUserProfilesAscomUnnamedUserProfile(_tmpInnerMap);
          _map.putAll((SimpleArrayMap<String, UserProfile>) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, UserProfile>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipUserProfilesAscomUnnamedUserProfile(_tmpInnerMap);
        _map.putAll((SimpleArrayMap<String, UserProfile>) _tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The long column list binds nothing. Only the IN list after it takes parameters, so the
    // argument count is the key count alone.
    _stringBuilder.append("SELECT `userId`,`name`,`lastName`,`gender`,`currentCity`,`hometown`,`age`,`friendshipRequestPending`,`aboutMe`,`joinAt`,`birthDate`,`lastActivityRecognitionTimestamp`,`followingPerson`,`followingMe`,`profileCompletionPercentage`,`friendGreenDotNotificationEnabled`,`checkedInPlaceId`,`lastConnectedWiFiSsid`,`meFollowedQty`,`followingMeQty`,`meLikedQty`,`likingMeQty`,`hasPassword`,`autoGeneratedPassword`,`privacySettingschatVisibility`,`privacySettingslikeProfileVisibility`,`privacySettingspublicPlacesPolicy`,`privacySettingsprivatePlacesPolicy`,`privacySettingsnotCheckinPolicy`,`privacySettingsfollowPolicy`,`privacySettingsvisible`,`privacySettingsshowMyAlbumsInPlacesWalls`,`privacySettingsshowMyAlbumsInFriendsFeeds`,`preferencesdistanceUnits`,`preferencessaveCopyMediaDevice`,`preferencesbatchNotifications`,`pictureurl`,`pictureserverId`,`lastFriendsSync`,`lastBlockedSync`,`lastUserDataSync`,`lastPendingFriendsSync`,`lastBookmarksSync`,`lastMyFiestasSync`,`lastSharedWithMeSync`,`invisibilitySync`,`facebookId`,`googleId`,`microsoftId`,`linkedInId`,`linkedInPublicProfile` FROM `User` WHERE `userId` IN (");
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
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "userId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Every column index comes from getColumnIndex, so each read below checks for -1 and falls
      // back to null, 0 or false rather than throwing.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(_cursor, "userId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndex(_cursor, "lastName");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndex(_cursor, "gender");
      final int _cursorIndexOfCurrentCity = CursorUtil.getColumnIndex(_cursor, "currentCity");
      final int _cursorIndexOfHometown = CursorUtil.getColumnIndex(_cursor, "hometown");
      final int _cursorIndexOfAge = CursorUtil.getColumnIndex(_cursor, "age");
      final int _cursorIndexOfFriendshipRequestPending = CursorUtil.getColumnIndex(_cursor, "friendshipRequestPending");
      final int _cursorIndexOfAboutMe = CursorUtil.getColumnIndex(_cursor, "aboutMe");
      final int _cursorIndexOfJoinAt = CursorUtil.getColumnIndex(_cursor, "joinAt");
      final int _cursorIndexOfBirthDate = CursorUtil.getColumnIndex(_cursor, "birthDate");
      final int _cursorIndexOfLastActivityRecognitionTimestamp = CursorUtil.getColumnIndex(_cursor, "lastActivityRecognitionTimestamp");
      final int _cursorIndexOfFollowingPerson = CursorUtil.getColumnIndex(_cursor, "followingPerson");
      final int _cursorIndexOfFollowingMe = CursorUtil.getColumnIndex(_cursor, "followingMe");
      final int _cursorIndexOfProfileCompletionPercentage = CursorUtil.getColumnIndex(_cursor, "profileCompletionPercentage");
      final int _cursorIndexOfFriendGreenDotNotificationEnabled = CursorUtil.getColumnIndex(_cursor, "friendGreenDotNotificationEnabled");
      final int _cursorIndexOfCheckedInPlaceId = CursorUtil.getColumnIndex(_cursor, "checkedInPlaceId");
      final int _cursorIndexOfLastConnectedWiFiSsid = CursorUtil.getColumnIndex(_cursor, "lastConnectedWiFiSsid");
      final int _cursorIndexOfMeFollowedQty = CursorUtil.getColumnIndex(_cursor, "meFollowedQty");
      final int _cursorIndexOfFollowingMeQty = CursorUtil.getColumnIndex(_cursor, "followingMeQty");
      final int _cursorIndexOfMeLikedQty = CursorUtil.getColumnIndex(_cursor, "meLikedQty");
      final int _cursorIndexOfLikingMeQty = CursorUtil.getColumnIndex(_cursor, "likingMeQty");
      final int _cursorIndexOfHasPassword = CursorUtil.getColumnIndex(_cursor, "hasPassword");
      final int _cursorIndexOfAutoGeneratedPassword = CursorUtil.getColumnIndex(_cursor, "autoGeneratedPassword");
      final int _cursorIndexOfChatVisibility = CursorUtil.getColumnIndex(_cursor, "privacySettingschatVisibility");
      final int _cursorIndexOfLikeProfileVisibility = CursorUtil.getColumnIndex(_cursor, "privacySettingslikeProfileVisibility");
      final int _cursorIndexOfPublicPlacesPolicy = CursorUtil.getColumnIndex(_cursor, "privacySettingspublicPlacesPolicy");
      final int _cursorIndexOfPrivatePlacesPolicy = CursorUtil.getColumnIndex(_cursor, "privacySettingsprivatePlacesPolicy");
      final int _cursorIndexOfNotCheckinPolicy = CursorUtil.getColumnIndex(_cursor, "privacySettingsnotCheckinPolicy");
      final int _cursorIndexOfFollowPolicy = CursorUtil.getColumnIndex(_cursor, "privacySettingsfollowPolicy");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndex(_cursor, "privacySettingsvisible");
      final int _cursorIndexOfShowMyAlbumsInPlacesWalls = CursorUtil.getColumnIndex(_cursor, "privacySettingsshowMyAlbumsInPlacesWalls");
      final int _cursorIndexOfShowMyAlbumsInFriendsFeeds = CursorUtil.getColumnIndex(_cursor, "privacySettingsshowMyAlbumsInFriendsFeeds");
      final int _cursorIndexOfDistanceUnits = CursorUtil.getColumnIndex(_cursor, "preferencesdistanceUnits");
      final int _cursorIndexOfSaveCopyMediaDevice = CursorUtil.getColumnIndex(_cursor, "preferencessaveCopyMediaDevice");
      final int _cursorIndexOfBatchNotifications = CursorUtil.getColumnIndex(_cursor, "preferencesbatchNotifications");
      final int _cursorIndexOfPictureurl = CursorUtil.getColumnIndex(_cursor, "pictureurl");
      final int _cursorIndexOfPictureserverId = CursorUtil.getColumnIndex(_cursor, "pictureserverId");
      final int _cursorIndexOfLastFriendsSync = CursorUtil.getColumnIndex(_cursor, "lastFriendsSync");
      final int _cursorIndexOfLastBlockedSync = CursorUtil.getColumnIndex(_cursor, "lastBlockedSync");
      final int _cursorIndexOfLastUserDataSync = CursorUtil.getColumnIndex(_cursor, "lastUserDataSync");
      final int _cursorIndexOfLastPendingFriendsSync = CursorUtil.getColumnIndex(_cursor, "lastPendingFriendsSync");
      final int _cursorIndexOfLastBookmarksSync = CursorUtil.getColumnIndex(_cursor, "lastBookmarksSync");
      final int _cursorIndexOfLastMyFiestasSync = CursorUtil.getColumnIndex(_cursor, "lastMyFiestasSync");
      final int _cursorIndexOfLastSharedWithMeSync = CursorUtil.getColumnIndex(_cursor, "lastSharedWithMeSync");
      final int _cursorIndexOfInvisibilitySync = CursorUtil.getColumnIndex(_cursor, "invisibilitySync");
      final int _cursorIndexOfFacebookId = CursorUtil.getColumnIndex(_cursor, "facebookId");
      final int _cursorIndexOfGoogleId = CursorUtil.getColumnIndex(_cursor, "googleId");
      final int _cursorIndexOfMicrosoftId = CursorUtil.getColumnIndex(_cursor, "microsoftId");
      final int _cursorIndexOfLinkedInId = CursorUtil.getColumnIndex(_cursor, "linkedInId");
      final int _cursorIndexOfLinkedInPublicProfile = CursorUtil.getColumnIndex(_cursor, "linkedInPublicProfile");
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          final UserProfile _item_1;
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
          final String _tmpGender;
          if (_cursorIndexOfGender == -1) {
            _tmpGender = null;
          } else {
            _tmpGender = _cursor.getString(_cursorIndexOfGender);
          }
          final String _tmpCurrentCity;
          if (_cursorIndexOfCurrentCity == -1) {
            _tmpCurrentCity = null;
          } else {
            _tmpCurrentCity = _cursor.getString(_cursorIndexOfCurrentCity);
          }
          final String _tmpHometown;
          if (_cursorIndexOfHometown == -1) {
            _tmpHometown = null;
          } else {
            _tmpHometown = _cursor.getString(_cursorIndexOfHometown);
          }
          final Long _tmpAge;
          // age and birthDate are boxed Longs, so a missing column and a NULL value both give
          // null. The primitive timestamp after them has no null.
          if (_cursorIndexOfAge == -1 || _cursor.isNull(_cursorIndexOfAge)) {
            _tmpAge = null;
          } else {
            _tmpAge = _cursor.getLong(_cursorIndexOfAge);
          }
          final boolean _tmpFriendshipRequestPending;
          final int _tmp;
          if (_cursorIndexOfFriendshipRequestPending == -1) {
            _tmp = 0;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfFriendshipRequestPending);
          }
          _tmpFriendshipRequestPending = _tmp != 0;
          final String _tmpAboutMe;
          if (_cursorIndexOfAboutMe == -1) {
            _tmpAboutMe = null;
          } else {
            _tmpAboutMe = _cursor.getString(_cursorIndexOfAboutMe);
          }
          final String _tmpJoinAt;
          if (_cursorIndexOfJoinAt == -1) {
            _tmpJoinAt = null;
          } else {
            _tmpJoinAt = _cursor.getString(_cursorIndexOfJoinAt);
          }
          final Long _tmpBirthDate;
          if (_cursorIndexOfBirthDate == -1 || _cursor.isNull(_cursorIndexOfBirthDate)) {
            _tmpBirthDate = null;
          } else {
            _tmpBirthDate = _cursor.getLong(_cursorIndexOfBirthDate);
          }
          final long _tmpLastActivityRecognitionTimestamp;
          // A primitive long: a missing column gives 0, and a stored NULL cannot surface as null
          // here.
          if (_cursorIndexOfLastActivityRecognitionTimestamp == -1) {
            _tmpLastActivityRecognitionTimestamp = 0;
          } else {
            _tmpLastActivityRecognitionTimestamp = _cursor.getLong(_cursorIndexOfLastActivityRecognitionTimestamp);
          }
          final boolean _tmpFollowingPerson;
          final int _tmp_1;
          if (_cursorIndexOfFollowingPerson == -1) {
            _tmp_1 = 0;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfFollowingPerson);
          }
          _tmpFollowingPerson = _tmp_1 != 0;
          final boolean _tmpFollowingMe;
          final int _tmp_2;
          if (_cursorIndexOfFollowingMe == -1) {
            _tmp_2 = 0;
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfFollowingMe);
          }
          _tmpFollowingMe = _tmp_2 != 0;
          final Integer _tmpProfileCompletionPercentage;
          // profileCompletionPercentage keeps NULL as null by checking isNull before calling
          // getInt.
          if (_cursorIndexOfProfileCompletionPercentage == -1 || _cursor.isNull(_cursorIndexOfProfileCompletionPercentage)) {
            _tmpProfileCompletionPercentage = null;
          } else {
            _tmpProfileCompletionPercentage = _cursor.getInt(_cursorIndexOfProfileCompletionPercentage);
          }
          final boolean _tmpFriendGreenDotNotificationEnabled;
          final int _tmp_3;
          if (_cursorIndexOfFriendGreenDotNotificationEnabled == -1) {
            _tmp_3 = 0;
          } else {
            _tmp_3 = _cursor.getInt(_cursorIndexOfFriendGreenDotNotificationEnabled);
          }
          _tmpFriendGreenDotNotificationEnabled = _tmp_3 != 0;
          final String _tmpCheckedInPlaceId;
          if (_cursorIndexOfCheckedInPlaceId == -1) {
            _tmpCheckedInPlaceId = null;
          } else {
            _tmpCheckedInPlaceId = _cursor.getString(_cursorIndexOfCheckedInPlaceId);
          }
          final String _tmpLastConnectedWiFiSsid;
          if (_cursorIndexOfLastConnectedWiFiSsid == -1) {
            _tmpLastConnectedWiFiSsid = null;
          } else {
            _tmpLastConnectedWiFiSsid = _cursor.getString(_cursorIndexOfLastConnectedWiFiSsid);
          }
          // The four counters are plain ints that default to 0 when their column is absent.
          final int _tmpMeFollowedQty;
          if (_cursorIndexOfMeFollowedQty == -1) {
            _tmpMeFollowedQty = 0;
          } else {
            _tmpMeFollowedQty = _cursor.getInt(_cursorIndexOfMeFollowedQty);
          }
          final int _tmpFollowingMeQty;
          if (_cursorIndexOfFollowingMeQty == -1) {
            _tmpFollowingMeQty = 0;
          } else {
            _tmpFollowingMeQty = _cursor.getInt(_cursorIndexOfFollowingMeQty);
          }
          final int _tmpMeLikedQty;
          if (_cursorIndexOfMeLikedQty == -1) {
            _tmpMeLikedQty = 0;
          } else {
            _tmpMeLikedQty = _cursor.getInt(_cursorIndexOfMeLikedQty);
          }
          final int _tmpLikingMeQty;
          if (_cursorIndexOfLikingMeQty == -1) {
            _tmpLikingMeQty = 0;
          } else {
            _tmpLikingMeQty = _cursor.getInt(_cursorIndexOfLikingMeQty);
          }
          final Boolean _tmpHasPassword;
          if (_cursorIndexOfHasPassword == -1) {
            _tmpHasPassword = null;
          } else {
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfHasPassword)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfHasPassword);
            }
            _tmpHasPassword = _tmp_4 == null ? null : _tmp_4 != 0;
          }
          final Boolean _tmpAutoGeneratedPassword;
          if (_cursorIndexOfAutoGeneratedPassword == -1) {
            _tmpAutoGeneratedPassword = null;
          } else {
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfAutoGeneratedPassword)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfAutoGeneratedPassword);
            }
            _tmpAutoGeneratedPassword = _tmp_5 == null ? null : _tmp_5 != 0;
          }
          final PrivacySettingsModel _tmpPrivacySettings;
          final boolean _cursorIndexOfChatVisibilityIsNull = _cursorIndexOfChatVisibility == -1 || _cursor.isNull(_cursorIndexOfChatVisibility);
          final boolean _cursorIndexOfLikeProfileVisibilityIsNull = _cursorIndexOfLikeProfileVisibility == -1 || _cursor.isNull(_cursorIndexOfLikeProfileVisibility);
          final boolean _cursorIndexOfPublicPlacesPolicyIsNull = _cursorIndexOfPublicPlacesPolicy == -1 || _cursor.isNull(_cursorIndexOfPublicPlacesPolicy);
          final boolean _cursorIndexOfPrivatePlacesPolicyIsNull = _cursorIndexOfPrivatePlacesPolicy == -1 || _cursor.isNull(_cursorIndexOfPrivatePlacesPolicy);
          final boolean _cursorIndexOfNotCheckinPolicyIsNull = _cursorIndexOfNotCheckinPolicy == -1 || _cursor.isNull(_cursorIndexOfNotCheckinPolicy);
          final boolean _cursorIndexOfFollowPolicyIsNull = _cursorIndexOfFollowPolicy == -1 || _cursor.isNull(_cursorIndexOfFollowPolicy);
          final boolean _cursorIndexOfVisibleIsNull = _cursorIndexOfVisible == -1 || _cursor.isNull(_cursorIndexOfVisible);
          final boolean _cursorIndexOfShowMyAlbumsInPlacesWallsIsNull = _cursorIndexOfShowMyAlbumsInPlacesWalls == -1 || _cursor.isNull(_cursorIndexOfShowMyAlbumsInPlacesWalls);
          final boolean _cursorIndexOfShowMyAlbumsInFriendsFeedsIsNull = _cursorIndexOfShowMyAlbumsInFriendsFeeds == -1 || _cursor.isNull(_cursorIndexOfShowMyAlbumsInFriendsFeeds);
          // PrivacySettingsModel is built when at least one of its nine columns has a value. Its
          // three booleans then default to false and its six strings to null wherever the column
          // is absent.
          if (_cursorIndexOfChatVisibilityIsNull && _cursorIndexOfLikeProfileVisibilityIsNull && _cursorIndexOfPublicPlacesPolicyIsNull && _cursorIndexOfPrivatePlacesPolicyIsNull && _cursorIndexOfNotCheckinPolicyIsNull && _cursorIndexOfFollowPolicyIsNull && _cursorIndexOfVisibleIsNull && _cursorIndexOfShowMyAlbumsInPlacesWallsIsNull && _cursorIndexOfShowMyAlbumsInFriendsFeedsIsNull) {
            _tmpPrivacySettings = null;
          } else {
            final String _tmpChatVisibility;
            if (_cursorIndexOfChatVisibility == -1) {
              _tmpChatVisibility = null;
            } else {
              _tmpChatVisibility = _cursor.getString(_cursorIndexOfChatVisibility);
            }
            final String _tmpLikeProfileVisibility;
            if (_cursorIndexOfLikeProfileVisibility == -1) {
              _tmpLikeProfileVisibility = null;
            } else {
              _tmpLikeProfileVisibility = _cursor.getString(_cursorIndexOfLikeProfileVisibility);
            }
            final String _tmpPublicPlacesPolicy;
            if (_cursorIndexOfPublicPlacesPolicy == -1) {
              _tmpPublicPlacesPolicy = null;
            } else {
              _tmpPublicPlacesPolicy = _cursor.getString(_cursorIndexOfPublicPlacesPolicy);
            }
            final String _tmpPrivatePlacesPolicy;
            if (_cursorIndexOfPrivatePlacesPolicy == -1) {
              _tmpPrivatePlacesPolicy = null;
            } else {
              _tmpPrivatePlacesPolicy = _cursor.getString(_cursorIndexOfPrivatePlacesPolicy);
            }
            final String _tmpNotCheckinPolicy;
            if (_cursorIndexOfNotCheckinPolicy == -1) {
              _tmpNotCheckinPolicy = null;
            } else {
              _tmpNotCheckinPolicy = _cursor.getString(_cursorIndexOfNotCheckinPolicy);
            }
            final String _tmpFollowPolicy;
            if (_cursorIndexOfFollowPolicy == -1) {
              _tmpFollowPolicy = null;
            } else {
              _tmpFollowPolicy = _cursor.getString(_cursorIndexOfFollowPolicy);
            }
            final boolean _tmpVisible;
            final int _tmp_6;
            if (_cursorIndexOfVisible == -1) {
              _tmp_6 = 0;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfVisible);
            }
            _tmpVisible = _tmp_6 != 0;
            final boolean _tmpShowMyAlbumsInPlacesWalls;
            final int _tmp_7;
            if (_cursorIndexOfShowMyAlbumsInPlacesWalls == -1) {
              _tmp_7 = 0;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfShowMyAlbumsInPlacesWalls);
            }
            _tmpShowMyAlbumsInPlacesWalls = _tmp_7 != 0;
            final boolean _tmpShowMyAlbumsInFriendsFeeds;
            final int _tmp_8;
            if (_cursorIndexOfShowMyAlbumsInFriendsFeeds == -1) {
              _tmp_8 = 0;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfShowMyAlbumsInFriendsFeeds);
            }
            _tmpShowMyAlbumsInFriendsFeeds = _tmp_8 != 0;
            _tmpPrivacySettings = new PrivacySettingsModel(_tmpChatVisibility,_tmpLikeProfileVisibility,_tmpPublicPlacesPolicy,_tmpPrivatePlacesPolicy,_tmpNotCheckinPolicy,_tmpFollowPolicy,_tmpVisible,_tmpShowMyAlbumsInPlacesWalls,_tmpShowMyAlbumsInFriendsFeeds);
          }
          final Preferences _tmpPreferences;
          final boolean _cursorIndexOfDistanceUnitsIsNull = _cursorIndexOfDistanceUnits == -1 || _cursor.isNull(_cursorIndexOfDistanceUnits);
          final boolean _cursorIndexOfSaveCopyMediaDeviceIsNull = _cursorIndexOfSaveCopyMediaDevice == -1 || _cursor.isNull(_cursorIndexOfSaveCopyMediaDevice);
          final boolean _cursorIndexOfBatchNotificationsIsNull = _cursorIndexOfBatchNotifications == -1 || _cursor.isNull(_cursorIndexOfBatchNotifications);
          // Preferences is null only when all three of its columns are missing or NULL;
          // otherwise missing numbers read as 0 and the boolean as false.
          if (_cursorIndexOfDistanceUnitsIsNull && _cursorIndexOfSaveCopyMediaDeviceIsNull && _cursorIndexOfBatchNotificationsIsNull) {
            _tmpPreferences = null;
          } else {
            final String _tmpDistanceUnits;
            if (_cursorIndexOfDistanceUnits == -1) {
              _tmpDistanceUnits = null;
            } else {
              _tmpDistanceUnits = _cursor.getString(_cursorIndexOfDistanceUnits);
            }
            final boolean _tmpSaveCopyMediaDevice;
            final int _tmp_9;
            // saveCopyMediaDevice becomes a boolean from an integer column, while
            // batchNotifications stays an int. Both read as 0 when their column is absent.
            if (_cursorIndexOfSaveCopyMediaDevice == -1) {
              _tmp_9 = 0;
            } else {
              _tmp_9 = _cursor.getInt(_cursorIndexOfSaveCopyMediaDevice);
            }
            _tmpSaveCopyMediaDevice = _tmp_9 != 0;
            final int _tmpBatchNotifications;
            if (_cursorIndexOfBatchNotifications == -1) {
              _tmpBatchNotifications = 0;
            } else {
              _tmpBatchNotifications = _cursor.getInt(_cursorIndexOfBatchNotifications);
            }
            _tmpPreferences = new Preferences(_tmpDistanceUnits,_tmpSaveCopyMediaDevice,_tmpBatchNotifications);
          }
          final Picture _tmpPicture_1;
          final boolean _cursorIndexOfPictureurlIsNull_1 = _cursorIndexOfPictureurl == -1 || _cursor.isNull(_cursorIndexOfPictureurl);
          final boolean _cursorIndexOfPictureserverIdIsNull_1 = _cursorIndexOfPictureserverId == -1 || _cursor.isNull(_cursorIndexOfPictureserverId);
          // Picture follows the same null rule as in the Friend helper: null only when both
          // columns are missing or NULL.
          if (_cursorIndexOfPictureurlIsNull_1 && _cursorIndexOfPictureserverIdIsNull_1) {
            _tmpPicture_1 = null;
          } else {
            final String _tmpPictureurl_1;
            if (_cursorIndexOfPictureurl == -1) {
              _tmpPictureurl_1 = null;
            } else {
              _tmpPictureurl_1 = _cursor.getString(_cursorIndexOfPictureurl);
            }
            final String _tmpPictureserverId_1;
            if (_cursorIndexOfPictureserverId == -1) {
              _tmpPictureserverId_1 = null;
            } else {
              _tmpPictureserverId_1 = _cursor.getString(_cursorIndexOfPictureserverId);
            }
            _tmpPicture_1 = new Picture(_tmpPictureurl_1,_tmpPictureserverId_1);
          }
          final SyncState _tmpSyncState;
          final boolean _cursorIndexOfLastFriendsSyncIsNull = _cursorIndexOfLastFriendsSync == -1 || _cursor.isNull(_cursorIndexOfLastFriendsSync);
          final boolean _cursorIndexOfLastBlockedSyncIsNull = _cursorIndexOfLastBlockedSync == -1 || _cursor.isNull(_cursorIndexOfLastBlockedSync);
          final boolean _cursorIndexOfLastUserDataSyncIsNull = _cursorIndexOfLastUserDataSync == -1 || _cursor.isNull(_cursorIndexOfLastUserDataSync);
          final boolean _cursorIndexOfLastPendingFriendsSyncIsNull = _cursorIndexOfLastPendingFriendsSync == -1 || _cursor.isNull(_cursorIndexOfLastPendingFriendsSync);
          final boolean _cursorIndexOfLastBookmarksSyncIsNull = _cursorIndexOfLastBookmarksSync == -1 || _cursor.isNull(_cursorIndexOfLastBookmarksSync);
          final boolean _cursorIndexOfLastMyFiestasSyncIsNull = _cursorIndexOfLastMyFiestasSync == -1 || _cursor.isNull(_cursorIndexOfLastMyFiestasSync);
          final boolean _cursorIndexOfLastSharedWithMeSyncIsNull = _cursorIndexOfLastSharedWithMeSync == -1 || _cursor.isNull(_cursorIndexOfLastSharedWithMeSync);
          final boolean _cursorIndexOfInvisibilitySyncIsNull = _cursorIndexOfInvisibilitySync == -1 || _cursor.isNull(_cursorIndexOfInvisibilitySync);
          // SyncState is null only when all eight sync columns are missing or NULL. Once it is
          // built, each absent column reads as 0.
          if (_cursorIndexOfLastFriendsSyncIsNull && _cursorIndexOfLastBlockedSyncIsNull && _cursorIndexOfLastUserDataSyncIsNull && _cursorIndexOfLastPendingFriendsSyncIsNull && _cursorIndexOfLastBookmarksSyncIsNull && _cursorIndexOfLastMyFiestasSyncIsNull && _cursorIndexOfLastSharedWithMeSyncIsNull && _cursorIndexOfInvisibilitySyncIsNull) {
            _tmpSyncState = null;
          } else {
            final long _tmpLastFriendsSync;
            if (_cursorIndexOfLastFriendsSync == -1) {
              _tmpLastFriendsSync = 0;
            } else {
              _tmpLastFriendsSync = _cursor.getLong(_cursorIndexOfLastFriendsSync);
            }
            final long _tmpLastBlockedSync;
            if (_cursorIndexOfLastBlockedSync == -1) {
              _tmpLastBlockedSync = 0;
            } else {
              _tmpLastBlockedSync = _cursor.getLong(_cursorIndexOfLastBlockedSync);
            }
            final long _tmpLastUserDataSync;
            if (_cursorIndexOfLastUserDataSync == -1) {
              _tmpLastUserDataSync = 0;
            } else {
              _tmpLastUserDataSync = _cursor.getLong(_cursorIndexOfLastUserDataSync);
            }
            final long _tmpLastPendingFriendsSync;
            if (_cursorIndexOfLastPendingFriendsSync == -1) {
              _tmpLastPendingFriendsSync = 0;
            } else {
              _tmpLastPendingFriendsSync = _cursor.getLong(_cursorIndexOfLastPendingFriendsSync);
            }
            final long _tmpLastBookmarksSync;
            if (_cursorIndexOfLastBookmarksSync == -1) {
              _tmpLastBookmarksSync = 0;
            } else {
              _tmpLastBookmarksSync = _cursor.getLong(_cursorIndexOfLastBookmarksSync);
            }
            final long _tmpLastMyFiestasSync;
            if (_cursorIndexOfLastMyFiestasSync == -1) {
              _tmpLastMyFiestasSync = 0;
            } else {
              _tmpLastMyFiestasSync = _cursor.getLong(_cursorIndexOfLastMyFiestasSync);
            }
            final long _tmpLastSharedWithMeSync;
            if (_cursorIndexOfLastSharedWithMeSync == -1) {
              _tmpLastSharedWithMeSync = 0;
            } else {
              _tmpLastSharedWithMeSync = _cursor.getLong(_cursorIndexOfLastSharedWithMeSync);
            }
            final long _tmpInvisibilitySync;
            if (_cursorIndexOfInvisibilitySync == -1) {
              _tmpInvisibilitySync = 0;
            } else {
              _tmpInvisibilitySync = _cursor.getLong(_cursorIndexOfInvisibilitySync);
            }
            _tmpSyncState = new SyncState(_tmpLastFriendsSync,_tmpLastBlockedSync,_tmpLastUserDataSync,_tmpLastPendingFriendsSync,_tmpLastBookmarksSync,_tmpLastMyFiestasSync,_tmpLastSharedWithMeSync,_tmpInvisibilitySync);
          }
          final SocialAccounts _tmpSocialIds;
          final boolean _cursorIndexOfFacebookIdIsNull = _cursorIndexOfFacebookId == -1 || _cursor.isNull(_cursorIndexOfFacebookId);
          final boolean _cursorIndexOfGoogleIdIsNull = _cursorIndexOfGoogleId == -1 || _cursor.isNull(_cursorIndexOfGoogleId);
          final boolean _cursorIndexOfMicrosoftIdIsNull = _cursorIndexOfMicrosoftId == -1 || _cursor.isNull(_cursorIndexOfMicrosoftId);
          final boolean _cursorIndexOfLinkedInIdIsNull = _cursorIndexOfLinkedInId == -1 || _cursor.isNull(_cursorIndexOfLinkedInId);
          final boolean _cursorIndexOfLinkedInPublicProfileIsNull = _cursorIndexOfLinkedInPublicProfile == -1 || _cursor.isNull(_cursorIndexOfLinkedInPublicProfile);
          // SocialAccounts is null only when all five of its columns are missing or NULL.
          if (_cursorIndexOfFacebookIdIsNull && _cursorIndexOfGoogleIdIsNull && _cursorIndexOfMicrosoftIdIsNull && _cursorIndexOfLinkedInIdIsNull && _cursorIndexOfLinkedInPublicProfileIsNull) {
            _tmpSocialIds = null;
          } else {
            // Each id is read as text. Columns absent from the cursor become null inside an
            // otherwise built SocialAccounts.
            final String _tmpFacebookId;
            if (_cursorIndexOfFacebookId == -1) {
              _tmpFacebookId = null;
            } else {
              _tmpFacebookId = _cursor.getString(_cursorIndexOfFacebookId);
            }
            final String _tmpGoogleId;
            if (_cursorIndexOfGoogleId == -1) {
              _tmpGoogleId = null;
            } else {
              _tmpGoogleId = _cursor.getString(_cursorIndexOfGoogleId);
            }
            final String _tmpMicrosoftId;
            if (_cursorIndexOfMicrosoftId == -1) {
              _tmpMicrosoftId = null;
            } else {
              _tmpMicrosoftId = _cursor.getString(_cursorIndexOfMicrosoftId);
            }
            final String _tmpLinkedInId;
            if (_cursorIndexOfLinkedInId == -1) {
              _tmpLinkedInId = null;
            } else {
              _tmpLinkedInId = _cursor.getString(_cursorIndexOfLinkedInId);
            }
            final String _tmpLinkedInPublicProfile;
            if (_cursorIndexOfLinkedInPublicProfile == -1) {
              _tmpLinkedInPublicProfile = null;
            } else {
              _tmpLinkedInPublicProfile = _cursor.getString(_cursorIndexOfLinkedInPublicProfile);
            }
            _tmpSocialIds = new SocialAccounts(_tmpFacebookId,_tmpGoogleId,_tmpMicrosoftId,_tmpLinkedInId,_tmpLinkedInPublicProfile);
          }
          // The 29 arguments follow the UserProfile constructor's parameter order. Adding a column
          // means adding it to the SELECT, to the index lookups and to this call, in matching
          // positions.
          _item_1 = new UserProfile(_tmpUserId,_tmpName,_tmpLastName,_tmpGender,_tmpCurrentCity,_tmpHometown,_tmpAge,_tmpFriendshipRequestPending,_tmpAboutMe,_tmpJoinAt,_tmpBirthDate,_tmpLastActivityRecognitionTimestamp,_tmpFollowingPerson,_tmpFollowingMe,_tmpProfileCompletionPercentage,_tmpFriendGreenDotNotificationEnabled,_tmpCheckedInPlaceId,_tmpLastConnectedWiFiSsid,_tmpMeFollowedQty,_tmpFollowingMeQty,_tmpMeLikedQty,_tmpLikingMeQty,_tmpHasPassword,_tmpAutoGeneratedPassword,_tmpPrivacySettings,_tmpPreferences,_tmpPicture_1,_tmpSyncState,_tmpSocialIds);
          // Replaces the null placeholder for this key. The caller's second pass reads it back by
          // the Relationship's userId.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      // The cursor is closed on every path, including the early return when the key column is
      // absent.
      _cursor.close();
    }
  }
}
