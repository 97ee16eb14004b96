/*
 * Reads and writes bill item rows in a Room-managed SQLite database and returns every operation as
 * an RxJava Single. Writes go through three entity adapters and one shared clear statement, all
 * built in the constructor. Each write runs inside a transaction that commits only when the
 * statement finishes without throwing. Reads bind their arguments into a pooled RoomSQLiteQuery
 * when the method is called. On each subscription they open a cursor, copy every row by column
 * name into a BillItemEntity or, for joined queries, a BillItemCombination, and close the cursor.
 * All list queries except the update-sequence one skip rows whose deleted column is not 0, and the
 * work runs on whichever thread subscribes.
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

import com.dorrivo.notes.db.entity.BillItemCombination;
import com.dorrivo.notes.db.entity.BillItemEntity;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * One instance is bound to one RoomDatabase. Its adapters and the clear statement compile their
 * SQL once and reuse it across calls, so keeping a single instance per database avoids
 * recompiling. The class holds no other mutable state of its own, and every public method either
 * starts a transaction or opens a cursor against the shared database.
 */
@SuppressWarnings("unchecked")
public final class BillItemDaoImpl implements BillItemDao {
  /**
   * Database that every adapter, transaction and query in this class runs against. The write
   * methods bracket their work with beginTransaction and endTransaction on it, and the read
   * callables pass it to DBUtil.query.
   */
  public final RoomDatabase __db;

  /**
   * Writes whole entities with INSERT OR REPLACE. Both insert and insertAll share it; they differ
   * only in whether one row ID or a list of row IDs comes back.
   */
  public final EntityInsertionAdapter<BillItemEntity> __insertionAdapterOfBillItemEntity;

  /**
   * Deletes rows matched by id alone. Used by delete and deleteAll, which report how many rows
   * were removed.
   */
  public final EntityDeletionOrUpdateAdapter<BillItemEntity> __deletionAdapterOfBillItemEntity;

  /**
   * Rewrites all 14 columns of the row whose id matches the entity's id. Used by update and
   * updateAll.
   */
  public final EntityDeletionOrUpdateAdapter<BillItemEntity> __updateAdapterOfBillItemEntity;

  /**
   * Statement that deletes every row with no condition. removeAllItems borrows it through acquire
   * and gives it back through release.
   */
  public final SharedSQLiteStatement __preparedStmtOfClearStatement;

