/*
 * Maps BillCommonCategoryEntity rows to and from SQLite through Room for the BillCommonCategoryDao
 * interface. The constructor builds one statement adapter for each kind of write
 * (insert-or-replace, delete by id, update by id) plus a shared statement that empties the table.
 * Every write method wraps its adapter call in a Single that opens a transaction, runs the
 * statement and commits only if nothing threw. getAll acquires its query up front, reads cursor
 * columns by name into fresh entities and releases the query when the callable is finalized.
 * Nothing touches the database until a returned Single is subscribed.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.dorrivo.notes.db.entity.BillCommonCategoryEntity;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class BillCommonCategoryDaoImpl implements BillCommonCategoryDao {
  /**
   * Database handle shared by every adapter and query below; all transactions begin and end on it.
   */
  public final RoomDatabase __db;

  /**
   * Writes all seven columns with INSERT OR REPLACE, so inserting an entity whose id already
   * exists overwrites that row instead of failing.
   */
  public final EntityInsertionAdapter<BillCommonCategoryEntity> __insertionAdapterOfBillCommonCategoryEntity;

  /**
   * Deletes by id only, since bind reads nothing but the id, so the other fields of the passed
   * entity do not matter.
   */
  public final EntityDeletionOrUpdateAdapter<BillCommonCategoryEntity> __deletionAdapterOfBillCommonCategoryEntity;

  /**
   * Rewrites every column of the row whose id matches; the id is bound twice, once as the new
   * value and once in the WHERE clause.
   */
  public final EntityDeletionOrUpdateAdapter<BillCommonCategoryEntity> __updateAdapterOfBillCommonCategoryEntity;

  /**
   * Parameterless statement reused across deleteAll() calls through acquire and release.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public BillCommonCategoryDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBillCommonCategoryEntity = new EntityInsertionAdapter<BillCommonCategoryEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `BillCommonCategoryEntity` (`id`,`name`,`billIconId`,`type`,`createTime`,`modifyTime`,`deleted`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final BillCommonCategoryEntity value) {
        // Placeholder order follows the column list in the query above: 1 id, 2 name, 3
        // billIconId, 4 type, 5 createTime, 6 modifyTime, 7 deleted; reordering either side shifts
        // values into the wrong columns.
        stmt.bindLong(1, value.getId());
        // The string columns are nullable, so a null field is bound as SQL NULL rather than passed
        // to bindString.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getBillIconId());
        stmt.bindLong(4, value.getType());
        if (value.getCreateTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCreateTime());
        }
        if (value.getModifyTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getModifyTime());
        }
        stmt.bindLong(7, value.getDeleted());
      }
    };
    this.__deletionAdapterOfBillCommonCategoryEntity = new EntityDeletionOrUpdateAdapter<BillCommonCategoryEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `BillCommonCategoryEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final BillCommonCategoryEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfBillCommonCategoryEntity = new EntityDeletionOrUpdateAdapter<BillCommonCategoryEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // UPDATE OR ABORT makes a constraint violation fail the statement, unlike the insert
        // adapter's REPLACE which overwrites.
        return "UPDATE OR ABORT `BillCommonCategoryEntity` SET `id` = ?,`name` = ?,`billIconId` = ?,`type` = ?,`createTime` = ?,`modifyTime` = ?,`deleted` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final BillCommonCategoryEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getBillIconId());
        stmt.bindLong(4, value.getType());
        if (value.getCreateTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCreateTime());
        }
        if (value.getModifyTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getModifyTime());
        }
        stmt.bindLong(7, value.getDeleted());
        // The eighth placeholder is the WHERE id and equals placeholder 1, so an entity with id 5
        // yields SET id = 5 … WHERE id = 5, and no row changes if id 5 is not stored.
        stmt.bindLong(8, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Has no WHERE clause, so it also removes rows already flagged deleted, which getAll would
        // have hidden.
        final String query = "delete from BillCommonCategoryEntity";
        return query;
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // All mapped fields are ints or Strings that SQLite stores directly, so no type converter
    // classes are needed.
    return Collections.emptyList();
  }

  @Override
  public Single<List<Long>> insertAll(final List<BillCommonCategoryEntity> objList) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      public @Nullable List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Ids come back in the order of objList; because the whole batch runs in one
          // transaction, an exception on any element rolls back the earlier inserts too.
          final List<Long> _result = BillCommonCategoryDaoImpl.this.__insertionAdapterOfBillCommonCategoryEntity.insertAndReturnIdsList(objList);
          // Marking success before endTransaction is what lets the finally block commit; if the
          // adapter throws, this line is skipped and endTransaction rolls back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> deleteAll(final List<BillCommonCategoryEntity> objList) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public @Nullable Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple sums the rows affected per entity, so deleting three entities of which
          // two are stored yields 2.
          final int _total = BillCommonCategoryDaoImpl.this.__deletionAdapterOfBillCommonCategoryEntity.handleMultiple(objList);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> updateAll(final List<BillCommonCategoryEntity> objList) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public @Nullable Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // Same summing as the batch delete: an entity whose id has no row adds 0 to the total
          // and is not inserted.
          final int _total = BillCommonCategoryDaoImpl.this.__updateAdapterOfBillCommonCategoryEntity.handleMultiple(objList);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> delete(final BillCommonCategoryEntity obj) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public @Nullable Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // 1 when a row with the entity's id was removed, 0 when none matched.
          final int _total = BillCommonCategoryDaoImpl.this.__deletionAdapterOfBillCommonCategoryEntity.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> deleteAll() {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public @Nullable Integer call() throws Exception {
        // Acquired outside the transaction and released in the outer finally, so the shared
        // statement is handed back even when beginning or ending the transaction throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete reports the number of rows removed, e.g. 12 when the table held
            // 12 rows.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<Long> insert(final BillCommonCategoryEntity obj) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public @Nullable Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the row id SQLite reports for the inserted or replaced row.
          final Long _result = BillCommonCategoryDaoImpl.this.__insertionAdapterOfBillCommonCategoryEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> update(final BillCommonCategoryEntity obj) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public @Nullable Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // 1 when the id is stored, 0 otherwise.
          final int _total = BillCommonCategoryDaoImpl.this.__updateAdapterOfBillCommonCategoryEntity.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<BillCommonCategoryEntity>> getAll() {
    // Rows with a nonzero deleted flag are filtered out and the rest come back by ascending id,
    // e.g. stored ids 3, 1, 2 with row 2 flagged deleted give [1, 3].
    final String _sql = "select * from BillCommonCategoryEntity where deleted = 0 order by id";
    // The second argument is the bind-parameter count, zero here; the query object comes from
    // Room's pool and must be released, which finalize below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<BillCommonCategoryEntity>>() {
      @Override
      public @Nullable List<BillCommonCategoryEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are resolved by name once before the loop, so a missing column throws before
          // any entity is built.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfBillIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "billIconId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          // Presized to the cursor's row count; an empty table yields an empty list, not null.
          final List<BillCommonCategoryEntity> _result = new ArrayList<BillCommonCategoryEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BillCommonCategoryEntity _item;
            _item = new BillCommonCategoryEntity();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpName;
            // Nullable text columns are checked with isNull so a NULL stays null on the entity;
            // the int columns are read directly with getInt.
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final int _tmpBillIconId;
            _tmpBillIconId = _cursor.getInt(_cursorIndexOfBillIconId);
            _item.setBillIconId(_tmpBillIconId);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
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
            final int _tmpDeleted;
            _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
            _item.setDeleted(_tmpDeleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released only when the callable is garbage-collected, not after each
      // run, so resubscribing to the same Single reruns the same query.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
