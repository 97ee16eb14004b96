package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.dorrivo.notes.db.entity.BillBudgetEntity;

import ig.w0_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import n3.m1_2;
import n3.r1_2;

/**
 * Room DAO for BillBudgetEntity. Every write runs inside its own transaction, and every read
 * builds its statement when the method is called, not when the returned stream is subscribed to.
 */
public final class BillBudgetDaoImpl implements BillBudgetDao {
    public final RoomDatabase database;

    /**
     * Writes all eight columns with INSERT OR REPLACE. A row whose id already exists is replaced
     * as a whole row, so any column the entity leaves unset is overwritten too.
     */
    public final n3.s_2<BillBudgetEntity> insertionAdapter;

    /**
     * Matches rows by id only. An entity with a null id binds NULL, and `id = NULL` never matches
     * in SQL, so such an entity deletes nothing.
     */
    public final n3.r_2<BillBudgetEntity> deletionAdapter;

    /**
     * Binds the id twice, once as the new value for column 1 and once for the WHERE clause in slot
     * 9. An entity with a null id therefore updates no rows.
     */
    public final n3.r_2<BillBudgetEntity> updateAdapter;

    /**
     * One reusable statement that clears the whole table, deleted rows included.
     */
    public final r1_2 clearStatement;

    public BillBudgetDaoImpl(@h.o0_2 final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new n3.s_2<BillBudgetEntity>(database) {
            @Override
            @h.o0_2
            public String e() {
                // The order of these columns fixes the bind indexes 1 to 8 in i below. If a column
                // is added or moved, both must change together.
                return "INSERT OR REPLACE INTO `BillBudgetEntity` (`id`,`usn`,`billBookId`,`type`,`budgetTotal`,`createTime`,`modifyTime`,`deleted`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void i(@h.o0_2 final v3.j_2 statement, final BillBudgetEntity entity) {
                // Nullable String columns bind NULL explicitly. Primitive columns (usn, type,
                // budgetTotal, deleted) always bind a number.
                if (entity.getId() == null) {
                    statement.O0(1);
                } else {
                    statement.x(1, entity.getId());
                }
                statement.f0(2, entity.getUsn());
                if (entity.getBillBookId() == null) {
                    statement.O0(3);
                } else {
                    statement.x(3, entity.getBillBookId());
                }
                statement.f0(4, entity.getType());
                statement.f0(5, entity.getBudgetTotal());
                if (entity.getCreateTime() == null) {
                    statement.O0(6);
                } else {
                    statement.x(6, entity.getCreateTime());
                }
                if (entity.getModifyTime() == null) {
                    statement.O0(7);
                } else {
                    statement.x(7, entity.getModifyTime());
                }
                statement.f0(8, entity.getDeleted());
            }
        };
        this.deletionAdapter = new n3.r_2<BillBudgetEntity>(database) {
            @Override
            @h.o0_2
            public String e() {
                return "DELETE FROM `BillBudgetEntity` WHERE `id` = ?";
            }

            @Override
            public void i(@h.o0_2 final v3.j_2 statement, final BillBudgetEntity entity) {
                if (entity.getId() == null) {
                    statement.O0(1);
                } else {
                    statement.x(1, entity.getId());
                }
            }
        };
        this.updateAdapter = new n3.r_2<BillBudgetEntity>(database) {
            @Override
            @h.o0_2
            public String e() {
                // UPDATE OR ABORT. A constraint conflict aborts the update statement and throws,
                // and because the caller's transaction then ends without being marked successful,
                // the whole batch rolls back.
                return "UPDATE OR ABORT `BillBudgetEntity` SET `id` = ?,`usn` = ?,`billBookId` = ?,`type` = ?,`budgetTotal` = ?,`createTime` = ?,`modifyTime` = ?,`deleted` = ? WHERE `id` = ?";
            }

            @Override
            public void i(@h.o0_2 final v3.j_2 statement, final BillBudgetEntity entity) {
                if (entity.getId() == null) {
                    statement.O0(1);
                } else {
                    statement.x(1, entity.getId());
                }
                statement.f0(2, entity.getUsn());
                if (entity.getBillBookId() == null) {
                    statement.O0(3);
                } else {
                    statement.x(3, entity.getBillBookId());
                }
                statement.f0(4, entity.getType());
                statement.f0(5, entity.getBudgetTotal());
                if (entity.getCreateTime() == null) {
                    statement.O0(6);
                } else {
                    statement.x(6, entity.getCreateTime());
                }
                if (entity.getModifyTime() == null) {
                    statement.O0(7);
                } else {
                    statement.x(7, entity.getModifyTime());
                }
                statement.f0(8, entity.getDeleted());
                // Slot 9 feeds `WHERE id = ?`. It must carry the same id as slot 1, or the row
                // would be renamed instead of matched.
                if (entity.getId() == null) {
                    statement.O0(9);
                } else {
                    statement.x(9, entity.getId());
                }
            }
        };
        this.clearStatement = new r1_2(database) {
            @Override
            @h.o0_2
            public String e() {
                final String _query = "delete from BillBudgetEntity";
                return _query;
            }
        };
    }

