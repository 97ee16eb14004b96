/*
 * Implements the bill budget DAO on a Room database. The constructor builds four writers once and
 * every call reuses them: an insert-or-replace adapter, a delete-by-id adapter, an update-by-id
 * adapter and a shared table-clearing statement. Every DAO operation returns an RxJava Single, so
 * its SQL runs only on subscription. Each write opens a transaction, runs its adapter, marks
 * success and ends the transaction in a finally block. Each read binds a pooled RoomSQLiteQuery
 * when called, maps every cursor row to a new BillBudgetEntity on subscription, and returns the
 * query to the pool in finalize.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.dorrivo.notes.db.entity.BillBudgetEntity;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

/**
 * The adapters and clear statement are fields built once here, so every write through one instance
 * shares the same compiled SQL objects.
 */
public final class BillBudgetDaoImpl implements BillBudgetDao {
    /**
     * The database every statement and transaction runs on; each write method begins and ends its
     * transaction on it through getDatabase.
     */
    public final RoomDatabase database;

    /**
     * Uses INSERT OR REPLACE, so an entity whose key already exists overwrites the stored row
     * instead of failing; both insert and insertAll go through it.
     */
    public final androidx.room.EntityInsertionAdapter<BillBudgetEntity> insertionAdapter;

    /**
     * Matches rows by id alone; every other field of the entity passed in is ignored when
     * deleting.
     */
    public final androidx.room.EntityDeletionOrUpdateAdapter<BillBudgetEntity> deletionAdapter;

    /**
     * Rewrites all eight columns of the row whose id matches; UPDATE OR ABORT makes a constraint
     * conflict throw instead of being skipped.
     */
    public final androidx.room.EntityDeletionOrUpdateAdapter<BillBudgetEntity> updateAdapter;

    /**
     * An unfiltered delete shared across calls; deleteAll() acquires it and releases it around
     * each use.
     */
    public final SharedSQLiteStatement clearStatement;

