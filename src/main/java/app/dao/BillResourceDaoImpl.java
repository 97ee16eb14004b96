/*
 * Stores and reads bill resource rows in the `BillResourceEntity` table through Room, wrapping
 * every operation in an RxJava `Single`. The constructor builds one statement adapter per write
 * shape: full insert, delete by id, full update, and two partial updates. Each write method defers
 * its work until subscription and runs it inside its own transaction on the shared `__db`. Read
 * methods bind their arguments as soon as they are called, then run the query on each subscription
 * and map every cursor row into a fresh `BillResourceEntity`. Soft-deleted rows (`deleted` not 0)
 * are filtered by most reads but not by `listUpdatedSince`.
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

import com.dorrivo.notes.db.entity.BillResourceEntity;
import com.dorrivo.notes.db.entity.BillResourceUpdateEntity;
import com.dorrivo.notes.db.entity.BillResourceUploadEntity;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements the `BillResourceDao` contract. Every public operation returns a cold `Single`, so
 * nothing touches the database until a caller subscribes, and subscribing twice runs the work
 * twice.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BillResourceDaoImpl implements BillResourceDao {
  // Database that every adapter, shared statement and query in this class is bound to. All
  // transactions begin and end on this instance.
  public final RoomDatabase __db;

  // Insert adapter whose statement uses INSERT OR REPLACE. A row that collides on a unique or
  // primary key constraint is removed and the new values are written in full, including
  // `localExist`.
  public final EntityInsertionAdapter<BillResourceEntity> __insertionAdapterOfBillResourceEntity;

  // Delete adapter keyed only on `id`. Any other field of the passed entity is ignored.
  public final EntityDeletionOrUpdateAdapter<BillResourceEntity> __deletionAdapterOfBillResourceEntity;

  // Full-row update adapter that rewrites all thirteen columns of the row matched by `id`.
  public final EntityDeletionOrUpdateAdapter<BillResourceEntity> __updateAdapterOfBillResourceEntity;

  // Partial update adapter fed by `BillResourceUploadEntity`. It touches only `contentSynced` and
  // `localExist`, leaving metadata columns as stored.
  public final EntityDeletionOrUpdateAdapter<BillResourceUploadEntity> __updateAdapterOfBillResourceUploadEntity;

  // Partial update adapter fed by `BillResourceUpdateEntity`. It writes every column except
  // `localExist`, so the local presence flag survives the update.
  public final EntityDeletionOrUpdateAdapter<BillResourceUpdateEntity> __updateAdapterOfBillResourceUpdateEntity;

  // Reusable statement that empties the table. It is acquired and released per call in
  // `removeAllResources`.
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Builds every adapter and shared statement once, up front. Each one pairs a SQL string with a
  // `bind` method whose placeholder numbers must match that string's column order exactly.
  public BillResourceDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBillResourceEntity = new EntityInsertionAdapter<BillResourceEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholders 1 to 13 follow the column list left to right. Adding or reordering a column
        // here requires the same change in `bind` below.
        return "INSERT OR REPLACE INTO `BillResourceEntity` (`id`,`usn`,`billItemId`,`mediaType`,`size`,`referName`,`md5Checksum`,`path`,`contentSynced`,`createTime`,`modifyTime`,`deleted`,`localExist`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies entity fields into placeholders 1 to 13. Nullable string fields are bound as SQL
      // NULL when absent. Numeric fields go straight to `bindLong`, which widens int getters to
      // long.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          final BillResourceEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        // `usn` is always bound as a number. The read methods later compare it with `>` in
        // `listUpdatedSince`.
        statement.bindLong(2, entity.getUsn());
        if (entity.getBillItemId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getBillItemId());
        }
        if (entity.getMediaType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getMediaType());
        }
        statement.bindLong(5, entity.getSize());
        if (entity.getReferName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getReferName());
        }
        if (entity.getMd5Checksum() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getMd5Checksum());
        }
        if (entity.getPath() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getPath());
        }
        // `contentSynced`, `deleted` and `localExist` are integer flags. The queries below test
        // them against 0 and 1, so other values match none of those filters.
        statement.bindLong(9, entity.getContentSynced());
        if (entity.getCreateTime() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getCreateTime());
        }
        if (entity.getModifyTime() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getModifyTime());
        }
        statement.bindLong(12, entity.getDeleted());
        statement.bindLong(13, entity.getLocalExist());
      }
    };
    // Delete adapter used by both `delete` and `deleteAll`.
    this.__deletionAdapterOfBillResourceEntity = new EntityDeletionOrUpdateAdapter<BillResourceEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // If `id` is null, `id = NULL` is never true in SQL, so no row is deleted and the reported
        // count is 0.
        return "DELETE FROM `BillResourceEntity` WHERE `id` = ?";
      }

      // Binds only the id, to the single WHERE placeholder.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          final BillResourceEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
      }
    };
    // Full-row update adapter used by `update` and `updateAll`.
    this.__updateAdapterOfBillResourceEntity = new EntityDeletionOrUpdateAdapter<BillResourceEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // UPDATE OR ABORT makes a constraint violation throw. The calling transaction is then
        // never marked successful and rolls back. `id` is both set and matched from the same
        // getter, so the key itself never changes.
        return "UPDATE OR ABORT `BillResourceEntity` SET `id` = ?,`usn` = ?,`billItemId` = ?,`mediaType` = ?,`size` = ?,`referName` = ?,`md5Checksum` = ?,`path` = ?,`contentSynced` = ?,`createTime` = ?,`modifyTime` = ?,`deleted` = ?,`localExist` = ? WHERE `id` = ?";
      }

      // Binds placeholders 1 to 13 in SET order, then the id again as placeholder 14 for the WHERE
      // clause.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          final BillResourceEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        statement.bindLong(2, entity.getUsn());
        if (entity.getBillItemId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getBillItemId());
        }
        if (entity.getMediaType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getMediaType());
        }
        statement.bindLong(5, entity.getSize());
        if (entity.getReferName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getReferName());
        }
        if (entity.getMd5Checksum() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getMd5Checksum());
        }
        if (entity.getPath() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getPath());
        }
        statement.bindLong(9, entity.getContentSynced());
        if (entity.getCreateTime() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getCreateTime());
        }
        if (entity.getModifyTime() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getModifyTime());
        }
        statement.bindLong(12, entity.getDeleted());
        statement.bindLong(13, entity.getLocalExist());
        // Placeholder 14 is the WHERE `id`. A null id matches nothing, so the update count is 0.
        if (entity.getId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getId());
        }
      }
    };
    // Partial update adapter for `updateUpload`.
    this.__updateAdapterOfBillResourceUploadEntity = new EntityDeletionOrUpdateAdapter<BillResourceUploadEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Four placeholders: the id (rewritten to itself), the two flags, then the id again for
        // matching. Every other column keeps its stored value.
        return "UPDATE OR ABORT `BillResourceEntity` SET `id` = ?,`contentSynced` = ?,`localExist` = ? WHERE `id` = ?";
      }

      // Binds placeholders in the order id, `contentSynced`, `localExist`, id.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          final BillResourceUploadEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        statement.bindLong(2, entity.getContentSynced());
        statement.bindLong(3, entity.getLocalExist());
        if (entity.getId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getId());
        }
      }
    };
    // Partial update adapter for `updateFromServer`.
    this.__updateAdapterOfBillResourceUpdateEntity = new EntityDeletionOrUpdateAdapter<BillResourceUpdateEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Twelve SET columns plus the WHERE id make 13 placeholders. `localExist` is deliberately
        // absent from the SET list.
        return "UPDATE OR ABORT `BillResourceEntity` SET `id` = ?,`usn` = ?,`billItemId` = ?,`mediaType` = ?,`size` = ?,`referName` = ?,`md5Checksum` = ?,`path` = ?,`contentSynced` = ?,`createTime` = ?,`modifyTime` = ?,`deleted` = ? WHERE `id` = ?";
      }

      // Same binding as the full update for columns 1 to 12. The WHERE id moves to placeholder 13
      // because `localExist` is skipped.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          final BillResourceUpdateEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        statement.bindLong(2, entity.getUsn());
        if (entity.getBillItemId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getBillItemId());
        }
        if (entity.getMediaType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getMediaType());
        }
        statement.bindLong(5, entity.getSize());
        if (entity.getReferName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getReferName());
        }
        if (entity.getMd5Checksum() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getMd5Checksum());
        }
        if (entity.getPath() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getPath());
        }
        statement.bindLong(9, entity.getContentSynced());
        if (entity.getCreateTime() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getCreateTime());
        }
        if (entity.getModifyTime() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getModifyTime());
        }
        statement.bindLong(12, entity.getDeleted());
        // Placeholder 13 is the WHERE `id`. Rows whose id is absent from the table are skipped
        // silently and add 0 to the count.
        if (entity.getId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getId());
        }
      }
    };
    // Shared statement used only by `removeAllResources`.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Has no WHERE clause, so it removes soft-deleted rows as well as live ones.
        final String _query = "delete from BillResourceEntity";
        return _query;
      }
    };
  }

  // Inserts or replaces one row. The emitted value is the SQLite rowid of the written row, not the
  // string `id`.
  @Override
  public Single<Long> insert(final BillResourceEntity entity) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // With REPLACE, a conflicting row is deleted and a new one inserted, so the rowid
          // returned can differ from the old row's rowid.
          final Long _result = __insertionAdapterOfBillResourceEntity.insertAndReturnId(entity);
          // Marking success before `endTransaction` is what commits. Any exception skips it, and
          // the finally block then rolls the insert back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Inserts the whole list inside one transaction. Either every row is written or, if any insert
  // throws, none are.
  @Override
  public Single<List<Long>> insertAll(final List<BillResourceEntity> entities) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      @Nullable
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns one rowid per input entity, in list order. An empty input list yields an empty
          // list.
          final List<Long> _result = __insertionAdapterOfBillResourceEntity.insertAndReturnIdsList(entities);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Deletes the row matching the entity's id and emits the number of rows removed: 1 when found, 0
  // when not.
  @Override
  public Single<Integer> delete(final BillResourceEntity entity) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // `handle` runs the delete statement for one entity and returns the affected row count.
          final int _total = __deletionAdapterOfBillResourceEntity.handle(entity);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Deletes every listed entity in one transaction. The counts are summed, so passing the same id
  // twice adds 1 for the first delete and 0 for the second.
  @Override
  public Single<Integer> deleteAll(final List<BillResourceEntity> entities) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // `handleMultiple` reuses one compiled statement and rebinds it for each entity.
          final int _total = __deletionAdapterOfBillResourceEntity.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Rewrites every column of the matched row. It emits 0 when no row has that id, so the entity is
  // not inserted.
  @Override
  public Single<Integer> update(final BillResourceEntity entity) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // A constraint violation from UPDATE OR ABORT propagates out of `call`, so the `Single`
          // signals an error instead of emitting a count.
          final int _total = __updateAdapterOfBillResourceEntity.handle(entity);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Updates a list atomically in one transaction and emits the total number of rows changed.
  @Override
  public Single<Integer> updateAll(final List<BillResourceEntity> entities) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // For example, 3 entities of which 2 exist in the table emit 2. A failure on any entity
          // rolls back all of them.
          final int _total = __updateAdapterOfBillResourceEntity.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Changes only the two flags of the matched row and emits 1 or 0.
  @Override
  public Single<Integer> updateUpload(final BillResourceUploadEntity entity) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // Because only `contentSynced` and `localExist` are written, metadata such as `path` or
          // `md5Checksum` cannot be overwritten through this path.
          final int _total = __updateAdapterOfBillResourceUploadEntity.handle(entity);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Applies a batch of `BillResourceUpdateEntity` rows atomically and emits the summed update
  // count. Ids not yet in the table are skipped rather than inserted.
  @Override
  public Single<Integer> updateFromServer(final List<BillResourceUpdateEntity> entities) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // `localExist` on every matched row is preserved because this adapter's SET list omits
          // it.
          final int _total = __updateAdapterOfBillResourceUpdateEntity.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Empties the table and emits how many rows were removed.
  @Override
  public Single<Integer> removeAllResources() {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        // The statement is acquired before the transaction starts and released in the outer
        // finally. It therefore goes back to the shared pool even when the delete or the commit
        // throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            // `executeUpdateDelete` returns the affected row count, which is boxed into the
            // emitted Integer.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // `endTransaction` runs before `release`, so the statement is never returned while its
            // transaction is still open.
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    });
  }

  // Returns the live (not soft-deleted) resources of one bill item, ordered by `createTime`.
  @Override
  public Single<List<BillResourceEntity>> listByBillItem(final String billItemId) {
    // `createTime` is stored and read as text, so ORDER BY compares strings. For example "10:00"
    // sorts before "9:00", and chronological order holds only if every value uses one fixed-width
    // format.
    final String _sql = "select * from BillResourceEntity where billItemId = ? and deleted = 0 order by createTime";
    // The pooled query is acquired and bound at call time, but executed only when the returned
    // `Single` is subscribed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null `billItemId` binds NULL, and `billItemId = NULL` is never true, so the result is an
    // empty list, not an error.
    if (billItemId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, billItemId);
    }
    return RxRoom.createSingle(new Callable<List<BillResourceEntity>>() {
      @Override
      @Nullable
      public List<BillResourceEntity> call() throws Exception {
        // Each subscription runs the same bound statement afresh, so repeated subscriptions
        // reflect the table's state at that moment.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the row loop. A renamed or missing
          // column throws here instead of yielding wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUsn = CursorUtil.getColumnIndexOrThrow(_cursor, "usn");
          final int _cursorIndexOfBillItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "billItemId");
          final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfReferName = CursorUtil.getColumnIndexOrThrow(_cursor, "referName");
          final int _cursorIndexOfMd5Checksum = CursorUtil.getColumnIndexOrThrow(_cursor, "md5Checksum");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfContentSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "contentSynced");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfLocalExist = CursorUtil.getColumnIndexOrThrow(_cursor, "localExist");
          // The list is presized from the row count. With no matching rows the loop never runs and
          // an empty list is emitted.
          final List<BillResourceEntity> _result = new ArrayList<BillResourceEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BillResourceEntity _item;
            _item = new BillResourceEntity();
            final String _tmpId;
            // String columns are checked with `isNull` so SQL NULL becomes a Java null. Numeric
            // columns are read directly with `getInt` or `getLong`.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final int _tmpUsn;
            _tmpUsn = _cursor.getInt(_cursorIndexOfUsn);
            _item.setUsn(_tmpUsn);
            final String _tmpBillItemId;
            if (_cursor.isNull(_cursorIndexOfBillItemId)) {
              _tmpBillItemId = null;
            } else {
              _tmpBillItemId = _cursor.getString(_cursorIndexOfBillItemId);
            }
            _item.setBillItemId(_tmpBillItemId);
            final String _tmpMediaType;
            if (_cursor.isNull(_cursorIndexOfMediaType)) {
              _tmpMediaType = null;
            } else {
              _tmpMediaType = _cursor.getString(_cursorIndexOfMediaType);
            }
            _item.setMediaType(_tmpMediaType);
            final long _tmpSize;
            // `size` is read as a long, matching the `bindLong` used when it is written.
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            _item.setSize(_tmpSize);
            final String _tmpReferName;
            if (_cursor.isNull(_cursorIndexOfReferName)) {
              _tmpReferName = null;
            } else {
              _tmpReferName = _cursor.getString(_cursorIndexOfReferName);
            }
            _item.setReferName(_tmpReferName);
            final String _tmpMd5Checksum;
            if (_cursor.isNull(_cursorIndexOfMd5Checksum)) {
              _tmpMd5Checksum = null;
            } else {
              _tmpMd5Checksum = _cursor.getString(_cursorIndexOfMd5Checksum);
            }
            _item.setMd5Checksum(_tmpMd5Checksum);
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            _item.setPath(_tmpPath);
            final int _tmpContentSynced;
            _tmpContentSynced = _cursor.getInt(_cursorIndexOfContentSynced);
            _item.setContentSynced(_tmpContentSynced);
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
            final int _tmpLocalExist;
            _tmpLocalExist = _cursor.getInt(_cursorIndexOfLocalExist);
            _item.setLocalExist(_tmpLocalExist);
            // Each row becomes a new entity, so later edits to the returned objects do not touch
            // the database until they are passed to a write method.
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when mapping a row throws.
          _cursor.close();
        }
      }

      // The pooled query is released only when this callable is finalized, not after each run.
      // That keeps the bound statement valid for every subscription to the same `Single`.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Returns every row whose `deleted` flag is 0.
  @Override
  public Single<List<BillResourceEntity>> getAll() {
    // There is no ORDER BY, so callers must not rely on the row order.
    final String _sql = "select * from BillResourceEntity where deleted = 0";
    // Zero bind arguments, so the query is acquired with an argument count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<BillResourceEntity>>() {
      @Override
      @Nullable
      public List<BillResourceEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUsn = CursorUtil.getColumnIndexOrThrow(_cursor, "usn");
          final int _cursorIndexOfBillItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "billItemId");
          final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfReferName = CursorUtil.getColumnIndexOrThrow(_cursor, "referName");
          final int _cursorIndexOfMd5Checksum = CursorUtil.getColumnIndexOrThrow(_cursor, "md5Checksum");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfContentSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "contentSynced");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfLocalExist = CursorUtil.getColumnIndexOrThrow(_cursor, "localExist");
          final List<BillResourceEntity> _result = new ArrayList<BillResourceEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BillResourceEntity _item;
            _item = new BillResourceEntity();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final int _tmpUsn;
            _tmpUsn = _cursor.getInt(_cursorIndexOfUsn);
            _item.setUsn(_tmpUsn);
            final String _tmpBillItemId;
            if (_cursor.isNull(_cursorIndexOfBillItemId)) {
              _tmpBillItemId = null;
            } else {
              _tmpBillItemId = _cursor.getString(_cursorIndexOfBillItemId);
            }
            _item.setBillItemId(_tmpBillItemId);
            final String _tmpMediaType;
            if (_cursor.isNull(_cursorIndexOfMediaType)) {
              _tmpMediaType = null;
            } else {
              _tmpMediaType = _cursor.getString(_cursorIndexOfMediaType);
            }
            _item.setMediaType(_tmpMediaType);
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            _item.setSize(_tmpSize);
            final String _tmpReferName;
            if (_cursor.isNull(_cursorIndexOfReferName)) {
              _tmpReferName = null;
            } else {
              _tmpReferName = _cursor.getString(_cursorIndexOfReferName);
            }
            _item.setReferName(_tmpReferName);
            final String _tmpMd5Checksum;
            if (_cursor.isNull(_cursorIndexOfMd5Checksum)) {
              _tmpMd5Checksum = null;
            } else {
              _tmpMd5Checksum = _cursor.getString(_cursorIndexOfMd5Checksum);
            }
            _item.setMd5Checksum(_tmpMd5Checksum);
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            _item.setPath(_tmpPath);
            final int _tmpContentSynced;
            _tmpContentSynced = _cursor.getInt(_cursorIndexOfContentSynced);
            _item.setContentSynced(_tmpContentSynced);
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
            final int _tmpLocalExist;
            _tmpLocalExist = _cursor.getInt(_cursorIndexOfLocalExist);
            _item.setLocalExist(_tmpLocalExist);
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

  // Returns up to `count` rows that are live, not yet content-synced and flagged present locally.
  @Override
  public Single<List<BillResourceEntity>> listUnsynced(final int count) {
    // All three flags must match exactly. For example, a row with `localExist` = 0 is never
    // returned even if unsynced. With 35 matching rows and `count` = 20, an unspecified 20 are
    // returned because there is no ORDER BY.
    final String _sql = "SELECT * FROM BillResourceEntity where deleted = 0 and contentSynced = 0 and localExist = 1 limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // `count` is bound as a number for LIMIT. A value of 0 returns no rows, and SQLite treats a
    // negative LIMIT as no limit.
    _statement.bindLong(_argIndex, count);
    return RxRoom.createSingle(new Callable<List<BillResourceEntity>>() {
      @Override
      @Nullable
      public List<BillResourceEntity> call() throws Exception {
        // Same row mapping as the other list queries. Each call pulls one batch and does not mark
        // any rows as synced.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUsn = CursorUtil.getColumnIndexOrThrow(_cursor, "usn");
          final int _cursorIndexOfBillItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "billItemId");
          final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfReferName = CursorUtil.getColumnIndexOrThrow(_cursor, "referName");
          final int _cursorIndexOfMd5Checksum = CursorUtil.getColumnIndexOrThrow(_cursor, "md5Checksum");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfContentSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "contentSynced");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfLocalExist = CursorUtil.getColumnIndexOrThrow(_cursor, "localExist");
          final List<BillResourceEntity> _result = new ArrayList<BillResourceEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BillResourceEntity _item;
            _item = new BillResourceEntity();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final int _tmpUsn;
            _tmpUsn = _cursor.getInt(_cursorIndexOfUsn);
            _item.setUsn(_tmpUsn);
            final String _tmpBillItemId;
            if (_cursor.isNull(_cursorIndexOfBillItemId)) {
              _tmpBillItemId = null;
            } else {
              _tmpBillItemId = _cursor.getString(_cursorIndexOfBillItemId);
            }
            _item.setBillItemId(_tmpBillItemId);
            final String _tmpMediaType;
            if (_cursor.isNull(_cursorIndexOfMediaType)) {
              _tmpMediaType = null;
            } else {
              _tmpMediaType = _cursor.getString(_cursorIndexOfMediaType);
            }
            _item.setMediaType(_tmpMediaType);
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            _item.setSize(_tmpSize);
            final String _tmpReferName;
            if (_cursor.isNull(_cursorIndexOfReferName)) {
              _tmpReferName = null;
            } else {
              _tmpReferName = _cursor.getString(_cursorIndexOfReferName);
            }
            _item.setReferName(_tmpReferName);
            final String _tmpMd5Checksum;
            if (_cursor.isNull(_cursorIndexOfMd5Checksum)) {
              _tmpMd5Checksum = null;
            } else {
              _tmpMd5Checksum = _cursor.getString(_cursorIndexOfMd5Checksum);
            }
            _item.setMd5Checksum(_tmpMd5Checksum);
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            _item.setPath(_tmpPath);
            final int _tmpContentSynced;
            _tmpContentSynced = _cursor.getInt(_cursorIndexOfContentSynced);
            _item.setContentSynced(_tmpContentSynced);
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
            final int _tmpLocalExist;
            _tmpLocalExist = _cursor.getInt(_cursorIndexOfLocalExist);
            _item.setLocalExist(_tmpLocalExist);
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

  // Returns rows whose `usn` is strictly greater than the given value.
  @Override
  public Single<List<BillResourceEntity>> listUpdatedSince(final int usn) {
    // There is no `deleted` filter, so soft-deleted rows are included. For example, with `usn` =
    // 5, rows at 6 and 7 are returned, whether deleted or not, but a row at 5 is not.
    final String _sql = "select * from BillResourceEntity where usn > ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int argument is widened and bound as a long.
    _statement.bindLong(_argIndex, usn);
    return RxRoom.createSingle(new Callable<List<BillResourceEntity>>() {
      @Override
      @Nullable
      public List<BillResourceEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUsn = CursorUtil.getColumnIndexOrThrow(_cursor, "usn");
          final int _cursorIndexOfBillItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "billItemId");
          final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfReferName = CursorUtil.getColumnIndexOrThrow(_cursor, "referName");
          final int _cursorIndexOfMd5Checksum = CursorUtil.getColumnIndexOrThrow(_cursor, "md5Checksum");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfContentSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "contentSynced");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfLocalExist = CursorUtil.getColumnIndexOrThrow(_cursor, "localExist");
          final List<BillResourceEntity> _result = new ArrayList<BillResourceEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BillResourceEntity _item;
            _item = new BillResourceEntity();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final int _tmpUsn;
            // `usn` is read back as an int, so values are expected to fit that range.
            _tmpUsn = _cursor.getInt(_cursorIndexOfUsn);
            _item.setUsn(_tmpUsn);
            final String _tmpBillItemId;
            if (_cursor.isNull(_cursorIndexOfBillItemId)) {
              _tmpBillItemId = null;
            } else {
              _tmpBillItemId = _cursor.getString(_cursorIndexOfBillItemId);
            }
            _item.setBillItemId(_tmpBillItemId);
            final String _tmpMediaType;
            if (_cursor.isNull(_cursorIndexOfMediaType)) {
              _tmpMediaType = null;
            } else {
              _tmpMediaType = _cursor.getString(_cursorIndexOfMediaType);
            }
            _item.setMediaType(_tmpMediaType);
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            _item.setSize(_tmpSize);
            final String _tmpReferName;
            if (_cursor.isNull(_cursorIndexOfReferName)) {
              _tmpReferName = null;
            } else {
              _tmpReferName = _cursor.getString(_cursorIndexOfReferName);
            }
            _item.setReferName(_tmpReferName);
            final String _tmpMd5Checksum;
            if (_cursor.isNull(_cursorIndexOfMd5Checksum)) {
              _tmpMd5Checksum = null;
            } else {
              _tmpMd5Checksum = _cursor.getString(_cursorIndexOfMd5Checksum);
            }
            _item.setMd5Checksum(_tmpMd5Checksum);
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            _item.setPath(_tmpPath);
            final int _tmpContentSynced;
            _tmpContentSynced = _cursor.getInt(_cursorIndexOfContentSynced);
            _item.setContentSynced(_tmpContentSynced);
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
            final int _tmpLocalExist;
            _tmpLocalExist = _cursor.getInt(_cursorIndexOfLocalExist);
            _item.setLocalExist(_tmpLocalExist);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Releases the pooled query once this `Single`'s callable is no longer referenced.
        _statement.release();
      }
    });
  }

  // Reports the type converters this DAO depends on. The list is empty because every column is
  // read and written as a plain string or number.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
