package com.dorrivo.notes.db;

import app.dao.ClockDao;
import app.dao.ClockDaoImpl;
import app.dao.ClockRecordDao;
import app.dao.ClockRecordDaoImpl;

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

@SuppressWarnings("unchecked")
public final class MyDatabaseByUserClock_Impl extends MyDatabaseByUserClock {
  public volatile ClockDao clockDao;

  public volatile ClockRecordDao clockRecordDao;

  @Override
  @o0_2
  public v3.f_2 j(@o0_2 DatabaseConfiguration config) {
    final RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void a(@o0_2 v3.e_2 db) {
        db.w("CREATE TABLE IF NOT EXISTS `ClockEntity` (`id` TEXT NOT NULL, `title` TEXT, `usn` INTEGER NOT NULL, `iconId` INTEGER NOT NULL, `templateId` TEXT, `cycleType` INTEGER NOT NULL, `cycleWeeks` TEXT, `cycleMonth` TEXT, `isMigration` INTEGER NOT NULL, `clockInStartTime` TEXT, `clockInEndTime` TEXT, `repeats` INTEGER NOT NULL, `tipsTimes` TEXT, `createTime` TEXT, `modifyTime` TEXT, `lastClockInTime` TEXT, `continueClockInNum` INTEGER NOT NULL, `totalClockInNum` INTEGER NOT NULL, `historyClockInNum` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.w("CREATE TABLE IF NOT EXISTS `ClockRecordEntity` (`id` TEXT NOT NULL, `cid` TEXT, `usn` INTEGER NOT NULL, `createTime` TEXT, `modifyTime` TEXT, `status` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.w("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.w("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '87ad5e823395a7addaa16e101f1d121b')");
      }

      @Override
      public void b(@o0_2 v3.e_2 db) {
        db.w("DROP TABLE IF EXISTS `ClockEntity`");
        db.w("DROP TABLE IF EXISTS `ClockRecordEntity`");
        List<? extends RoomDatabase.Callback> _callbacks = MyDatabaseByUserClock_Impl.this.h;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.b(db);
          }
        }
      }

      @Override
      public void c(@o0_2 v3.e_2 db) {
        List<? extends RoomDatabase.Callback> _callbacks = MyDatabaseByUserClock_Impl.this.h;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.a(db);
          }
        }
      }

      @Override
      public void d(@o0_2 v3.e_2 db) {
        MyDatabaseByUserClock_Impl.this.a = db;
        MyDatabaseByUserClock_Impl.this.D(db);
        List<? extends RoomDatabase.Callback> _callbacks = MyDatabaseByUserClock_Impl.this.h;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.c(db);
          }
        }
      }

      @Override
      public void e(@o0_2 v3.e_2 db) {
      }

      @Override
      public void f(@o0_2 v3.e_2 db) {
        r3.b_2.b(db);
      }

      @Override
      @o0_2
      public RoomOpenHelper.ValidationResult g(@o0_2 v3.e_2 db) {
        final HashMap<String, g_2.a_2> _columnsClockEntity = new HashMap<String, g_2.a_2>(20);
        _columnsClockEntity.put("id", new g_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsClockEntity.put("title", new g_2.a_2("title", "TEXT", false, 0, null, 1));
        _columnsClockEntity.put("usn", new g_2.a_2("usn", "INTEGER", true, 0, null, 1));
        _columnsClockEntity.put("iconId", new g_2.a_2("iconId", "INTEGER", true, 0, null, 1));
        _columnsClockEntity.put("templateId", new g_2.a_2("templateId", "TEXT", false, 0, null, 1));
        _columnsClockEntity.put("cycleType", new g_2.a_2("cycleType", "INTEGER", true, 0, null, 1));
        _columnsClockEntity.put("cycleWeeks", new g_2.a_2("cycleWeeks", "TEXT", false, 0, null, 1));
        _columnsClockEntity.put("cycleMonth", new g_2.a_2("cycleMonth", "TEXT", false, 0, null, 1));
        _columnsClockEntity.put("isMigration", new g_2.a_2("isMigration", "INTEGER", true, 0, null, 1));
        _columnsClockEntity.put("clockInStartTime", new g_2.a_2("clockInStartTime", "TEXT", false, 0, null, 1));
        _columnsClockEntity.put("clockInEndTime", new g_2.a_2("clockInEndTime", "TEXT", false, 0, null, 1));
        _columnsClockEntity.put("repeats", new g_2.a_2("repeats", "INTEGER", true, 0, null, 1));
        _columnsClockEntity.put("tipsTimes", new g_2.a_2("tipsTimes", "TEXT", false, 0, null, 1));
        _columnsClockEntity.put("createTime", new g_2.a_2("createTime", "TEXT", false, 0, null, 1));
        _columnsClockEntity.put("modifyTime", new g_2.a_2("modifyTime", "TEXT", false, 0, null, 1));
        _columnsClockEntity.put("lastClockInTime", new g_2.a_2("lastClockInTime", "TEXT", false, 0, null, 1));
        _columnsClockEntity.put("continueClockInNum", new g_2.a_2("continueClockInNum", "INTEGER", true, 0, null, 1));
        _columnsClockEntity.put("totalClockInNum", new g_2.a_2("totalClockInNum", "INTEGER", true, 0, null, 1));
        _columnsClockEntity.put("historyClockInNum", new g_2.a_2("historyClockInNum", "INTEGER", true, 0, null, 1));
        _columnsClockEntity.put("deleted", new g_2.a_2("deleted", "INTEGER", true, 0, null, 1));
        final HashSet<g_2.d_2> _foreignKeysClockEntity = new HashSet<g_2.d_2>(0);
        final HashSet<g_2.f_2> _indicesClockEntity = new HashSet<g_2.f_2>(0);
        final g_2 _infoClockEntity = new g_2("ClockEntity", _columnsClockEntity, _foreignKeysClockEntity, _indicesClockEntity);
        final g_2 _existingClockEntity = g_2.a(db, "ClockEntity");
        if (!_infoClockEntity.equals(_existingClockEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ClockEntity(com.dorrivo.notes.db.entity.ClockEntity).\n"
                  + " Expected:\n" + _infoClockEntity + "\n"
                  + " Found:\n" + _existingClockEntity);
        }
        final HashMap<String, g_2.a_2> _columnsClockRecordEntity = new HashMap<String, g_2.a_2>(6);
        _columnsClockRecordEntity.put("id", new g_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsClockRecordEntity.put("cid", new g_2.a_2("cid", "TEXT", false, 0, null, 1));
        _columnsClockRecordEntity.put("usn", new g_2.a_2("usn", "INTEGER", true, 0, null, 1));
        _columnsClockRecordEntity.put("createTime", new g_2.a_2("createTime", "TEXT", false, 0, null, 1));
        _columnsClockRecordEntity.put("modifyTime", new g_2.a_2("modifyTime", "TEXT", false, 0, null, 1));
        _columnsClockRecordEntity.put("status", new g_2.a_2("status", "INTEGER", true, 0, null, 1));
        final HashSet<g_2.d_2> _foreignKeysClockRecordEntity = new HashSet<g_2.d_2>(0);
        final HashSet<g_2.f_2> _indicesClockRecordEntity = new HashSet<g_2.f_2>(0);
        final g_2 _infoClockRecordEntity = new g_2("ClockRecordEntity", _columnsClockRecordEntity, _foreignKeysClockRecordEntity, _indicesClockRecordEntity);
        final g_2 _existingClockRecordEntity = g_2.a(db, "ClockRecordEntity");
        if (!_infoClockRecordEntity.equals(_existingClockRecordEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ClockRecordEntity(com.dorrivo.notes.db.entity.ClockRecordEntity).\n"
                  + " Expected:\n" + _infoClockRecordEntity + "\n"
                  + " Found:\n" + _existingClockRecordEntity);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "87ad5e823395a7addaa16e101f1d121b", "4d112dda4c59325d50d16a3995a9ed5e");
    final v3.f_2.b_2 sqliteConfig = v3.f_2.b_2.a(config.a).d(config.b).c(callback).b();
    final v3.f_2 sqliteOpenHelper = config.c.a(sqliteConfig);
    return sqliteOpenHelper;
  }

  @Override
  @o0_2
  public InvalidationTracker i() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ClockEntity","ClockRecordEntity");
  }

  @Override
  public void f() {
    super.c();
    final v3.e_2 _db = super.s().getWritableDatabase();
    try {
      super.e();
      _db.w("DELETE FROM `ClockEntity`");
      _db.w("DELETE FROM `ClockRecordEntity`");
      super.Q();
    } finally {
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
    _typeConvertersMap.put(ClockDao.class, ClockDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ClockRecordDao.class, ClockRecordDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @o0_2
  public Set<Class<? extends o3.b_2>> u() {
    final HashSet<Class<? extends o3.b_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends o3.b_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @o0_2
  public List<o3.c_2> m(
      @o0_2 Map<Class<? extends o3.b_2>, o3.b_2> autoMigrationSpecsMap) {
    return new ArrayList<>();
  }

  @Override
  public ClockDao clockDao() {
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
