/*
 * Maps ClockTemplateEntity objects to rows of the ClockTemplateEntity table and back, and exposes
 * each read and write as an RxJava Single whose database work runs only when it is subscribed to.
 * Every write follows one pattern: open a transaction on the shared RoomDatabase, run a reused
 * statement through an insertion, deletion or update adapter that binds the entity's fifteen
 * fields in column order, mark the transaction successful, and end it in a finally block so that
 * any exception rolls it back. The two reads bind their query when the method is called, then on
 * subscription walk the cursor and copy each column into a new entity. Reads skip rows whose
 * deleted column is nonzero, while the delete methods remove rows outright.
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

import com.dorrivo.notes.db.entity.ClockTemplateEntity;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds no data beyond the database handle and the statements built in the constructor, so its
 * state is fixed once construction finishes.
 */
public final class ClockTemplateDaoImpl implements ClockTemplateDao {
  /**
   * Database handle shared by every adapter and query below; all transactions and cursors are
   * opened on it.
   */
  private final RoomDatabase __db;

  /**
   * Built once and reused by insert and insertAll, so its statement can be reused across calls
   * instead of being recreated each time.
   */
  private final EntityInsertionAdapter<ClockTemplateEntity> __insertionAdapterOfClockTemplateEntity;

  /**
   * Matches rows by id alone; shared by delete and the list form of deleteAll.
   */
  private final EntityDeletionOrUpdateAdapter<ClockTemplateEntity> __deletionAdapterOfClockTemplateEntity;

  /**
   * Used by update and updateAll; rewrites every column of the row whose id equals the entity's
   * id.
   */
  private final EntityDeletionOrUpdateAdapter<ClockTemplateEntity> __updateAdapterOfClockTemplateEntity;

