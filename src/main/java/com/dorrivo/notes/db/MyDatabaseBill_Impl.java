/*
 * Concrete implementation of MyDatabaseBill that Room instantiates when MyDatabaseBill.getInstance
 * builds the database. createOpenHelper wires a RoomOpenHelper whose delegate creates the
 * BillIconEntity and BillCommonCategoryEntity tables on a fresh file and stamps the schema hash.
 * On every open the delegate compares the live tables against the expected column sets. The
 * invalidation tracker watches the same two tables, and clearAllTables empties them off the main
 * thread. Each of the two DAO getters creates one DAO object per database instance on first use.
 */
package com.dorrivo.notes.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.dao.BillCommonCategoryDao;
import app.dao.BillCommonCategoryDaoImpl;
import app.dao.BillIconDao;
import app.dao.BillIconDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MyDatabaseBill_Impl extends MyDatabaseBill {

  // Lazily created by getIconDao. It is volatile so a thread taking the unlocked fast path sees a
  // fully published reference.
  public volatile BillIconDao iconDao;

  public volatile BillCommonCategoryDao commonCategoryDao;

  @Override
  @NonNull
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The delegate's version 1 matches the @Database version on MyDatabaseBill. RoomOpenHelper
    // compares the hash passed after the delegate with the one stored in room_master_table, so
    // both must change together with the table definitions.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Runs only when the file is new, and IF NOT EXISTS keeps a repeat call from failing.
        // Column names, types and NOT NULL flags here must agree with the Column entries in
        // onValidateSchema, or the first open after creation fails validation.
        db.execSQL("CREATE TABLE IF NOT EXISTS `BillIconEntity` (`id` INTEGER NOT NULL, `path` TEXT, `weight` INTEGER NOT NULL, `createTime` TEXT, `modifyTime` TEXT, `deleted` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `BillCommonCategoryEntity` (`id` INTEGER NOT NULL, `name` TEXT, `billIconId` INTEGER NOT NULL, `type` INTEGER NOT NULL, `createTime` TEXT, `modifyTime` TEXT, `deleted` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed key leaves a single identity row, so rerunning creation
        // overwrites rather than duplicates the stored hash.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b5437de5b27320aa13a609195cd4878e')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Drops only the two entity tables, then tells each registered callback that a destructive
        // migration happened.
        db.execSQL("DROP TABLE IF EXISTS `BillIconEntity`");
        db.execSQL("DROP TABLE IF EXISTS `BillCommonCategoryEntity`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The opened database is stored and the invalidation tracker is set up before callbacks
        // run. A callback's onOpen therefore already sees a usable database and tracker.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {

      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes full-text-search sync triggers before any migration runs; this schema declares
        // no FTS tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Expected columns: each TableInfo.Column gives the name, SQLite type, NOT NULL flag,
        // primary-key position (1 for id, 0 otherwise) and a null default. The map is sized to the
        // column count, 6 here and 7 for the second table.
        final HashMap<String, TableInfo.Column> _columnsBillIconEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsBillIconEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillIconEntity.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillIconEntity.put("weight", new TableInfo.Column("weight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillIconEntity.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillIconEntity.put("modifyTime", new TableInfo.Column("modifyTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillIconEntity.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBillIconEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBillIconEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBillIconEntity = new TableInfo("BillIconEntity", _columnsBillIconEntity, _foreignKeysBillIconEntity, _indicesBillIconEntity);
        // TableInfo.read takes the live table's columns, foreign keys and indices from the open
        // file for comparison.
        final TableInfo _existingBillIconEntity = TableInfo.read(db, "BillIconEntity");
        // For example, a file whose BillIconEntity lacks the weight column reads back five
        // columns, so the equality fails and the result carries both descriptions. The second
        // table is then never checked.
        if (!_infoBillIconEntity.equals(_existingBillIconEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "BillIconEntity(com.dorrivo.notes.db.entity.BillIconEntity).\n"
                  + " Expected:\n" + _infoBillIconEntity + "\n"
                  + " Found:\n" + _existingBillIconEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsBillCommonCategoryEntity = new HashMap<String, TableInfo.Column>(7);
        _columnsBillCommonCategoryEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillCommonCategoryEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillCommonCategoryEntity.put("billIconId", new TableInfo.Column("billIconId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillCommonCategoryEntity.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillCommonCategoryEntity.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillCommonCategoryEntity.put("modifyTime", new TableInfo.Column("modifyTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillCommonCategoryEntity.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBillCommonCategoryEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBillCommonCategoryEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBillCommonCategoryEntity = new TableInfo("BillCommonCategoryEntity", _columnsBillCommonCategoryEntity, _foreignKeysBillCommonCategoryEntity, _indicesBillCommonCategoryEntity);
        final TableInfo _existingBillCommonCategoryEntity = TableInfo.read(db, "BillCommonCategoryEntity");
        if (!_infoBillCommonCategoryEntity.equals(_existingBillCommonCategoryEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "BillCommonCategoryEntity(com.dorrivo.notes.db.entity.BillCommonCategoryEntity).\n"
                  + " Expected:\n" + _infoBillCommonCategoryEntity + "\n"
                  + " Found:\n" + _existingBillCommonCategoryEntity);
        }
        // Reached only when both tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b5437de5b27320aa13a609195cd4878e", "e5b7a131a74d7588ec2b6d79e8cf58ea");
    // The helper takes the file name from the builder configuration, so the name set in
    // getInstance decides which file opens.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: there are no FTS shadow tables and no views, so only the two named
    // tables are tracked for change notifications.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "BillIconEntity","BillCommonCategoryEntity");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread because the deletes and VACUUM below do blocking disk
    // work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are emptied or, if a statement
      // throws, neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `BillIconEntity`");
      _db.execSQL("DELETE FROM `BillCommonCategoryEntity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes pending pages into the main file.
      // VACUUM then shrinks the file, but it is skipped while an outer transaction is still open,
      // since SQLite cannot vacuum inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation declares, for Room to
    // match against converters added on the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(BillIconDao.class, BillIconDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(BillCommonCategoryDao.class, BillCommonCategoryDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Returns an empty list, so every version step must come from migrations added on the builder.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public BillCommonCategoryDao getCommonCategoryDao() {
    // Double-checked lazy creation: the unlocked read returns an existing DAO cheaply. The
    // re-check inside synchronized(this) keeps two racing threads from each building a
    // BillCommonCategoryDaoImpl.
    if (commonCategoryDao != null) {
      return commonCategoryDao;
    } else {
      synchronized(this) {
        if(commonCategoryDao == null) {
          commonCategoryDao = new BillCommonCategoryDaoImpl(this);
        }
        return commonCategoryDao;
      }
    }
  }

  @Override
  public BillIconDao getIconDao() {
    // Same locking pattern as getCommonCategoryDao, yielding one BillIconDaoImpl per database
    // instance.
    if (iconDao != null) {
      return iconDao;
    } else {
      synchronized(this) {
        if(iconDao == null) {
          iconDao = new BillIconDaoImpl(this);
        }
        return iconDao;
      }
    }
  }
}