  /**
   * Only stores the database and builds the adapter objects. No SQL is compiled or run here; each
   * adapter prepares its statement the first time it is acquired, so constructing the DAO stays
   * cheap.
   */
  public BillItemDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBillItemEntity = new EntityInsertionAdapter<BillItemEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE means that a row clashing with an existing one on a unique or primary key
        // constraint removes the old row and writes this one in its place. Inserting an entity
        // whose key already exists therefore overwrites the old row instead of failing. The column
        // order in this list fixes the bind indexes 1 to 14 used by bind below.
        return "INSERT OR REPLACE INTO `BillItemEntity` (`id`,`usn`,`billAccountId`,`billBookId`,`billCategoryId`,`type`,`money`,`remark`,`recordTime`,`createTime`,`modifyTime`,`deleted`,`recordTimeDate`,`recordTimeHMS`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholders are 1-based and must follow the column list above exactly. String fields pass
      // through a null check because bindString rejects null, while usn, type, money and deleted
      // are primitives and are bound directly.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final BillItemEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // usn is bound with bindLong, so an int value widens to long without loss.
        stmt.bindLong(2, value.getUsn());
        if (value.getBillAccountId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBillAccountId());
        }
        if (value.getBillBookId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBillBookId());
        }
        if (value.getBillCategoryId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBillCategoryId());
        }
        // type is an int widened to long for binding; the list queries later compare it to an int
        // argument or to the literal 0.
        stmt.bindLong(6, value.getType());
        // money is bound as a long, matching the getLong used when it is read back, so the stored
        // amount round-trips exactly.
        stmt.bindLong(7, value.getMoney());
        if (value.getRemark() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRemark());
        }
        if (value.getRecordTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRecordTime());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCreateTime());
        }
        if (value.getModifyTime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getModifyTime());
        }
        // deleted is stored as an integer. Most list queries keep only rows where it equals 0, so
        // any other value hides the row from them while leaving it in the table.
        stmt.bindLong(12, value.getDeleted());
        if (value.getRecordTimeDate() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getRecordTimeDate());
        }
        if (value.getRecordTimeHMS() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getRecordTimeHMS());
        }
      }
    };
    this.__deletionAdapterOfBillItemEntity = new EntityDeletionOrUpdateAdapter<BillItemEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only the id is matched, and every other field of the passed entity is ignored. A null id
        // binds NULL, and id = NULL is never true in SQL, so such an entity deletes nothing and
        // the count is 0.
        return "DELETE FROM `BillItemEntity` WHERE `id` = ?";
      }

      // A single placeholder takes the entity's id, in the same null-or-string form the insert
      // adapter uses for index 1.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final BillItemEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfBillItemEntity = new EntityDeletionOrUpdateAdapter<BillItemEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint violation fail this statement and throw, and the surrounding
        // transaction then rolls back. The id is both set (placeholder 1) and matched (placeholder
        // 15) from the same getter, so this path never changes a row's key. An entity whose id is
        // not stored updates zero rows; it is not inserted.
        return "UPDATE OR ABORT `BillItemEntity` SET `id` = ?,`usn` = ?,`billAccountId` = ?,`billBookId` = ?,`billCategoryId` = ?,`type` = ?,`money` = ?,`remark` = ?,`recordTime` = ?,`createTime` = ?,`modifyTime` = ?,`deleted` = ?,`recordTimeDate` = ?,`recordTimeHMS` = ? WHERE `id` = ?";
      }

      // Indexes 1 to 14 mirror the insert adapter's binding exactly, and only index 15, the WHERE
      // id, is extra. If one binder is edited without the other, insert and update start writing
      // different values to the same columns.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final BillItemEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getUsn());
        if (value.getBillAccountId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBillAccountId());
        }
        if (value.getBillBookId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBillBookId());
        }
        if (value.getBillCategoryId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBillCategoryId());
        }
        stmt.bindLong(6, value.getType());
        stmt.bindLong(7, value.getMoney());
        if (value.getRemark() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRemark());
        }
        if (value.getRecordTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRecordTime());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCreateTime());
        }
        if (value.getModifyTime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getModifyTime());
        }
        stmt.bindLong(12, value.getDeleted());
        if (value.getRecordTimeDate() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getRecordTimeDate());
        }
        if (value.getRecordTimeHMS() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getRecordTimeHMS());
        }
        // The same id is bound again for the WHERE clause. With a null id this becomes id = NULL,
        // which matches no row, so the update reports 0.
        if (value.getId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getId());
        }
      }
    };
    this.__preparedStmtOfClearStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // There is no WHERE clause, so every row goes, including rows whose deleted flag is set
        // and which the list queries never show.
        final String _query = "delete from BillItemEntity";
        return _query;
      }
    };
  }

  /**
   * Emits the number of rows deleted, which is 0 on an empty table. Nothing runs until the Single
   * is subscribed, and each subscription deletes again.
   */
  @Override
  public Single<Integer> removeAllItems() {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        // acquire hands out the shared compiled statement. If another caller is already holding
        // it, Room compiles a separate one instead, so concurrent calls do not wait on each other
        // here.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearStatement.acquire();
        try {
          // The transaction starts inside the outer try, so even if beginning it throws, the outer
          // finally still returns the statement.
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns how many rows were changed; autoboxing turns that count
            // into the Integer the Single emits.
            final Integer _result = _stmt.executeUpdateDelete();
            // Marking the transaction successful before it ends is what makes it commit. Any
            // exception thrown earlier skips this line, and endTransaction then rolls the delete
            // back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Always closes the transaction, committing or rolling back, so the database
            // connection is never left inside an open transaction after a failure.
            __db.endTransaction();
          }
        } finally {
          // Returns the statement for reuse even when the delete or the transaction failed;
          // skipping this would leave the shared statement marked as taken.
          __preparedStmtOfClearStatement.release(_stmt);
        }
      }
    });
  }

  /**
   * Emits the SQLite row ID of the written row, not the entity's string id field. The write
   * happens on subscription, and subscribing twice writes twice, which with OR REPLACE leaves one
   * row but produces a fresh row ID.
   */
  @Override
  public Single<Long> insert(final BillItemEntity billItem) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        // The single insert still runs in its own transaction, so a failure leaves no partial
        // write and the Single emits the error.
        __db.beginTransaction();
        try {
          // insertAndReturnId binds the entity through the insertion adapter and executes it.
          // Because of OR REPLACE, a clashing row is removed first, so the returned row ID belongs
          // to the newly written row.
          final Long _result = __insertionAdapterOfBillItemEntity.insertAndReturnId(billItem);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Every item is written inside one transaction: either all inserts commit or, if any one throws,
   * none do. It emits one row ID per input item, in input order. An empty list commits nothing and
   * emits an empty list.
   */
  @Override
  public Single<List<Long>> insertAll(final List<BillItemEntity> billItem) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      @Nullable
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnIdsList executes the insert once per element. Two elements with the
          // same key both succeed under OR REPLACE, and the later one is the row that remains.
          final List<Long> _result = __insertionAdapterOfBillItemEntity.insertAndReturnIdsList(billItem);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Emits the number of rows removed, which is 0 when no row has the entity's id. Rows are removed
   * from the table outright here, unlike the deleted flag that the list queries filter on.
   */
  @Override
  public Single<Integer> delete(final BillItemEntity billItem) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the entity's id and returns the number of rows the statement affected.
          final int _total = __deletionAdapterOfBillItemEntity.handle(billItem);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * handleMultiple runs the delete once per entity and adds up the counts, so the result is the
   * total removed. One failing delete rolls the whole batch back. Example: entities with ids a and
   * b that exist plus an unknown id c remove two rows and emit 2.
   */
  @Override
  public Single<Integer> deleteAll(final List<BillItemEntity> billItem) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // An empty list runs no statement and yields 0 inside a committed, empty transaction.
          final int _total = __deletionAdapterOfBillItemEntity.handleMultiple(billItem);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Emits the number of rows changed, which is 0 when no row has the entity's id. In that case the
   * entity is not inserted; callers that need upsert behaviour have to use insert, whose OR
   * REPLACE writes the row either way.
   */
  @Override
  public Single<Integer> update(final BillItemEntity billItem) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds all 15 placeholders and returns the affected-row count. An OR ABORT
          // constraint failure throws out of this line before the transaction is marked
          // successful.
          final int _total = __updateAdapterOfBillItemEntity.handle(billItem);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Each entity is updated in turn inside one transaction, and the row counts are summed. An OR
   * ABORT failure on any entity throws and rolls back the updates this call has already applied.
   * Example: three entities of which two exist emit 2.
   */
  @Override
  public Single<Integer> updateAll(final List<BillItemEntity> billItem) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final int _total = __updateAdapterOfBillItemEntity.handleMultiple(billItem);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Emits every row whose usn is strictly greater than the argument, deleted rows included, with
   * no defined order. Example: with stored rows at usn 3, 5 and 8, passing 5 returns only the row
   * at 8; passing a value above every stored usn returns an empty list.
   */
  @Override
  public Single<List<BillItemEntity>> listItemsUpdatedSince(final int usn) {
    final String _sql = "select * from BillItemEntity where usn > ?";
    // Takes a query object from Room's shared pool, sized for one argument. It is bound
    // immediately, at call time, so the argument is fixed before anyone subscribes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, usn);
    // createSingle defers the callable until subscription. Each subscription runs the same bound
    // query again, so re-subscribing returns a fresh read of the table.
    return RxRoom.createSingle(new Callable<List<BillItemEntity>>() {
      @Override
      @Nullable
      public List<BillItemEntity> call() throws Exception {
        // The false flag tells Room not to copy the cursor into memory, and null means there is no
        // cancellation signal. The cursor stays open until the finally block below closes it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, before the loop, so reads inside
          // the loop go by index. A renamed or missing column makes the lookup throw, and the
          // Single emits that error instead of a list.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUsn = CursorUtil.getColumnIndexOrThrow(_cursor, "usn");
          final int _cursorIndexOfBillAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "billAccountId");
          final int _cursorIndexOfBillBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "billBookId");
          final int _cursorIndexOfBillCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "billCategoryId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "money");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfRecordTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recordTime");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfRecordTimeDate = CursorUtil.getColumnIndexOrThrow(_cursor, "recordTimeDate");
          final int _cursorIndexOfRecordTimeHMS = CursorUtil.getColumnIndexOrThrow(_cursor, "recordTimeHMS");
          // The list is sized from getCount so it does not regrow. An empty result gives an empty
          // list, never null.
          final List<BillItemEntity> _result = new ArrayList<BillItemEntity>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row exactly once and
          // returns false after the last.
          while(_cursor.moveToNext()) {
            final BillItemEntity _item;
            _item = new BillItemEntity();
            final String _tmpId;
            // Each text column is checked with isNull first, so a stored NULL reaches the entity
            // as Java null and an empty string stays an empty string.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final int _tmpUsn;
            // usn, type, money and deleted are read straight into primitives with no NULL check.
            // Whatever getInt or getLong returns for a stored NULL is what the entity gets.
            _tmpUsn = _cursor.getInt(_cursorIndexOfUsn);
            _item.setUsn(_tmpUsn);
            final String _tmpBillAccountId;
            if (_cursor.isNull(_cursorIndexOfBillAccountId)) {
              _tmpBillAccountId = null;
            } else {
              _tmpBillAccountId = _cursor.getString(_cursorIndexOfBillAccountId);
            }
            _item.setBillAccountId(_tmpBillAccountId);
            final String _tmpBillBookId;
            if (_cursor.isNull(_cursorIndexOfBillBookId)) {
              _tmpBillBookId = null;
            } else {
              _tmpBillBookId = _cursor.getString(_cursorIndexOfBillBookId);
            }
            _item.setBillBookId(_tmpBillBookId);
            final String _tmpBillCategoryId;
            if (_cursor.isNull(_cursorIndexOfBillCategoryId)) {
              _tmpBillCategoryId = null;
            } else {
              _tmpBillCategoryId = _cursor.getString(_cursorIndexOfBillCategoryId);
            }
            _item.setBillCategoryId(_tmpBillCategoryId);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final long _tmpMoney;
            // money is read with getLong, matching bindLong on write, so large amounts are not
            // truncated to int.
            _tmpMoney = _cursor.getLong(_cursorIndexOfMoney);
            _item.setMoney(_tmpMoney);
            final String _tmpRemark;
            if (_cursor.isNull(_cursorIndexOfRemark)) {
              _tmpRemark = null;
            } else {
              _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            }
            _item.setRemark(_tmpRemark);
            final String _tmpRecordTime;
            if (_cursor.isNull(_cursorIndexOfRecordTime)) {
              _tmpRecordTime = null;
            } else {
              _tmpRecordTime = _cursor.getString(_cursorIndexOfRecordTime);
            }
            _item.setRecordTime(_tmpRecordTime);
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
            // Because this query does not filter on deleted, the flag comes back as stored, so
            // callers can tell removed rows apart from live ones.
            _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
            _item.setDeleted(_tmpDeleted);
            final String _tmpRecordTimeDate;
            if (_cursor.isNull(_cursorIndexOfRecordTimeDate)) {
              _tmpRecordTimeDate = null;
            } else {
              _tmpRecordTimeDate = _cursor.getString(_cursorIndexOfRecordTimeDate);
            }
            _item.setRecordTimeDate(_tmpRecordTimeDate);
            final String _tmpRecordTimeHMS;
            if (_cursor.isNull(_cursorIndexOfRecordTimeHMS)) {
              _tmpRecordTimeHMS = null;
            } else {
              _tmpRecordTimeHMS = _cursor.getString(_cursorIndexOfRecordTimeHMS);
            }
            _item.setRecordTimeHMS(_tmpRecordTimeHMS);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally, so a failed column lookup or read does not leave the cursor open.
          _cursor.close();
        }
      }

      // The pooled query is returned to the pool only when this callable is garbage-collected, not
      // after each run. That keeps the bound query available for every subscription of the
      // returned Single.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits all rows not marked deleted, newest createTime first. createTime is compared as text,
   * character by character, so in descending order '9' sorts ahead of '10'. The order follows real
   * time only when every stored value has the same fixed-width layout.
   */
  @Override
  public Single<List<BillItemEntity>> getAll() {
    final String _sql = "select * from BillItemEntity where deleted = 0 order by createTime desc";
    // Zero arguments are reserved, since the query has no placeholders; the pool still supplies
    // the query object so its release path is the same as in the other reads.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<BillItemEntity>>() {
      @Override
      @Nullable
      public List<BillItemEntity> call() throws Exception {
        // With no bound arguments, every subscription reads the current table, so rows inserted
        // after the method call still appear.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUsn = CursorUtil.getColumnIndexOrThrow(_cursor, "usn");
          final int _cursorIndexOfBillAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "billAccountId");
          final int _cursorIndexOfBillBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "billBookId");
          final int _cursorIndexOfBillCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "billCategoryId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "money");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfRecordTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recordTime");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfRecordTimeDate = CursorUtil.getColumnIndexOrThrow(_cursor, "recordTimeDate");
          final int _cursorIndexOfRecordTimeHMS = CursorUtil.getColumnIndexOrThrow(_cursor, "recordTimeHMS");
          final List<BillItemEntity> _result = new ArrayList<BillItemEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BillItemEntity _item;
            _item = new BillItemEntity();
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
            final String _tmpBillAccountId;
            if (_cursor.isNull(_cursorIndexOfBillAccountId)) {
              _tmpBillAccountId = null;
            } else {
              _tmpBillAccountId = _cursor.getString(_cursorIndexOfBillAccountId);
            }
            _item.setBillAccountId(_tmpBillAccountId);
            final String _tmpBillBookId;
            if (_cursor.isNull(_cursorIndexOfBillBookId)) {
              _tmpBillBookId = null;
            } else {
              _tmpBillBookId = _cursor.getString(_cursorIndexOfBillBookId);
            }
            _item.setBillBookId(_tmpBillBookId);
            final String _tmpBillCategoryId;
            if (_cursor.isNull(_cursorIndexOfBillCategoryId)) {
              _tmpBillCategoryId = null;
            } else {
              _tmpBillCategoryId = _cursor.getString(_cursorIndexOfBillCategoryId);
            }
            _item.setBillCategoryId(_tmpBillCategoryId);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final long _tmpMoney;
            _tmpMoney = _cursor.getLong(_cursorIndexOfMoney);
            _item.setMoney(_tmpMoney);
            final String _tmpRemark;
            if (_cursor.isNull(_cursorIndexOfRemark)) {
              _tmpRemark = null;
            } else {
              _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            }
            _item.setRemark(_tmpRemark);
            final String _tmpRecordTime;
            if (_cursor.isNull(_cursorIndexOfRecordTime)) {
              _tmpRecordTime = null;
            } else {
              _tmpRecordTime = _cursor.getString(_cursorIndexOfRecordTime);
            }
            _item.setRecordTime(_tmpRecordTime);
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
            // Always 0 in this result, since the WHERE clause keeps only rows whose deleted equals
            // 0.
            _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
            _item.setDeleted(_tmpDeleted);
            final String _tmpRecordTimeDate;
            if (_cursor.isNull(_cursorIndexOfRecordTimeDate)) {
              _tmpRecordTimeDate = null;
            } else {
              _tmpRecordTimeDate = _cursor.getString(_cursorIndexOfRecordTimeDate);
            }
            _item.setRecordTimeDate(_tmpRecordTimeDate);
            final String _tmpRecordTimeHMS;
            if (_cursor.isNull(_cursorIndexOfRecordTimeHMS)) {
              _tmpRecordTimeHMS = null;
            } else {
              _tmpRecordTimeHMS = _cursor.getString(_cursorIndexOfRecordTimeHMS);
            }
            _item.setRecordTimeHMS(_tmpRecordTimeHMS);
            _result.add(_item);
          }
          // The list follows the ORDER BY exactly, because rows are appended in cursor order.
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

  /**
   * Emits the given book's rows that are not marked deleted, newest createTime first. A null
   * bookId binds NULL, and billBookId = NULL matches nothing, so the list comes back empty rather
   * than listing items that have no book.
   */
  @Override
  public Single<List<BillItemEntity>> listByBook(final String bookId) {
    final String _sql = "select * from BillItemEntity where billBookId = ? and deleted = 0 order by createTime desc";
    // The pooled query is bound before the Single is returned, so a bookId changed by the caller
    // afterwards does not affect this Single.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (bookId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookId);
    }
    return RxRoom.createSingle(new Callable<List<BillItemEntity>>() {
      @Override
      @Nullable
      public List<BillItemEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUsn = CursorUtil.getColumnIndexOrThrow(_cursor, "usn");
          final int _cursorIndexOfBillAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "billAccountId");
          final int _cursorIndexOfBillBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "billBookId");
          final int _cursorIndexOfBillCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "billCategoryId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "money");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfRecordTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recordTime");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfRecordTimeDate = CursorUtil.getColumnIndexOrThrow(_cursor, "recordTimeDate");
          final int _cursorIndexOfRecordTimeHMS = CursorUtil.getColumnIndexOrThrow(_cursor, "recordTimeHMS");
          final List<BillItemEntity> _result = new ArrayList<BillItemEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BillItemEntity _item;
            _item = new BillItemEntity();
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
            final String _tmpBillAccountId;
            if (_cursor.isNull(_cursorIndexOfBillAccountId)) {
              _tmpBillAccountId = null;
            } else {
              _tmpBillAccountId = _cursor.getString(_cursorIndexOfBillAccountId);
            }
            _item.setBillAccountId(_tmpBillAccountId);
            final String _tmpBillBookId;
            if (_cursor.isNull(_cursorIndexOfBillBookId)) {
              _tmpBillBookId = null;
            } else {
              // billBookId read back always equals the bookId passed in, because of the equality
              // filter.
              _tmpBillBookId = _cursor.getString(_cursorIndexOfBillBookId);
            }
            _item.setBillBookId(_tmpBillBookId);
            final String _tmpBillCategoryId;
            if (_cursor.isNull(_cursorIndexOfBillCategoryId)) {
              _tmpBillCategoryId = null;
            } else {
              _tmpBillCategoryId = _cursor.getString(_cursorIndexOfBillCategoryId);
            }
            _item.setBillCategoryId(_tmpBillCategoryId);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final long _tmpMoney;
            _tmpMoney = _cursor.getLong(_cursorIndexOfMoney);
            _item.setMoney(_tmpMoney);
            final String _tmpRemark;
            if (_cursor.isNull(_cursorIndexOfRemark)) {
              _tmpRemark = null;
            } else {
              _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            }
            _item.setRemark(_tmpRemark);
            final String _tmpRecordTime;
            if (_cursor.isNull(_cursorIndexOfRecordTime)) {
              _tmpRecordTime = null;
            } else {
              _tmpRecordTime = _cursor.getString(_cursorIndexOfRecordTime);
            }
            _item.setRecordTime(_tmpRecordTime);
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
            final String _tmpRecordTimeDate;
            if (_cursor.isNull(_cursorIndexOfRecordTimeDate)) {
              _tmpRecordTimeDate = null;
            } else {
              _tmpRecordTimeDate = _cursor.getString(_cursorIndexOfRecordTimeDate);
            }
            _item.setRecordTimeDate(_tmpRecordTimeDate);
            final String _tmpRecordTimeHMS;
            if (_cursor.isNull(_cursorIndexOfRecordTimeHMS)) {
              _tmpRecordTimeHMS = null;
            } else {
              _tmpRecordTimeHMS = _cursor.getString(_cursorIndexOfRecordTimeHMS);
            }
            _item.setRecordTimeHMS(_tmpRecordTimeHMS);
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

  /**
   * Emits one book's rows that are not deleted, have type 0, and whose recordTimeDate lies between
   * startDate and endDate with both ends included. The bounds are compared as text, so they act as
   * a range only when the bounds and the stored values share one fixed-width format. If startDate
   * sorts after endDate, the result is empty. There is no ORDER BY, so row order is whatever
   * SQLite returns.
   */
  @Override
  public Single<List<BillItemEntity>> listExpensesByBookAndDateRange(final String billBookId,
      final String startDate, final String endDate) {
    // The placeholders run book, upper bound, lower bound, which is not the order of the method
    // parameters. The binds below follow the SQL, not the signature.
    final String _sql = "select * from BillItemEntity where billBookId = ? and recordTimeDate <= ? and recordTimeDate >= ? and type = 0 and deleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (billBookId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, billBookId);
    }
    // endDate goes to placeholder 2, the <= bound.
    _argIndex = 2;
    if (endDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endDate);
    }
    // startDate goes to placeholder 3, the >= bound. Example: startDate "b" and endDate "d" keep
    // stored values "b", "c" and "d" and drop "a" and "e". A null for either bound makes its
    // comparison never true, so nothing is returned.
    _argIndex = 3;
    if (startDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startDate);
    }
    return RxRoom.createSingle(new Callable<List<BillItemEntity>>() {
      @Override
      @Nullable
      public List<BillItemEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUsn = CursorUtil.getColumnIndexOrThrow(_cursor, "usn");
          final int _cursorIndexOfBillAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "billAccountId");
          final int _cursorIndexOfBillBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "billBookId");
          final int _cursorIndexOfBillCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "billCategoryId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "money");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfRecordTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recordTime");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfRecordTimeDate = CursorUtil.getColumnIndexOrThrow(_cursor, "recordTimeDate");
          final int _cursorIndexOfRecordTimeHMS = CursorUtil.getColumnIndexOrThrow(_cursor, "recordTimeHMS");
          final List<BillItemEntity> _result = new ArrayList<BillItemEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BillItemEntity _item;
            _item = new BillItemEntity();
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
            final String _tmpBillAccountId;
            if (_cursor.isNull(_cursorIndexOfBillAccountId)) {
              _tmpBillAccountId = null;
            } else {
              _tmpBillAccountId = _cursor.getString(_cursorIndexOfBillAccountId);
            }
            _item.setBillAccountId(_tmpBillAccountId);
            final String _tmpBillBookId;
            if (_cursor.isNull(_cursorIndexOfBillBookId)) {
              _tmpBillBookId = null;
            } else {
              _tmpBillBookId = _cursor.getString(_cursorIndexOfBillBookId);
            }
            _item.setBillBookId(_tmpBillBookId);
            final String _tmpBillCategoryId;
            if (_cursor.isNull(_cursorIndexOfBillCategoryId)) {
              _tmpBillCategoryId = null;
            } else {
              _tmpBillCategoryId = _cursor.getString(_cursorIndexOfBillCategoryId);
            }
            _item.setBillCategoryId(_tmpBillCategoryId);
            final int _tmpType;
            // type read back is always 0 here, because of the fixed type = 0 filter.
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final long _tmpMoney;
            _tmpMoney = _cursor.getLong(_cursorIndexOfMoney);
            _item.setMoney(_tmpMoney);
            final String _tmpRemark;
            if (_cursor.isNull(_cursorIndexOfRemark)) {
              _tmpRemark = null;
            } else {
              _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            }
            _item.setRemark(_tmpRemark);
            final String _tmpRecordTime;
            if (_cursor.isNull(_cursorIndexOfRecordTime)) {
              _tmpRecordTime = null;
            } else {
              _tmpRecordTime = _cursor.getString(_cursorIndexOfRecordTime);
            }
            _item.setRecordTime(_tmpRecordTime);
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
            final String _tmpRecordTimeDate;
            if (_cursor.isNull(_cursorIndexOfRecordTimeDate)) {
              _tmpRecordTimeDate = null;
            } else {
              _tmpRecordTimeDate = _cursor.getString(_cursorIndexOfRecordTimeDate);
            }
            // recordTimeDate read back always falls inside the requested inclusive text range.
            _item.setRecordTimeDate(_tmpRecordTimeDate);
            final String _tmpRecordTimeHMS;
            if (_cursor.isNull(_cursorIndexOfRecordTimeHMS)) {
              _tmpRecordTimeHMS = null;
            } else {
              _tmpRecordTimeHMS = _cursor.getString(_cursorIndexOfRecordTimeHMS);
            }
            _item.setRecordTimeHMS(_tmpRecordTimeHMS);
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

  /**
   * Emits non-deleted rows that match book, type and category all at once, with no defined order.
   * A null categoryId or bookId makes its equality test never true, so the list comes back empty.
   */
  @Override
  public Single<List<BillItemEntity>> listByTypeCategoryBook(final String bookId,
      final int type, final String categoryId) {
    // Placeholders run type, category, book, while the signature takes book, type, category. The
    // binds below are placed by SQL position, so the two orders must stay matched by index, not by
    // argument order.
    final String _sql = "select * from BillItemEntity where deleted = 0 and type = ? and billCategoryId = ? and billBookId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // The int type is widened to long for binding, and it compares equal to the stored integer.
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      // categoryId goes to placeholder 2, the billCategoryId test.
      _statement.bindString(_argIndex, categoryId);
    }
    _argIndex = 3;
    if (bookId == null) {
      _statement.bindNull(_argIndex);
    } else {
      // bookId goes to placeholder 3, the last test in the WHERE clause.
      _statement.bindString(_argIndex, bookId);
    }
    return RxRoom.createSingle(new Callable<List<BillItemEntity>>() {
      @Override
      @Nullable
      public List<BillItemEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUsn = CursorUtil.getColumnIndexOrThrow(_cursor, "usn");
          final int _cursorIndexOfBillAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "billAccountId");
          final int _cursorIndexOfBillBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "billBookId");
          final int _cursorIndexOfBillCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "billCategoryId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "money");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfRecordTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recordTime");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfRecordTimeDate = CursorUtil.getColumnIndexOrThrow(_cursor, "recordTimeDate");
          final int _cursorIndexOfRecordTimeHMS = CursorUtil.getColumnIndexOrThrow(_cursor, "recordTimeHMS");
          final List<BillItemEntity> _result = new ArrayList<BillItemEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BillItemEntity _item;
            _item = new BillItemEntity();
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
            final String _tmpBillAccountId;
            if (_cursor.isNull(_cursorIndexOfBillAccountId)) {
              _tmpBillAccountId = null;
            } else {
              _tmpBillAccountId = _cursor.getString(_cursorIndexOfBillAccountId);
            }
            _item.setBillAccountId(_tmpBillAccountId);
            final String _tmpBillBookId;
            if (_cursor.isNull(_cursorIndexOfBillBookId)) {
              _tmpBillBookId = null;
            } else {
              _tmpBillBookId = _cursor.getString(_cursorIndexOfBillBookId);
            }
            _item.setBillBookId(_tmpBillBookId);
            final String _tmpBillCategoryId;
            if (_cursor.isNull(_cursorIndexOfBillCategoryId)) {
              _tmpBillCategoryId = null;
            } else {
              _tmpBillCategoryId = _cursor.getString(_cursorIndexOfBillCategoryId);
            }
            _item.setBillCategoryId(_tmpBillCategoryId);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final long _tmpMoney;
            _tmpMoney = _cursor.getLong(_cursorIndexOfMoney);
            _item.setMoney(_tmpMoney);
            final String _tmpRemark;
            if (_cursor.isNull(_cursorIndexOfRemark)) {
              _tmpRemark = null;
            } else {
              _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            }
            _item.setRemark(_tmpRemark);
            final String _tmpRecordTime;
            if (_cursor.isNull(_cursorIndexOfRecordTime)) {
              _tmpRecordTime = null;
            } else {
              _tmpRecordTime = _cursor.getString(_cursorIndexOfRecordTime);
            }
            _item.setRecordTime(_tmpRecordTime);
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
            final String _tmpRecordTimeDate;
            if (_cursor.isNull(_cursorIndexOfRecordTimeDate)) {
              _tmpRecordTimeDate = null;
            } else {
              _tmpRecordTimeDate = _cursor.getString(_cursorIndexOfRecordTimeDate);
            }
            _item.setRecordTimeDate(_tmpRecordTimeDate);
            final String _tmpRecordTimeHMS;
            if (_cursor.isNull(_cursorIndexOfRecordTimeHMS)) {
              _tmpRecordTimeHMS = null;
            } else {
              _tmpRecordTimeHMS = _cursor.getString(_cursorIndexOfRecordTimeHMS);
            }
            _item.setRecordTimeHMS(_tmpRecordTimeHMS);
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

  /**
   * Emits non-deleted items whose remark contains the search text, each joined with its category's
   * icon and name and its book's name. Results come latest recordTimeDate first, then latest
   * recordTimeHMS, then latest createTime. The inner joins drop any item whose category row or
   * book row is missing.
   */
  @Override
  public Single<List<BillItemCombination>> searchByRemark(final String searchRemark) {
    // The search text is wrapped as '%' || text || '%' inside the SQL, so it matches as a
    // substring. SQLite's LIKE ignores ASCII letter case by default, and a % or _ typed in the
    // text acts as a wildcard. An empty string matches every non-NULL remark. A NULL argument
    // makes the pattern NULL so nothing matches, and a NULL remark never matches.
    final String _sql = "select item.*, category.billIconId, category.name as billCategoryName, book.name as billBookName from BillItemEntity item INNER JOIN BillUserCategoryEntity category ON category.id = item.billCategoryId INNER JOIN BillBookEntity book ON book.id = item.billBookId where item.deleted = 0 and item.remark like '%'  || ? || '%' order by item.recordTimeDate desc, item.recordTimeHMS desc, item.createTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (searchRemark == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The text is bound as a parameter, not spliced into the SQL string, so quotes in it cannot
      // change the statement.
      _statement.bindString(_argIndex, searchRemark);
    }
    return RxRoom.createSingle(new Callable<List<BillItemCombination>>() {
      @Override
      @Nullable
      public List<BillItemCombination> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Lookup by name works across the join because the entity columns come from item.*. The
          // joined values arrive under the names billIconId, billCategoryName and billBookName,
          // which none of the 14 item columns written by insert use.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUsn = CursorUtil.getColumnIndexOrThrow(_cursor, "usn");
          final int _cursorIndexOfBillAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "billAccountId");
          final int _cursorIndexOfBillBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "billBookId");
          final int _cursorIndexOfBillCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "billCategoryId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "money");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfRecordTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recordTime");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfRecordTimeDate = CursorUtil.getColumnIndexOrThrow(_cursor, "recordTimeDate");
          final int _cursorIndexOfRecordTimeHMS = CursorUtil.getColumnIndexOrThrow(_cursor, "recordTimeHMS");
          final int _cursorIndexOfBillIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "billIconId");
          final int _cursorIndexOfBillCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "billCategoryName");
          final int _cursorIndexOfBillBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "billBookName");
          final List<BillItemCombination> _result = new ArrayList<BillItemCombination>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BillItemCombination _item;
            // BillItemCombination takes the same 14 setters as the entity plus the three joined
            // values set at the end of the loop.
            _item = new BillItemCombination();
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
            final String _tmpBillAccountId;
            if (_cursor.isNull(_cursorIndexOfBillAccountId)) {
              _tmpBillAccountId = null;
            } else {
              _tmpBillAccountId = _cursor.getString(_cursorIndexOfBillAccountId);
            }
            _item.setBillAccountId(_tmpBillAccountId);
            final String _tmpBillBookId;
            if (_cursor.isNull(_cursorIndexOfBillBookId)) {
              _tmpBillBookId = null;
            } else {
              _tmpBillBookId = _cursor.getString(_cursorIndexOfBillBookId);
            }
            _item.setBillBookId(_tmpBillBookId);
            final String _tmpBillCategoryId;
            if (_cursor.isNull(_cursorIndexOfBillCategoryId)) {
              _tmpBillCategoryId = null;
            } else {
              _tmpBillCategoryId = _cursor.getString(_cursorIndexOfBillCategoryId);
            }
            _item.setBillCategoryId(_tmpBillCategoryId);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final long _tmpMoney;
            _tmpMoney = _cursor.getLong(_cursorIndexOfMoney);
            _item.setMoney(_tmpMoney);
            final String _tmpRemark;
            if (_cursor.isNull(_cursorIndexOfRemark)) {
              _tmpRemark = null;
            } else {
              _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            }
            _item.setRemark(_tmpRemark);
            final String _tmpRecordTime;
            if (_cursor.isNull(_cursorIndexOfRecordTime)) {
              _tmpRecordTime = null;
            } else {
              _tmpRecordTime = _cursor.getString(_cursorIndexOfRecordTime);
            }
            _item.setRecordTime(_tmpRecordTime);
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
            final String _tmpRecordTimeDate;
            if (_cursor.isNull(_cursorIndexOfRecordTimeDate)) {
              _tmpRecordTimeDate = null;
            } else {
              _tmpRecordTimeDate = _cursor.getString(_cursorIndexOfRecordTimeDate);
            }
            _item.setRecordTimeDate(_tmpRecordTimeDate);
            final String _tmpRecordTimeHMS;
            if (_cursor.isNull(_cursorIndexOfRecordTimeHMS)) {
              _tmpRecordTimeHMS = null;
            } else {
              _tmpRecordTimeHMS = _cursor.getString(_cursorIndexOfRecordTimeHMS);
            }
            _item.setRecordTimeHMS(_tmpRecordTimeHMS);
            final int _tmpBillIconId;
            // billIconId is read as an int from the category table, with no NULL check, like the
            // other primitive columns.
            _tmpBillIconId = _cursor.getInt(_cursorIndexOfBillIconId);
            _item.setBillIconId(_tmpBillIconId);
            final String _tmpBillCategoryName;
            if (_cursor.isNull(_cursorIndexOfBillCategoryName)) {
              _tmpBillCategoryName = null;
            } else {
              _tmpBillCategoryName = _cursor.getString(_cursorIndexOfBillCategoryName);
            }
            _item.setBillCategoryName(_tmpBillCategoryName);
            final String _tmpBillBookName;
            if (_cursor.isNull(_cursorIndexOfBillBookName)) {
              _tmpBillBookName = null;
            } else {
              _tmpBillBookName = _cursor.getString(_cursorIndexOfBillBookName);
            }
            // billBookName here is the book table's name column, aliased in the SELECT list.
            _item.setBillBookName(_tmpBillBookName);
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

  /**
   * Emits one book's non-deleted items within an inclusive text range on recordTimeDate, joined
   * only with the category table for its icon and name. billBookName is filled from
   * item.billBookId, so it holds the book's id, because this query does not join the book table.
   * Items without a matching category row are dropped.
   */
  @Override
  public Single<List<BillItemCombination>> listCombinedByBookAndDateRange(
      final String billBookId, final String startDate, final String endDate) {
    // Placeholders run book, upper bound, lower bound, which is the same layout as
    // listExpensesByBookAndDateRange but without the type filter.
    final String _sql = "select item.*, category.billIconId, category.name as billCategoryName, item.billBookId as billBookName from BillItemEntity item INNER JOIN BillUserCategoryEntity category ON category.id = item.billCategoryId where item.billBookId = ? and item.recordTimeDate <= ? and item.recordTimeDate >= ? and item.deleted = 0 order by item.recordTimeDate desc, item.recordTimeHMS desc, item.createTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (billBookId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, billBookId);
    }
    _argIndex = 2;
    if (endDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      // endDate fills placeholder 2, the <= bound, even though it is the last parameter.
      _statement.bindString(_argIndex, endDate);
    }
    _argIndex = 3;
    if (startDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      // startDate fills placeholder 3, the >= bound.
      _statement.bindString(_argIndex, startDate);
    }
    return RxRoom.createSingle(new Callable<List<BillItemCombination>>() {
      @Override
      @Nullable
      public List<BillItemCombination> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUsn = CursorUtil.getColumnIndexOrThrow(_cursor, "usn");
          final int _cursorIndexOfBillAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "billAccountId");
          final int _cursorIndexOfBillBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "billBookId");
          final int _cursorIndexOfBillCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "billCategoryId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "money");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfRecordTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recordTime");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfRecordTimeDate = CursorUtil.getColumnIndexOrThrow(_cursor, "recordTimeDate");
          final int _cursorIndexOfRecordTimeHMS = CursorUtil.getColumnIndexOrThrow(_cursor, "recordTimeHMS");
          final int _cursorIndexOfBillIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "billIconId");
          final int _cursorIndexOfBillCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "billCategoryName");
          final int _cursorIndexOfBillBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "billBookName");
          final List<BillItemCombination> _result = new ArrayList<BillItemCombination>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BillItemCombination _item;
            _item = new BillItemCombination();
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
            final String _tmpBillAccountId;
            if (_cursor.isNull(_cursorIndexOfBillAccountId)) {
              _tmpBillAccountId = null;
            } else {
              _tmpBillAccountId = _cursor.getString(_cursorIndexOfBillAccountId);
            }
            _item.setBillAccountId(_tmpBillAccountId);
            final String _tmpBillBookId;
            if (_cursor.isNull(_cursorIndexOfBillBookId)) {
              _tmpBillBookId = null;
            } else {
              _tmpBillBookId = _cursor.getString(_cursorIndexOfBillBookId);
            }
            _item.setBillBookId(_tmpBillBookId);
            final String _tmpBillCategoryId;
            if (_cursor.isNull(_cursorIndexOfBillCategoryId)) {
              _tmpBillCategoryId = null;
            } else {
              _tmpBillCategoryId = _cursor.getString(_cursorIndexOfBillCategoryId);
            }
            _item.setBillCategoryId(_tmpBillCategoryId);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final long _tmpMoney;
            _tmpMoney = _cursor.getLong(_cursorIndexOfMoney);
            _item.setMoney(_tmpMoney);
            final String _tmpRemark;
            if (_cursor.isNull(_cursorIndexOfRemark)) {
              _tmpRemark = null;
            } else {
              _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            }
            _item.setRemark(_tmpRemark);
            final String _tmpRecordTime;
            if (_cursor.isNull(_cursorIndexOfRecordTime)) {
              _tmpRecordTime = null;
            } else {
              _tmpRecordTime = _cursor.getString(_cursorIndexOfRecordTime);
            }
            _item.setRecordTime(_tmpRecordTime);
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
            final String _tmpRecordTimeDate;
            if (_cursor.isNull(_cursorIndexOfRecordTimeDate)) {
              _tmpRecordTimeDate = null;
            } else {
              _tmpRecordTimeDate = _cursor.getString(_cursorIndexOfRecordTimeDate);
            }
            _item.setRecordTimeDate(_tmpRecordTimeDate);
            final String _tmpRecordTimeHMS;
            if (_cursor.isNull(_cursorIndexOfRecordTimeHMS)) {
              _tmpRecordTimeHMS = null;
            } else {
              _tmpRecordTimeHMS = _cursor.getString(_cursorIndexOfRecordTimeHMS);
            }
            _item.setRecordTimeHMS(_tmpRecordTimeHMS);
            final int _tmpBillIconId;
            _tmpBillIconId = _cursor.getInt(_cursorIndexOfBillIconId);
            _item.setBillIconId(_tmpBillIconId);
            final String _tmpBillCategoryName;
            if (_cursor.isNull(_cursorIndexOfBillCategoryName)) {
              _tmpBillCategoryName = null;
            } else {
              _tmpBillCategoryName = _cursor.getString(_cursorIndexOfBillCategoryName);
            }
            _item.setBillCategoryName(_tmpBillCategoryName);
            final String _tmpBillBookName;
            if (_cursor.isNull(_cursorIndexOfBillBookName)) {
              _tmpBillBookName = null;
            } else {
              // This column is the alias of item.billBookId, so the value equals the billBookId
              // set earlier in the loop.
              _tmpBillBookName = _cursor.getString(_cursorIndexOfBillBookName);
            }
            _item.setBillBookName(_tmpBillBookName);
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

  /**
   * Applies the same filter and join as listCombinedByBookAndDateRange, but within one
   * recordTimeDate value the larger money comes first, ahead of time of day. Example: on one date,
   * an item of 500 recorded late and one of 200 recorded early emit 500 first. Items with equal
   * money fall back to recordTimeHMS and then createTime, both descending.
   */
  @Override
  public Single<List<BillItemCombination>> listCombinedByBookDateRangeSortedByMoney(
      final String billBookId, final String startDate, final String endDate) {
    // money is sorted as the stored integer, so 1000 ranks above 999 regardless of string form.
    final String _sql = "select item.*, category.billIconId, category.name as billCategoryName, item.billBookId as billBookName from BillItemEntity item INNER JOIN BillUserCategoryEntity category ON category.id = item.billCategoryId where item.billBookId = ? and item.recordTimeDate <= ? and item.recordTimeDate >= ? and item.deleted = 0 order by item.recordTimeDate desc, item.money desc, item.recordTimeHMS desc, item.createTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (billBookId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, billBookId);
    }
    _argIndex = 2;
    if (endDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The bind layout matches the unsorted variant exactly: book, endDate, startDate.
      _statement.bindString(_argIndex, endDate);
    }
    _argIndex = 3;
    if (startDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startDate);
    }
    return RxRoom.createSingle(new Callable<List<BillItemCombination>>() {
      @Override
      @Nullable
      public List<BillItemCombination> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUsn = CursorUtil.getColumnIndexOrThrow(_cursor, "usn");
          final int _cursorIndexOfBillAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "billAccountId");
          final int _cursorIndexOfBillBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "billBookId");
          final int _cursorIndexOfBillCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "billCategoryId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "money");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfRecordTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recordTime");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfRecordTimeDate = CursorUtil.getColumnIndexOrThrow(_cursor, "recordTimeDate");
          final int _cursorIndexOfRecordTimeHMS = CursorUtil.getColumnIndexOrThrow(_cursor, "recordTimeHMS");
          final int _cursorIndexOfBillIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "billIconId");
          final int _cursorIndexOfBillCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "billCategoryName");
          final int _cursorIndexOfBillBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "billBookName");
          final List<BillItemCombination> _result = new ArrayList<BillItemCombination>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BillItemCombination _item;
            _item = new BillItemCombination();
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
            final String _tmpBillAccountId;
            if (_cursor.isNull(_cursorIndexOfBillAccountId)) {
              _tmpBillAccountId = null;
            } else {
              _tmpBillAccountId = _cursor.getString(_cursorIndexOfBillAccountId);
            }
            _item.setBillAccountId(_tmpBillAccountId);
            final String _tmpBillBookId;
            if (_cursor.isNull(_cursorIndexOfBillBookId)) {
              _tmpBillBookId = null;
            } else {
              _tmpBillBookId = _cursor.getString(_cursorIndexOfBillBookId);
            }
            _item.setBillBookId(_tmpBillBookId);
            final String _tmpBillCategoryId;
            if (_cursor.isNull(_cursorIndexOfBillCategoryId)) {
              _tmpBillCategoryId = null;
            } else {
              _tmpBillCategoryId = _cursor.getString(_cursorIndexOfBillCategoryId);
            }
            _item.setBillCategoryId(_tmpBillCategoryId);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final long _tmpMoney;
            _tmpMoney = _cursor.getLong(_cursorIndexOfMoney);
            // Since money drives the order within a date, callers reading this list can rely on
            // non-increasing money inside each recordTimeDate group.
            _item.setMoney(_tmpMoney);
            final String _tmpRemark;
            if (_cursor.isNull(_cursorIndexOfRemark)) {
              _tmpRemark = null;
            } else {
              _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            }
            _item.setRemark(_tmpRemark);
            final String _tmpRecordTime;
            if (_cursor.isNull(_cursorIndexOfRecordTime)) {
              _tmpRecordTime = null;
            } else {
              _tmpRecordTime = _cursor.getString(_cursorIndexOfRecordTime);
            }
            _item.setRecordTime(_tmpRecordTime);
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
            final String _tmpRecordTimeDate;
            if (_cursor.isNull(_cursorIndexOfRecordTimeDate)) {
              _tmpRecordTimeDate = null;
            } else {
              _tmpRecordTimeDate = _cursor.getString(_cursorIndexOfRecordTimeDate);
            }
            _item.setRecordTimeDate(_tmpRecordTimeDate);
            final String _tmpRecordTimeHMS;
            if (_cursor.isNull(_cursorIndexOfRecordTimeHMS)) {
              _tmpRecordTimeHMS = null;
            } else {
              _tmpRecordTimeHMS = _cursor.getString(_cursorIndexOfRecordTimeHMS);
            }
            _item.setRecordTimeHMS(_tmpRecordTimeHMS);
            final int _tmpBillIconId;
            _tmpBillIconId = _cursor.getInt(_cursorIndexOfBillIconId);
            _item.setBillIconId(_tmpBillIconId);
            final String _tmpBillCategoryName;
            if (_cursor.isNull(_cursorIndexOfBillCategoryName)) {
              _tmpBillCategoryName = null;
            } else {
              _tmpBillCategoryName = _cursor.getString(_cursorIndexOfBillCategoryName);
            }
            _item.setBillCategoryName(_tmpBillCategoryName);
            final String _tmpBillBookName;
            if (_cursor.isNull(_cursorIndexOfBillBookName)) {
              _tmpBillBookName = null;
            } else {
              _tmpBillBookName = _cursor.getString(_cursorIndexOfBillBookName);
            }
            _item.setBillBookName(_tmpBillBookName);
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

  /**
   * Emits one category's non-deleted items across every book, joined with the book table for its
   * name, latest first. No category table is joined. billCategoryName is filled from
   * item.billCategoryId, so it holds the category id. billIconId is read with getInt from that
   * same id text, so its value depends on how that text converts to an integer. A null categoryId
   * matches nothing.
   */
  @Override
  public Single<List<BillItemCombination>> listCombinedByCategory(final String categoryId) {
    // The INNER JOIN with the book table still drops any item whose book row is missing, even
    // though the filter is on category only.
    final String _sql = "select item.*, item.billCategoryId as billCategoryName, book.name as billBookName, item.billCategoryId as billIconId from BillItemEntity item INNER JOIN BillBookEntity book ON book.id = item.billBookId where item.deleted = 0 and item.billCategoryId = ? order by item.recordTimeDate desc, item.recordTimeHMS desc, item.createTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      // categoryId is the only argument, and it is bound to the billCategoryId test.
      _statement.bindString(_argIndex, categoryId);
    }
    return RxRoom.createSingle(new Callable<List<BillItemCombination>>() {
      @Override
      @Nullable
      public List<BillItemCombination> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUsn = CursorUtil.getColumnIndexOrThrow(_cursor, "usn");
          final int _cursorIndexOfBillAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "billAccountId");
          final int _cursorIndexOfBillBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "billBookId");
          final int _cursorIndexOfBillCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "billCategoryId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "money");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfRecordTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recordTime");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfRecordTimeDate = CursorUtil.getColumnIndexOrThrow(_cursor, "recordTimeDate");
          final int _cursorIndexOfRecordTimeHMS = CursorUtil.getColumnIndexOrThrow(_cursor, "recordTimeHMS");
          // These three lookups follow the SELECT list order (name, book, icon), unlike the other
          // joined queries. Because lookup goes by name, the order of these lines does not matter.
          final int _cursorIndexOfBillCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "billCategoryName");
          final int _cursorIndexOfBillBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "billBookName");
          final int _cursorIndexOfBillIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "billIconId");
          final List<BillItemCombination> _result = new ArrayList<BillItemCombination>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BillItemCombination _item;
            _item = new BillItemCombination();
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
            final String _tmpBillAccountId;
            if (_cursor.isNull(_cursorIndexOfBillAccountId)) {
              _tmpBillAccountId = null;
            } else {
              _tmpBillAccountId = _cursor.getString(_cursorIndexOfBillAccountId);
            }
            _item.setBillAccountId(_tmpBillAccountId);
            final String _tmpBillBookId;
            if (_cursor.isNull(_cursorIndexOfBillBookId)) {
              _tmpBillBookId = null;
            } else {
              _tmpBillBookId = _cursor.getString(_cursorIndexOfBillBookId);
            }
            _item.setBillBookId(_tmpBillBookId);
            final String _tmpBillCategoryId;
            if (_cursor.isNull(_cursorIndexOfBillCategoryId)) {
              _tmpBillCategoryId = null;
            } else {
              _tmpBillCategoryId = _cursor.getString(_cursorIndexOfBillCategoryId);
            }
            _item.setBillCategoryId(_tmpBillCategoryId);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final long _tmpMoney;
            _tmpMoney = _cursor.getLong(_cursorIndexOfMoney);
            _item.setMoney(_tmpMoney);
            final String _tmpRemark;
            if (_cursor.isNull(_cursorIndexOfRemark)) {
              _tmpRemark = null;
            } else {
              _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            }
            _item.setRemark(_tmpRemark);
            final String _tmpRecordTime;
            if (_cursor.isNull(_cursorIndexOfRecordTime)) {
              _tmpRecordTime = null;
            } else {
              _tmpRecordTime = _cursor.getString(_cursorIndexOfRecordTime);
            }
            _item.setRecordTime(_tmpRecordTime);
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
            final String _tmpRecordTimeDate;
            if (_cursor.isNull(_cursorIndexOfRecordTimeDate)) {
              _tmpRecordTimeDate = null;
            } else {
              _tmpRecordTimeDate = _cursor.getString(_cursorIndexOfRecordTimeDate);
            }
            _item.setRecordTimeDate(_tmpRecordTimeDate);
            final String _tmpRecordTimeHMS;
            if (_cursor.isNull(_cursorIndexOfRecordTimeHMS)) {
              _tmpRecordTimeHMS = null;
            } else {
              _tmpRecordTimeHMS = _cursor.getString(_cursorIndexOfRecordTimeHMS);
            }
            _item.setRecordTimeHMS(_tmpRecordTimeHMS);
            final String _tmpBillCategoryName;
            if (_cursor.isNull(_cursorIndexOfBillCategoryName)) {
              _tmpBillCategoryName = null;
            } else {
              _tmpBillCategoryName = _cursor.getString(_cursorIndexOfBillCategoryName);
            }
            _item.setBillCategoryName(_tmpBillCategoryName);
            final String _tmpBillBookName;
            if (_cursor.isNull(_cursorIndexOfBillBookName)) {
              _tmpBillBookName = null;
            } else {
              _tmpBillBookName = _cursor.getString(_cursorIndexOfBillBookName);
            }
            _item.setBillBookName(_tmpBillBookName);
            final int _tmpBillIconId;
            // The aliased category id text is read as an int here, with no NULL check.
            _tmpBillIconId = _cursor.getInt(_cursorIndexOfBillIconId);
            _item.setBillIconId(_tmpBillIconId);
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

  /**
   * Emits non-deleted items of one type recorded on exactly the given recordTimeDate, across every
   * book, with category icon and name and book name joined in. Every row shares that date, so the
   * order comes from recordTimeHMS and then createTime, both descending. The match is exact text
   * equality, so a date string formatted differently from the stored one returns nothing.
   */
  @Override
  public Single<List<BillItemCombination>> listCombinedByDateAndType(final int type,
      final String date) {
    // Placeholders run date then type, the reverse of the signature's type then date.
    final String _sql = "select item.*, category.billIconId, category.name as billCategoryName, book.name as billBookName from BillItemEntity item INNER JOIN BillUserCategoryEntity category ON category.id = item.billCategoryId INNER JOIN BillBookEntity book ON book.id = item.billBookId where item.recordTimeDate = ? and item.deleted = 0 and item.type = ? order by item.recordTimeDate desc, item.recordTimeHMS desc, item.createTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    _argIndex = 2;
    // type is bound last, to placeholder 2, matching the item.type test at the end of the WHERE
    // clause.
    _statement.bindLong(_argIndex, type);
    return RxRoom.createSingle(new Callable<List<BillItemCombination>>() {
      @Override
      @Nullable
      public List<BillItemCombination> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUsn = CursorUtil.getColumnIndexOrThrow(_cursor, "usn");
          final int _cursorIndexOfBillAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "billAccountId");
          final int _cursorIndexOfBillBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "billBookId");
          final int _cursorIndexOfBillCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "billCategoryId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "money");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfRecordTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recordTime");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfRecordTimeDate = CursorUtil.getColumnIndexOrThrow(_cursor, "recordTimeDate");
          final int _cursorIndexOfRecordTimeHMS = CursorUtil.getColumnIndexOrThrow(_cursor, "recordTimeHMS");
          final int _cursorIndexOfBillIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "billIconId");
          final int _cursorIndexOfBillCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "billCategoryName");
          final int _cursorIndexOfBillBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "billBookName");
          final List<BillItemCombination> _result = new ArrayList<BillItemCombination>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BillItemCombination _item;
            _item = new BillItemCombination();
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
            final String _tmpBillAccountId;
            if (_cursor.isNull(_cursorIndexOfBillAccountId)) {
              _tmpBillAccountId = null;
            } else {
              _tmpBillAccountId = _cursor.getString(_cursorIndexOfBillAccountId);
            }
            _item.setBillAccountId(_tmpBillAccountId);
            final String _tmpBillBookId;
            if (_cursor.isNull(_cursorIndexOfBillBookId)) {
              _tmpBillBookId = null;
            } else {
              _tmpBillBookId = _cursor.getString(_cursorIndexOfBillBookId);
            }
            _item.setBillBookId(_tmpBillBookId);
            final String _tmpBillCategoryId;
            if (_cursor.isNull(_cursorIndexOfBillCategoryId)) {
              _tmpBillCategoryId = null;
            } else {
              _tmpBillCategoryId = _cursor.getString(_cursorIndexOfBillCategoryId);
            }
            _item.setBillCategoryId(_tmpBillCategoryId);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final long _tmpMoney;
            _tmpMoney = _cursor.getLong(_cursorIndexOfMoney);
            _item.setMoney(_tmpMoney);
            final String _tmpRemark;
            if (_cursor.isNull(_cursorIndexOfRemark)) {
              _tmpRemark = null;
            } else {
              _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            }
            _item.setRemark(_tmpRemark);
            final String _tmpRecordTime;
            if (_cursor.isNull(_cursorIndexOfRecordTime)) {
              _tmpRecordTime = null;
            } else {
              _tmpRecordTime = _cursor.getString(_cursorIndexOfRecordTime);
            }
            _item.setRecordTime(_tmpRecordTime);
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
            final String _tmpRecordTimeDate;
            if (_cursor.isNull(_cursorIndexOfRecordTimeDate)) {
              _tmpRecordTimeDate = null;
            } else {
              _tmpRecordTimeDate = _cursor.getString(_cursorIndexOfRecordTimeDate);
            }
            // recordTimeDate read back always equals the date argument, because of the equality
            // filter.
            _item.setRecordTimeDate(_tmpRecordTimeDate);
            final String _tmpRecordTimeHMS;
            if (_cursor.isNull(_cursorIndexOfRecordTimeHMS)) {
              _tmpRecordTimeHMS = null;
            } else {
              _tmpRecordTimeHMS = _cursor.getString(_cursorIndexOfRecordTimeHMS);
            }
            _item.setRecordTimeHMS(_tmpRecordTimeHMS);
            final int _tmpBillIconId;
            _tmpBillIconId = _cursor.getInt(_cursorIndexOfBillIconId);
            _item.setBillIconId(_tmpBillIconId);
            final String _tmpBillCategoryName;
            if (_cursor.isNull(_cursorIndexOfBillCategoryName)) {
              _tmpBillCategoryName = null;
            } else {
              _tmpBillCategoryName = _cursor.getString(_cursorIndexOfBillCategoryName);
            }
            _item.setBillCategoryName(_tmpBillCategoryName);
            final String _tmpBillBookName;
            if (_cursor.isNull(_cursorIndexOfBillBookName)) {
              _tmpBillBookName = null;
            } else {
              _tmpBillBookName = _cursor.getString(_cursorIndexOfBillBookName);
            }
            _item.setBillBookName(_tmpBillBookName);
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

  /**
   * Emits non-deleted items of one type whose recordTimeDate falls within the inclusive text range
   * from startDate to endDate, across every book, with category and book details joined in, latest
   * first. Example: startDate "b" and endDate "c" of type 1 keep type-1 items dated "b" or "c"
   * from any book; if startDate sorts after endDate, nothing matches.
   */
  @Override
  public Single<List<BillItemCombination>> listCombinedByDateRangeAndType(final int type,
      final String startDate, final String endDate) {
    // The placeholders are upper bound, lower bound, type, and the signature's type-first order is
    // rearranged below to match them.
    final String _sql = "select item.*, category.billIconId, category.name as billCategoryName, book.name as billBookName from BillItemEntity item INNER JOIN BillUserCategoryEntity category ON category.id = item.billCategoryId INNER JOIN BillBookEntity book ON book.id = item.billBookId where item.recordTimeDate <= ? and item.recordTimeDate >= ? and item.deleted = 0 and item.type = ? order by item.recordTimeDate desc, item.recordTimeHMS desc, item.createTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (endDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      // endDate is bound first because the <= comparison comes first in the WHERE clause.
      _statement.bindString(_argIndex, endDate);
    }
    _argIndex = 2;
    if (startDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startDate);
    }
    _argIndex = 3;
    // type fills placeholder 3, after both date bounds.
    _statement.bindLong(_argIndex, type);
    return RxRoom.createSingle(new Callable<List<BillItemCombination>>() {
      @Override
      @Nullable
      public List<BillItemCombination> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUsn = CursorUtil.getColumnIndexOrThrow(_cursor, "usn");
          final int _cursorIndexOfBillAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "billAccountId");
          final int _cursorIndexOfBillBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "billBookId");
          final int _cursorIndexOfBillCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "billCategoryId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "money");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfRecordTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recordTime");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfRecordTimeDate = CursorUtil.getColumnIndexOrThrow(_cursor, "recordTimeDate");
          final int _cursorIndexOfRecordTimeHMS = CursorUtil.getColumnIndexOrThrow(_cursor, "recordTimeHMS");
          final int _cursorIndexOfBillIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "billIconId");
          final int _cursorIndexOfBillCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "billCategoryName");
          final int _cursorIndexOfBillBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "billBookName");
          final List<BillItemCombination> _result = new ArrayList<BillItemCombination>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BillItemCombination _item;
            _item = new BillItemCombination();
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
            final String _tmpBillAccountId;
            if (_cursor.isNull(_cursorIndexOfBillAccountId)) {
              _tmpBillAccountId = null;
            } else {
              _tmpBillAccountId = _cursor.getString(_cursorIndexOfBillAccountId);
            }
            _item.setBillAccountId(_tmpBillAccountId);
            final String _tmpBillBookId;
            if (_cursor.isNull(_cursorIndexOfBillBookId)) {
              _tmpBillBookId = null;
            } else {
              _tmpBillBookId = _cursor.getString(_cursorIndexOfBillBookId);
            }
            _item.setBillBookId(_tmpBillBookId);
            final String _tmpBillCategoryId;
            if (_cursor.isNull(_cursorIndexOfBillCategoryId)) {
              _tmpBillCategoryId = null;
            } else {
              _tmpBillCategoryId = _cursor.getString(_cursorIndexOfBillCategoryId);
            }
            _item.setBillCategoryId(_tmpBillCategoryId);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final long _tmpMoney;
            _tmpMoney = _cursor.getLong(_cursorIndexOfMoney);
            _item.setMoney(_tmpMoney);
            final String _tmpRemark;
            if (_cursor.isNull(_cursorIndexOfRemark)) {
              _tmpRemark = null;
            } else {
              _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            }
            _item.setRemark(_tmpRemark);
            final String _tmpRecordTime;
            if (_cursor.isNull(_cursorIndexOfRecordTime)) {
              _tmpRecordTime = null;
            } else {
              _tmpRecordTime = _cursor.getString(_cursorIndexOfRecordTime);
            }
            _item.setRecordTime(_tmpRecordTime);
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
            final String _tmpRecordTimeDate;
            if (_cursor.isNull(_cursorIndexOfRecordTimeDate)) {
              _tmpRecordTimeDate = null;
            } else {
              _tmpRecordTimeDate = _cursor.getString(_cursorIndexOfRecordTimeDate);
            }
            _item.setRecordTimeDate(_tmpRecordTimeDate);
            final String _tmpRecordTimeHMS;
            if (_cursor.isNull(_cursorIndexOfRecordTimeHMS)) {
              _tmpRecordTimeHMS = null;
            } else {
              _tmpRecordTimeHMS = _cursor.getString(_cursorIndexOfRecordTimeHMS);
            }
            _item.setRecordTimeHMS(_tmpRecordTimeHMS);
            final int _tmpBillIconId;
            _tmpBillIconId = _cursor.getInt(_cursorIndexOfBillIconId);
            _item.setBillIconId(_tmpBillIconId);
            final String _tmpBillCategoryName;
            if (_cursor.isNull(_cursorIndexOfBillCategoryName)) {
              _tmpBillCategoryName = null;
            } else {
              _tmpBillCategoryName = _cursor.getString(_cursorIndexOfBillCategoryName);
            }
            _item.setBillCategoryName(_tmpBillCategoryName);
            final String _tmpBillBookName;
            if (_cursor.isNull(_cursorIndexOfBillBookName)) {
              _tmpBillBookName = null;
            } else {
              _tmpBillBookName = _cursor.getString(_cursorIndexOfBillBookName);
            }
            _item.setBillBookName(_tmpBillBookName);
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

  /**
   * Requires all five conditions at once: date range, type, category and book, plus a deleted flag
   * of 0, with category and book details joined in, latest first. A null for any of the four
   * string arguments makes its comparison never true, so the list comes back empty.
   */
  @Override
  public Single<List<BillItemCombination>> listCombinedByFilters(final String bookId,
      final int type, final String categoryId, final String startDate, final String endDate) {
    // Placeholders run endDate, startDate, type, categoryId, bookId. This is almost the reverse of
    // the signature, so each bind below is placed by its SQL position.
    final String _sql = "select item.*, category.billIconId, category.name as billCategoryName, book.name as billBookName from BillItemEntity item INNER JOIN BillUserCategoryEntity category ON category.id = item.billCategoryId INNER JOIN BillBookEntity book ON book.id = item.billBookId where item.recordTimeDate <= ? and item.recordTimeDate >= ? and item.deleted = 0 and item.type = ? and item.billCategoryId = ? and item.billBookId = ? order by item.recordTimeDate desc, item.recordTimeHMS desc, item.createTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    if (endDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endDate);
    }
    _argIndex = 2;
    if (startDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startDate);
    }
    _argIndex = 3;
    // type goes to placeholder 3, between the date bounds and the two id tests.
    _statement.bindLong(_argIndex, type);
    _argIndex = 4;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      // categoryId fills placeholder 4, the billCategoryId test.
      _statement.bindString(_argIndex, categoryId);
    }
    _argIndex = 5;
    if (bookId == null) {
      _statement.bindNull(_argIndex);
    } else {
      // bookId fills placeholder 5, the last condition.
      _statement.bindString(_argIndex, bookId);
    }
    return RxRoom.createSingle(new Callable<List<BillItemCombination>>() {
      @Override
      @Nullable
      public List<BillItemCombination> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUsn = CursorUtil.getColumnIndexOrThrow(_cursor, "usn");
          final int _cursorIndexOfBillAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "billAccountId");
          final int _cursorIndexOfBillBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "billBookId");
          final int _cursorIndexOfBillCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "billCategoryId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "money");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfRecordTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recordTime");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfRecordTimeDate = CursorUtil.getColumnIndexOrThrow(_cursor, "recordTimeDate");
          final int _cursorIndexOfRecordTimeHMS = CursorUtil.getColumnIndexOrThrow(_cursor, "recordTimeHMS");
          final int _cursorIndexOfBillIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "billIconId");
          final int _cursorIndexOfBillCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "billCategoryName");
          final int _cursorIndexOfBillBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "billBookName");
          final List<BillItemCombination> _result = new ArrayList<BillItemCombination>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BillItemCombination _item;
            _item = new BillItemCombination();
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
            final String _tmpBillAccountId;
            if (_cursor.isNull(_cursorIndexOfBillAccountId)) {
              _tmpBillAccountId = null;
            } else {
              _tmpBillAccountId = _cursor.getString(_cursorIndexOfBillAccountId);
            }
            _item.setBillAccountId(_tmpBillAccountId);
            final String _tmpBillBookId;
            if (_cursor.isNull(_cursorIndexOfBillBookId)) {
              _tmpBillBookId = null;
            } else {
              _tmpBillBookId = _cursor.getString(_cursorIndexOfBillBookId);
            }
            _item.setBillBookId(_tmpBillBookId);
            final String _tmpBillCategoryId;
            if (_cursor.isNull(_cursorIndexOfBillCategoryId)) {
              _tmpBillCategoryId = null;
            } else {
              _tmpBillCategoryId = _cursor.getString(_cursorIndexOfBillCategoryId);
            }
            _item.setBillCategoryId(_tmpBillCategoryId);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final long _tmpMoney;
            _tmpMoney = _cursor.getLong(_cursorIndexOfMoney);
            _item.setMoney(_tmpMoney);
            final String _tmpRemark;
            if (_cursor.isNull(_cursorIndexOfRemark)) {
              _tmpRemark = null;
            } else {
              _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            }
            _item.setRemark(_tmpRemark);
            final String _tmpRecordTime;
            if (_cursor.isNull(_cursorIndexOfRecordTime)) {
              _tmpRecordTime = null;
            } else {
              _tmpRecordTime = _cursor.getString(_cursorIndexOfRecordTime);
            }
            _item.setRecordTime(_tmpRecordTime);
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
            final String _tmpRecordTimeDate;
            if (_cursor.isNull(_cursorIndexOfRecordTimeDate)) {
              _tmpRecordTimeDate = null;
            } else {
              _tmpRecordTimeDate = _cursor.getString(_cursorIndexOfRecordTimeDate);
            }
            _item.setRecordTimeDate(_tmpRecordTimeDate);
            final String _tmpRecordTimeHMS;
            if (_cursor.isNull(_cursorIndexOfRecordTimeHMS)) {
              _tmpRecordTimeHMS = null;
            } else {
              _tmpRecordTimeHMS = _cursor.getString(_cursorIndexOfRecordTimeHMS);
            }
            _item.setRecordTimeHMS(_tmpRecordTimeHMS);
            final int _tmpBillIconId;
            _tmpBillIconId = _cursor.getInt(_cursorIndexOfBillIconId);
            _item.setBillIconId(_tmpBillIconId);
            final String _tmpBillCategoryName;
            if (_cursor.isNull(_cursorIndexOfBillCategoryName)) {
              _tmpBillCategoryName = null;
            } else {
              _tmpBillCategoryName = _cursor.getString(_cursorIndexOfBillCategoryName);
            }
            _item.setBillCategoryName(_tmpBillCategoryName);
            final String _tmpBillBookName;
            if (_cursor.isNull(_cursorIndexOfBillBookName)) {
              _tmpBillBookName = null;
            } else {
              _tmpBillBookName = _cursor.getString(_cursorIndexOfBillBookName);
            }
            _item.setBillBookName(_tmpBillBookName);
            _result.add(_item);
          }
          // Each returned item satisfies all five filters, so its type, billCategoryId and
          // billBookId equal the arguments.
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

  /**
   * Returns an empty list because every column maps straight to a String, int or long binding, so
   * no type converter classes are involved in any statement here.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
