package com.dorrivo.notes.db;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import account.UserManager;

import app.dao.CategoryDao;
import app.dao.FileDownloadCacheDao;
import app.dao.NoteBookDao;
import app.dao.NoteDao;
import app.dao.ResourceDao;
import app.dao.TagDao;
import app.dao.TemplateDao;
import app.dao.TodoDao;

import com.dorrivo.notes.db.entity.CategoryEntity;
import com.dorrivo.notes.db.entity.FileDownloadCacheEntity;
import com.dorrivo.notes.db.entity.NoteBookEntity;
import com.dorrivo.notes.db.entity.NoteEntity;
import com.dorrivo.notes.db.entity.ResourceEntity;
import com.dorrivo.notes.db.entity.TagEntity;
import com.dorrivo.notes.db.entity.TemplateEntity;
import com.dorrivo.notes.db.entity.TodoEntity;

/*
 * 数据文件库
 * */
@Database(entities = {FileDownloadCacheEntity.class, NoteBookEntity.class, NoteEntity.class, TagEntity.class,
        ResourceEntity.class, TodoEntity.class, TemplateEntity.class, CategoryEntity.class},
        version = 4, exportSchema = false)
public abstract class MyDatabaseByUser extends RoomDatabase {

    // Id of the user whose file INSTANCE opened. getInstance writes it under the class lock and
    // reads it unlocked on the fast path.
    public static volatile long userId;
    public static final String DB_NAME = "sticky_notes.db";
    public static volatile MyDatabaseByUser INSTANCE;

    public static MyDatabaseByUser getInstance(Context context) {
        // A single volatile read. The unlocked path returns this local only when an instance
        // exists and its user still matches.
        MyDatabaseByUser result = INSTANCE;
        if (result == null || UserManager.getInstance().getUserId() != userId) {
            synchronized (MyDatabaseByUser.class) {
                // After an account switch the cached instance is dropped, inside the lock, so
                // that user's file is opened and no other thread sees the reference go null.
                if (UserManager.getInstance().getUserId() != userId) {
                    INSTANCE = null;
                }
                if (INSTANCE == null) {
                    // Stored before building so the next call compares against this user. For user
                    // id 1001 the file is 1001_sticky_notes.db.
                    userId = UserManager.getInstance().getUserId();
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                                    MyDatabaseByUser.class, userId + "_" + DB_NAME)
                            .addMigrations(new Migration1To2())
                            .addMigrations(new Migration2To3())
                            .addMigrations(new Migration3To4())
                            .build();
                }
                // Read inside the lock so the caller gets the instance this thread created or
                // found.
                result = INSTANCE;
            }
        }
        return result;
    }

    public static class Migration1To2 extends Migration {
        public Migration1To2() {
            super(1, 2);
        }

        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // SQLite requires a default when adding a NOT NULL column, so existing resource rows
            // get isThumbExist 0. thumbRemoteUrl is nullable and starts null.
            database.execSQL("ALTER TABLE ResourceEntity ADD  'isThumbExist' INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE ResourceEntity ADD  'thumbRemoteUrl' TEXT");
        }
    }

    public static class Migration2To3 extends Migration {
        public Migration2To3() {
            super(2, 3);
        }

        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE TodoEntity ADD  'delayRemindTime' INTEGER NOT NULL DEFAULT 0");
        }
    }

    public static class Migration3To4 extends Migration {
        public Migration3To4() {
            super(3, 4);
        }

        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // Both md5 columns are nullable, so notes saved before version 4 read null for each.
            database.execSQL("ALTER TABLE NoteEntity ADD  'serverMd5' TEXT");
            database.execSQL("ALTER TABLE NoteEntity ADD  'localMd5' TEXT");
        }
    }

    public abstract CategoryDao getCategoryDao();

    public abstract FileDownloadCacheDao getFileDownloadCacheDao();

    public abstract NoteBookDao getNoteBookDao();

    public abstract NoteDao getNoteDao();

    public abstract ResourceDao getResourceDao();

    public abstract TagDao getTagDao();

    public abstract TemplateDao getTemplateDao();

    public abstract TodoDao getTodoDao();

}