    public BillBudgetDaoImpl(@androidx.annotation.NonNull final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new androidx.room.EntityInsertionAdapter<BillBudgetEntity>(database) {
            @Override
            @androidx.annotation.NonNull
            public String createQuery() {
                // The eight placeholders are filled by bind below in exactly this column order, so
                // the column list and the bind indexes must change together.
                return "INSERT OR REPLACE INTO `BillBudgetEntity` (`id`,`usn`,`billBookId`,`type`,`budgetTotal`,`createTime`,`modifyTime`,`deleted`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(@androidx.annotation.NonNull final androidx.sqlite.db.SupportSQLiteStatement statement, final BillBudgetEntity entity) {
                // Each nullable string column is bound as SQL NULL when absent rather than as
                // text; billBookId, createTime and modifyTime below follow the same pattern.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                // Numeric columns (usn, type, budgetTotal, deleted) always go through bindLong
                // with no null check.
                statement.bindLong(2, entity.getUsn());
                if (entity.getBillBookId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getBillBookId());
                }
                statement.bindLong(4, entity.getType());
                statement.bindLong(5, entity.getBudgetTotal());
                if (entity.getCreateTime() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getCreateTime());
                }
                if (entity.getModifyTime() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getModifyTime());
                }
                statement.bindLong(8, entity.getDeleted());
            }
        };
        this.deletionAdapter = new androidx.room.EntityDeletionOrUpdateAdapter<BillBudgetEntity>(database) {
            @Override
            @androidx.annotation.NonNull
            public String createQuery() {
                // Only the id is bound. A null id binds NULL, and `id = NULL` is never true in
                // SQL, so such an entity deletes nothing and counts 0.
                return "DELETE FROM `BillBudgetEntity` WHERE `id` = ?";
            }

            @Override
            public void bind(@androidx.annotation.NonNull final androidx.sqlite.db.SupportSQLiteStatement statement, final BillBudgetEntity entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
            }
        };
        this.updateAdapter = new androidx.room.EntityDeletionOrUpdateAdapter<BillBudgetEntity>(database) {
            @Override
            @androidx.annotation.NonNull
            public String createQuery() {
                // Placeholder 1 sets the id and placeholder 9 selects the row, and bind fills both
                // from the same getId, so an update cannot move a row to a different id.
                return "UPDATE OR ABORT `BillBudgetEntity` SET `id` = ?,`usn` = ?,`billBookId` = ?,`type` = ?,`budgetTotal` = ?,`createTime` = ?,`modifyTime` = ?,`deleted` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(@androidx.annotation.NonNull final androidx.sqlite.db.SupportSQLiteStatement statement, final BillBudgetEntity entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                statement.bindLong(2, entity.getUsn());
                if (entity.getBillBookId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getBillBookId());
                }
                statement.bindLong(4, entity.getType());
                statement.bindLong(5, entity.getBudgetTotal());
                if (entity.getCreateTime() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getCreateTime());
                }
                if (entity.getModifyTime() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getModifyTime());
                }
                statement.bindLong(8, entity.getDeleted());
                // This is the WHERE key. With a null id the comparison never matches, so handle
                // returns 0 and the row is left untouched.
                if (entity.getId() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getId());
                }
            }
        };
        this.clearStatement = new SharedSQLiteStatement(database) {
            @Override
            @androidx.annotation.NonNull
            public String createQuery() {
                // Has no WHERE clause, so it also removes rows whose deleted flag is set, not only
                // the ones getAll would list.
                final String _query = "delete from BillBudgetEntity";
                return _query;
            }
        };
    }

    /**
     * These static accessors let the anonymous callables below read the enclosing instance's
     * fields; each just returns the field it names.
     */
    public static RoomDatabase getDatabase(BillBudgetDaoImpl impl) {
        return impl.database;
    }

    public static androidx.room.EntityInsertionAdapter getInsertionAdapter(BillBudgetDaoImpl impl) {
        return impl.insertionAdapter;
    }

    public static androidx.room.EntityDeletionOrUpdateAdapter getDeletionAdapter(BillBudgetDaoImpl impl) {
        return impl.deletionAdapter;
    }

    public static androidx.room.EntityDeletionOrUpdateAdapter getUpdateAdapter(BillBudgetDaoImpl impl) {
        return impl.updateAdapter;
    }

    public static SharedSQLiteStatement getClearStatement(BillBudgetDaoImpl impl) {
        return impl.clearStatement;
    }

    /**
     * Returns an empty list: every column here is bound and read as a plain string or integer
     * value.
     */
    @androidx.annotation.NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Inserts the whole list in one transaction and returns one row id per entity, in list order.
     * If any insert throws, setTransactionSuccessful is skipped and endTransaction rolls back
     * every row already written by this call.
     */
    @Override
    public Single<List<Long>> insertAll(final List<BillBudgetEntity> entities) {
        return Single.fromCallable((new Callable<List<Long>>() {
            @Override
            @androidx.annotation.Nullable
            public List<Long> call() throws Exception {
                // setTransactionSuccessful must run before the endTransaction in finally, or the
                // writes roll back; every write method below keeps this same order.
                BillBudgetDaoImpl.getDatabase(BillBudgetDaoImpl.this).beginTransaction();
                try {
                    // insertAndReturnIdsList returns SQLite row ids, not the string id field of
                    // each entity.
                    List<Long> list = BillBudgetDaoImpl.getInsertionAdapter(BillBudgetDaoImpl.this).insertAndReturnIdsList(entities);
                    BillBudgetDaoImpl.getDatabase(BillBudgetDaoImpl.this).setTransactionSuccessful();
                    return list;
                } finally {
                    BillBudgetDaoImpl.getDatabase(BillBudgetDaoImpl.this).endTransaction();
                }
            }
        }));
    }

    /**
     * Deletes every entity in the list inside one transaction and returns the total number of rows
     * removed; an entity with no matching id adds 0 to the total.
     */
    @Override
    public Single<Integer> deleteAll(final List<BillBudgetEntity> entities) {
        return Single.fromCallable((new Callable<Integer>() {
            @Override
            @androidx.annotation.Nullable
            public Integer call() throws Exception {
                BillBudgetDaoImpl.getDatabase(BillBudgetDaoImpl.this).beginTransaction();
                try {
                    // handleMultiple runs the delete once per entity and sums the affected-row
                    // counts, e.g. three entities of which two exist yields 2.
                    int i = BillBudgetDaoImpl.getDeletionAdapter(BillBudgetDaoImpl.this).handleMultiple(entities);
                    BillBudgetDaoImpl.getDatabase(BillBudgetDaoImpl.this).setTransactionSuccessful();
                    return i;
                } finally {
                    BillBudgetDaoImpl.getDatabase(BillBudgetDaoImpl.this).endTransaction();
                }
            }
        }));
    }

    /**
     * Updates every entity in the list inside one transaction and returns how many rows changed.
     * Because of UPDATE OR ABORT, a conflict on any entity throws, and the whole batch rolls back.
     */
    @Override
    public Single<Integer> updateAll(final List<BillBudgetEntity> entities) {
        return Single.fromCallable((new Callable<Integer>() {
            @Override
            @androidx.annotation.Nullable
            public Integer call() throws Exception {
                BillBudgetDaoImpl.getDatabase(BillBudgetDaoImpl.this).beginTransaction();
                try {
                    // Entities whose id matches no row contribute 0 instead of failing, so the
                    // result can be smaller than the list size.
                    int i = BillBudgetDaoImpl.getUpdateAdapter(BillBudgetDaoImpl.this).handleMultiple(entities);
                    BillBudgetDaoImpl.getDatabase(BillBudgetDaoImpl.this).setTransactionSuccessful();
                    return i;
                } finally {
                    BillBudgetDaoImpl.getDatabase(BillBudgetDaoImpl.this).endTransaction();
                }
            }
        }));
    }

    /**
     * Deletes a single entity by id in its own transaction and returns the number of rows whose id
     * matched.
     */
    @Override
    public Single<Integer> delete(final BillBudgetEntity entity) {
        return Single.fromCallable((new Callable<Integer>() {
            @Override
            @androidx.annotation.Nullable
            public Integer call() throws Exception {
                BillBudgetDaoImpl.getDatabase(BillBudgetDaoImpl.this).beginTransaction();
                try {
                    int i = BillBudgetDaoImpl.getDeletionAdapter(BillBudgetDaoImpl.this).handle(entity);
                    BillBudgetDaoImpl.getDatabase(BillBudgetDaoImpl.this).setTransactionSuccessful();
                    return i;
                } finally {
                    BillBudgetDaoImpl.getDatabase(BillBudgetDaoImpl.this).endTransaction();
                }
            }
        }));
    }

    /**
     * Empties the whole table through the shared clear statement and returns how many rows were
     * removed, deleted-flagged ones included.
     */
    @Override
    public Single<Integer> deleteAll() {
        return Single.fromCallable((new Callable<Integer>() {
            @Override
            @androidx.annotation.Nullable
            public Integer call() throws Exception {
                // The statement is acquired before the transaction and released in the outer
                // finally, so it goes back to the shared slot even when the delete or the
                // transaction throws.
                androidx.sqlite.db.SupportSQLiteStatement supportSQLiteStatement = BillBudgetDaoImpl.getClearStatement(BillBudgetDaoImpl.this).acquire();
                try {
                    BillBudgetDaoImpl.getDatabase(BillBudgetDaoImpl.this).beginTransaction();
                    try {
                        int i = supportSQLiteStatement.executeUpdateDelete();
                        BillBudgetDaoImpl.getDatabase(BillBudgetDaoImpl.this).setTransactionSuccessful();
                        // executeUpdateDelete gives the number of rows the delete removed, boxed
                        // for the Single.
                        return Integer.valueOf(i);
                    } finally {
                        BillBudgetDaoImpl.getDatabase(BillBudgetDaoImpl.this).endTransaction();
                    }
                } finally {
                    BillBudgetDaoImpl.getClearStatement(BillBudgetDaoImpl.this).release(supportSQLiteStatement);
                }
            }
        }));
    }

    /**
     * Inserts or replaces one entity in its own transaction and returns the SQLite row id that
     * insertAndReturnId reports.
     */
    @Override
    public Single<Long> insert(final BillBudgetEntity entity) {
        return Single.fromCallable((new Callable<Long>() {
            @Override
            @androidx.annotation.Nullable
            public Long call() throws Exception {
                BillBudgetDaoImpl.getDatabase(BillBudgetDaoImpl.this).beginTransaction();
                try {
                    long l = BillBudgetDaoImpl.getInsertionAdapter(BillBudgetDaoImpl.this).insertAndReturnId(entity);
                    BillBudgetDaoImpl.getDatabase(BillBudgetDaoImpl.this).setTransactionSuccessful();
                    return Long.valueOf(l);
                } finally {
                    BillBudgetDaoImpl.getDatabase(BillBudgetDaoImpl.this).endTransaction();
                }
            }
        }));
    }

    /**
     * Returns every row with usn strictly greater than the argument, with no deleted filter, so
     * soft-deleted rows are included. For example, usn 5 returns rows with usn 6, 7 and higher,
     * but not 5.
     */
    @Override
    public Single<List<BillBudgetEntity>> findModifiedSince(final int usn) {
        // The query is taken from the pool and bound here, when the method is called, not at
        // subscription; every subscription to the returned Single reruns it with this same
        // argument.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from BillBudgetEntity where usn > ?", 1);
        _statement.bindLong(1, usn);
        // RxRoom.createSingle runs the callable on subscription. A query with no matches yields an
        // empty list, not an error.
        return androidx.room.rxjava3.RxRoom.createSingle((new Callable<List<BillBudgetEntity>>() {
            @Override
            @androidx.annotation.Nullable
            public List<BillBudgetEntity> call() throws Exception {
                // The cursor is closed in the finally below, even when a column lookup or a row
                // read throws.
                Cursor _cursor = androidx.room.util.DBUtil.query(BillBudgetDaoImpl.getDatabase(BillBudgetDaoImpl.this), _statement, false, null);
                try {
                    // Column indexes are looked up once by name, before the loop.
                    // getColumnIndexOrThrow throws if any of the eight columns is missing, and
                    // that error fails the Single.
                    int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfUsn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "usn");
                    int _cursorIndexOfBillBookId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billBookId");
                    int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    int _cursorIndexOfBudgetTotal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "budgetTotal");
                    int _cursorIndexOfCreateTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
                    int _cursorIndexOfModifyTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
                    int _cursorIndexOfDeleted = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
                    // The list is presized to the cursor's row count, so it holds one entity per
                    // matching row.
                    List<BillBudgetEntity> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        BillBudgetEntity _item = new BillBudgetEntity();
                        String _tmpId;
                        // A NULL id cell becomes a null field, not a string; billBookId,
                        // createTime and modifyTime are read with the same check.
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        _item.setId(_tmpId);
                        // Integer columns are read straight with getInt and get no null check,
                        // mirroring the unconditional bindLong used on write.
                        _item.setUsn(_cursor.getInt(_cursorIndexOfUsn));
                        String _tmpBillBookId;
                        if (_cursor.isNull(_cursorIndexOfBillBookId)) {
                            _tmpBillBookId = null;
                        } else {
                            _tmpBillBookId = _cursor.getString(_cursorIndexOfBillBookId);
                        }
                        _item.setBillBookId(_tmpBillBookId);
                        _item.setType(_cursor.getInt(_cursorIndexOfType));
                        // budgetTotal is the one numeric column read as long, matching how it is
                        // written with bindLong.
                        _item.setBudgetTotal(_cursor.getLong(_cursorIndexOfBudgetTotal));
                        String _tmpCreateTime;
                        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
                            _tmpCreateTime = null;
                        } else {
                            _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
                        }
                        _item.setCreateTime(_tmpCreateTime);
                        String _tmpModifyTime;
                        if (_cursor.isNull(_cursorIndexOfModifyTime)) {
                            _tmpModifyTime = null;
                        } else {
                            _tmpModifyTime = _cursor.getString(_cursorIndexOfModifyTime);
                        }
                        _item.setModifyTime(_tmpModifyTime);
                        _item.setDeleted(_cursor.getInt(_cursorIndexOfDeleted));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The pooled query cannot be released after the first run, because later subscriptions
            // reuse it. It is returned to the pool only when this callable is garbage-collected.
            @Override
            public void finalize() {
                _statement.release();
            }
        }));
    }

    /**
     * Updates a single entity by id in its own transaction and returns 1 or more when a row
     * matched, 0 when none did.
     */
    @Override
    public Single<Integer> update(final BillBudgetEntity entity) {
        return Single.fromCallable((new Callable<Integer>() {
            @Override
            @androidx.annotation.Nullable
            public Integer call() throws Exception {
                BillBudgetDaoImpl.getDatabase(BillBudgetDaoImpl.this).beginTransaction();
                try {
                    int i = BillBudgetDaoImpl.getUpdateAdapter(BillBudgetDaoImpl.this).handle(entity);
                    BillBudgetDaoImpl.getDatabase(BillBudgetDaoImpl.this).setTransactionSuccessful();
                    return i;
                } finally {
                    BillBudgetDaoImpl.getDatabase(BillBudgetDaoImpl.this).endTransaction();
                }
            }
        }));
    }

    /**
     * Lists only rows whose deleted flag is 0, ordered by type ascending; the query leaves the
     * order among rows of the same type unspecified.
     */
    @Override
    public Single<List<BillBudgetEntity>> getAll() {
        // The query takes no arguments, so nothing is bound before the callable runs.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from BillBudgetEntity where deleted = 0 order by type", 0);
        return androidx.room.rxjava3.RxRoom.createSingle((new Callable<List<BillBudgetEntity>>() {
            @Override
            @androidx.annotation.Nullable
            public List<BillBudgetEntity> call() throws Exception {
                // The row mapping from here on is the same as in findModifiedSince; a change to
                // the column set must be applied to every copy.
                Cursor _cursor = androidx.room.util.DBUtil.query(BillBudgetDaoImpl.getDatabase(BillBudgetDaoImpl.this), _statement, false, null);
                try {
                    int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfUsn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "usn");
                    int _cursorIndexOfBillBookId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billBookId");
                    int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    int _cursorIndexOfBudgetTotal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "budgetTotal");
                    int _cursorIndexOfCreateTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
                    int _cursorIndexOfModifyTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
                    int _cursorIndexOfDeleted = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
                    List<BillBudgetEntity> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        BillBudgetEntity _item = new BillBudgetEntity();
                        String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        _item.setId(_tmpId);
                        _item.setUsn(_cursor.getInt(_cursorIndexOfUsn));
                        String _tmpBillBookId;
                        if (_cursor.isNull(_cursorIndexOfBillBookId)) {
                            _tmpBillBookId = null;
                        } else {
                            _tmpBillBookId = _cursor.getString(_cursorIndexOfBillBookId);
                        }
                        _item.setBillBookId(_tmpBillBookId);
                        _item.setType(_cursor.getInt(_cursorIndexOfType));
                        _item.setBudgetTotal(_cursor.getLong(_cursorIndexOfBudgetTotal));
                        String _tmpCreateTime;
                        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
                            _tmpCreateTime = null;
                        } else {
                            _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
                        }
                        _item.setCreateTime(_tmpCreateTime);
                        String _tmpModifyTime;
                        if (_cursor.isNull(_cursorIndexOfModifyTime)) {
                            _tmpModifyTime = null;
                        } else {
                            _tmpModifyTime = _cursor.getString(_cursorIndexOfModifyTime);
                        }
                        _item.setModifyTime(_tmpModifyTime);
                        _item.setDeleted(_cursor.getInt(_cursorIndexOfDeleted));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        }));
    }

    /**
     * Lists the non-deleted rows of one bill book, ordered by type. A null bookId binds NULL, and
     * `billBookId = NULL` matches nothing, so the result is an empty list.
     */
    @Override
    public Single<List<BillBudgetEntity>> findByBookId(final String bookId) {
        // The bookId is bound now, at call time, so each subscription to the returned Single
        // queries the same book.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from BillBudgetEntity where billBookId = ? and deleted = 0 order by type", 1);
        if (bookId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, bookId);
        }
        return androidx.room.rxjava3.RxRoom.createSingle((new Callable<List<BillBudgetEntity>>() {
            @Override
            @androidx.annotation.Nullable
            public List<BillBudgetEntity> call() throws Exception {
                Cursor _cursor = androidx.room.util.DBUtil.query(BillBudgetDaoImpl.getDatabase(BillBudgetDaoImpl.this), _statement, false, null);
                try {
                    int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfUsn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "usn");
                    int _cursorIndexOfBillBookId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billBookId");
                    int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    int _cursorIndexOfBudgetTotal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "budgetTotal");
                    int _cursorIndexOfCreateTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
                    int _cursorIndexOfModifyTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
                    int _cursorIndexOfDeleted = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
                    List<BillBudgetEntity> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        BillBudgetEntity _item = new BillBudgetEntity();
                        String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        _item.setId(_tmpId);
                        _item.setUsn(_cursor.getInt(_cursorIndexOfUsn));
                        String _tmpBillBookId;
                        if (_cursor.isNull(_cursorIndexOfBillBookId)) {
                            _tmpBillBookId = null;
                        } else {
                            _tmpBillBookId = _cursor.getString(_cursorIndexOfBillBookId);
                        }
                        _item.setBillBookId(_tmpBillBookId);
                        _item.setType(_cursor.getInt(_cursorIndexOfType));
                        _item.setBudgetTotal(_cursor.getLong(_cursorIndexOfBudgetTotal));
                        String _tmpCreateTime;
                        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
                            _tmpCreateTime = null;
                        } else {
                            _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
                        }
                        _item.setCreateTime(_tmpCreateTime);
                        String _tmpModifyTime;
                        if (_cursor.isNull(_cursorIndexOfModifyTime)) {
                            _tmpModifyTime = null;
                        } else {
                            _tmpModifyTime = _cursor.getString(_cursorIndexOfModifyTime);
                        }
                        _item.setModifyTime(_tmpModifyTime);
                        _item.setDeleted(_cursor.getInt(_cursorIndexOfDeleted));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Releases the pooled query only once this callable is no longer reachable, for the
            // same reason as in findModifiedSince.
            @Override
            public void finalize() {
                _statement.release();
            }
        }));
    }

    /**
     * Narrows findByBookId to a single type. For example, bookId "b1" with type 2 returns only
     * non-deleted rows having billBookId "b1" and type 2.
     */
    @Override
    public Single<List<BillBudgetEntity>> findByBookIdAndType(final String bookId, final int type) {
        // Every returned row has the same type, so the ORDER BY type clause leaves their relative
        // order to SQLite.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from BillBudgetEntity where billBookId = ? and type = ? and deleted = 0 order by type", 2);
        if (bookId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, bookId);
        }
        // The type is bound as a long for the second placeholder, after bookId fills the first.
        _statement.bindLong(2, type);
        return androidx.room.rxjava3.RxRoom.createSingle((new Callable<List<BillBudgetEntity>>() {
            @Override
            @androidx.annotation.Nullable
            public List<BillBudgetEntity> call() throws Exception {
                Cursor _cursor = androidx.room.util.DBUtil.query(BillBudgetDaoImpl.getDatabase(BillBudgetDaoImpl.this), _statement, false, null);
                try {
                    int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfUsn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "usn");
                    int _cursorIndexOfBillBookId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "billBookId");
                    int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    int _cursorIndexOfBudgetTotal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "budgetTotal");
                    int _cursorIndexOfCreateTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
                    int _cursorIndexOfModifyTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
                    int _cursorIndexOfDeleted = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
                    List<BillBudgetEntity> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        BillBudgetEntity _item = new BillBudgetEntity();
                        String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        _item.setId(_tmpId);
                        _item.setUsn(_cursor.getInt(_cursorIndexOfUsn));
                        String _tmpBillBookId;
                        if (_cursor.isNull(_cursorIndexOfBillBookId)) {
                            _tmpBillBookId = null;
                        } else {
                            _tmpBillBookId = _cursor.getString(_cursorIndexOfBillBookId);
                        }
                        _item.setBillBookId(_tmpBillBookId);
                        _item.setType(_cursor.getInt(_cursorIndexOfType));
                        _item.setBudgetTotal(_cursor.getLong(_cursorIndexOfBudgetTotal));
                        String _tmpCreateTime;
                        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
                            _tmpCreateTime = null;
                        } else {
                            _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
                        }
                        _item.setCreateTime(_tmpCreateTime);
                        String _tmpModifyTime;
                        if (_cursor.isNull(_cursorIndexOfModifyTime)) {
                            _tmpModifyTime = null;
                        } else {
                            _tmpModifyTime = _cursor.getString(_cursorIndexOfModifyTime);
                        }
                        _item.setModifyTime(_tmpModifyTime);
                        _item.setDeleted(_cursor.getInt(_cursorIndexOfDeleted));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Releases the query to the pool when this callable is collected, because every
            // subscription reuses the bound query.
            @Override
            public void finalize() {
                _statement.release();
            }
        }));
    }
}
