/*
 * Reads and writes the Category table through Room: upserts rows, deletes them all, counts them,
 * fetches one by id, and lists categories with their relations. Each of the three list queries
 * reads inside a transaction and makes a first cursor pass that collects parent ids and category
 * ids as map keys. fillParents and fillChildren then load those keys, and a rewound second pass
 * builds one CategoryRelation per row from the filled maps. Both fill methods write into maps
 * owned by the caller and split key sets larger than 999 into chunks, each loaded by its own IN
 * query. getCount and getCategory run without a transaction.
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

import androidx.room.EntityInsertionAdapter;

import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class CategoryDaoImpl extends EntryCache {
  /**
   * Every statement, query and transaction in this class goes through this database.
   */
  public final RoomDatabase db;

  /**
   * Compiled once and reused; REPLACE means a row that conflicts on a unique key is overwritten
   * rather than rejected. bind fills placeholders 1 to 6 in the column order listed in the SQL.
   */
  public final EntityInsertionAdapter<Category> insertAdapter;

  /**
   * A pooled statement that deleteAll acquires and returns on each call.
   */
  public final SharedSQLiteStatement deleteAllStatement;

  public CategoryDaoImpl(RoomDatabase __db) {
    this.db = __db;
    this.insertAdapter = new EntityInsertionAdapter<Category>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Category` (`categoryId`,`name`,`alias`,`popularity`,`hasSubcategories`,`parentId`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement,
          Category entity) {
        // Nullable strings go through bindNull because the Android bindString does not accept
        // null.
        if (entity.getCategoryId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getCategoryId());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getAlias() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAlias());
        }
        statement.bindLong(4, entity.getPopularity());
        // The boolean is stored as 1 or 0, and the readers below turn any non-zero value back into
        // true.
        final int _tmp = entity.getHasSubcategories() ? 1 : 0;
        statement.bindLong(5, _tmp);
        if (entity.getParentId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getParentId());
        }
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Category";
        return _query;
      }
    };
  }

  @Override
  public void insert(Category category) {
    // The write runs inside a transaction and is committed by setTransactionSuccessful() only if the adapter call
    // returns; any exception skips setTransactionSuccessful(), so endTransaction() ends the transaction without the row.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      insertAdapter.insert(category);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insertAll(List<Category> categories) {
    // The whole list goes into one transaction, so an exception on any element also discards the
    // elements inserted before it.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      insertAdapter.insert(categories);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after endTransaction, so the
    // statement returns to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public int getCount() {
    // count(categoryId) counts only rows whose categoryId is not NULL.
    final String _sql = "SELECT count(categoryId) FROM Category";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _result;
      // An aggregate returns one row even on an empty table (count 0); the else branch covers a
      // cursor with no rows.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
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
  public List<CategoryRelation> getSubcategories(String parentId) {
    // With a null parentId the bound NULL makes "parentId = ?" match nothing, since = never
    // matches NULL; getRootCategories uses IS NULL for top-level rows.
    final String _sql = "SELECT `Category`.`categoryId` AS `categoryId`, `Category`.`name` AS `name`, `Category`.`alias` AS `alias`, `Category`.`popularity` AS `popularity`, `Category`.`hasSubcategories` AS `hasSubcategories`, `Category`.`parentId` AS `parentId` FROM Category WHERE parentId = ? ORDER BY name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (parentId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, parentId);
    }
    db.assertNotSuspendingTransaction();
    // The main query and the relation queries from fillParents and fillChildren all run inside
    // this one transaction.
    db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(db, _statement, true, null);
      try {
        // getColumnIndexOrThrow fails at once if a column is absent, unlike the fill methods,
        // which accept -1 and fall back to defaults.
        final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
        final int _cursorIndexOfPopularity = CursorUtil.getColumnIndexOrThrow(_cursor, "popularity");
        final int _cursorIndexOfHasSubcategories = CursorUtil.getColumnIndexOrThrow(_cursor, "hasSubcategories");
        final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
        // Parent keys start with null values for fillParents to fill. Child keys are this query's
        // category ids, each mapped to an empty list that fillChildren appends rows to whose
        // parentId equals that id.
        final ArrayMap<String, Category> _collectionParent = new ArrayMap<String, Category>();
        final ArrayMap<String, ArrayList<Category>> _collectionChild = new ArrayMap<String, ArrayList<Category>>();
        while (_cursor.moveToNext()) {
          // A row with a NULL parentId adds no key, because it has no parent to load.
          if (!_cursor.isNull(_cursorIndexOfParentId)) {
            _collectionParent.put(_cursor.getString(_cursorIndexOfParentId), null);
          }
          final String _tmpKey_1 = _cursor.getString(_cursorIndexOfCategoryId);
          // A repeated categoryId reuses the existing list, so rows that share an id also share
          // one children list.
          ArrayList<Category> _tmpChildrenCollection = _collectionChild.get(_tmpKey_1);
          if (_tmpChildrenCollection == null) {
            _tmpChildrenCollection = new ArrayList<Category>();
            _collectionChild.put(_cursor.getString(_cursorIndexOfCategoryId), _tmpChildrenCollection);
          }
        }
        // Rewinds to before the first row, so the second moveToNext loop starts at row 0 again.
        _cursor.moveToPosition(-1);
        // Both maps must be filled before the second pass, which reads parents and children only
        // from them.
        fillParents(_collectionParent);
        fillChildren(_collectionChild);
        final List<CategoryRelation> _result = new ArrayList<CategoryRelation>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final CategoryRelation _item;
          final Category _tmpCategory;
          // A category is built unless all six columns are NULL; for example the row
          // ("a","Food",null,3,1,null) gives a Category with hasSubcategories true and parentId
          // null.
          if (_cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfAlias) && _cursor.isNull(_cursorIndexOfPopularity) && _cursor.isNull(_cursorIndexOfHasSubcategories) && _cursor.isNull(_cursorIndexOfParentId)) {
            _tmpCategory = null;
          } else {
            final String _tmpCategoryId;
            _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpAlias;
            _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
            final int _tmpPopularity;
            _tmpPopularity = _cursor.getInt(_cursorIndexOfPopularity);
            final boolean _tmpHasSubcategories;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasSubcategories);
            _tmpHasSubcategories = _tmp != 0;
            final String _tmpParentId;
            _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            _tmpCategory = new Category(_tmpCategoryId,_tmpName,_tmpAlias,_tmpPopularity,_tmpHasSubcategories,_tmpParentId);
          }
          final Category _tmpParent;
          final String _tmpKey_2;
          if (!_cursor.isNull(_cursorIndexOfParentId)) {
            _tmpKey_2 = _cursor.getString(_cursorIndexOfParentId);
            // Stays null when the parentId names a row that does not exist, since fillParents
            // leaves unmatched keys at null.
            _tmpParent = _collectionParent.get(_tmpKey_2);
          } else {
            _tmpParent = null;
          }
          // This is the same list object fillChildren filled; a new empty list is used only when
          // the map has no entry for the id.
          ArrayList<Category> _tmpChildrenCollection_1 = _collectionChild.get(_cursor.getString(_cursorIndexOfCategoryId));
          if (_tmpChildrenCollection_1 == null) {
            _tmpChildrenCollection_1 = new ArrayList<Category>();
          }
          _item = new CategoryRelation(_tmpCategory,_tmpParent,_tmpChildrenCollection_1);
          _result.add(_item);
        }
        // Marked successful only after both passes finish, so an exception in either pass ends the
        // transaction without success.
        db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor closes and the statement returns to the pool before the outer finally ends
        // the transaction.
        _cursor.close();
        _statement.release();
      }
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<CategoryRelation> getRootCategories() {
    // Every row here has a NULL parentId, so no parent keys are collected, fillParents returns
    // without a query, and every relation's parent is null; the children are still loaded.
    final String _sql = "SELECT `Category`.`categoryId` AS `categoryId`, `Category`.`name` AS `name`, `Category`.`alias` AS `alias`, `Category`.`popularity` AS `popularity`, `Category`.`hasSubcategories` AS `hasSubcategories`, `Category`.`parentId` AS `parentId` FROM Category WHERE parentId IS NULL ORDER BY name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(db, _statement, true, null);
      try {
        final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
        final int _cursorIndexOfPopularity = CursorUtil.getColumnIndexOrThrow(_cursor, "popularity");
        final int _cursorIndexOfHasSubcategories = CursorUtil.getColumnIndexOrThrow(_cursor, "hasSubcategories");
        final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
        final ArrayMap<String, Category> _collectionParent = new ArrayMap<String, Category>();
        final ArrayMap<String, ArrayList<Category>> _collectionChild = new ArrayMap<String, ArrayList<Category>>();
        while (_cursor.moveToNext()) {
          if (!_cursor.isNull(_cursorIndexOfParentId)) {
            _collectionParent.put(_cursor.getString(_cursorIndexOfParentId), null);
          }
          final String _tmpKey_1 = _cursor.getString(_cursorIndexOfCategoryId);
          ArrayList<Category> _tmpChildrenCollection = _collectionChild.get(_tmpKey_1);
          if (_tmpChildrenCollection == null) {
            _tmpChildrenCollection = new ArrayList<Category>();
            _collectionChild.put(_cursor.getString(_cursorIndexOfCategoryId), _tmpChildrenCollection);
          }
        }
        _cursor.moveToPosition(-1);
        fillParents(_collectionParent);
        fillChildren(_collectionChild);
        final List<CategoryRelation> _result = new ArrayList<CategoryRelation>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final CategoryRelation _item;
          final Category _tmpCategory;
          if (_cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfAlias) && _cursor.isNull(_cursorIndexOfPopularity) && _cursor.isNull(_cursorIndexOfHasSubcategories) && _cursor.isNull(_cursorIndexOfParentId)) {
            _tmpCategory = null;
          } else {
            final String _tmpCategoryId;
            _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpAlias;
            _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
            final int _tmpPopularity;
            _tmpPopularity = _cursor.getInt(_cursorIndexOfPopularity);
            final boolean _tmpHasSubcategories;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasSubcategories);
            _tmpHasSubcategories = _tmp != 0;
            final String _tmpParentId;
            _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            _tmpCategory = new Category(_tmpCategoryId,_tmpName,_tmpAlias,_tmpPopularity,_tmpHasSubcategories,_tmpParentId);
          }
          final Category _tmpParent;
          final String _tmpKey_2;
          if (!_cursor.isNull(_cursorIndexOfParentId)) {
            _tmpKey_2 = _cursor.getString(_cursorIndexOfParentId);
            _tmpParent = _collectionParent.get(_tmpKey_2);
          } else {
            _tmpParent = null;
          }
          ArrayList<Category> _tmpChildrenCollection_1 = _collectionChild.get(_cursor.getString(_cursorIndexOfCategoryId));
          if (_tmpChildrenCollection_1 == null) {
            _tmpChildrenCollection_1 = new ArrayList<Category>();
          }
          _item = new CategoryRelation(_tmpCategory,_tmpParent,_tmpChildrenCollection_1);
          _result.add(_item);
        }
        db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<CategoryRelation> getPopularCategories() {
    // Only rows with popularity above 0 are kept, in ascending order, so popularity 1 comes before
    // 5 and rows with 0 or less are left out. Relations are built with the same two passes as
    // getSubcategories.
    final String _sql = "SELECT `Category`.`categoryId` AS `categoryId`, `Category`.`name` AS `name`, `Category`.`alias` AS `alias`, `Category`.`popularity` AS `popularity`, `Category`.`hasSubcategories` AS `hasSubcategories`, `Category`.`parentId` AS `parentId` FROM Category WHERE popularity > 0 ORDER BY popularity ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(db, _statement, true, null);
      try {
        final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
        final int _cursorIndexOfPopularity = CursorUtil.getColumnIndexOrThrow(_cursor, "popularity");
        final int _cursorIndexOfHasSubcategories = CursorUtil.getColumnIndexOrThrow(_cursor, "hasSubcategories");
        final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
        final ArrayMap<String, Category> _collectionParent = new ArrayMap<String, Category>();
        final ArrayMap<String, ArrayList<Category>> _collectionChild = new ArrayMap<String, ArrayList<Category>>();
        while (_cursor.moveToNext()) {
          if (!_cursor.isNull(_cursorIndexOfParentId)) {
            _collectionParent.put(_cursor.getString(_cursorIndexOfParentId), null);
          }
          final String _tmpKey_1 = _cursor.getString(_cursorIndexOfCategoryId);
          ArrayList<Category> _tmpChildrenCollection = _collectionChild.get(_tmpKey_1);
          if (_tmpChildrenCollection == null) {
            _tmpChildrenCollection = new ArrayList<Category>();
            _collectionChild.put(_cursor.getString(_cursorIndexOfCategoryId), _tmpChildrenCollection);
          }
        }
        _cursor.moveToPosition(-1);
        fillParents(_collectionParent);
        fillChildren(_collectionChild);
        final List<CategoryRelation> _result = new ArrayList<CategoryRelation>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final CategoryRelation _item;
          final Category _tmpCategory;
          if (_cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfAlias) && _cursor.isNull(_cursorIndexOfPopularity) && _cursor.isNull(_cursorIndexOfHasSubcategories) && _cursor.isNull(_cursorIndexOfParentId)) {
            _tmpCategory = null;
          } else {
            final String _tmpCategoryId;
            _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpAlias;
            _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
            final int _tmpPopularity;
            _tmpPopularity = _cursor.getInt(_cursorIndexOfPopularity);
            final boolean _tmpHasSubcategories;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasSubcategories);
            _tmpHasSubcategories = _tmp != 0;
            final String _tmpParentId;
            _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            _tmpCategory = new Category(_tmpCategoryId,_tmpName,_tmpAlias,_tmpPopularity,_tmpHasSubcategories,_tmpParentId);
          }
          final Category _tmpParent;
          final String _tmpKey_2;
          if (!_cursor.isNull(_cursorIndexOfParentId)) {
            _tmpKey_2 = _cursor.getString(_cursorIndexOfParentId);
            _tmpParent = _collectionParent.get(_tmpKey_2);
          } else {
            _tmpParent = null;
          }
          ArrayList<Category> _tmpChildrenCollection_1 = _collectionChild.get(_cursor.getString(_cursorIndexOfCategoryId));
          if (_tmpChildrenCollection_1 == null) {
            _tmpChildrenCollection_1 = new ArrayList<Category>();
          }
          _item = new CategoryRelation(_tmpCategory,_tmpParent,_tmpChildrenCollection_1);
          _result.add(_item);
        }
        db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public Category getCategory(String categoryId) {
    // A single read without a transaction and without relations; when several rows match, only the
    // first is used.
    final String _sql = "SELECT `Category`.`categoryId` AS `categoryId`, `Category`.`name` AS `name`, `Category`.`alias` AS `alias`, `Category`.`popularity` AS `popularity`, `Category`.`hasSubcategories` AS `hasSubcategories`, `Category`.`parentId` AS `parentId` FROM Category WHERE categoryId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (categoryId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, categoryId);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
      final int _cursorIndexOfPopularity = CursorUtil.getColumnIndexOrThrow(_cursor, "popularity");
      final int _cursorIndexOfHasSubcategories = CursorUtil.getColumnIndexOrThrow(_cursor, "hasSubcategories");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final Category _result;
      // No matching row makes moveToFirst false, and the method returns null.
      if(_cursor.moveToFirst()) {
        final String _tmpCategoryId;
        _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpAlias;
        _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
        final int _tmpPopularity;
        _tmpPopularity = _cursor.getInt(_cursorIndexOfPopularity);
        final boolean _tmpHasSubcategories;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHasSubcategories);
        _tmpHasSubcategories = _tmp != 0;
        final String _tmpParentId;
        _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        _result = new Category(_tmpCategoryId,_tmpName,_tmpAlias,_tmpPopularity,_tmpHasSubcategories,_tmpParentId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Fills the map in place. Each key is a categoryId; after the call, a key whose row exists maps
   * to its Category, and any other key keeps its null value.
   */
  public final void fillParents(
      final ArrayMap<String, Category> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // An empty key set returns before any SQL is built.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Keeps each IN list within 999 bound parameters, the default host-parameter limit of older
    // SQLite. For example, 2500 keys run as chunks of 999, 999 and 502.
    if (_map.size() > 999) {
      ArrayMap<String, Category> _tmpInnerMap = new ArrayMap<String, Category>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          fillParents(_tmpInnerMap);
          // The recursive call fills the chunk map, not _map, so its results are copied back with
          // putAll.
          _map.putAll((SimpleArrayMap<String, Category>) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, Category>(999);
          _tmpIndex = 0;
        }
      }
      // Loads the final partial chunk, which the 999 check inside the loop never reaches.
      if (_tmpIndex > 0) {
        fillParents(_tmpInnerMap);
        _map.putAll((SimpleArrayMap<String, Category>) _tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `categoryId`,`name`,`alias`,`popularity`,`hasSubcategories`,`parentId` FROM `Category` WHERE `categoryId` IN (");
    final int _inputSize = __mapKeySet.size();
    // Writes one placeholder per key; for example, 3 keys give "IN (?,?,?)", bound at indexes 1 to
    // 3.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // The binding order does not matter, because each result row is matched back to the map by its
    // categoryId.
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
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "categoryId");
      // Without a categoryId column no row can be matched, so all values stay null.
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
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          // Only rows whose id is a requested key are stored; each one replaces its null
          // placeholder.
          if (_map.containsKey(_tmpKey)) {
            final Category _item_1;
            final String _tmpCategoryId;
            // A missing column gives a null string, popularity 0 or a false flag, instead of an
            // exception.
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
            _item_1 = new Category(_tmpCategoryId,_tmpName,_tmpAlias,_tmpPopularity,_tmpHasSubcategories,_tmpParentId);
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Keys are category ids and values are lists owned by the caller; every row whose parentId
   * equals a key is appended to that key's list, so one key can collect many children.
   */
  public final void fillChildren(final ArrayMap<String, ArrayList<Category>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      ArrayMap<String, ArrayList<Category>> _tmpInnerMap = new ArrayMap<String, ArrayList<Category>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The chunk holds the caller's own list objects, so filling the chunk fills them, and no
        // putAll back into _map is needed.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          fillChildren(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<Category>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        fillChildren(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Matches on parentId, so the rows returned are the direct children of the keyed categories; a
    // NULL parentId never satisfies IN.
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
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<Category> _tmpRelation = _map.get(_tmpKey);
        // A parentId that is not a key in this map is skipped.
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
          _item_1 = new Category(_tmpCategoryId,_tmpName,_tmpAlias,_tmpPopularity,_tmpHasSubcategories,_tmpParentId);
          // Children are appended in cursor order; the query has no ORDER BY, so their order is
          // whatever the database returns.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
