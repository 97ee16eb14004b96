package com.dorrivo.notes.db;

import dao.AppStatisticsDao;
import dao.AppStatisticsDaoImpl;
import app.dao.WidgetIdDao;
import app.dao.WidgetIdDaoImpl;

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
public final class MyDatabase_Impl extends MyDatabase {
  public volatile AppStatisticsDao appStatisticsDao;

  public volatile WidgetIdDao widgetIdDao;

  @Override
  @o0_2
  public v3.f_2 j(@o0_2 final DatabaseConfiguration config) {
    // Version 1 here must change together with the two strings given to RoomOpenHelper whenever
    // the two tables below change.
    final RoomOpenHelper.Delegate _openCallback = new RoomOpenHelper.Delegate(1) {
      @Override
      public void a(@o0_2 final v3.e_2 db) {
        // Both tables use AUTOINCREMENT ids. g does not compare this keyword, only type, not-null
        // and key position.
        db.w("CREATE TABLE IF NOT EXISTS `AppStatisticsEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `systemcode` TEXT, `statisticalid` TEXT, `statisticalmemo` TEXT, `extinfo` TEXT, `create_time` TEXT)");
        db.w("CREATE TABLE IF NOT EXISTS `WidgetIdEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `appWidgetId` INTEGER NOT NULL, `widgetClazz` TEXT)");
        db.w("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Must equal the first string passed to RoomOpenHelper below; the fixed row id makes the
        // replace overwrite the single row.
        db.w("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c373ecc17c83ad44c3ea3a329f34831f')");
      }

      @Override
      public void b(@o0_2 final v3.e_2 db) {
        db.w("DROP TABLE IF EXISTS `AppStatisticsEntity`");
        db.w("DROP TABLE IF EXISTS `WidgetIdEntity`");
        // h is null when no callbacks were registered; every loop checks for that.
        if (MyDatabase_Impl.this.h != null) {
          for (RoomDatabase.Callback _callback : (List<RoomDatabase.Callback>) MyDatabase_Impl.this.h) {
            _callback.b(db);
          }
        }
      }

      @Override
      public void c(@o0_2 final v3.e_2 db) {
        if (MyDatabase_Impl.this.h != null) {
          for (RoomDatabase.Callback _callback : (List<RoomDatabase.Callback>) MyDatabase_Impl.this.h) {
            _callback.a(db);
          }
        }
      }

      @Override
      public void d(@o0_2 final v3.e_2 db) {
        // Sets a and calls D before the callbacks in h run.
        MyDatabase_Impl.this.a = db;
        MyDatabase_Impl.this.D(db);
        if (MyDatabase_Impl.this.h != null) {
          for (RoomDatabase.Callback _callback : (List<RoomDatabase.Callback>) MyDatabase_Impl.this.h) {
            _callback.c(db);
          }
        }
      }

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
        // Seven columns with id as the only key; this must mirror the CREATE statement in a,
        // including nullability.
        final HashMap<String, g_2.a_2> _columnsAppStatisticsEntity = new HashMap<String, g_2.a_2>(7);
        _columnsAppStatisticsEntity.put("id", new g_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsAppStatisticsEntity.put("userId", new g_2.a_2("userId", "INTEGER", true, 0, null, 1));
        _columnsAppStatisticsEntity.put("systemcode", new g_2.a_2("systemcode", "TEXT", false, 0, null, 1));
        _columnsAppStatisticsEntity.put("statisticalid", new g_2.a_2("statisticalid", "TEXT", false, 0, null, 1));
        _columnsAppStatisticsEntity.put("statisticalmemo", new g_2.a_2("statisticalmemo", "TEXT", false, 0, null, 1));
        _columnsAppStatisticsEntity.put("extinfo", new g_2.a_2("extinfo", "TEXT", false, 0, null, 1));
        _columnsAppStatisticsEntity.put("create_time", new g_2.a_2("create_time", "TEXT", false, 0, null, 1));
        final HashSet<g_2.d_2> _foreignKeysAppStatisticsEntity = new HashSet<g_2.d_2>(0);
        final HashSet<g_2.f_2> _indicesAppStatisticsEntity = new HashSet<g_2.f_2>(0);
        final g_2 _infoAppStatisticsEntity = new g_2("AppStatisticsEntity", _columnsAppStatisticsEntity, _foreignKeysAppStatisticsEntity, _indicesAppStatisticsEntity);
        final g_2 _existingAppStatisticsEntity = g_2.a(db, "AppStatisticsEntity");
        // The first mismatching table ends validation, and its expected and found descriptions go
        // into the message.
        if (!_infoAppStatisticsEntity.equals(_existingAppStatisticsEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "AppStatisticsEntity(com.dorrivo.notes.db.entity.AppStatisticsEntity).\n"
                  + " Expected:\n" + _infoAppStatisticsEntity + "\n"
                  + " Found:\n" + _existingAppStatisticsEntity);
        }
        final HashMap<String, g_2.a_2> _columnsWidgetIdEntity = new HashMap<String, g_2.a_2>(3);
        _columnsWidgetIdEntity.put("id", new g_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsWidgetIdEntity.put("appWidgetId", new g_2.a_2("appWidgetId", "INTEGER", true, 0, null, 1));
        _columnsWidgetIdEntity.put("widgetClazz", new g_2.a_2("widgetClazz", "TEXT", false, 0, null, 1));
        final HashSet<g_2.d_2> _foreignKeysWidgetIdEntity = new HashSet<g_2.d_2>(0);
        final HashSet<g_2.f_2> _indicesWidgetIdEntity = new HashSet<g_2.f_2>(0);
        final g_2 _infoWidgetIdEntity = new g_2("WidgetIdEntity", _columnsWidgetIdEntity, _foreignKeysWidgetIdEntity, _indicesWidgetIdEntity);
        final g_2 _existingWidgetIdEntity = g_2.a(db, "WidgetIdEntity");
        if (!_infoWidgetIdEntity.equals(_existingWidgetIdEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "WidgetIdEntity(com.dorrivo.notes.db.entity.WidgetIdEntity).\n"
                  + " Expected:\n" + _infoWidgetIdEntity + "\n"
                  + " Found:\n" + _existingWidgetIdEntity);
        }
        // Reached only if both tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    };
    final RoomOpenHelper _openHelper = new RoomOpenHelper(config, _openCallback, "c373ecc17c83ad44c3ea3a329f34831f", "67fb7351aa7e926295155260ec394e7b");
    final v3.f_2.b_2 _sqliteConfig = v3.f_2.b_2.a(config.a).d(config.b).c(_openHelper).b();
    final v3.f_2 _helper = config.c.a(_sqliteConfig);
    return _helper;
  }

  @Override
  @o0_2
  public InvalidationTracker i() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Both tables are tracked; there are no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "AppStatisticsEntity","WidgetIdEntity");
  }

  @Override
  public void f() {
    // _db is obtained before the try block, so the finally block can use it whatever happens
    // inside.
    super.c();
    final v3.e_2 _db = super.s().getWritableDatabase();
    try {
      super.e();
      // Clears rows only; the tables and room_master_table remain.
      _db.w("DELETE FROM `AppStatisticsEntity`");
      _db.w("DELETE FROM `WidgetIdEntity`");
      super.Q();
    } finally {
      // Runs on both success and failure; the checkpoint cursor is closed right away, and VACUUM
      // runs only when Y0 returns false.
      super.k();
      _db.w0("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.Y0()) {
        _db.w("VACUUM");
      }
    }
  }

  @Override
  @o0_2
  public Map<Class<?>, List<Class<?>>> v() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each DAO interface is paired with its implementation's converter list; a new DAO needs an
    // entry here.
    _typeConvertersMap.put(AppStatisticsDao.class, AppStatisticsDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(WidgetIdDao.class, WidgetIdDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @o0_2
  public Set<Class<? extends o3.b_2>> u() {
    // No auto-migration specs or migrations are declared, so both collections are empty.
    final HashSet<Class<? extends o3.b_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends o3.b_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @o0_2
  public List<o3.c_2> m(
      @o0_2 final Map<Class<? extends o3.b_2>, o3.b_2> autoMigrationSpecs) {
    final List<o3.c_2> _autoMigrations = new ArrayList<o3.c_2>();
    return _autoMigrations;
  }

  // Lazy, double-checked creation: the volatile field lets readers skip the lock once it is set,
  // and the second null check inside the lock stops two threads from each building an instance.
  @Override
  public AppStatisticsDao appStatisticsDao() {
    if (appStatisticsDao != null) {
      return appStatisticsDao;
    } else {
      synchronized(this) {
        if(appStatisticsDao == null) {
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
          widgetIdDao = new WidgetIdDaoImpl(this);
        }
        return widgetIdDao;
      }
    }
  }
}