  /**
   * Empties the whole table; acquired and released around each run of the no-argument deleteAll.
   */
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public ClockTemplateDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfClockTemplateEntity = new EntityInsertionAdapter<ClockTemplateEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE means an entity that clashes with an existing row on a primary key or unique
        // constraint replaces that row instead of making the insert fail.
        return "INSERT OR REPLACE INTO `ClockTemplateEntity` (`id`,`title`,`iconId`,`categoryId`,`cycleType`,`cycleWeeks`,`cycleMonth`,`isMigration`,`weight`,`actionDays`,`repeats`,`tipsTimes`,`createTime`,`modifyTime`,`deleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the fifteen placeholders in the same order as the column list above; positions are
      // 1-based, so reordering one side without the other writes values into the wrong columns.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          final ClockTemplateEntity value) {
        // Each String field is bound as SQL NULL when it is null, because bindString does not
        // accept null; the int fields need no such check.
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
        stmt.bindLong(3, value.getIconId());
        stmt.bindLong(4, value.getCategoryId());
        stmt.bindLong(5, value.getCycleType());
        if (value.getCycleWeeks() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCycleWeeks());
        }
        if (value.getCycleMonth() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCycleMonth());
        }
        stmt.bindLong(8, value.getIsMigration());
        stmt.bindLong(9, value.getWeight());
        stmt.bindLong(10, value.getActionDays());
        stmt.bindLong(11, value.getRepeats());
        if (value.getTipsTimes() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTipsTimes());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCreateTime());
        }
        if (value.getModifyTime() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getModifyTime());
        }
        stmt.bindLong(15, value.getDeleted());
      }
    };
    this.__deletionAdapterOfClockTemplateEntity = new EntityDeletionOrUpdateAdapter<ClockTemplateEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only the id is bound, so other fields of the passed entity are ignored, and an entity
        // carrying just the right id is enough to remove its row.
        return "DELETE FROM `ClockTemplateEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          final ClockTemplateEntity value) {
        // A null id binds NULL, and `id = NULL` is never true in SQL, so such an entity deletes no
        // row and counts as 0.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfClockTemplateEntity = new EntityDeletionOrUpdateAdapter<ClockTemplateEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint violation throw; the enclosing transaction then ends without
        // being marked successful, so no row changed earlier in the same batch stays changed.
        return "UPDATE OR ABORT `ClockTemplateEntity` SET `id` = ?,`title` = ?,`iconId` = ?,`categoryId` = ?,`cycleType` = ?,`cycleWeeks` = ?,`cycleMonth` = ?,`isMigration` = ?,`weight` = ?,`actionDays` = ?,`repeats` = ?,`tipsTimes` = ?,`createTime` = ?,`modifyTime` = ?,`deleted` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          final ClockTemplateEntity value) {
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
        stmt.bindLong(3, value.getIconId());
        stmt.bindLong(4, value.getCategoryId());
        stmt.bindLong(5, value.getCycleType());
        if (value.getCycleWeeks() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCycleWeeks());
        }
        if (value.getCycleMonth() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCycleMonth());
        }
        stmt.bindLong(8, value.getIsMigration());
        stmt.bindLong(9, value.getWeight());
        stmt.bindLong(10, value.getActionDays());
        stmt.bindLong(11, value.getRepeats());
        if (value.getTipsTimes() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTipsTimes());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCreateTime());
        }
        if (value.getModifyTime() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getModifyTime());
        }
        stmt.bindLong(15, value.getDeleted());
        // Placeholder 16 is the WHERE id, bound from the same getter as placeholder 1, so the row
        // is found by the entity's id and that same id is written back; this adapter cannot move a
        // row to a new id.
        if (value.getId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getId());
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No WHERE clause, so every row goes, including rows already flagged as deleted that the
        // reads would hide.
        final String _query = "DELETE FROM ClockTemplateEntity";
        return _query;
      }
    };
  }

  /**
   * Empty because every column binds directly as a String or a long, so no type converter is
   * needed.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Single<List<Long>> insertAll(
      final List<ClockTemplateEntity> dishList) {
    // fromCallable defers the transaction until subscription and runs it again on each new
    // subscription; the thread is whichever one the caller subscribes on.
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      @Nullable
      public List<Long> call() throws Exception {
        // One transaction covers the whole list, so a failure on any entity also undoes the
        // entities inserted before it.
        __db.beginTransaction();
        try {
          // Gives one row id per entity, in list order; an empty list runs no insert and yields an
          // empty list.
          List<Long> _result = __insertionAdapterOfClockTemplateEntity.insertAndReturnIdsList(dishList);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> deleteAll(final List<ClockTemplateEntity> noteIdsList) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // handleMultiple runs the delete once per entity and adds up the affected-row counts,
          // e.g. three entities where one id is absent give 2; an empty list leaves the starting
          // 0.
          _total +=__deletionAdapterOfClockTemplateEntity.handleMultiple(noteIdsList);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<ClockTemplateEntity>> findByCategory(final int categoryId) {
    // Casting to the type name '9999' gives NUMERIC affinity under SQLite's type-name rules, so
    // among rows of equal weight, ids that look like numbers sort by value: ids "2" and "10" both
    // at weight 5 come back as "2" then "10", whereas plain text order would put "10" first.
    final String _sql = "select * from ClockTemplateEntity where categoryId = ? and deleted = 0 order by weight desc, cast(id as '9999')";
    // The query is acquired and categoryId is bound now, at call time, so every subscription to
    // the returned Single reruns it with this same category.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoryId);
    // createSingle runs the query only on subscription; the callable keeps _statement and releases
    // it only in its finalize below.
    return RxRoom.createSingle(new Callable<List<ClockTemplateEntity>>() {
      @Override
      @Nullable
      public List<ClockTemplateEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop; if a column is missing
          // this throws instead of reading the wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "iconId");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfCycleType = CursorUtil.getColumnIndexOrThrow(_cursor, "cycleType");
          final int _cursorIndexOfCycleWeeks = CursorUtil.getColumnIndexOrThrow(_cursor, "cycleWeeks");
          final int _cursorIndexOfCycleMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "cycleMonth");
          final int _cursorIndexOfIsMigration = CursorUtil.getColumnIndexOrThrow(_cursor, "isMigration");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfActionDays = CursorUtil.getColumnIndexOrThrow(_cursor, "actionDays");
          final int _cursorIndexOfRepeats = CursorUtil.getColumnIndexOrThrow(_cursor, "repeats");
          final int _cursorIndexOfTipsTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "tipsTimes");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          // Sized from the row count; when no row matches, an empty list is returned, not null.
          final List<ClockTemplateEntity> _result = new ArrayList<ClockTemplateEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ClockTemplateEntity _item;
            _item = new ClockTemplateEntity();
            final String _tmpId;
            // String columns are checked for NULL and kept as null; the int columns below are read
            // with getInt without that check.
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
            final int _tmpIconId;
            _tmpIconId = _cursor.getInt(_cursorIndexOfIconId);
            _item.setIconId(_tmpIconId);
            final int _tmpCategoryId;
            _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            _item.setCategoryId(_tmpCategoryId);
            final int _tmpCycleType;
            _tmpCycleType = _cursor.getInt(_cursorIndexOfCycleType);
            _item.setCycleType(_tmpCycleType);
            final String _tmpCycleWeeks;
            if (_cursor.isNull(_cursorIndexOfCycleWeeks)) {
              _tmpCycleWeeks = null;
            } else {
              _tmpCycleWeeks = _cursor.getString(_cursorIndexOfCycleWeeks);
            }
            _item.setCycleWeeks(_tmpCycleWeeks);
            final String _tmpCycleMonth;
            if (_cursor.isNull(_cursorIndexOfCycleMonth)) {
              _tmpCycleMonth = null;
            } else {
              _tmpCycleMonth = _cursor.getString(_cursorIndexOfCycleMonth);
            }
            _item.setCycleMonth(_tmpCycleMonth);
            final int _tmpIsMigration;
            _tmpIsMigration = _cursor.getInt(_cursorIndexOfIsMigration);
            _item.setIsMigration(_tmpIsMigration);
            final int _tmpWeight;
            _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
            _item.setWeight(_tmpWeight);
            final int _tmpActionDays;
            _tmpActionDays = _cursor.getInt(_cursorIndexOfActionDays);
            _item.setActionDays(_tmpActionDays);
            final int _tmpRepeats;
            _tmpRepeats = _cursor.getInt(_cursorIndexOfRepeats);
            _item.setRepeats(_tmpRepeats);
            final String _tmpTipsTimes;
            if (_cursor.isNull(_cursorIndexOfTipsTimes)) {
              _tmpTipsTimes = null;
            } else {
              _tmpTipsTimes = _cursor.getString(_cursorIndexOfTipsTimes);
            }
            _item.setTipsTimes(_tmpTipsTimes);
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
          // Closed in finally so that an exception while mapping a row still frees the cursor.
          _cursor.close();
        }
      }

      // The pooled query is given back only when the callable is garbage-collected, not after each
      // run, which lets repeated subscriptions reuse the same bound statement.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<Integer> updateAll(final List<ClockTemplateEntity> objList) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // Adds up the rows changed across the list; an entity whose id matches no row adds 0
          // instead of failing, so the total can be less than the list size.
          _total +=__updateAdapterOfClockTemplateEntity.handleMultiple(objList);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> delete(final ClockTemplateEntity note) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // handle returns 1 if a row with the entity's id was removed and 0 otherwise.
          _total +=__deletionAdapterOfClockTemplateEntity.handle(note);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> deleteAll() {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        // Acquire returns the shared statement, or a fresh one while that one is in use; the outer
        // finally releases it even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        try {
          // The transaction is nested inside the acquire block, so the statement is released only
          // after the transaction has ended.
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the number of rows removed, which is 0 on an empty
            // table.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClear.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<Long> insert(final ClockTemplateEntity noteEntity) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the SQLite row id of the written row; a row that clashes on a key is replaced
          // rather than making the insert fail.
          Long _result = __insertionAdapterOfClockTemplateEntity.insertAndReturnId(noteEntity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> update(final ClockTemplateEntity noteEntity) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // Result is 1 if a row with this id existed and was rewritten, else 0; a null id matches
          // nothing and gives 0.
          _total +=__updateAdapterOfClockTemplateEntity.handle(noteEntity);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<ClockTemplateEntity>> getAll() {
    // Same filter and ordering as findByCategory without the category condition, so it returns
    // every undeleted template across all categories.
    final String _sql = "select * from ClockTemplateEntity where deleted = 0 order by weight desc, cast(id as '9999')";
    // Zero bind arguments, because this query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<ClockTemplateEntity>>() {
      @Override
      @Nullable
      public List<ClockTemplateEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "iconId");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfCycleType = CursorUtil.getColumnIndexOrThrow(_cursor, "cycleType");
          final int _cursorIndexOfCycleWeeks = CursorUtil.getColumnIndexOrThrow(_cursor, "cycleWeeks");
          final int _cursorIndexOfCycleMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "cycleMonth");
          final int _cursorIndexOfIsMigration = CursorUtil.getColumnIndexOrThrow(_cursor, "isMigration");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfActionDays = CursorUtil.getColumnIndexOrThrow(_cursor, "actionDays");
          final int _cursorIndexOfRepeats = CursorUtil.getColumnIndexOrThrow(_cursor, "repeats");
          final int _cursorIndexOfTipsTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "tipsTimes");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final List<ClockTemplateEntity> _result = new ArrayList<ClockTemplateEntity>(_cursor.getCount());
          // The row mapping repeats the one in findByCategory column for column; a new column has
          // to be added to both mappings and to all three adapters.
          while(_cursor.moveToNext()) {
            final ClockTemplateEntity _item;
            _item = new ClockTemplateEntity();
            final String _tmpId;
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
            final int _tmpIconId;
            _tmpIconId = _cursor.getInt(_cursorIndexOfIconId);
            _item.setIconId(_tmpIconId);
            final int _tmpCategoryId;
            _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            _item.setCategoryId(_tmpCategoryId);
            final int _tmpCycleType;
            _tmpCycleType = _cursor.getInt(_cursorIndexOfCycleType);
            _item.setCycleType(_tmpCycleType);
            final String _tmpCycleWeeks;
            if (_cursor.isNull(_cursorIndexOfCycleWeeks)) {
              _tmpCycleWeeks = null;
            } else {
              _tmpCycleWeeks = _cursor.getString(_cursorIndexOfCycleWeeks);
            }
            _item.setCycleWeeks(_tmpCycleWeeks);
            final String _tmpCycleMonth;
            if (_cursor.isNull(_cursorIndexOfCycleMonth)) {
              _tmpCycleMonth = null;
            } else {
              _tmpCycleMonth = _cursor.getString(_cursorIndexOfCycleMonth);
            }
            _item.setCycleMonth(_tmpCycleMonth);
            final int _tmpIsMigration;
            _tmpIsMigration = _cursor.getInt(_cursorIndexOfIsMigration);
            _item.setIsMigration(_tmpIsMigration);
            final int _tmpWeight;
            _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
            _item.setWeight(_tmpWeight);
            final int _tmpActionDays;
            _tmpActionDays = _cursor.getInt(_cursorIndexOfActionDays);
            _item.setActionDays(_tmpActionDays);
            final int _tmpRepeats;
            _tmpRepeats = _cursor.getInt(_cursorIndexOfRepeats);
            _item.setRepeats(_tmpRepeats);
            final String _tmpTipsTimes;
            if (_cursor.isNull(_cursorIndexOfTipsTimes)) {
              _tmpTipsTimes = null;
            } else {
              _tmpTipsTimes = _cursor.getString(_cursorIndexOfTipsTimes);
            }
            _item.setTipsTimes(_tmpTipsTimes);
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

      // As in findByCategory, the query goes back to the pool only when the callable is collected,
      // so resubscribing reruns the same statement.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
