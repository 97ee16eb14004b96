/*
 * Implements NoteBookDao over a RoomDatabase, storing notebook rows in the NoteBookEntity table.
 * Writes go through adapters built once in the constructor, and each public write wraps one
 * adapter call in a transaction inside a Single that does nothing until subscribed. Reads bind
 * their arguments at once into a pooled RoomSQLiteQuery, then on each subscription run it and turn
 * the cursor into entities through the shared __readNoteBookEntityList. The push-update adapter
 * writes only id and usn, so every other column of the stored row keeps its value.
 */
package app.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorrivo.notes.db.entity.NoteBookEntity;
import com.dorrivo.notes.db.entity.NoteBookPushUpdateEntity;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every field is final and assigned in the constructor, so the class holds no state that changes
 * between calls.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NoteBookDaoImpl implements NoteBookDao {
  // The database that every adapter, transaction and query here runs against; the constructor
  // hands it to each adapter.
  private final RoomDatabase __db;

  // Writes all twelve columns with INSERT OR REPLACE, so an insert that conflicts with an existing
  // key replaces that row instead of failing.
  private final EntityInsertionAdapter<NoteBookEntity> __insertionAdapterOfNoteBookEntity;

  // Deletes by id alone; the other fields of the passed entity play no part.
  private final EntityDeletionOrUpdateAdapter<NoteBookEntity> __deletionAdapterOfNoteBookEntity;

  // Full-row update keyed by id: every column is overwritten from the entity, so a field left null
  // on it becomes NULL in the table.
  private final EntityDeletionOrUpdateAdapter<NoteBookEntity> __updateAdapterOfNoteBookEntity;

  // Narrow update behind updateNoteBooksFromPush that touches only id and usn of the matched row.
  private final EntityDeletionOrUpdateAdapter<NoteBookPushUpdateEntity> __updateAdapterOfNoteBookPushUpdateEntityAsNoteBookEntity;

  // Only builds the four adapters against __db; no SQL runs until a returned Single is subscribed.
  public NoteBookDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNoteBookEntity = new EntityInsertionAdapter<NoteBookEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The column order fixes the parameter indexes bind uses, id at 1 through isExpand at 12,
        // so this list and bind must change together.
        return "INSERT OR REPLACE INTO `NoteBookEntity` (`id`,`name`,`parentId`,`usn`,`size`,`isTop`,`topTime`,`createTime`,`modifyTime`,`deleted`,`userId`,`isExpand`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final NoteBookEntity value) {
        // bindString is only reached with a non-null value; a null field is bound as SQL NULL
        // instead.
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
        if (value.getParentId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getParentId());
        }
        // usn, size and isTop fill slots 4 to 6 and are bound with no null branch.
        stmt.bindLong(4, value.getUsn());
        stmt.bindLong(5, value.getSize());
        stmt.bindLong(6, value.getIsTop());
        if (value.getTopTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTopTime());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCreateTime());
        }
        if (value.getModifyTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getModifyTime());
        }
        // deleted, userId and isExpand take the last three slots; deleted is the flag most read
        // queries filter on.
        stmt.bindLong(10, value.getDeleted());
        stmt.bindLong(11, value.getUserId());
        stmt.bindLong(12, value.getIsExpand());
      }
    };
    this.__deletionAdapterOfNoteBookEntity = new EntityDeletionOrUpdateAdapter<NoteBookEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // An id that matches no row deletes nothing and adds 0 to the returned count.
        return "DELETE FROM `NoteBookEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final NoteBookEntity value) {
        // A null id binds NULL, and id = NULL is never true in SQL, so such an entity deletes no
        // row.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfNoteBookEntity = new EntityDeletionOrUpdateAdapter<NoteBookEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint violation throw out of handle, which leaves the caller's
        // transaction unmarked so it rolls back.
        return "UPDATE OR ABORT `NoteBookEntity` SET `id` = ?,`name` = ?,`parentId` = ?,`usn` = ?,`size` = ?,`isTop` = ?,`topTime` = ?,`createTime` = ?,`modifyTime` = ?,`deleted` = ?,`userId` = ?,`isExpand` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final NoteBookEntity value) {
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
        if (value.getParentId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getParentId());
        }
        stmt.bindLong(4, value.getUsn());
        stmt.bindLong(5, value.getSize());
        stmt.bindLong(6, value.getIsTop());
        if (value.getTopTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTopTime());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCreateTime());
        }
        if (value.getModifyTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getModifyTime());
        }
        stmt.bindLong(10, value.getDeleted());
        stmt.bindLong(11, value.getUserId());
        stmt.bindLong(12, value.getIsExpand());
        // Slot 13 is the WHERE key and repeats the id bound at slot 1, so an entity with id 'n1'
        // updates the row whose id is 'n1' and leaves that id as 'n1'.
        if (value.getId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getId());
        }
      }
    };
    this.__updateAdapterOfNoteBookPushUpdateEntityAsNoteBookEntity = new EntityDeletionOrUpdateAdapter<NoteBookPushUpdateEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Name, parentId, flags and times of the matched row are not in the SET list and keep
        // their stored values.
        return "UPDATE OR ABORT `NoteBookEntity` SET `id` = ?,`usn` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final NoteBookPushUpdateEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // usn goes to slot 2, and the id is bound again at slot 3 as the WHERE key.
        stmt.bindLong(2, value.getUsn());
        if (value.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getId());
        }
      }
    };
  }

  // Each subscription repeats the insert in its own transaction and emits the row id SQLite
  // reports for the written row.
  @Override
  public Single<Long> insert(final NoteBookEntity entity) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        // setTransactionSuccessful runs only after the write returns; if the write throws,
        // endTransaction in finally rolls the work back.
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfNoteBookEntity.insertAndReturnId(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // The whole batch shares one transaction, so a failure on any entity undoes them all; the
  // emitted ids follow the input order.
  @Override
  public Single<List<Long>> insertAll(final List<NoteBookEntity> entities) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      @Nullable
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfNoteBookEntity.insertAndReturnIdsList(entities);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Emits how many rows matched the entity's id; 0 means no stored row had it, and no row is
  // created in that case.
  @Override
  public Single<Integer> update(final NoteBookEntity entity) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final int _result = __updateAdapterOfNoteBookEntity.handle(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // handleMultiple updates each entity in turn and sums the counts, so three entities of which two
  // exist emit 2.
  @Override
  public Single<Integer> updateAll(final List<NoteBookEntity> entities) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final int _result = __updateAdapterOfNoteBookEntity.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Removes the row outright rather than setting its deleted flag.
  @Override
  public Single<Integer> delete(final NoteBookEntity entity) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final int _result = __deletionAdapterOfNoteBookEntity.handle(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Despite the name, deletes only the rows whose ids appear in the given entities, all in one
  // transaction, and emits how many went.
  @Override
  public Single<Integer> deleteAll(final List<NoteBookEntity> entities) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final int _result = __deletionAdapterOfNoteBookEntity.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Applies the id-and-usn update to every element in one transaction; an element whose id matches
  // no row adds 0 to the emitted total.
  @Override
  public Single<Integer> updateNoteBooksFromPush(final List<NoteBookPushUpdateEntity> notebooks) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final int _result = __updateAdapterOfNoteBookPushUpdateEntityAsNoteBookEntity.handleMultiple(notebooks);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Arguments are bound now, at call time, not at subscription. Rows come pinned first (isTop
  // descending), then topTime descending, then createTime ascending; the times are text, so order
  // follows string comparison.
  @Override
  public Single<List<NoteBookEntity>> getChildNoteBooks(final long userId, final String parentId) {
    final String _sql = "SELECT * FROM NoteBookEntity where userId = ? and parentId = ? and deleted = 0 order by isTop desc, topTime desc, createTime";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex++;
    // A null parentId binds NULL, and parentId = NULL never holds, so a null argument yields an
    // empty list rather than any top-level rows.
    if (parentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentId);
    }
    // The callable runs on every subscription, so the same bound statement is executed again each
    // time.
    return RxRoom.createSingle(new Callable<List<NoteBookEntity>>() {
      @Override
      @Nullable
      public List<NoteBookEntity> call() throws Exception {
        // false tells DBUtil not to copy the cursor, so it is mapped fully before the finally
        // block closes it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readNoteBookEntityList(_cursor);
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement is released only when this callable is garbage-collected, so it stays
      // bound for every subscription made before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits an empty list when no row has this id or its deleted flag is nonzero; getNoteBookById
  // returns the row whatever that flag holds.
  @Override
  public Single<List<NoteBookEntity>> getActiveNoteBookById(final String id) {
    final String _sql = "SELECT * FROM NoteBookEntity where id = ? and deleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return RxRoom.createSingle(new Callable<List<NoteBookEntity>>() {
      @Override
      @Nullable
      public List<NoteBookEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readNoteBookEntityList(_cursor);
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

  // Returns every row of the user with usn strictly greater than the argument, deleted rows
  // included, in no declared order: with usn 5, a row at 5 is left out and one at 6 comes back.
  @Override
  public Single<List<NoteBookEntity>> getNoteBooksAfterUsn(final long userId, final int usn) {
    final String _sql = "SELECT * FROM NoteBookEntity where userId = ? and usn > ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex++;
    _statement.bindLong(_argIndex, usn);
    return RxRoom.createSingle(new Callable<List<NoteBookEntity>>() {
      @Override
      @Nullable
      public List<NoteBookEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readNoteBookEntityList(_cursor);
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

  // Matches the name exactly among the user's non-deleted notebooks; the result is a list, so
  // several matches can come back.
  @Override
  public Single<List<NoteBookEntity>> getNoteBookByName(final long userId, final String name) {
    final String _sql = "SELECT * FROM NoteBookEntity where userId = ? and name = ? and deleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex++;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    return RxRoom.createSingle(new Callable<List<NoteBookEntity>>() {
      @Override
      @Nullable
      public List<NoteBookEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readNoteBookEntityList(_cursor);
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

  // The IN list gets one placeholder per id, so the SQL text depends on the list length: three ids
  // give in (?,?,?) and three bound arguments, each counting toward SQLite's host-parameter limit.
  @Override
  public Single<List<NoteBookEntity>> getNoteBooksByIds(final List<String> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM NoteBookEntity where id in (");
    // A null list still reserves one placeholder, bound to NULL below, which keeps the SQL well
    // formed and matches no row.
    final int _inputSize = ids == null ? 1 : ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and deleted = 0");
    final String _sql = _stringBuilder.toString();
    final int _argCount = _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (ids == null) {
      _statement.bindNull(_argIndex);
    } else {
      // Ids bind to consecutive indexes in list order; a null element binds NULL and matches
      // nothing.
      for (String _item : ids) {
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    return RxRoom.createSingle(new Callable<List<NoteBookEntity>>() {
      @Override
      @Nullable
      public List<NoteBookEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readNoteBookEntityList(_cursor);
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

  // Unlike getActiveNoteBookById, returns the row whatever its deleted flag holds.
  @Override
  public Single<List<NoteBookEntity>> getNoteBookById(final String id) {
    final String _sql = "SELECT * FROM NoteBookEntity where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return RxRoom.createSingle(new Callable<List<NoteBookEntity>>() {
      @Override
      @Nullable
      public List<NoteBookEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readNoteBookEntityList(_cursor);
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

  // Every read here selects *, so each column lookup succeeds; a projection missing a column would
  // make getColumnIndexOrThrow throw. Indexes are resolved once, before the row loop.
  private List<NoteBookEntity> __readNoteBookEntityList(@NonNull final Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
    final int _cursorIndexOfUsn = CursorUtil.getColumnIndexOrThrow(_cursor, "usn");
    final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
    final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "isTop");
    final int _cursorIndexOfTopTime = CursorUtil.getColumnIndexOrThrow(_cursor, "topTime");
    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
    final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
    final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
    final int _cursorIndexOfIsExpand = CursorUtil.getColumnIndexOrThrow(_cursor, "isExpand");
    // Sized from getCount up front; moveToNext walks from before the first row to the end, so an
    // empty result gives an empty list, never null.
    final List<NoteBookEntity> _result = new ArrayList<NoteBookEntity>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      final NoteBookEntity _item;
      _item = new NoteBookEntity();
      final String _tmpId;
      // Text columns are tested with isNull before getString, so a SQL NULL becomes a null field.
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
      final String _tmpParentId;
      if (_cursor.isNull(_cursorIndexOfParentId)) {
        _tmpParentId = null;
      } else {
        _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
      }
      _item.setParentId(_tmpParentId);
      // Integer columns are read with no null check; userId alone is read as a long.
      _item.setUsn(_cursor.getInt(_cursorIndexOfUsn));
      _item.setSize(_cursor.getInt(_cursorIndexOfSize));
      _item.setIsTop(_cursor.getInt(_cursorIndexOfIsTop));
      final String _tmpTopTime;
      if (_cursor.isNull(_cursorIndexOfTopTime)) {
        _tmpTopTime = null;
      } else {
        _tmpTopTime = _cursor.getString(_cursorIndexOfTopTime);
      }
      _item.setTopTime(_tmpTopTime);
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
      _item.setUserId(_cursor.getLong(_cursorIndexOfUserId));
      _item.setIsExpand(_cursor.getInt(_cursorIndexOfIsExpand));
      _result.add(_item);
    }
    return _result;
  }

  // Empty because every field here binds as plain text or integer, with no type converter
  // involved.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
