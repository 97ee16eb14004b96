package com.dorrivo.notes.db;

import app.dao.BillAccountDao;
import app.dao.BillAccountDaoImpl;
import app.dao.BillBookDao;
import app.dao.BillBookDaoImpl;
import app.dao.BillBudgetDao;
import app.dao.BillBudgetDaoImpl;
import app.dao.BillItemDao;
import app.dao.BillItemDaoImpl;
import app.dao.BillResourceDao;
import app.dao.BillResourceDaoImpl;
import app.dao.BillUserCategoryDao;
import app.dao.BillUserCategoryDaoImpl;

import androidx.room.i_2;

import h.o0_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database for the bill tables. Each DAO field is volatile so the unlocked null check in its
 * getter sees a fully built instance that another thread published.
 */
public final class MyDatabaseByUserBill_Impl extends MyDatabaseByUserBill {
    public volatile BillAccountDao _billAccountDao;

    public volatile BillUserCategoryDao _billUserCategoryDao;

    public volatile BillItemDao _billItemDao;

    public volatile BillBookDao _billBookDao;

    public volatile BillBudgetDao _billBudgetDao;

    public volatile BillResourceDao _billResourceDao;

    @Override
    @o0_2
    public v3.f_2 j(@o0_2 final androidx.room.a_2 config) {
        // The number passed to the callback is the schema version, and it must match the version
        // declared on the abstract database class. The two hashes after the callback identify this
        // schema, and they must agree with the hash written into room_master_table on create.
        i_2 _openCallback = new i_2(config, new i_2.b_2(1) {
            @Override
            public void a(@o0_2 final v3.e_2 db) {
                // Every entity uses a TEXT primary key and a NOT NULL integer `deleted` flag. No
                // foreign keys or indices are declared here, and the validation in g expects none,
                // so adding any means changing both places together.
                db.w("CREATE TABLE IF NOT EXISTS `BillAccountEntity` (`id` TEXT NOT NULL, `usn` INTEGER NOT NULL, `name` TEXT, `type` INTEGER NOT NULL, `billIconId` INTEGER NOT NULL, `totalMoney` INTEGER NOT NULL, `currency` TEXT, `remark` TEXT, `createTime` TEXT, `modifyTime` TEXT, `deleted` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.w("CREATE TABLE IF NOT EXISTS `BillUserCategoryEntity` (`id` TEXT NOT NULL, `usn` INTEGER NOT NULL, `billIconId` INTEGER NOT NULL, `billBookId` TEXT, `name` TEXT, `type` INTEGER NOT NULL, `weekBudget` INTEGER NOT NULL, `monthBudget` INTEGER NOT NULL, `seasonBudget` INTEGER NOT NULL, `yearBudget` INTEGER NOT NULL, `useTime` TEXT, `createTime` TEXT, `modifyTime` TEXT, `deleted` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.w("CREATE TABLE IF NOT EXISTS `BillItemEntity` (`id` TEXT NOT NULL, `usn` INTEGER NOT NULL, `billAccountId` TEXT, `billBookId` TEXT, `billCategoryId` TEXT, `type` INTEGER NOT NULL, `money` INTEGER NOT NULL, `remark` TEXT, `recordTime` TEXT, `createTime` TEXT, `modifyTime` TEXT, `deleted` INTEGER NOT NULL, `recordTimeDate` TEXT, `recordTimeHMS` TEXT, PRIMARY KEY(`id`))");
                db.w("CREATE TABLE IF NOT EXISTS `BillBookEntity` (`id` TEXT NOT NULL, `usn` INTEGER NOT NULL, `name` TEXT, `isDefault` INTEGER NOT NULL, `remark` TEXT, `backgroundPattern` TEXT, `initialDate` INTEGER NOT NULL, `createTime` TEXT, `modifyTime` TEXT, `deleted` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.w("CREATE TABLE IF NOT EXISTS `BillBudgetEntity` (`id` TEXT NOT NULL, `usn` INTEGER NOT NULL, `billBookId` TEXT, `type` INTEGER NOT NULL, `budgetTotal` INTEGER NOT NULL, `createTime` TEXT, `modifyTime` TEXT, `deleted` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.w("CREATE TABLE IF NOT EXISTS `BillResourceEntity` (`id` TEXT NOT NULL, `usn` INTEGER NOT NULL, `billItemId` TEXT, `mediaType` TEXT, `size` INTEGER NOT NULL, `referName` TEXT, `md5Checksum` TEXT, `path` TEXT, `contentSynced` INTEGER NOT NULL, `createTime` TEXT, `modifyTime` TEXT, `deleted` INTEGER NOT NULL, `localExist` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // The master table holds the schema identity hash under the fixed row id 42. On
                // open, this stored hash is compared against the expected one to detect a schema
                // mismatch.
                db.w("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps re-running creation on an existing file idempotent,
                // because the single row is overwritten instead of duplicated.
                db.w("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b1e4a22bfc18b413c548f7d068831919')");
            }

            @Override
            public void b(@o0_2 final v3.e_2 db) {
                // The drop order is free because no table declares a foreign key to another.
                // Registered callbacks run only after all tables are gone.
                db.w("DROP TABLE IF EXISTS `BillAccountEntity`");
                db.w("DROP TABLE IF EXISTS `BillUserCategoryEntity`");
                db.w("DROP TABLE IF EXISTS `BillItemEntity`");
                db.w("DROP TABLE IF EXISTS `BillBookEntity`");
                db.w("DROP TABLE IF EXISTS `BillBudgetEntity`");
                db.w("DROP TABLE IF EXISTS `BillResourceEntity`");
                // The callback list h may be null when no callbacks were registered, so every loop
                // over it is guarded.
                if (MyDatabaseByUserBill_Impl.this.h != null) {
                    for (int _i = 0, _size = MyDatabaseByUserBill_Impl.this.h.size(); _i < _size; _i++) {
                        MyDatabaseByUserBill_Impl.this.h.get(_i).b(db);
                    }
                }
            }

            @Override
            public void c(@o0_2 final v3.e_2 db) {
                if (MyDatabaseByUserBill_Impl.this.h != null) {
                    for (int _i = 0, _size = MyDatabaseByUserBill_Impl.this.h.size(); _i < _size; _i++) {
                        MyDatabaseByUserBill_Impl.this.h.get(_i).a(db);
                    }
                }
            }

            // The opened handle is stored in field a before D runs and before callbacks fire, so
            // anything they call on this database already sees an open connection.
            @Override
            public void d(@o0_2 final v3.e_2 db) {
                MyDatabaseByUserBill_Impl.this.a = db;
                MyDatabaseByUserBill_Impl.this.D(db);
                if (MyDatabaseByUserBill_Impl.this.h != null) {
                    for (int _i = 0, _size = MyDatabaseByUserBill_Impl.this.h.size(); _i < _size; _i++) {
                        MyDatabaseByUserBill_Impl.this.h.get(_i).c(db);
                    }
                }
            }

            @Override
            public void e(@o0_2 final v3.e_2 db) {
            }

            @Override
            public void f(@o0_2 final v3.e_2 db) {
                // This runs before migrations, and it is the only step in this callback that does
                // anything.
                r3.b_2.b(db);
            }

            // This validates the live schema against the expected one, table by table, and stops
            // at the first mismatch. The failure message includes both the Expected and Found
            // shapes. If everything matches, it returns success with a null message.
            @Override
            @o0_2
            public i_2.c_2 g(@o0_2 final v3.e_2 db) {
                // The map capacity equals the column count, 11 here. Each column entry carries the
                // name, the affinity, NOT NULL, the primary key position (1 only for id, 0
                // otherwise), no default value, and a last argument that is 1 for every column.
                final HashMap<String, r3.g_2.a_2> _columnsBillAccountEntity = new HashMap<String, r3.g_2.a_2>(11);
                _columnsBillAccountEntity.put("id", new r3.g_2.a_2("id", "TEXT", true, 1, null, 1));
                _columnsBillAccountEntity.put("usn", new r3.g_2.a_2("usn", "INTEGER", true, 0, null, 1));
                _columnsBillAccountEntity.put("name", new r3.g_2.a_2("name", "TEXT", false, 0, null, 1));
                _columnsBillAccountEntity.put("type", new r3.g_2.a_2("type", "INTEGER", true, 0, null, 1));
                _columnsBillAccountEntity.put("billIconId", new r3.g_2.a_2("billIconId", "INTEGER", true, 0, null, 1));
                _columnsBillAccountEntity.put("totalMoney", new r3.g_2.a_2("totalMoney", "INTEGER", true, 0, null, 1));
                _columnsBillAccountEntity.put("currency", new r3.g_2.a_2("currency", "TEXT", false, 0, null, 1));
                _columnsBillAccountEntity.put("remark", new r3.g_2.a_2("remark", "TEXT", false, 0, null, 1));
                _columnsBillAccountEntity.put("createTime", new r3.g_2.a_2("createTime", "TEXT", false, 0, null, 1));
                _columnsBillAccountEntity.put("modifyTime", new r3.g_2.a_2("modifyTime", "TEXT", false, 0, null, 1));
                _columnsBillAccountEntity.put("deleted", new r3.g_2.a_2("deleted", "INTEGER", true, 0, null, 1));
                final HashSet<r3.g_2.d_2> _foreignKeysBillAccountEntity = new HashSet<r3.g_2.d_2>(0);
                final HashSet<r3.g_2.f_2> _indicesBillAccountEntity = new HashSet<r3.g_2.f_2>(0);
                final r3.g_2 _infoBillAccountEntity = new r3.g_2("BillAccountEntity", _columnsBillAccountEntity, _foreignKeysBillAccountEntity, _indicesBillAccountEntity);
                // The table shape read from the live database must equal the expected one exactly,
                // including nullability. For example, if `name` were changed to NOT NULL without
                // also changing line 107, validation would fail.
                final r3.g_2 _existingBillAccountEntity = r3.g_2.a(db, "BillAccountEntity");
                if (!_infoBillAccountEntity.equals(_existingBillAccountEntity)) {
                    return new i_2.c_2(false, "BillAccountEntity(com.dorrivo.notes.db.entity.BillAccountEntity).\n"
                            + " Expected:\n" + _infoBillAccountEntity + "\n"
                            + " Found:\n" + _existingBillAccountEntity);
                }
                // This table has 14 columns. The budget columns are NOT NULL integers, while
                // billBookId and useTime may be null.
                final HashMap<String, r3.g_2.a_2> _columnsBillUserCategoryEntity = new HashMap<String, r3.g_2.a_2>(14);
                _columnsBillUserCategoryEntity.put("id", new r3.g_2.a_2("id", "TEXT", true, 1, null, 1));
                _columnsBillUserCategoryEntity.put("usn", new r3.g_2.a_2("usn", "INTEGER", true, 0, null, 1));
                _columnsBillUserCategoryEntity.put("billIconId", new r3.g_2.a_2("billIconId", "INTEGER", true, 0, null, 1));
                _columnsBillUserCategoryEntity.put("billBookId", new r3.g_2.a_2("billBookId", "TEXT", false, 0, null, 1));
                _columnsBillUserCategoryEntity.put("name", new r3.g_2.a_2("name", "TEXT", false, 0, null, 1));
                _columnsBillUserCategoryEntity.put("type", new r3.g_2.a_2("type", "INTEGER", true, 0, null, 1));
                _columnsBillUserCategoryEntity.put("weekBudget", new r3.g_2.a_2("weekBudget", "INTEGER", true, 0, null, 1));
                _columnsBillUserCategoryEntity.put("monthBudget", new r3.g_2.a_2("monthBudget", "INTEGER", true, 0, null, 1));
                _columnsBillUserCategoryEntity.put("seasonBudget", new r3.g_2.a_2("seasonBudget", "INTEGER", true, 0, null, 1));
                _columnsBillUserCategoryEntity.put("yearBudget", new r3.g_2.a_2("yearBudget", "INTEGER", true, 0, null, 1));
                _columnsBillUserCategoryEntity.put("useTime", new r3.g_2.a_2("useTime", "TEXT", false, 0, null, 1));
                _columnsBillUserCategoryEntity.put("createTime", new r3.g_2.a_2("createTime", "TEXT", false, 0, null, 1));
                _columnsBillUserCategoryEntity.put("modifyTime", new r3.g_2.a_2("modifyTime", "TEXT", false, 0, null, 1));
                _columnsBillUserCategoryEntity.put("deleted", new r3.g_2.a_2("deleted", "INTEGER", true, 0, null, 1));
                final HashSet<r3.g_2.d_2> _foreignKeysBillUserCategoryEntity = new HashSet<r3.g_2.d_2>(0);
                final HashSet<r3.g_2.f_2> _indicesBillUserCategoryEntity = new HashSet<r3.g_2.f_2>(0);
                final r3.g_2 _infoBillUserCategoryEntity = new r3.g_2("BillUserCategoryEntity", _columnsBillUserCategoryEntity, _foreignKeysBillUserCategoryEntity, _indicesBillUserCategoryEntity);
                final r3.g_2 _existingBillUserCategoryEntity = r3.g_2.a(db, "BillUserCategoryEntity");
                if (!_infoBillUserCategoryEntity.equals(_existingBillUserCategoryEntity)) {
                    return new i_2.c_2(false, "BillUserCategoryEntity(com.dorrivo.notes.db.entity.BillUserCategoryEntity).\n"
                            + " Expected:\n" + _infoBillUserCategoryEntity + "\n"
                            + " Found:\n" + _existingBillUserCategoryEntity);
                }
                // This table has 14 columns. The reference ids to account, book and category are
                // nullable TEXT with no foreign key constraint, so orphaned ids are possible.
                final HashMap<String, r3.g_2.a_2> _columnsBillItemEntity = new HashMap<String, r3.g_2.a_2>(14);
                _columnsBillItemEntity.put("id", new r3.g_2.a_2("id", "TEXT", true, 1, null, 1));
                _columnsBillItemEntity.put("usn", new r3.g_2.a_2("usn", "INTEGER", true, 0, null, 1));
                _columnsBillItemEntity.put("billAccountId", new r3.g_2.a_2("billAccountId", "TEXT", false, 0, null, 1));
                _columnsBillItemEntity.put("billBookId", new r3.g_2.a_2("billBookId", "TEXT", false, 0, null, 1));
                _columnsBillItemEntity.put("billCategoryId", new r3.g_2.a_2("billCategoryId", "TEXT", false, 0, null, 1));
                _columnsBillItemEntity.put("type", new r3.g_2.a_2("type", "INTEGER", true, 0, null, 1));
                _columnsBillItemEntity.put("money", new r3.g_2.a_2("money", "INTEGER", true, 0, null, 1));
                _columnsBillItemEntity.put("remark", new r3.g_2.a_2("remark", "TEXT", false, 0, null, 1));
                _columnsBillItemEntity.put("recordTime", new r3.g_2.a_2("recordTime", "TEXT", false, 0, null, 1));
                _columnsBillItemEntity.put("createTime", new r3.g_2.a_2("createTime", "TEXT", false, 0, null, 1));
                _columnsBillItemEntity.put("modifyTime", new r3.g_2.a_2("modifyTime", "TEXT", false, 0, null, 1));
                _columnsBillItemEntity.put("deleted", new r3.g_2.a_2("deleted", "INTEGER", true, 0, null, 1));
                _columnsBillItemEntity.put("recordTimeDate", new r3.g_2.a_2("recordTimeDate", "TEXT", false, 0, null, 1));
                _columnsBillItemEntity.put("recordTimeHMS", new r3.g_2.a_2("recordTimeHMS", "TEXT", false, 0, null, 1));
                final HashSet<r3.g_2.d_2> _foreignKeysBillItemEntity = new HashSet<r3.g_2.d_2>(0);
                final HashSet<r3.g_2.f_2> _indicesBillItemEntity = new HashSet<r3.g_2.f_2>(0);
                final r3.g_2 _infoBillItemEntity = new r3.g_2("BillItemEntity", _columnsBillItemEntity, _foreignKeysBillItemEntity, _indicesBillItemEntity);
                final r3.g_2 _existingBillItemEntity = r3.g_2.a(db, "BillItemEntity");
                if (!_infoBillItemEntity.equals(_existingBillItemEntity)) {
                    return new i_2.c_2(false, "BillItemEntity(com.dorrivo.notes.db.entity.BillItemEntity).\n"
                            + " Expected:\n" + _infoBillItemEntity + "\n"
                            + " Found:\n" + _existingBillItemEntity);
                }
                // This table has 10 columns. isDefault and initialDate are NOT NULL integers.
                final HashMap<String, r3.g_2.a_2> _columnsBillBookEntity = new HashMap<String, r3.g_2.a_2>(10);
                _columnsBillBookEntity.put("id", new r3.g_2.a_2("id", "TEXT", true, 1, null, 1));
                _columnsBillBookEntity.put("usn", new r3.g_2.a_2("usn", "INTEGER", true, 0, null, 1));
                _columnsBillBookEntity.put("name", new r3.g_2.a_2("name", "TEXT", false, 0, null, 1));
                _columnsBillBookEntity.put("isDefault", new r3.g_2.a_2("isDefault", "INTEGER", true, 0, null, 1));
                _columnsBillBookEntity.put("remark", new r3.g_2.a_2("remark", "TEXT", false, 0, null, 1));
                _columnsBillBookEntity.put("backgroundPattern", new r3.g_2.a_2("backgroundPattern", "TEXT", false, 0, null, 1));
                _columnsBillBookEntity.put("initialDate", new r3.g_2.a_2("initialDate", "INTEGER", true, 0, null, 1));
                _columnsBillBookEntity.put("createTime", new r3.g_2.a_2("createTime", "TEXT", false, 0, null, 1));
                _columnsBillBookEntity.put("modifyTime", new r3.g_2.a_2("modifyTime", "TEXT", false, 0, null, 1));
                _columnsBillBookEntity.put("deleted", new r3.g_2.a_2("deleted", "INTEGER", true, 0, null, 1));
                final HashSet<r3.g_2.d_2> _foreignKeysBillBookEntity = new HashSet<r3.g_2.d_2>(0);
                final HashSet<r3.g_2.f_2> _indicesBillBookEntity = new HashSet<r3.g_2.f_2>(0);
                final r3.g_2 _infoBillBookEntity = new r3.g_2("BillBookEntity", _columnsBillBookEntity, _foreignKeysBillBookEntity, _indicesBillBookEntity);
                final r3.g_2 _existingBillBookEntity = r3.g_2.a(db, "BillBookEntity");
                if (!_infoBillBookEntity.equals(_existingBillBookEntity)) {
                    return new i_2.c_2(false, "BillBookEntity(com.dorrivo.notes.db.entity.BillBookEntity).\n"
                            + " Expected:\n" + _infoBillBookEntity + "\n"
                            + " Found:\n" + _existingBillBookEntity);
                }
                // This table has 8 columns. billBookId is nullable.
                final HashMap<String, r3.g_2.a_2> _columnsBillBudgetEntity = new HashMap<String, r3.g_2.a_2>(8);
                _columnsBillBudgetEntity.put("id", new r3.g_2.a_2("id", "TEXT", true, 1, null, 1));
                _columnsBillBudgetEntity.put("usn", new r3.g_2.a_2("usn", "INTEGER", true, 0, null, 1));
                _columnsBillBudgetEntity.put("billBookId", new r3.g_2.a_2("billBookId", "TEXT", false, 0, null, 1));
                _columnsBillBudgetEntity.put("type", new r3.g_2.a_2("type", "INTEGER", true, 0, null, 1));
                _columnsBillBudgetEntity.put("budgetTotal", new r3.g_2.a_2("budgetTotal", "INTEGER", true, 0, null, 1));
                _columnsBillBudgetEntity.put("createTime", new r3.g_2.a_2("createTime", "TEXT", false, 0, null, 1));
                _columnsBillBudgetEntity.put("modifyTime", new r3.g_2.a_2("modifyTime", "TEXT", false, 0, null, 1));
                _columnsBillBudgetEntity.put("deleted", new r3.g_2.a_2("deleted", "INTEGER", true, 0, null, 1));
                final HashSet<r3.g_2.d_2> _foreignKeysBillBudgetEntity = new HashSet<r3.g_2.d_2>(0);
                final HashSet<r3.g_2.f_2> _indicesBillBudgetEntity = new HashSet<r3.g_2.f_2>(0);
                final r3.g_2 _infoBillBudgetEntity = new r3.g_2("BillBudgetEntity", _columnsBillBudgetEntity, _foreignKeysBillBudgetEntity, _indicesBillBudgetEntity);
                final r3.g_2 _existingBillBudgetEntity = r3.g_2.a(db, "BillBudgetEntity");
                if (!_infoBillBudgetEntity.equals(_existingBillBudgetEntity)) {
                    return new i_2.c_2(false, "BillBudgetEntity(com.dorrivo.notes.db.entity.BillBudgetEntity).\n"
                            + " Expected:\n" + _infoBillBudgetEntity + "\n"
                            + " Found:\n" + _existingBillBudgetEntity);
                }
                // This table has 13 columns. contentSynced and localExist are NOT NULL integer
                // flags, while md5Checksum and path may be null.
                final HashMap<String, r3.g_2.a_2> _columnsBillResourceEntity = new HashMap<String, r3.g_2.a_2>(13);
                _columnsBillResourceEntity.put("id", new r3.g_2.a_2("id", "TEXT", true, 1, null, 1));
                _columnsBillResourceEntity.put("usn", new r3.g_2.a_2("usn", "INTEGER", true, 0, null, 1));
                _columnsBillResourceEntity.put("billItemId", new r3.g_2.a_2("billItemId", "TEXT", false, 0, null, 1));
                _columnsBillResourceEntity.put("mediaType", new r3.g_2.a_2("mediaType", "TEXT", false, 0, null, 1));
                _columnsBillResourceEntity.put("size", new r3.g_2.a_2("size", "INTEGER", true, 0, null, 1));
                _columnsBillResourceEntity.put("referName", new r3.g_2.a_2("referName", "TEXT", false, 0, null, 1));
                _columnsBillResourceEntity.put("md5Checksum", new r3.g_2.a_2("md5Checksum", "TEXT", false, 0, null, 1));
                _columnsBillResourceEntity.put("path", new r3.g_2.a_2("path", "TEXT", false, 0, null, 1));
                _columnsBillResourceEntity.put("contentSynced", new r3.g_2.a_2("contentSynced", "INTEGER", true, 0, null, 1));
                _columnsBillResourceEntity.put("createTime", new r3.g_2.a_2("createTime", "TEXT", false, 0, null, 1));
                _columnsBillResourceEntity.put("modifyTime", new r3.g_2.a_2("modifyTime", "TEXT", false, 0, null, 1));
                _columnsBillResourceEntity.put("deleted", new r3.g_2.a_2("deleted", "INTEGER", true, 0, null, 1));
                _columnsBillResourceEntity.put("localExist", new r3.g_2.a_2("localExist", "INTEGER", true, 0, null, 1));
                final HashSet<r3.g_2.d_2> _foreignKeysBillResourceEntity = new HashSet<r3.g_2.d_2>(0);
                final HashSet<r3.g_2.f_2> _indicesBillResourceEntity = new HashSet<r3.g_2.f_2>(0);
                final r3.g_2 _infoBillResourceEntity = new r3.g_2("BillResourceEntity", _columnsBillResourceEntity, _foreignKeysBillResourceEntity, _indicesBillResourceEntity);
                final r3.g_2 _existingBillResourceEntity = r3.g_2.a(db, "BillResourceEntity");
                if (!_infoBillResourceEntity.equals(_existingBillResourceEntity)) {
                    return new i_2.c_2(false, "BillResourceEntity(com.dorrivo.notes.db.entity.BillResourceEntity).\n"
                            + " Expected:\n" + _infoBillResourceEntity + "\n"
                            + " Found:\n" + _existingBillResourceEntity);
                }
                return new i_2.c_2(true, null);
            }
        }, "b1e4a22bfc18b413c548f7d068831919", "0c384d9cabe5d9198ecda9fbfa8847f8");
        // The builder takes the context from config.a, the file name from config.b, and the open
        // callback above. The actual helper is produced by the factory in config.c.
        final v3.f_2.b_2 _sqliteConfig = v3.f_2.b_2.a(config.a)
                .d(config.b)
                .c(_openCallback)
                .b();
        final v3.f_2 _helper = config.c.a(_sqliteConfig);
        return _helper;
    }

    @Override
    @o0_2
    public androidx.room.c_2 i() {
        // There are no FTS shadow tables and no views, so both maps are empty. The table names
        // listed after them are the ones whose changes are tracked for invalidation.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new androidx.room.c_2(this, _shadowTablesMap, _viewTables, "BillAccountEntity","BillUserCategoryEntity","BillItemEntity","BillBookEntity","BillBudgetEntity","BillResourceEntity");
    }

    /**
     * This clears every bill table in one transaction, so a failure midway rolls back all the
     * deletes.
     */
    @Override
    public void f() {
        // The check in c runs before the database is fetched, so a misuse fails before any write
        // happens.
        super.c();
        final v3.e_2 _db = super.s().getWritableDatabase();
        try {
            super.e();
            _db.w("DELETE FROM `BillAccountEntity`");
            _db.w("DELETE FROM `BillUserCategoryEntity`");
            _db.w("DELETE FROM `BillItemEntity`");
            _db.w("DELETE FROM `BillBookEntity`");
            _db.w("DELETE FROM `BillBudgetEntity`");
            _db.w("DELETE FROM `BillResourceEntity`");
            // Marking the transaction successful must come last. If any DELETE throws, the call to
            // k in finally ends the transaction without committing.
            super.Q();
        } finally {
            super.k();
            // The checkpoint flushes the WAL into the main file so that VACUUM can reclaim the
            // freed pages. The cursor is closed immediately to release it.
            _db.w0("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped when one is still active on
            // this connection.
            if (!_db.Y0()) {
                _db.w("VACUUM");
            }
        }
    }

    @o0_2
    @Override
    public Map<Class<?>, List<Class<?>>> v() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(BillAccountDao.class, BillAccountDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(BillUserCategoryDao.class, BillUserCategoryDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(BillItemDao.class, BillItemDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(BillBookDao.class, BillBookDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(BillBudgetDao.class, BillBudgetDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(BillResourceDao.class, BillResourceDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @o0_2
    @Override
    public Set<Class<? extends o3.b_2>> u() {
        final HashSet<Class<? extends o3.b_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends o3.b_2>>();
        return _autoMigrationSpecsSet;
    }

    @o0_2
    @Override
    public List<o3.c_2> m(
            @o0_2 final Map<Class<? extends o3.b_2>, o3.b_2> autoMigrationSpecs) {
        // No auto-migrations are defined, which matches the single schema version.
        final List<o3.c_2> _autoMigrations = new ArrayList<o3.c_2>();
        return _autoMigrations;
    }

    /**
     * This is double-checked lazy creation. The second null check inside the lock stops two
     * threads from each building an instance, so every caller gets the same DAO.
     */
    @Override
    public BillAccountDao billAccountDao() {
        if (_billAccountDao != null) {
            return _billAccountDao;
        } else {
            synchronized(this) {
                if(_billAccountDao == null) {
                    _billAccountDao = new BillAccountDaoImpl(this);
                }
                return _billAccountDao;
            }
        }
    }

    @Override
    public BillBookDao billBookDao() {
        if (_billBookDao != null) {
            return _billBookDao;
        } else {
            synchronized(this) {
                if(_billBookDao == null) {
                    _billBookDao = new BillBookDaoImpl(this);
                }
                return _billBookDao;
            }
        }
    }

    @Override
    public BillBudgetDao billBudgetDao() {
        if (_billBudgetDao != null) {
            return _billBudgetDao;
        } else {
            synchronized(this) {
                if(_billBudgetDao == null) {
                    _billBudgetDao = new BillBudgetDaoImpl(this);
                }
                return _billBudgetDao;
            }
        }
    }

    @Override
    public BillItemDao billItemDao() {
        if (_billItemDao != null) {
            return _billItemDao;
        } else {
            synchronized(this) {
                if(_billItemDao == null) {
                    _billItemDao = new BillItemDaoImpl(this);
                }
                return _billItemDao;
            }
        }
    }

    @Override
    public BillResourceDao billResourceDao() {
        if (_billResourceDao != null) {
            return _billResourceDao;
        } else {
            synchronized(this) {
                if(_billResourceDao == null) {
                    _billResourceDao = new BillResourceDaoImpl(this);
                }
                return _billResourceDao;
            }
        }
    }

    @Override
    public BillUserCategoryDao billUserCategoryDao() {
        if (_billUserCategoryDao != null) {
            return _billUserCategoryDao;
        } else {
            synchronized(this) {
                if(_billUserCategoryDao == null) {
                    _billUserCategoryDao = new BillUserCategoryDaoImpl(this);
                }
                return _billUserCategoryDao;
            }
        }
    }
}
