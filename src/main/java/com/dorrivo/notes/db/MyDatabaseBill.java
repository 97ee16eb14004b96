/*
 * App-wide Room database, shared by all users, holding bill icons and common bill categories in
 * sticky_notes_bill.db. Per-user bill data lives in MyDatabaseByUserBill's prefixed files. Room
 * builds MyDatabaseBill_Impl as the concrete subclass, and that subclass creates and validates
 * both tables.
 */
package com.dorrivo.notes.db;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.dao.BillCommonCategoryDao;
import app.dao.BillIconDao;

import com.dorrivo.notes.db.entity.BillCommonCategoryEntity;
import com.dorrivo.notes.db.entity.BillIconEntity;

/*
 * 数据文件库
 * */
@Database(entities = {BillIconEntity.class, BillCommonCategoryEntity.class},
        version = 1, exportSchema = false)
public abstract class MyDatabaseBill extends RoomDatabase {

    public static final String DB_NAME = "sticky_notes_bill.db";
    public static volatile MyDatabaseBill INSTANCE;

    public static MyDatabaseBill getInstance(Context context) {
        // Double-checked locking on a volatile field: after the first build every caller returns
        // INSTANCE without locking. The re-check under the lock ensures only one instance is
        // built.
        if (INSTANCE == null) {
            synchronized (MyDatabaseBill.class) {
                if (INSTANCE == null) {
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                            MyDatabaseBill.class, DB_NAME)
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

    public abstract BillCommonCategoryDao getCommonCategoryDao();

    public abstract BillIconDao getIconDao();

}
