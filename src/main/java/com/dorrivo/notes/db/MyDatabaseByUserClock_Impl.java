/*
 * Implements the Room database for the clock and clock-record tables. createOpenHelper wires a
 * RoomOpenHelper delegate that creates, drops, validates and opens the two tables. The remaining
 * methods supply the invalidation tracker, bulk clearing, converter and migration metadata, and
 * lazily built DAOs. The open helper calls into the delegate when the database is first created,
 * during migration and on every open. The table names appear separately in createAllTables,
 * dropAllTables, onValidateSchema, createInvalidationTracker and clearAllTables, so all five must
 * change together.
 */
package com.dorrivo.notes.db;

import app.dao.ClockDao;
import app.dao.ClockDaoImpl;
import app.dao.ClockRecordDao;
import app.dao.ClockRecordDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.util.TableInfo;

@SuppressWarnings("unchecked")
public final class MyDatabaseByUserClock_Impl extends MyDatabaseByUserClock {
  /**
   * Cached DAO, built on the first call to clockDao(). It is volatile so that the unlocked null
   * check in clockDao() sees a fully constructed instance published by another thread.
   */
  public volatile ClockDao clockDao;

  public volatile ClockRecordDao clockRecordDao;

  @Override
  @NonNull
  public androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
    // Delegate version 1 is the schema version. RoomOpenHelper compares it with the version stored
    // in the file to decide whether to create, migrate or only validate.
    final RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull androidx.sqlite.db.SupportSQLiteDatabase db) {
        // The column types and NOT NULL flags here must match the TableInfo built in
        // onValidateSchema, or validation fails on the next open. In both tables, the text id is
        // the only primary key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ClockEntity` (`id` TEXT NOT NULL, `title` TEXT, `usn` INTEGER NOT NULL, `iconId` INTEGER NOT NULL, `templateId` TEXT, `cycleType` INTEGER NOT NULL, `cycleWeeks` TEXT, `cycleMonth` TEXT, `isMigration` INTEGER NOT NULL, `clockInStartTime` TEXT, `clockInEndTime` TEXT, `repeats` INTEGER NOT NULL, `tipsTimes` TEXT, `createTime` TEXT, `modifyTime` TEXT, `lastClockInTime` TEXT, `continueClockInNum` INTEGER NOT NULL, `totalClockInNum` INTEGER NOT NULL, `historyClockInNum` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ClockRecordEntity` (`id` TEXT NOT NULL, `cid` TEXT, `usn` INTEGER NOT NULL, `createTime` TEXT, `modifyTime` TEXT, `status` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash in the fixed row 42. RoomOpenHelper reads this row back on open
        // and compares it with the first hash string passed to its constructor, so the two
        // literals must stay identical.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '87ad5e823395a7addaa16e101f1d121b')");
      }

      @Override
      public void dropAllTables(@NonNull androidx.sqlite.db.SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `ClockEntity`");
        db.execSQL("DROP TABLE IF EXISTS `ClockRecordEntity`");
        // Registered callbacks hear about a destructive migration only after both tables are
        // dropped. A null list means no callbacks were registered.
        List<? extends RoomDatabase.Callback> _callbacks = MyDatabaseByUserClock_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull androidx.sqlite.db.SupportSQLiteDatabase db) {
        // Runs only when the file is first created, after createAllTables has built the schema.
        List<? extends RoomDatabase.Callback> _callbacks = MyDatabaseByUserClock_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull androidx.sqlite.db.SupportSQLiteDatabase db) {
        // Runs on every open, not only the first. The database reference and invalidation tracking
        // are set up before user callbacks receive the database.
        MyDatabaseByUserClock_Impl.this.mDatabase = db;
        MyDatabaseByUserClock_Impl.this.internalInitInvalidationTracker(db);
        List<? extends RoomDatabase.Callback> _callbacks = MyDatabaseByUserClock_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPostMigrate(@NonNull androidx.sqlite.db.SupportSQLiteDatabase db) {
      }

      @Override
      public void onPreMigrate(@NonNull androidx.sqlite.db.SupportSQLiteDatabase db) {
        // Clears Room's FTS sync triggers before any migration steps run.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull androidx.sqlite.db.SupportSQLiteDatabase db) {
        // Builds the expected schema. Each Column gives its name, type, NOT NULL flag and
        // primary-key position (1 for id, 0 otherwise), with no default value. The map capacity of
        // 20 equals the column count.
        final HashMap<String, TableInfo.Column> _columnsClockEntity = new HashMap<String, TableInfo.Column>(20);
        _columnsClockEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsClockEntity.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsClockEntity.put("usn", new TableInfo.Column("usn", "INTEGER", true, 0, null, 1));
        _columnsClockEntity.put("iconId", new TableInfo.Column("iconId", "INTEGER", true, 0, null, 1));
        _columnsClockEntity.put("templateId", new TableInfo.Column("templateId", "TEXT", false, 0, null, 1));
        _columnsClockEntity.put("cycleType", new TableInfo.Column("cycleType", "INTEGER", true, 0, null, 1));
        _columnsClockEntity.put("cycleWeeks", new TableInfo.Column("cycleWeeks", "TEXT", false, 0, null, 1));
        _columnsClockEntity.put("cycleMonth", new TableInfo.Column("cycleMonth", "TEXT", false, 0, null, 1));
        _columnsClockEntity.put("isMigration", new TableInfo.Column("isMigration", "INTEGER", true, 0, null, 1));
        _columnsClockEntity.put("clockInStartTime", new TableInfo.Column("clockInStartTime", "TEXT", false, 0, null, 1));
        _columnsClockEntity.put("clockInEndTime", new TableInfo.Column("clockInEndTime", "TEXT", false, 0, null, 1));
        _columnsClockEntity.put("repeats", new TableInfo.Column("repeats", "INTEGER", true, 0, null, 1));
        _columnsClockEntity.put("tipsTimes", new TableInfo.Column("tipsTimes", "TEXT", false, 0, null, 1));
        _columnsClockEntity.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0, null, 1));
        _columnsClockEntity.put("modifyTime", new TableInfo.Column("modifyTime", "TEXT", false, 0, null, 1));
        _columnsClockEntity.put("lastClockInTime", new TableInfo.Column("lastClockInTime", "TEXT", false, 0, null, 1));
        _columnsClockEntity.put("continueClockInNum", new TableInfo.Column("continueClockInNum", "INTEGER", true, 0, null, 1));
        _columnsClockEntity.put("totalClockInNum", new TableInfo.Column("totalClockInNum", "INTEGER", true, 0, null, 1));
        _columnsClockEntity.put("historyClockInNum", new TableInfo.Column("historyClockInNum", "INTEGER", true, 0, null, 1));
        _columnsClockEntity.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysClockEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesClockEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoClockEntity = new TableInfo("ClockEntity", _columnsClockEntity, _foreignKeysClockEntity, _indicesClockEntity);
        // Reads the actual columns, foreign keys and indices from the open file. Any difference,
        // such as an extra, missing or retyped column, fails validation, and the message carries
        // both descriptions.
        final TableInfo _existingClockEntity = TableInfo.read(db, "ClockEntity");
        if (!_infoClockEntity.equals(_existingClockEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ClockEntity(com.dorrivo.notes.db.entity.ClockEntity).\n"
                  + " Expected:\n" + _infoClockEntity + "\n"
                  + " Found:\n" + _existingClockEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsClockRecordEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsClockRecordEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsClockRecordEntity.put("cid", new TableInfo.Column("cid", "TEXT", false, 0, null, 1));
        _columnsClockRecordEntity.put("usn", new TableInfo.Column("usn", "INTEGER", true, 0, null, 1));
        _columnsClockRecordEntity.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0, null, 1));
        _columnsClockRecordEntity.put("modifyTime", new TableInfo.Column("modifyTime", "TEXT", false, 0, null, 1));
        _columnsClockRecordEntity.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysClockRecordEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesClockRecordEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoClockRecordEntity = new TableInfo("ClockRecordEntity", _columnsClockRecordEntity, _foreignKeysClockRecordEntity, _indicesClockRecordEntity);
        final TableInfo _existingClockRecordEntity = TableInfo.read(db, "ClockRecordEntity");
        if (!_infoClockRecordEntity.equals(_existingClockRecordEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ClockRecordEntity(com.dorrivo.notes.db.entity.ClockRecordEntity).\n"
                  + " Expected:\n" + _infoClockRecordEntity + "\n"
                  + " Found:\n" + _existingClockRecordEntity);
        }
        // Both tables matched. An earlier false result makes RoomOpenHelper abort the open with
        // its message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "87ad5e823395a7addaa16e101f1d121b", "4d112dda4c59325d50d16a3995a9ed5e");
    // The factory from the builder configuration creates the real helper for the configured file
    // name, with the RoomOpenHelper above as its callback.
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration sqliteConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(callback).build();
    final androidx.sqlite.db.SupportSQLiteOpenHelper sqliteOpenHelper = config.sqliteOpenHelperFactory.create(sqliteConfig);
    return sqliteOpenHelper;
  }

  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables or views, so both maps are empty. Only the two named tables
    // are observed for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ClockEntity","ClockRecordEntity");
  }

  @Override
  public void clearAllTables() {
    // Rejects calls on the main thread, because the deletes, checkpoint and VACUUM below block on
    // disk I/O.
    super.assertNotMainThread();
    final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so a failure in either leaves both tables unchanged.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ClockEntity`");
      _db.execSQL("DELETE FROM `ClockRecordEntity`");
      super.setTransactionSuccessful();
    } finally {
      // This cleanup runs even if a delete throws. The transaction ends, rolling back unless
      // marked successful, and a full WAL checkpoint is forced. VACUUM runs only when no outer
      // transaction is still open, because SQLite refuses VACUUM inside a transaction.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation requires, so Room can
    // check that they were supplied to the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ClockDao.class, ClockDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ClockRecordDao.class, ClockRecordDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared. This method and getAutoMigrations both return empty,
    // mutable collections.
    final HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<androidx.room.migration.Migration> getAutoMigrations(
      @NonNull Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecsMap) {
    return new ArrayList<>();
  }

  @Override
  public ClockDao clockDao() {
    // Double-checked lazy creation. The fast path skips locking once the DAO exists, and the
    // second null check inside the lock keeps two racing threads from each building one. It locks
    // on the database object, the same lock clockRecordDao() uses.
    if (clockDao != null) {
      return clockDao;
    } else {
      synchronized(this) {
        if(clockDao == null) {
          clockDao = new ClockDaoImpl(this);
        }
        return clockDao;
      }
    }
  }

  @Override
  public ClockRecordDao clockRecordDao() {
    // Same double-checked pattern as clockDao(), guarded by the same lock on this database.
    if (clockRecordDao != null) {
      return clockRecordDao;
    } else {
      synchronized(this) {
        if(clockRecordDao == null) {
          clockRecordDao = new ClockRecordDaoImpl(this);
        }
        return clockRecordDao;
      }
    }
  }
}
