/*
 * Implements NoteDao over a RoomDatabase for note rows in the NoteEntity table. Adapters built
 * once in the constructor perform inserts, updates and deletes inside a transaction when the
 * returned Single is subscribed, while reads bind their arguments at call time into a pooled query
 * that each subscription re-runs. Every read maps rows through __readNoteEntityList, which, like
 * the write adapters, turns the tags and sources columns to and from text with the two converter
 * fields. The push update rewrites five sync columns only, and deleteNotesByIds builds its SQL
 * anew on each subscription.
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

import com.dorrivo.notes.db.entity.NoteEntity;
import com.dorrivo.notes.db.entity.NotePushUpdateEntity;
import com.dorrivo.notes.db.entity.ResourcesConverter;
import com.dorrivo.notes.db.entity.TagsConverter;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds no mutable state beyond the adapters and converters created at construction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NoteDaoImpl implements NoteDao {
  private final RoomDatabase __db;

  // Writes all 24 columns with INSERT OR REPLACE; an insert that conflicts with an existing key
  // replaces that row rather than failing.
  private final EntityInsertionAdapter<NoteEntity> __insertionAdapterOfNoteEntity;

  // Deletes by id only; the other entity fields play no part.
  private final EntityDeletionOrUpdateAdapter<NoteEntity> __deletionAdapterOfNoteEntity;

  // Rewrites every column of the row matching the entity's id, so a field left null on the entity
  // overwrites the stored value with NULL.
  private final EntityDeletionOrUpdateAdapter<NoteEntity> __updateAdapterOfNoteEntity;

  // Writes only id, usn, parentId, serverMd5 and localMd5 of the matching row; title, content,
  // tags and the rest stay as stored.
  private final EntityDeletionOrUpdateAdapter<NotePushUpdateEntity> __updateAdapterOfNotePushUpdateEntityAsNoteEntity;

  // Converts the sources field to and from the text held in the sources column, both when binding
  // and when reading.
  private final ResourcesConverter __resourcesConverter = new ResourcesConverter();

  // Converts the tags field to and from the text held in the tags column; getNotesByTag searches
  // that text directly.
  private final TagsConverter __tagsConverter = new TagsConverter();

  // Only builds the four adapters against __db; no SQL runs until a returned Single is subscribed.
  public NoteDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNoteEntity = new EntityInsertionAdapter<NoteEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Parameter positions follow this column list, id at 1, tags at 10, sources at 11 and
        // localMd5 at 24; bind fills the same positions, so both change together.
        return "INSERT OR REPLACE INTO `NoteEntity` (`id`,`title`,`content`,`contentChanged`,`author`,`version`,`usn`,`parentId`,`delParentId`,`tags`,`sources`,`isTop`,`topTime`,`checksum`,`contentSize`,`contentWords`,`createTime`,`modifyTime`,`deleted`,`trash`,`userId`,`titlePinyin`,`serverMd5`,`localMd5`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final NoteEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getContent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContent());
        }
        // contentChanged, version and usn are bound directly with no null branch.
        stmt.bindLong(4, value.getContentChanged());
        if (value.getAuthor() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAuthor());
        }
        stmt.bindLong(6, value.getVersion());
        stmt.bindLong(7, value.getUsn());
        if (value.getParentId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getParentId());
        }
        if (value.getDelParentId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDelParentId());
        }
        // Tags pass through the converter first; a null result stores NULL, anything else stores
        // the converted text.
        final String _tmp = __tagsConverter.objectToString(value.getTags());
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp);
        }
        // Sources use the resources converter the same way and land in slot 11.
        final String _tmp_1 = __resourcesConverter.objectToString(value.getSources());
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_1);
        }
        stmt.bindLong(12, value.getIsTop());
        if (value.getTopTime() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTopTime());
        }
        if (value.getChecksum() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getChecksum());
        }
        // contentSize and contentWords fill slots 15 and 16.
        stmt.bindLong(15, value.getContentSize());
        stmt.bindLong(16, value.getContentWords());
        if (value.getCreateTime() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCreateTime());
        }
        if (value.getModifyTime() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getModifyTime());
        }
        // deleted, trash and userId fill slots 19 to 21; deleted and trash are the flags the list
        // queries test.
        stmt.bindLong(19, value.getDeleted());
        stmt.bindLong(20, value.getTrash());
        stmt.bindLong(21, value.getUserId());
        if (value.getTitlePinyin() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getTitlePinyin());
        }
        // The two checksum strings take slots 23 and 24; getUnsyncedNotesByIds compares them.
        if (value.getServerMd5() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getServerMd5());
        }
        if (value.getLocalMd5() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getLocalMd5());
        }
      }
    };
    this.__deletionAdapterOfNoteEntity = new EntityDeletionOrUpdateAdapter<NoteEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // A null id binds NULL, which no row's id equals, so such an entity deletes nothing.
        return "DELETE FROM `NoteEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final NoteEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfNoteEntity = new EntityDeletionOrUpdateAdapter<NoteEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint failure throw out of handle, so the caller's transaction
        // ends without being marked successful and rolls back.
        return "UPDATE OR ABORT `NoteEntity` SET `id` = ?,`title` = ?,`content` = ?,`contentChanged` = ?,`author` = ?,`version` = ?,`usn` = ?,`parentId` = ?,`delParentId` = ?,`tags` = ?,`sources` = ?,`isTop` = ?,`topTime` = ?,`checksum` = ?,`contentSize` = ?,`contentWords` = ?,`createTime` = ?,`modifyTime` = ?,`deleted` = ?,`trash` = ?,`userId` = ?,`titlePinyin` = ?,`serverMd5` = ?,`localMd5` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final NoteEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getContent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContent());
        }
        stmt.bindLong(4, value.getContentChanged());
        if (value.getAuthor() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAuthor());
        }
        stmt.bindLong(6, value.getVersion());
        stmt.bindLong(7, value.getUsn());
        if (value.getParentId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getParentId());
        }
        if (value.getDelParentId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDelParentId());
        }
        // Tags and sources are converted again on every update, even when unchanged, since all
        // columns are written.
        final String _tmp = __tagsConverter.objectToString(value.getTags());
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp);
        }
        final String _tmp_1 = __resourcesConverter.objectToString(value.getSources());
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_1);
        }
        stmt.bindLong(12, value.getIsTop());
        if (value.getTopTime() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTopTime());
        }
        if (value.getChecksum() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getChecksum());
        }
        stmt.bindLong(15, value.getContentSize());
        stmt.bindLong(16, value.getContentWords());
        if (value.getCreateTime() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCreateTime());
        }
        if (value.getModifyTime() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getModifyTime());
        }
        stmt.bindLong(19, value.getDeleted());
        stmt.bindLong(20, value.getTrash());
        stmt.bindLong(21, value.getUserId());
        if (value.getTitlePinyin() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getTitlePinyin());
        }
        if (value.getServerMd5() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getServerMd5());
        }
        if (value.getLocalMd5() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getLocalMd5());
        }
        // Slot 25 is the WHERE key and repeats the id from slot 1: an entity with id 'x' updates
        // the row whose id is 'x' and leaves that id as 'x'.
        if (value.getId() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getId());
        }
      }
    };
    this.__updateAdapterOfNotePushUpdateEntityAsNoteEntity = new EntityDeletionOrUpdateAdapter<NotePushUpdateEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Six parameters: id at 1, usn, parentId and the two checksums at 2 to 5, and id again at
        // 6 as the key.
        return "UPDATE OR ABORT `NoteEntity` SET `id` = ?,`usn` = ?,`parentId` = ?,`serverMd5` = ?,`localMd5` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final NotePushUpdateEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // usn is bound with no null branch; a null parentId or checksum overwrites the stored
        // value with NULL.
        stmt.bindLong(2, value.getUsn());
        if (value.getParentId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getParentId());
        }
        if (value.getServerMd5() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getServerMd5());
        }
        if (value.getLocalMd5() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLocalMd5());
        }
        if (value.getId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getId());
        }
      }
    };
  }

  // Each subscription performs the insert afresh in its own transaction and emits the row id
  // SQLite reports.
  @Override
  public Single<Long> insert(final NoteEntity entity) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        // setTransactionSuccessful runs only after the write returns; if the write throws,
        // endTransaction in finally rolls it back.
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfNoteEntity.insertAndReturnId(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // One transaction covers the batch; an exception on any row undoes all of them, and the emitted
  // ids follow the input order.
  @Override
  public Single<List<Long>> insertAll(final List<NoteEntity> entities) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      @Nullable
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfNoteEntity.insertAndReturnIdsList(entities);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Emits the number of rows whose id matched; 0 means nothing changed and no row was created.
  @Override
  public Single<Integer> update(final NoteEntity entity) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final int _result = __updateAdapterOfNoteEntity.handle(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // handleMultiple updates each entity in turn and sums the counts, so four entities with one
  // unknown id emit 3.
  @Override
  public Single<Integer> updateAll(final List<NoteEntity> entities) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final int _result = __updateAdapterOfNoteEntity.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Removes the row itself, unlike the deleted and trash flags that the list queries filter on.
  @Override
  public Single<Integer> delete(final NoteEntity entity) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final int _result = __deletionAdapterOfNoteEntity.handle(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Deletes only the listed entities by id, not the whole table, all in one transaction.
  @Override
  public Single<Integer> deleteAll(final List<NoteEntity> entities) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final int _result = __deletionAdapterOfNoteEntity.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Applies the five-column push update to each element in one transaction and emits the total
  // matched count; an element with an unknown id adds 0.
  @Override
  public Single<Integer> updatePushedNotes(final List<NotePushUpdateEntity> saveNotes) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final int _result = __updateAdapterOfNotePushUpdateEntityAsNoteEntity.handleMultiple(saveNotes);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Lists the user's notes with deleted = 0 and trash = 0: pinned first, then titlePinyin
  // ascending, where SQLite puts NULL before any text, then newest createTime first among equal
  // titles.
  @Override
  public Single<List<NoteEntity>> getNotesOrderByPinyin(final long userId) {
    final String _sql = "SELECT * FROM NoteEntity where userId = ? and deleted = 0 and trash = 0 order by isTop desc, titlePinyin, createTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    // The statement is bound now and reused unchanged by every subscription, so userId is fixed
    // when this method is called.
    return RxRoom.createSingle(new Callable<List<NoteEntity>>() {
      @Override
      @Nullable
      public List<NoteEntity> call() throws Exception {
        // false keeps DBUtil from copying the cursor; the finally block closes it even when
        // mapping throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readNoteEntityList(_cursor);
        } finally {
          _cursor.close();
        }
      }

      // The statement returns to the pool only when this callable is collected, since any number
      // of subscriptions may still need it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Same filter as getNotesOrderByPinyin, ordered pinned first, then modifyTime descending, then
  // createTime descending; the times are text, so order is by string comparison.
  @Override
  public Single<List<NoteEntity>> getNotesOrderByModifyTime(final long userId) {
    final String _sql = "SELECT * FROM NoteEntity where userId = ? and deleted = 0 and trash = 0 order by isTop desc, modifyTime desc, createTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    return RxRoom.createSingle(new Callable<List<NoteEntity>>() {
      @Override
      @Nullable
      public List<NoteEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readNoteEntityList(_cursor);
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

  // Pinned first, then largest contentSize first, ties broken by newer createTime.
  @Override
  public Single<List<NoteEntity>> getNotesOrderBySize(final long userId) {
    final String _sql = "SELECT * FROM NoteEntity where userId = ? and deleted = 0 and trash = 0 order by isTop desc, contentSize desc, createTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    return RxRoom.createSingle(new Callable<List<NoteEntity>>() {
      @Override
      @Nullable
      public List<NoteEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readNoteEntityList(_cursor);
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

  // Matches the user's non-deleted, non-trashed notes whose modifyTime contains todayStr1
  // anywhere, or that are pinned. The argument becomes part of a LIKE pattern, so % or _ inside it
  // act as wildcards, and a null argument makes the pattern NULL, leaving only pinned notes.
  // Unlike the other lists, pinned rows are not sorted first.
  @Override
  public Single<List<NoteEntity>> getNotesModifiedToday(final long userId, final String todayStr1) {
    final String _sql = "SELECT * FROM NoteEntity where userId = ? and (modifyTime like '%' || ? || '%' or isTop = 1)  and deleted = 0 and trash = 0 order by modifyTime desc, createTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex++;
    if (todayStr1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, todayStr1);
    }
    return RxRoom.createSingle(new Callable<List<NoteEntity>>() {
      @Override
      @Nullable
      public List<NoteEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readNoteEntityList(_cursor);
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

  // Every row of the user with usn above the argument, deleted and trashed rows included, in no
  // declared order; usn 10 returns rows at 11 and up.
  @Override
  public Single<List<NoteEntity>> getNotesChangedAfterUsn(final long userId, final int usn) {
    final String _sql = "SELECT * FROM NoteEntity where userId = ? and usn > ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex++;
    _statement.bindLong(_argIndex, usn);
    return RxRoom.createSingle(new Callable<List<NoteEntity>>() {
      @Override
      @Nullable
      public List<NoteEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readNoteEntityList(_cursor);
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

  // Pinned notes first, then newest createTime first, with no key on modifyTime.
  @Override
  public Single<List<NoteEntity>> getNotesOrderByTop(final long userId) {
    final String _sql = "SELECT * FROM NoteEntity where userId = ? and deleted = 0 and trash = 0 order by isTop desc, createTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    return RxRoom.createSingle(new Callable<List<NoteEntity>>() {
      @Override
      @Nullable
      public List<NoteEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readNoteEntityList(_cursor);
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

  // Same filter as the ordered lists but no ORDER BY, so rows come in whatever order SQLite
  // yields.
  @Override
  public Single<List<NoteEntity>> getActiveNotes(final long userId) {
    final String _sql = "SELECT * FROM NoteEntity where userId = ? and deleted = 0 and trash = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    return RxRoom.createSingle(new Callable<List<NoteEntity>>() {
      @Override
      @Nullable
      public List<NoteEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readNoteEntityList(_cursor);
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

  // Unlike the reads, the SQL is built and compiled inside the callable, so each subscription
  // makes a fresh statement from the list as it is then. The emitted count is the number of rows
  // removed outright, whatever their deleted or trash flags.
  @Override
  public Single<Integer> deleteNotesByIds(final List<String> ids) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM NoteEntity where id in (");
        // A null list still gets one placeholder, bound to NULL, giving in (?) that matches no
        // row; two ids give in (?,?).
        final int _inputSize = ids == null ? 1 : ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        if (ids == null) {
          _stmt.bindNull(_argIndex);
        } else {
          for (String _item : ids) {
            if (_item == null) {
              _stmt.bindNull(_argIndex);
            } else {
              _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
          }
        }
        // Binding happens before the transaction opens; only the delete itself runs inside it, and
        // a throw there rolls it back.
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the affected-row count, boxed into the emitted Integer.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Notes with trash = 1 and deleted = 0 whose parentId equals dustbinId, newest modification
  // first; a null dustbinId matches nothing because parentId = NULL never holds.
  @Override
  public Single<List<NoteEntity>> getDustbinNotes(final long userId, final String dustbinId) {
    final String _sql = "SELECT * FROM NoteEntity where userId = ? and parentId = ? and deleted = 0 and trash = 1 order by modifyTime desc, createTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex++;
    if (dustbinId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dustbinId);
    }
    return RxRoom.createSingle(new Callable<List<NoteEntity>>() {
      @Override
      @Nullable
      public List<NoteEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readNoteEntityList(_cursor);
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

  // instr gives the 1-based position of the tag in the stored tags text, or 0 when absent, so this
  // is a substring match on the converted text: tag 'ab' also matches a note whose tags text
  // contains 'abc'. Trashed notes are included because only deleted is tested.
  @Override
  public Single<List<NoteEntity>> getNotesByTag(final long userId, final String tag) {
    final String _sql = "SELECT * FROM NoteEntity where userId = ? and instr(tags, ?) and deleted = 0 order by modifyTime desc, createTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex++;
    if (tag == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tag);
    }
    return RxRoom.createSingle(new Callable<List<NoteEntity>>() {
      @Override
      @Nullable
      public List<NoteEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readNoteEntityList(_cursor);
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

  // Case-sensitive substring match on the title through instr; a NULL title never matches, and
  // trashed notes are not excluded.
  @Override
  public Single<List<NoteEntity>> getNotesByTitle(final long userId, final String title) {
    final String _sql = "SELECT * FROM NoteEntity where userId = ? and instr(title, ?) and deleted = 0 order by modifyTime desc, createTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex++;
    if (title == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, title);
    }
    return RxRoom.createSingle(new Callable<List<NoteEntity>>() {
      @Override
      @Nullable
      public List<NoteEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readNoteEntityList(_cursor);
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

  // Returns the listed ids whose usn exceeds the argument, with no userId, deleted or trash
  // filter. usn takes parameter 1 and each id the next index, so three ids give four bound
  // arguments.
  @Override
  public Single<List<NoteEntity>> getNotesByIdsAfterUsn(final int usn, final List<String> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM NoteEntity where usn > ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and id in (");
    final int _inputSize = ids == null ? 1 : ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Counts the usn slot plus one per id, matching the placeholders written above.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, usn);
    _argIndex++;
    // A null list binds NULL to its single placeholder, which no id equals.
    if (ids == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (String _item : ids) {
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    return RxRoom.createSingle(new Callable<List<NoteEntity>>() {
      @Override
      @Nullable
      public List<NoteEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readNoteEntityList(_cursor);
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

  // Looks up by both userId and id and ignores the deleted and trash flags, so a note hidden by
  // either flag still comes back.
  @Override
  public Single<List<NoteEntity>> getNoteById(final long userId, final String id) {
    final String _sql = "SELECT * FROM NoteEntity where userId = ? and id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex++;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return RxRoom.createSingle(new Callable<List<NoteEntity>>() {
      @Override
      @Nullable
      public List<NoteEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readNoteEntityList(_cursor);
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

  // Like getNotesByIdsAfterUsn plus localMd5 != serverMd5; that comparison is NULL when either
  // checksum is NULL, so only notes with two differing non-null checksums qualify.
  @Override
  public Single<List<NoteEntity>> getUnsyncedNotesByIds(final int usn, final List<String> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM NoteEntity where usn > ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and localMd5 != serverMd5 and id in (");
    final int _inputSize = ids == null ? 1 : ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, usn);
    _argIndex++;
    if (ids == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (String _item : ids) {
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    return RxRoom.createSingle(new Callable<List<NoteEntity>>() {
      @Override
      @Nullable
      public List<NoteEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readNoteEntityList(_cursor);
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

  // Every caller selects *, so each of the 24 lookups finds its column, and a projection missing
  // one would make getColumnIndexOrThrow throw. Indexes are resolved once, before the row loop.
  private List<NoteEntity> __readNoteEntityList(@NonNull final Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
    final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
    final int _cursorIndexOfContentChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "contentChanged");
    final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
    final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
    final int _cursorIndexOfUsn = CursorUtil.getColumnIndexOrThrow(_cursor, "usn");
    final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
    final int _cursorIndexOfDelParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "delParentId");
    final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
    final int _cursorIndexOfSources = CursorUtil.getColumnIndexOrThrow(_cursor, "sources");
    final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "isTop");
    final int _cursorIndexOfTopTime = CursorUtil.getColumnIndexOrThrow(_cursor, "topTime");
    final int _cursorIndexOfChecksum = CursorUtil.getColumnIndexOrThrow(_cursor, "checksum");
    final int _cursorIndexOfContentSize = CursorUtil.getColumnIndexOrThrow(_cursor, "contentSize");
    final int _cursorIndexOfContentWords = CursorUtil.getColumnIndexOrThrow(_cursor, "contentWords");
    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
    final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
    final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
    final int _cursorIndexOfTrash = CursorUtil.getColumnIndexOrThrow(_cursor, "trash");
    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
    final int _cursorIndexOfTitlePinyin = CursorUtil.getColumnIndexOrThrow(_cursor, "titlePinyin");
    final int _cursorIndexOfServerMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "serverMd5");
    final int _cursorIndexOfLocalMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "localMd5");
    // Presized from getCount; an empty cursor yields an empty list, never null.
    final List<NoteEntity> _result = new ArrayList<NoteEntity>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      final NoteEntity _item;
      _item = new NoteEntity();
      final String _tmpId;
      // Each text column is tested with isNull before getString, so a SQL NULL becomes a null
      // field.
      if (_cursor.isNull(_cursorIndexOfId)) {
        _tmpId = null;
      } else {
        _tmpId = _cursor.getString(_cursorIndexOfId);
      }
      _item.setId(_tmpId);
      final String _tmpTitle;
      if (_cursor.isNull(_cursorIndexOfTitle)) {
        _tmpTitle = null;
      } else {
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
      }
      _item.setTitle(_tmpTitle);
      final String _tmpContent;
      if (_cursor.isNull(_cursorIndexOfContent)) {
        _tmpContent = null;
      } else {
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
      }
      _item.setContent(_tmpContent);
      // Integer columns such as contentChanged, version and usn are read with getInt and no null
      // check.
      _item.setContentChanged(_cursor.getInt(_cursorIndexOfContentChanged));
      final String _tmpAuthor;
      if (_cursor.isNull(_cursorIndexOfAuthor)) {
        _tmpAuthor = null;
      } else {
        _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
      }
      _item.setAuthor(_tmpAuthor);
      _item.setVersion(_cursor.getInt(_cursorIndexOfVersion));
      _item.setUsn(_cursor.getInt(_cursorIndexOfUsn));
      final String _tmpParentId;
      if (_cursor.isNull(_cursorIndexOfParentId)) {
        _tmpParentId = null;
      } else {
        _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
      }
      _item.setParentId(_tmpParentId);
      final String _tmpDelParentId;
      if (_cursor.isNull(_cursorIndexOfDelParentId)) {
        _tmpDelParentId = null;
      } else {
        _tmpDelParentId = _cursor.getString(_cursorIndexOfDelParentId);
      }
      _item.setDelParentId(_tmpDelParentId);
      final String _tmpTagsText;
      if (_cursor.isNull(_cursorIndexOfTags)) {
        _tmpTagsText = null;
      } else {
        _tmpTagsText = _cursor.getString(_cursorIndexOfTags);
      }
      // The tags text, null included, goes to the converter, and whatever it returns is set on the
      // entity.
      _item.setTags(__tagsConverter.stringToObject(_tmpTagsText));
      final String _tmpSourcesText;
      if (_cursor.isNull(_cursorIndexOfSources)) {
        _tmpSourcesText = null;
      } else {
        _tmpSourcesText = _cursor.getString(_cursorIndexOfSources);
      }
      // Sources text is turned back into the sources field through the resources converter the
      // same way.
      _item.setSources(__resourcesConverter.stringToObject(_tmpSourcesText));
      _item.setIsTop(_cursor.getInt(_cursorIndexOfIsTop));
      final String _tmpTopTime;
      if (_cursor.isNull(_cursorIndexOfTopTime)) {
        _tmpTopTime = null;
      } else {
        _tmpTopTime = _cursor.getString(_cursorIndexOfTopTime);
      }
      _item.setTopTime(_tmpTopTime);
      final String _tmpChecksum;
      if (_cursor.isNull(_cursorIndexOfChecksum)) {
        _tmpChecksum = null;
      } else {
        _tmpChecksum = _cursor.getString(_cursorIndexOfChecksum);
      }
      _item.setChecksum(_tmpChecksum);
      // contentSize and contentWords are read as longs.
      _item.setContentSize(_cursor.getLong(_cursorIndexOfContentSize));
      _item.setContentWords(_cursor.getLong(_cursorIndexOfContentWords));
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
      _item.setTrash(_cursor.getInt(_cursorIndexOfTrash));
      // userId is read as a long; deleted and trash above are read as ints.
      _item.setUserId(_cursor.getLong(_cursorIndexOfUserId));
      final String _tmpTitlePinyin;
      if (_cursor.isNull(_cursorIndexOfTitlePinyin)) {
        _tmpTitlePinyin = null;
      } else {
        _tmpTitlePinyin = _cursor.getString(_cursorIndexOfTitlePinyin);
      }
      _item.setTitlePinyin(_tmpTitlePinyin);
      final String _tmpServerMd5;
      if (_cursor.isNull(_cursorIndexOfServerMd5)) {
        _tmpServerMd5 = null;
      } else {
        _tmpServerMd5 = _cursor.getString(_cursorIndexOfServerMd5);
      }
      _item.setServerMd5(_tmpServerMd5);
      final String _tmpLocalMd5;
      if (_cursor.isNull(_cursorIndexOfLocalMd5)) {
        _tmpLocalMd5 = null;
      } else {
        _tmpLocalMd5 = _cursor.getString(_cursorIndexOfLocalMd5);
      }
      _item.setLocalMd5(_tmpLocalMd5);
      _result.add(_item);
    }
    return _result;
  }

  // Empty because both converters are created directly as fields of this class rather than
  // supplied from outside.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
