/*
 * Defines the SQLite schema for four tables (ClockTemplateEntity, ClockTemplateCategoryEntity,
 * ClockIconEntity, ClockIconCategoryEntity) and hands out one DAO per table. createOpenHelper
 * wraps a delegate in a RoomOpenHelper and passes it to the configured SQLite helper factory. That
 * delegate creates, drops and checks the tables. On open it stores the database handle and starts
 * the invalidation tracker before any user callbacks run. createInvalidationTracker names the same
 * four tables so changes to them can be observed, clearAllTables empties them in one transaction,
 * and each DAO getter builds its implementation lazily, passing this database to it.
 */
package com.dorrivo.notes.db;

import app.dao.ClockIconCategoryDao;
import app.dao.ClockIconCategoryDaoImpl;
import app.dao.ClockIconDao;
import app.dao.ClockIconDaoImpl;
import app.dao.ClockTemplateCategoryDao;
import app.dao.ClockTemplateCategoryDaoImpl;
import app.dao.ClockTemplateDao;
import app.dao.ClockTemplateDaoImpl;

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
public final class MyDatabaseClock_Impl extends MyDatabaseClock {
  // Cached icon-category DAO, null until clockIconCategoryDao first runs; volatile lets the
  // unlocked null check in the getter see either null or a fully constructed instance.
  public volatile ClockIconCategoryDao iconCategoryDao;

  // Cached template-category DAO, filled on the first call to clockTemplateCategoryDao.
  public volatile ClockTemplateCategoryDao templateCategoryDao;

  // Cached icon DAO, filled on the first call to clockIconDao.
  public volatile ClockIconDao iconDao;

  // Cached template DAO, filled on the first call to clockTemplateDao.
  public volatile ClockTemplateDao templateDao;

