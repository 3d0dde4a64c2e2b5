/*
 * Implements CityDao over Room by hand. The constructor builds two adapters that hold the insert
 * and delete SQL and their binders, and the write methods wrap those adapters in transactions. The
 * read methods run SQL queries, and a private query helper turns their rows into CityEntity
 * objects. Every method first asserts that it is not inside a suspending transaction. Each read
 * closes its cursor and releases its pooled statement in a finally block.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO for the City table (GarveNexDatabase's schema); writes run in their own transaction.
 */
public final class CityDaoImpl implements CityDao {
    public final RoomDatabase db;
    public final EntityInsertionAdapter<CityEntity> insertionAdapter;
    public final EntityDeletionOrUpdateAdapter<CityEntity> deletionAdapter;

    public CityDaoImpl(RoomDatabase db) {
        this.db = db;
        // With INSERT OR REPLACE, a row that conflicts on a unique key is replaced instead of
        // making the insert fail.
        this.insertionAdapter = new EntityInsertionAdapter<CityEntity>(db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `City` (`cityHash`,`country`,`name`,`state`,`locality`,`adminAreaLevelOne`,`adminAreaLevelTwo`,`adminAreaLevelThree`,`lang`,`lastModification`,`insertedAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Placeholders are 1-based and follow the column list. Text columns go through
            // AddressDaoImpl.bindText. lastModification is a nullable Long, so a missing value is
            // bound as SQL NULL, while insertedAt and updatedAt are bound as plain longs.
            @Override
            public void bind(SupportSQLiteStatement statement, CityEntity value) {
                AddressDaoImpl.bindText(statement, 1, value.getCityHash());
                AddressDaoImpl.bindText(statement, 2, value.getCountry());
                AddressDaoImpl.bindText(statement, 3, value.getName());
                AddressDaoImpl.bindText(statement, 4, value.getState());
                AddressDaoImpl.bindText(statement, 5, value.getLocality());
                AddressDaoImpl.bindText(statement, 6, value.getAdminAreaLevelOne());
                AddressDaoImpl.bindText(statement, 7, value.getAdminAreaLevelTwo());
                AddressDaoImpl.bindText(statement, 8, value.getAdminAreaLevelThree());
                AddressDaoImpl.bindText(statement, 9, value.getLang());
                if (value.getLastModification() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, value.getLastModification());
                }
                statement.bindLong(11, value.getInsertedAt());
                statement.bindLong(12, value.getUpdatedAt());
            }
        };
        // Deletion matches on cityHash alone; the entity's other fields play no part.
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<CityEntity>(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `City` WHERE `cityHash` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CityEntity value) {
                AddressDaoImpl.bindText(statement, 1, value.getCityHash());
            }
        };
    }

    @Override
    public void insert(CityEntity city) {
        // If the insert throws, setTransactionSuccessful is skipped, and endTransaction in the
        // finally block rolls the write back.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            insertionAdapter.insert(city);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void delete(CityEntity city) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            deletionAdapter.handle(city);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public int count() {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT count(*) FROM City", 0);
        db.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(db, statement, false, null);
        try {
            // count(*) yields one row, so the 0 branch only guards against an empty cursor.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public CityEntity getSelected() {
        // Picks the oldest city by insertedAt. With cities inserted at 100, 200 and 300, the one
        // at 100 is returned. An empty table gives null.
        List<CityEntity> cities = query(RoomSQLiteQuery.acquire("SELECT * FROM City ORDER BY insertedAt ASC LIMIT 1", 0));
        return cities.isEmpty() ? null : cities.get(0);
    }

    @Override
    public CityEntity findByHash(String cityHash) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM City WHERE cityHash = ?", 1);
        // A null hash is bound as NULL. In SQL, cityHash = NULL is never true, so null input
        // returns null instead of failing.
        if (cityHash == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, cityHash);
        }
        // Only the first row is used; any further rows with the same hash are ignored.
        List<CityEntity> cities = query(statement);
        return cities.isEmpty() ? null : cities.get(0);
    }

    @Override
    public List<CityEntity> list() {
        return query(RoomSQLiteQuery.acquire("SELECT * FROM City", 0));
    }

    /**
     * Maps the rows of every SELECT * query. Column indexes are looked up once by name, and a
     * missing column throws. lastModification is checked with isNull first so that a stored NULL
     * stays null instead of turning into a number.
     */
    private List<CityEntity> query(RoomSQLiteQuery statement) {
        db.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(db, statement, false, null);
        try {
            final int hash = CursorUtil.getColumnIndexOrThrow(cursor, "cityHash");
            final int country = CursorUtil.getColumnIndexOrThrow(cursor, "country");
            final int name = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int state = CursorUtil.getColumnIndexOrThrow(cursor, "state");
            final int locality = CursorUtil.getColumnIndexOrThrow(cursor, "locality");
            final int levelOne = CursorUtil.getColumnIndexOrThrow(cursor, "adminAreaLevelOne");
            final int levelTwo = CursorUtil.getColumnIndexOrThrow(cursor, "adminAreaLevelTwo");
            final int levelThree = CursorUtil.getColumnIndexOrThrow(cursor, "adminAreaLevelThree");
            final int lang = CursorUtil.getColumnIndexOrThrow(cursor, "lang");
            final int lastModification = CursorUtil.getColumnIndexOrThrow(cursor, "lastModification");
            final int insertedAt = CursorUtil.getColumnIndexOrThrow(cursor, "insertedAt");
            final int updatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            // Presized to the row count. No rows give an empty list, never null.
            final List<CityEntity> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(new CityEntity(cursor.getString(hash), cursor.getString(country), cursor.getString(name),
                        cursor.getString(state), cursor.getString(locality), cursor.getString(levelOne),
                        cursor.getString(levelTwo), cursor.getString(levelThree), cursor.getString(lang),
                        cursor.isNull(lastModification) ? null : cursor.getLong(lastModification),
                        cursor.getLong(insertedAt), cursor.getLong(updatedAt)));
            }
            return result;
        } finally {
            // query owns the statement it is given and releases it here, so each caller acquires a
            // fresh statement on every call.
            cursor.close();
            statement.release();
        }
    }
}
