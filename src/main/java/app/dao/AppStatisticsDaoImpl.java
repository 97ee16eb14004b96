/*
 * Stores and reads statistics rows in the AppStatisticsEntity table through Room, and returns each
 * operation as an RxJava Single that does its work only when subscribed. The constructor compiles
 * four statements against one RoomDatabase: insert-or-replace, delete by id, update by id, and a
 * shared delete by create_time. Every write method wraps its statement in beginTransaction,
 * setTransactionSuccessful and endTransaction, so an exception rolls the whole batch back.
 * findStatisticsByUser reads through a pooled RoomSQLiteQuery and maps each cursor row onto a new
 * entity, turning SQL NULL into Java null for the five text columns.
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

import com.dorrivo.notes.db.entity.AppStatisticsEntity;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppStatisticsDaoImpl implements AppStatisticsDao {
  // Database handle shared by every adapter and query below; each Single opens its transaction or
  // cursor on it only at subscription time.
  private final RoomDatabase __db;

  // Compiled once here and reused by both insert and insertAll, so a batch runs the same prepared
  // statement for each entity.
  private final EntityInsertionAdapter<AppStatisticsEntity> __insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<AppStatisticsEntity> __deletionAdapter;

  private final EntityDeletionOrUpdateAdapter<AppStatisticsEntity> __updateAdapter;

  private final SharedSQLiteStatement __clearStatement;

  public AppStatisticsDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapter = new EntityInsertionAdapter<AppStatisticsEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL, so an unsaved entity gets a database-assigned
        // key. For example, id 0 is inserted as NULL and receives a fresh rowid, while id 42
        // replaces any existing row 42 because of OR REPLACE.
        return "INSERT OR REPLACE INTO `AppStatisticsEntity` (`id`,`userId`,`systemcode`,`statisticalid`,`statisticalmemo`,`extinfo`,`create_time`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          final AppStatisticsEntity entity) {
        // Parameter positions must follow the column order in createQuery; the id is bound as a
        // plain long so the nullif above can see a 0.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getUserId());
        // Each nullable text field is bound explicitly as NULL, because bindString does not take a
        // null value.
        if (entity.getSystemcode() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getSystemcode());
        }
        if (entity.getStatisticalid() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getStatisticalid());
        }
        if (entity.getStatisticalmemo() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getStatisticalmemo());
        }
        if (entity.getExtinfo() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getExtinfo());
        }
        if (entity.getCreate_time() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getCreate_time());
        }
      }
    };
    this.__deletionAdapter = new EntityDeletionOrUpdateAdapter<AppStatisticsEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only the id identifies the row, so the other fields of the passed entity make no
        // difference to what is deleted.
        return "DELETE FROM `AppStatisticsEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          final AppStatisticsEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapter = new EntityDeletionOrUpdateAdapter<AppStatisticsEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint violation throw; the surrounding transaction then ends
        // without success and rolls back the earlier rows of a batch.
        return "UPDATE OR ABORT `AppStatisticsEntity` SET `id` = ?,`userId` = ?,`systemcode` = ?,`statisticalid` = ?,`statisticalmemo` = ?,`extinfo` = ?,`create_time` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          final AppStatisticsEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getUserId());
        if (entity.getSystemcode() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getSystemcode());
        }
        if (entity.getStatisticalid() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getStatisticalid());
        }
        if (entity.getStatisticalmemo() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getStatisticalmemo());
        }
        if (entity.getExtinfo() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getExtinfo());
        }
        if (entity.getCreate_time() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getCreate_time());
        }
        // The eighth parameter repeats the id for the WHERE clause, so an update finds its row by
        // id and rewrites every column, including id with the same value.
        statement.bindLong(8, entity.getId());
      }
    };
    this.__clearStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Matches create_time by exact text equality, so a timestamp string in a different format
        // matches nothing.
        return "delete from AppStatisticsEntity where create_time = ?";
      }
    };
  }

  // Returns an empty list because every column maps to a long or a String, which need no type
  // converters.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Single<List<Long>> insertAll(final List<AppStatisticsEntity> entities) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      @Nullable
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapter.insertAndReturnIdsList(entities);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // Reached on both success and failure; without the setTransactionSuccessful call,
          // endTransaction rolls back every insert in the batch.
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<AppStatisticsEntity>> findStatisticsByUser(final long userId) {
    // Also returns rows stored with userId 0, so a call for user 5 yields user 5's rows plus the
    // userId 0 rows, at most 200 in all; with no ORDER BY, which 200 are kept is not fixed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from AppStatisticsEntity where userId = ? or userId = 0 limit 200", 1);
    int _argIndex = 1;
    // The argument is bound once when the method is called, so every subscription to the returned
    // Single re-runs the query for that same userId.
    _statement.bindLong(_argIndex, userId);
    return RxRoom.createSingle(new Callable<List<AppStatisticsEntity>>() {
      @Override
      @Nullable
      public List<AppStatisticsEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per run rather than per row; a missing
          // column throws before any rows are read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfSystemcode = CursorUtil.getColumnIndexOrThrow(_cursor, "systemcode");
          final int _cursorIndexOfStatisticalid = CursorUtil.getColumnIndexOrThrow(_cursor, "statisticalid");
          final int _cursorIndexOfStatisticalmemo = CursorUtil.getColumnIndexOrThrow(_cursor, "statisticalmemo");
          final int _cursorIndexOfExtinfo = CursorUtil.getColumnIndexOrThrow(_cursor, "extinfo");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          // Sized from the cursor's row count; an empty result gives an empty list rather than
          // null.
          final List<AppStatisticsEntity> _result = new ArrayList<AppStatisticsEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AppStatisticsEntity _item;
            _item = new AppStatisticsEntity();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            _item.setUserId(_tmpUserId);
            final String _tmpSystemcode;
            if (_cursor.isNull(_cursorIndexOfSystemcode)) {
              _tmpSystemcode = null;
            } else {
              _tmpSystemcode = _cursor.getString(_cursorIndexOfSystemcode);
            }
            _item.setSystemcode(_tmpSystemcode);
            final String _tmpStatisticalid;
            if (_cursor.isNull(_cursorIndexOfStatisticalid)) {
              _tmpStatisticalid = null;
            } else {
              _tmpStatisticalid = _cursor.getString(_cursorIndexOfStatisticalid);
            }
            _item.setStatisticalid(_tmpStatisticalid);
            final String _tmpStatisticalmemo;
            if (_cursor.isNull(_cursorIndexOfStatisticalmemo)) {
              _tmpStatisticalmemo = null;
            } else {
              _tmpStatisticalmemo = _cursor.getString(_cursorIndexOfStatisticalmemo);
            }
            _item.setStatisticalmemo(_tmpStatisticalmemo);
            final String _tmpExtinfo;
            if (_cursor.isNull(_cursorIndexOfExtinfo)) {
              _tmpExtinfo = null;
            } else {
              _tmpExtinfo = _cursor.getString(_cursorIndexOfExtinfo);
            }
            _item.setExtinfo(_tmpExtinfo);
            final String _tmpCreate_time;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmpCreate_time = null;
            } else {
              _tmpCreate_time = _cursor.getString(_cursorIndexOfCreateTime);
            }
            _item.setCreate_time(_tmpCreate_time);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even if a getter or setter throws partway through
          // the rows.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The pooled query is returned only when this callable is finalized, not after each run,
        // because a later subscription may still need it.
        _statement.release();
      }
    });
  }

  @Override
  public Single<Integer> updateAll(final List<AppStatisticsEntity> entities) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          // handleMultiple adds up the rows changed for each entity; an entity whose id matches no
          // row adds 0, so the total can be smaller than the list size.
          _total += __updateAdapter.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> deleteAll(final List<AppStatisticsEntity> entities) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          // Entities already absent from the table count 0, so comparing the total with the list
          // size shows how many rows were actually removed.
          _total += __deletionAdapter.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> delete(final AppStatisticsEntity entity) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          // Returns the number of rows whose id matched the entity, 0 if none did.
          _total += __deletionAdapter.handle(entity);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Long> insert(final AppStatisticsEntity entity) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the rowid of the inserted or replacing row, which for an entity with id 0 is
          // the newly assigned key.
          final Long _result = __insertionAdapter.insertAndReturnId(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> update(final AppStatisticsEntity entity) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          // Yields 0 when no row has the entity's id; the update never inserts a missing row.
          _total += __updateAdapter.handle(entity);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> deleteByCreateTime(final String create_time) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        // The shared compiled statement is taken from its owner and must be handed back through
        // release below, whatever happens.
        final SupportSQLiteStatement _stmt = __clearStatement.acquire();
        int _argIndex = 1;
        // A null create_time binds NULL, and in SQL "create_time = NULL" is never true, so that
        // call deletes nothing and yields 0.
        if (create_time == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, create_time);
        }
        try {
          // The transaction sits inside the outer try, so the statement is released even when
          // beginning or ending the transaction throws.
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Returns the statement for reuse by later calls; skipping this would leave it held.
          __clearStatement.release(_stmt);
        }
      }
    });
  }
}
