/*
 * Maps TemplateEntity objects to and from rows of the TemplateEntity table for TemplateDao. The
 * constructor builds three statement adapters (insert-or-replace, delete by id and update by id)
 * that bind entity fields in one fixed column order. Each write method wraps one adapter call in a
 * database transaction inside a Single that does nothing until subscribed. The three query methods
 * bind their arguments at call time, then on subscription read the cursor column by column into
 * new TemplateEntity objects. Tags and resources pass through the shared TagsConverter as text in
 * both directions.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.dorrivo.notes.db.entity.TagsConverter;
import com.dorrivo.notes.db.entity.TemplateEntity;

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
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Every DAO method returns a cold Single, so no SQL runs until a subscriber arrives, and each new
 * subscription runs the work again.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TemplateDaoImpl implements TemplateDao {
  // The database every adapter, transaction and cursor query in this class runs against; it is
  // fixed at construction.
  public final RoomDatabase __db;

  // Insert adapter shared by insert and insertAll; within a batch its statement is rebound with
  // all ten parameters for each entity.
  public final EntityInsertionAdapter<TemplateEntity> __insertionAdapterOfTemplateEntity;

  // Delete adapter keyed only on id, so the other fields of the passed entity play no part; used
  // by delete and deleteAll.
  public final EntityDeletionOrUpdateAdapter<TemplateEntity> __deletionAdapterOfTemplateEntity;

  // Update adapter used by update and updateAll; a row is matched by id and every listed column is
  // overwritten with the entity's values.
  public final EntityDeletionOrUpdateAdapter<TemplateEntity> __updateAdapterOfTemplateEntity;

  // One converter instance serves both the write adapters and the three query readers, so the text
  // written for tags and resources is produced and parsed by the same object.
  public final TagsConverter tagsConverter = new TagsConverter();

  // Only builds the adapters; no SQL runs here, so the table is first touched when a returned
  // Single is subscribed.
  public TemplateDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTemplateEntity = new EntityInsertionAdapter<TemplateEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With INSERT OR REPLACE, a row that clashes with a stored one on a primary key or unique
        // constraint replaces the stored row instead of failing. Reinserting an entity with an
        // existing key therefore overwrites the stored row.
        return "INSERT OR REPLACE INTO `TemplateEntity` (`id`,`name`,`content`,`tags`,`resources`,`createTime`,`modifyTime`,`deleted`,`userId`,`hadChange`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final TemplateEntity value) {
        // Parameter positions follow the column list above: 1 id, 2 name, 3 content, 4 tags, 5
        // resources, 6 createTime, 7 modifyTime, 8 deleted, 9 userId, 10 hadChange. Reordering
        // either side writes values into the wrong columns. Null strings take the bindNull branch
        // rather than being passed to bindString.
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
        if (value.getContent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContent());
        }
        // The tags list is stored as text produced by the converter. If the converter returns
        // null, the column gets NULL, and the query readers later hand that NULL back to
        // stringToObject.
        final String _tmp = getTagsConverter().objectToString(value.getTags());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        // Resources reuse the same list-to-text conversion as tags, so both columns share one text
        // format.
        final String _tmp_1 = getTagsConverter().objectToString(value.getResources());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        // Timestamps are bound as strings, so the column holds text. Any ordering on it, such as
        // modifyTime desc in findActiveByUserId, compares characters rather than numbers.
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
        // deleted and userId come from primitive getters, so they are bound directly with no null
        // branch.
        stmt.bindLong(8, value.getDeleted());
        stmt.bindLong(9, value.getUserId());
        // The boolean is stored as 1 for true and 0 for false; 1 is the value the
        // findChangedByUserId filter hadChange = 1 looks for.
        final int _tmp_2 = value.isHadChange() ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
      }
    };
    this.__deletionAdapterOfTemplateEntity = new EntityDeletionOrUpdateAdapter<TemplateEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only the id is bound. Deleting an entity whose id is null matches no row, because id =
        // NULL is never true in SQL, and the reported count is 0.
        return "DELETE FROM `TemplateEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final TemplateEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfTemplateEntity = new EntityDeletionOrUpdateAdapter<TemplateEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // UPDATE OR ABORT makes a constraint violation abort the statement with an exception.
        // Inside the transactions below, that exception skips setTransactionSuccessful, so the
        // whole batch is rolled back.
        return "UPDATE OR ABORT `TemplateEntity` SET `id` = ?,`name` = ?,`content` = ?,`tags` = ?,`resources` = ?,`createTime` = ?,`modifyTime` = ?,`deleted` = ?,`userId` = ?,`hadChange` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final TemplateEntity value) {
        // Parameters 1 to 10 carry the new column values in the same order as the insert adapter.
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
        if (value.getContent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContent());
        }
        final String _tmp = getTagsConverter().objectToString(value.getTags());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final String _tmp_1 = getTagsConverter().objectToString(value.getResources());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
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
        stmt.bindLong(8, value.getDeleted());
        stmt.bindLong(9, value.getUserId());
        final int _tmp_2 = value.isHadChange() ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        // Parameter 11 is the WHERE id. It is bound from the same getter as parameter 1, so an
        // update never changes an id. An entity whose id matches no row updates nothing and adds 0
        // to the count.
        if (value.getId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getId());
        }
      }
    };
  }

  // Inserts the whole list in one transaction and returns the row ids in the list's order. If any
  // insert throws, none of the batch is kept.
  @Override
  public Single<List<Long>> insertAll(final List<TemplateEntity> templates) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      @Nullable
      public List<Long> call() throws Exception {
        // The transaction begins inside the callable, so it runs on whichever thread subscribes,
        // not on the thread that called insertAll.
        __db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfTemplateEntity.insertAndReturnIdsList(templates);
          // Setting the success flag before endTransaction is what commits. An exception before
          // this line leaves the flag unset, and endTransaction rolls back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // The finally block closes the transaction on both the success and failure paths, so a
          // failed batch does not leave the database inside an open transaction.
          __db.endTransaction();
        }
      }
    });
  }

  // Deletes each entity by id inside one transaction, so either all matching rows go or none do.
  @Override
  public Single<Integer> deleteAll(final List<TemplateEntity> templates) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple sums the affected-row counts: for three entities of which one is no
          // longer stored, the result is 2.
          int _total = __deletionAdapterOfTemplateEntity.handleMultiple(templates);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Updates each entity by id inside one transaction, all or nothing.
  @Override
  public Single<Integer> updateAll(final List<TemplateEntity> templates) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // The total is the sum of rows changed; entities whose id is not stored contribute 0
          // rather than raising an error.
          int _total = __updateAdapterOfTemplateEntity.handleMultiple(templates);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Single-entity delete in its own transaction; the result is the number of rows whose id
  // matched.
  @Override
  public Single<Integer> delete(final TemplateEntity template) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = __deletionAdapterOfTemplateEntity.handle(template);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Single-entity insert in its own transaction, using the replace conflict rule of the insert
  // adapter.
  @Override
  public Single<Long> insert(final TemplateEntity template) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the SQLite rowid of the row written; when a stored row is replaced, the rowid
          // is that of the newly inserted row.
          long _result = __insertionAdapterOfTemplateEntity.insertAndReturnId(template);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Single-entity update in its own transaction; the result is the number of rows whose id
  // matched, 0 when none did.
  @Override
  public Single<Integer> update(final TemplateEntity template) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = __updateAdapterOfTemplateEntity.handle(template);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Looks up a template by user and exact name, including soft-deleted rows because the query has
  // no deleted filter. Because of limit 1, the list holds at most one entity; with several
  // same-named rows, which one is returned is not fixed, since there is no order by.
  @Override
  public Single<List<TemplateEntity>> findByUserIdAndName(final long userId,
      final String name) {
    final String _sql = "SELECT * FROM TemplateEntity where userId = ? and name = ? limit 1";
    // The statement is taken from Room's pool with room for two arguments and bound now, at call
    // time. Every subscription of the returned Single reuses these values, and the statement goes
    // back to the pool only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    // A null name binds SQL NULL, and name = NULL matches nothing, so a null name yields an empty
    // list.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    // RxRoom.createSingle defers the cursor work until subscription and emits the built list,
    // which may be empty but is never null here.
    return RxRoom.createSingle(new Callable<List<TemplateEntity>>() {
      @Override
      @Nullable
      public List<TemplateEntity> call() throws Exception {
        // The finally block below closes this cursor even if mapping a row throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved by name once, before the loop. getColumnIndexOrThrow
          // raises an exception if the result lacks one of these columns, rather than reading a
          // wrong index.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfResources = CursorUtil.getColumnIndexOrThrow(_cursor, "resources");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfHadChange = CursorUtil.getColumnIndexOrThrow(_cursor, "hadChange");
          // Capacity is set to the row count, so the list does not grow while it is being filled.
          final List<TemplateEntity> _result = new ArrayList<TemplateEntity>(_cursor.getCount());
          // Each row becomes a fresh entity with every field set through its setter; string
          // columns keep NULL as null.
          while(_cursor.moveToNext()) {
            final TemplateEntity _item;
            _item = new TemplateEntity();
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
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            _item.setContent(_tmpContent);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTags);
            }
            final List<String> _tmpTags;
            // NULL or the stored text is passed to the converter unchanged, so what a NULL column
            // becomes is decided by stringToObject.
            _tmpTags = getTagsConverter().stringToObject(_tmp);
            _item.setTags(_tmpTags);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfResources)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfResources);
            }
            final List<String> _tmpResources;
            _tmpResources = getTagsConverter().stringToObject(_tmp_1);
            _item.setResources(_tmpResources);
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
            // deleted, userId and hadChange are read without a null check, matching the adapters,
            // which write them from primitives.
            _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
            _item.setDeleted(_tmpDeleted);
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            _item.setUserId(_tmpUserId);
            final boolean _tmpHadChange;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHadChange);
            // Any nonzero stored value reads as true, so only 0 maps back to false.
            _tmpHadChange = _tmp_2 != 0;
            _item.setHadChange(_tmpHadChange);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every path. The pooled statement is not released here because
          // the Single may be subscribed again.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The statement returns to Room's pool only when the callable is garbage-collected. That
        // is why the arguments bound at call time stay valid across repeated subscriptions.
        _statement.release();
      }
    });
  }

  // Returns every row of the user still flagged as changed, soft-deleted or not, using the same
  // row mapping as findByUserIdAndName.
  @Override
  public Single<List<TemplateEntity>> findChangedByUserId(final long userId) {
    final String _sql = "SELECT * FROM TemplateEntity where userId = ? and hadChange = 1";
    // Pooled statement with one argument slot, bound at call time and released in finalize, as in
    // findByUserIdAndName.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    return RxRoom.createSingle(new Callable<List<TemplateEntity>>() {
      @Override
      @Nullable
      public List<TemplateEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfResources = CursorUtil.getColumnIndexOrThrow(_cursor, "resources");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfHadChange = CursorUtil.getColumnIndexOrThrow(_cursor, "hadChange");
          final List<TemplateEntity> _result = new ArrayList<TemplateEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TemplateEntity _item;
            _item = new TemplateEntity();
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
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            _item.setContent(_tmpContent);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTags);
            }
            final List<String> _tmpTags;
            _tmpTags = getTagsConverter().stringToObject(_tmp);
            _item.setTags(_tmpTags);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfResources)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfResources);
            }
            final List<String> _tmpResources;
            _tmpResources = getTagsConverter().stringToObject(_tmp_1);
            _item.setResources(_tmpResources);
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
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            _item.setUserId(_tmpUserId);
            final boolean _tmpHadChange;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHadChange);
            _tmpHadChange = _tmp_2 != 0;
            _item.setHadChange(_tmpHadChange);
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

  // Lists the user's templates that are not soft-deleted, newest modifyTime first. Because
  // modifyTime is stored as text, the order comes from string comparison.
  @Override
  public Single<List<TemplateEntity>> findActiveByUserId(final long userId) {
    final String _sql = "SELECT * FROM TemplateEntity where userId = ? and deleted = 0 order by modifyTime desc";
    // Only userId is bound; the deleted filter and the ordering are fixed in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    return RxRoom.createSingle(new Callable<List<TemplateEntity>>() {
      @Override
      @Nullable
      public List<TemplateEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfResources = CursorUtil.getColumnIndexOrThrow(_cursor, "resources");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfHadChange = CursorUtil.getColumnIndexOrThrow(_cursor, "hadChange");
          // The row mapping is the same as in the two queries above, so a column added to the
          // table has to be read in all three loops and bound in the insert and update adapters.
          final List<TemplateEntity> _result = new ArrayList<TemplateEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TemplateEntity _item;
            _item = new TemplateEntity();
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
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            _item.setContent(_tmpContent);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTags);
            }
            final List<String> _tmpTags;
            _tmpTags = getTagsConverter().stringToObject(_tmp);
            _item.setTags(_tmpTags);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfResources)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfResources);
            }
            final List<String> _tmpResources;
            _tmpResources = getTagsConverter().stringToObject(_tmp_1);
            _item.setResources(_tmpResources);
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
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            _item.setUserId(_tmpUserId);
            final boolean _tmpHadChange;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHadChange);
            _tmpHadChange = _tmp_2 != 0;
            _item.setHadChange(_tmpHadChange);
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

  // The single access point for the converter used by all adapters and readers.
  private TagsConverter getTagsConverter() {
    return tagsConverter;
  }

  // Reports no converters to be supplied from outside; the TagsConverter used here is created in
  // its own field instead.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
