/*
 * Holds one Room database for clock and clock-record data per user, with a separate file for each
 * user id and the shared instance rebuilt whenever the current user changes.
 */
package com.dorrivo.notes.db;

import app.dao.ClockDao;
import app.dao.ClockRecordDao;

import android.content.Context;

import androidx.room.RoomDatabase;
import androidx.room.Room;

import account.UserManager;

import com.dorrivo.notes.db.entity.ClockEntity;
import com.dorrivo.notes.db.entity.ClockRecordEntity;

import androidx.room.Database;

/**
 * @Database 要求定义一个继承自 RoomDatabase 的抽象类，这样注解处理器才能生成实现。其中要包含所有数据实体模型类。
 * exportSchema：true，将数据库的数据结构图导出成 json 文件，放到本地。
 */
@Database(entities = {ClockEntity.class, ClockRecordEntity.class}, version = 1, exportSchema = false)
public abstract class MyDatabaseByUserClock extends RoomDatabase {

    public static final String DATABASE_NAME = "sticky_notes_clock.db";

    public abstract ClockDao clockDao();
    public abstract ClockRecordDao clockRecordDao();

    // The cached database and the user id it was opened for; instanceVersion starts at 0 until the
    // first build.
    public static volatile MyDatabaseByUserClock instance;
    public static volatile long instanceVersion;

    public static MyDatabaseByUserClock getInstance(Context context) {
        MyDatabaseByUserClock result = instance;
        // The fast path returns the cached instance only if it exists and still belongs to the
        // current user; either failing condition takes the lock.
        if (result == null || UserManager.getInstance().getUserId() != instanceVersion) {
            synchronized (MyDatabaseByUserClock.class) {
                // Rechecked under the lock because another thread may already have rebuilt the
                // instance for the new user.
                if (UserManager.getInstance().getUserId() != instanceVersion) {
                    // 用户切换时需要重置实例，数据库文件按用户 id 区分
                    instance = null;
                }
                if (instance == null) {
                    instanceVersion = UserManager.getInstance().getUserId();
                    // The file name is prefixed with the user id, so user 7 gets
                    // 7_sticky_notes_clock.db and users never share a file.
                    instance = Room.databaseBuilder(context.getApplicationContext(),
                            MyDatabaseByUserClock.class,
                            instanceVersion + "_" + DATABASE_NAME).build();
                }
                result = instance;
            }
        }

        return result;
    }

}
