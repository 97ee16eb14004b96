/*
 * Implements the icon-category DAO on a RoomDatabase by pairing prepared SQL with binding code.
 * The constructor builds one insert adapter, one delete adapter and one update adapter, plus a
 * shared delete-all statement. The write methods reuse these inside a transaction that is marked
 * successful only after the statement has run, so a failure rolls everything back. Each method
 * returns a Single whose callable runs only when subscribed, and getAll maps each cursor row back
 * onto a new ClockIconCategoryEntity field by field.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.dorrivo.notes.db.entity.ClockIconCategoryEntity;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ClockIconCategoryDaoImpl implements ClockIconCategoryDao {
  // Database that every adapter and statement is bound to; all the transactions below begin and
  // end on it.
  private final RoomDatabase __db;

  // Binds every column, including id, to the INSERT OR REPLACE statement used by insert and
  // insertAll.
  private final EntityInsertionAdapter<ClockIconCategoryEntity> __insertionAdapterOfClockIconCategoryEntity;

  private final EntityDeletionOrUpdateAdapter<ClockIconCategoryEntity> __deletionAdapterOfClockIconCategoryEntity;

  private final EntityDeletionOrUpdateAdapter<ClockIconCategoryEntity> __updateAdapterOfClockIconCategoryEntity;

  // Compiled once and handed out through acquire and release, so each use must return it
  // afterwards.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCategories;

  public ClockIconCategoryDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfClockIconCategoryEntity = new EntityInsertionAdapter<ClockIconCategoryEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE means that inserting an entity whose id already exists deletes the old row
        // and writes the new one instead of failing, so insert also works as an upsert. The id is
        // bound exactly as given, so 0 is stored as a literal key.
        return "INSERT OR REPLACE INTO `ClockIconCategoryEntity` (`id`,`name`,`weight`,`createTime`,`modifyTime`,`deleted`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          final ClockIconCategoryEntity value) {
        stmt.bindLong(1, value.getId());
        // String fields may be null and are then bound as SQL NULL; the int fields id, weight and
        // deleted are always bound as longs.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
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
    this.__deletionAdapterOfClockIconCategoryEntity = new EntityDeletionOrUpdateAdapter<ClockIconCategoryEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Deletes by primary key only; the other fields of the passed entity are ignored.
        return "DELETE FROM `ClockIconCategoryEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          final ClockIconCategoryEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfClockIconCategoryEntity = new EntityDeletionOrUpdateAdapter<ClockIconCategoryEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint violation throw, which skips setTransactionSuccessful in the
        // caller, so the whole batch is rolled back.
        return "UPDATE OR ABORT `ClockIconCategoryEntity` SET `id` = ?,`name` = ?,`weight` = ?,`createTime` = ?,`modifyTime` = ?,`deleted` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          final ClockIconCategoryEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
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
        // Parameter 7 feeds the WHERE clause with the same id used in the SET, so the row keeps
        // its key. An entity whose id matches no row updates nothing and counts as 0.
        stmt.bindLong(7, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAllCategories = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from ClockIconCategoryEntity";
        return _query;
      }
    };
  }

  @Override
  public Single<List<Long>> insertAll(
      final List<ClockIconCategoryEntity> clockIconCategoryList) {
    // fromCallable defers the write until the Single is subscribed, and each new subscription runs
    // it again on whatever thread the subscriber schedules.
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      @Nullable
      public List<Long> call() throws Exception {
        // setTransactionSuccessful must come after the insert and before endTransaction. If the
        // adapter throws, the finally block ends the transaction unmarked, every row of the list
        // is rolled back, and the Single emits the error.
        __db.beginTransaction();
        try {
          // Returns the row id of each inserted entity in list order.
          List<Long> _result = __insertionAdapterOfClockIconCategoryEntity.insertAndReturnIdsList(clockIconCategoryList);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> deleteAll(
      final List<ClockIconCategoryEntity> clockIconCategoryList) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // handleMultiple runs the delete once per entity and sums the affected rows, so the
          // total counts only entities whose id existed.
          _total +=__deletionAdapterOfClockIconCategoryEntity.handleMultiple(clockIconCategoryList);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> updateAll(
      final List<ClockIconCategoryEntity> clockIconCategoryList) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total +=__updateAdapterOfClockIconCategoryEntity.handleMultiple(clockIconCategoryList);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> delete(final ClockIconCategoryEntity clockIconCategory) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total +=__deletionAdapterOfClockIconCategoryEntity.handle(clockIconCategory);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> deleteAllCategories() {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        // The shared statement is released in the outer finally, so it goes back to the pool even
        // if the transaction throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCategories.acquire();
        try {
          __db.beginTransaction();
          try {
            // Reports how many rows were removed, which is 0 when the table was already empty.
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

  @Override
  public Single<Integer> update(final ClockIconCategoryEntity clockIconCategory) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total +=__updateAdapterOfClockIconCategoryEntity.handle(clockIconCategory);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Long> insert(final ClockIconCategoryEntity clockIconCategory) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          Long _result = __insertionAdapterOfClockIconCategoryEntity.insertAndReturnId(clockIconCategory);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<ClockIconCategoryEntity>> getAll() {
    final String _sql = "select * from ClockIconCategoryEntity where deleted = 0 order by weight desc, cast(id as '9999')";
    // Acquired from Room's pool here with zero arguments, then reused by every subscription until
    // it is released in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<ClockIconCategoryEntity>>() {
      @Override
      @Nullable
      public List<ClockIconCategoryEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop. A missing column throws,
          // so a schema change that drops one fails here instead of returning partial rows.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          // Sized to the row count so the list does not grow while it is filled.
          final List<ClockIconCategoryEntity> _result = new ArrayList<ClockIconCategoryEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ClockIconCategoryEntity _item;
            _item = new ClockIconCategoryEntity();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpName;
            // Text columns are checked for NULL, so a missing name or time stays null on the
            // entity.
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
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
          // The cursor is closed even when mapping throws.
          _cursor.close();
        }
      }

      // Returns the query to Room's pool only when this callable is finalized, not after each
      // call, which keeps the statement usable for repeated subscriptions.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Every mapped field is an int or a String, so no type converters are needed.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
