/*
 * Room DAO for the Preference table, which maps a key to a long value. insert writes through an
 * insertion adapter that is built once in the constructor and runs inside a transaction, while
 * fetchLongValue reads long_value for a single key. Both methods call
 * assertNotSuspendingTransaction before they use the database.
 */
package unnamed;

import androidx.room.EntityInsertionAdapter;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.Preference;
import android.database.Cursor;

public final class PreferenceDaoImpl implements PreferenceDao {
  public final WorkDatabase __db;

  public final EntityInsertionAdapter<Preference> __insertionAdapterOfPreference;

  public PreferenceDaoImpl(final WorkDatabase __db) {
    this.__db = __db;
    // Created once and reused for every insert; it binds entity fields to the statement's
    // positional parameters.
    this.__insertionAdapterOfPreference = new EntityInsertionAdapter<Preference>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE replaces a row that conflicts on a unique constraint instead of
        // failing, so a repeated insert acts as an overwrite.
        return "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Preference entity) {
        // Indexes 1 and 2 match the order of the placeholders, and a null key or value is bound as
        // SQL NULL.
        final String key = entity.getKey();
        if (key == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, key);
        }
        final Long longValue = entity.getValue();
        if (longValue == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, longValue);
        }
      }
    };
  }

  @Override
  public void insert(final Preference preference) {
    // If the insert throws, setTransactionSuccessful is skipped, and endTransaction in the finally
    // block then ends the transaction without committing.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPreference.insert(preference);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long fetchLongValue(final String name) {
    final String _sql = "SELECT long_value FROM Preference where `key`=?";
    // Acquires a pooled query with one argument; it is released in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL, and in SQL `key`=NULL matches no row, so the method then returns
    // null.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      // Only the first row is read. A missing row and a stored NULL both yield null, so the caller
      // cannot tell them apart.
      if (_cursor.moveToFirst()) {
        final Long _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool, and both steps run even
      // when reading fails.
      _cursor.close();
      _statement.release();
    }
  }
}
