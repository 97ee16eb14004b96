/*
 * Implements BillAccountDao on Room for the BillAccountEntity table. The constructor prepares
 * three statement adapters (insert, delete and update), each binding an entity's fields to the
 * positional parameters of its SQL. Every write wraps its adapter call in a transaction inside a
 * Single.fromCallable, so nothing touches the database until the Single is subscribed, and the
 * work runs on the subscribing thread. getAll reads every row through a pooled query and maps the
 * cursor with __readBillAccountEntityList.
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

import com.dorrivo.notes.db.entity.BillAccountEntity;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BillAccountDaoImpl implements BillAccountDao {
  // The database that all adapters and queries run against; transactions are begun and ended on
  // it.
  private final RoomDatabase __db;

  // Shared by insert and insertAll; Room reuses its compiled statement between calls.
  private final EntityInsertionAdapter<BillAccountEntity> __insertionAdapterOfBillAccountEntity;

  private final EntityDeletionOrUpdateAdapter<BillAccountEntity> __deletionAdapterOfBillAccountEntity;

  private final EntityDeletionOrUpdateAdapter<BillAccountEntity> __updateAdapterOfBillAccountEntity;

  public BillAccountDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBillAccountEntity = new EntityInsertionAdapter<BillAccountEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With INSERT OR REPLACE, a row that conflicts on the table's primary key or another
        // unique constraint is removed and the new row is written. So insert never fails on a
        // duplicate key; it overwrites.
        return "INSERT OR REPLACE INTO `BillAccountEntity` (`id`,`usn`,`name`,`type`,`billIconId`,`totalMoney`,`currency`,`remark`,`createTime`,`modifyTime`,`deleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final BillAccountEntity value) {
        // Parameters follow the column order of the SQL, 1 to 11. Text fields may be null and are
        // bound as SQL NULL, while the numeric fields are always bound from their getters.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getUsn());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        stmt.bindLong(4, value.getType());
        stmt.bindLong(5, value.getBillIconId());
        stmt.bindLong(6, value.getTotalMoney());
        if (value.getCurrency() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCurrency());
        }
        if (value.getRemark() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRemark());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCreateTime());
        }
        if (value.getModifyTime() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getModifyTime());
        }
        stmt.bindLong(11, value.getDeleted());
      }
    };
    this.__deletionAdapterOfBillAccountEntity = new EntityDeletionOrUpdateAdapter<BillAccountEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only the id is bound, so deleting an entity whose other fields are stale still removes
        // its row.
        return "DELETE FROM `BillAccountEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final BillAccountEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfBillAccountEntity = new EntityDeletionOrUpdateAdapter<BillAccountEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With UPDATE OR ABORT, if the new values break a constraint the statement fails, the
        // error reaches the Single and the transaction rolls back.
        return "UPDATE OR ABORT `BillAccountEntity` SET `id` = ?,`usn` = ?,`name` = ?,`type` = ?,`billIconId` = ?,`totalMoney` = ?,`currency` = ?,`remark` = ?,`createTime` = ?,`modifyTime` = ?,`deleted` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final BillAccountEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getUsn());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        stmt.bindLong(4, value.getType());
        stmt.bindLong(5, value.getBillIconId());
        stmt.bindLong(6, value.getTotalMoney());
        if (value.getCurrency() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCurrency());
        }
        if (value.getRemark() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRemark());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCreateTime());
        }
        if (value.getModifyTime() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getModifyTime());
        }
        stmt.bindLong(11, value.getDeleted());
        // The 12th parameter is the id again, for the WHERE clause. Because id is also set to
        // itself, an update never moves a row to another key. A null id makes the WHERE compare
        // with NULL, which matches no row, so 0 is returned.
        if (value.getId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getId());
        }
      }
    };
  }

  @Override
  public Single<Long> insert(final BillAccountEntity entity) {
    // fromCallable defers the work: building the Single runs nothing, and each subscription runs
    // the insert again.
    return Single.fromCallable(new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the SQLite row id of the written row; after a REPLACE this is the id of the
          // new row, not of the removed one.
          final Long _result = __insertionAdapterOfBillAccountEntity.insertAndReturnId(entity);
          // Marking success before endTransaction commits the write. If the insert throws, this
          // step is skipped and endTransaction rolls back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<Long>> insertAll(final List<BillAccountEntity> entities) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      @Nullable
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // One row id per entity, in list order. All rows are written in one transaction, so a
          // failure leaves none of them.
          final List<Long> _result = __insertionAdapterOfBillAccountEntity.insertAndReturnIdsList(entities);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> update(final BillAccountEntity entity) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows the UPDATE changed, which is 0 when no row has the
          // entity's id.
          final int _result = __updateAdapterOfBillAccountEntity.handle(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> updateAll(final List<BillAccountEntity> entities) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple sums the changed-row counts over the list; for example, three entities
          // of which one has no row give 2.
          final int _result = __updateAdapterOfBillAccountEntity.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> delete(final BillAccountEntity entity) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // The count of deleted rows, which is 0 when the id is absent.
          final int _result = __deletionAdapterOfBillAccountEntity.handle(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> deleteAll(final List<BillAccountEntity> entities) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // All deletions share one transaction, so they are committed together or not at all.
          final int _result = __deletionAdapterOfBillAccountEntity.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<BillAccountEntity>> getAll() {
    // There is no WHERE clause, so rows are returned whatever their deleted value.
    final String _sql = "select * from BillAccountEntity";
    // Takes a statement from Room's pool with 0 bind arguments. The statement is handed back in
    // finalize, not after each run, because the Single may be subscribed again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createSingle runs the callable each time the Single is subscribed, on the subscribing
    // thread.
    return RxRoom.createSingle(new Callable<List<BillAccountEntity>>() {
      @Override
      @Nullable
      public List<BillAccountEntity> call() throws Exception {
        // false means the cursor is used as is, without copying it first; null means there is no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readBillAccountEntityList(_cursor);
        } finally {
          // Closed in finally, so the cursor is released even when mapping a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  private List<BillAccountEntity> __readBillAccountEntityList(@NonNull final Cursor _cursor) {
    // Column indexes are looked up once by name; a missing column throws IllegalArgumentException
    // before any row is read.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfUsn = CursorUtil.getColumnIndexOrThrow(_cursor, "usn");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
    final int _cursorIndexOfBillIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "billIconId");
    final int _cursorIndexOfTotalMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "totalMoney");
    final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
    final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
    final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
    final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
    // Sized to the row count, so the list does not grow while it is filled.
    final List<BillAccountEntity> _result = new ArrayList<BillAccountEntity>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      final BillAccountEntity _item;
      _item = new BillAccountEntity();
      final String _tmpId;
      // Text columns are checked for NULL and mapped to null. Numeric columns are read with getInt
      // or getLong, which on Android's SQLite cursor give 0 for a NULL.
      if (_cursor.isNull(_cursorIndexOfId)) {
        _tmpId = null;
      } else {
        _tmpId = _cursor.getString(_cursorIndexOfId);
      }
      _item.setId(_tmpId);
      _item.setUsn(_cursor.getInt(_cursorIndexOfUsn));
      final String _tmpName;
      if (_cursor.isNull(_cursorIndexOfName)) {
        _tmpName = null;
      } else {
        _tmpName = _cursor.getString(_cursorIndexOfName);
      }
      _item.setName(_tmpName);
      _item.setType(_cursor.getInt(_cursorIndexOfType));
      _item.setBillIconId(_cursor.getInt(_cursorIndexOfBillIconId));
      // totalMoney is read as a long to match its bindLong write; the other numeric columns use
      // getInt.
      _item.setTotalMoney(_cursor.getLong(_cursorIndexOfTotalMoney));
      final String _tmpCurrency;
      if (_cursor.isNull(_cursorIndexOfCurrency)) {
        _tmpCurrency = null;
      } else {
        _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
      }
      _item.setCurrency(_tmpCurrency);
      final String _tmpRemark;
      if (_cursor.isNull(_cursorIndexOfRemark)) {
        _tmpRemark = null;
      } else {
        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
      }
      _item.setRemark(_tmpRemark);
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
      // deleted comes back as the stored int, not as a boolean.
      _item.setDeleted(_cursor.getInt(_cursorIndexOfDeleted));
      _result.add(_item);
    }
    return _result;
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty, because every column maps without a type converter.
    return Collections.emptyList();
  }
}
