/*
 * Implements BillUserCategoryDao against a Room database. The constructor builds reusable insert,
 * delete and update adapters plus one shared delete-all statement, and each write method wraps one
 * adapter call in a transaction inside a Single that runs only when subscribed. Each query method
 * binds its arguments into a pooled RoomSQLiteQuery at once, then defers the cursor read to
 * RxRoom.createSingle. Every query turns rows into entities through the one row reader at the end.
 * Most reads skip rows with a nonzero deleted flag, while the write methods and findAfterUsn
 * ignore that flag.
 */
package app.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorrivo.notes.db.entity.BillUserCategoryEntity;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BillUserCategoryDaoImpl implements BillUserCategoryDao {
  // The database shared by every adapter and query; all transactions begin and end on it.
  private final RoomDatabase __db;

  // Built once here and reused by insert and insertAll; its statement replaces any stored row that
  // conflicts with the new one on a unique key.
  private final EntityInsertionAdapter<BillUserCategoryEntity> __insertionAdapterOfBillUserCategoryEntity;

  // Matches rows by id only, so the other fields of the passed entity do not affect which row is
  // removed.
  private final EntityDeletionOrUpdateAdapter<BillUserCategoryEntity> __deletionAdapterOfBillUserCategoryEntity;

  // Overwrites every column of the row whose id matches.
  private final EntityDeletionOrUpdateAdapter<BillUserCategoryEntity> __updateAdapterOfBillUserCategoryEntity;

  // Acquired and released around each call to deleteAllCategories instead of being built per call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCategories;

  public BillUserCategoryDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBillUserCategoryEntity = new EntityInsertionAdapter<BillUserCategoryEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The fourteen column names here fix the parameter positions that bind fills, so adding or
        // reordering a column means changing both together. OR REPLACE makes an insert with an
        // existing key overwrite the stored row instead of failing.
        return "INSERT OR REPLACE INTO `BillUserCategoryEntity` (`id`,`usn`,`billIconId`,`billBookId`,`name`,`type`,`weekBudget`,`monthBudget`,`seasonBudget`,`yearBudget`,`useTime`,`createTime`,`modifyTime`,`deleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final BillUserCategoryEntity value) {
        // Nullable strings are bound as SQL NULL because bindString cannot take null, while
        // primitives go straight to bindLong; for example an entity whose name is null binds NULL
        // at position 5.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getUsn());
        stmt.bindLong(3, value.getBillIconId());
        if (value.getBillBookId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBillBookId());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        stmt.bindLong(6, value.getType());
        // All four budgets are bound as long values, and the row reader reads them back with
        // getLong.
        stmt.bindLong(7, value.getWeekBudget());
        stmt.bindLong(8, value.getMonthBudget());
        stmt.bindLong(9, value.getSeasonBudget());
        stmt.bindLong(10, value.getYearBudget());
        if (value.getUseTime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUseTime());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCreateTime());
        }
        if (value.getModifyTime() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getModifyTime());
        }
        stmt.bindLong(14, value.getDeleted());
      }
    };
    this.__deletionAdapterOfBillUserCategoryEntity = new EntityDeletionOrUpdateAdapter<BillUserCategoryEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Deleting by id removes the row itself, unlike the deleted flag that the queries filter
        // on.
        return "DELETE FROM `BillUserCategoryEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final BillUserCategoryEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfBillUserCategoryEntity = new EntityDeletionOrUpdateAdapter<BillUserCategoryEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint failure abort this statement and throw, which ends the
        // surrounding transaction without marking it successful.
        return "UPDATE OR ABORT `BillUserCategoryEntity` SET `id` = ?,`usn` = ?,`billIconId` = ?,`billBookId` = ?,`name` = ?,`type` = ?,`weekBudget` = ?,`monthBudget` = ?,`seasonBudget` = ?,`yearBudget` = ?,`useTime` = ?,`createTime` = ?,`modifyTime` = ?,`deleted` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final BillUserCategoryEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getUsn());
        stmt.bindLong(3, value.getBillIconId());
        if (value.getBillBookId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBillBookId());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        stmt.bindLong(6, value.getType());
        stmt.bindLong(7, value.getWeekBudget());
        stmt.bindLong(8, value.getMonthBudget());
        stmt.bindLong(9, value.getSeasonBudget());
        stmt.bindLong(10, value.getYearBudget());
        if (value.getUseTime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUseTime());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCreateTime());
        }
        if (value.getModifyTime() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getModifyTime());
        }
        stmt.bindLong(14, value.getDeleted());
        // Position 15 is the WHERE id and takes the same value as position 1, so this statement
        // never moves a row to a new id.
        if (value.getId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAllCategories = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from BillUserCategoryEntity";
        return _query;
      }
    };
  }

  // Emits the new row id from insertAndReturnId. Nothing touches the database until the Single is
  // subscribed, and a throw inside skips setTransactionSuccessful, so endTransaction rolls the
  // insert back.
  @Override
  public Single<Long> insert(final BillUserCategoryEntity entity) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfBillUserCategoryEntity.insertAndReturnId(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<Long>> insertAll(final List<BillUserCategoryEntity> entities) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      @Nullable
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfBillUserCategoryEntity.insertAndReturnIdsList(entities);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Emits the number of rows changed, which is 0 when no stored row has the entity's id.
  @Override
  public Single<Integer> update(final BillUserCategoryEntity entity) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final int _result = __updateAdapterOfBillUserCategoryEntity.handle(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Emits the total of changed rows across the list, with every update applied in one transaction.
  @Override
  public Single<Integer> updateAll(final List<BillUserCategoryEntity> entities) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final int _result = __updateAdapterOfBillUserCategoryEntity.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Emits the number of rows removed, 0 when no stored row has the entity's id.
  @Override
  public Single<Integer> delete(final BillUserCategoryEntity entity) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final int _result = __deletionAdapterOfBillUserCategoryEntity.handle(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Removes only rows whose ids appear in the list, in one transaction, and emits the total
  // removed; deleteAllCategories clears the whole table instead.
  @Override
  public Single<Integer> deleteAll(final List<BillUserCategoryEntity> entities) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final int _result = __deletionAdapterOfBillUserCategoryEntity.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Lists every category not flagged deleted, across all books, oldest createTime first.
  @Override
  public Single<List<BillUserCategoryEntity>> getAll() {
    final String _sql = "select * from BillUserCategoryEntity where deleted = 0 order by createTime";
    // The statement is taken from Room's pool now, on the calling thread, and goes back to the
    // pool only through finalize below once the callable is garbage collected, so each
    // subscription to the same Single reruns this one statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<BillUserCategoryEntity>>() {
      @Override
      @Nullable
      public List<BillUserCategoryEntity> call() throws Exception {
        // The cursor is closed in finally so an exception while reading rows does not leak it; an
        // empty result yields an empty list, never null.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readBillUserCategoryEntityList(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<BillUserCategoryEntity>> findByBookId(final String bookId) {
    // Lists one book's categories not flagged deleted, oldest createTime first.
    final String _sql = "select * from BillUserCategoryEntity where billBookId = ? and deleted = 0 order by createTime";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Arguments are bound when this method is called, not when the Single is subscribed. A null
    // bookId binds NULL, and billBookId = NULL is never true in SQL, so the result is empty.
    if (bookId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookId);
    }
    return RxRoom.createSingle(new Callable<List<BillUserCategoryEntity>>() {
      @Override
      @Nullable
      public List<BillUserCategoryEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readBillUserCategoryEntityList(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<BillUserCategoryEntity>> searchByName(final String name) {
    // Matches name as a substring: with name "food" the pattern becomes '%food%'. The characters %
    // and _ inside name act as LIKE wildcards, a null name makes the whole pattern NULL so nothing
    // matches, and the result has no order clause.
    final String _sql = "select * from BillUserCategoryEntity where name like '%' || ? || '%' and deleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    return RxRoom.createSingle(new Callable<List<BillUserCategoryEntity>>() {
      @Override
      @Nullable
      public List<BillUserCategoryEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readBillUserCategoryEntityList(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<BillUserCategoryEntity>> findByBookIdAndType(final String bookId, final int type) {
    final String _sql = "select * from BillUserCategoryEntity where billBookId = ? and type = ? and deleted = 0 order by createTime";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (bookId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookId);
    }
    // _argIndex moves from 1 to 2 so type fills the second placeholder, in the same order as the
    // SQL.
    _argIndex++;
    _statement.bindLong(_argIndex, type);
    return RxRoom.createSingle(new Callable<List<BillUserCategoryEntity>>() {
      @Override
      @Nullable
      public List<BillUserCategoryEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readBillUserCategoryEntityList(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<BillUserCategoryEntity>> findByBookIdNameAndType(final String bookId, final String name, final int type) {
    // Requires an exact name match within one book and type, and unlike the other book queries it
    // has no order clause.
    final String _sql = "select * from BillUserCategoryEntity where billBookId = ? and name = ? and type = ? and deleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (bookId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookId);
    }
    _argIndex++;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex++;
    _statement.bindLong(_argIndex, type);
    return RxRoom.createSingle(new Callable<List<BillUserCategoryEntity>>() {
      @Override
      @Nullable
      public List<BillUserCategoryEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readBillUserCategoryEntityList(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<BillUserCategoryEntity>> findByBookIds(final List<String> bookIdList) {
    // The IN list is built at call time with one placeholder per id: for three ids the SQL reads
    // in (?,?,?) and three arguments are acquired.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from BillUserCategoryEntity where billBookId in (");
    // A null list still gets one placeholder, bound to NULL below, so the query parses and matches
    // no rows.
    final int _inputSize = bookIdList == null ? 1 : bookIdList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and deleted = 0 order by createTime");
    final String _sql = _stringBuilder.toString();
    final int _argCount = _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (bookIdList == null) {
      _statement.bindNull(_argIndex);
    } else {
      // Each id takes the next position in list order, and null entries bind NULL and so match
      // nothing.
      for (String _item : bookIdList) {
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    return RxRoom.createSingle(new Callable<List<BillUserCategoryEntity>>() {
      @Override
      @Nullable
      public List<BillUserCategoryEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readBillUserCategoryEntityList(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<BillUserCategoryEntity>> findByBookIdsAndType(final List<String> bookIdList, final int type) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from BillUserCategoryEntity where billBookId in (");
    final int _inputSize = bookIdList == null ? 1 : bookIdList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and type = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and deleted = 0 order by createTime");
    final String _sql = _stringBuilder.toString();
    // One more argument than there are ids, for the trailing type placeholder: with three ids the
    // SQL ends in (?,?,?) and type = ? and the count is 4.
    final int _argCount = _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (bookIdList == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (String _item : bookIdList) {
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    // After the loop _argIndex points one past the last id, so for three ids type is bound at
    // position 4.
    _statement.bindLong(_argIndex, type);
    return RxRoom.createSingle(new Callable<List<BillUserCategoryEntity>>() {
      @Override
      @Nullable
      public List<BillUserCategoryEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readBillUserCategoryEntityList(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<BillUserCategoryEntity>> findAfterUsn(final int usn) {
    // Unlike the other queries this one has no deleted filter and no order, so rows flagged
    // deleted are returned too whenever their usn is above the given value.
    final String _sql = "select * from BillUserCategoryEntity where usn > ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, usn);
    return RxRoom.createSingle(new Callable<List<BillUserCategoryEntity>>() {
      @Override
      @Nullable
      public List<BillUserCategoryEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readBillUserCategoryEntityList(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<Integer> deleteAllCategories() {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        // The shared statement is acquired before the transaction begins and released in the outer
        // finally, so it goes back even when the delete or the transaction throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCategories.acquire();
        try {
          __db.beginTransaction();
          try {
            // Removes every row in the table, flagged deleted or not and across all books, and
            // emits how many rows went.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAllCategories.release(_stmt);
        }
      }
    });
  }

  // Turns each cursor row into a new entity. Column indexes are looked up once before the loop,
  // and getColumnIndexOrThrow throws if a column is absent; every select * query here returns all
  // of them.
  private List<BillUserCategoryEntity> __readBillUserCategoryEntityList(@NonNull final Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfUsn = CursorUtil.getColumnIndexOrThrow(_cursor, "usn");
    final int _cursorIndexOfBillIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "billIconId");
    final int _cursorIndexOfBillBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "billBookId");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
    final int _cursorIndexOfWeekBudget = CursorUtil.getColumnIndexOrThrow(_cursor, "weekBudget");
    final int _cursorIndexOfMonthBudget = CursorUtil.getColumnIndexOrThrow(_cursor, "monthBudget");
    final int _cursorIndexOfSeasonBudget = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonBudget");
    final int _cursorIndexOfYearBudget = CursorUtil.getColumnIndexOrThrow(_cursor, "yearBudget");
    final int _cursorIndexOfUseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "useTime");
    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
    final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
    final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
    // Presized to the row count. The loop's first moveToNext lands on the first row, so an empty
    // cursor returns an empty list.
    final List<BillUserCategoryEntity> _result = new ArrayList<BillUserCategoryEntity>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      final BillUserCategoryEntity _item;
      _item = new BillUserCategoryEntity();
      final String _tmpId;
      // String columns check isNull first so SQL NULL becomes a Java null, while numeric columns
      // are read directly.
      if (_cursor.isNull(_cursorIndexOfId)) {
        _tmpId = null;
      } else {
        _tmpId = _cursor.getString(_cursorIndexOfId);
      }
      _item.setId(_tmpId);
      _item.setUsn(_cursor.getInt(_cursorIndexOfUsn));
      _item.setBillIconId(_cursor.getInt(_cursorIndexOfBillIconId));
      final String _tmpBillBookId;
      if (_cursor.isNull(_cursorIndexOfBillBookId)) {
        _tmpBillBookId = null;
      } else {
        _tmpBillBookId = _cursor.getString(_cursorIndexOfBillBookId);
      }
      _item.setBillBookId(_tmpBillBookId);
      final String _tmpName;
      if (_cursor.isNull(_cursorIndexOfName)) {
        _tmpName = null;
      } else {
        _tmpName = _cursor.getString(_cursorIndexOfName);
      }
      _item.setName(_tmpName);
      _item.setType(_cursor.getInt(_cursorIndexOfType));
      // Budgets use getLong, while usn, billIconId, type and deleted use getInt.
      _item.setWeekBudget(_cursor.getLong(_cursorIndexOfWeekBudget));
      _item.setMonthBudget(_cursor.getLong(_cursorIndexOfMonthBudget));
      _item.setSeasonBudget(_cursor.getLong(_cursorIndexOfSeasonBudget));
      _item.setYearBudget(_cursor.getLong(_cursorIndexOfYearBudget));
      final String _tmpUseTime;
      if (_cursor.isNull(_cursorIndexOfUseTime)) {
        _tmpUseTime = null;
      } else {
        _tmpUseTime = _cursor.getString(_cursorIndexOfUseTime);
      }
      _item.setUseTime(_tmpUseTime);
      final String _tmpCreateTime;
      if (_cursor.isNull(_cursorIndexOfCreateTime)) {
        _tmpCreateTime = null;
      } else {
        _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
      }
      _item.setCreateTime(_tmpCreateTime);
      final String _tmpModifyTime;
      if (_cursor.isNull(_cursorIndexOfModifyTime)) {
        _tmpModifyTime = null;
      } else {
        _tmpModifyTime = _cursor.getString(_cursorIndexOfModifyTime);
      }
      _item.setModifyTime(_tmpModifyTime);
      _item.setDeleted(_cursor.getInt(_cursorIndexOfDeleted));
      _result.add(_item);
    }
    return _result;
  }

  // Reports that this DAO needs no type converters.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