    /**
     * Static accessors used by the anonymous Callables below to reach the instance fields.
     */
    public static RoomDatabase getDatabase(BillBudgetDaoImpl impl) {
        return impl.database;
    }

    public static n3.s_2 getInsertionAdapter(BillBudgetDaoImpl impl) {
        return impl.insertionAdapter;
    }

    public static n3.r_2 getDeletionAdapter(BillBudgetDaoImpl impl) {
        return impl.deletionAdapter;
    }

    public static n3.r_2 getUpdateAdapter(BillBudgetDaoImpl impl) {
        return impl.updateAdapter;
    }

    public static r1_2 getClearStatement(BillBudgetDaoImpl impl) {
        return impl.clearStatement;
    }

    /**
     * This table needs no type converters, since every column is a String or a primitive.
     */
    @h.o0_2
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Inserts the whole list in one transaction and returns one row id per entity, in list order.
     * If any row fails, none of them are kept.
     */
    @Override
    public w0_2<List<Long>> insertEntities(final List<BillBudgetEntity> entities) {
        return w0_2.C0((new Callable<List<Long>>() {
            @Override
            @h.q0_2
            public List<Long> call() throws Exception {
                // Calls Q only after the adapter call returns. If the adapter throws, the
                // transaction ends in finally without Q and is rolled back.
                BillBudgetDaoImpl.getDatabase(BillBudgetDaoImpl.this).e();
                try {
                    List<Long> list = BillBudgetDaoImpl.getInsertionAdapter(BillBudgetDaoImpl.this).r(entities);
                    BillBudgetDaoImpl.getDatabase(BillBudgetDaoImpl.this).Q();
                    return list;
                } finally {
                    BillBudgetDaoImpl.getDatabase(BillBudgetDaoImpl.this).k();
                }
            }
        }));
    }

    /**
     * Returns the total number of rows deleted. Entities with no matching id add 0 to that count.
     */
    @Override
    public w0_2<Integer> deleteEntities(final List<BillBudgetEntity> entities) {
        return w0_2.C0((new Callable<Integer>() {
            @Override
            @h.q0_2
            public Integer call() throws Exception {
                BillBudgetDaoImpl.getDatabase(BillBudgetDaoImpl.this).e();
                try {
                    int i = BillBudgetDaoImpl.getDeletionAdapter(BillBudgetDaoImpl.this).k(entities);
                    BillBudgetDaoImpl.getDatabase(BillBudgetDaoImpl.this).Q();
                    return i;
                } finally {
                    BillBudgetDaoImpl.getDatabase(BillBudgetDaoImpl.this).k();
                }
            }
        }));
    }

    /**
     * Returns the total number of rows changed, counted across the whole batch.
     */
    @Override
    public w0_2<Integer> updateEntities(final List<BillBudgetEntity> entities) {
        return w0_2.C0((new Callable<Integer>() {
            @Override
            @h.q0_2
            public Integer call() throws Exception {
                BillBudgetDaoImpl.getDatabase(BillBudgetDaoImpl.this).e();
                try {
                    int i = BillBudgetDaoImpl.getUpdateAdapter(BillBudgetDaoImpl.this).k(entities);
                    BillBudgetDaoImpl.getDatabase(BillBudgetDaoImpl.this).Q();
                    return i;
                } finally {
                    BillBudgetDaoImpl.getDatabase(BillBudgetDaoImpl.this).k();
                }
            }
        }));
    }

    @Override
    public w0_2<Integer> deleteEntity(final BillBudgetEntity entity) {
        return w0_2.C0((new Callable<Integer>() {
            @Override
            @h.q0_2
            public Integer call() throws Exception {
                BillBudgetDaoImpl.getDatabase(BillBudgetDaoImpl.this).e();
                try {
                    int i = BillBudgetDaoImpl.getDeletionAdapter(BillBudgetDaoImpl.this).j(entity);
                    BillBudgetDaoImpl.getDatabase(BillBudgetDaoImpl.this).Q();
                    return i;
                } finally {
                    BillBudgetDaoImpl.getDatabase(BillBudgetDaoImpl.this).k();
                }
            }
        }));
    }

