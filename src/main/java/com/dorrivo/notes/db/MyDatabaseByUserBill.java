/*
 * Per-user Room database for bill accounts, user categories, items, books, budgets and resources,
 * opened from a file named with the user id, an underscore and sticky_notes_bill.db. getInstance
 * follows the same pattern as MyDatabaseByUser. An unlocked fast path returns the cached instance
 * while its userId matches UserManager's current id, and a locked path rebuilds it for a new user.
 */
package com.dorrivo.notes.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import account.UserManager;

import app.dao.BillAccountDao;
import app.dao.BillBookDao;
import app.dao.BillBudgetDao;
import app.dao.BillItemDao;
import app.dao.BillResourceDao;
import app.dao.BillUserCategoryDao;

import com.dorrivo.notes.db.entity.BillAccountEntity;
import com.dorrivo.notes.db.entity.BillBookEntity;
import com.dorrivo.notes.db.entity.BillBudgetEntity;
import com.dorrivo.notes.db.entity.BillItemEntity;
import com.dorrivo.notes.db.entity.BillResourceEntity;
import com.dorrivo.notes.db.entity.BillUserCategoryEntity;

/*
 * 数据文件库
 * */
@Database(entities = {
        BillAccountEntity.class,
        BillUserCategoryEntity.class,
        BillItemEntity.class,
        BillBookEntity.class,
        BillBudgetEntity.class,
        BillResourceEntity.class,
        },
        version = 1, exportSchema = false)
public abstract class MyDatabaseByUserBill extends RoomDatabase {

    // Owner of the open file, compared with UserManager's id on every getInstance call.
    public static volatile long userId;
    public static final String DB_NAME = "sticky_notes_bill.db";
    public static volatile MyDatabaseByUserBill INSTANCE;

    public static MyDatabaseByUserBill getInstance(Context context) {
        MyDatabaseByUserBill result = INSTANCE;
        if (result == null || UserManager.getInstance().getUserId() != userId) {
            synchronized (MyDatabaseByUserBill.class) {
                // After an account switch the cached instance is dropped, inside the lock, so
                // that user's file is opened and no other thread sees the reference go null.
                if (UserManager.getInstance().getUserId() != userId) {
                    INSTANCE = null;
                }
                if (INSTANCE == null) {
                    // For user 7 the file becomes 7_sticky_notes_bill.db, distinct from
                    // MyDatabaseByUser's 7_sticky_notes.db.
                    userId = UserManager.getInstance().getUserId();
                    // No migrations are registered and the version is 1. Raising the version needs
                    // a Migration added on this builder, otherwise Room cannot open an older file.
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                                    MyDatabaseByUserBill.class, userId + "_" + DB_NAME)
                            .build();
                }
                result = INSTANCE;
            }
        }
        return result;
    }

    public abstract BillAccountDao billAccountDao();

    public abstract BillBookDao billBookDao();

    public abstract BillBudgetDao billBudgetDao();

    public abstract BillItemDao billItemDao();

    public abstract BillResourceDao billResourceDao();

    public abstract BillUserCategoryDao billUserCategoryDao();

}
