/*
 * Stores and queries clock rows of the ClockEntity table through Room, turning each row into a
 * ClockEntity and back. Writes use three adapters built once in the constructor, and each write
 * runs in its own transaction inside a Single that does nothing until it is subscribed. Reads bind
 * their arguments into a pooled RoomSQLiteQuery when the method is called. On subscription they
 * run that query, copy every row column by column into a new ClockEntity and emit the list, and
 * the query goes back to the pool when the callable is finalized. Every read except
 * getClocksAfterUsn skips rows whose deleted column is not 0.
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

import com.dorrivo.notes.db.entity.ClockEntity;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds no per-call state. Each method builds a fresh callable, and each read also builds a fresh
 * query, so calling a method touches the database only once its Single is subscribed. Subscribing
 * to the same Single twice runs the work twice.
 */
public final class ClockDaoImpl implements ClockDao {
  /**
   * The database that owns every statement, cursor and transaction here; the three adapters are
   * tied to it when they are built, so they always write to this same database.
   */
  public final RoomDatabase __db;

  /**
   * Writes all twenty columns of an entity with INSERT OR REPLACE and reports SQLite row ids;
   * insert and insertAll both go through it.
   */
  public final EntityInsertionAdapter<ClockEntity> __insertionAdapterOfClockEntity;

  /**
   * Removes rows by id alone, so no other field of the entity passed in affects which row is
   * deleted. Both delete and deleteAll use it.
   */
  public final EntityDeletionOrUpdateAdapter<ClockEntity> __deletionAdapterOfClockEntity;

  /**
   * Overwrites all twenty columns of the row whose id equals the entity's id and reports how many
   * rows changed; update and updateAll both use it.
   */
  public final EntityDeletionOrUpdateAdapter<ClockEntity> __updateAdapterOfClockEntity;