    /**
     * Returns how many rows were removed. This count is 0 when the table is already empty.
     */
    @Override
    public w0_2<Integer> deleteAll() {
        return w0_2.C0((new Callable<Integer>() {
            @Override
            @h.q0_2
            public Integer call() throws Exception {
                // The shared statement is taken before the transaction begins and handed back in
                // the outer finally. This order ensures it is released even if the transaction
                // fails.
                v3.j_2 supportSQLiteStatement = BillBudgetDaoImpl.getClearStatement(BillBudgetDaoImpl.this).b();
                try {
                    BillBudgetDaoImpl.getDatabase(BillBudgetDaoImpl.this).e();
                    try {
                        int i = supportSQLiteStatement.D();
                        BillBudgetDaoImpl.getDatabase(BillBudgetDaoImpl.this).Q();
                        return Integer.valueOf(i);
                    } finally {
                        BillBudgetDaoImpl.getDatabase(BillBudgetDaoImpl.this).k();
                    }
                } finally {
                    BillBudgetDaoImpl.getClearStatement(BillBudgetDaoImpl.this).h(supportSQLiteStatement);
                }
            }
        }));
    }

    /**
     * Returns the row id assigned to the inserted or replacing row.
     */
    @Override
    public w0_2<Long> insertEntity(final BillBudgetEntity entity) {
        return w0_2.C0((new Callable<Long>() {
            @Override
            @h.q0_2
            public Long call() throws Exception {
                BillBudgetDaoImpl.getDatabase(BillBudgetDaoImpl.this).e();
                try {
                    long l = BillBudgetDaoImpl.getInsertionAdapter(BillBudgetDaoImpl.this).m(entity);
                    BillBudgetDaoImpl.getDatabase(BillBudgetDaoImpl.this).Q();
                    return Long.valueOf(l);
                } finally {
                    BillBudgetDaoImpl.getDatabase(BillBudgetDaoImpl.this).k();
                }
            }
        }));
    }

