/*
 * Maps ClockIconEntity rows to and from SQLite for the ClockIconDao interface, and wraps every
 * operation in an RxJava Single so nothing touches the database until something subscribes. The
 * constructor builds one adapter for each kind of write (insert-or-replace, delete by id, full-row
 * update by id) and a shared statement that clears the table. The write methods run these inside a
 * database transaction that commits only when no exception escapes. The two queries bind their
 * arguments at once, then copy each cursor row into a new entity and turn NULL text columns into
 * null fields. Reads skip rows whose deleted flag is non-zero, while the delete methods remove
 * rows outright.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorrivo.notes.db.entity.ClockIconEntity;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class ClockIconDaoImpl implements ClockIconDao {
  /**
   * Shared by every adapter and callable below; all transactions and queries go through this one
   * database.
   */
  private final RoomDatabase database;

  /**
   * Reused by insert and insertAll; because of OR REPLACE, a row whose id already exists is
   * replaced rather than making the insert fail.
   */
  private final EntityInsertionAdapter<ClockIconEntity> insertAdapter;

  /**
   * Matches rows on id alone, so the other fields of the entity passed to delete or deleteAll play
   * no part.
   */
  private final EntityDeletionOrUpdateAdapter<ClockIconEntity> deleteAdapter;

  /**
   * Writes every column of the row found by the entity's id, for update and updateAll.
   */
  private final EntityDeletionOrUpdateAdapter<ClockIconEntity> updateAdapter;

  /**
   * Removes every row, including rows still flagged as not deleted.
   */
  private final SharedSQLiteStatement clearStatement;

  public ClockIconDaoImpl(@NonNull final RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<ClockIconEntity>(database) {
      @Override
      @NonNull
      public String createQuery() {
        // The seven placeholders follow the column list, so the bind positions below must keep the
        // same order (1 id, 2 categoryId, 3 path, 4 weight, 5 createTime, 6 modifyTime, 7
        // deleted).
        return "INSERT OR REPLACE INTO `ClockIconEntity` (`id`,`categoryId`,`path`,`weight`,`createTime`,`modifyTime`,`deleted`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          final ClockIconEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getCategoryId());
        // Null text fields are bound as SQL NULL; the three String columns get this check, while
        // the int-backed columns are always bound as numbers.
        if (entity.getPath() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getPath());
        }
        statement.bindLong(4, entity.getWeight());
        if (entity.getCreateTime() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getCreateTime());
        }
        if (entity.getModifyTime() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getModifyTime());
        }
        statement.bindLong(7, entity.getDeleted());
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<ClockIconEntity>(database) {
      @Override
      @NonNull
      public String createQuery() {
        // The single placeholder is bound from getId() in bind below.
        return "DELETE FROM `ClockIconEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          final ClockIconEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<ClockIconEntity>(database) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint failure throw, which skips setTransactionSuccessful in the
        // callers and rolls the batch back.
        return "UPDATE OR ABORT `ClockIconEntity` SET `id` = ?,`categoryId` = ?,`path` = ?,`weight` = ?,`createTime` = ?,`modifyTime` = ?,`deleted` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          final ClockIconEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getCategoryId());
        if (entity.getPath() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getPath());
        }
        statement.bindLong(4, entity.getWeight());
        if (entity.getCreateTime() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getCreateTime());
        }
        if (entity.getModifyTime() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getModifyTime());
        }
        statement.bindLong(7, entity.getDeleted());
        // Position 8 feeds the WHERE clause; it takes the same id as position 1, so the SET id
        // part leaves the key unchanged and an id not present in the table updates 0 rows.
        statement.bindLong(8, entity.getId());
      }
    };
    this.clearStatement = new SharedSQLiteStatement(database) {
      @Override
      @NonNull
      public String createQuery() {
        // No WHERE clause, so the deleted flag is ignored and the table ends up empty.
        final String _query = "delete from ClockIconEntity";
        return _query;
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed because every column maps straight to a long or a string.
    return Collections.emptyList();
  }

  @Override
  public Single<List<Long>> insertAll(
      final List<ClockIconEntity> clockIconEntities) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      @Nullable
      public List<Long> call() throws Exception {
        // The transaction makes a list write all-or-nothing: if any row throws, endTransaction
        // runs without the success mark and earlier rows in the same call are rolled back.
        database.beginTransaction();
        try {
          // The returned row ids follow the order of the input list; an empty list gives an empty
          // result.
          final List<Long> _result = insertAdapter.insertAndReturnIdsList(clockIconEntities);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> deleteAll(final List<ClockIconEntity> clockIconEntities) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        database.beginTransaction();
        try {
          // handleMultiple adds up the rows affected per entity, so entities whose id is absent
          // add 0; for example, three entities of which one is missing give 2.
          int _total = deleteAdapter.handleMultiple(clockIconEntities);
          Integer _result = _total;
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> updateAll(final List<ClockIconEntity> clockIconEntities) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        database.beginTransaction();
        try {
          // The total counts only entities whose id matched a row, so a result smaller than the
          // list size means some ids were not found.
          int _total = updateAdapter.handleMultiple(clockIconEntities);
          Integer _result = _total;
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> delete(final ClockIconEntity clockIconEntity) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        database.beginTransaction();
        try {
          // Gives 1 when a row with this id existed and 0 otherwise.
          int _total = deleteAdapter.handle(clockIconEntity);
          Integer _result = _total;
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> deleteAllClockIcons() {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        // The shared statement is acquired outside the transaction, and the outer finally releases
        // it even when the delete or the commit throws, so later calls can reuse it.
        final SupportSQLiteStatement _stmt = clearStatement.acquire();
        try {
          database.beginTransaction();
          try {
            // The result is the number of rows removed, 0 for an empty table.
            int _result = _stmt.executeUpdateDelete();
            Integer _tmp = _result;
            database.setTransactionSuccessful();
            return _tmp;
          } finally {
            database.endTransaction();
          }
        } finally {
          clearStatement.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<Long> insert(final ClockIconEntity clockIconEntity) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        database.beginTransaction();
        try {
          // Gives the SQLite row id of the inserted or replacing row.
          final Long _result = insertAdapter.insertAndReturnId(clockIconEntity);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> update(final ClockIconEntity clockIconEntity) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        database.beginTransaction();
        try {
          // Gives 1 when the id matched a row and 0 when it did not.
          int _total = updateAdapter.handle(clockIconEntity);
          Integer _result = _total;
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<ClockIconEntity>> getClockIconById(final String id) {
    // The argument is bound once, when this method is called, not on each subscription, so every
    // subscriber to the returned Single runs the query with the same id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from ClockIconEntity where id = ? and deleted = 0", 1);
    int _argIndex = 1;
    // A null id binds NULL, and in SQL "id = NULL" matches no row, so the Single then emits an
    // empty list.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The result is always a list, which is empty when nothing matches or when the row is
    // soft-deleted, never a missing value.
    return RxRoom.createSingle(new Callable<List<ClockIconEntity>>() {
      @Override
      @Nullable
      public List<ClockIconEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column positions are found once by name before the loop; a column missing from the
          // result set throws here.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          // Sized from the row count so the list does not grow while rows are added.
          final List<ClockIconEntity> _result = new ArrayList<ClockIconEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ClockIconEntity _item;
            _item = new ClockIconEntity();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpCategoryId;
            _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            _item.setCategoryId(_tmpCategoryId);
            final String _tmpPath;
            // isNull is checked first so a NULL path becomes a null field instead of whatever
            // getString would give back.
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

      // The pooled query is released only when this callable is finalized, so it stays bound for
      // as long as the Single can still be subscribed to.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<ClockIconEntity>> getAll() {
    // Rows with the highest weight come first; rows with equal weight are then ordered by the cast
    // id expression.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from ClockIconEntity where deleted = 0 order by weight desc, cast(id as '9999')", 0);
    return RxRoom.createSingle(new Callable<List<ClockIconEntity>>() {
      @Override
      @Nullable
      public List<ClockIconEntity> call() throws Exception {
        // The row-to-entity mapping below repeats the one in getClockIconById, so a column added
        // to the table must be read in both places.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final List<ClockIconEntity> _result = new ArrayList<ClockIconEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ClockIconEntity _item;
            _item = new ClockIconEntity();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpCategoryId;
            _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            _item.setCategoryId(_tmpCategoryId);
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

      // Same release rule as getClockIconById: this query takes no arguments and is handed back to
      // the pool when the callable is finalized.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
