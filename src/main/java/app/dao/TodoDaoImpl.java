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

import com.dorrivo.notes.db.entity.TodoEntity;
import com.dorrivo.notes.db.entity.TodoPushUpdateEntity;
import com.dorrivo.notes.db.entity.ResourcesConverter;
import com.dorrivo.notes.db.entity.TagsConverter;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every field is final and set once in the constructor or an initializer, so one instance can
 * serve many subscriptions. Each read method acquires its own query object rather than sharing
 * one.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TodoDaoImpl implements TodoDao {
  // The database that every adapter and query runs against. It also provides the begin, success
  // and end calls that wrap each write.
  private final RoomDatabase __db;

  // Adapter behind insert and insertAll. Its statement uses INSERT OR REPLACE, so a row that
  // collides with a stored row on a unique constraint replaces that row instead of failing.
  private final EntityInsertionAdapter<TodoEntity> __insertionAdapterOfTodoEntity;

  // Adapter behind delete and deleteAll. It matches rows by id alone, so every other field of the
  // entity passed in is ignored.
  private final EntityDeletionOrUpdateAdapter<TodoEntity> __deletionAdapterOfTodoEntity;

  // Adapter behind update and updateAll. It rewrites all 31 columns of the row whose id matches
  // the entity's id.
  private final EntityDeletionOrUpdateAdapter<TodoEntity> __updateAdapterOfTodoEntity;

  private final EntityDeletionOrUpdateAdapter<TodoPushUpdateEntity> __updateAdapterOfTodoPushUpdateEntityAsTodoEntity;

  // Converts the resources value to and from the text stored in the resources column. Both
  // full-row binders and the row mapper use it, so reads and writes share one text format.
  private final ResourcesConverter __resourcesConverter = new ResourcesConverter();

  // Converts tags to and from the text in the tags column. findByUserIdAndTag searches this same
  // text with instr.
  private final TagsConverter __tagsConverter = new TagsConverter();

  // Builds all four adapters around the given database up front. No SQL is run here; statements
  // execute only when a returned Single is subscribed.
  public TodoDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTodoEntity = new EntityInsertionAdapter<TodoEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The column list fixes the placeholder positions: the first ? is id, the sixth is tags,
        // the 26th is hadChange and the 31st is noticeId. The bind method below must use exactly
        // these positions, so adding or reordering a column means changing both places together.
        return "INSERT OR REPLACE INTO `TodoEntity` (`id`,`name`,`content`,`parentId`,`delParentId`,`tags`,`resources`,`createPlatform`,`contentWords`,`size`,`template`,`endTime`,`endTimeRangeStart`,`endTimeRangeEnd`,`noticeInterval`,`noticeTime`,`priority`,`completion`,`isTop`,`topTime`,`createTime`,`modifyTime`,`deleted`,`contentChanged`,`userId`,`hadChange`,`namePinyin`,`startTime`,`delayRemindTime`,`eventId`,`noticeId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final TodoEntity value) {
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
        if (value.getParentId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getParentId());
        }
        if (value.getDelParentId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDelParentId());
        }
        // Tags go through the converter first. A null result from the converter is stored as NULL,
        // not as text.
        final String _tmp = __tagsConverter.objectToString(value.getTags());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        final String _tmp_1 = __resourcesConverter.objectToString(value.getResources());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        if (value.getCreatePlatform() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCreatePlatform());
        }
        // These are primitive getters and can never be null, so they are bound without a null
        // check.
        stmt.bindLong(9, value.getContentWords());
        stmt.bindLong(10, value.getSize());
        if (value.getTemplate() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTemplate());
        }
        stmt.bindLong(12, value.getEndTime());
        if (value.getEndTimeRangeStart() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getEndTimeRangeStart());
        }
        if (value.getEndTimeRangeEnd() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getEndTimeRangeEnd());
        }
        stmt.bindLong(15, value.getNoticeInterval());
        stmt.bindLong(16, value.getNoticeTime());
        stmt.bindLong(17, value.getPriority());
        stmt.bindLong(18, value.getCompletion());
        stmt.bindLong(19, value.getIsTop());
        if (value.getTopTime() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getTopTime());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getCreateTime());
        }
        if (value.getModifyTime() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getModifyTime());
        }
        stmt.bindLong(23, value.getDeleted());
        stmt.bindLong(24, value.getContentChanged());
        stmt.bindLong(25, value.getUserId());
        // SQLite has no boolean type, so hadChange is stored as 1 or 0. The row mapper reads any
        // non-zero value back as true.
        final int _tmp_2 = value.isHadChange() ? 1 : 0;
        stmt.bindLong(26, _tmp_2);
        if (value.getNamePinyin() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getNamePinyin());
        }
        stmt.bindLong(28, value.getStartTime());
        stmt.bindLong(29, value.getDelayRemindTime());
        stmt.bindLong(30, value.getEventId());
        stmt.bindLong(31, value.getNoticeId());
      }
    };
    this.__deletionAdapterOfTodoEntity = new EntityDeletionOrUpdateAdapter<TodoEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // If getId() is null, the bound NULL never equals any id, so nothing is deleted and the
        // reported count is 0.
        return "DELETE FROM `TodoEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final TodoEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfTodoEntity = new EntityDeletionOrUpdateAdapter<TodoEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // UPDATE OR ABORT makes a constraint violation throw and undo just this statement. Inside
        // the caller's transaction, that exception also skips setTransactionSuccessful, so the
        // whole batch rolls back.
        return "UPDATE OR ABORT `TodoEntity` SET `id` = ?,`name` = ?,`content` = ?,`parentId` = ?,`delParentId` = ?,`tags` = ?,`resources` = ?,`createPlatform` = ?,`contentWords` = ?,`size` = ?,`template` = ?,`endTime` = ?,`endTimeRangeStart` = ?,`endTimeRangeEnd` = ?,`noticeInterval` = ?,`noticeTime` = ?,`priority` = ?,`completion` = ?,`isTop` = ?,`topTime` = ?,`createTime` = ?,`modifyTime` = ?,`deleted` = ?,`contentChanged` = ?,`userId` = ?,`hadChange` = ?,`namePinyin` = ?,`startTime` = ?,`delayRemindTime` = ?,`eventId` = ?,`noticeId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final TodoEntity value) {
        // Position 1 is the SET value for id and position 32 is the WHERE key, and both come from
        // getId(). As a result, an update never changes a row's id and only touches the row that
        // already holds that id.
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
        if (value.getParentId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getParentId());
        }
        if (value.getDelParentId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDelParentId());
        }
        final String _tmp = __tagsConverter.objectToString(value.getTags());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        final String _tmp_1 = __resourcesConverter.objectToString(value.getResources());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        if (value.getCreatePlatform() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCreatePlatform());
        }
        stmt.bindLong(9, value.getContentWords());
        stmt.bindLong(10, value.getSize());
        if (value.getTemplate() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTemplate());
        }
        stmt.bindLong(12, value.getEndTime());
        if (value.getEndTimeRangeStart() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getEndTimeRangeStart());
        }
        if (value.getEndTimeRangeEnd() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getEndTimeRangeEnd());
        }
        stmt.bindLong(15, value.getNoticeInterval());
        stmt.bindLong(16, value.getNoticeTime());
        stmt.bindLong(17, value.getPriority());
        stmt.bindLong(18, value.getCompletion());
        stmt.bindLong(19, value.getIsTop());
        if (value.getTopTime() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getTopTime());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getCreateTime());
        }
        if (value.getModifyTime() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getModifyTime());
        }
        stmt.bindLong(23, value.getDeleted());
        stmt.bindLong(24, value.getContentChanged());
        stmt.bindLong(25, value.getUserId());
        final int _tmp_2 = value.isHadChange() ? 1 : 0;
        stmt.bindLong(26, _tmp_2);
        if (value.getNamePinyin() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getNamePinyin());
        }
        stmt.bindLong(28, value.getStartTime());
        stmt.bindLong(29, value.getDelayRemindTime());
        stmt.bindLong(30, value.getEventId());
        stmt.bindLong(31, value.getNoticeId());
        // The 32nd placeholder belongs to the WHERE clause and is bound after all 31 SET values,
        // matching its place at the end of the query text.
        if (value.getId() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getId());
        }
      }
    };
    this.__updateAdapterOfTodoPushUpdateEntityAsTodoEntity = new EntityDeletionOrUpdateAdapter<TodoPushUpdateEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The id in SET is bound to the same value as the id in WHERE. In effect, only parentId,
        // contentChanged and hadChange change on a matching row.
        return "UPDATE OR ABORT `TodoEntity` SET `id` = ?,`parentId` = ?,`contentChanged` = ?,`hadChange` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final TodoPushUpdateEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getParentId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getParentId());
        }
        stmt.bindLong(3, value.getContentChanged());
        // Same 1/0 encoding as the full-row binders, so the row mapper reads it back the same way.
        final int _tmp = value.isHadChange() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        // Fifth placeholder, the WHERE key. A push entity whose id matches no row changes nothing
        // and adds 0 to the batch count.
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getId());
        }
      }
    };
  }

  // The insert is deferred. It runs each time the Single is subscribed, on whatever thread
  // subscribes, inside its own transaction.
  @Override
  public Single<Long> insert(final TodoEntity entity) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnId returns the SQLite rowid of the row just written. When REPLACE
          // resolves a collision, that is the replacement row.
          final Long _result = __insertionAdapterOfTodoEntity.insertAndReturnId(entity);
          // Marking success before the finally is what makes endTransaction commit. If
          // insertAndReturnId throws, this line is skipped and endTransaction rolls the insert
          // back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // All entities go in within one transaction. The returned list holds one rowid per input entity,
  // in input order, and a failure on any entity rolls back every insert in the batch.
  @Override
  public Single<List<Long>> insertAll(final List<TodoEntity> entities) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      @Nullable
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfTodoEntity.insertAndReturnIdsList(entities);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Emits the number of rows whose id matched the entity's id. It is 0 when no stored row has that
  // id, and that case is not treated as an error.
  @Override
  public Single<Integer> update(final TodoEntity entity) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final int _result = __updateAdapterOfTodoEntity.handle(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // handleMultiple runs the update once per entity and sums the counts, all within one
  // transaction. For example, three entities where one has no stored row emit 2.
  @Override
  public Single<Integer> updateAll(final List<TodoEntity> entities) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final int _result = __updateAdapterOfTodoEntity.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Emits the number of rows removed by matching the entity's id. It is 0 when the id is absent or
  // null.
  @Override
  public Single<Integer> delete(final TodoEntity entity) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final int _result = __deletionAdapterOfTodoEntity.handle(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Deletes each entity by id within one transaction and emits the total number of rows removed.
  @Override
  public Single<Integer> deleteAll(final List<TodoEntity> entities) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final int _result = __deletionAdapterOfTodoEntity.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Applies a batch of partial updates within one transaction and emits the summed row count. A
  // constraint violation on any entity rolls back the entire batch.
  @Override
  public Single<Integer> updateFromPush(final List<TodoPushUpdateEntity> entities) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final int _result = __updateAdapterOfTodoPushUpdateEntityAsTodoEntity.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // The IN list is built to fit the argument, with one placeholder per id: three ids give "id in
  // (?,?,?)". Because the query text depends on the list size, it is built here when the method is
  // called, not at subscription.
  @Override
  public Single<List<TodoEntity>> findByIds(final List<String> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM TodoEntity where id in (");
    // A null list still gets one placeholder, which is bound to NULL below. Since id IN (NULL)
    // matches no row, the result is an empty list.
    final int _inputSize = ids == null ? 1 : ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Only rows with deleted = 0 and a completion other than 2 pass. Rows with NULL in either
    // column also fail, because a comparison with NULL is never true.
    _stringBuilder.append(") and deleted = 0 and completion != 2 ");
    final String _sql = _stringBuilder.toString();
    final int _argCount = _inputSize;
    // The query object comes from Room's pool, sized to the argument count. The ids are bound now,
    // so later changes to the list do not affect this query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (ids == null) {
      _statement.bindNull(_argIndex);
    } else {
      // Arguments are bound at 1-based positions in list order. A null element binds NULL, which
      // never matches an id.
      for (String _item : ids) {
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    // Each subscription re-runs the same bound query and reads a fresh list. No matching rows give
    // an empty list, never null.
    return RxRoom.createSingle(new Callable<List<TodoEntity>>() {
      @Override
      @Nullable
      public List<TodoEntity> call() throws Exception {
        // false means the cursor is not copied into memory before use, and no cancellation signal
        // is passed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readTodoEntityList(_cursor);
        } finally {
          // Closing in finally releases the cursor even when mapping throws, for example when a
          // column is missing.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query goes back to the pool only when this callable is garbage-collected.
        // Until then, the bound statement stays available to every later subscription of the same
        // Single.
        _statement.release();
      }
    });
  }

  // Built the same way as findByIds but without the deleted filter. Rows whose deleted column is
  // set are still returned, provided completion is not 2.
  @Override
  public Single<List<TodoEntity>> findNotArchivedByIds(final List<String> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM TodoEntity where id in (");
    final int _inputSize = ids == null ? 1 : ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and completion != 2 ");
    final String _sql = _stringBuilder.toString();
    final int _argCount = _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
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
    return RxRoom.createSingle(new Callable<List<TodoEntity>>() {
      @Override
      @Nullable
      public List<TodoEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readTodoEntityList(_cursor);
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

  // Returns a list rather than one entity. The list is empty when the id is absent, when deleted
  // is set or when completion is 2, and a null id binds NULL and matches nothing.
  @Override
  public Single<List<TodoEntity>> findById(final String id) {
    final String _sql = "SELECT * FROM TodoEntity where id = ? and deleted = 0 and completion != 2 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return RxRoom.createSingle(new Callable<List<TodoEntity>>() {
      @Override
      @Nullable
      public List<TodoEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readTodoEntityList(_cursor);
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

  @Override
  public Single<List<TodoEntity>> findNotArchivedOrderedByStart(final long userId) {
    // delParentId = '' also excludes rows whose delParentId is NULL. In "order by startTime,
    // createTime desc", desc applies only to createTime. For example, start times 5, 5, 3 come out
    // as the 3 row first, then the two 5 rows with the greater createTime text first.
    final String _sql = "SELECT * FROM TodoEntity where userId = ? and deleted = 0 and delParentId = '' and completion != 2 order by startTime, createTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    return RxRoom.createSingle(new Callable<List<TodoEntity>>() {
      @Override
      @Nullable
      public List<TodoEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readTodoEntityList(_cursor);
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

  @Override
  public Single<List<TodoEntity>> findOpenByUserId(final long userId) {
    // Same filters as findNotArchivedOrderedByStart but with no ORDER BY. The row order is
    // whatever SQLite returns and must not be relied on.
    final String _sql = "SELECT * FROM TodoEntity where userId = ? and deleted = 0 and delParentId = '' and completion != 2 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    return RxRoom.createSingle(new Callable<List<TodoEntity>>() {
      @Override
      @Nullable
      public List<TodoEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readTodoEntityList(_cursor);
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

  @Override
  public Single<List<TodoEntity>> findPendingWithReminderByUserId(final long userId) {
    // Narrower than the open list: completion must be exactly 0 and noticeTime must not be -1.
    // Both startTime and createTime sort descending here, unlike the ascending startTime of the
    // other lists.
    final String _sql = "SELECT * FROM TodoEntity where userId = ? and deleted = 0 and delParentId = '' and completion = 0 and noticeTime != -1 order by startTime desc, createTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    return RxRoom.createSingle(new Callable<List<TodoEntity>>() {
      @Override
      @Nullable
      public List<TodoEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readTodoEntityList(_cursor);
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

  @Override
  public Single<List<TodoEntity>> findPendingByUserId(final long userId) {
    // isTop desc comes first, so rows with a higher isTop come ahead of all others whatever their
    // start time. Within equal isTop, startTime ascends and createTime descends.
    final String _sql = "SELECT * FROM TodoEntity where userId = ? and deleted = 0 and delParentId = '' and completion = 0 order by isTop desc, startTime, createTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    return RxRoom.createSingle(new Callable<List<TodoEntity>>() {
      @Override
      @Nullable
      public List<TodoEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readTodoEntityList(_cursor);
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

  @Override
  public Single<List<TodoEntity>> findPendingByPriority(final long userId) {
    // Same filters as findPendingByUserId. After isTop, rows sort by priority ascending, so
    // smaller priority values come first, with createTime descending as the last tie-break.
    final String _sql = "SELECT * FROM TodoEntity where userId = ? and deleted = 0 and delParentId = '' and completion = 0 order by isTop desc, priority, createTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    return RxRoom.createSingle(new Callable<List<TodoEntity>>() {
      @Override
      @Nullable
      public List<TodoEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readTodoEntityList(_cursor);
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

  @Override
  public Single<List<TodoEntity>> findPendingByPinyin(final long userId) {
    // namePinyin is compared as text, ascending. SQLite puts NULL before any text in ascending
    // order, so rows without a namePinyin lead each isTop group.
    final String _sql = "SELECT * FROM TodoEntity where userId = ? and deleted = 0 and delParentId = '' and completion = 0 order by isTop desc, namePinyin, createTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    return RxRoom.createSingle(new Callable<List<TodoEntity>>() {
      @Override
      @Nullable
      public List<TodoEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readTodoEntityList(_cursor);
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

  @Override
  public Single<List<TodoEntity>> findDoneByUserId(final long userId) {
    // completion must equal 1. The ordering matches findPendingByUserId: isTop descending, then
    // startTime ascending, then createTime descending.
    final String _sql = "SELECT * FROM TodoEntity where userId = ? and deleted = 0 and delParentId = '' and completion = 1 order by isTop desc, startTime, createTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    return RxRoom.createSingle(new Callable<List<TodoEntity>>() {
      @Override
      @Nullable
      public List<TodoEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readTodoEntityList(_cursor);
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

  @Override
  public Single<List<TodoEntity>> findDoneByUserIdOrderedByPinyin(final long userId) {
    // completion = 1 rows, ordered by isTop descending, then namePinyin ascending as text, then
    // createTime descending.
    final String _sql = "SELECT * FROM TodoEntity where userId = ? and deleted = 0 and delParentId = '' and completion = 1 order by isTop desc, namePinyin, createTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    return RxRoom.createSingle(new Callable<List<TodoEntity>>() {
      @Override
      @Nullable
      public List<TodoEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readTodoEntityList(_cursor);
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

  @Override
  public Single<List<TodoEntity>> findDoneByPriority(final long userId) {
    // completion = 1 rows, ordered by isTop descending, then priority ascending, then createTime
    // descending.
    final String _sql = "SELECT * FROM TodoEntity where userId = ? and deleted = 0 and delParentId = '' and completion = 1 order by isTop desc, priority, createTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    return RxRoom.createSingle(new Callable<List<TodoEntity>>() {
      @Override
      @Nullable
      public List<TodoEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readTodoEntityList(_cursor);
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

  @Override
  public Single<List<TodoEntity>> findArchivedByUserId(final long userId) {
    // completion = 2 rows that are not deleted and have delParentId equal to ''. Ordered by isTop
    // descending, startTime ascending, then createTime descending.
    final String _sql = "SELECT * FROM TodoEntity where userId = ? and deleted = 0 and delParentId = '' and completion = 2 order by isTop desc, startTime, createTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    return RxRoom.createSingle(new Callable<List<TodoEntity>>() {
      @Override
      @Nullable
      public List<TodoEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readTodoEntityList(_cursor);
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

  @Override
  public Single<List<TodoEntity>> findArchivedByUserIdOrderedByPriority(final long userId) {
    // completion = 2 rows with the same filters, ordered by priority ascending after isTop
    // descending.
    final String _sql = "SELECT * FROM TodoEntity where userId = ? and deleted = 0 and delParentId = '' and completion = 2 order by isTop desc, priority, createTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    return RxRoom.createSingle(new Callable<List<TodoEntity>>() {
      @Override
      @Nullable
      public List<TodoEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readTodoEntityList(_cursor);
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

  @Override
  public Single<List<TodoEntity>> findArchivedByPinyin(final long userId) {
    // completion = 2 rows with the same filters, ordered by namePinyin ascending as text after
    // isTop descending.
    final String _sql = "SELECT * FROM TodoEntity where userId = ? and deleted = 0 and delParentId = '' and completion = 2 order by isTop desc, namePinyin, createTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    return RxRoom.createSingle(new Callable<List<TodoEntity>>() {
      @Override
      @Nullable
      public List<TodoEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readTodoEntityList(_cursor);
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

  @Override
  public Single<List<TodoEntity>> findInDustbinByParent(final long userId, final String dustbinId) {
    // Requires parentId to equal dustbinId and delParentId to be non-empty. A NULL delParentId
    // fails the != test too, and a null dustbinId matches no row. modifyTime is stored as text, so
    // "desc" orders by string comparison of the stored values.
    final String _sql = "SELECT * FROM TodoEntity where userId = ? and deleted = 0 and parentId = ? and completion != 2 and delParentId != '' order by modifyTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex++;
    if (dustbinId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dustbinId);
    }
    return RxRoom.createSingle(new Callable<List<TodoEntity>>() {
      @Override
      @Nullable
      public List<TodoEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readTodoEntityList(_cursor);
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

  @Override
  public Single<List<TodoEntity>> findChangedByUserId(final long userId) {
    // Filters only on userId and hadChange = 1. Deleted rows, rows in any completion state and
    // rows with any delParentId are all included. The binders write true as 1, so every entity
    // saved with hadChange set matches.
    final String _sql = "SELECT * FROM TodoEntity where userId = ? and hadChange = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    return RxRoom.createSingle(new Callable<List<TodoEntity>>() {
      @Override
      @Nullable
      public List<TodoEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readTodoEntityList(_cursor);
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

  @Override
  public Single<Integer> deleteByIds(final List<String> ids) {
    // Unlike the reads, the SQL is built and compiled inside the callable. The ids list is
    // therefore read only at subscription, and a fresh statement is compiled on every
    // subscription.
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM TodoEntity where id in (");
        // A null list gets one NULL placeholder, so the delete matches nothing and emits 0.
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
        // The statement is compiled before the transaction begins but executed inside it, so a
        // rollback still covers the delete.
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of rows removed. For example, if two of three
          // ids are stored, it returns 2; ids that are not present are ignored silently.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<TodoEntity>> findByUserIdAndTag(final long userId, final String tag) {
    // instr(tags, ?) returns the 1-based position of the argument inside the stored tags text, or
    // 0 when it is absent, and WHERE treats 0 as false. This is a case-sensitive substring test on
    // the converter's text, so a tag that is contained in a longer tag also matches. A NULL tag or
    // NULL tags column gives NULL and no row.
    final String _sql = "SELECT * FROM TodoEntity where userId = ? and instr(tags, ?) and completion != 2 and deleted = 0 order by modifyTime desc, createTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex++;
    if (tag == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tag);
    }
    return RxRoom.createSingle(new Callable<List<TodoEntity>>() {
      @Override
      @Nullable
      public List<TodoEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readTodoEntityList(_cursor);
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

  @Override
  public Single<List<TodoEntity>> findByUserIdAndTitle(final long userId, final String title) {
    // Same substring test as the tag search, applied to name. For example, "plan" matches the
    // names "plan" and "weekly plans" but not "Plan", because instr is case-sensitive. A null
    // title matches nothing.
    final String _sql = "SELECT * FROM TodoEntity where userId = ? and instr(name, ?) and completion != 2 and deleted = 0 order by modifyTime desc, createTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex++;
    if (title == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, title);
    }
    return RxRoom.createSingle(new Callable<List<TodoEntity>>() {
      @Override
      @Nullable
      public List<TodoEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readTodoEntityList(_cursor);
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

  // Shared row mapper for every read method. It expects a cursor positioned before the first row
  // and reads it to the end. It does not close the cursor; each caller does that in its finally
  // block.
  private List<TodoEntity> __readTodoEntityList(@NonNull final Cursor _cursor) {
    // Column positions are looked up once by name, not per row. A query that omits any of these 31
    // columns throws here before any row is read. Every read method uses SELECT *, so all of them
    // are present.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
    final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
    final int _cursorIndexOfDelParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "delParentId");
    final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
    final int _cursorIndexOfResources = CursorUtil.getColumnIndexOrThrow(_cursor, "resources");
    final int _cursorIndexOfCreatePlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "createPlatform");
    final int _cursorIndexOfContentWords = CursorUtil.getColumnIndexOrThrow(_cursor, "contentWords");
    final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
    final int _cursorIndexOfTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "template");
    final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
    final int _cursorIndexOfEndTimeRangeStart = CursorUtil.getColumnIndexOrThrow(_cursor, "endTimeRangeStart");
    final int _cursorIndexOfEndTimeRangeEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "endTimeRangeEnd");
    final int _cursorIndexOfNoticeInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "noticeInterval");
    final int _cursorIndexOfNoticeTime = CursorUtil.getColumnIndexOrThrow(_cursor, "noticeTime");
    final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
    final int _cursorIndexOfCompletion = CursorUtil.getColumnIndexOrThrow(_cursor, "completion");
    final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "isTop");
    final int _cursorIndexOfTopTime = CursorUtil.getColumnIndexOrThrow(_cursor, "topTime");
    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
    final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
    final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
    final int _cursorIndexOfContentChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "contentChanged");
    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
    final int _cursorIndexOfHadChange = CursorUtil.getColumnIndexOrThrow(_cursor, "hadChange");
    final int _cursorIndexOfNamePinyin = CursorUtil.getColumnIndexOrThrow(_cursor, "namePinyin");
    final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
    final int _cursorIndexOfDelayRemindTime = CursorUtil.getColumnIndexOrThrow(_cursor, "delayRemindTime");
    final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
    final int _cursorIndexOfNoticeId = CursorUtil.getColumnIndexOrThrow(_cursor, "noticeId");
    // Pre-sized to the cursor's row count. A query with no rows returns an empty, non-null list.
    final List<TodoEntity> _result = new ArrayList<TodoEntity>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      final TodoEntity _item;
      _item = new TodoEntity();
      final String _tmpId;
      // Text columns are checked with isNull first, so a stored NULL always becomes a Java null.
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
      // The tags text, including null, is passed to the converter as is, and whatever the
      // converter returns is set on the entity unchanged.
      _item.setTags(__tagsConverter.stringToObject(_tmpTagsText));
      final String _tmpResourcesText;
      if (_cursor.isNull(_cursorIndexOfResources)) {
        _tmpResourcesText = null;
      } else {
        _tmpResourcesText = _cursor.getString(_cursorIndexOfResources);
      }
      // The resources text, including null, goes through the resources converter the same way the
      // tags text does.
      _item.setResources(__resourcesConverter.stringToObject(_tmpResourcesText));
      final String _tmpCreatePlatform;
      if (_cursor.isNull(_cursorIndexOfCreatePlatform)) {
        _tmpCreatePlatform = null;
      } else {
        _tmpCreatePlatform = _cursor.getString(_cursorIndexOfCreatePlatform);
      }
      _item.setCreatePlatform(_tmpCreatePlatform);
      // Numeric columns have no null check. On Android, reading a NULL with getLong or getInt
      // returns 0.
      _item.setContentWords(_cursor.getLong(_cursorIndexOfContentWords));
      _item.setSize(_cursor.getLong(_cursorIndexOfSize));
      final String _tmpTemplate;
      if (_cursor.isNull(_cursorIndexOfTemplate)) {
        _tmpTemplate = null;
      } else {
        _tmpTemplate = _cursor.getString(_cursorIndexOfTemplate);
      }
      _item.setTemplate(_tmpTemplate);
      _item.setEndTime(_cursor.getLong(_cursorIndexOfEndTime));
      final String _tmpEndTimeRangeStart;
      if (_cursor.isNull(_cursorIndexOfEndTimeRangeStart)) {
        _tmpEndTimeRangeStart = null;
      } else {
        _tmpEndTimeRangeStart = _cursor.getString(_cursorIndexOfEndTimeRangeStart);
      }
      _item.setEndTimeRangeStart(_tmpEndTimeRangeStart);
      final String _tmpEndTimeRangeEnd;
      if (_cursor.isNull(_cursorIndexOfEndTimeRangeEnd)) {
        _tmpEndTimeRangeEnd = null;
      } else {
        _tmpEndTimeRangeEnd = _cursor.getString(_cursorIndexOfEndTimeRangeEnd);
      }
      _item.setEndTimeRangeEnd(_tmpEndTimeRangeEnd);
      _item.setNoticeInterval(_cursor.getInt(_cursorIndexOfNoticeInterval));
      _item.setNoticeTime(_cursor.getInt(_cursorIndexOfNoticeTime));
      _item.setPriority(_cursor.getInt(_cursorIndexOfPriority));
      _item.setCompletion(_cursor.getInt(_cursorIndexOfCompletion));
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
      _item.setContentChanged(_cursor.getInt(_cursorIndexOfContentChanged));
      _item.setUserId(_cursor.getLong(_cursorIndexOfUserId));
      // Any non-zero stored value maps to true, not only the 1 that the binders write.
      _item.setHadChange(_cursor.getInt(_cursorIndexOfHadChange) != 0);
      final String _tmpNamePinyin;
      if (_cursor.isNull(_cursorIndexOfNamePinyin)) {
        _tmpNamePinyin = null;
      } else {
        _tmpNamePinyin = _cursor.getString(_cursorIndexOfNamePinyin);
      }
      _item.setNamePinyin(_tmpNamePinyin);
      _item.setStartTime(_cursor.getLong(_cursorIndexOfStartTime));
      _item.setDelayRemindTime(_cursor.getLong(_cursorIndexOfDelayRemindTime));
      _item.setEventId(_cursor.getLong(_cursorIndexOfEventId));
      _item.setNoticeId(_cursor.getLong(_cursorIndexOfNoticeId));
      // Rows are appended in cursor order, so the list keeps the query's ORDER BY.
      _result.add(_item);
    }
    return _result;
  }

  // Returns an empty list. The tags and resources converters are created in this class's own
  // fields, so no converter instances are listed as needing to come from the database.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
