package com.dorrivo.notes.db;

import app.dao.ClockIconCategoryDao;
import app.dao.ClockIconCategoryDaoImpl;
import app.dao.ClockIconDao;
import app.dao.ClockIconDao2;
import app.dao.ClockIconDaoImpl;
import dao.ClockIconDaoRoomImpl;
import app.dao.ClockTemplateDao;
import app.dao.ClockTemplateDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import h.o0_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import r3.g_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MyDatabaseClock_Impl extends MyDatabaseClock {
  public volatile ClockIconCategoryDao iconCategoryDao;

  public volatile ClockIconDao templateDao;

  public volatile ClockIconDao2 iconDao;

  public volatile ClockTemplateDao templateCategoryDao;

  @Override
  @o0_2
  public v3.f_2 j(@o0_2 final DatabaseConfiguration config) {
    // Version 1 is passed to the delegate; changing any table below without changing this number
    // and the two strings handed to RoomOpenHelper leaves installed databases failing the checks
    // in g.
    final RoomOpenHelper.Delegate _openCallback = new RoomOpenHelper.Delegate(1) {
      @Override
      public void a(@o0_2 final v3.e_2 db) {
        // Runs against an empty file, so every table is created here with IF NOT EXISTS; the
        // column lists must match the maps built in g column for column, or g reports a mismatch.
        db.w("CREATE TABLE IF NOT EXISTS `ClockTemplateEntity` (`id` TEXT NOT NULL, `title` TEXT, `iconId` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `cycleType` INTEGER NOT NULL, `cycleWeeks` TEXT, `cycleMonth` TEXT, `isMigration` INTEGER NOT NULL, `weight` INTEGER NOT NULL, `actionDays` INTEGER NOT NULL, `repeats` INTEGER NOT NULL, `tipsTimes` TEXT, `createTime` TEXT, `modifyTime` TEXT, `deleted` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.w("CREATE TABLE IF NOT EXISTS `ClockTemplateCategoryEntity` (`id` INTEGER NOT NULL, `name` TEXT, `weight` INTEGER NOT NULL, `createTime` TEXT, `modifyTime` TEXT, `deleted` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.w("CREATE TABLE IF NOT EXISTS `ClockIconEntity` (`id` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `path` TEXT, `weight` INTEGER NOT NULL, `createTime` TEXT, `modifyTime` TEXT, `deleted` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.w("CREATE TABLE IF NOT EXISTS `ClockIconCategoryEntity` (`id` INTEGER NOT NULL, `name` TEXT, `weight` INTEGER NOT NULL, `createTime` TEXT, `modifyTime` TEXT, `deleted` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.w("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed row id keeps exactly one row in room_master_table; this
        // string must equal the first string given to RoomOpenHelper below.
        db.w("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2e1f8e8a9f661d01b3b3723cb7bf2c67')");
      }

      @Override
      public void b(@o0_2 final v3.e_2 db) {
        // Drops only the four entity tables, leaving room_master_table in place; the registered
        // callbacks run after the drops, each with the same db.
        db.w("DROP TABLE IF EXISTS `ClockTemplateEntity`");
        db.w("DROP TABLE IF EXISTS `ClockTemplateCategoryEntity`");
        db.w("DROP TABLE IF EXISTS `ClockIconEntity`");
        db.w("DROP TABLE IF EXISTS `ClockIconCategoryEntity`");
        // h may be null when no callbacks were registered, so every loop over it is guarded.
        if (MyDatabaseClock_Impl.this.h != null) {
          for (RoomDatabase.Callback _callback : (List<RoomDatabase.Callback>) MyDatabaseClock_Impl.this.h) {
            _callback.b(db);
          }
        }
      }

      @Override
      public void c(@o0_2 final v3.e_2 db) {
        if (MyDatabaseClock_Impl.this.h != null) {
          for (RoomDatabase.Callback _callback : (List<RoomDatabase.Callback>) MyDatabaseClock_Impl.this.h) {
            _callback.a(db);
          }
        }
      }

      @Override
      public void d(@o0_2 final v3.e_2 db) {
        // The field a is set and D is called before any callback in h, so callbacks run after
        // both.
        MyDatabaseClock_Impl.this.a = db;
        MyDatabaseClock_Impl.this.D(db);
        if (MyDatabaseClock_Impl.this.h != null) {
          for (RoomDatabase.Callback _callback : (List<RoomDatabase.Callback>) MyDatabaseClock_Impl.this.h) {
            _callback.c(db);
          }
        }
      }

      // Intentionally empty; nothing runs at this step for this schema.
      @Override
      public void e(@o0_2 final v3.e_2 db) {
      }

      @Override
      public void f(@o0_2 final v3.e_2 db) {
        r3.b_2.b(db);
      }

      @Override
      @o0_2
      public RoomOpenHelper.ValidationResult g(@o0_2 final v3.e_2 db) {
        // Expected shape of ClockTemplateEntity: 15 columns, only id marked as key (position 1),
        // no foreign keys or indices. A change to the CREATE statement in a must be repeated here.
        final HashMap<String, g_2.a_2> _columnsClockTemplateEntity = new HashMap<String, g_2.a_2>(15);
        _columnsClockTemplateEntity.put("id", new g_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsClockTemplateEntity.put("title", new g_2.a_2("title", "TEXT", false, 0, null, 1));
        _columnsClockTemplateEntity.put("iconId", new g_2.a_2("iconId", "INTEGER", true, 0, null, 1));
        _columnsClockTemplateEntity.put("categoryId", new g_2.a_2("categoryId", "INTEGER", true, 0, null, 1));
        _columnsClockTemplateEntity.put("cycleType", new g_2.a_2("cycleType", "INTEGER", true, 0, null, 1));
        _columnsClockTemplateEntity.put("cycleWeeks", new g_2.a_2("cycleWeeks", "TEXT", false, 0, null, 1));
        _columnsClockTemplateEntity.put("cycleMonth", new g_2.a_2("cycleMonth", "TEXT", false, 0, null, 1));
        _columnsClockTemplateEntity.put("isMigration", new g_2.a_2("isMigration", "INTEGER", true, 0, null, 1));
        _columnsClockTemplateEntity.put("weight", new g_2.a_2("weight", "INTEGER", true, 0, null, 1));
        _columnsClockTemplateEntity.put("actionDays", new g_2.a_2("actionDays", "INTEGER", true, 0, null, 1));
        _columnsClockTemplateEntity.put("repeats", new g_2.a_2("repeats", "INTEGER", true, 0, null, 1));
        _columnsClockTemplateEntity.put("tipsTimes", new g_2.a_2("tipsTimes", "TEXT", false, 0, null, 1));
        _columnsClockTemplateEntity.put("createTime", new g_2.a_2("createTime", "TEXT", false, 0, null, 1));
        _columnsClockTemplateEntity.put("modifyTime", new g_2.a_2("modifyTime", "TEXT", false, 0, null, 1));
        _columnsClockTemplateEntity.put("deleted", new g_2.a_2("deleted", "INTEGER", true, 0, null, 1));
        final HashSet<g_2.d_2> _foreignKeysClockTemplateEntity = new HashSet<g_2.d_2>(0);
        final HashSet<g_2.f_2> _indicesClockTemplateEntity = new HashSet<g_2.f_2>(0);
        final g_2 _infoClockTemplateEntity = new g_2("ClockTemplateEntity", _columnsClockTemplateEntity, _foreignKeysClockTemplateEntity, _indicesClockTemplateEntity);
        final g_2 _existingClockTemplateEntity = g_2.a(db, "ClockTemplateEntity");
        // Tables are checked in a fixed order and the first mismatch returns at once, so later
        // tables are not compared and the message names only that table.
        if (!_infoClockTemplateEntity.equals(_existingClockTemplateEntity)) {
          // The message carries both the expected and the found description so a mismatch can be
          // read without opening the file.
          return new RoomOpenHelper.ValidationResult(false, "ClockTemplateEntity(com.dorrivo.notes.db.entity.ClockTemplateEntity).\n"
                  + " Expected:\n" + _infoClockTemplateEntity + "\n"
                  + " Found:\n" + _existingClockTemplateEntity);
        }
        final HashMap<String, g_2.a_2> _columnsClockTemplateCategoryEntity = new HashMap<String, g_2.a_2>(6);
        _columnsClockTemplateCategoryEntity.put("id", new g_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsClockTemplateCategoryEntity.put("name", new g_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsClockTemplateCategoryEntity.put("weight", new g_2.a_2("weight", "INTEGER", true, 0, null, 1));
        _columnsClockTemplateCategoryEntity.put("createTime", new g_2.a_2("createTime", "TEXT", false, 0, null, 1));
        _columnsClockTemplateCategoryEntity.put("modifyTime", new g_2.a_2("modifyTime", "TEXT", false, 0, null, 1));
        _columnsClockTemplateCategoryEntity.put("deleted", new g_2.a_2("deleted", "INTEGER", true, 0, null, 1));
        final HashSet<g_2.d_2> _foreignKeysClockTemplateCategoryEntity = new HashSet<g_2.d_2>(0);
        final HashSet<g_2.f_2> _indicesClockTemplateCategoryEntity = new HashSet<g_2.f_2>(0);
        final g_2 _infoClockTemplateCategoryEntity = new g_2("ClockTemplateCategoryEntity", _columnsClockTemplateCategoryEntity, _foreignKeysClockTemplateCategoryEntity, _indicesClockTemplateCategoryEntity);
        final g_2 _existingClockTemplateCategoryEntity = g_2.a(db, "ClockTemplateCategoryEntity");
        if (!_infoClockTemplateCategoryEntity.equals(_existingClockTemplateCategoryEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ClockTemplateCategoryEntity(com.dorrivo.notes.db.entity.ClockTemplateCategoryEntity).\n"
                  + " Expected:\n" + _infoClockTemplateCategoryEntity + "\n"
                  + " Found:\n" + _existingClockTemplateCategoryEntity);
        }
        final HashMap<String, g_2.a_2> _columnsClockIconEntity = new HashMap<String, g_2.a_2>(7);
        _columnsClockIconEntity.put("id", new g_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsClockIconEntity.put("categoryId", new g_2.a_2("categoryId", "INTEGER", true, 0, null, 1));
        _columnsClockIconEntity.put("path", new g_2.a_2("path", "TEXT", false, 0, null, 1));
        _columnsClockIconEntity.put("weight", new g_2.a_2("weight", "INTEGER", true, 0, null, 1));
        _columnsClockIconEntity.put("createTime", new g_2.a_2("createTime", "TEXT", false, 0, null, 1));
        _columnsClockIconEntity.put("modifyTime", new g_2.a_2("modifyTime", "TEXT", false, 0, null, 1));
        _columnsClockIconEntity.put("deleted", new g_2.a_2("deleted", "INTEGER", true, 0, null, 1));
        final HashSet<g_2.d_2> _foreignKeysClockIconEntity = new HashSet<g_2.d_2>(0);
        final HashSet<g_2.f_2> _indicesClockIconEntity = new HashSet<g_2.f_2>(0);
        final g_2 _infoClockIconEntity = new g_2("ClockIconEntity", _columnsClockIconEntity, _foreignKeysClockIconEntity, _indicesClockIconEntity);
        final g_2 _existingClockIconEntity = g_2.a(db, "ClockIconEntity");
        if (!_infoClockIconEntity.equals(_existingClockIconEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ClockIconEntity(com.dorrivo.notes.db.entity.ClockIconEntity).\n"
                  + " Expected:\n" + _infoClockIconEntity + "\n"
                  + " Found:\n" + _existingClockIconEntity);
        }
        final HashMap<String, g_2.a_2> _columnsClockIconCategoryEntity = new HashMap<String, g_2.a_2>(6);
        _columnsClockIconCategoryEntity.put("id", new g_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsClockIconCategoryEntity.put("name", new g_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsClockIconCategoryEntity.put("weight", new g_2.a_2("weight", "INTEGER", true, 0, null, 1));
        _columnsClockIconCategoryEntity.put("createTime", new g_2.a_2("createTime", "TEXT", false, 0, null, 1));
        _columnsClockIconCategoryEntity.put("modifyTime", new g_2.a_2("modifyTime", "TEXT", false, 0, null, 1));
        _columnsClockIconCategoryEntity.put("deleted", new g_2.a_2("deleted", "INTEGER", true, 0, null, 1));
        final HashSet<g_2.d_2> _foreignKeysClockIconCategoryEntity = new HashSet<g_2.d_2>(0);
        final HashSet<g_2.f_2> _indicesClockIconCategoryEntity = new HashSet<g_2.f_2>(0);
        final g_2 _infoClockIconCategoryEntity = new g_2("ClockIconCategoryEntity", _columnsClockIconCategoryEntity, _foreignKeysClockIconCategoryEntity, _indicesClockIconCategoryEntity);
        final g_2 _existingClockIconCategoryEntity = g_2.a(db, "ClockIconCategoryEntity");
        if (!_infoClockIconCategoryEntity.equals(_existingClockIconCategoryEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ClockIconCategoryEntity(com.dorrivo.notes.db.entity.ClockIconCategoryEntity).\n"
                  + " Expected:\n" + _infoClockIconCategoryEntity + "\n"
                  + " Found:\n" + _existingClockIconCategoryEntity);
        }
        // Only reached when all four tables compare equal.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    };
    // The first string is the same one written into room_master_table in a; the two must change
    // together.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(config, _openCallback, "2e1f8e8a9f661d01b3b3723cb7bf2c67", "5ccf3b7c7bea94cf0f0bf1a3fc93e017");
    // The builder takes config.a, config.b and the open helper, and config.c builds the final
    // object from them.
    final v3.f_2.b_2 _sqliteConfig = v3.f_2.b_2.a(config.a).d(config.b).c(_openHelper).b();
    final v3.f_2 _helper = config.c.a(_sqliteConfig);
    return _helper;
  }

  @Override
  @o0_2
  public InvalidationTracker i() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // All four tables are registered; a table left out here would have its changes go unreported.
    // The two empty maps mean there are no shadow tables and no views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ClockTemplateEntity","ClockTemplateCategoryEntity","ClockIconEntity","ClockIconCategoryEntity");
  }

  @Override
  public void f() {
    // The writable database is fetched before the try block, so the finally block can always use
    // _db.
    super.c();
    final v3.e_2 _db = super.s().getWritableDatabase();
    try {
      super.e();
      // Deletes rows but keeps the tables, so the schema and room_master_table stay as they were.
      _db.w("DELETE FROM `ClockTemplateEntity`");
      _db.w("DELETE FROM `ClockTemplateCategoryEntity`");
      _db.w("DELETE FROM `ClockIconEntity`");
      _db.w("DELETE FROM `ClockIconCategoryEntity`");
      super.Q();
    } finally {
      // The finally block runs even when a DELETE throws, so k and the checkpoint are reached on
      // failure too.
      super.k();
      _db.w0("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM runs only when Y0 returns false.
      if (!_db.Y0()) {
        _db.w("VACUUM");
      }
    }
  }

  @Override
  @o0_2
  public Map<Class<?>, List<Class<?>>> v() {
    // Every DAO type is listed, each with the converters its implementation reports; a DAO left
    // out would be absent from this map.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // ClockIconDao maps to ClockIconDaoImpl, and ClockIconDao2 maps to ClockIconDaoRoomImpl below;
    // keys and implementations must stay paired the same way as in the getters.
    _typeConvertersMap.put(ClockIconDao.class, ClockIconDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ClockIconCategoryDao.class, ClockIconCategoryDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ClockTemplateDao.class, ClockTemplateDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ClockIconDao2.class, ClockIconDaoRoomImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @o0_2
  public Set<Class<? extends o3.b_2>> u() {
    // Empty: no auto-migration specs are declared.
    final HashSet<Class<? extends o3.b_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends o3.b_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @o0_2
  public List<o3.c_2> m(
      @o0_2 final Map<Class<? extends o3.b_2>, o3.b_2> autoMigrationSpecs) {
    // Empty list: no auto-migrations exist for this database, so any schema change has to go
    // through the version and the strings passed to RoomOpenHelper.
    final List<o3.c_2> _autoMigrations = new ArrayList<o3.c_2>();
    return _autoMigrations;
  }

  // Despite its name, this method and the templateDao field hold a ClockIconDao backed by
  // ClockIconDaoImpl. Double-checked locking: the field is volatile, so a reader outside the lock
  // sees either null or a fully built instance, and only one instance is ever made.
  @Override
  public ClockIconDao clockTemplateDao() {
    if (templateDao != null) {
      return templateDao;
    } else {
      synchronized(this) {
        if(templateDao == null) {
          templateDao = new ClockIconDaoImpl(this);
        }
        return templateDao;
      }
    }
  }

  // The templateCategoryDao field holds the ClockTemplateDao; it is created once under the lock,
  // like the others.
  @Override
  public ClockTemplateDao clockTemplateCategoryDao() {
    if (templateCategoryDao != null) {
      return templateCategoryDao;
    } else {
      synchronized(this) {
        if(templateCategoryDao == null) {
          templateCategoryDao = new ClockTemplateDaoImpl(this);
        }
        return templateCategoryDao;
      }
    }
  }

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

  // iconDao holds the ClockIconDao2 built on ClockIconDaoRoomImpl and is lazily created once.
  @Override
  public ClockIconDao2 clockTemplateIconDao() {
    if (iconDao != null) {
      return iconDao;
    } else {
      synchronized(this) {
        if(iconDao == null) {
          iconDao = new ClockIconDaoRoomImpl(this);
        }
        return iconDao;
      }
    }
  }
}
