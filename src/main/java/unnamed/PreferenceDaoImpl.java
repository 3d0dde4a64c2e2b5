package unnamed;

import androidx.room.EntityInsertionAdapter;

import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

public final class PreferenceDaoImpl implements PreferenceDao {
  public final AppDatabase __db;

  public final EntityInsertionAdapter<Preference> __insertionAdapterOfPreference;

  public PreferenceDaoImpl(final AppDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPreference = new EntityInsertionAdapter<Preference>(__db) {
      @Override
      public String createQuery() {
        // On a conflict the existing row is replaced rather than the insert failing.
        return "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Preference entity) {
        // Null fields are bound as SQL NULL, not skipped, so both placeholders are always bound.
        final String key = entity.a;
        if (key == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, key);
        }
        final Long longValue = entity.b;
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
    __db.b();
    __db.c();
    try {
      __insertionAdapterOfPreference.i(preference);
      __db.v();
    } finally {
      // i runs in finally, so it is reached even when the insert throws.
      __db.i();
    }
  }

  /**
   * Returns null both when no row matches and when the stored long_value is NULL, so callers
   * cannot tell these apart. Only the first row is read.
   */
  @Override
  public Long fetchLongValue(final String name) {
    final String _sql = "SELECT long_value FROM Preference where `key`=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.h(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.b();
    final Cursor _cursor = DBUtil.b(__db, _statement, false, null);
    try {
      final Long _result;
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
      // Cursor and statement are released even if reading throws.
      _cursor.close();
      _statement.release();
    }
  }
}
