package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.dorrivo.notes.db.entity.BillCommonCategoryEntity;

import ig.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import n3.RoomSQLiteQuery;
import n3.SharedSQLiteStatement;
import n3.EntityDeletionOrUpdateAdapter;
import n3.EntityInsertionAdapter;

import h.NonNull;
import h.Nullable;

import q3.RxRoom;
import r3.CursorUtil;
import r3.DBUtil;
import v3.SupportSQLiteStatement;

/**
 * Room DAO for BillCommonCategoryEntity; every write runs inside its own transaction and every
 * call is deferred until the returned Single is subscribed.
 */
public final class BillCommonCategoryDaoImpl implements BillCommonCategoryDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<BillCommonCategoryEntity> __insertionAdapterOfBillCommonCategoryEntity;

  public final EntityDeletionOrUpdateAdapter<BillCommonCategoryEntity> __deletionAdapterOfBillCommonCategoryEntity;

  public final EntityDeletionOrUpdateAdapter<BillCommonCategoryEntity> __updateAdapterOfBillCommonCategoryEntity;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public BillCommonCategoryDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBillCommonCategoryEntity = new EntityInsertionAdapter<BillCommonCategoryEntity>(__db) {
      @Override
      @NonNull
      public String e() {
        // REPLACE means inserting a row whose id already exists overwrites the whole row instead
        // of failing, so callers cannot rely on a constraint error to detect duplicates.
        return "INSERT OR REPLACE INTO `BillCommonCategoryEntity` (`id`,`name`,`billIconId`,`type`,`createTime`,`modifyTime`,`deleted`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void i(@NonNull final SupportSQLiteStatement stmt, final BillCommonCategoryEntity value) {
        // Bind positions follow the column list in the SQL text above; adding or reordering a
        // column requires changing both together.
        stmt.f0(1, value.getId());
        // Nullable string columns are bound as SQL NULL explicitly, because a null cannot be
        // passed to the string binder.
        if (value.getName() == null) {
          stmt.O0(2);
        } else {
          stmt.x(2, value.getName());
        }
        stmt.f0(3, value.getBillIconId());
        stmt.f0(4, value.getType());
        if (value.getCreateTime() == null) {
          stmt.O0(5);
        } else {
          stmt.x(5, value.getCreateTime());
        }
        if (value.getModifyTime() == null) {
          stmt.O0(6);
        } else {
          stmt.x(6, value.getModifyTime());
        }
        stmt.f0(7, value.getDeleted());
      }
    };
    this.__deletionAdapterOfBillCommonCategoryEntity = new EntityDeletionOrUpdateAdapter<BillCommonCategoryEntity>(__db) {
      @Override
      @NonNull
      public String e() {
        // Deletes by primary key only, so the other fields of the passed entity are ignored.
        return "DELETE FROM `BillCommonCategoryEntity` WHERE `id` = ?";
      }

      @Override
      public void i(@NonNull final SupportSQLiteStatement stmt, final BillCommonCategoryEntity value) {
        stmt.f0(1, value.getId());
      }
    };
    this.__updateAdapterOfBillCommonCategoryEntity = new EntityDeletionOrUpdateAdapter<BillCommonCategoryEntity>(__db) {
      @Override
      @NonNull
      public String e() {
        // The id appears twice: position 1 rewrites it and position 8 selects the row, both from
        // the same getter, so the key never actually changes here.
        return "UPDATE OR ABORT `BillCommonCategoryEntity` SET `id` = ?,`name` = ?,`billIconId` = ?,`type` = ?,`createTime` = ?,`modifyTime` = ?,`deleted` = ? WHERE `id` = ?";
      }

      @Override
      public void i(@NonNull final SupportSQLiteStatement stmt, final BillCommonCategoryEntity value) {
        stmt.f0(1, value.getId());
        if (value.getName() == null) {
          stmt.O0(2);
        } else {
          stmt.x(2, value.getName());
        }
        stmt.f0(3, value.getBillIconId());
        stmt.f0(4, value.getType());
        if (value.getCreateTime() == null) {
          stmt.O0(5);
        } else {
          stmt.x(5, value.getCreateTime());
        }
        if (value.getModifyTime() == null) {
          stmt.O0(6);
        } else {
          stmt.x(6, value.getModifyTime());
        }
        stmt.f0(7, value.getDeleted());
        // Binds the WHERE id; an entity whose id matches no row updates nothing and counts 0.
        stmt.f0(8, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String e() {
        // Removes every row, including rows already soft-deleted, unlike getAll which filters on
        // deleted.
        final String query = "delete from BillCommonCategoryEntity";
        return query;
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Single<List<Long>> insertAndReturnIdsList(final List<BillCommonCategoryEntity> objList) {
    return Single.C0(new Callable<List<Long>>() {
      @Override
      public @Nullable List<Long> call() throws Exception {
        // Begin, mark successful, end: if the adapter throws, the finally ends the transaction
        // without the success mark, so it rolls back.
        __db.e();
        try {
          // Returns one row id per input entity in list order; an empty list yields an empty list.
          final List<Long> _result = BillCommonCategoryDaoImpl.this.__insertionAdapterOfBillCommonCategoryEntity.r(objList);
          __db.Q();
          return _result;
        } finally {
          __db.k();
        }
      }
    });
  }

  @Override
  public Single<Integer> deleteList(final List<BillCommonCategoryEntity> objList) {
    return Single.C0(new Callable<Integer>() {
      @Override
      public @Nullable Integer call() throws Exception {
        __db.e();
        try {
          // The total counts rows actually deleted, so entities with unknown ids add 0.
          final int _total = BillCommonCategoryDaoImpl.this.__deletionAdapterOfBillCommonCategoryEntity.k(objList);
          __db.Q();
          return _total;
        } finally {
          __db.k();
        }
      }
    });
  }

  @Override
  public Single<Integer> updateList(final List<BillCommonCategoryEntity> objList) {
    return Single.C0(new Callable<Integer>() {
      @Override
      public @Nullable Integer call() throws Exception {
        __db.e();
        try {
          final int _total = BillCommonCategoryDaoImpl.this.__updateAdapterOfBillCommonCategoryEntity.k(objList);
          __db.Q();
          return _total;
        } finally {
          __db.k();
        }
      }
    });
  }

  @Override
  public Single<Integer> deleteEntity(final BillCommonCategoryEntity obj) {
    return Single.C0(new Callable<Integer>() {
      @Override
      public @Nullable Integer call() throws Exception {
        __db.e();
        try {
          final int _total = BillCommonCategoryDaoImpl.this.__deletionAdapterOfBillCommonCategoryEntity.j(obj);
          __db.Q();
          return _total;
        } finally {
          __db.k();
        }
      }
    });
  }

  @Override
  public Single<Integer> deleteAll() {
    return Single.C0(new Callable<Integer>() {
      @Override
      public @Nullable Integer call() throws Exception {
        // The shared statement is acquired before the transaction and released in the outer
        // finally, so it is returned for reuse even when execution fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.b();
        try {
          __db.e();
          try {
            // Result is the number of rows removed by the unconditional delete.
            final Integer _result = _stmt.D();
            __db.Q();
            return _result;
          } finally {
            __db.k();
          }
        } finally {
          __preparedStmtOfDeleteAll.h(_stmt);
        }
      }
    });
  }

  @Override
  public Single<Long> insertAndReturnId(final BillCommonCategoryEntity obj) {
    return Single.C0(new Callable<Long>() {
      @Override
      public @Nullable Long call() throws Exception {
        __db.e();
        try {
          final Long _result = BillCommonCategoryDaoImpl.this.__insertionAdapterOfBillCommonCategoryEntity.m(obj);
          __db.Q();
          return _result;
        } finally {
          __db.k();
        }
      }
    });
  }

  @Override
  public Single<Integer> updateEntity(final BillCommonCategoryEntity obj) {
    return Single.C0(new Callable<Integer>() {
      @Override
      public @Nullable Integer call() throws Exception {
        __db.e();
        try {
          final int _total = BillCommonCategoryDaoImpl.this.__updateAdapterOfBillCommonCategoryEntity.j(obj);
          __db.Q();
          return _total;
        } finally {
          __db.k();
        }
      }
    });
  }

  @Override
  public Single<List<BillCommonCategoryEntity>> getAll() {
    // Rows with deleted = 0 only, ordered by id so the list order is stable between calls.
    final String _sql = "select * from BillCommonCategoryEntity where deleted = 0 order by id";
    // Zero bind arguments; the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.d(_sql, 0);
    // Unlike the write methods, this read is not wrapped in an explicit transaction.
    return RxRoom.l(new Callable<List<BillCommonCategoryEntity>>() {
      @Override
      public @Nullable List<BillCommonCategoryEntity> call() throws Exception {
        // The false argument requests no cancellation signal mapping; the cursor must be closed in
        // the finally below.
        final Cursor _cursor = DBUtil.f(__db, _statement, false, null);
        try {
          // Columns are looked up by name rather than position, so column order in the table does
          // not matter for reading.
          final int _cursorIndexOfId = CursorUtil.e(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.e(_cursor, "name");
          final int _cursorIndexOfBillIconId = CursorUtil.e(_cursor, "billIconId");
          final int _cursorIndexOfType = CursorUtil.e(_cursor, "type");
          final int _cursorIndexOfCreateTime = CursorUtil.e(_cursor, "createTime");
          final int _cursorIndexOfModifyTime = CursorUtil.e(_cursor, "modifyTime");
          final int _cursorIndexOfDeleted = CursorUtil.e(_cursor, "deleted");
          // Capacity sized from the row count; an empty table gives an empty list, never null.
          final List<BillCommonCategoryEntity> _result = new ArrayList<BillCommonCategoryEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BillCommonCategoryEntity _item;
            _item = new BillCommonCategoryEntity();
            final int _tmpId;
            // Integer columns use getInt, so a NULL stored there reads back as 0.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final int _tmpBillIconId;
            _tmpBillIconId = _cursor.getInt(_cursorIndexOfBillIconId);
            _item.setBillIconId(_tmpBillIconId);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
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
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled query object when the callable is collected, since it may be
      // subscribed more than once.
      @Override
      public void finalize() {
        _statement.H();
      }
    });
  }
}
