/*
 * Keeps ClockTemplateCategoryEntity rows through Room. The constructor builds insert-or-replace,
 * delete-by-id and update-by-id adapters plus a shared statement that empties the table, and the
 * single and batch methods delegate to them. getAll reads only rows whose deleted column is 0,
 * sorted by weight. Unlike an id wrapped in nullif, the id here is bound as given, so callers must
 * supply a real key: an entity with id 0 is stored under 0 and replaces any row already there.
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

import com.dorrivo.notes.db.entity.ClockTemplateCategoryEntity;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for ClockTemplateCategoryEntity that backs ClockTemplateCategoryDao. Writes run inside a
 * transaction once the returned Single is subscribed.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ClockTemplateCategoryDaoImpl implements ClockTemplateCategoryDao {
  // Database handle shared by all adapters, the clearing statement and the getAll query.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ClockTemplateCategoryEntity> __insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<ClockTemplateCategoryEntity> __deletionAdapter;

  private final EntityDeletionOrUpdateAdapter<ClockTemplateCategoryEntity> __updateAdapter;

  private final SharedSQLiteStatement __clearStatement;

  public ClockTemplateCategoryDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapter = new EntityInsertionAdapter<ClockTemplateCategoryEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE means inserting an existing id overwrites that row instead of failing, so
        // insert also serves as an upsert.
        return "INSERT OR REPLACE INTO `ClockTemplateCategoryEntity` (`id`,`name`,`weight`,`createTime`,`modifyTime`,`deleted`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          final ClockTemplateCategoryEntity entity) {
        // Values must be bound in the column order of the INSERT; weight and deleted are bound as
        // numbers, the nullable strings as text or NULL.
        statement.bindLong(1, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        statement.bindLong(3, entity.getWeight());
        if (entity.getCreateTime() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getCreateTime());
        }
        if (entity.getModifyTime() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getModifyTime());
        }
        statement.bindLong(6, entity.getDeleted());
      }
    };
    this.__deletionAdapter = new EntityDeletionOrUpdateAdapter<ClockTemplateCategoryEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Deletes by id alone, so the row goes regardless of its deleted flag or other fields.
        return "DELETE FROM `ClockTemplateCategoryEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          final ClockTemplateCategoryEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapter = new EntityDeletionOrUpdateAdapter<ClockTemplateCategoryEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // A constraint violation aborts the statement and, inside the transaction, rolls back the
        // whole batch.
        return "UPDATE OR ABORT `ClockTemplateCategoryEntity` SET `id` = ?,`name` = ?,`weight` = ?,`createTime` = ?,`modifyTime` = ?,`deleted` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          final ClockTemplateCategoryEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        statement.bindLong(3, entity.getWeight());
        if (entity.getCreateTime() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getCreateTime());
        }
        if (entity.getModifyTime() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getModifyTime());
        }
        statement.bindLong(6, entity.getDeleted());
        // The seventh parameter repeats the id for the WHERE clause, so the row is found by id and
        // every column is overwritten.
        statement.bindLong(7, entity.getId());
      }
    };
    this.__clearStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Has no WHERE clause, so deleteAll() also removes rows whose deleted flag is set.
        return "DELETE FROM ClockTemplateCategoryEntity";
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Single<List<Long>> insertAll(
      final List<ClockTemplateCategoryEntity> articleEntitys) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      @Nullable
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // One id per input entity, in input order; with OR REPLACE an existing id comes back as
          // that same id.
          final List<Long> _result = __insertionAdapter.insertAndReturnIdsList(articleEntitys);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // Without the setTransactionSuccessful call, ending the transaction discards every
          // insert of the batch.
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> updateAll(final List<ClockTemplateCategoryEntity> articleEntitys) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          // Counts only rows that matched; an entity with an unknown id adds 0.
          _total += __updateAdapter.handleMultiple(articleEntitys);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> deleteAll(final List<ClockTemplateCategoryEntity> articleEntity) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          // The total counts the rows actually deleted, so ids already gone do not add to it.
          _total += __deletionAdapter.handleMultiple(articleEntity);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> delete(final ClockTemplateCategoryEntity articleEntitys) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          // Yields 0 when no row has the entity's id.
          _total += __deletionAdapter.handle(articleEntitys);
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
      @Nullable
      public Integer call() throws Exception {
        // The shared statement must go back through release in the outer finally, even if the
        // delete throws.
        final SupportSQLiteStatement _stmt = __clearStatement.acquire();
        try {
          __db.beginTransaction();
          try {
            // Yields how many rows were removed, 0 for an already empty table.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __clearStatement.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<Long> insert(final ClockTemplateCategoryEntity articleEntity) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the rowid of the written row; an existing id is replaced in place rather than
          // rejected.
          final Long _result = __insertionAdapter.insertAndReturnId(articleEntity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> update(final ClockTemplateCategoryEntity articleEntity) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          // Does not insert a missing row; a 0 result means the id was not found.
          _total += __updateAdapter.handle(articleEntity);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<ClockTemplateCategoryEntity>> getAll() {
    // Takes no arguments; rows marked deleted are left out, and rows with equal weight fall back
    // to an ordering on the id expression.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from ClockTemplateCategoryEntity where deleted = 0 order by weight desc, cast(id as '9999')", 0);
    return RxRoom.createSingle(new Callable<List<ClockTemplateCategoryEntity>>() {
      @Override
      @Nullable
      public List<ClockTemplateCategoryEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved by name once per run; a missing column throws before any
          // row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final List<ClockTemplateCategoryEntity> _result = new ArrayList<ClockTemplateCategoryEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ClockTemplateCategoryEntity _item;
            _item = new ClockTemplateCategoryEntity();
            final int _tmpId;
            // id, weight and deleted are read with getInt and have no null check, so a NULL in
            // those columns comes back as 0.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpName;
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
          // An empty or fully deleted table yields an empty list, not null.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The pooled query is released only when this callable is finalized, so it stays available
        // to later subscriptions.
        _statement.release();
      }
    });
  }
}
