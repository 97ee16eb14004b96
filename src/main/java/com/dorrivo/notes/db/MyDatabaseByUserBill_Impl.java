/*
 * Supplies the concrete Room database for six bill tables. createOpenHelper wires a RoomOpenHelper
 * whose delegate creates, drops and validates those tables and forwards open, create and
 * destructive-migration events to the registered callbacks. createInvalidationTracker lists the
 * same six tables for change observation, clearAllTables empties them, and each DAO getter lazily
 * builds one shared implementation bound to this database. The six table names and their columns
 * are repeated in the CREATE, DROP, validation, tracker and DELETE code, so a schema change must
 * touch every copy, along with the version and the identity hash string.
 */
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

import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MyDatabaseByUserBill_Impl extends MyDatabaseByUserBill {
    /**
     * Each DAO field starts null and is filled at most once by its getter while holding this
     * instance's lock; volatile lets the unlocked first check in the getter see a fully built DAO
     * published by another thread.
     */
    public volatile BillAccountDao _billAccountDao;

    public volatile BillUserCategoryDao _billUserCategoryDao;

    public volatile BillItemDao _billItemDao;

    public volatile BillBookDao _billBookDao;

    public volatile BillBudgetDao _billBudgetDao;

    public volatile BillResourceDao _billResourceDao;

    @Override
    @NonNull
    public androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(@NonNull final androidx.room.DatabaseConfiguration config) {
        // The 1 given to the delegate is the schema version RoomOpenHelper compares with the
        // version stored in the file; a mismatch sends the open through migration handling instead
        // of straight to validation.
        RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull final androidx.sqlite.db.SupportSQLiteDatabase db) {
                // Runs on a brand-new file, and again after dropAllTables during a destructive
                // migration, where IF NOT EXISTS keeps a repeat harmless. Every table uses a TEXT
                // id as its only primary key, and each NOT NULL here must agree with the notNull
                // flag checked in onValidateSchema, or the next open fails validation.
                db.execSQL("CREATE TABLE IF NOT EXISTS `BillAccountEntity` (`id` TEXT NOT NULL, `usn` INTEGER NOT NULL, `name` TEXT, `type` INTEGER NOT NULL, `billIconId` INTEGER NOT NULL, `totalMoney` INTEGER NOT NULL, `currency` TEXT, `remark` TEXT, `createTime` TEXT, `modifyTime` TEXT, `deleted` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `BillUserCategoryEntity` (`id` TEXT NOT NULL, `usn` INTEGER NOT NULL, `billIconId` INTEGER NOT NULL, `billBookId` TEXT, `name` TEXT, `type` INTEGER NOT NULL, `weekBudget` INTEGER NOT NULL, `monthBudget` INTEGER NOT NULL, `seasonBudget` INTEGER NOT NULL, `yearBudget` INTEGER NOT NULL, `useTime` TEXT, `createTime` TEXT, `modifyTime` TEXT, `deleted` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `BillItemEntity` (`id` TEXT NOT NULL, `usn` INTEGER NOT NULL, `billAccountId` TEXT, `billBookId` TEXT, `billCategoryId` TEXT, `type` INTEGER NOT NULL, `money` INTEGER NOT NULL, `remark` TEXT, `recordTime` TEXT, `createTime` TEXT, `modifyTime` TEXT, `deleted` INTEGER NOT NULL, `recordTimeDate` TEXT, `recordTimeHMS` TEXT, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `BillBookEntity` (`id` TEXT NOT NULL, `usn` INTEGER NOT NULL, `name` TEXT, `isDefault` INTEGER NOT NULL, `remark` TEXT, `backgroundPattern` TEXT, `initialDate` INTEGER NOT NULL, `createTime` TEXT, `modifyTime` TEXT, `deleted` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `BillBudgetEntity` (`id` TEXT NOT NULL, `usn` INTEGER NOT NULL, `billBookId` TEXT, `type` INTEGER NOT NULL, `budgetTotal` INTEGER NOT NULL, `createTime` TEXT, `modifyTime` TEXT, `deleted` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `BillResourceEntity` (`id` TEXT NOT NULL, `usn` INTEGER NOT NULL, `billItemId` TEXT, `mediaType` TEXT, `size` INTEGER NOT NULL, `referName` TEXT, `md5Checksum` TEXT, `path` TEXT, `contentSynced` INTEGER NOT NULL, `createTime` TEXT, `modifyTime` TEXT, `deleted` INTEGER NOT NULL, `localExist` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // room_master_table keeps a single row under id 42, and INSERT OR REPLACE
                // overwrites it on each create; the stored string must equal the first hash passed
                // to the RoomOpenHelper constructor, or the file is treated as holding a different
                // schema.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b1e4a22bfc18b413c548f7d068831919')");
            }

            @Override
            public void dropAllTables(@NonNull final androidx.sqlite.db.SupportSQLiteDatabase db) {
                // Drops only the six bill tables; room_master_table stays and is rewritten when
                // createAllTables runs next.
                db.execSQL("DROP TABLE IF EXISTS `BillAccountEntity`");
                db.execSQL("DROP TABLE IF EXISTS `BillUserCategoryEntity`");
                db.execSQL("DROP TABLE IF EXISTS `BillItemEntity`");
                db.execSQL("DROP TABLE IF EXISTS `BillBookEntity`");
                db.execSQL("DROP TABLE IF EXISTS `BillBudgetEntity`");
                db.execSQL("DROP TABLE IF EXISTS `BillResourceEntity`");
                // mCallbacks may be null when no callbacks were registered, so each notification
                // loop checks it first; the size is read once before looping.
                if (MyDatabaseByUserBill_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = MyDatabaseByUserBill_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        MyDatabaseByUserBill_Impl.this.mCallbacks.get(_i).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(@NonNull final androidx.sqlite.db.SupportSQLiteDatabase db) {
                // Only notifies callbacks; by the time RoomOpenHelper calls this, createAllTables
                // has already built the tables, so a callback can insert seed rows.
                if (MyDatabaseByUserBill_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = MyDatabaseByUserBill_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        MyDatabaseByUserBill_Impl.this.mCallbacks.get(_i).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(@NonNull final androidx.sqlite.db.SupportSQLiteDatabase db) {
                // mDatabase is set before the invalidation tracker and callbacks run, so callback
                // code that queries through this database already finds an open connection.
                MyDatabaseByUserBill_Impl.this.mDatabase = db;
                MyDatabaseByUserBill_Impl.this.internalInitInvalidationTracker(db);
                if (MyDatabaseByUserBill_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = MyDatabaseByUserBill_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        MyDatabaseByUserBill_Impl.this.mCallbacks.get(_i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPostMigrate(@NonNull final androidx.sqlite.db.SupportSQLiteDatabase db) {
            }

            @Override
            public void onPreMigrate(@NonNull final androidx.sqlite.db.SupportSQLiteDatabase db) {
                // Clears Room's FTS sync triggers ahead of migration steps; none of the six tables
                // here is declared as FTS.
                androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final androidx.sqlite.db.SupportSQLiteDatabase db) {
                // Builds the expected shape of each table, reads the real one from SQLite and
                // compares them, returning on the first mismatch so the message names only that
                // table. Column arguments are name, type affinity, notNull, position in the
                // primary key (1 for id, 0 for the rest) and default value (none here). For
                // example, if a migration left BillAccountEntity.name as NOT NULL, its expected
                // notNull false differs, equals fails and the open is rejected with both shapes
                // shown.
                final HashMap<String, TableInfo.Column> _columnsBillAccountEntity = new HashMap<String, TableInfo.Column>(11);
                _columnsBillAccountEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsBillAccountEntity.put("usn", new TableInfo.Column("usn", "INTEGER", true, 0, null, 1));
                _columnsBillAccountEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsBillAccountEntity.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                _columnsBillAccountEntity.put("billIconId", new TableInfo.Column("billIconId", "INTEGER", true, 0, null, 1));
                _columnsBillAccountEntity.put("totalMoney", new TableInfo.Column("totalMoney", "INTEGER", true, 0, null, 1));
                _columnsBillAccountEntity.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, 1));
                _columnsBillAccountEntity.put("remark", new TableInfo.Column("remark", "TEXT", false, 0, null, 1));
                _columnsBillAccountEntity.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0, null, 1));
                _columnsBillAccountEntity.put("modifyTime", new TableInfo.Column("modifyTime", "TEXT", false, 0, null, 1));
                _columnsBillAccountEntity.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, 1));
                // Both sets are empty, matching the CREATE statement, which declares no foreign
                // keys or indices for this table.
                final HashSet<TableInfo.ForeignKey> _foreignKeysBillAccountEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBillAccountEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBillAccountEntity = new TableInfo("BillAccountEntity", _columnsBillAccountEntity, _foreignKeysBillAccountEntity, _indicesBillAccountEntity);
                // Reads the table as it exists on disk; a missing table comes back with no
                // columns, so the comparison below fails rather than passing silently.
                final TableInfo _existingBillAccountEntity = TableInfo.read(db, "BillAccountEntity");
                if (!_infoBillAccountEntity.equals(_existingBillAccountEntity)) {
                    // The message names the table and its entity class, then prints the expected
                    // and found shapes so the differing column can be spotted.
                    return new RoomOpenHelper.ValidationResult(false, "BillAccountEntity(com.dorrivo.notes.db.entity.BillAccountEntity).\n"
                            + " Expected:\n" + _infoBillAccountEntity + "\n"
                            + " Found:\n" + _existingBillAccountEntity);
                }
                // Capacity 14 equals the table's column count: four budget amounts and a use time
                // come on top of the columns shared with the other tables.
                final HashMap<String, TableInfo.Column> _columnsBillUserCategoryEntity = new HashMap<String, TableInfo.Column>(14);
                _columnsBillUserCategoryEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsBillUserCategoryEntity.put("usn", new TableInfo.Column("usn", "INTEGER", true, 0, null, 1));
                _columnsBillUserCategoryEntity.put("billIconId", new TableInfo.Column("billIconId", "INTEGER", true, 0, null, 1));
                _columnsBillUserCategoryEntity.put("billBookId", new TableInfo.Column("billBookId", "TEXT", false, 0, null, 1));
                _columnsBillUserCategoryEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsBillUserCategoryEntity.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                _columnsBillUserCategoryEntity.put("weekBudget", new TableInfo.Column("weekBudget", "INTEGER", true, 0, null, 1));
                _columnsBillUserCategoryEntity.put("monthBudget", new TableInfo.Column("monthBudget", "INTEGER", true, 0, null, 1));
                _columnsBillUserCategoryEntity.put("seasonBudget", new TableInfo.Column("seasonBudget", "INTEGER", true, 0, null, 1));
                _columnsBillUserCategoryEntity.put("yearBudget", new TableInfo.Column("yearBudget", "INTEGER", true, 0, null, 1));
                _columnsBillUserCategoryEntity.put("useTime", new TableInfo.Column("useTime", "TEXT", false, 0, null, 1));
                _columnsBillUserCategoryEntity.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0, null, 1));
                _columnsBillUserCategoryEntity.put("modifyTime", new TableInfo.Column("modifyTime", "TEXT", false, 0, null, 1));
                _columnsBillUserCategoryEntity.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBillUserCategoryEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBillUserCategoryEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBillUserCategoryEntity = new TableInfo("BillUserCategoryEntity", _columnsBillUserCategoryEntity, _foreignKeysBillUserCategoryEntity, _indicesBillUserCategoryEntity);
                final TableInfo _existingBillUserCategoryEntity = TableInfo.read(db, "BillUserCategoryEntity");
                if (!_infoBillUserCategoryEntity.equals(_existingBillUserCategoryEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "BillUserCategoryEntity(com.dorrivo.notes.db.entity.BillUserCategoryEntity).\n"
                            + " Expected:\n" + _infoBillUserCategoryEntity + "\n"
                            + " Found:\n" + _existingBillUserCategoryEntity);
                }
                // Columns are keyed by name in a HashMap, so the order here need not follow the
                // CREATE statement; recordTimeDate and recordTimeHMS sit after deleted there, and
                // that placement does not affect the check.
                final HashMap<String, TableInfo.Column> _columnsBillItemEntity = new HashMap<String, TableInfo.Column>(14);
                _columnsBillItemEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsBillItemEntity.put("usn", new TableInfo.Column("usn", "INTEGER", true, 0, null, 1));
                _columnsBillItemEntity.put("billAccountId", new TableInfo.Column("billAccountId", "TEXT", false, 0, null, 1));
                _columnsBillItemEntity.put("billBookId", new TableInfo.Column("billBookId", "TEXT", false, 0, null, 1));
                _columnsBillItemEntity.put("billCategoryId", new TableInfo.Column("billCategoryId", "TEXT", false, 0, null, 1));
                _columnsBillItemEntity.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                _columnsBillItemEntity.put("money", new TableInfo.Column("money", "INTEGER", true, 0, null, 1));
                _columnsBillItemEntity.put("remark", new TableInfo.Column("remark", "TEXT", false, 0, null, 1));
                _columnsBillItemEntity.put("recordTime", new TableInfo.Column("recordTime", "TEXT", false, 0, null, 1));
                _columnsBillItemEntity.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0, null, 1));
                _columnsBillItemEntity.put("modifyTime", new TableInfo.Column("modifyTime", "TEXT", false, 0, null, 1));
                _columnsBillItemEntity.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, 1));
                _columnsBillItemEntity.put("recordTimeDate", new TableInfo.Column("recordTimeDate", "TEXT", false, 0, null, 1));
                _columnsBillItemEntity.put("recordTimeHMS", new TableInfo.Column("recordTimeHMS", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBillItemEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBillItemEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBillItemEntity = new TableInfo("BillItemEntity", _columnsBillItemEntity, _foreignKeysBillItemEntity, _indicesBillItemEntity);
                final TableInfo _existingBillItemEntity = TableInfo.read(db, "BillItemEntity");
                if (!_infoBillItemEntity.equals(_existingBillItemEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "BillItemEntity(com.dorrivo.notes.db.entity.BillItemEntity).\n"
                            + " Expected:\n" + _infoBillItemEntity + "\n"
                            + " Found:\n" + _existingBillItemEntity);
                }
                // Ten columns, with isDefault and initialDate both INTEGER NOT NULL; a nullable
                // column in the real table would fail this check.
                final HashMap<String, TableInfo.Column> _columnsBillBookEntity = new HashMap<String, TableInfo.Column>(10);
                _columnsBillBookEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsBillBookEntity.put("usn", new TableInfo.Column("usn", "INTEGER", true, 0, null, 1));
                _columnsBillBookEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsBillBookEntity.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", true, 0, null, 1));
                _columnsBillBookEntity.put("remark", new TableInfo.Column("remark", "TEXT", false, 0, null, 1));
                _columnsBillBookEntity.put("backgroundPattern", new TableInfo.Column("backgroundPattern", "TEXT", false, 0, null, 1));
                _columnsBillBookEntity.put("initialDate", new TableInfo.Column("initialDate", "INTEGER", true, 0, null, 1));
                _columnsBillBookEntity.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0, null, 1));
                _columnsBillBookEntity.put("modifyTime", new TableInfo.Column("modifyTime", "TEXT", false, 0, null, 1));
                _columnsBillBookEntity.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBillBookEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBillBookEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBillBookEntity = new TableInfo("BillBookEntity", _columnsBillBookEntity, _foreignKeysBillBookEntity, _indicesBillBookEntity);
                final TableInfo _existingBillBookEntity = TableInfo.read(db, "BillBookEntity");
                if (!_infoBillBookEntity.equals(_existingBillBookEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "BillBookEntity(com.dorrivo.notes.db.entity.BillBookEntity).\n"
                            + " Expected:\n" + _infoBillBookEntity + "\n"
                            + " Found:\n" + _existingBillBookEntity);
                }
                // Eight columns, the fewest of the six tables; billBookId is the only nullable
                // TEXT column besides the two time stamps.
                final HashMap<String, TableInfo.Column> _columnsBillBudgetEntity = new HashMap<String, TableInfo.Column>(8);
                _columnsBillBudgetEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsBillBudgetEntity.put("usn", new TableInfo.Column("usn", "INTEGER", true, 0, null, 1));
                _columnsBillBudgetEntity.put("billBookId", new TableInfo.Column("billBookId", "TEXT", false, 0, null, 1));
                _columnsBillBudgetEntity.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                _columnsBillBudgetEntity.put("budgetTotal", new TableInfo.Column("budgetTotal", "INTEGER", true, 0, null, 1));
                _columnsBillBudgetEntity.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0, null, 1));
                _columnsBillBudgetEntity.put("modifyTime", new TableInfo.Column("modifyTime", "TEXT", false, 0, null, 1));
                _columnsBillBudgetEntity.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBillBudgetEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBillBudgetEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBillBudgetEntity = new TableInfo("BillBudgetEntity", _columnsBillBudgetEntity, _foreignKeysBillBudgetEntity, _indicesBillBudgetEntity);
                final TableInfo _existingBillBudgetEntity = TableInfo.read(db, "BillBudgetEntity");
                if (!_infoBillBudgetEntity.equals(_existingBillBudgetEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "BillBudgetEntity(com.dorrivo.notes.db.entity.BillBudgetEntity).\n"
                            + " Expected:\n" + _infoBillBudgetEntity + "\n"
                            + " Found:\n" + _existingBillBudgetEntity);
                }
                // Thirteen columns, ending with localExist, which is NOT NULL like contentSynced
                // and deleted.
                final HashMap<String, TableInfo.Column> _columnsBillResourceEntity = new HashMap<String, TableInfo.Column>(13);
                _columnsBillResourceEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsBillResourceEntity.put("usn", new TableInfo.Column("usn", "INTEGER", true, 0, null, 1));
                _columnsBillResourceEntity.put("billItemId", new TableInfo.Column("billItemId", "TEXT", false, 0, null, 1));
                _columnsBillResourceEntity.put("mediaType", new TableInfo.Column("mediaType", "TEXT", false, 0, null, 1));
                _columnsBillResourceEntity.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, 1));
                _columnsBillResourceEntity.put("referName", new TableInfo.Column("referName", "TEXT", false, 0, null, 1));
                _columnsBillResourceEntity.put("md5Checksum", new TableInfo.Column("md5Checksum", "TEXT", false, 0, null, 1));
                _columnsBillResourceEntity.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, 1));
                _columnsBillResourceEntity.put("contentSynced", new TableInfo.Column("contentSynced", "INTEGER", true, 0, null, 1));
                _columnsBillResourceEntity.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0, null, 1));
                _columnsBillResourceEntity.put("modifyTime", new TableInfo.Column("modifyTime", "TEXT", false, 0, null, 1));
                _columnsBillResourceEntity.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, 1));
                _columnsBillResourceEntity.put("localExist", new TableInfo.Column("localExist", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBillResourceEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBillResourceEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBillResourceEntity = new TableInfo("BillResourceEntity", _columnsBillResourceEntity, _foreignKeysBillResourceEntity, _indicesBillResourceEntity);
                final TableInfo _existingBillResourceEntity = TableInfo.read(db, "BillResourceEntity");
                if (!_infoBillResourceEntity.equals(_existingBillResourceEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "BillResourceEntity(com.dorrivo.notes.db.entity.BillResourceEntity).\n"
                            + " Expected:\n" + _infoBillResourceEntity + "\n"
                            + " Found:\n" + _existingBillResourceEntity);
                }
                // Reached only when all six tables matched their expected shape; there is no
                // message because nothing failed.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "b1e4a22bfc18b413c548f7d068831919", "0c384d9cabe5d9198ecda9fbfa8847f8");
        // The file name comes from config.name, and the RoomOpenHelper is installed as the
        // callback, so every open of that file passes through the delegate above.
        final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(_openCallback)
                .build();
        // The factory chosen on the database builder decides the concrete SQLite helper; this
        // method only supplies its configuration.
        final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    @NonNull
    public androidx.room.InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because the schema has no FTS shadow tables and no views; only the
        // six listed tables can be observed, so a new table must also be added to this list.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new androidx.room.InvalidationTracker(this, _shadowTablesMap, _viewTables, "BillAccountEntity","BillUserCategoryEntity","BillItemEntity","BillBookEntity","BillBudgetEntity","BillResourceEntity");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread unless the builder allowed main-thread queries,
        // because the deletes and VACUUM below can take a long time.
        super.assertNotMainThread();
        final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All six deletes run in one transaction and commit together, so a failure part-way
            // leaves every table untouched; tables and the master row stay, only bill rows go.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `BillAccountEntity`");
            _db.execSQL("DELETE FROM `BillUserCategoryEntity`");
            _db.execSQL("DELETE FROM `BillItemEntity`");
            _db.execSQL("DELETE FROM `BillBookEntity`");
            _db.execSQL("DELETE FROM `BillBudgetEntity`");
            _db.execSQL("DELETE FROM `BillResourceEntity`");
            super.setTransactionSuccessful();
        } finally {
            // Ends the transaction even after an exception. If the caller already held an outer
            // transaction, this only closes the nested level, so the inTransaction check below
            // stays true and VACUUM is skipped, since SQLite refuses VACUUM inside a transaction.
            super.endTransaction();
            // A full checkpoint copies the write-ahead log into the main file before VACUUM
            // rebuilds it, so space freed by the deletes can be returned.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @NonNull
    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO interface to the converter classes its implementation reports, which Room
        // checks against the converters supplied on the builder.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(BillAccountDao.class, BillAccountDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(BillUserCategoryDao.class, BillUserCategoryDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(BillItemDao.class, BillItemDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(BillBookDao.class, BillBookDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(BillBudgetDao.class, BillBudgetDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(BillResourceDao.class, BillResourceDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @NonNull
    @Override
    public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Empty because no auto-migration specs are declared; any schema change past version 1
        // must be handled by migrations registered on the builder.
        final HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @NonNull
    @Override
    public List<androidx.room.migration.Migration> getAutoMigrations(
            @NonNull final Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations exist, so this always returns an empty list, whatever specs are
        // passed in.
        final List<androidx.room.migration.Migration> _autoMigrations = new ArrayList<androidx.room.migration.Migration>();
        return _autoMigrations;
    }

    @Override
    public BillAccountDao billAccountDao() {
        // Double-checked locking: the unlocked read returns at once after the first build; the
        // second null check under the lock keeps two racing threads from creating two DAOs. All
        // six getters lock the same monitor, this.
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
        // Same lazy single-instance pattern as the other getters; the DAO is bound to this
        // database and shared by all callers.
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
        // Same lazy single-instance pattern; the budget DAO is created on first request and never
        // replaced.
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
        // Same lazy single-instance pattern; the item DAO is created on first request and never
        // replaced.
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
        // Same lazy single-instance pattern; the resource DAO is created on first request and
        // never replaced.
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
        // Same lazy single-instance pattern; the category DAO is created on first request and
        // never replaced.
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
