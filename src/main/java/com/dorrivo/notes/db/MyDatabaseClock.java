/*
 * Declares a separate Room database, stored in its own file, for clock templates, icons and their
 * categories. getInstance hands out one shared instance per process, and the abstract DAO
 * accessors are implemented by Room.
 */
package com.dorrivo.notes.db;

import app.dao.ClockIconCategoryDao;
import app.dao.ClockIconDao;
import app.dao.ClockTemplateCategoryDao;
import app.dao.ClockTemplateDao;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.dorrivo.notes.db.entity.ClockIconCategoryEntity;
import com.dorrivo.notes.db.entity.ClockIconEntity;
import com.dorrivo.notes.db.entity.ClockTemplateCategoryEntity;
import com.dorrivo.notes.db.entity.ClockTemplateEntity;

import androidx.room.Database;

@Database(entities = {ClockTemplateEntity.class, ClockTemplateCategoryEntity.class, ClockIconEntity.class, ClockIconCategoryEntity.class}, version = 1, exportSchema = false)
public abstract class MyDatabaseClock extends RoomDatabase {
    // 数据库的名字
    public static final String DATABASE_NAME = "sticky_notes_clock.db";

    // MyDatabaseClock 实例
    public static volatile MyDatabaseClock INSTANCE = null;

    // Volatile INSTANCE is read without a lock, so only the first callers contend for the class
    // lock. The application context keeps the singleton from holding an Activity. No migrations
    // are added, so raising the version without adding them makes opening fail.
    public static MyDatabaseClock getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (MyDatabaseClock.class) {
                if (INSTANCE == null) {
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(), MyDatabaseClock.class, DATABASE_NAME)
                            .build();
                }
            }
        }
        return INSTANCE;
    }

    public abstract ClockTemplateDao clockTemplateDao();

    public abstract ClockIconCategoryDao clockIconCategoryDao();

    public abstract ClockTemplateCategoryDao clockTemplateCategoryDao();

    public abstract ClockIconDao clockIconDao();
}
