/*
 * Stores and reads tag rows in the TagEntity table of a Room database, and exposes every operation
 * as an RxJava Single. The constructor builds three statement adapters once: insert-or-replace,
 * delete by id and update by id. Each one binds a TagEntity's fields to its placeholders in column
 * order, and the write methods run one of these adapters inside its own transaction. The read
 * methods bind their arguments into a pooled RoomSQLiteQuery when the method is called. They map
 * each cursor row to a new TagEntity only when the Single is subscribed, so nothing touches the
 * database before then.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.dorrivo.notes.db.entity.TagEntity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;

import androidx.room.rxjava3.RxRoom;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class TagDaoImpl implements TagDao {
  /**
   * The one database handle shared by the three adapters and the four queries. Every write opens
   * and ends its transaction on this object.
   */
  public final RoomDatabase __db;

  /**
   * Insert adapter for insert and insertAll. Because the SQL uses INSERT OR REPLACE, a row that
   * collides with an existing row on a unique constraint replaces that row instead of raising an
   * error.
   */
  public final EntityInsertionAdapter<TagEntity> __insertionAdapterOfTagEntity;

  /**
   * Delete adapter for delete and deleteAll. It matches on the id column alone, so the other
   * fields of the passed entity do not affect which row goes.
   */
  public final EntityDeletionOrUpdateAdapter<TagEntity> __deletionAdapterOfTagEntity;

  /**
   * Update adapter for update and updateAll. With OR ABORT, a constraint violation stops the
   * statement and throws, which then rolls back the surrounding transaction.
   */
  public final EntityDeletionOrUpdateAdapter<TagEntity> __updateAdapterOfTagEntity;

  /**
   * Only wires the adapters to the database. No SQL runs until a returned Single is subscribed.
   */
  public TagDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTagEntity = new EntityInsertionAdapter<TagEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The eight column names here must stay in the same order as the bind indices 1 to 8
        // below. Reordering one side alone would write values into the wrong columns.
        return "INSERT OR REPLACE INTO `TagEntity` (`id`,`name`,`usn`,`deleted`,`lastUseTime`,`createTime`,`modifyTime`,`userId`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final TagEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        // usn and deleted are read back with getInt, so they are bound here as longs and any int
        // value fits without change.
        stmt.bindLong(3, value.getUsn());
        stmt.bindLong(4, value.getDeleted());
        if (value.getLastUseTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLastUseTime());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCreateTime());
        }
        if (value.getModifyTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getModifyTime());
        }
        stmt.bindLong(8, value.getUserId());
      }
    };
    this.__deletionAdapterOfTagEntity = new EntityDeletionOrUpdateAdapter<TagEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // A null id binds NULL, and in SQL `id = NULL` is never true. Such an entity therefore
        // deletes nothing and adds 0 to the count.
        return "DELETE FROM `TagEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final TagEntity value) {
        // Only the key is bound, since the DELETE has a single placeholder.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfTagEntity = new EntityDeletionOrUpdateAdapter<TagEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Nine placeholders: eight SET values, then the id once more for the WHERE. Setting id to
        // the value it is matched on leaves the key as it was. An entity whose id is not in the
        // table updates 0 rows and raises no error.
        return "UPDATE OR ABORT `TagEntity` SET `id` = ?,`name` = ?,`usn` = ?,`deleted` = ?,`lastUseTime` = ?,`createTime` = ?,`modifyTime` = ?,`userId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final TagEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        // Indices 3, 4 and 8 line up with the usn, deleted and userId positions in the SET list
        // above.
        stmt.bindLong(3, value.getUsn());
        stmt.bindLong(4, value.getDeleted());
        if (value.getLastUseTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLastUseTime());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCreateTime());
        }
        if (value.getModifyTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getModifyTime());
        }
        stmt.bindLong(8, value.getUserId());
        // the WHERE clause binds the id again
        if (value.getId() == null) {
          // A null id here matches no row, so the update returns 0 for that entity.
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getId());
        }
      }
    };
  }

  @Override
  public Single<List<Long>> insertAll(final List<TagEntity> form) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      @Nullable
      public List<Long> call() throws Exception {
        // Begin, do the work, mark success, and end in finally. Skipping setTransactionSuccessful
        // means endTransaction rolls back. Without finally, a thrown exception would leave the
        // transaction open on the shared database.
        __db.beginTransaction();
        try {
          // The ids are collected inside the transaction, so the caller sees ids only for a batch
          // that was committed as a whole.
          List<Long> _result = __insertionAdapterOfTagEntity.insertAndReturnIdsList(form);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> deleteAll(final List<TagEntity> form) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the one delete statement once per entity and sums the affected-row
          // counts.
          int _total = __deletionAdapterOfTagEntity.handleMultiple(form);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> updateAll(final List<TagEntity> form) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = __updateAdapterOfTagEntity.handleMultiple(form);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<TagEntity>> findByName(final long userId, final String name) {
    final String _sql = "SELECT * FROM TagEntity where userId = ? and name = ?";
    final int _argCount = 2;
    // The query is taken from Room's pool and bound now, at call time. The user id and name are
    // therefore fixed when the Single is created, not when it is subscribed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    // Each subscription runs call() again against the same bound statement. Re-subscribing
    // re-reads the table with the same arguments.
    return RxRoom.createSingle(new Callable<List<TagEntity>>() {
      @Override
      @Nullable
      public List<TagEntity> call() throws Exception {
        // Runs the bound query on the shared database with no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once before the loop. If a column is missing
          // from the result, this throws instead of silently reading the wrong column.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfUsn = CursorUtil.getColumnIndexOrThrow(_cursor, "usn");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfLastUseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUseTime");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          // The list is sized to the cursor's row count up front. No rows gives an empty list,
          // never null.
          final List<TagEntity> _result = new ArrayList<TagEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TagEntity _item;
            _item = new TagEntity();
            final String _tmpId;
            // Text columns are tested with isNull before getString, so a stored NULL stays null on
            // the entity.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final int _tmpUsn;
            // usn, deleted and userId have no null check. Android's SQLite cursor reads a NULL in
            // these columns as 0.
            _tmpUsn = _cursor.getInt(_cursorIndexOfUsn);
            _item.setUsn(_tmpUsn);
            final int _tmpDeleted;
            _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
            _item.setDeleted(_tmpDeleted);
            final String _tmpLastUseTime;
            if (_cursor.isNull(_cursorIndexOfLastUseTime)) {
              _tmpLastUseTime = null;
            } else {
              _tmpLastUseTime = _cursor.getString(_cursorIndexOfLastUseTime);
            }
            _item.setLastUseTime(_tmpLastUseTime);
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
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            _item.setUserId(_tmpUserId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally, so a mapping exception does not leak it.
          _cursor.close();
        }
      }

      // frees the query once the callable is collected
      @Override
      public void finalize() {
        // Releasing returns the query to Room's pool. It is kept until then so that later
        // subscriptions can still run it.
        _statement.release();
      }
    });
  }

  @Override
  public Single<Integer> delete(final TagEntity form) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // handle runs the delete for a single entity and returns the number of affected rows.
          int _total = __deletionAdapterOfTagEntity.handle(form);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Long> insert(final TagEntity form) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfTagEntity.insertAndReturnId(form);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> update(final TagEntity form) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = __updateAdapterOfTagEntity.handle(form);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<TagEntity>> listUpdatedSince(final long userId, final int usn) {
    final String _sql = "SELECT * FROM TagEntity where userId = ? and usn > ?";
    final int _argCount = 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    // The int usn is widened to long for binding, so no null case exists for either argument.
    _statement.bindLong(_argIndex, usn);
    return RxRoom.createSingle(new Callable<List<TagEntity>>() {
      @Override
      @Nullable
      public List<TagEntity> call() throws Exception {
        // The rows are mapped the same way as in findByName, column by column, into fresh
        // TagEntity objects.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfUsn = CursorUtil.getColumnIndexOrThrow(_cursor, "usn");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfLastUseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUseTime");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final List<TagEntity> _result = new ArrayList<TagEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TagEntity _item;
            _item = new TagEntity();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final int _tmpUsn;
            _tmpUsn = _cursor.getInt(_cursorIndexOfUsn);
            _item.setUsn(_tmpUsn);
            final int _tmpDeleted;
            _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
            _item.setDeleted(_tmpDeleted);
            final String _tmpLastUseTime;
            if (_cursor.isNull(_cursorIndexOfLastUseTime)) {
              _tmpLastUseTime = null;
            } else {
              _tmpLastUseTime = _cursor.getString(_cursorIndexOfLastUseTime);
            }
            _item.setLastUseTime(_tmpLastUseTime);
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
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            _item.setUserId(_tmpUserId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally for the same reason as in findByName.
          _cursor.close();
        }
      }

      // frees the query once the callable is collected
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<TagEntity>> searchByName(final long userId, final String name) {
    // instr gives the 1-based position of the argument inside name, or 0 when it is absent, and
    // the WHERE keeps nonzero results. Example: name "work-notes" with argument "notes" gives 6
    // and is kept, while "Notes" gives 0 and is dropped. A NULL on either side makes instr NULL,
    // so that row is excluded.
    final String _sql = "SELECT * FROM TagEntity where userId = ? and instr(name, ?) ";
    final int _argCount = 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    // A null search string binds NULL, which makes instr NULL for every row and returns an empty
    // list.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    return RxRoom.createSingle(new Callable<List<TagEntity>>() {
      @Override
      @Nullable
      public List<TagEntity> call() throws Exception {
        // The substring match is applied by SQLite, not in Java, so each returned row already
        // passed the filter.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfUsn = CursorUtil.getColumnIndexOrThrow(_cursor, "usn");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfLastUseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUseTime");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final List<TagEntity> _result = new ArrayList<TagEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TagEntity _item;
            _item = new TagEntity();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final int _tmpUsn;
            _tmpUsn = _cursor.getInt(_cursorIndexOfUsn);
            _item.setUsn(_tmpUsn);
            final int _tmpDeleted;
            _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
            _item.setDeleted(_tmpDeleted);
            final String _tmpLastUseTime;
            if (_cursor.isNull(_cursorIndexOfLastUseTime)) {
              _tmpLastUseTime = null;
            } else {
              _tmpLastUseTime = _cursor.getString(_cursorIndexOfLastUseTime);
            }
            _item.setLastUseTime(_tmpLastUseTime);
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
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            _item.setUserId(_tmpUserId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed whether or not mapping succeeds.
          _cursor.close();
        }
      }

      // frees the query once the callable is collected
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<TagEntity>> listByIds(final List<String> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM TagEntity where id in (");
    // A null list still gets one placeholder. It is bound to NULL below, and `id IN (NULL)`
    // matches nothing, so the result is empty.
    final int _inputSize = ids == null ? 1 : ids.size();
    // One placeholder is written per id. Example: three ids produce "where id in (?,?,?)", with an
    // argument count of 3.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (ids == null) {
      _statement.bindNull(_argIndex);
    } else {
      // Arguments are bound from index 1 upward in list order. A null element binds NULL, which
      // matches no row, while the other ids still match.
      for (String _item : ids) {
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _item);
        }
        _argIndex ++;
      }
    }
    return RxRoom.createSingle(new Callable<List<TagEntity>>() {
      @Override
      @Nullable
      public List<TagEntity> call() throws Exception {
        // The query runs only on subscription, with the ids bound when listByIds was called.
        // Changing the list afterwards does not affect the query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfUsn = CursorUtil.getColumnIndexOrThrow(_cursor, "usn");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfLastUseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUseTime");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final List<TagEntity> _result = new ArrayList<TagEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            // The row variable is named _item_1 because _item already names the loop variable used
            // for binding above.
            final TagEntity _item_1;
            _item_1 = new TagEntity();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item_1.setId(_tmpId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item_1.setName(_tmpName);
            final int _tmpUsn;
            _tmpUsn = _cursor.getInt(_cursorIndexOfUsn);
            _item_1.setUsn(_tmpUsn);
            final int _tmpDeleted;
            _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
            _item_1.setDeleted(_tmpDeleted);
            final String _tmpLastUseTime;
            if (_cursor.isNull(_cursorIndexOfLastUseTime)) {
              _tmpLastUseTime = null;
            } else {
              _tmpLastUseTime = _cursor.getString(_cursorIndexOfLastUseTime);
            }
            _item_1.setLastUseTime(_tmpLastUseTime);
            final String _tmpCreateTime;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmpCreateTime = null;
            } else {
              _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
            }
            _item_1.setCreateTime(_tmpCreateTime);
            final String _tmpModifyTime;
            if (_cursor.isNull(_cursorIndexOfModifyTime)) {
              _tmpModifyTime = null;
            } else {
              _tmpModifyTime = _cursor.getString(_cursorIndexOfModifyTime);
            }
            _item_1.setModifyTime(_tmpModifyTime);
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            _item_1.setUserId(_tmpUserId);
            _result.add(_item_1);
          }
          // Rows come back in whatever order SQLite returns them, not in the order of the ids
          // list, and an id with no row is simply missing.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // frees the query once the callable is collected
      @Override
      public void finalize() {
        // The statement is released only here, since its argument count varies per call.
        _statement.release();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
