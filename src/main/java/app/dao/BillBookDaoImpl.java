/*
 * Stores and reads BillBookEntity rows in SQLite through Room, handing every operation back as an
 * RxJava Single so that no database work happens until a caller subscribes. The constructor builds
 * three entity adapters and one shared delete statement over the same RoomDatabase. Each write
 * method runs one of them inside its own transaction, which commits only when
 * setTransactionSuccessful is reached and otherwise rolls back. Each read binds its argument into
 * a pooled RoomSQLiteQuery at call time, then on every subscription runs it and copies each cursor
 * row, column by column, into a new entity. Most reads hide rows whose deleted column is not 0;
 * findByUsnAfter and getDefault do not filter on it.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.dorrivo.notes.db.entity.BillBookEntity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.rxjava3.RxRoom;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * All fields are final and assigned once in the constructor, so the SQL text and binding logic of
 * each adapter cannot change after construction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BillBookDaoImpl implements BillBookDao {
    // Target of every transaction and query below. The adapters and the shared statement are built
    // on this same instance, so a transaction begun here also covers their writes.
    public final RoomDatabase database;

    // Writes whole rows with INSERT OR REPLACE, so an entity that clashes with an existing row on
    // a unique key replaces that row instead of failing; insert and insertAll therefore also
    // overwrite.
    public final EntityInsertionAdapter<BillBookEntity> insertionAdapter;

    // Deletes by id alone; the other fields of the passed entity play no part in choosing the row.
    public final EntityDeletionOrUpdateAdapter<BillBookEntity> deleteAdapter;

    // Overwrites all ten stored columns with the entity's current values and matches the row by
    // id. An entity that was only partly filled in replaces the other columns with whatever it
    // holds.
    public final EntityDeletionOrUpdateAdapter<BillBookEntity> updateAdapter;

    // Removes every row at once with no WHERE clause. The reads only hide rows through the deleted
    // flag, but this actually clears the table.
    public final SharedSQLiteStatement deleteAllStatement;

    // Each adapter supplies its SQL through createQuery and a bind method that copies one entity's
    // fields into that SQL's placeholders. The shared statement needs only SQL because it takes no
    // arguments.
    public BillBookDaoImpl(@NonNull final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<BillBookEntity>(database) {
            @Override
            @NonNull
            public String createQuery() {
                // The column list fixes the placeholder numbers used in bind below, from 1 for id
                // through 10 for deleted. Adding or reordering a column means changing both in
                // step, or values land in the wrong column.
                return "INSERT OR REPLACE INTO `BillBookEntity` (`id`,`usn`,`name`,`isDefault`,`remark`,`backgroundPattern`,`initialDate`,`createTime`,`modifyTime`,`deleted`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            // Called once for each entity being inserted. It binds all ten placeholders, choosing
            // bindNull or a typed bind for each, so no index is ever left unset.
            @Override
            public void bind(@NonNull final SupportSQLiteStatement stmt,
                    final BillBookEntity value) {
                // Placeholder indexes start at 1. A null id is bound as SQL NULL rather than
                // skipped, which keeps every later index in place.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                // usn, isDefault, initialDate and deleted are int values widened to long for
                // bindLong; being primitives they need no null branch.
                stmt.bindLong(2, value.getUsn());
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                stmt.bindLong(4, value.getIsDefault());
                if (value.getRemark() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getRemark());
                }
                // backgroundPattern, like name and remark, is optional text, so null is written as
                // SQL NULL and the queries read it back as null.
                if (value.getBackgroundPattern() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getBackgroundPattern());
                }
                stmt.bindLong(7, value.getInitialDate());
                // createTime is stored as text, not a number, which is why getAll, getDefault and
                // getFirst sort it by string comparison.
                if (value.getCreateTime() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getCreateTime());
                }
                if (value.getModifyTime() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getModifyTime());
                }
                // deleted is the flag the reads compare with 0. A row inserted with any other
                // value is invisible to findByName, findById, getAll and getFirst, though
                // findByUsnAfter and getDefault can still return it.
                stmt.bindLong(10, value.getDeleted());
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<BillBookEntity>(database) {
            @Override
            @NonNull
            public String createQuery() {
                // Only the id placeholder is used, so delete, and deleteAll with a list, remove
                // rows by key no matter what the rest of the passed entity holds.
                return "DELETE FROM `BillBookEntity` WHERE `id` = ?";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement stmt,
                    final BillBookEntity value) {
                // A null id binds NULL, and id = NULL is never true in SQL, so such an entity
                // deletes nothing and adds 0 to the count.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<BillBookEntity>(database) {
            @Override
            @NonNull
            public String createQuery() {
                // OR ABORT makes a constraint clash throw out of the adapter. In update and
                // updateAll that skips setTransactionSuccessful, so every row changed in that
                // transaction is rolled back.
                return "UPDATE OR ABORT `BillBookEntity` SET `id` = ?,`usn` = ?,`name` = ?,`isDefault` = ?,`remark` = ?,`backgroundPattern` = ?,`initialDate` = ?,`createTime` = ?,`modifyTime` = ?,`deleted` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement stmt,
                    final BillBookEntity value) {
                // Indexes 1 to 10 follow the SET list in the same order and with the same null
                // handling as the insert binding.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                stmt.bindLong(2, value.getUsn());
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                stmt.bindLong(4, value.getIsDefault());
                if (value.getRemark() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getRemark());
                }
                if (value.getBackgroundPattern() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getBackgroundPattern());
                }
                stmt.bindLong(7, value.getInitialDate());
                if (value.getCreateTime() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getCreateTime());
                }
                if (value.getModifyTime() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getModifyTime());
                }
                stmt.bindLong(10, value.getDeleted());
                // Index 11 is the WHERE id. Binding the entity's own id here means the row is
                // found by its current id and id is set to the same value again. With a null id no
                // row matches and the count is 0.
                if (value.getId() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getId());
                }
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            @NonNull
            public String createQuery() {
                // Takes no placeholders, so deleteAll() runs it straight after acquiring it
                // without binding anything.
                return "delete from BillBookEntity";
            }
        };
    }

    // Inserts all given books in a single transaction and returns their row ids in the list's
    // order, so the id at position i belongs to the entity at position i. If any insert throws,
    // the whole batch rolls back and the Single fails.
    @Override
    public Single<List<Long>> insertAll(final List<BillBookEntity> entities) {
        // fromCallable waits for a subscription before running call(), and each further
        // subscription repeats the inserts.
        return Single.fromCallable(new Callable<List<Long>>() {
            @Override
            @Nullable
            public List<Long> call() throws Exception {
                // The transaction starts before the adapter runs, so every row in the batch
                // commits together or not at all.
                BillBookDaoImpl.this.database.beginTransaction();
                try {
                    final List<Long> _result = BillBookDaoImpl.this.insertionAdapter.insertAndReturnIdsList(entities);
                    // Reached only when every insert succeeded; without this call, endTransaction
                    // would roll the batch back even on success.
                    BillBookDaoImpl.this.database.setTransactionSuccessful();
                    return _result;
                } finally {
                    // Sits in finally so the transaction is closed on both success and failure and
                    // is never left open on the database.
                    BillBookDaoImpl.this.database.endTransaction();
                }
            }
        });
    }

    // Finds at most one book whose name equals the argument exactly and whose deleted flag is 0.
    // The result is a list that is empty when none matches, so callers test for emptiness rather
    // than expecting an error.
    @Override
    public Single<List<BillBookEntity>> findByName(final String name) {
        // limit 1 with no order by leaves it to SQLite which row comes back when two live books
        // share a name.
        final String _sql = "select * from BillBookEntity where name = ? and deleted = 0 limit 1";
        // Acquires a query object with one argument slot. The name is bound now, at call time, and
        // stays bound for every later subscription to the returned Single.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null name binds NULL, and name = NULL never matches, so findByName(null) gives an
        // empty list, not the books whose name is NULL.
        if (name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, name);
        }
        // createSingle runs the callable on each subscription. The list returned here is never
        // null, so the empty case reaches the subscriber as an empty list.
        return RxRoom.createSingle(new Callable<List<BillBookEntity>>() {
            @Override
            @Nullable
            public List<BillBookEntity> call() throws Exception {
                // The false and null arguments ask for the cursor as is, with no copy of the
                // result and no cancellation signal.
                final Cursor _cursor = DBUtil.query(BillBookDaoImpl.this.database,_statement,false,null);
                try {
                    // Column positions are looked up once by name before the loop; a missing
                    // column throws, and the exception fails the Single.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor,"id");
                    final int _cursorIndexOfUsn = CursorUtil.getColumnIndexOrThrow(_cursor,"usn");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor,"name");
                    final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor,"isDefault");
                    final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor,"remark");
                    final int _cursorIndexOfBackgroundPattern = CursorUtil.getColumnIndexOrThrow(_cursor,"backgroundPattern");
                    final int _cursorIndexOfInitialDate = CursorUtil.getColumnIndexOrThrow(_cursor,"initialDate");
                    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor,"createTime");
                    final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor,"modifyTime");
                    final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor,"deleted");
                    // The list is sized from the row count, which this limit 1 query caps at 1.
                    final List<BillBookEntity> _result = new ArrayList<BillBookEntity>(_cursor.getCount());
                    // The cursor starts before the first row, so an empty result skips the loop
                    // and returns the empty list.
                    while (_cursor.moveToNext()) {
                        final BillBookEntity _item;
                        // A new entity is built for every row and filled through its setters, so
                        // the objects handed back are not shared with any other result.
                        _item = new BillBookEntity();
                        final String _tmpId;
                        // Text columns are tested with isNull first, so a stored NULL becomes a
                        // Java null in the entity.
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        _item.setId(_tmpId);
                        final int _tmpUsn;
                        // Integer columns are read with getInt and no null test.
                        _tmpUsn = _cursor.getInt(_cursorIndexOfUsn);
                        _item.setUsn(_tmpUsn);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        _item.setName(_tmpName);
                        final int _tmpIsDefault;
                        _tmpIsDefault = _cursor.getInt(_cursorIndexOfIsDefault);
                        _item.setIsDefault(_tmpIsDefault);
                        final String _tmpRemark;
                        if (_cursor.isNull(_cursorIndexOfRemark)) {
                            _tmpRemark = null;
                        } else {
                            _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
                        }
                        _item.setRemark(_tmpRemark);
                        final String _tmpBackgroundPattern;
                        if (_cursor.isNull(_cursorIndexOfBackgroundPattern)) {
                            _tmpBackgroundPattern = null;
                        } else {
                            _tmpBackgroundPattern = _cursor.getString(_cursorIndexOfBackgroundPattern);
                        }
                        _item.setBackgroundPattern(_tmpBackgroundPattern);
                        final int _tmpInitialDate;
                        _tmpInitialDate = _cursor.getInt(_cursorIndexOfInitialDate);
                        _item.setInitialDate(_tmpInitialDate);
                        final String _tmpCreateTime;
                        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
                            _tmpCreateTime = null;
                        } else {
                            _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
                        }
                        _item.setCreateTime(_tmpCreateTime);
                        final String _tmpModifyTime;
                        if (_cursor.isNull(_cursorIndexOfModifyTime)) {
                            _tmpModifyTime = null;
                        } else {
                            _tmpModifyTime = _cursor.getString(_cursorIndexOfModifyTime);
                        }
                        _item.setModifyTime(_tmpModifyTime);
                        final int _tmpDeleted;
                        _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
                        _item.setDeleted(_tmpDeleted);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closes the cursor whether mapping finished or threw partway.
                    _cursor.close();
                }
            }

            // The query is not released inside call(), so a repeat subscription can run it again
            // with the same bound name. It goes back to Room's pool only when this callable is
            // finalized.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    // Deletes each listed book by its id in one transaction and returns the total number of rows
    // removed. Books whose id matches no row add 0, so three books of which one is already gone
    // give 2.
    @Override
    public Single<Integer> deleteAll(final List<BillBookEntity> books) {
        return Single.fromCallable(new Callable<Integer>() {
            @Override
            @Nullable
            public Integer call() throws Exception {
                int _total = 0;
                BillBookDaoImpl.this.database.beginTransaction();
                try {
                    // handleMultiple runs the delete once per entity and sums the affected-row
                    // counts; that sum is added to the starting total of 0.
                    _total +=BillBookDaoImpl.this.deleteAdapter.handleMultiple(books);
                    BillBookDaoImpl.this.database.setTransactionSuccessful();
                    return _total;
                } finally {
                    BillBookDaoImpl.this.database.endTransaction();
                }
            }
        });
    }

    // Rewrites the row of each listed book in one transaction and returns the summed number of
    // changed rows. A book whose id has no row adds 0, so the result can be smaller than the list.
    @Override
    public Single<Integer> updateAll(final List<BillBookEntity> entities) {
        return Single.fromCallable(new Callable<Integer>() {
            @Override
            @Nullable
            public Integer call() throws Exception {
                int _total = 0;
                BillBookDaoImpl.this.database.beginTransaction();
                try {
                    _total +=BillBookDaoImpl.this.updateAdapter.handleMultiple(entities);
                    BillBookDaoImpl.this.database.setTransactionSuccessful();
                    return _total;
                } finally {
                    BillBookDaoImpl.this.database.endTransaction();
                }
            }
        });
    }

    // Removes the rows whose id equals item's id and returns how many went, 0 when no row had it.
    @Override
    public Single<Integer> delete(final BillBookEntity item) {
        return Single.fromCallable(new Callable<Integer>() {
            @Override
            @Nullable
            public Integer call() throws Exception {
                int _total = 0;
                BillBookDaoImpl.this.database.beginTransaction();
                try {
                    _total +=BillBookDaoImpl.this.deleteAdapter.handle(item);
                    BillBookDaoImpl.this.database.setTransactionSuccessful();
                    return _total;
                } finally {
                    BillBookDaoImpl.this.database.endTransaction();
                }
            }
        });
    }

    // Empties the table and returns how many rows were removed, including rows flagged deleted; on
    // an empty table it returns 0.
    @Override
    public Single<Integer> deleteAll() {
        return Single.fromCallable(new Callable<Integer>() {
            @Override
            @Nullable
            public Integer call() throws Exception {
                // Acquired before the transaction and released in the outer finally, after
                // endTransaction, so the shared statement is handed back even when the delete or
                // the commit throws.
                final SupportSQLiteStatement _stmt = BillBookDaoImpl.this.deleteAllStatement.acquire();
                try {
                    BillBookDaoImpl.this.database.beginTransaction();
                    try {
                        // executeUpdateDelete reports the rows affected as an int, which is boxed
                        // into the Integer the Single emits.
                        final Integer _result = _stmt.executeUpdateDelete();
                        BillBookDaoImpl.this.database.setTransactionSuccessful();
                        return _result;
                    } finally {
                        BillBookDaoImpl.this.database.endTransaction();
                    }
                } finally {
                    BillBookDaoImpl.this.deleteAllStatement.release(_stmt);
                }
            }
        });
    }

    // Inserts or replaces one book and returns the row id the insert produced. A replacement
    // deletes the clashing row first, so the returned id can differ from the old row's.
    @Override
    public Single<Long> insert(final BillBookEntity item) {
        return Single.fromCallable(new Callable<Long>() {
            @Override
            @Nullable
            public Long call() throws Exception {
                // A failing insert throws before _result is read, so subscribers get an error
                // rather than a null id.
                Long _result = null;
                BillBookDaoImpl.this.database.beginTransaction();
                try {
                    _result = BillBookDaoImpl.this.insertionAdapter.insertAndReturnId(item);
                    BillBookDaoImpl.this.database.setTransactionSuccessful();
                    return _result;
                } finally {
                    BillBookDaoImpl.this.database.endTransaction();
                }
            }
        });
    }

    // Returns every row whose usn is strictly greater than the argument, including rows flagged
    // deleted, in no set order. With usn 5, rows with usn 6 and 9 are returned and the row with
    // usn 5 is not.
    @Override
    public Single<List<BillBookEntity>> findByUsnAfter(final int usn) {
        final String _sql = "select * from BillBookEntity where usn > ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The int is widened to long and compared numerically, so an argument of -1 returns every
        // row with usn 0 or more.
        _statement.bindLong(_argIndex, usn);
        return RxRoom.createSingle(new Callable<List<BillBookEntity>>() {
            @Override
            @Nullable
            public List<BillBookEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(BillBookDaoImpl.this.database,_statement,false,null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor,"id");
                    final int _cursorIndexOfUsn = CursorUtil.getColumnIndexOrThrow(_cursor,"usn");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor,"name");
                    final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor,"isDefault");
                    final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor,"remark");
                    final int _cursorIndexOfBackgroundPattern = CursorUtil.getColumnIndexOrThrow(_cursor,"backgroundPattern");
                    final int _cursorIndexOfInitialDate = CursorUtil.getColumnIndexOrThrow(_cursor,"initialDate");
                    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor,"createTime");
                    final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor,"modifyTime");
                    final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor,"deleted");
                    // No limit applies, so the list can hold the whole table when the argument is
                    // below every stored usn.
                    final List<BillBookEntity> _result = new ArrayList<BillBookEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final BillBookEntity _item;
                        _item = new BillBookEntity();
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        _item.setId(_tmpId);
                        final int _tmpUsn;
                        _tmpUsn = _cursor.getInt(_cursorIndexOfUsn);
                        _item.setUsn(_tmpUsn);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        _item.setName(_tmpName);
                        final int _tmpIsDefault;
                        _tmpIsDefault = _cursor.getInt(_cursorIndexOfIsDefault);
                        _item.setIsDefault(_tmpIsDefault);
                        final String _tmpRemark;
                        if (_cursor.isNull(_cursorIndexOfRemark)) {
                            _tmpRemark = null;
                        } else {
                            _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
                        }
                        _item.setRemark(_tmpRemark);
                        final String _tmpBackgroundPattern;
                        if (_cursor.isNull(_cursorIndexOfBackgroundPattern)) {
                            _tmpBackgroundPattern = null;
                        } else {
                            _tmpBackgroundPattern = _cursor.getString(_cursorIndexOfBackgroundPattern);
                        }
                        _item.setBackgroundPattern(_tmpBackgroundPattern);
                        final int _tmpInitialDate;
                        _tmpInitialDate = _cursor.getInt(_cursorIndexOfInitialDate);
                        _item.setInitialDate(_tmpInitialDate);
                        final String _tmpCreateTime;
                        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
                            _tmpCreateTime = null;
                        } else {
                            _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
                        }
                        _item.setCreateTime(_tmpCreateTime);
                        final String _tmpModifyTime;
                        if (_cursor.isNull(_cursorIndexOfModifyTime)) {
                            _tmpModifyTime = null;
                        } else {
                            _tmpModifyTime = _cursor.getString(_cursorIndexOfModifyTime);
                        }
                        _item.setModifyTime(_tmpModifyTime);
                        final int _tmpDeleted;
                        _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
                        // This query does not filter on deleted, so rows here can carry a nonzero
                        // value. Callers that need only live books must check this field
                        // themselves.
                        _item.setDeleted(_tmpDeleted);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Released only on finalization, like the other reads, so the usn bound at call time
            // is reused for each subscription.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    // Rewrites the row whose id equals item's id and returns the number of rows changed, 0 when no
    // row has that id. A constraint clash throws and rolls the change back.
    @Override
    public Single<Integer> update(final BillBookEntity item) {
        return Single.fromCallable(new Callable<Integer>() {
            @Override
            @Nullable
            public Integer call() throws Exception {
                int _total = 0;
                BillBookDaoImpl.this.database.beginTransaction();
                try {
                    _total +=BillBookDaoImpl.this.updateAdapter.handle(item);
                    BillBookDaoImpl.this.database.setTransactionSuccessful();
                    return _total;
                } finally {
                    BillBookDaoImpl.this.database.endTransaction();
                }
            }
        });
    }

    // Finds the book with this id only if its deleted flag is 0, returned as a list of zero or one
    // entity. A book that exists but is flagged deleted gives the same empty list as a missing
    // one.
    @Override
    public Single<List<BillBookEntity>> findById(final String id) {
        final String _sql = "select * from BillBookEntity where id = ? and deleted = 0 limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null id binds NULL, and id = NULL matches no row, so the result is empty.
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        return RxRoom.createSingle(new Callable<List<BillBookEntity>>() {
            @Override
            @Nullable
            public List<BillBookEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(BillBookDaoImpl.this.database,_statement,false,null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor,"id");
                    final int _cursorIndexOfUsn = CursorUtil.getColumnIndexOrThrow(_cursor,"usn");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor,"name");
                    final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor,"isDefault");
                    final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor,"remark");
                    final int _cursorIndexOfBackgroundPattern = CursorUtil.getColumnIndexOrThrow(_cursor,"backgroundPattern");
                    final int _cursorIndexOfInitialDate = CursorUtil.getColumnIndexOrThrow(_cursor,"initialDate");
                    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor,"createTime");
                    final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor,"modifyTime");
                    final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor,"deleted");
                    final List<BillBookEntity> _result = new ArrayList<BillBookEntity>(_cursor.getCount());
                    // limit 1 means the loop runs at most once; the mapping is the same
                    // column-by-column copy used by every read in this class.
                    while (_cursor.moveToNext()) {
                        final BillBookEntity _item;
                        _item = new BillBookEntity();
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        _item.setId(_tmpId);
                        final int _tmpUsn;
                        _tmpUsn = _cursor.getInt(_cursorIndexOfUsn);
                        _item.setUsn(_tmpUsn);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        _item.setName(_tmpName);
                        final int _tmpIsDefault;
                        _tmpIsDefault = _cursor.getInt(_cursorIndexOfIsDefault);
                        _item.setIsDefault(_tmpIsDefault);
                        final String _tmpRemark;
                        if (_cursor.isNull(_cursorIndexOfRemark)) {
                            _tmpRemark = null;
                        } else {
                            _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
                        }
                        _item.setRemark(_tmpRemark);
                        final String _tmpBackgroundPattern;
                        if (_cursor.isNull(_cursorIndexOfBackgroundPattern)) {
                            _tmpBackgroundPattern = null;
                        } else {
                            _tmpBackgroundPattern = _cursor.getString(_cursorIndexOfBackgroundPattern);
                        }
                        _item.setBackgroundPattern(_tmpBackgroundPattern);
                        final int _tmpInitialDate;
                        _tmpInitialDate = _cursor.getInt(_cursorIndexOfInitialDate);
                        _item.setInitialDate(_tmpInitialDate);
                        final String _tmpCreateTime;
                        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
                            _tmpCreateTime = null;
                        } else {
                            _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
                        }
                        _item.setCreateTime(_tmpCreateTime);
                        final String _tmpModifyTime;
                        if (_cursor.isNull(_cursorIndexOfModifyTime)) {
                            _tmpModifyTime = null;
                        } else {
                            _tmpModifyTime = _cursor.getString(_cursorIndexOfModifyTime);
                        }
                        _item.setModifyTime(_tmpModifyTime);
                        final int _tmpDeleted;
                        _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
                        _item.setDeleted(_tmpDeleted);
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
        });
    }

    @Override
    public Single<List<BillBookEntity>> getAll() {
        // createTime is text, so the order follows string comparison: "9" sorts after "10", and
        // rows come out chronologically only if the stored format sorts that way. Rows with a NULL
        // createTime come first in SQLite's ascending order.
        final String _sql = "select * from BillBookEntity where deleted = 0 order by createTime";
        // Zero argument slots, so the query is used as acquired with nothing to bind.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createSingle(new Callable<List<BillBookEntity>>() {
            @Override
            @Nullable
            public List<BillBookEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(BillBookDaoImpl.this.database,_statement,false,null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor,"id");
                    final int _cursorIndexOfUsn = CursorUtil.getColumnIndexOrThrow(_cursor,"usn");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor,"name");
                    final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor,"isDefault");
                    final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor,"remark");
                    final int _cursorIndexOfBackgroundPattern = CursorUtil.getColumnIndexOrThrow(_cursor,"backgroundPattern");
                    final int _cursorIndexOfInitialDate = CursorUtil.getColumnIndexOrThrow(_cursor,"initialDate");
                    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor,"createTime");
                    final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor,"modifyTime");
                    final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor,"deleted");
                    // No limit here, so the list holds every live book and its capacity is the
                    // full row count.
                    final List<BillBookEntity> _result = new ArrayList<BillBookEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final BillBookEntity _item;
                        _item = new BillBookEntity();
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        _item.setId(_tmpId);
                        final int _tmpUsn;
                        _tmpUsn = _cursor.getInt(_cursorIndexOfUsn);
                        _item.setUsn(_tmpUsn);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        _item.setName(_tmpName);
                        final int _tmpIsDefault;
                        _tmpIsDefault = _cursor.getInt(_cursorIndexOfIsDefault);
                        _item.setIsDefault(_tmpIsDefault);
                        final String _tmpRemark;
                        if (_cursor.isNull(_cursorIndexOfRemark)) {
                            _tmpRemark = null;
                        } else {
                            _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
                        }
                        _item.setRemark(_tmpRemark);
                        final String _tmpBackgroundPattern;
                        if (_cursor.isNull(_cursorIndexOfBackgroundPattern)) {
                            _tmpBackgroundPattern = null;
                        } else {
                            _tmpBackgroundPattern = _cursor.getString(_cursorIndexOfBackgroundPattern);
                        }
                        _item.setBackgroundPattern(_tmpBackgroundPattern);
                        final int _tmpInitialDate;
                        _tmpInitialDate = _cursor.getInt(_cursorIndexOfInitialDate);
                        _item.setInitialDate(_tmpInitialDate);
                        final String _tmpCreateTime;
                        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
                            _tmpCreateTime = null;
                        } else {
                            _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
                        }
                        _item.setCreateTime(_tmpCreateTime);
                        final String _tmpModifyTime;
                        if (_cursor.isNull(_cursorIndexOfModifyTime)) {
                            _tmpModifyTime = null;
                        } else {
                            _tmpModifyTime = _cursor.getString(_cursorIndexOfModifyTime);
                        }
                        _item.setModifyTime(_tmpModifyTime);
                        final int _tmpDeleted;
                        // deleted is copied into each entity even though the WHERE clause makes it
                        // 0 on every row returned.
                        _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
                        _item.setDeleted(_tmpDeleted);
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
        });
    }

    // Returns the earliest-created book whose isDefault equals 1, as a list of zero or one. It
    // does not test deleted, so a book flagged deleted can still come back from here.
    @Override
    public Single<List<BillBookEntity>> getDefault() {
        // When several books have isDefault 1, the one with the smallest createTime text wins. A
        // book with isDefault 0, 2 or any other value is never picked.
        final String _sql = "select * from BillBookEntity where isDefault = 1 order by createTime limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createSingle(new Callable<List<BillBookEntity>>() {
            @Override
            @Nullable
            public List<BillBookEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(BillBookDaoImpl.this.database,_statement,false,null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor,"id");
                    final int _cursorIndexOfUsn = CursorUtil.getColumnIndexOrThrow(_cursor,"usn");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor,"name");
                    final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor,"isDefault");
                    final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor,"remark");
                    final int _cursorIndexOfBackgroundPattern = CursorUtil.getColumnIndexOrThrow(_cursor,"backgroundPattern");
                    final int _cursorIndexOfInitialDate = CursorUtil.getColumnIndexOrThrow(_cursor,"initialDate");
                    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor,"createTime");
                    final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor,"modifyTime");
                    final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor,"deleted");
                    final List<BillBookEntity> _result = new ArrayList<BillBookEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final BillBookEntity _item;
                        _item = new BillBookEntity();
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        _item.setId(_tmpId);
                        final int _tmpUsn;
                        _tmpUsn = _cursor.getInt(_cursorIndexOfUsn);
                        _item.setUsn(_tmpUsn);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        _item.setName(_tmpName);
                        final int _tmpIsDefault;
                        _tmpIsDefault = _cursor.getInt(_cursorIndexOfIsDefault);
                        // Every row returned here carries isDefault 1 because of the WHERE clause.
                        _item.setIsDefault(_tmpIsDefault);
                        final String _tmpRemark;
                        if (_cursor.isNull(_cursorIndexOfRemark)) {
                            _tmpRemark = null;
                        } else {
                            _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
                        }
                        _item.setRemark(_tmpRemark);
                        final String _tmpBackgroundPattern;
                        if (_cursor.isNull(_cursorIndexOfBackgroundPattern)) {
                            _tmpBackgroundPattern = null;
                        } else {
                            _tmpBackgroundPattern = _cursor.getString(_cursorIndexOfBackgroundPattern);
                        }
                        _item.setBackgroundPattern(_tmpBackgroundPattern);
                        final int _tmpInitialDate;
                        _tmpInitialDate = _cursor.getInt(_cursorIndexOfInitialDate);
                        _item.setInitialDate(_tmpInitialDate);
                        final String _tmpCreateTime;
                        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
                            _tmpCreateTime = null;
                        } else {
                            _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
                        }
                        _item.setCreateTime(_tmpCreateTime);
                        final String _tmpModifyTime;
                        if (_cursor.isNull(_cursorIndexOfModifyTime)) {
                            _tmpModifyTime = null;
                        } else {
                            _tmpModifyTime = _cursor.getString(_cursorIndexOfModifyTime);
                        }
                        _item.setModifyTime(_tmpModifyTime);
                        final int _tmpDeleted;
                        _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
                        _item.setDeleted(_tmpDeleted);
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
        });
    }

    // Returns the live book with the smallest createTime, or an empty list when the table is empty
    // or every book is flagged deleted.
    @Override
    public Single<List<BillBookEntity>> getFirst() {
        // Same filter and order as getAll, capped at one row, with the same text ordering of
        // createTime.
        final String _sql = "select * from BillBookEntity where deleted = 0 order by createTime limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createSingle(new Callable<List<BillBookEntity>>() {
            @Override
            @Nullable
            public List<BillBookEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(BillBookDaoImpl.this.database,_statement,false,null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor,"id");
                    final int _cursorIndexOfUsn = CursorUtil.getColumnIndexOrThrow(_cursor,"usn");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor,"name");
                    final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor,"isDefault");
                    final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor,"remark");
                    final int _cursorIndexOfBackgroundPattern = CursorUtil.getColumnIndexOrThrow(_cursor,"backgroundPattern");
                    final int _cursorIndexOfInitialDate = CursorUtil.getColumnIndexOrThrow(_cursor,"initialDate");
                    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor,"createTime");
                    final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor,"modifyTime");
                    final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor,"deleted");
                    final List<BillBookEntity> _result = new ArrayList<BillBookEntity>(_cursor.getCount());
                    // Because of limit 1, the loop makes at most one pass.
                    while (_cursor.moveToNext()) {
                        final BillBookEntity _item;
                        _item = new BillBookEntity();
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        _item.setId(_tmpId);
                        final int _tmpUsn;
                        _tmpUsn = _cursor.getInt(_cursorIndexOfUsn);
                        _item.setUsn(_tmpUsn);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        _item.setName(_tmpName);
                        final int _tmpIsDefault;
                        _tmpIsDefault = _cursor.getInt(_cursorIndexOfIsDefault);
                        _item.setIsDefault(_tmpIsDefault);
                        final String _tmpRemark;
                        if (_cursor.isNull(_cursorIndexOfRemark)) {
                            _tmpRemark = null;
                        } else {
                            _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
                        }
                        _item.setRemark(_tmpRemark);
                        final String _tmpBackgroundPattern;
                        if (_cursor.isNull(_cursorIndexOfBackgroundPattern)) {
                            _tmpBackgroundPattern = null;
                        } else {
                            _tmpBackgroundPattern = _cursor.getString(_cursorIndexOfBackgroundPattern);
                        }
                        _item.setBackgroundPattern(_tmpBackgroundPattern);
                        final int _tmpInitialDate;
                        _tmpInitialDate = _cursor.getInt(_cursorIndexOfInitialDate);
                        _item.setInitialDate(_tmpInitialDate);
                        final String _tmpCreateTime;
                        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
                            _tmpCreateTime = null;
                        } else {
                            _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
                        }
                        _item.setCreateTime(_tmpCreateTime);
                        final String _tmpModifyTime;
                        if (_cursor.isNull(_cursorIndexOfModifyTime)) {
                            _tmpModifyTime = null;
                        } else {
                            _tmpModifyTime = _cursor.getString(_cursorIndexOfModifyTime);
                        }
                        _item.setModifyTime(_tmpModifyTime);
                        final int _tmpDeleted;
                        _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
                        _item.setDeleted(_tmpDeleted);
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
        });
    }

    // Reports that this class needs no type converters, since every column maps straight to a
    // String or int field.
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.<Class<?>>emptyList();
    }
}
