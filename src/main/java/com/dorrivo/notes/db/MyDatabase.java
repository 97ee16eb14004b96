/*
 * App-wide Room database, not tied to a user, holding app statistics and widget id rows in
 * sticky_notes.db. Files from MyDatabaseByUser carry a user id prefix, so they never share this
 * file. getInstance lazily builds one instance with double-checked locking.
 */
package com.dorrivo.notes.db;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.dao.AppStatisticsDao;
import app.dao.WidgetIdDao;

import com.dorrivo.notes.db.entity.AppStatisticsEntity;
import com.dorrivo.notes.db.entity.WidgetIdEntity;

/*
 * 数据文件库
 * */
@Database(entities = {AppStatisticsEntity.class, WidgetIdEntity.class},
        version = 1, exportSchema = false)
public abstract class MyDatabase extends RoomDatabase {

    public static final String DB_NAME = "sticky_notes.db";
    public static volatile MyDatabase INSTANCE;

    public static MyDatabase getInstance(Context context) {
        // The unlocked check skips the lock once the instance is built. The second check inside
        // the lock stops two threads that both saw null from each building a database. The
        // application context keeps the instance from holding a shorter-lived context.
        if (INSTANCE == null) {
            synchronized (MyDatabase.class) {
                if (INSTANCE == null) {
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                            MyDatabase.class, DB_NAME)
                            .addMigrations(new Migration1To2())
                            .build();
                }
            }
        }
        return INSTANCE;
    }

    public static class Migration1To2 extends Migration {
        public Migration1To2() {
            super(1, 2);
        }

        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
        }
    }

    public abstract AppStatisticsDao appStatisticsDao();

    public abstract WidgetIdDao widgetIdDao();

}
