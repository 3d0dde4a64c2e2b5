/*
 * Room data-access implementation for the Phone table. The constructor builds entity adapters for
 * insert, delete-by-number and update, plus two shared raw statements, all bound to one
 * RoomDatabase. insert, update and deleteAll each run inside their own transaction, and
 * getByUserId maps cursor rows back to Phone objects. Each method first asserts that it is not
 * running inside a suspending transaction. Bind indexes in the adapters must follow the column
 * order written in their SQL strings.
 */
package unnamed;

import androidx.room.EntityDeletionOrUpdateAdapter;

import androidx.room.RoomDatabase;

import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;

import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityInsertionAdapter;

import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public final class PhoneDaoImpl extends PhoneDao {
    public final EntityDeletionOrUpdateAdapter<Phone> __deletionAdapterOfPhone;
    public final EntityInsertionAdapter<Phone> __insertionAdapterOfPhone;
    public final RoomDatabase __localDatabase;
    public final EntityDeletionOrUpdateAdapter<Phone> __updateAdapterOfPhone;
    public final SharedSQLiteStatement deleteAllStatement;
    public final SharedSQLiteStatement deleteByNumberLikeStatement;

    public PhoneDaoImpl(RoomDatabase database) {
        this.__localDatabase = database;
        this.__insertionAdapterOfPhone = new EntityInsertionAdapter<Phone>(database) {
            @Override
            public String createQuery() {
                // OR ABORT makes a conflicting row fail the statement, so insert throws and the
                // surrounding transaction is rolled back.
                return "INSERT OR ABORT INTO `Phone` (`number`,`countryShortCode`,`verificationCode`,`verified`,`userId`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Phone entity) {
                // A null string is bound explicitly as SQL NULL instead of being passed to
                // bindString.
                if (entity.getNumber() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getNumber());
                }
                if (entity.getCountryShortCode() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getCountryShortCode());
                }
                if (entity.getVerificationCode() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getVerificationCode());
                }
                // The boolean is stored as the integer 1 or 0, which getByUserId reads back as
                // nonzero meaning true.
                statement.bindLong(4, (long) (entity.isVerified() ? 1 : 0));
                if (entity.getUserId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getUserId());
                }
            }
        };
        this.__deletionAdapterOfPhone = new EntityDeletionOrUpdateAdapter<Phone>(database) {
            @Override
            public String createQuery() {
                // Deletes the row whose number equals the entity's number.
                return "DELETE FROM `Phone` WHERE `number` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Phone entity) {
                if (entity.getNumber() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getNumber());
                }
            }
        };
        this.__updateAdapterOfPhone = new EntityDeletionOrUpdateAdapter<Phone>(database) {
            @Override
            public String createQuery() {
                // The same entity supplies both the new values and the WHERE key, so the row is
                // found by its current number and its other columns are rewritten.
                return "UPDATE OR ABORT `Phone` SET `number` = ?,`countryShortCode` = ?,`verificationCode` = ?,`verified` = ?,`userId` = ? WHERE `number` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Phone entity) {
                if (entity.getNumber() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getNumber());
                }
                if (entity.getCountryShortCode() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getCountryShortCode());
                }
                if (entity.getVerificationCode() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getVerificationCode());
                }
                statement.bindLong(4, (long) (entity.isVerified() ? 1 : 0));
                if (entity.getUserId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getUserId());
                }
                // Parameter 6 is the WHERE key and repeats the number bound to parameter 1.
                if (entity.getNumber() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getNumber());
                }
            }
        };
        this.deleteByNumberLikeStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Substring match: an argument of 555 deletes every number that contains 555
                // anywhere. The argument stays a bound parameter, but any % or _ inside it still
                // acts as a LIKE wildcard.
                return "DELETE FROM Phone WHERE number LIKE '%' || ? || '%'";
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM Phone";
            }
        };
    }

    @Override
    public void insert(Phone item) {
        // Room throws here if a blocking call runs inside a coroutine-based transaction.
        this.__localDatabase.assertNotSuspendingTransaction();
        this.__localDatabase.beginTransaction();
        try {
            this.__insertionAdapterOfPhone.insert(item);
            // endTransaction commits only after this flag is set, so an exception from the insert
            // leaves the table unchanged.
            this.__localDatabase.setTransactionSuccessful();
        } finally {
            this.__localDatabase.endTransaction();
        }
    }

    @Override
    public void update(Phone item) {
        this.__localDatabase.assertNotSuspendingTransaction();
        this.__localDatabase.beginTransaction();
        try {
            // The affected-row count returned by handle is dropped, so updating a number that has
            // no row does nothing and raises no error.
            this.__updateAdapterOfPhone.handle(item);
            this.__localDatabase.setTransactionSuccessful();
        } finally {
            this.__localDatabase.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        this.__localDatabase.assertNotSuspendingTransaction();
        // acquire hands out a reusable compiled statement; the finally block releases it even when
        // the delete fails.
        SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
        this.__localDatabase.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__localDatabase.setTransactionSuccessful();
        } finally {
            this.__localDatabase.endTransaction();
            this.deleteAllStatement.release(_stmt);
        }
    }

    @Override
    public List<Phone> getByUserId(String userId) {
        // The second argument is the number of bind parameters in the query.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT `Phone`.`number` AS `number`, `Phone`.`countryShortCode` AS `countryShortCode`, `Phone`.`verificationCode` AS `verificationCode`, `Phone`.`verified` AS `verified`, `Phone`.`userId` AS `userId` FROM Phone WHERE userId = ?", 1);
        if (userId == null) {
            // Binding NULL makes userId = ? never true in SQL, so a null userId returns an empty
            // list, not the rows whose userId is null.
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, userId);
        }
        this.__localDatabase.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__localDatabase, _statement, false, null);
        try {
            // Column positions are looked up by alias once, before iterating, and a missing column
            // throws.
            int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
            int _cursorIndexOfCountryShortCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryShortCode");
            int _cursorIndexOfVerificationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "verificationCode");
            int _cursorIndexOfVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "verified");
            int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            // Presized to the row count, so adding rows does not grow the list.
            List<Phone> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                Phone _item = new Phone(_cursor.getString(_cursorIndexOfNumber), _cursor.getString(_cursorIndexOfCountryShortCode), _cursor.getString(_cursorIndexOfVerificationCode), _cursor.getInt(_cursorIndexOfVerified) != 0, _cursor.getString(_cursorIndexOfUserId));
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the query object released back to Room's pool, even when
            // mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }
}
