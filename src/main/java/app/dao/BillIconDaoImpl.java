/*
 * Persists BillIconEntity rows through Room for BillIconDao. Writes go through three statement
 * adapters built in the constructor and a shared statement that empties the table, each run inside
 * a transaction that commits only when the adapter returns normally. Both reads drop rows whose
 * deleted flag is nonzero; getBillIconById binds its id into a pooled query and returns a list
 * that is empty when the icon is missing or soft-deleted, while getAll orders by weight descending
 * then id. Each method returns a Single whose work runs only on subscription.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.dorrivo.notes.db.entity.BillIconEntity;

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

public final class BillIconDaoImpl implements BillIconDao {
  /**
   * Single database handle on which every adapter, transaction and query in this class runs.
   */
  public final RoomDatabase __db;

  /**
   * Insert adapter for all six columns using INSERT OR REPLACE, so writing an icon whose id is
   * already stored replaces that row, weight and deleted flag included.
   */
  public final EntityInsertionAdapter<BillIconEntity> __insertionAdapterOfBillIconEntity;

  /**
   * Delete adapter keyed on id alone; an icon object carrying just the right id is enough to
   * remove its row.
   */
  public final EntityDeletionOrUpdateAdapter<BillIconEntity> __deletionAdapterOfBillIconEntity;

  /**
   * Full-row update keyed on id; a constraint conflict fails the statement because it uses UPDATE
   * OR ABORT.
   */
  public final EntityDeletionOrUpdateAdapter<BillIconEntity> __updateAdapterOfBillIconEntity;

  /**
   * Parameterless table-wide delete shared between deleteAll() calls; acquire and release govern
   * its reuse.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public BillIconDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBillIconEntity = new EntityInsertionAdapter<BillIconEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `BillIconEntity` (`id`,`path`,`weight`,`createTime`,`modifyTime`,`deleted`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final BillIconEntity value) {
        // Bind indexes match the column list: 1 id, 2 path, 3 weight, 4 createTime, 5 modifyTime,
        // 6 deleted.
        stmt.bindLong(1, value.getId());
        // path, createTime and modifyTime may be null on the entity and are stored as SQL NULL in
        // that case.
        if (value.getPath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPath());
        }
        stmt.bindLong(3, value.getWeight());
        if (value.getCreateTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCreateTime());
        }
        if (value.getModifyTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getModifyTime());
        }
        stmt.bindLong(6, value.getDeleted());
      }
    };
    this.__deletionAdapterOfBillIconEntity = new EntityDeletionOrUpdateAdapter<BillIconEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `BillIconEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final BillIconEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfBillIconEntity = new EntityDeletionOrUpdateAdapter<BillIconEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE OR ABORT `BillIconEntity` SET `id` = ?,`path` = ?,`weight` = ?,`createTime` = ?,`modifyTime` = ?,`deleted` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final BillIconEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getPath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPath());
        }
        stmt.bindLong(3, value.getWeight());
        if (value.getCreateTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCreateTime());
        }
        if (value.getModifyTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getModifyTime());
        }
        stmt.bindLong(6, value.getDeleted());
        // The seventh placeholder is the WHERE id, equal to the first, so an icon with id 7
        // updates only the row with id 7 and changes nothing if that row is absent.
        stmt.bindLong(7, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No WHERE clause: every icon row goes, including ones whose deleted flag is set.
        final String query = "delete from BillIconEntity";
        return query;
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Only ints and Strings are mapped, so there are no converters to register.
    return Collections.emptyList();
  }

  @Override
  public Single<List<Long>> insertAll(final List<BillIconEntity> objList) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      public @Nullable List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // One transaction covers the whole list, so if the fourth of five inserts throws, the
          // first three are rolled back as well; the returned ids follow the input order.
          final List<Long> _result = BillIconDaoImpl.this.__insertionAdapterOfBillIconEntity.insertAndReturnIdsList(objList);
          // Must come after the adapter call and before endTransaction; skipping it on an
          // exception is what makes endTransaction roll back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> deleteAll(final List<BillIconEntity> objList) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public @Nullable Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // Total rows removed; entities in the list whose id has no stored row contribute
          // nothing.
          final int _total = BillIconDaoImpl.this.__deletionAdapterOfBillIconEntity.handleMultiple(objList);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> updateAll(final List<BillIconEntity> objList) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public @Nullable Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // Sum of rows changed across the list, e.g. 4 icons of which 3 ids are stored gives 3;
          // missing ids are not inserted.
          final int _total = BillIconDaoImpl.this.__updateAdapterOfBillIconEntity.handleMultiple(objList);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> delete(final BillIconEntity obj) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public @Nullable Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // 1 if the icon's id matched a row, otherwise 0.
          final int _total = BillIconDaoImpl.this.__deletionAdapterOfBillIconEntity.handle(obj);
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
        // Acquired before the transaction and released in the outer finally, so the shared
        // statement goes back even if the transaction calls throw.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            // Number of rows removed, 0 for an empty table.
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
  public Single<Long> insert(final BillIconEntity obj) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public @Nullable Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Yields the row id SQLite reports for the written row, as a boxed Long.
          final Long _result = BillIconDaoImpl.this.__insertionAdapterOfBillIconEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> update(final BillIconEntity obj) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public @Nullable Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // 1 when a row with the icon's id exists, 0 otherwise.
          final int _total = BillIconDaoImpl.this.__updateAdapterOfBillIconEntity.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<BillIconEntity>> getBillIconById(final int id) {
    // A missing or soft-deleted icon yields an empty list rather than an error.
    final String _sql = "select * from BillIconEntity where id = ? and deleted = 0";
    // Pooled query sized for one bind argument; the id is bound here, when the method is called,
    // not at subscription, and the query is released only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Index 1 is the single placeholder in the SQL; bindLong takes the int id widened to long.
    _statement.bindLong(_argIndex, id);
    return RxRoom.createSingle(new Callable<List<BillIconEntity>>() {
      @Override
      public @Nullable List<BillIconEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Looking columns up by name once means a table lacking one of them fails before any row
          // is built.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          // Capacity comes from the row count, so the list does not grow while filling; zero rows
          // gives an empty list.
          final List<BillIconEntity> _result = new ArrayList<BillIconEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BillIconEntity _item;
            _item = new BillIconEntity();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpPath;
            // Each nullable text column is tested with isNull first so NULL becomes a null field
            // instead of going through getString.
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            _item.setPath(_tmpPath);
            final int _tmpWeight;
            _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
            _item.setWeight(_tmpWeight);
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

      // The pooled query is handed back only when this callable is collected, which keeps the
      // bound id in place for any repeat subscription to the same Single.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<BillIconEntity>> getAll() {
    // Highest weight first, ties broken by ascending id, e.g. (id 1, weight 2), (id 2, weight 5),
    // (id 3, weight 5) come back as ids 2, 3, 1; rows with a nonzero deleted flag are skipped.
    final String _sql = "select * from BillIconEntity where deleted = 0 order by weight desc, id";
    // Zero bind arguments; the query still comes from Room's pool and must be released.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<BillIconEntity>>() {
      @Override
      public @Nullable List<BillIconEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          // Same row mapping as getBillIconById, one fresh entity filled through setters per row.
          final List<BillIconEntity> _result = new ArrayList<BillIconEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BillIconEntity _item;
            _item = new BillIconEntity();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            _item.setPath(_tmpPath);
            final int _tmpWeight;
            _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
            _item.setWeight(_tmpWeight);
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

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