  @Override
  @NonNull
  public androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 1 is the schema version; RoomOpenHelper compares it with the version stored in the file
    // to decide between creating the tables, running a migration, or just opening.
    final RoomOpenHelper.Delegate _openCallback = new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final androidx.sqlite.db.SupportSQLiteDatabase db) {
        // IF NOT EXISTS lets this run again after dropAllTables or on a file that already has the
        // table. Unlike the other three tables, id here is TEXT, so template keys are strings.
        // Every INTEGER column is NOT NULL, while the TEXT columns other than id accept null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ClockTemplateEntity` (`id` TEXT NOT NULL, `title` TEXT, `iconId` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `cycleType` INTEGER NOT NULL, `cycleWeeks` TEXT, `cycleMonth` TEXT, `isMigration` INTEGER NOT NULL, `weight` INTEGER NOT NULL, `actionDays` INTEGER NOT NULL, `repeats` INTEGER NOT NULL, `tipsTimes` TEXT, `createTime` TEXT, `modifyTime` TEXT, `deleted` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ClockTemplateCategoryEntity` (`id` INTEGER NOT NULL, `name` TEXT, `weight` INTEGER NOT NULL, `createTime` TEXT, `modifyTime` TEXT, `deleted` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ClockIconEntity` (`id` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `path` TEXT, `weight` INTEGER NOT NULL, `createTime` TEXT, `modifyTime` TEXT, `deleted` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ClockIconCategoryEntity` (`id` INTEGER NOT NULL, `name` TEXT, `weight` INTEGER NOT NULL, `createTime` TEXT, `modifyTime` TEXT, `deleted` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // room_master_table keeps the schema identity string under a fixed id, and INSERT OR
        // REPLACE keeps it to one row if this runs twice. The string must equal the identity
        // passed to RoomOpenHelper at the end of createOpenHelper, which compares the two on open.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2e1f8e8a9f661d01b3b3723cb7bf2c67')");
      }

      @Override
      public void dropAllTables(@NonNull final androidx.sqlite.db.SupportSQLiteDatabase db) {
        // Only the four entity tables are dropped; room_master_table stays and createAllTables
        // overwrites its row. A table left off this list would keep its old shape, because CREATE
        // TABLE IF NOT EXISTS would then skip it.
        db.execSQL("DROP TABLE IF EXISTS `ClockTemplateEntity`");
        db.execSQL("DROP TABLE IF EXISTS `ClockTemplateCategoryEntity`");
        db.execSQL("DROP TABLE IF EXISTS `ClockIconEntity`");
        db.execSQL("DROP TABLE IF EXISTS `ClockIconCategoryEntity`");
        // mCallbacks is null when no callbacks were added on the builder; when present, each is
        // told of the destructive rebuild only after every drop has run.
        if (MyDatabaseClock_Impl.this.mCallbacks != null) {
          for (RoomDatabase.Callback _callback : (List<RoomDatabase.Callback>) MyDatabaseClock_Impl.this.mCallbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final androidx.sqlite.db.SupportSQLiteDatabase db) {
        // Runs for a newly created file, so callbacks here can seed rows into the freshly created
        // tables.
        if (MyDatabaseClock_Impl.this.mCallbacks != null) {
          for (RoomDatabase.Callback _callback : (List<RoomDatabase.Callback>) MyDatabaseClock_Impl.this.mCallbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final androidx.sqlite.db.SupportSQLiteDatabase db) {
        // The handle is stored first so later calls on this database reach the open connection.
        // The tracker is then set up on it, and user onOpen callbacks run last so they find both
        // ready.
        MyDatabaseClock_Impl.this.mDatabase = db;
        MyDatabaseClock_Impl.this.internalInitInvalidationTracker(db);
        if (MyDatabaseClock_Impl.this.mCallbacks != null) {
          for (RoomDatabase.Callback _callback : (List<RoomDatabase.Callback>) MyDatabaseClock_Impl.this.mCallbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPostMigrate(@NonNull final androidx.sqlite.db.SupportSQLiteDatabase db) {
      }

      @Override
      public void onPreMigrate(@NonNull final androidx.sqlite.db.SupportSQLiteDatabase db) {
        // Removes any FTS sync triggers before migration steps run; the shadow-table map in
        // createInvalidationTracker is empty, so this schema declares no FTS tables.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final androidx.sqlite.db.SupportSQLiteDatabase db) {
        // The expected shape of each table is built here and compared with what TableInfo.read
        // finds in the file. The method returns at the first table that differs, so one open
        // reports at most one mismatch. The capacity of 15 equals the column count.
        final HashMap<String, TableInfo.Column> _columnsClockTemplateEntity = new HashMap<String, TableInfo.Column>(15);
        // The arguments are the name, declared type, not-null flag and position in the primary key
        // (0 means not a key column). Here id is NOT NULL and the first and only key column,
        // matching PRIMARY KEY(`id`) in createAllTables.
        _columnsClockTemplateEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsClockTemplateEntity.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsClockTemplateEntity.put("iconId", new TableInfo.Column("iconId", "INTEGER", true, 0, null, 1));
        _columnsClockTemplateEntity.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 0, null, 1));
        _columnsClockTemplateEntity.put("cycleType", new TableInfo.Column("cycleType", "INTEGER", true, 0, null, 1));
        _columnsClockTemplateEntity.put("cycleWeeks", new TableInfo.Column("cycleWeeks", "TEXT", false, 0, null, 1));
        _columnsClockTemplateEntity.put("cycleMonth", new TableInfo.Column("cycleMonth", "TEXT", false, 0, null, 1));
        _columnsClockTemplateEntity.put("isMigration", new TableInfo.Column("isMigration", "INTEGER", true, 0, null, 1));
        _columnsClockTemplateEntity.put("weight", new TableInfo.Column("weight", "INTEGER", true, 0, null, 1));
        _columnsClockTemplateEntity.put("actionDays", new TableInfo.Column("actionDays", "INTEGER", true, 0, null, 1));
        _columnsClockTemplateEntity.put("repeats", new TableInfo.Column("repeats", "INTEGER", true, 0, null, 1));
        _columnsClockTemplateEntity.put("tipsTimes", new TableInfo.Column("tipsTimes", "TEXT", false, 0, null, 1));
        _columnsClockTemplateEntity.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0, null, 1));
        _columnsClockTemplateEntity.put("modifyTime", new TableInfo.Column("modifyTime", "TEXT", false, 0, null, 1));
        _columnsClockTemplateEntity.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, 1));
        // Empty sets mean the expected table has no foreign keys or indices, so adding either to
        // the table without updating this block makes the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysClockTemplateEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesClockTemplateEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoClockTemplateEntity = new TableInfo("ClockTemplateEntity", _columnsClockTemplateEntity, _foreignKeysClockTemplateEntity, _indicesClockTemplateEntity);
        final TableInfo _existingClockTemplateEntity = TableInfo.read(db, "ClockTemplateEntity");
        // On a mismatch the result is marked invalid and its message prints both shapes;
        // RoomOpenHelper raises an exception instead of handing the database out.
        if (!_infoClockTemplateEntity.equals(_existingClockTemplateEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ClockTemplateEntity(com.dorrivo.notes.db.entity.ClockTemplateEntity).\n"
                  + " Expected:\n" + _infoClockTemplateEntity + "\n"
                  + " Found:\n" + _existingClockTemplateEntity);
        }
        // This check is the same as above, but here id is an INTEGER key and the table has 6
        // columns.
        final HashMap<String, TableInfo.Column> _columnsClockTemplateCategoryEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsClockTemplateCategoryEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsClockTemplateCategoryEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsClockTemplateCategoryEntity.put("weight", new TableInfo.Column("weight", "INTEGER", true, 0, null, 1));
        _columnsClockTemplateCategoryEntity.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0, null, 1));
        _columnsClockTemplateCategoryEntity.put("modifyTime", new TableInfo.Column("modifyTime", "TEXT", false, 0, null, 1));
        _columnsClockTemplateCategoryEntity.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysClockTemplateCategoryEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesClockTemplateCategoryEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoClockTemplateCategoryEntity = new TableInfo("ClockTemplateCategoryEntity", _columnsClockTemplateCategoryEntity, _foreignKeysClockTemplateCategoryEntity, _indicesClockTemplateCategoryEntity);
        final TableInfo _existingClockTemplateCategoryEntity = TableInfo.read(db, "ClockTemplateCategoryEntity");
        if (!_infoClockTemplateCategoryEntity.equals(_existingClockTemplateCategoryEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ClockTemplateCategoryEntity(com.dorrivo.notes.db.entity.ClockTemplateCategoryEntity).\n"
                  + " Expected:\n" + _infoClockTemplateCategoryEntity + "\n"
                  + " Found:\n" + _existingClockTemplateCategoryEntity);
        }
        // The icon table has 7 columns; categoryId is NOT NULL here, just as it is in
        // createAllTables.
        final HashMap<String, TableInfo.Column> _columnsClockIconEntity = new HashMap<String, TableInfo.Column>(7);
        _columnsClockIconEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsClockIconEntity.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 0, null, 1));
        _columnsClockIconEntity.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, 1));
        _columnsClockIconEntity.put("weight", new TableInfo.Column("weight", "INTEGER", true, 0, null, 1));
        _columnsClockIconEntity.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0, null, 1));
        _columnsClockIconEntity.put("modifyTime", new TableInfo.Column("modifyTime", "TEXT", false, 0, null, 1));
        _columnsClockIconEntity.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysClockIconEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesClockIconEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoClockIconEntity = new TableInfo("ClockIconEntity", _columnsClockIconEntity, _foreignKeysClockIconEntity, _indicesClockIconEntity);
        final TableInfo _existingClockIconEntity = TableInfo.read(db, "ClockIconEntity");
        if (!_infoClockIconEntity.equals(_existingClockIconEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ClockIconEntity(com.dorrivo.notes.db.entity.ClockIconEntity).\n"
                  + " Expected:\n" + _infoClockIconEntity + "\n"
                  + " Found:\n" + _existingClockIconEntity);
        }
        // Icon categories have the same columns as template categories but are checked under their
        // own table name.
        final HashMap<String, TableInfo.Column> _columnsClockIconCategoryEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsClockIconCategoryEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsClockIconCategoryEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsClockIconCategoryEntity.put("weight", new TableInfo.Column("weight", "INTEGER", true, 0, null, 1));
        _columnsClockIconCategoryEntity.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0, null, 1));
        _columnsClockIconCategoryEntity.put("modifyTime", new TableInfo.Column("modifyTime", "TEXT", false, 0, null, 1));
        _columnsClockIconCategoryEntity.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysClockIconCategoryEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesClockIconCategoryEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoClockIconCategoryEntity = new TableInfo("ClockIconCategoryEntity", _columnsClockIconCategoryEntity, _foreignKeysClockIconCategoryEntity, _indicesClockIconCategoryEntity);
        final TableInfo _existingClockIconCategoryEntity = TableInfo.read(db, "ClockIconCategoryEntity");
        if (!_infoClockIconCategoryEntity.equals(_existingClockIconCategoryEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ClockIconCategoryEntity(com.dorrivo.notes.db.entity.ClockIconCategoryEntity).\n"
                  + " Expected:\n" + _infoClockIconCategoryEntity + "\n"
                  + " Found:\n" + _existingClockIconCategoryEntity);
        }
        // Reached only when all four tables match their expected shapes.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    };
    // The first string is the identity expected in room_master_table and equals the one written in
    // createAllTables. The second is a legacy identity that the check also accepts.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(config, _openCallback, "2e1f8e8a9f661d01b3b3723cb7bf2c67", "5ccf3b7c7bea94cf0f0bf1a3fc93e017");
    // RoomOpenHelper is installed as the callback, so SQLite's create, upgrade and open events go
    // through it to the delegate above; a null config.name gives an in-memory database.
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openHelper).build();
    // The factory chosen on the builder picks the SQLite implementation; the file is opened later,
    // on the first getWritableDatabase or getReadableDatabase.
    final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty. Only the four tables
    // listed are watched, and changes to a table left off the list would never reach observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ClockTemplateEntity","ClockTemplateCategoryEntity","ClockIconEntity","ClockIconCategoryEntity");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries, since
    // the deletes and VACUUM below can block.
    super.assertNotMainThread();
    final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four deletes commit together; if one throws, setTransactionSuccessful is skipped and
      // endTransaction rolls back the ones already done.
      super.beginTransaction();
      // Delete order does not matter, because none of the tables declares a foreign key.
      _db.execSQL("DELETE FROM `ClockTemplateEntity`");
      _db.execSQL("DELETE FROM `ClockTemplateCategoryEntity`");
      _db.execSQL("DELETE FROM `ClockIconEntity`");
      _db.execSQL("DELETE FROM `ClockIconCategoryEntity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint moves logged pages into the main file,
      // and VACUUM then compacts it. VACUUM is skipped while an outer transaction is still open,
      // since SQLite rejects it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation reports; Room uses these
    // lists to match converters supplied on the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Keys and implementations must stay paired the same way as in the getters.
    _typeConvertersMap.put(ClockTemplateCategoryDao.class, ClockTemplateCategoryDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ClockIconCategoryDao.class, ClockIconCategoryDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ClockTemplateDao.class, ClockTemplateDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ClockIconDao.class, ClockIconDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations are declared, so the builder need not supply any spec instances.
    final HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<androidx.room.migration.Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecs) {
    // The list is empty, so version changes rely only on migrations added on the builder.
    final List<androidx.room.migration.Migration> _autoMigrations = new ArrayList<androidx.room.migration.Migration>();
    return _autoMigrations;
  }

  // The templateCategoryDao field holds the ClockTemplateCategoryDao backed by
  // ClockTemplateCategoryDaoImpl. Double-checked locking: the field is volatile, so a reader outside the lock
  // sees either null or a fully built instance, and only one instance is ever made.
  @Override
  public ClockTemplateCategoryDao clockTemplateCategoryDao() {
    if (templateCategoryDao != null) {
      return templateCategoryDao;
    } else {
      synchronized(this) {
        if(templateCategoryDao == null) {
          templateCategoryDao = new ClockTemplateCategoryDaoImpl(this);
        }
        return templateCategoryDao;
      }
    }
  }

  // The templateDao field holds the ClockTemplateDao; it is created once under the lock,
  // like the others.
  @Override
  public ClockTemplateDao clockTemplateDao() {
    // Once set, the field is returned without taking the lock; only callers racing on the first
    // use pay for synchronization.
    if (templateDao != null) {
      return templateDao;
    } else {
      synchronized(this) {
        if(templateDao == null) {
          templateDao = new ClockTemplateDaoImpl(this);
        }
        return templateDao;
      }
    }
  }

  // The second null check inside the lock stops two threads that both saw null outside it from
  // each building a ClockIconCategoryDaoImpl.
  @Override
  public ClockIconCategoryDao clockIconCategoryDao() {
    if (iconCategoryDao != null) {
      return iconCategoryDao;
    } else {
      synchronized(this) {
        if(iconCategoryDao == null) {
          iconCategoryDao = new ClockIconCategoryDaoImpl(this);
        }
        return iconCategoryDao;
      }
    }
  }

  // iconDao holds the ClockIconDao built on ClockIconDaoImpl and is lazily created once.
  @Override
  public ClockIconDao clockIconDao() {
    if (iconDao != null) {
      return iconDao;
    } else {
      synchronized(this) {
        if(iconDao == null) {
          // Built with this database, so the DAO works through this instance's open helper and
          // invalidation tracker.
          iconDao = new ClockIconDaoImpl(this);
        }
        return iconDao;
      }
    }
  }
}