  /**
   * Only stores the database and defines the adapters. No SQL is executed here, so each adapter's
   * work happens on whatever thread later subscribes to a write.
   */
  public ClockDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfClockEntity = new EntityInsertionAdapter<ClockEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The order of the column list fixes the placeholder numbers used in bind: the Nth name
        // takes position N, twenty in all. On a uniqueness conflict SQLite drops the old row and
        // inserts the new one. Inserting a clock that already exists therefore replaces every
        // stored value, counters included, with what the entity holds, and a string field left
        // null is written as NULL rather than kept.
        return "INSERT OR REPLACE INTO `ClockEntity` (`id`,`title`,`usn`,`iconId`,`templateId`,`cycleType`,`cycleWeeks`,`cycleMonth`,`isMigration`,`clockInStartTime`,`clockInEndTime`,`repeats`,`tipsTimes`,`createTime`,`modifyTime`,`lastClockInTime`,`continueClockInNum`,`totalClockInNum`,`historyClockInNum`,`deleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Runs once for every entity the adapter writes. Each position number must stay in step with
      // the column list in createQuery, so a new column needs a matching entry in both places at
      // the same index.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          final ClockEntity entity) {
        // Nullable text fields take bindNull when the getter returns null, because the platform's
        // bindString refuses a null value with an exception.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTitle());
        }
        // Numeric fields have no null branch and are always written as integers through bindLong;
        // an int value widens to 64 bits unchanged.
        statement.bindLong(3, entity.getUsn());
        statement.bindLong(4, entity.getIconId());
        if (entity.getTemplateId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getTemplateId());
        }
        statement.bindLong(6, entity.getCycleType());
        if (entity.getCycleWeeks() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getCycleWeeks());
        }
        if (entity.getCycleMonth() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getCycleMonth());
        }
        // isMigration is stored as an integer like the counters; none of the queries in this class
        // filter on it.
        statement.bindLong(9, entity.getIsMigration());
        if (entity.getClockInStartTime() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getClockInStartTime());
        }
        if (entity.getClockInEndTime() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getClockInEndTime());
        }
        statement.bindLong(12, entity.getRepeats());
        if (entity.getTipsTimes() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getTipsTimes());
        }
        if (entity.getCreateTime() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getCreateTime());
        }
        if (entity.getModifyTime() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getModifyTime());
        }
        if (entity.getLastClockInTime() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getLastClockInTime());
        }
        statement.bindLong(17, entity.getContinueClockInNum());
        statement.bindLong(18, entity.getTotalClockInNum());
        statement.bindLong(19, entity.getHistoryClockInNum());
        // deleted is written as given, so inserting an entity whose deleted is not 0 stores a row
        // that every date or id query here skips at once; only getClocksAfterUsn still returns it.
        statement.bindLong(20, entity.getDeleted());
      }
    };
    // Its single placeholder is the id, so how many rows one entity removes depends only on how
    // many rows share that id.
    this.__deletionAdapterOfClockEntity = new EntityDeletionOrUpdateAdapter<ClockEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // A null id binds NULL, and id = NULL is never true in SQL, so such an entity deletes
        // nothing and adds 0 to the count.
        return "DELETE FROM `ClockEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          final ClockEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
      }
    };
    // Binds the same twenty values as the insert adapter, in the same order, then binds the id a
    // second time for the WHERE clause.
    this.__updateAdapterOfClockEntity = new EntityDeletionOrUpdateAdapter<ClockEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With UPDATE OR ABORT, a constraint failure throws and undoes this statement's changes.
        // Inside the callers' transactions the exception also skips setTransactionSuccessful, so
        // the whole batch rolls back. Placeholders 1 to 20 set the columns and 21 selects the row.
        // An entity whose id is not in the table changes nothing and reports 0.
        return "UPDATE OR ABORT `ClockEntity` SET `id` = ?,`title` = ?,`usn` = ?,`iconId` = ?,`templateId` = ?,`cycleType` = ?,`cycleWeeks` = ?,`cycleMonth` = ?,`isMigration` = ?,`clockInStartTime` = ?,`clockInEndTime` = ?,`repeats` = ?,`tipsTimes` = ?,`createTime` = ?,`modifyTime` = ?,`lastClockInTime` = ?,`continueClockInNum` = ?,`totalClockInNum` = ?,`historyClockInNum` = ?,`deleted` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          final ClockEntity entity) {
        // Position 1 writes the id back into its own column; position 21 uses the same value, so
        // the matched row keeps its id.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTitle());
        }
        statement.bindLong(3, entity.getUsn());
        statement.bindLong(4, entity.getIconId());
        if (entity.getTemplateId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getTemplateId());
        }
        statement.bindLong(6, entity.getCycleType());
        if (entity.getCycleWeeks() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getCycleWeeks());
        }
        if (entity.getCycleMonth() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getCycleMonth());
        }
        statement.bindLong(9, entity.getIsMigration());
        if (entity.getClockInStartTime() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getClockInStartTime());
        }
        if (entity.getClockInEndTime() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getClockInEndTime());
        }
        statement.bindLong(12, entity.getRepeats());
        if (entity.getTipsTimes() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getTipsTimes());
        }
        if (entity.getCreateTime() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getCreateTime());
        }
        if (entity.getModifyTime() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getModifyTime());
        }
        if (entity.getLastClockInTime() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getLastClockInTime());
        }
        statement.bindLong(17, entity.getContinueClockInNum());
        statement.bindLong(18, entity.getTotalClockInNum());
        statement.bindLong(19, entity.getHistoryClockInNum());
        statement.bindLong(20, entity.getDeleted());
        // Position 21 feeds the WHERE clause; a null id here matches no row, so the update reports
        // 0 for that entity.
        if (entity.getId() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getId());
        }
      }
    };
  }

  /**
   * Inserts a whole list in one transaction, so either every entity is written or, if any insert
   * throws, none are. An empty list writes nothing and yields an empty id list.
   */
  @Override
  public Single<List<Long>> insertAll(final List<ClockEntity> clockLst) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      @Nullable
      public List<Long> call() throws Exception {
        // The transaction groups all inserts so SQLite commits them once rather than row by row,
        // and lets a failure midway undo the earlier inserts of the same call.
        __db.beginTransaction();
        try {
          // The ids are SQLite row ids, one per entity in list order, not the String id values
          // held by the entities.
          List<Long> _result = __insertionAdapterOfClockEntity.insertAndReturnIdsList(clockLst);
          // Must run after the last write and before endTransaction; if the insert throws, this
          // line is skipped and endTransaction rolls everything back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // Ends the transaction on both the success and the exception path; an exception then
          // reaches the subscriber as the Single's error.
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Returns live clocks whose span overlaps startDate to endDate, earliest tipsTimes first. It
   * differs from getClocksInRange only in this ordering.
   */
  @Override
  public Single<List<ClockEntity>> getClocksInRangeByTips(final String startDate,
      final String endDate) {
    // Start and end values are compared as strings, character by character, so they order
    // correctly only when all are written in one fixed-width format: '9' sorts after '10'. An end
    // stored as NULL or as an empty string counts as open, with no end. In ORDER BY, desc applies
    // only to createTime, so rows go by tipsTimes ascending, with NULL tipsTimes first, and equal
    // tipsTimes put the newest createTime first.
    final String _sql = "select * from ClockEntity where clockInStartTime <= ?  and (clockInEndTime is NULL or clockInEndTime = '' or clockInEndTime >= ?) and deleted = 0 order by tipsTimes, createTime desc";
    // Takes a query object from Room's shared pool, sized for two arguments; it stays bound until
    // finalize below gives it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Overlap test: the clock starts by the range end and ends no earlier than the range start.
    int _argIndex = 1;
    // endDate fills the first placeholder because the first condition is clockInStartTime <= ?.
    // With a range from B to D, a clock from A to C passes (A <= D and C >= B), one from A to A
    // fails on its end, and one starting at E with no end fails on its start.
    if (endDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endDate);
    }
    _argIndex = 2;
    // A null endDate above makes clockInStartTime <= NULL unknown, so nothing matches. A null
    // startDate here fails only the >= test, so clocks with a NULL or empty end still come back.
    if (startDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startDate);
    }
    // The arguments were bound before this Single existed, so every subscription reruns the query
    // with the same values. The callable never returns null, so when nothing matches the Single
    // emits an empty list rather than an error.
    return RxRoom.createSingle(new Callable<List<ClockEntity>>() {
      @Override
      @Nullable
      public List<ClockEntity> call() throws Exception {
        // Runs the query with no cursor copy and no cancellation signal; the cursor reads from the
        // database until it is closed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop, so the column order of
          // select * does not matter; a missing column throws instead of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfUsn = CursorUtil.getColumnIndexOrThrow(_cursor, "usn");
          final int _cursorIndexOfIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "iconId");
          final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "templateId");
          final int _cursorIndexOfCycleType = CursorUtil.getColumnIndexOrThrow(_cursor, "cycleType");
          final int _cursorIndexOfCycleWeeks = CursorUtil.getColumnIndexOrThrow(_cursor, "cycleWeeks");
          final int _cursorIndexOfCycleMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "cycleMonth");
          final int _cursorIndexOfIsMigration = CursorUtil.getColumnIndexOrThrow(_cursor, "isMigration");
          final int _cursorIndexOfClockInStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "clockInStartTime");
          final int _cursorIndexOfClockInEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "clockInEndTime");
          final int _cursorIndexOfRepeats = CursorUtil.getColumnIndexOrThrow(_cursor, "repeats");
          final int _cursorIndexOfTipsTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "tipsTimes");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
          final int _cursorIndexOfLastClockInTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastClockInTime");
          final int _cursorIndexOfContinueClockInNum = CursorUtil.getColumnIndexOrThrow(_cursor, "continueClockInNum");
          final int _cursorIndexOfTotalClockInNum = CursorUtil.getColumnIndexOrThrow(_cursor, "totalClockInNum");
          final int _cursorIndexOfHistoryClockInNum = CursorUtil.getColumnIndexOrThrow(_cursor, "historyClockInNum");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          // getCount sizes the list up front, so adding rows never has to grow it.
          final List<ClockEntity> _result = new ArrayList<ClockEntity>(_cursor.getCount());
          // Each moveToNext step builds one new ClockEntity; an empty result skips the loop and
          // returns an empty list.
          while(_cursor.moveToNext()) {
            final ClockEntity _item;
            _item = new ClockEntity();
            final String _tmpId;
            // Each text column is checked with isNull, so a stored NULL reaches the setter as
            // null.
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
            // Integer columns are read with getInt and no null check; on Android's SQLite cursor a
            // NULL there comes back as 0.
            _item.setUsn(_cursor.getInt(_cursorIndexOfUsn));
            _item.setIconId(_cursor.getInt(_cursorIndexOfIconId));
            final String _tmpTemplateId;
            if (_cursor.isNull(_cursorIndexOfTemplateId)) {
              _tmpTemplateId = null;
            } else {
              _tmpTemplateId = _cursor.getString(_cursorIndexOfTemplateId);
            }
            _item.setTemplateId(_tmpTemplateId);
            _item.setCycleType(_cursor.getInt(_cursorIndexOfCycleType));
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
            _item.setIsMigration(_cursor.getInt(_cursorIndexOfIsMigration));
            final String _tmpClockInStartTime;
            if (_cursor.isNull(_cursorIndexOfClockInStartTime)) {
              _tmpClockInStartTime = null;
            } else {
              _tmpClockInStartTime = _cursor.getString(_cursorIndexOfClockInStartTime);
            }
            _item.setClockInStartTime(_tmpClockInStartTime);
            final String _tmpClockInEndTime;
            if (_cursor.isNull(_cursorIndexOfClockInEndTime)) {
              _tmpClockInEndTime = null;
            } else {
              _tmpClockInEndTime = _cursor.getString(_cursorIndexOfClockInEndTime);
            }
            _item.setClockInEndTime(_tmpClockInEndTime);
            _item.setRepeats(_cursor.getInt(_cursorIndexOfRepeats));
            final String _tmpTipsTimes;
            if (_cursor.isNull(_cursorIndexOfTipsTimes)) {
              _tmpTipsTimes = null;
            } else {
              _tmpTipsTimes = _cursor.getString(_cursorIndexOfTipsTimes);
            }
            // tipsTimes is also this query's sort key, so consecutive items arrive in its string
            // order.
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
            final String _tmpLastClockInTime;
            if (_cursor.isNull(_cursorIndexOfLastClockInTime)) {
              _tmpLastClockInTime = null;
            } else {
              _tmpLastClockInTime = _cursor.getString(_cursorIndexOfLastClockInTime);
            }
            _item.setLastClockInTime(_tmpLastClockInTime);
            _item.setContinueClockInNum(_cursor.getInt(_cursorIndexOfContinueClockInNum));
            _item.setTotalClockInNum(_cursor.getInt(_cursorIndexOfTotalClockInNum));
            _item.setHistoryClockInNum(_cursor.getInt(_cursorIndexOfHistoryClockInNum));
            // Always 0 in this query, because the WHERE clause keeps only rows with deleted = 0.
            _item.setDeleted(_cursor.getInt(_cursorIndexOfDeleted));
            _result.add(_item);
          }
          // Reached only after the last row; the finally block below still closes the cursor.
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a getter or setter throws partway
          // through a row.
          _cursor.close();
        }
      }

      // Runs when the garbage collector reclaims this callable, not when a subscriber disposes.
      // Only then does the bound query return to the pool, so a Single that stays referenced keeps
      // its query too.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns live clocks that begin strictly after curDate, earliest start first; a clock starting
   * exactly on curDate falls to the active queries instead.
   */
  @Override
  public Single<List<ClockEntity>> getUpcomingClocks(final String curDate) {
    // The strict > means a NULL start never matches, and a NULL curDate matches nothing at all,
    // giving an empty list. The end column plays no part here.
    final String _sql = "select * from ClockEntity where clockInStartTime > ?  and deleted = 0 order by clockInStartTime, createTime desc";
    // One argument only, since the start test is the single placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (curDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      // curDate is bound as text, so it must share the stored start format for the > test to
      // follow time order.
      _statement.bindString(_argIndex, curDate);
    }
    return RxRoom.createSingle(new Callable<List<ClockEntity>>() {
      @Override
      @Nullable
      public List<ClockEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfUsn = CursorUtil.getColumnIndexOrThrow(_cursor, "usn");
          final int _cursorIndexOfIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "iconId");
          final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "templateId");
          final int _cursorIndexOfCycleType = CursorUtil.getColumnIndexOrThrow(_cursor, "cycleType");
          final int _cursorIndexOfCycleWeeks = CursorUtil.getColumnIndexOrThrow(_cursor, "cycleWeeks");
          final int _cursorIndexOfCycleMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "cycleMonth");
          final int _cursorIndexOfIsMigration = CursorUtil.getColumnIndexOrThrow(_cursor, "isMigration");
          final int _cursorIndexOfClockInStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "clockInStartTime");
          final int _cursorIndexOfClockInEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "clockInEndTime");
          final int _cursorIndexOfRepeats = CursorUtil.getColumnIndexOrThrow(_cursor, "repeats");
          final int _cursorIndexOfTipsTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "tipsTimes");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
          final int _cursorIndexOfLastClockInTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastClockInTime");
          final int _cursorIndexOfContinueClockInNum = CursorUtil.getColumnIndexOrThrow(_cursor, "continueClockInNum");
          final int _cursorIndexOfTotalClockInNum = CursorUtil.getColumnIndexOrThrow(_cursor, "totalClockInNum");
          final int _cursorIndexOfHistoryClockInNum = CursorUtil.getColumnIndexOrThrow(_cursor, "historyClockInNum");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final List<ClockEntity> _result = new ArrayList<ClockEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ClockEntity _item;
            _item = new ClockEntity();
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
            _item.setUsn(_cursor.getInt(_cursorIndexOfUsn));
            _item.setIconId(_cursor.getInt(_cursorIndexOfIconId));
            final String _tmpTemplateId;
            if (_cursor.isNull(_cursorIndexOfTemplateId)) {
              _tmpTemplateId = null;
            } else {
              _tmpTemplateId = _cursor.getString(_cursorIndexOfTemplateId);
            }
            _item.setTemplateId(_tmpTemplateId);
            _item.setCycleType(_cursor.getInt(_cursorIndexOfCycleType));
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
            _item.setIsMigration(_cursor.getInt(_cursorIndexOfIsMigration));
            final String _tmpClockInStartTime;
            // No row reaching this point has a NULL start, since NULL fails the > comparison, so
            // this branch never runs for this query.
            if (_cursor.isNull(_cursorIndexOfClockInStartTime)) {
              _tmpClockInStartTime = null;
            } else {
              _tmpClockInStartTime = _cursor.getString(_cursorIndexOfClockInStartTime);
            }
            _item.setClockInStartTime(_tmpClockInStartTime);
            final String _tmpClockInEndTime;
            if (_cursor.isNull(_cursorIndexOfClockInEndTime)) {
              _tmpClockInEndTime = null;
            } else {
              _tmpClockInEndTime = _cursor.getString(_cursorIndexOfClockInEndTime);
            }
            _item.setClockInEndTime(_tmpClockInEndTime);
            _item.setRepeats(_cursor.getInt(_cursorIndexOfRepeats));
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
            final String _tmpLastClockInTime;
            if (_cursor.isNull(_cursorIndexOfLastClockInTime)) {
              _tmpLastClockInTime = null;
            } else {
              _tmpLastClockInTime = _cursor.getString(_cursorIndexOfLastClockInTime);
            }
            _item.setLastClockInTime(_tmpLastClockInTime);
            _item.setContinueClockInNum(_cursor.getInt(_cursorIndexOfContinueClockInNum));
            _item.setTotalClockInNum(_cursor.getInt(_cursorIndexOfTotalClockInNum));
            _item.setHistoryClockInNum(_cursor.getInt(_cursorIndexOfHistoryClockInNum));
            // Always 0 here, as the WHERE clause admits only rows with deleted = 0.
            _item.setDeleted(_cursor.getInt(_cursorIndexOfDeleted));
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every path, including a throw inside the mapping loop.
          _cursor.close();
        }
      }

      // Same pool release as the other reads: it happens when this callable is garbage collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns live clocks that overlap startDate to endDate, earliest start first and, among equal
   * starts, newest createTime first.
   */
  @Override
  public Single<List<ClockEntity>> getClocksInRange(final String startDate, final String endDate) {
    // Same filter as getClocksInRangeByTips; only the ORDER BY differs, here by clockInStartTime
    // ascending. Rows with a NULL start never pass clockInStartTime <= ?, so they never appear.
    final String _sql = "select * from ClockEntity where clockInStartTime <= ?  and (clockInEndTime is NULL or clockInEndTime = '' or clockInEndTime >= ?) and deleted = 0 order by clockInStartTime, createTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Overlap test: the clock starts by the range end and ends no earlier than the range start.
    int _argIndex = 1;
    // Slot 1 takes endDate and slot 2 takes startDate, the reverse of the parameter order. Passing
    // the same value for both gives exactly the query that getActiveClocks runs.
    if (endDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endDate);
    }
    _argIndex = 2;
    // A startDate later than endDate is not rejected; the query still returns the clocks that
    // start by endDate and end no earlier than startDate.
    if (startDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startDate);
    }
    return RxRoom.createSingle(new Callable<List<ClockEntity>>() {
      @Override
      @Nullable
      public List<ClockEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfUsn = CursorUtil.getColumnIndexOrThrow(_cursor, "usn");
          final int _cursorIndexOfIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "iconId");
          final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "templateId");
          final int _cursorIndexOfCycleType = CursorUtil.getColumnIndexOrThrow(_cursor, "cycleType");
          final int _cursorIndexOfCycleWeeks = CursorUtil.getColumnIndexOrThrow(_cursor, "cycleWeeks");
          final int _cursorIndexOfCycleMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "cycleMonth");
          final int _cursorIndexOfIsMigration = CursorUtil.getColumnIndexOrThrow(_cursor, "isMigration");
          final int _cursorIndexOfClockInStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "clockInStartTime");
          final int _cursorIndexOfClockInEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "clockInEndTime");
          final int _cursorIndexOfRepeats = CursorUtil.getColumnIndexOrThrow(_cursor, "repeats");
          final int _cursorIndexOfTipsTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "tipsTimes");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
          final int _cursorIndexOfLastClockInTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastClockInTime");
          final int _cursorIndexOfContinueClockInNum = CursorUtil.getColumnIndexOrThrow(_cursor, "continueClockInNum");
          final int _cursorIndexOfTotalClockInNum = CursorUtil.getColumnIndexOrThrow(_cursor, "totalClockInNum");
          final int _cursorIndexOfHistoryClockInNum = CursorUtil.getColumnIndexOrThrow(_cursor, "historyClockInNum");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final List<ClockEntity> _result = new ArrayList<ClockEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ClockEntity _item;
            _item = new ClockEntity();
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
            _item.setUsn(_cursor.getInt(_cursorIndexOfUsn));
            _item.setIconId(_cursor.getInt(_cursorIndexOfIconId));
            final String _tmpTemplateId;
            if (_cursor.isNull(_cursorIndexOfTemplateId)) {
              _tmpTemplateId = null;
            } else {
              _tmpTemplateId = _cursor.getString(_cursorIndexOfTemplateId);
            }
            _item.setTemplateId(_tmpTemplateId);
            _item.setCycleType(_cursor.getInt(_cursorIndexOfCycleType));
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
            _item.setIsMigration(_cursor.getInt(_cursorIndexOfIsMigration));
            final String _tmpClockInStartTime;
            if (_cursor.isNull(_cursorIndexOfClockInStartTime)) {
              _tmpClockInStartTime = null;
            } else {
              _tmpClockInStartTime = _cursor.getString(_cursorIndexOfClockInStartTime);
            }
            // Start values come out in ascending string order here, matching the ORDER BY.
            _item.setClockInStartTime(_tmpClockInStartTime);
            final String _tmpClockInEndTime;
            if (_cursor.isNull(_cursorIndexOfClockInEndTime)) {
              _tmpClockInEndTime = null;
            } else {
              _tmpClockInEndTime = _cursor.getString(_cursorIndexOfClockInEndTime);
            }
            _item.setClockInEndTime(_tmpClockInEndTime);
            _item.setRepeats(_cursor.getInt(_cursorIndexOfRepeats));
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
            final String _tmpLastClockInTime;
            if (_cursor.isNull(_cursorIndexOfLastClockInTime)) {
              _tmpLastClockInTime = null;
            } else {
              _tmpLastClockInTime = _cursor.getString(_cursorIndexOfLastClockInTime);
            }
            _item.setLastClockInTime(_tmpLastClockInTime);
            _item.setContinueClockInNum(_cursor.getInt(_cursorIndexOfContinueClockInNum));
            _item.setTotalClockInNum(_cursor.getInt(_cursorIndexOfTotalClockInNum));
            _item.setHistoryClockInNum(_cursor.getInt(_cursorIndexOfHistoryClockInNum));
            // deleted reads back as 0 for every row here, because of the deleted = 0 filter.
            _item.setDeleted(_cursor.getInt(_cursorIndexOfDeleted));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so an exception from any setter does not leave the cursor open.
          _cursor.close();
        }
      }

      // Gives the pooled query back only on garbage collection, as in every read in this class.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Finds live clocks in force on curDate whose title contains the given text, earliest start
   * first.
   */
  @Override
  public Single<List<ClockEntity>> searchActiveClocks(final String title,
      final String curDate) {
    // instr returns the 1-based position of the text within title, or 0 when it is absent, and the
    // WHERE clause uses that as a truth value. Matching is exact, so 'run' is found in 'Morning
    // run' at position 9, while 'Run' gives 0 and drops the row. A NULL title or NULL search text
    // gives NULL and also drops the row.
    final String _sql = "select * from ClockEntity where instr(title, ?) and clockInStartTime <= ?  and (clockInEndTime is NULL or clockInEndTime = '' or clockInEndTime >= ?) and deleted = 0 order by clockInStartTime, createTime desc";
    // Three slots: the search text, then curDate twice.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (title == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, title);
    }
    // curDate is bound into both the start test and the end test, so a clock must have started by
    // curDate and must not have ended before it.
    _argIndex = 2;
    if (curDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, curDate);
    }
    // Slot 3 repeats curDate for the end test; if the SQL gains or loses placeholders, both
    // curDate bindings must move with it.
    _argIndex = 3;
    if (curDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, curDate);
    }
    return RxRoom.createSingle(new Callable<List<ClockEntity>>() {
      @Override
      @Nullable
      public List<ClockEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfUsn = CursorUtil.getColumnIndexOrThrow(_cursor, "usn");
          final int _cursorIndexOfIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "iconId");
          final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "templateId");
          final int _cursorIndexOfCycleType = CursorUtil.getColumnIndexOrThrow(_cursor, "cycleType");
          final int _cursorIndexOfCycleWeeks = CursorUtil.getColumnIndexOrThrow(_cursor, "cycleWeeks");
          final int _cursorIndexOfCycleMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "cycleMonth");
          final int _cursorIndexOfIsMigration = CursorUtil.getColumnIndexOrThrow(_cursor, "isMigration");
          final int _cursorIndexOfClockInStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "clockInStartTime");
          final int _cursorIndexOfClockInEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "clockInEndTime");
          final int _cursorIndexOfRepeats = CursorUtil.getColumnIndexOrThrow(_cursor, "repeats");
          final int _cursorIndexOfTipsTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "tipsTimes");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
          final int _cursorIndexOfLastClockInTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastClockInTime");
          final int _cursorIndexOfContinueClockInNum = CursorUtil.getColumnIndexOrThrow(_cursor, "continueClockInNum");
          final int _cursorIndexOfTotalClockInNum = CursorUtil.getColumnIndexOrThrow(_cursor, "totalClockInNum");
          final int _cursorIndexOfHistoryClockInNum = CursorUtil.getColumnIndexOrThrow(_cursor, "historyClockInNum");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final List<ClockEntity> _result = new ArrayList<ClockEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ClockEntity _item;
            _item = new ClockEntity();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpTitle;
            // title is never NULL for rows that reach here, since a NULL title makes instr return
            // NULL and fails the filter.
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.setTitle(_tmpTitle);
            _item.setUsn(_cursor.getInt(_cursorIndexOfUsn));
            _item.setIconId(_cursor.getInt(_cursorIndexOfIconId));
            final String _tmpTemplateId;
            if (_cursor.isNull(_cursorIndexOfTemplateId)) {
              _tmpTemplateId = null;
            } else {
              _tmpTemplateId = _cursor.getString(_cursorIndexOfTemplateId);
            }
            _item.setTemplateId(_tmpTemplateId);
            _item.setCycleType(_cursor.getInt(_cursorIndexOfCycleType));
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
            _item.setIsMigration(_cursor.getInt(_cursorIndexOfIsMigration));
            final String _tmpClockInStartTime;
            if (_cursor.isNull(_cursorIndexOfClockInStartTime)) {
              _tmpClockInStartTime = null;
            } else {
              _tmpClockInStartTime = _cursor.getString(_cursorIndexOfClockInStartTime);
            }
            _item.setClockInStartTime(_tmpClockInStartTime);
            final String _tmpClockInEndTime;
            if (_cursor.isNull(_cursorIndexOfClockInEndTime)) {
              _tmpClockInEndTime = null;
            } else {
              _tmpClockInEndTime = _cursor.getString(_cursorIndexOfClockInEndTime);
            }
            _item.setClockInEndTime(_tmpClockInEndTime);
            _item.setRepeats(_cursor.getInt(_cursorIndexOfRepeats));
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
            final String _tmpLastClockInTime;
            if (_cursor.isNull(_cursorIndexOfLastClockInTime)) {
              _tmpLastClockInTime = null;
            } else {
              _tmpLastClockInTime = _cursor.getString(_cursorIndexOfLastClockInTime);
            }
            _item.setLastClockInTime(_tmpLastClockInTime);
            _item.setContinueClockInNum(_cursor.getInt(_cursorIndexOfContinueClockInNum));
            _item.setTotalClockInNum(_cursor.getInt(_cursorIndexOfTotalClockInNum));
            _item.setHistoryClockInNum(_cursor.getInt(_cursorIndexOfHistoryClockInNum));
            // Always 0, because of the deleted = 0 filter in the SQL.
            _item.setDeleted(_cursor.getInt(_cursorIndexOfDeleted));
            _result.add(_item);
          }
          return _result;
        } finally {
          // The finally block frees the cursor whether mapping succeeds or throws.
          _cursor.close();
        }
      }

      // Returns the query to Room's pool when this callable is garbage collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Deletes each entity by id in one transaction and emits the total number of rows removed. Ids
   * that are not in the table add 0, so the total can be below the list size; an empty list emits
   * 0.
   */
  @Override
  public Single<Integer> deleteAll(final List<ClockEntity> dbClockLst) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        // If deleting any entity throws, endTransaction rolls back the deletes this call has
        // already made.
        __db.beginTransaction();
        try {
          int _total = 0;
          // handleMultiple runs the DELETE once per entity and sums the changed-row counts.
          _total += __deletionAdapterOfClockEntity.handleMultiple(dbClockLst);
          // Marks the batch for commit only after every delete has succeeded.
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Finds live clocks whose title contains the text and whose end falls strictly before curDate,
   * latest end first.
   */
  @Override
  public Single<List<ClockEntity>> searchEndedClocks(final String title,
      final String curDate) {
    // A clock counts as ended only when it has a real end value, because NULL and empty ends are
    // excluded before the < test. A clock ending exactly on curDate is still active, not ended.
    // ORDER BY puts the latest end first and, for equal ends, the newest createTime.
    final String _sql = "select * from ClockEntity where instr(title, ?)  and clockInEndTime is NOT NULL and clockInEndTime != '' and clockInEndTime < ? and deleted = 0 order by clockInEndTime desc, createTime desc";
    // Two slots: the search text and one curDate.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (title == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, title);
    }
    // Only one curDate slot is needed, unlike searchActiveClocks, because the start time is not
    // tested.
    _argIndex = 2;
    if (curDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, curDate);
    }
    return RxRoom.createSingle(new Callable<List<ClockEntity>>() {
      @Override
      @Nullable
      public List<ClockEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfUsn = CursorUtil.getColumnIndexOrThrow(_cursor, "usn");
          final int _cursorIndexOfIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "iconId");
          final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "templateId");
          final int _cursorIndexOfCycleType = CursorUtil.getColumnIndexOrThrow(_cursor, "cycleType");
          final int _cursorIndexOfCycleWeeks = CursorUtil.getColumnIndexOrThrow(_cursor, "cycleWeeks");
          final int _cursorIndexOfCycleMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "cycleMonth");
          final int _cursorIndexOfIsMigration = CursorUtil.getColumnIndexOrThrow(_cursor, "isMigration");
          final int _cursorIndexOfClockInStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "clockInStartTime");
          final int _cursorIndexOfClockInEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "clockInEndTime");
          final int _cursorIndexOfRepeats = CursorUtil.getColumnIndexOrThrow(_cursor, "repeats");
          final int _cursorIndexOfTipsTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "tipsTimes");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
          final int _cursorIndexOfLastClockInTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastClockInTime");
          final int _cursorIndexOfContinueClockInNum = CursorUtil.getColumnIndexOrThrow(_cursor, "continueClockInNum");
          final int _cursorIndexOfTotalClockInNum = CursorUtil.getColumnIndexOrThrow(_cursor, "totalClockInNum");
          final int _cursorIndexOfHistoryClockInNum = CursorUtil.getColumnIndexOrThrow(_cursor, "historyClockInNum");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final List<ClockEntity> _result = new ArrayList<ClockEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ClockEntity _item;
            _item = new ClockEntity();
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
            _item.setUsn(_cursor.getInt(_cursorIndexOfUsn));
            _item.setIconId(_cursor.getInt(_cursorIndexOfIconId));
            final String _tmpTemplateId;
            if (_cursor.isNull(_cursorIndexOfTemplateId)) {
              _tmpTemplateId = null;
            } else {
              _tmpTemplateId = _cursor.getString(_cursorIndexOfTemplateId);
            }
            _item.setTemplateId(_tmpTemplateId);
            _item.setCycleType(_cursor.getInt(_cursorIndexOfCycleType));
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
            _item.setIsMigration(_cursor.getInt(_cursorIndexOfIsMigration));
            final String _tmpClockInStartTime;
            if (_cursor.isNull(_cursorIndexOfClockInStartTime)) {
              _tmpClockInStartTime = null;
            } else {
              _tmpClockInStartTime = _cursor.getString(_cursorIndexOfClockInStartTime);
            }
            _item.setClockInStartTime(_tmpClockInStartTime);
            final String _tmpClockInEndTime;
            // The end column always holds a value here, since the WHERE clause excludes NULL and
            // empty ends.
            if (_cursor.isNull(_cursorIndexOfClockInEndTime)) {
              _tmpClockInEndTime = null;
            } else {
              _tmpClockInEndTime = _cursor.getString(_cursorIndexOfClockInEndTime);
            }
            _item.setClockInEndTime(_tmpClockInEndTime);
            _item.setRepeats(_cursor.getInt(_cursorIndexOfRepeats));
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
            final String _tmpLastClockInTime;
            if (_cursor.isNull(_cursorIndexOfLastClockInTime)) {
              _tmpLastClockInTime = null;
            } else {
              _tmpLastClockInTime = _cursor.getString(_cursorIndexOfLastClockInTime);
            }
            _item.setLastClockInTime(_tmpLastClockInTime);
            _item.setContinueClockInNum(_cursor.getInt(_cursorIndexOfContinueClockInNum));
            _item.setTotalClockInNum(_cursor.getInt(_cursorIndexOfTotalClockInNum));
            _item.setHistoryClockInNum(_cursor.getInt(_cursorIndexOfHistoryClockInNum));
            // Always 0, since the WHERE clause keeps only rows with deleted = 0.
            _item.setDeleted(_cursor.getInt(_cursorIndexOfDeleted));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is released even if a row fails to map.
          _cursor.close();
        }
      }

      // The bound query goes back to the pool only when this callable is collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Title-filtered form of getUpcomingClocks: clocks whose title contains the text and that start
   * strictly after curDate.
   */
  @Override
  public Single<List<ClockEntity>> searchUpcomingClocks(final String title,
      final String curDate) {
    // Uses the same instr test as the other searches, so matching is case-sensitive and a NULL
    // title never matches; a NULL curDate makes the start test unknown and empties the result.
    final String _sql = "select * from ClockEntity where instr(title, ?) and clockInStartTime > ?  and deleted = 0 order by clockInStartTime, createTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // The title goes first because instr(title, ?) is the first placeholder in the SQL.
    int _argIndex = 1;
    if (title == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, title);
    }
    _argIndex = 2;
    if (curDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, curDate);
    }
    return RxRoom.createSingle(new Callable<List<ClockEntity>>() {
      @Override
      @Nullable
      public List<ClockEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfUsn = CursorUtil.getColumnIndexOrThrow(_cursor, "usn");
          final int _cursorIndexOfIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "iconId");
          final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "templateId");
          final int _cursorIndexOfCycleType = CursorUtil.getColumnIndexOrThrow(_cursor, "cycleType");
          final int _cursorIndexOfCycleWeeks = CursorUtil.getColumnIndexOrThrow(_cursor, "cycleWeeks");
          final int _cursorIndexOfCycleMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "cycleMonth");
          final int _cursorIndexOfIsMigration = CursorUtil.getColumnIndexOrThrow(_cursor, "isMigration");
          final int _cursorIndexOfClockInStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "clockInStartTime");
          final int _cursorIndexOfClockInEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "clockInEndTime");
          final int _cursorIndexOfRepeats = CursorUtil.getColumnIndexOrThrow(_cursor, "repeats");
          final int _cursorIndexOfTipsTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "tipsTimes");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
          final int _cursorIndexOfLastClockInTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastClockInTime");
          final int _cursorIndexOfContinueClockInNum = CursorUtil.getColumnIndexOrThrow(_cursor, "continueClockInNum");
          final int _cursorIndexOfTotalClockInNum = CursorUtil.getColumnIndexOrThrow(_cursor, "totalClockInNum");
          final int _cursorIndexOfHistoryClockInNum = CursorUtil.getColumnIndexOrThrow(_cursor, "historyClockInNum");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final List<ClockEntity> _result = new ArrayList<ClockEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ClockEntity _item;
            _item = new ClockEntity();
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
            _item.setUsn(_cursor.getInt(_cursorIndexOfUsn));
            _item.setIconId(_cursor.getInt(_cursorIndexOfIconId));
            final String _tmpTemplateId;
            if (_cursor.isNull(_cursorIndexOfTemplateId)) {
              _tmpTemplateId = null;
            } else {
              _tmpTemplateId = _cursor.getString(_cursorIndexOfTemplateId);
            }
            _item.setTemplateId(_tmpTemplateId);
            _item.setCycleType(_cursor.getInt(_cursorIndexOfCycleType));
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
            _item.setIsMigration(_cursor.getInt(_cursorIndexOfIsMigration));
            final String _tmpClockInStartTime;
            // Every row here has a start value, because NULL fails the > test, so this null branch
            // never runs.
            if (_cursor.isNull(_cursorIndexOfClockInStartTime)) {
              _tmpClockInStartTime = null;
            } else {
              _tmpClockInStartTime = _cursor.getString(_cursorIndexOfClockInStartTime);
            }
            _item.setClockInStartTime(_tmpClockInStartTime);
            final String _tmpClockInEndTime;
            if (_cursor.isNull(_cursorIndexOfClockInEndTime)) {
              _tmpClockInEndTime = null;
            } else {
              _tmpClockInEndTime = _cursor.getString(_cursorIndexOfClockInEndTime);
            }
            _item.setClockInEndTime(_tmpClockInEndTime);
            _item.setRepeats(_cursor.getInt(_cursorIndexOfRepeats));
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
            final String _tmpLastClockInTime;
            if (_cursor.isNull(_cursorIndexOfLastClockInTime)) {
              _tmpLastClockInTime = null;
            } else {
              _tmpLastClockInTime = _cursor.getString(_cursorIndexOfLastClockInTime);
            }
            _item.setLastClockInTime(_tmpLastClockInTime);
            _item.setContinueClockInNum(_cursor.getInt(_cursorIndexOfContinueClockInNum));
            _item.setTotalClockInNum(_cursor.getInt(_cursorIndexOfTotalClockInNum));
            _item.setHistoryClockInNum(_cursor.getInt(_cursorIndexOfHistoryClockInNum));
            // Always 0 because of the deleted = 0 condition.
            _item.setDeleted(_cursor.getInt(_cursorIndexOfDeleted));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Frees the cursor on every exit from the try block.
          _cursor.close();
        }
      }

      // Releases the pooled query when the garbage collector reclaims this callable.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Overwrites each entity's row by id in one transaction and emits the total rows changed.
   * Because the statement is UPDATE OR ABORT, a single constraint failure throws, skips the
   * success mark and rolls back every update of the call.
   */
  @Override
  public Single<Integer> updateAll(final List<ClockEntity> dbClockLst) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        // One transaction for the whole list, so readers never see half of a batch applied once it
        // commits.
        __db.beginTransaction();
        try {
          int _total = 0;
          // handleMultiple runs the UPDATE per entity and sums the counts; entities whose id is
          // missing contribute 0.
          _total += __updateAdapterOfClockEntity.handleMultiple(dbClockLst);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          // Commits if the success mark was set, otherwise rolls back.
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Deletes one entity by id in its own transaction and emits the number of rows removed, which is
   * 0 when no row has that id or the id is null.
   */
  @Override
  public Single<Integer> delete(final ClockEntity dbClockLst) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          // handle binds the id and returns SQLite's changed-row count for this single DELETE.
          _total += __deletionAdapterOfClockEntity.handle(dbClockLst);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Inserts or replaces one entity and emits its SQLite row id, not its String id.
   */
  @Override
  public Single<Long> insert(final ClockEntity dbClockLst) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Because of OR REPLACE, a collision on a uniqueness constraint replaces the stored row
          // rather than failing this call.
          long _result = __insertionAdapterOfClockEntity.insertAndReturnId(dbClockLst);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Updates one row by the entity's id and emits the rows changed, 0 when the id matches nothing.
   * A constraint failure surfaces as the Single's error and leaves the row as it was.
   */
  @Override
  public Single<Integer> update(final ClockEntity dbClockLst) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          // handle returns SQLite's changed-row count for this one UPDATE.
          _total += __updateAdapterOfClockEntity.handle(dbClockLst);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Returns every row whose usn is strictly greater than the argument, soft-deleted rows included,
   * because this is the only read here without deleted = 0.
   */
  @Override
  public Single<List<ClockEntity>> getClocksAfterUsn(final int usn) {
    // No ORDER BY, so row order is whatever SQLite produces and callers must not rely on it. With
    // usn 5, rows at 6 and 7 come back and a row at 5 does not.
    final String _sql = "SELECT * FROM ClockEntity where usn > ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int is bound through bindLong with no null case, since a primitive cannot be null.
    _statement.bindLong(_argIndex, usn);
    return RxRoom.createSingle(new Callable<List<ClockEntity>>() {
      @Override
      @Nullable
      public List<ClockEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfUsn = CursorUtil.getColumnIndexOrThrow(_cursor, "usn");
          final int _cursorIndexOfIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "iconId");
          final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "templateId");
          final int _cursorIndexOfCycleType = CursorUtil.getColumnIndexOrThrow(_cursor, "cycleType");
          final int _cursorIndexOfCycleWeeks = CursorUtil.getColumnIndexOrThrow(_cursor, "cycleWeeks");
          final int _cursorIndexOfCycleMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "cycleMonth");
          final int _cursorIndexOfIsMigration = CursorUtil.getColumnIndexOrThrow(_cursor, "isMigration");
          final int _cursorIndexOfClockInStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "clockInStartTime");
          final int _cursorIndexOfClockInEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "clockInEndTime");
          final int _cursorIndexOfRepeats = CursorUtil.getColumnIndexOrThrow(_cursor, "repeats");
          final int _cursorIndexOfTipsTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "tipsTimes");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
          final int _cursorIndexOfLastClockInTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastClockInTime");
          final int _cursorIndexOfContinueClockInNum = CursorUtil.getColumnIndexOrThrow(_cursor, "continueClockInNum");
          final int _cursorIndexOfTotalClockInNum = CursorUtil.getColumnIndexOrThrow(_cursor, "totalClockInNum");
          final int _cursorIndexOfHistoryClockInNum = CursorUtil.getColumnIndexOrThrow(_cursor, "historyClockInNum");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final List<ClockEntity> _result = new ArrayList<ClockEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ClockEntity _item;
            _item = new ClockEntity();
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
            // Each usn read here exceeds the argument, as guaranteed by the WHERE clause.
            _item.setUsn(_cursor.getInt(_cursorIndexOfUsn));
            _item.setIconId(_cursor.getInt(_cursorIndexOfIconId));
            final String _tmpTemplateId;
            if (_cursor.isNull(_cursorIndexOfTemplateId)) {
              _tmpTemplateId = null;
            } else {
              _tmpTemplateId = _cursor.getString(_cursorIndexOfTemplateId);
            }
            _item.setTemplateId(_tmpTemplateId);
            _item.setCycleType(_cursor.getInt(_cursorIndexOfCycleType));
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
            _item.setIsMigration(_cursor.getInt(_cursorIndexOfIsMigration));
            final String _tmpClockInStartTime;
            if (_cursor.isNull(_cursorIndexOfClockInStartTime)) {
              _tmpClockInStartTime = null;
            } else {
              _tmpClockInStartTime = _cursor.getString(_cursorIndexOfClockInStartTime);
            }
            _item.setClockInStartTime(_tmpClockInStartTime);
            final String _tmpClockInEndTime;
            if (_cursor.isNull(_cursorIndexOfClockInEndTime)) {
              _tmpClockInEndTime = null;
            } else {
              _tmpClockInEndTime = _cursor.getString(_cursorIndexOfClockInEndTime);
            }
            _item.setClockInEndTime(_tmpClockInEndTime);
            _item.setRepeats(_cursor.getInt(_cursorIndexOfRepeats));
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
            final String _tmpLastClockInTime;
            if (_cursor.isNull(_cursorIndexOfLastClockInTime)) {
              _tmpLastClockInTime = null;
            } else {
              _tmpLastClockInTime = _cursor.getString(_cursorIndexOfLastClockInTime);
            }
            _item.setLastClockInTime(_tmpLastClockInTime);
            _item.setContinueClockInNum(_cursor.getInt(_cursorIndexOfContinueClockInNum));
            _item.setTotalClockInNum(_cursor.getInt(_cursorIndexOfTotalClockInNum));
            _item.setHistoryClockInNum(_cursor.getInt(_cursorIndexOfHistoryClockInNum));
            // Unlike the other reads, deleted may be non-zero here, so callers receive
            // soft-deleted rows with their flag still set.
            _item.setDeleted(_cursor.getInt(_cursorIndexOfDeleted));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Cursor closed in finally, whatever happens while mapping.
          _cursor.close();
        }
      }

      // Query released back to the pool on garbage collection of this callable.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Looks up a live clock by id and emits a list. The list is empty when the id is absent,
   * soft-deleted or null, so no match gives no error.
   */
  @Override
  public Single<List<ClockEntity>> getClockById(final String id) {
    // No ORDER BY; if several live rows shared one id, their order would be unspecified.
    final String _sql = "select * from ClockEntity where id = ? and deleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and id = NULL never holds, so the result is empty.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return RxRoom.createSingle(new Callable<List<ClockEntity>>() {
      @Override
      @Nullable
      public List<ClockEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfUsn = CursorUtil.getColumnIndexOrThrow(_cursor, "usn");
          final int _cursorIndexOfIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "iconId");
          final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "templateId");
          final int _cursorIndexOfCycleType = CursorUtil.getColumnIndexOrThrow(_cursor, "cycleType");
          final int _cursorIndexOfCycleWeeks = CursorUtil.getColumnIndexOrThrow(_cursor, "cycleWeeks");
          final int _cursorIndexOfCycleMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "cycleMonth");
          final int _cursorIndexOfIsMigration = CursorUtil.getColumnIndexOrThrow(_cursor, "isMigration");
          final int _cursorIndexOfClockInStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "clockInStartTime");
          final int _cursorIndexOfClockInEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "clockInEndTime");
          final int _cursorIndexOfRepeats = CursorUtil.getColumnIndexOrThrow(_cursor, "repeats");
          final int _cursorIndexOfTipsTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "tipsTimes");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
          final int _cursorIndexOfLastClockInTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastClockInTime");
          final int _cursorIndexOfContinueClockInNum = CursorUtil.getColumnIndexOrThrow(_cursor, "continueClockInNum");
          final int _cursorIndexOfTotalClockInNum = CursorUtil.getColumnIndexOrThrow(_cursor, "totalClockInNum");
          final int _cursorIndexOfHistoryClockInNum = CursorUtil.getColumnIndexOrThrow(_cursor, "historyClockInNum");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final List<ClockEntity> _result = new ArrayList<ClockEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ClockEntity _item;
            _item = new ClockEntity();
            final String _tmpId;
            // id is always present here, since only rows equal to the bound id pass the filter.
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
            _item.setUsn(_cursor.getInt(_cursorIndexOfUsn));
            _item.setIconId(_cursor.getInt(_cursorIndexOfIconId));
            final String _tmpTemplateId;
            if (_cursor.isNull(_cursorIndexOfTemplateId)) {
              _tmpTemplateId = null;
            } else {
              _tmpTemplateId = _cursor.getString(_cursorIndexOfTemplateId);
            }
            _item.setTemplateId(_tmpTemplateId);
            _item.setCycleType(_cursor.getInt(_cursorIndexOfCycleType));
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
            _item.setIsMigration(_cursor.getInt(_cursorIndexOfIsMigration));
            final String _tmpClockInStartTime;
            if (_cursor.isNull(_cursorIndexOfClockInStartTime)) {
              _tmpClockInStartTime = null;
            } else {
              _tmpClockInStartTime = _cursor.getString(_cursorIndexOfClockInStartTime);
            }
            _item.setClockInStartTime(_tmpClockInStartTime);
            final String _tmpClockInEndTime;
            if (_cursor.isNull(_cursorIndexOfClockInEndTime)) {
              _tmpClockInEndTime = null;
            } else {
              _tmpClockInEndTime = _cursor.getString(_cursorIndexOfClockInEndTime);
            }
            _item.setClockInEndTime(_tmpClockInEndTime);
            _item.setRepeats(_cursor.getInt(_cursorIndexOfRepeats));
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
            final String _tmpLastClockInTime;
            if (_cursor.isNull(_cursorIndexOfLastClockInTime)) {
              _tmpLastClockInTime = null;
            } else {
              _tmpLastClockInTime = _cursor.getString(_cursorIndexOfLastClockInTime);
            }
            _item.setLastClockInTime(_tmpLastClockInTime);
            _item.setContinueClockInNum(_cursor.getInt(_cursorIndexOfContinueClockInNum));
            _item.setTotalClockInNum(_cursor.getInt(_cursorIndexOfTotalClockInNum));
            _item.setHistoryClockInNum(_cursor.getInt(_cursorIndexOfHistoryClockInNum));
            // Always 0, because soft-deleted rows are filtered out.
            _item.setDeleted(_cursor.getInt(_cursorIndexOfDeleted));
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even when a setter throws.
          _cursor.close();
        }
      }

      // Pool release happens only when this callable is collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Lists every live clock whose end lies strictly before curDate, latest end first;
   * searchEndedClocks runs the same query with a title filter.
   */
  @Override
  public Single<List<ClockEntity>> getEndedClocks(final String curDate) {
    // For one curDate, and for rows whose start is not after their end, this list, getActiveClocks
    // and getUpcomingClocks split the rows that have a start value with no overlap. A start after
    // curDate means upcoming; otherwise an open end, or an end at or after curDate, means active,
    // and any other end means ended. A row with a NULL start can still appear here, but never in
    // the other two.
    final String _sql = "select * from ClockEntity where clockInEndTime is NOT NULL and clockInEndTime != '' and clockInEndTime < ? and deleted = 0 order by clockInEndTime desc, createTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null curDate makes clockInEndTime < NULL unknown for every row, so the list is empty.
    if (curDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, curDate);
    }
    return RxRoom.createSingle(new Callable<List<ClockEntity>>() {
      @Override
      @Nullable
      public List<ClockEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfUsn = CursorUtil.getColumnIndexOrThrow(_cursor, "usn");
          final int _cursorIndexOfIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "iconId");
          final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "templateId");
          final int _cursorIndexOfCycleType = CursorUtil.getColumnIndexOrThrow(_cursor, "cycleType");
          final int _cursorIndexOfCycleWeeks = CursorUtil.getColumnIndexOrThrow(_cursor, "cycleWeeks");
          final int _cursorIndexOfCycleMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "cycleMonth");
          final int _cursorIndexOfIsMigration = CursorUtil.getColumnIndexOrThrow(_cursor, "isMigration");
          final int _cursorIndexOfClockInStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "clockInStartTime");
          final int _cursorIndexOfClockInEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "clockInEndTime");
          final int _cursorIndexOfRepeats = CursorUtil.getColumnIndexOrThrow(_cursor, "repeats");
          final int _cursorIndexOfTipsTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "tipsTimes");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
          final int _cursorIndexOfLastClockInTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastClockInTime");
          final int _cursorIndexOfContinueClockInNum = CursorUtil.getColumnIndexOrThrow(_cursor, "continueClockInNum");
          final int _cursorIndexOfTotalClockInNum = CursorUtil.getColumnIndexOrThrow(_cursor, "totalClockInNum");
          final int _cursorIndexOfHistoryClockInNum = CursorUtil.getColumnIndexOrThrow(_cursor, "historyClockInNum");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final List<ClockEntity> _result = new ArrayList<ClockEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ClockEntity _item;
            _item = new ClockEntity();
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
            _item.setUsn(_cursor.getInt(_cursorIndexOfUsn));
            _item.setIconId(_cursor.getInt(_cursorIndexOfIconId));
            final String _tmpTemplateId;
            if (_cursor.isNull(_cursorIndexOfTemplateId)) {
              _tmpTemplateId = null;
            } else {
              _tmpTemplateId = _cursor.getString(_cursorIndexOfTemplateId);
            }
            _item.setTemplateId(_tmpTemplateId);
            _item.setCycleType(_cursor.getInt(_cursorIndexOfCycleType));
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
            _item.setIsMigration(_cursor.getInt(_cursorIndexOfIsMigration));
            final String _tmpClockInStartTime;
            if (_cursor.isNull(_cursorIndexOfClockInStartTime)) {
              _tmpClockInStartTime = null;
            } else {
              _tmpClockInStartTime = _cursor.getString(_cursorIndexOfClockInStartTime);
            }
            _item.setClockInStartTime(_tmpClockInStartTime);
            final String _tmpClockInEndTime;
            // The end always holds a value in this query, because NULL and empty ends are
            // excluded.
            if (_cursor.isNull(_cursorIndexOfClockInEndTime)) {
              _tmpClockInEndTime = null;
            } else {
              _tmpClockInEndTime = _cursor.getString(_cursorIndexOfClockInEndTime);
            }
            _item.setClockInEndTime(_tmpClockInEndTime);
            _item.setRepeats(_cursor.getInt(_cursorIndexOfRepeats));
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
            final String _tmpLastClockInTime;
            if (_cursor.isNull(_cursorIndexOfLastClockInTime)) {
              _tmpLastClockInTime = null;
            } else {
              _tmpLastClockInTime = _cursor.getString(_cursorIndexOfLastClockInTime);
            }
            _item.setLastClockInTime(_tmpLastClockInTime);
            _item.setContinueClockInNum(_cursor.getInt(_cursorIndexOfContinueClockInNum));
            _item.setTotalClockInNum(_cursor.getInt(_cursorIndexOfTotalClockInNum));
            _item.setHistoryClockInNum(_cursor.getInt(_cursorIndexOfHistoryClockInNum));
            // Always 0, as the WHERE clause requires deleted = 0.
            _item.setDeleted(_cursor.getInt(_cursorIndexOfDeleted));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Cursor released in finally on every path.
          _cursor.close();
        }
      }

      // The pooled query is returned when this callable is garbage collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Checks whether one live clock, chosen by id, overlaps startDate to endDate. It emits a list
   * holding that row, or an empty list when the id is missing, soft-deleted or outside the range.
   */
  @Override
  public Single<List<ClockEntity>> getClockByIdInRange(final String id,
      final String startDate, final String endDate) {
    // The range test is the same one getClocksInRange uses, with id = ? added in front, so the
    // slots run id, endDate, startDate.
    final String _sql = "select * from ClockEntity where id = ? and clockInStartTime <= ?  and (clockInEndTime is NULL or clockInEndTime = '' or clockInEndTime >= ?) and deleted = 0 order by clockInStartTime, createTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // id fills slot 1 because id = ? comes first in the WHERE clause.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Overlap test: the clock starts by the range end and ends no earlier than the range start.
    _argIndex = 2;
    if (endDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endDate);
    }
    // startDate goes last, into the end test; with a null startDate, only a clock with a NULL or
    // empty end can still match.
    _argIndex = 3;
    if (startDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startDate);
    }
    return RxRoom.createSingle(new Callable<List<ClockEntity>>() {
      @Override
      @Nullable
      public List<ClockEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfUsn = CursorUtil.getColumnIndexOrThrow(_cursor, "usn");
          final int _cursorIndexOfIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "iconId");
          final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "templateId");
          final int _cursorIndexOfCycleType = CursorUtil.getColumnIndexOrThrow(_cursor, "cycleType");
          final int _cursorIndexOfCycleWeeks = CursorUtil.getColumnIndexOrThrow(_cursor, "cycleWeeks");
          final int _cursorIndexOfCycleMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "cycleMonth");
          final int _cursorIndexOfIsMigration = CursorUtil.getColumnIndexOrThrow(_cursor, "isMigration");
          final int _cursorIndexOfClockInStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "clockInStartTime");
          final int _cursorIndexOfClockInEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "clockInEndTime");
          final int _cursorIndexOfRepeats = CursorUtil.getColumnIndexOrThrow(_cursor, "repeats");
          final int _cursorIndexOfTipsTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "tipsTimes");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
          final int _cursorIndexOfLastClockInTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastClockInTime");
          final int _cursorIndexOfContinueClockInNum = CursorUtil.getColumnIndexOrThrow(_cursor, "continueClockInNum");
          final int _cursorIndexOfTotalClockInNum = CursorUtil.getColumnIndexOrThrow(_cursor, "totalClockInNum");
          final int _cursorIndexOfHistoryClockInNum = CursorUtil.getColumnIndexOrThrow(_cursor, "historyClockInNum");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final List<ClockEntity> _result = new ArrayList<ClockEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ClockEntity _item;
            _item = new ClockEntity();
            final String _tmpId;
            // The id is never NULL for rows returned here, since each equals the bound id.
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
            _item.setUsn(_cursor.getInt(_cursorIndexOfUsn));
            _item.setIconId(_cursor.getInt(_cursorIndexOfIconId));
            final String _tmpTemplateId;
            if (_cursor.isNull(_cursorIndexOfTemplateId)) {
              _tmpTemplateId = null;
            } else {
              _tmpTemplateId = _cursor.getString(_cursorIndexOfTemplateId);
            }
            _item.setTemplateId(_tmpTemplateId);
            _item.setCycleType(_cursor.getInt(_cursorIndexOfCycleType));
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
            _item.setIsMigration(_cursor.getInt(_cursorIndexOfIsMigration));
            final String _tmpClockInStartTime;
            if (_cursor.isNull(_cursorIndexOfClockInStartTime)) {
              _tmpClockInStartTime = null;
            } else {
              _tmpClockInStartTime = _cursor.getString(_cursorIndexOfClockInStartTime);
            }
            _item.setClockInStartTime(_tmpClockInStartTime);
            final String _tmpClockInEndTime;
            if (_cursor.isNull(_cursorIndexOfClockInEndTime)) {
              _tmpClockInEndTime = null;
            } else {
              _tmpClockInEndTime = _cursor.getString(_cursorIndexOfClockInEndTime);
            }
            _item.setClockInEndTime(_tmpClockInEndTime);
            _item.setRepeats(_cursor.getInt(_cursorIndexOfRepeats));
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
            final String _tmpLastClockInTime;
            if (_cursor.isNull(_cursorIndexOfLastClockInTime)) {
              _tmpLastClockInTime = null;
            } else {
              _tmpLastClockInTime = _cursor.getString(_cursorIndexOfLastClockInTime);
            }
            _item.setLastClockInTime(_tmpLastClockInTime);
            _item.setContinueClockInNum(_cursor.getInt(_cursorIndexOfContinueClockInNum));
            _item.setTotalClockInNum(_cursor.getInt(_cursorIndexOfTotalClockInNum));
            _item.setHistoryClockInNum(_cursor.getInt(_cursorIndexOfHistoryClockInNum));
            // deleted is 0 for every row this query returns.
            _item.setDeleted(_cursor.getInt(_cursorIndexOfDeleted));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor whether or not mapping finishes.
          _cursor.close();
        }
      }

      // Releases the query to the pool on garbage collection.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Lists live clocks in force on curDate, meaning started on or before it and not ended before
   * it, earliest start first. It runs the same SQL as getClocksInRange(curDate, curDate).
   */
  @Override
  public Single<List<ClockEntity>> getActiveClocks(final String curDate) {
    // Both placeholders stand for the same day, so a clock whose end equals curDate still passes
    // >= and counts as active.
    final String _sql = "select * from ClockEntity where clockInStartTime <= ?  and (clockInEndTime is NULL or clockInEndTime = '' or clockInEndTime >= ?) and deleted = 0 order by clockInStartTime, createTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null curDate binds NULL into both slots; the start test then fails for every row, so the
    // list is empty.
    if (curDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, curDate);
    }
    // Slot 2 must get the same value as slot 1, or the query becomes a range test.
    _argIndex = 2;
    if (curDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, curDate);
    }
    return RxRoom.createSingle(new Callable<List<ClockEntity>>() {
      @Override
      @Nullable
      public List<ClockEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfUsn = CursorUtil.getColumnIndexOrThrow(_cursor, "usn");
          final int _cursorIndexOfIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "iconId");
          final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "templateId");
          final int _cursorIndexOfCycleType = CursorUtil.getColumnIndexOrThrow(_cursor, "cycleType");
          final int _cursorIndexOfCycleWeeks = CursorUtil.getColumnIndexOrThrow(_cursor, "cycleWeeks");
          final int _cursorIndexOfCycleMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "cycleMonth");
          final int _cursorIndexOfIsMigration = CursorUtil.getColumnIndexOrThrow(_cursor, "isMigration");
          final int _cursorIndexOfClockInStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "clockInStartTime");
          final int _cursorIndexOfClockInEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "clockInEndTime");
          final int _cursorIndexOfRepeats = CursorUtil.getColumnIndexOrThrow(_cursor, "repeats");
          final int _cursorIndexOfTipsTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "tipsTimes");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
          final int _cursorIndexOfLastClockInTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastClockInTime");
          final int _cursorIndexOfContinueClockInNum = CursorUtil.getColumnIndexOrThrow(_cursor, "continueClockInNum");
          final int _cursorIndexOfTotalClockInNum = CursorUtil.getColumnIndexOrThrow(_cursor, "totalClockInNum");
          final int _cursorIndexOfHistoryClockInNum = CursorUtil.getColumnIndexOrThrow(_cursor, "historyClockInNum");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final List<ClockEntity> _result = new ArrayList<ClockEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ClockEntity _item;
            _item = new ClockEntity();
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
            _item.setUsn(_cursor.getInt(_cursorIndexOfUsn));
            _item.setIconId(_cursor.getInt(_cursorIndexOfIconId));
            final String _tmpTemplateId;
            if (_cursor.isNull(_cursorIndexOfTemplateId)) {
              _tmpTemplateId = null;
            } else {
              _tmpTemplateId = _cursor.getString(_cursorIndexOfTemplateId);
            }
            _item.setTemplateId(_tmpTemplateId);
            _item.setCycleType(_cursor.getInt(_cursorIndexOfCycleType));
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
            _item.setIsMigration(_cursor.getInt(_cursorIndexOfIsMigration));
            final String _tmpClockInStartTime;
            // Every row here has a start value, since a NULL start fails the <= test.
            if (_cursor.isNull(_cursorIndexOfClockInStartTime)) {
              _tmpClockInStartTime = null;
            } else {
              _tmpClockInStartTime = _cursor.getString(_cursorIndexOfClockInStartTime);
            }
            _item.setClockInStartTime(_tmpClockInStartTime);
            final String _tmpClockInEndTime;
            if (_cursor.isNull(_cursorIndexOfClockInEndTime)) {
              _tmpClockInEndTime = null;
            } else {
              _tmpClockInEndTime = _cursor.getString(_cursorIndexOfClockInEndTime);
            }
            _item.setClockInEndTime(_tmpClockInEndTime);
            _item.setRepeats(_cursor.getInt(_cursorIndexOfRepeats));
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
            final String _tmpLastClockInTime;
            if (_cursor.isNull(_cursorIndexOfLastClockInTime)) {
              _tmpLastClockInTime = null;
            } else {
              _tmpLastClockInTime = _cursor.getString(_cursorIndexOfLastClockInTime);
            }
            _item.setLastClockInTime(_tmpLastClockInTime);
            _item.setContinueClockInNum(_cursor.getInt(_cursorIndexOfContinueClockInNum));
            _item.setTotalClockInNum(_cursor.getInt(_cursorIndexOfTotalClockInNum));
            _item.setHistoryClockInNum(_cursor.getInt(_cursorIndexOfHistoryClockInNum));
            // Always 0, given the deleted = 0 filter.
            _item.setDeleted(_cursor.getInt(_cursorIndexOfDeleted));
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally on every path.
          _cursor.close();
        }
      }

      // The bound query goes back to the pool when this callable is collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns the same rows as getActiveClocks for the given date, ordered by tipsTimes and then
   * newest createTime. It matches getClocksInRangeByTips(date, date).
   */
  @Override
  public Single<List<ClockEntity>> getActiveClocksByTips(final String date) {
    // tipsTimes is compared as text in ORDER BY, and SQLite sorts NULL before any string, so
    // clocks without tipsTimes come first.
    final String _sql = "select * from ClockEntity where clockInStartTime <= ?  and (clockInEndTime is NULL or clockInEndTime = '' or clockInEndTime >= ?) and deleted = 0 order by tipsTimes, createTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null date empties the result, since the start test against NULL is never true.
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    // The second slot repeats the date for the end test.
    _argIndex = 2;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    return RxRoom.createSingle(new Callable<List<ClockEntity>>() {
      @Override
      @Nullable
      public List<ClockEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfUsn = CursorUtil.getColumnIndexOrThrow(_cursor, "usn");
          final int _cursorIndexOfIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "iconId");
          final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "templateId");
          final int _cursorIndexOfCycleType = CursorUtil.getColumnIndexOrThrow(_cursor, "cycleType");
          final int _cursorIndexOfCycleWeeks = CursorUtil.getColumnIndexOrThrow(_cursor, "cycleWeeks");
          final int _cursorIndexOfCycleMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "cycleMonth");
          final int _cursorIndexOfIsMigration = CursorUtil.getColumnIndexOrThrow(_cursor, "isMigration");
          final int _cursorIndexOfClockInStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "clockInStartTime");
          final int _cursorIndexOfClockInEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "clockInEndTime");
          final int _cursorIndexOfRepeats = CursorUtil.getColumnIndexOrThrow(_cursor, "repeats");
          final int _cursorIndexOfTipsTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "tipsTimes");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
          final int _cursorIndexOfLastClockInTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastClockInTime");
          final int _cursorIndexOfContinueClockInNum = CursorUtil.getColumnIndexOrThrow(_cursor, "continueClockInNum");
          final int _cursorIndexOfTotalClockInNum = CursorUtil.getColumnIndexOrThrow(_cursor, "totalClockInNum");
          final int _cursorIndexOfHistoryClockInNum = CursorUtil.getColumnIndexOrThrow(_cursor, "historyClockInNum");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final List<ClockEntity> _result = new ArrayList<ClockEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ClockEntity _item;
            _item = new ClockEntity();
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
            _item.setUsn(_cursor.getInt(_cursorIndexOfUsn));
            _item.setIconId(_cursor.getInt(_cursorIndexOfIconId));
            final String _tmpTemplateId;
            if (_cursor.isNull(_cursorIndexOfTemplateId)) {
              _tmpTemplateId = null;
            } else {
              _tmpTemplateId = _cursor.getString(_cursorIndexOfTemplateId);
            }
            _item.setTemplateId(_tmpTemplateId);
            _item.setCycleType(_cursor.getInt(_cursorIndexOfCycleType));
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
            _item.setIsMigration(_cursor.getInt(_cursorIndexOfIsMigration));
            final String _tmpClockInStartTime;
            if (_cursor.isNull(_cursorIndexOfClockInStartTime)) {
              _tmpClockInStartTime = null;
            } else {
              _tmpClockInStartTime = _cursor.getString(_cursorIndexOfClockInStartTime);
            }
            _item.setClockInStartTime(_tmpClockInStartTime);
            final String _tmpClockInEndTime;
            if (_cursor.isNull(_cursorIndexOfClockInEndTime)) {
              _tmpClockInEndTime = null;
            } else {
              _tmpClockInEndTime = _cursor.getString(_cursorIndexOfClockInEndTime);
            }
            _item.setClockInEndTime(_tmpClockInEndTime);
            _item.setRepeats(_cursor.getInt(_cursorIndexOfRepeats));
            final String _tmpTipsTimes;
            // tipsTimes is the primary sort key here, so the list follows its string order.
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
            final String _tmpLastClockInTime;
            if (_cursor.isNull(_cursorIndexOfLastClockInTime)) {
              _tmpLastClockInTime = null;
            } else {
              _tmpLastClockInTime = _cursor.getString(_cursorIndexOfLastClockInTime);
            }
            _item.setLastClockInTime(_tmpLastClockInTime);
            _item.setContinueClockInNum(_cursor.getInt(_cursorIndexOfContinueClockInNum));
            _item.setTotalClockInNum(_cursor.getInt(_cursorIndexOfTotalClockInNum));
            _item.setHistoryClockInNum(_cursor.getInt(_cursorIndexOfHistoryClockInNum));
            // Always 0 here, because of the deleted = 0 filter.
            _item.setDeleted(_cursor.getInt(_cursorIndexOfDeleted));
            _result.add(_item);
          }
          return _result;
        } finally {
          // The finally block frees the cursor even when an exception escapes the loop.
          _cursor.close();
        }
      }

      // Pool release is tied to garbage collection of this callable, not to disposal of the
      // Single.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns an empty list because every column maps directly to a String or an integer, so Room
   * needs no type converter for this DAO.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
