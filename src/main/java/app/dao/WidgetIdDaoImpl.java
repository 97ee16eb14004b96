/*
 * Reads and writes WidgetIdEntity rows, each pairing an appWidgetId number with a widgetClazz
 * string, using the same adapter-and-transaction pattern as the icon-category DAO. Writes go
 * through adapters built in the constructor or through a shared delete-by-appWidgetId statement.
 * Each write is wrapped in a Single that runs inside a transaction once subscribed. The reads bind
 * their argument when the method is called and map each cursor row onto a new WidgetIdEntity.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.dorrivo.notes.db.entity.WidgetIdEntity;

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
public final class WidgetIdDaoImpl implements WidgetIdDao {
  // Database shared by the adapters, the prepared statement and the read queries.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<WidgetIdEntity> __insertionAdapterOfWidgetIdEntity;

  private final EntityDeletionOrUpdateAdapter<WidgetIdEntity> __deletionAdapterOfWidgetIdEntity;

  private final EntityDeletionOrUpdateAdapter<WidgetIdEntity> __updateAdapterOfWidgetIdEntity;

  // Reusable statement for deleteByWidgetId; acquire and release must bracket every use.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByWidgetId;

  public WidgetIdDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWidgetIdEntity = new EntityInsertionAdapter<WidgetIdEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so an entity left at id 0 gets its key assigned by
        // SQLite when id is the integer primary key. A non-zero id replaces any existing row with
        // that id.
        return "INSERT OR REPLACE INTO `WidgetIdEntity` (`id`,`appWidgetId`,`widgetClazz`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final WidgetIdEntity value) {
        // Index 1 receives the raw id; it is the SQL, not this code, that treats 0 as unassigned.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getAppWidgetId());
        if (value.getWidgetClazz() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getWidgetClazz());
        }
      }
    };
    this.__deletionAdapterOfWidgetIdEntity = new EntityDeletionOrUpdateAdapter<WidgetIdEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes by id alone; the appWidgetId and widgetClazz of the passed entity play no part.
        return "DELETE FROM `WidgetIdEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final WidgetIdEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfWidgetIdEntity = new EntityDeletionOrUpdateAdapter<WidgetIdEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT throws on a constraint violation, which leaves the enclosing transaction
        // unmarked and rolls it back.
        return "UPDATE OR ABORT `WidgetIdEntity` SET `id` = ?,`appWidgetId` = ?,`widgetClazz` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final WidgetIdEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getAppWidgetId());
        if (value.getWidgetClazz() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getWidgetClazz());
        }
        // The fourth parameter repeats the id for the WHERE clause, so an update never moves a row
        // to a new key. An entity whose id matches no row changes nothing and counts as 0.
        stmt.bindLong(4, value.getId());
      }
    };
    this.__preparedStmtOfDeleteByWidgetId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Matches every row with the given appWidgetId, so duplicate rows for one widget are all
        // removed together.
        final String _query = "DELETE FROM WidgetIdEntity where appWidgetId= ?";
        return _query;
      }
    };
  }

  @Override
  public Single<List<Long>> insertAll(final List<WidgetIdEntity> widgetIdEntityList) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      @Nullable
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Ids come back in list order; because of nullif, an entity at id 0 reports the key
          // SQLite assigned to it.
          List<Long> _result = __insertionAdapterOfWidgetIdEntity.insertAndReturnIdsList(widgetIdEntityList);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> delete(final WidgetIdEntity widgetIdEntity) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // handle returns how many rows the delete touched, which is 0 when the id is absent.
          _total +=__deletionAdapterOfWidgetIdEntity.handle(widgetIdEntity);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> deleteAll(final List<WidgetIdEntity> widgetIdEntityList) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total +=__deletionAdapterOfWidgetIdEntity.handleMultiple(widgetIdEntityList);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Long> insert(final WidgetIdEntity widgetIdEntity) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the new row id; if a row with the same non-zero id already existed, it is
          // replaced rather than rejected.
          Long _result = __insertionAdapterOfWidgetIdEntity.insertAndReturnId(widgetIdEntity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> update(final WidgetIdEntity widgetIdEntity) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total +=__updateAdapterOfWidgetIdEntity.handle(widgetIdEntity);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> updateAll(final List<WidgetIdEntity> widgetIdEntityList) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total +=__updateAdapterOfWidgetIdEntity.handleMultiple(widgetIdEntityList);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> deleteByWidgetId(final int appWidgetId) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        // The appWidgetId is bound to the acquired statement before the transaction opens, and the
        // outer finally hands the statement back even if the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByWidgetId.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, appWidgetId);
        try {
          __db.beginTransaction();
          try {
            // Returns the number of rows removed, which is 0 when no row holds that appWidgetId.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteByWidgetId.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<List<WidgetIdEntity>> getByWidgetId(final int appWidgetId) {
    final String _sql = "SELECT * FROM WidgetIdEntity where appWidgetId= ?";
    // The argument is bound here, at call time, so every subscription of the returned Single
    // queries the same appWidgetId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, appWidgetId);
    return RxRoom.createSingle(new Callable<List<WidgetIdEntity>>() {
      @Override
      @Nullable
      public List<WidgetIdEntity> call() throws Exception {
        // Runs the query against __db and walks the cursor, building one entity per row, so
        // duplicate rows for one appWidgetId all appear in the list.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAppWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "appWidgetId");
          final int _cursorIndexOfWidgetClazz = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetClazz");
          final List<WidgetIdEntity> _result = new ArrayList<WidgetIdEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WidgetIdEntity _item;
            _item = new WidgetIdEntity();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpAppWidgetId;
            _tmpAppWidgetId = _cursor.getInt(_cursorIndexOfAppWidgetId);
            _item.setAppWidgetId(_tmpAppWidgetId);
            final String _tmpWidgetClazz;
            // widgetClazz is the only nullable column mapped here; id and appWidgetId are read as
            // ints.
            if (_cursor.isNull(_cursorIndexOfWidgetClazz)) {
              _tmpWidgetClazz = null;
            } else {
              _tmpWidgetClazz = _cursor.getString(_cursorIndexOfWidgetClazz);
            }
            _item.setWidgetClazz(_tmpWidgetClazz);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled query only when the callable is finalized, since the query must
      // outlive repeated subscriptions.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<WidgetIdEntity>> getByWidgetClazz(final String widgetClazz) {
    final String _sql = "SELECT * FROM WidgetIdEntity where widgetClazz = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null widgetClazz is bound as SQL NULL. Because widgetClazz = NULL is never true in SQL,
    // such a call always yields an empty list, even when some rows have a NULL widgetClazz.
    if (widgetClazz == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, widgetClazz);
    }
    return RxRoom.createSingle(new Callable<List<WidgetIdEntity>>() {
      @Override
      @Nullable
      public List<WidgetIdEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAppWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "appWidgetId");
          final int _cursorIndexOfWidgetClazz = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetClazz");
          final List<WidgetIdEntity> _result = new ArrayList<WidgetIdEntity>(_cursor.getCount());
          // Uses the same row mapping as getByWidgetId and returns every row with the given class
          // name, or an empty list.
          while(_cursor.moveToNext()) {
            final WidgetIdEntity _item;
            _item = new WidgetIdEntity();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpAppWidgetId;
            _tmpAppWidgetId = _cursor.getInt(_cursorIndexOfAppWidgetId);
            _item.setAppWidgetId(_tmpAppWidgetId);
            final String _tmpWidgetClazz;
            if (_cursor.isNull(_cursorIndexOfWidgetClazz)) {
              _tmpWidgetClazz = null;
            } else {
              _tmpWidgetClazz = _cursor.getString(_cursorIndexOfWidgetClazz);
            }
            _item.setWidgetClazz(_tmpWidgetClazz);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so the cursor does not leak when a column read throws.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // No converters are needed, since every column maps to an int or a String.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
