/*
 * Defines a two-table SQLite schema, AppStatisticsEntity and WidgetIdEntity, and hands out a DAO
 * for each. createOpenHelper wraps a schema-version-1 delegate in a RoomOpenHelper, which creates
 * the tables on a new file and checks their shape on each open. On open it also stores the handle
 * and starts invalidation tracking before user callbacks run. The tracker watches both tables,
 * clearAllTables empties them in one transaction, and each DAO is built once, lazily, with this
 * database.
 */
package com.dorrivo.notes.db;

import app.dao.AppStatisticsDao;
import app.dao.AppStatisticsDaoImpl;
import app.dao.WidgetIdDao;
import app.dao.WidgetIdDaoImpl;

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

@SuppressWarnings({"unchecked", "deprecation"})
public final class MyDatabase_Impl extends MyDatabase {
  // Cached DAO for AppStatisticsEntity, null until appStatisticsDao first runs; volatile makes the
  // unlocked read in the getter see a complete instance.
  public volatile AppStatisticsDao appStatisticsDao;

  // Cached DAO for WidgetIdEntity, filled on the first call to widgetIdDao.
  public volatile WidgetIdDao widgetIdDao;

  @Override
  @NonNull
  public androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 1 is the schema version compared with the file's stored version to choose between
    // create, migrate or plain open.
    final RoomOpenHelper.Delegate _openCallback = new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final androidx.sqlite.db.SupportSQLiteDatabase db) {
        // AUTOINCREMENT makes SQLite take ids from sqlite_sequence, so the id of a deleted row is
        // never handed out again. Apart from id, userId is the only NOT NULL column, and
        // create_time uses an underscore where the other columns do not.
        db.execSQL("CREATE TABLE IF NOT EXISTS `AppStatisticsEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `systemcode` TEXT, `statisticalid` TEXT, `statisticalmemo` TEXT, `extinfo` TEXT, `create_time` TEXT)");
        // appWidgetId is NOT NULL while widgetClazz may be null; no UNIQUE constraint or index
        // covers appWidgetId, so the same value can be stored in several rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `WidgetIdEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `appWidgetId` INTEGER NOT NULL, `widgetClazz` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The stored identity must equal the first string given to RoomOpenHelper in
        // createOpenHelper, which compares them on open.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c373ecc17c83ad44c3ea3a329f34831f')");
      }

      @Override
      public void dropAllTables(@NonNull final androidx.sqlite.db.SupportSQLiteDatabase db) {
        // room_master_table is not dropped; createAllTables replaces its single row afterward.
        db.execSQL("DROP TABLE IF EXISTS `AppStatisticsEntity`");
        db.execSQL("DROP TABLE IF EXISTS `WidgetIdEntity`");
        // Builder callbacks hear of the destructive rebuild only after both tables are gone;
        // mCallbacks is null when none were added.
        if (MyDatabase_Impl.this.mCallbacks != null) {
          for (RoomDatabase.Callback _callback : (List<RoomDatabase.Callback>) MyDatabase_Impl.this.mCallbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final androidx.sqlite.db.SupportSQLiteDatabase db) {
        // Called only for a newly created file, once the tables exist.
        if (MyDatabase_Impl.this.mCallbacks != null) {
          for (RoomDatabase.Callback _callback : (List<RoomDatabase.Callback>) MyDatabase_Impl.this.mCallbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final androidx.sqlite.db.SupportSQLiteDatabase db) {
        // The handle is stored before the tracker is set up on it, and user onOpen callbacks run
        // last so both are ready for them.
        MyDatabase_Impl.this.mDatabase = db;
        MyDatabase_Impl.this.internalInitInvalidationTracker(db);
        if (MyDatabase_Impl.this.mCallbacks != null) {
          for (RoomDatabase.Callback _callback : (List<RoomDatabase.Callback>) MyDatabase_Impl.this.mCallbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPostMigrate(@NonNull final androidx.sqlite.db.SupportSQLiteDatabase db) {
      }

      @Override
      public void onPreMigrate(@NonNull final androidx.sqlite.db.SupportSQLiteDatabase db) {
        // Clears any FTS sync triggers before migrations; this schema lists no shadow tables, so
        // it declares none.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final androidx.sqlite.db.SupportSQLiteDatabase db) {
        // TableInfo.read does not capture AUTOINCREMENT, so id is expected simply as an INTEGER
        // NOT NULL column at key position 1. The capacity of 7 equals the column count.
        final HashMap<String, TableInfo.Column> _columnsAppStatisticsEntity = new HashMap<String, TableInfo.Column>(7);
        _columnsAppStatisticsEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsAppStatisticsEntity.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, 1));
        _columnsAppStatisticsEntity.put("systemcode", new TableInfo.Column("systemcode", "TEXT", false, 0, null, 1));
        _columnsAppStatisticsEntity.put("statisticalid", new TableInfo.Column("statisticalid", "TEXT", false, 0, null, 1));
        _columnsAppStatisticsEntity.put("statisticalmemo", new TableInfo.Column("statisticalmemo", "TEXT", false, 0, null, 1));
        _columnsAppStatisticsEntity.put("extinfo", new TableInfo.Column("extinfo", "TEXT", false, 0, null, 1));
        _columnsAppStatisticsEntity.put("create_time", new TableInfo.Column("create_time", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppStatisticsEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppStatisticsEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppStatisticsEntity = new TableInfo("AppStatisticsEntity", _columnsAppStatisticsEntity, _foreignKeysAppStatisticsEntity, _indicesAppStatisticsEntity);
        final TableInfo _existingAppStatisticsEntity = TableInfo.read(db, "AppStatisticsEntity");
        // The first mismatching table ends the check with an invalid result showing both shapes,
        // and RoomOpenHelper raises an exception instead of opening.
        if (!_infoAppStatisticsEntity.equals(_existingAppStatisticsEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "AppStatisticsEntity(com.dorrivo.notes.db.entity.AppStatisticsEntity).\n"
                  + " Expected:\n" + _infoAppStatisticsEntity + "\n"
                  + " Found:\n" + _existingAppStatisticsEntity);
        }
        // For WidgetIdEntity there are 3 columns, and only widgetClazz may hold null.
        final HashMap<String, TableInfo.Column> _columnsWidgetIdEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsWidgetIdEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsWidgetIdEntity.put("appWidgetId", new TableInfo.Column("appWidgetId", "INTEGER", true, 0, null, 1));
        _columnsWidgetIdEntity.put("widgetClazz", new TableInfo.Column("widgetClazz", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWidgetIdEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWidgetIdEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWidgetIdEntity = new TableInfo("WidgetIdEntity", _columnsWidgetIdEntity, _foreignKeysWidgetIdEntity, _indicesWidgetIdEntity);
        final TableInfo _existingWidgetIdEntity = TableInfo.read(db, "WidgetIdEntity");
        if (!_infoWidgetIdEntity.equals(_existingWidgetIdEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "WidgetIdEntity(com.dorrivo.notes.db.entity.WidgetIdEntity).\n"
                  + " Expected:\n" + _infoWidgetIdEntity + "\n"
                  + " Found:\n" + _existingWidgetIdEntity);
        }
        // Both tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    };
    // The first string must equal the identity written into room_master_table; the second is a
    // legacy identity the check also accepts.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(config, _openCallback, "c373ecc17c83ad44c3ea3a329f34831f", "67fb7351aa7e926295155260ec394e7b");
    // RoomOpenHelper, as the callback, routes SQLite's lifecycle events to the delegate; a null
    // config.name gives an in-memory database.
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openHelper).build();
    final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only these two tables are watched; there are no FTS shadow tables and no views, so both maps
    // are empty.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "AppStatisticsEntity","WidgetIdEntity");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes commit together or, if one throws, are rolled back by endTransaction.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `AppStatisticsEntity`");
      // DELETE leaves sqlite_sequence untouched, so after a clear, new rows continue from above
      // the highest id ever used rather than starting again from 1.
      _db.execSQL("DELETE FROM `WidgetIdEntity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full checkpoint flushes the WAL into the main file; VACUUM runs only when no outer
      // transaction remains open, since SQLite rejects it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each DAO interface is paired with the converter classes its own implementation reports.
    _typeConvertersMap.put(AppStatisticsDao.class, AppStatisticsDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(WidgetIdDao.class, WidgetIdDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are needed because none are declared.
    final HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<androidx.room.migration.Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecs) {
    // The list is empty, so version changes depend on migrations added on the builder.
    final List<androidx.room.migration.Migration> _autoMigrations = new ArrayList<androidx.room.migration.Migration>();
    return _autoMigrations;
  }

  @Override
  public AppStatisticsDao appStatisticsDao() {
    if (appStatisticsDao != null) {
      return appStatisticsDao;
    } else {
      synchronized(this) {
        if(appStatisticsDao == null) {
          // Built with this database under the lock; the repeated null check stops a second thread
          // from replacing the first instance.
          appStatisticsDao = new AppStatisticsDaoImpl(this);
        }
        return appStatisticsDao;
      }
    }
  }

  @Override
  public WidgetIdDao widgetIdDao() {
    if (widgetIdDao != null) {
      return widgetIdDao;
    } else {
      synchronized(this) {
        if(widgetIdDao == null) {
          // Built with this database, so the widget-id DAO goes through this instance's open
          // helper and tracker.
          widgetIdDao = new WidgetIdDaoImpl(this);
        }
        return widgetIdDao;
      }
    }
  }
}