    /**
     * Returns rows whose usn is strictly greater than the given value, and this includes rows
     * marked deleted. For example, usn 5 returns rows with usn 6 and above, but not 5.
     */
    @Override
    public w0_2<List<BillBudgetEntity>> findModifiedSince(final int usn) {
        // The statement is bound once, here, so every subscription re-runs the same usn.
        final m1_2 _statement = m1_2.d("select * from BillBudgetEntity where usn > ?", 1);
        _statement.f0(1, usn);
        return q3.i_2.l((new Callable<List<BillBudgetEntity>>() {
            @Override
            @h.q0_2
            public List<BillBudgetEntity> call() throws Exception {
                // The third argument, false, means no cancellation signal is passed, so the query
                // runs to completion once it starts.
                Cursor _cursor = r3.b_2.f(BillBudgetDaoImpl.getDatabase(BillBudgetDaoImpl.this), _statement, false, null);
                try {
                    int _cursorIndexOfId = r3.a_2.e(_cursor, "id");
                    int _cursorIndexOfUsn = r3.a_2.e(_cursor, "usn");
                    int _cursorIndexOfBillBookId = r3.a_2.e(_cursor, "billBookId");
                    int _cursorIndexOfType = r3.a_2.e(_cursor, "type");
                    int _cursorIndexOfBudgetTotal = r3.a_2.e(_cursor, "budgetTotal");
                    int _cursorIndexOfCreateTime = r3.a_2.e(_cursor, "createTime");
                    int _cursorIndexOfModifyTime = r3.a_2.e(_cursor, "modifyTime");
                    int _cursorIndexOfDeleted = r3.a_2.e(_cursor, "deleted");
                    // Column indexes are looked up by name, so the order of the SELECT * columns
                    // does not matter. Every listed column is still expected to exist.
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
                        // Primitive columns are read directly. A NULL stored in them would read as
                        // 0.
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

            // The bound statement is released only when this Callable is garbage-collected. That
            // lets the returned stream be subscribed to more than once.
            @Override
            public void finalize() {
                _statement.H();
            }
        }));
    }

    /**
     * Returns 1 if a row with this id was updated, and 0 if no such row exists.
     */
    @Override
    public w0_2<Integer> updateEntity(final BillBudgetEntity entity) {
        return w0_2.C0((new Callable<Integer>() {
            @Override
            @h.q0_2
            public Integer call() throws Exception {
                BillBudgetDaoImpl.getDatabase(BillBudgetDaoImpl.this).e();
                try {
                    int i = BillBudgetDaoImpl.getUpdateAdapter(BillBudgetDaoImpl.this).j(entity);
                    BillBudgetDaoImpl.getDatabase(BillBudgetDaoImpl.this).Q();
                    return i;
                } finally {
                    BillBudgetDaoImpl.getDatabase(BillBudgetDaoImpl.this).k();
                }
            }
        }));
    }

    /**
     * Skips rows with a nonzero deleted flag and orders the rest by type ascending. Rows that
     * share a type come back in no guaranteed order.
     */
    @Override
    public w0_2<List<BillBudgetEntity>> getAll() {
        final m1_2 _statement = m1_2.d("select * from BillBudgetEntity where deleted = 0 order by type", 0);
        return q3.i_2.l((new Callable<List<BillBudgetEntity>>() {
            @Override
            @h.q0_2
            public List<BillBudgetEntity> call() throws Exception {
                Cursor _cursor = r3.b_2.f(BillBudgetDaoImpl.getDatabase(BillBudgetDaoImpl.this), _statement, false, null);
                try {
                    int _cursorIndexOfId = r3.a_2.e(_cursor, "id");
                    int _cursorIndexOfUsn = r3.a_2.e(_cursor, "usn");
                    int _cursorIndexOfBillBookId = r3.a_2.e(_cursor, "billBookId");
                    int _cursorIndexOfType = r3.a_2.e(_cursor, "type");
                    int _cursorIndexOfBudgetTotal = r3.a_2.e(_cursor, "budgetTotal");
                    int _cursorIndexOfCreateTime = r3.a_2.e(_cursor, "createTime");
                    int _cursorIndexOfModifyTime = r3.a_2.e(_cursor, "modifyTime");
                    int _cursorIndexOfDeleted = r3.a_2.e(_cursor, "deleted");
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
                _statement.H();
            }
        }));
    }

    /**
     * A null bookId binds NULL, and `billBookId = NULL` is never true in SQL, so the result is
     * then always an empty list.
     */
    @Override
    public w0_2<List<BillBudgetEntity>> findByBookId(final String bookId) {
        final m1_2 _statement = m1_2.d("select * from BillBudgetEntity where billBookId = ? and deleted = 0 order by type", 1);
        if (bookId == null) {
            _statement.O0(1);
        } else {
            _statement.x(1, bookId);
        }
        return q3.i_2.l((new Callable<List<BillBudgetEntity>>() {
            @Override
            @h.q0_2
            public List<BillBudgetEntity> call() throws Exception {
                Cursor _cursor = r3.b_2.f(BillBudgetDaoImpl.getDatabase(BillBudgetDaoImpl.this), _statement, false, null);
                try {
                    int _cursorIndexOfId = r3.a_2.e(_cursor, "id");
                    int _cursorIndexOfUsn = r3.a_2.e(_cursor, "usn");
                    int _cursorIndexOfBillBookId = r3.a_2.e(_cursor, "billBookId");
                    int _cursorIndexOfType = r3.a_2.e(_cursor, "type");
                    int _cursorIndexOfBudgetTotal = r3.a_2.e(_cursor, "budgetTotal");
                    int _cursorIndexOfCreateTime = r3.a_2.e(_cursor, "createTime");
                    int _cursorIndexOfModifyTime = r3.a_2.e(_cursor, "modifyTime");
                    int _cursorIndexOfDeleted = r3.a_2.e(_cursor, "deleted");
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
                _statement.H();
            }
        }));
    }

    /**
     * Because type is fixed by the WHERE clause, the `order by type` leaves the order among the
     * returned rows unspecified.
     */
    @Override
    public w0_2<List<BillBudgetEntity>> findByBookIdAndType(final String bookId, final int type) {
        final m1_2 _statement = m1_2.d("select * from BillBudgetEntity where billBookId = ? and type = ? and deleted = 0 order by type", 2);
        if (bookId == null) {
            _statement.O0(1);
        } else {
            _statement.x(1, bookId);
        }
        _statement.f0(2, type);
        return q3.i_2.l((new Callable<List<BillBudgetEntity>>() {
            @Override
            @h.q0_2
            public List<BillBudgetEntity> call() throws Exception {
                Cursor _cursor = r3.b_2.f(BillBudgetDaoImpl.getDatabase(BillBudgetDaoImpl.this), _statement, false, null);
                try {
                    int _cursorIndexOfId = r3.a_2.e(_cursor, "id");
                    int _cursorIndexOfUsn = r3.a_2.e(_cursor, "usn");
                    int _cursorIndexOfBillBookId = r3.a_2.e(_cursor, "billBookId");
                    int _cursorIndexOfType = r3.a_2.e(_cursor, "type");
                    int _cursorIndexOfBudgetTotal = r3.a_2.e(_cursor, "budgetTotal");
                    int _cursorIndexOfCreateTime = r3.a_2.e(_cursor, "createTime");
                    int _cursorIndexOfModifyTime = r3.a_2.e(_cursor, "modifyTime");
                    int _cursorIndexOfDeleted = r3.a_2.e(_cursor, "deleted");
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
                _statement.H();
            }
        }));
    }
}
