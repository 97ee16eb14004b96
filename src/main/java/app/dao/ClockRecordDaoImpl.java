/*
 * Stores and reads clock records in the ClockRecordEntity table through Room, and exposes each
 * operation as an RxJava Single that does its work only when subscribed. The constructor builds
 * three statement adapters that the write methods share: insert-or-replace, delete by id and
 * update by id. Each write runs inside its own transaction. Read methods bind their arguments at
 * call time into a pooled RoomSQLiteQuery, run it on each subscription, and map every cursor row
 * to an entity or to a ClockRecordCombination joined with ClockEntity. Most reads keep only rows
 * with status = 1 and order them by modifyTime, descending.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorrivo.notes.db.entity.ClockRecordCombination;
import com.dorrivo.notes.db.entity.ClockRecordEntity;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ClockRecordDaoImpl implements ClockRecordDao {
  // The database that owns the connection, the transactions and the statement pool used by every
  // method here.
  public final RoomDatabase __db;

  // Holds a reusable INSERT OR REPLACE statement; insert and insertAll share it, so both follow
  // the same conflict rule.
  public final EntityInsertionAdapter<ClockRecordEntity> __insertionAdapterOfClockRecordEntity;

  // Holds the delete-by-id statement shared by delete and deleteAll.
  public final EntityDeletionOrUpdateAdapter<ClockRecordEntity> __deletionAdapterOfClockRecordEntity;

  // Holds the update-by-id statement shared by update and updateAll.
  public final EntityDeletionOrUpdateAdapter<ClockRecordEntity> __updateAdapterOfClockRecordEntity;

  // Only stores the database and builds the three adapters; no SQL runs until a returned Single is
  // subscribed.
  public ClockRecordDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfClockRecordEntity = new EntityInsertionAdapter<ClockRecordEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE means a new row that breaks a uniqueness constraint, such as a duplicate key,
        // removes the existing row and is written in its place, so re-inserting a record
        // overwrites it rather than failing.
        return "INSERT OR REPLACE INTO `ClockRecordEntity` (`id`,`cid`,`usn`,`createTime`,`modifyTime`,`status`) VALUES (?,?,?,?,?,?)";
      }

      // Binds fields in the order the statement lists its columns, positions 1 to 6; string fields
      // bind NULL when absent, while usn and status are ints and always bind a number.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          final ClockRecordEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getCid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCid());
        }
        statement.bindLong(3, entity.getUsn());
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
        statement.bindLong(6, entity.getStatus());
      }
    };
    this.__deletionAdapterOfClockRecordEntity = new EntityDeletionOrUpdateAdapter<ClockRecordEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only the id selects the row to delete; every other field of the entity is ignored.
        return "DELETE FROM `ClockRecordEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          final ClockRecordEntity entity) {
        // A null id binds NULL, and since `id = NULL` is never true in SQL, such an entity deletes
        // nothing and adds 0 to the count.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
      }
    };
    this.__updateAdapterOfClockRecordEntity = new EntityDeletionOrUpdateAdapter<ClockRecordEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT turns a constraint failure into an exception for this statement, which escapes
        // the transaction in update or updateAll before it is marked successful, so the whole call
        // rolls back.
        return "UPDATE OR ABORT `ClockRecordEntity` SET `id` = ?,`cid` = ?,`usn` = ?,`createTime` = ?,`modifyTime` = ?,`status` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          final ClockRecordEntity entity) {
        // Position 1 sets id and position 7 selects the row by the same id, so an update never
        // changes a record's id.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getCid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCid());
        }
        statement.bindLong(3, entity.getUsn());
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
        statement.bindLong(6, entity.getStatus());
        // The id is bound a second time for the WHERE clause; a null id matches no row and the
        // update counts 0.
        if (entity.getId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getId());
        }
      }
    };
  }

  // Returns an empty list because every column maps directly to String or int, so no type
  // converters are listed.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Inserts the whole list as one transaction, and emits one SQLite row id per entity, in list
  // order. If any row fails, the exception skips setTransactionSuccessful and endTransaction rolls
  // back every insert of this call. An empty list emits an empty list.
  @Override
  public Single<List<Long>> insertAll(
      final List<ClockRecordEntity> newClockRecords) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      @Nullable
      public List<Long> call() throws Exception {
        // Nothing happens until a subscriber triggers call; subscribing again runs the insert
        // again.
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfClockRecordEntity.insertAndReturnIdsList(newClockRecords);
          // Must come after the work and before endTransaction in finally; without it
          // endTransaction discards the changes.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // Runs on success and on failure alike, so the transaction is always closed.
          __db.endTransaction();
        }
      }
    });
  }

  // Returns status-1 records whose createTime lies in the inclusive range from start to end.
  // Bounds and stored values are both written as strings here; if the column holds text,
  // comparison is character by character, where "9" sorts after "10", so all values need one
  // fixed-width format. A null bound binds NULL, any comparison with it is unknown, and the result
  // is empty.
  @Override
  public Single<List<ClockRecordEntity>> findRecordsBetween(final String start,
      final String end) {
    final String _sql = "SELECT * FROM ClockRecordEntity WHERE createTime >= ? AND createTime <= ? AND status = 1 ORDER BY modifyTime desc";
    // Acquires a pooled statement with two argument slots. Binding happens now, at call time, so
    // every later subscription uses the values passed here.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (start == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, start);
    }
    _argIndex = 2;
    if (end == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, end);
    }
    // The callable runs once per subscription and reads the table as it is at that moment.
    return RxRoom.createSingle(new Callable<List<ClockRecordEntity>>() {
      @Override
      @Nullable
      public List<ClockRecordEntity> call() throws Exception {
        // false tells DBUtil not to copy the cursor into memory first, and null passes no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop, because SELECT * does
          // not fix them in this code; a missing column throws instead of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
          final int _cursorIndexOfUsn = CursorUtil.getColumnIndexOrThrow(_cursor, "usn");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          // Presized to the row count so the list does not grow while it fills.
          final List<ClockRecordEntity> _result = new ArrayList<ClockRecordEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ClockRecordEntity _item;
            _item = new ClockRecordEntity();
            final String _tmpId;
            // String columns check isNull first so that a NULL stays null in the entity instead of
            // being read as text.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpCid;
            if (_cursor.isNull(_cursorIndexOfCid)) {
              _tmpCid = null;
            } else {
              _tmpCid = _cursor.getString(_cursorIndexOfCid);
            }
            _item.setCid(_tmpCid);
            final int _tmpUsn;
            // usn and status are read with getInt without a null check, so a NULL there never
            // reaches the entity as a Java null.
            _tmpUsn = _cursor.getInt(_cursorIndexOfUsn);
            _item.setUsn(_tmpUsn);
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
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is released even if mapping throws.
          _cursor.close();
        }
      }

      // Returns the pooled statement only when the callable is garbage collected, so the same
      // bound statement serves every subscription of this Single until then.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Deletes each entity by id inside one transaction and emits the total number of rows removed.
  // Ids that are absent or null add 0, and an empty list emits 0. A failure rolls back any
  // deletions already made in this call.
  @Override
  public Single<Integer> deleteAll(final List<ClockRecordEntity> clockRecords) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        // Starts at 0; it is returned only if handleMultiple completes without throwing.
        int _result = 0;
        __db.beginTransaction();
        try {
          _result = __deletionAdapterOfClockRecordEntity.handleMultiple(clockRecords);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Applies the same range, status filter and ordering as findRecordsBetween, narrowed to one cid.
  // Example: cid "a", start "10" and end "20" return status-1 rows of cid "a" whose createTime
  // text lies from "10" to "20" inclusive. A null cid binds NULL and matches no row.
  @Override
  public Single<List<ClockRecordEntity>> findRecordsByCidBetween(final String cid,
      final String start, final String end) {
    final String _sql = "SELECT * FROM ClockRecordEntity WHERE cid = ? AND createTime >= ? AND createTime <= ? AND status = 1 ORDER BY modifyTime desc";
    // Three slots, bound in the order their placeholders appear: cid, start, end.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (cid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cid);
    }
    _argIndex = 2;
    if (start == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, start);
    }
    _argIndex = 3;
    if (end == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, end);
    }
    return RxRoom.createSingle(new Callable<List<ClockRecordEntity>>() {
      @Override
      @Nullable
      public List<ClockRecordEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each of the five entity queries repeats this name lookup and mapping, so a column
          // change must reach all of them.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
          final int _cursorIndexOfUsn = CursorUtil.getColumnIndexOrThrow(_cursor, "usn");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final List<ClockRecordEntity> _result = new ArrayList<ClockRecordEntity>(_cursor.getCount());
          // moveToNext returns false at once on an empty cursor, so no matching rows yields an
          // empty list, never null.
          while (_cursor.moveToNext()) {
            final ClockRecordEntity _item;
            _item = new ClockRecordEntity();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpCid;
            if (_cursor.isNull(_cursorIndexOfCid)) {
              _tmpCid = null;
            } else {
              _tmpCid = _cursor.getString(_cursorIndexOfCid);
            }
            _item.setCid(_tmpCid);
            final int _tmpUsn;
            _tmpUsn = _cursor.getInt(_cursorIndexOfUsn);
            _item.setUsn(_tmpUsn);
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
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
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

  // Updates each entity by its id in one transaction and emits the summed count of changed rows.
  // Entities whose id matches no row count 0 and are not inserted. A failure on any entity throws
  // and rolls back the whole batch.
  @Override
  public Single<Integer> updateAll(final List<ClockRecordEntity> clockRecords) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        int _result = 0;
        __db.beginTransaction();
        try {
          // handleMultiple runs the shared update statement once per entity and adds up the
          // affected-row counts.
          _result = __updateAdapterOfClockRecordEntity.handleMultiple(clockRecords);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Returns one page of a cid's status-1 records in descending modifyTime order. Example: limit 20
  // and offset 40 skip the first 40 rows of the ordered result and return at most the next 20, so
  // page n, counting from 0, uses offset n times limit. In SQLite a negative limit means no upper
  // bound.
  @Override
  public Single<List<ClockRecordEntity>> findRecordsByCidPaged(final String cid, final int limit,
      final int offset) {
    final String _sql = "SELECT * FROM ClockRecordEntity WHERE cid = ? AND status = 1 ORDER BY modifyTime desc LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (cid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cid);
    }
    _argIndex = 2;
    // limit and offset are bound as numbers after cid, matching the LIMIT ? OFFSET ? placeholders.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
    return RxRoom.createSingle(new Callable<List<ClockRecordEntity>>() {
      @Override
      @Nullable
      public List<ClockRecordEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
          final int _cursorIndexOfUsn = CursorUtil.getColumnIndexOrThrow(_cursor, "usn");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final List<ClockRecordEntity> _result = new ArrayList<ClockRecordEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ClockRecordEntity _item;
            _item = new ClockRecordEntity();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpCid;
            if (_cursor.isNull(_cursorIndexOfCid)) {
              _tmpCid = null;
            } else {
              _tmpCid = _cursor.getString(_cursorIndexOfCid);
            }
            _item.setCid(_tmpCid);
            final int _tmpUsn;
            _tmpUsn = _cursor.getInt(_cursorIndexOfUsn);
            _item.setUsn(_tmpUsn);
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
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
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

  // Joins each status-1 record in the createTime range with its ClockEntity row, adding iconId and
  // title. The INNER JOIN drops records whose cid has no ClockEntity row, or whose
  // ClockEntity.deleted is not 0. Paging applies after the join and the ordering, so offsets count
  // joined rows only.
  @Override
  public Single<List<ClockRecordCombination>> findRecordCombinationsPaged(final String start,
      final String end, final int limit, final int offset) {
    // Columns are listed explicitly so their positions are fixed at 0 to 7; the mapping below
    // reads by these positions.
    final String _sql = "SELECT ClockRecordEntity.id,ClockRecordEntity.cid,ClockRecordEntity.usn,ClockRecordEntity.createTime,ClockRecordEntity.modifyTime,ClockRecordEntity.status,ClockEntity.iconId,ClockEntity.title FROM ClockRecordEntity" + " INNER JOIN ClockEntity ON ClockRecordEntity.cid = ClockEntity.id AND ClockEntity.deleted = 0" + " WHERE ClockRecordEntity.createTime >= ? AND ClockRecordEntity.createTime <= ? AND ClockRecordEntity.status = 1" + " ORDER BY ClockRecordEntity.modifyTime desc LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (start == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, start);
    }
    _argIndex = 2;
    if (end == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, end);
    }
    _argIndex = 3;
    // Positions 3 and 4 hold limit and offset, after the two range bounds.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 4;
    _statement.bindLong(_argIndex, offset);
    return RxRoom.createSingle(new Callable<List<ClockRecordCombination>>() {
      @Override
      @Nullable
      public List<ClockRecordCombination> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // No lookup by name here: index 0 is id, 1 cid, 2 usn, 3 createTime, 4 modifyTime, 5
          // status, 6 iconId and 7 title, matching the SELECT list, so reordering that list means
          // changing these indexes.
          final List<ClockRecordCombination> _result = new ArrayList<ClockRecordCombination>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ClockRecordCombination _item;
            _item = new ClockRecordCombination();
            final String _tmpId;
            if (_cursor.isNull(0)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(0);
            }
            _item.setId(_tmpId);
            final String _tmpCid;
            if (_cursor.isNull(1)) {
              _tmpCid = null;
            } else {
              _tmpCid = _cursor.getString(1);
            }
            _item.setCid(_tmpCid);
            final int _tmpUsn;
            _tmpUsn = _cursor.getInt(2);
            _item.setUsn(_tmpUsn);
            final String _tmpCreateTime;
            if (_cursor.isNull(3)) {
              _tmpCreateTime = null;
            } else {
              _tmpCreateTime = _cursor.getString(3);
            }
            _item.setCreateTime(_tmpCreateTime);
            final String _tmpModifyTime;
            if (_cursor.isNull(4)) {
              _tmpModifyTime = null;
            } else {
              _tmpModifyTime = _cursor.getString(4);
            }
            _item.setModifyTime(_tmpModifyTime);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(5);
            _item.setStatus(_tmpStatus);
            final int _tmpIconId;
            // iconId comes from ClockEntity and is read as int without a null check.
            _tmpIconId = _cursor.getInt(6);
            _item.setIconId(_tmpIconId);
            final String _tmpTitle;
            if (_cursor.isNull(7)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(7);
            }
            _item.setTitle(_tmpTitle);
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

  // Deletes the rows whose id equals this entity's id in one transaction and emits how many were
  // removed, 0 when none matched.
  @Override
  public Single<Integer> delete(final ClockRecordEntity clockRecord) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        int _result = 0;
        __db.beginTransaction();
        try {
          // handle runs the shared delete statement once and returns its affected-row count.
          _result = __deletionAdapterOfClockRecordEntity.handle(clockRecord);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Inserts or replaces one record in a transaction and emits the row id SQLite assigned to the
  // written row; this is SQLite's internal row id, not the entity's string id field.
  @Override
  public Single<Long> insert(final ClockRecordEntity newClockRecord) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfClockRecordEntity.insertAndReturnId(newClockRecord);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Returns all status-1 records of one cid in descending modifyTime order, with no range or
  // paging; a null cid matches nothing and gives an empty list.
  @Override
  public Single<List<ClockRecordEntity>> findRecordsByCid(final String cid) {
    final String _sql = "SELECT * FROM ClockRecordEntity WHERE cid = ? AND status = 1 ORDER BY modifyTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (cid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cid);
    }
    return RxRoom.createSingle(new Callable<List<ClockRecordEntity>>() {
      @Override
      @Nullable
      public List<ClockRecordEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
          final int _cursorIndexOfUsn = CursorUtil.getColumnIndexOrThrow(_cursor, "usn");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final List<ClockRecordEntity> _result = new ArrayList<ClockRecordEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ClockRecordEntity _item;
            _item = new ClockRecordEntity();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpCid;
            if (_cursor.isNull(_cursorIndexOfCid)) {
              _tmpCid = null;
            } else {
              _tmpCid = _cursor.getString(_cursorIndexOfCid);
            }
            _item.setCid(_tmpCid);
            final int _tmpUsn;
            _tmpUsn = _cursor.getInt(_cursorIndexOfUsn);
            _item.setUsn(_tmpUsn);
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
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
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

  // Rewrites every column of the row whose id equals the entity's id and emits the count of
  // changed rows; 0 means no row had that id, and nothing is inserted in that case.
  @Override
  public Single<Integer> update(final ClockRecordEntity clockRecord) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        int _result = 0;
        __db.beginTransaction();
        try {
          _result = __updateAdapterOfClockRecordEntity.handle(clockRecord);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Returns every record whose usn is strictly greater than the argument. There is no status
  // filter and no ORDER BY, so records of any status are included, in whatever order SQLite
  // yields. Example: usn 5 returns rows with usn 6, 7 and higher, but not 5.
  @Override
  public Single<List<ClockRecordEntity>> findRecordsAfterUsn(final int usn) {
    final String _sql = "SELECT * FROM ClockRecordEntity WHERE usn > ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int is widened to long for binding, so every int value is represented exactly.
    _statement.bindLong(_argIndex, usn);
    return RxRoom.createSingle(new Callable<List<ClockRecordEntity>>() {
      @Override
      @Nullable
      public List<ClockRecordEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
          final int _cursorIndexOfUsn = CursorUtil.getColumnIndexOrThrow(_cursor, "usn");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final List<ClockRecordEntity> _result = new ArrayList<ClockRecordEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ClockRecordEntity _item;
            _item = new ClockRecordEntity();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpCid;
            if (_cursor.isNull(_cursorIndexOfCid)) {
              _tmpCid = null;
            } else {
              _tmpCid = _cursor.getString(_cursorIndexOfCid);
            }
            _item.setCid(_tmpCid);
            final int _tmpUsn;
            _tmpUsn = _cursor.getInt(_cursorIndexOfUsn);
            _item.setUsn(_tmpUsn);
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
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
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

  // The unpaged form of findRecordCombinationsPaged: the same join, range, status filter and
  // ordering, returning every matching row at once.
  @Override
  public Single<List<ClockRecordCombination>> findRecordCombinations(final String start,
      final String end) {
    final String _sql = "SELECT ClockRecordEntity.id,ClockRecordEntity.cid,ClockRecordEntity.usn,ClockRecordEntity.createTime,ClockRecordEntity.modifyTime,ClockRecordEntity.status,ClockEntity.iconId,ClockEntity.title FROM ClockRecordEntity" + " INNER JOIN ClockEntity ON ClockRecordEntity.cid = ClockEntity.id AND ClockEntity.deleted = 0" + " WHERE ClockRecordEntity.createTime >= ? AND ClockRecordEntity.createTime <= ? AND ClockRecordEntity.status = 1" + " ORDER BY ClockRecordEntity.modifyTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (start == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, start);
    }
    _argIndex = 2;
    if (end == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, end);
    }
    return RxRoom.createSingle(new Callable<List<ClockRecordCombination>>() {
      @Override
      @Nullable
      public List<ClockRecordCombination> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<ClockRecordCombination> _result = new ArrayList<ClockRecordCombination>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ClockRecordCombination _item;
            _item = new ClockRecordCombination();
            final String _tmpId;
            if (_cursor.isNull(0)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(0);
            }
            _item.setId(_tmpId);
            final String _tmpCid;
            if (_cursor.isNull(1)) {
              _tmpCid = null;
            } else {
              _tmpCid = _cursor.getString(1);
            }
            _item.setCid(_tmpCid);
            final int _tmpUsn;
            _tmpUsn = _cursor.getInt(2);
            _item.setUsn(_tmpUsn);
            final String _tmpCreateTime;
            if (_cursor.isNull(3)) {
              _tmpCreateTime = null;
            } else {
              _tmpCreateTime = _cursor.getString(3);
            }
            _item.setCreateTime(_tmpCreateTime);
            final String _tmpModifyTime;
            if (_cursor.isNull(4)) {
              _tmpModifyTime = null;
            } else {
              _tmpModifyTime = _cursor.getString(4);
            }
            _item.setModifyTime(_tmpModifyTime);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(5);
            _item.setStatus(_tmpStatus);
            final int _tmpIconId;
            _tmpIconId = _cursor.getInt(6);
            _item.setIconId(_tmpIconId);
            final String _tmpTitle;
            // title is null-checked like the record's string columns, so a ClockEntity without a
            // title yields null.
            if (_cursor.isNull(7)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(7);
            }
            _item.setTitle(_tmpTitle);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Releasing here rather than at the end of call keeps the bound arguments available for
        // repeated subscriptions.
        _statement.release();
      }
    });
  }
}
