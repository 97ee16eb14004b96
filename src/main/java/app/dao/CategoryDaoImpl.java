/*
 * Maps category rows in a Room database to and from CategoryEntity objects and hands every
 * operation back as an RxJava Single. The constructor builds four prepared-statement adapters
 * once: insert, delete, full update, and a narrow update that touches only id and hadChange. Each
 * write method wraps its adapter call in a Single whose callable opens a transaction, marks it
 * successful and ends it in a finally block, so nothing touches the database until something
 * subscribes. Each read method binds its arguments into a pooled RoomSQLiteQuery at call time,
 * runs it on subscription, and builds one new CategoryEntity per cursor row by looking columns up
 * by name. The boolean hadChange is stored as the integer 1 or 0 and read back as any nonzero
 * value meaning true.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.dorrivo.notes.db.entity.CategoryEntity;
import com.dorrivo.notes.db.entity.CategoryPushUpdateEntity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;

import androidx.room.rxjava3.RxRoom;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Every field is final and set only in the constructor, so one instance serves all calls; the
 * per-call state lives in the statements and callables each method creates.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CategoryDaoImpl implements CategoryDao {
    // All adapters, transactions and queries run against this one database, so each write's
    // transaction covers only the statements issued inside its callable.
    public final RoomDatabase database;

    // Uses INSERT OR REPLACE, so inserting an entity whose id collides with an existing row
    // replaces that row instead of failing. insert and insertAll therefore work as an upsert keyed
    // on the conflicting column.
    public final EntityInsertionAdapter<CategoryEntity> insertAdapter;

    // Deletes by id alone; every other field of the passed entity is ignored.
    public final EntityDeletionOrUpdateAdapter<CategoryEntity> deleteAdapter;

    // Rewrites all eleven columns of the row whose id matches. OR ABORT makes a constraint
    // violation abort the statement, which throws out of the callable.
    public final EntityDeletionOrUpdateAdapter<CategoryEntity> updateAdapter;

    // Changes only id and hadChange on the matching row and leaves name, ordering, times and flags
    // as they are; only updateFromPush uses it.
    public final EntityDeletionOrUpdateAdapter<CategoryPushUpdateEntity> pushUpdateAdapter;

    public CategoryDaoImpl(@NonNull final RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<CategoryEntity>(database) {
            @Override
            @NonNull
            public String createQuery() {
                // Column order here fixes the placeholder positions 1 to 11 used in bind below, so
                // adding or moving a column means changing both together.
                return "INSERT OR REPLACE INTO `CategoryEntity` (`id`,`name`,`orderBy`,`isTop`,`topTime`,`createTime`,`modifyTime`,`deleted`,`userId`,`hadChange`,`openState`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement stmt, final CategoryEntity value) {
                // Each nullable String column binds NULL explicitly, because Android's bindString
                // does not accept a null value.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                // orderBy, isTop, deleted, userId and openState come from primitive getters, so
                // they are always bound as numbers and never as NULL.
                stmt.bindLong(3, value.getOrderBy());
                stmt.bindLong(4, value.getIsTop());
                if (value.getTopTime() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getTopTime());
                }
                if (value.getCreateTime() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getCreateTime());
                }
                if (value.getModifyTime() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getModifyTime());
                }
                stmt.bindLong(8, value.getDeleted());
                stmt.bindLong(9, value.getUserId());
                final int _tmp;
                // The boolean is stored as an integer: true binds 1 and false binds 0. The readers
                // below turn any nonzero value back into true.
                _tmp = value.isHadChange() ? 1 : 0;
                stmt.bindLong(10, _tmp);
                stmt.bindLong(11, value.getOpenState());
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<CategoryEntity>(database) {
            @Override
            @NonNull
            public String createQuery() {
                // In SQL, id = NULL is never true, so an entity with a null id deletes nothing and
                // adds 0 to the count.
                return "DELETE FROM `CategoryEntity` WHERE `id` = ?";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement stmt, final CategoryEntity value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<CategoryEntity>(database) {
            @Override
            @NonNull
            public String createQuery() {
                // id appears both in SET and in WHERE, so bind fills position 1 and position 12
                // with the same id and the row keeps its key.
                return "UPDATE OR ABORT `CategoryEntity` SET `id` = ?,`name` = ?,`orderBy` = ?,`isTop` = ?,`topTime` = ?,`createTime` = ?,`modifyTime` = ?,`deleted` = ?,`userId` = ?,`hadChange` = ?,`openState` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement stmt, final CategoryEntity value) {
                // Positions 1 to 11 follow the same order and null handling as the insert binding
                // above.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                stmt.bindLong(3, value.getOrderBy());
                stmt.bindLong(4, value.getIsTop());
                if (value.getTopTime() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getTopTime());
                }
                if (value.getCreateTime() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getCreateTime());
                }
                if (value.getModifyTime() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getModifyTime());
                }
                stmt.bindLong(8, value.getDeleted());
                stmt.bindLong(9, value.getUserId());
                final int _tmp;
                _tmp = value.isHadChange() ? 1 : 0;
                stmt.bindLong(10, _tmp);
                stmt.bindLong(11, value.getOpenState());
                // Position 12 is the WHERE key. A null id here matches no row, so the update
                // reports 0.
                if (value.getId() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getId());
                }
            }
        };
        this.pushUpdateAdapter = new EntityDeletionOrUpdateAdapter<CategoryPushUpdateEntity>(database) {
            @Override
            @NonNull
            public String createQuery() {
                // Three placeholders: the new id, the hadChange flag, and the id in WHERE. bind
                // supplies the same id for the first and third.
                return "UPDATE OR ABORT `CategoryEntity` SET `id` = ?,`hadChange` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement stmt,
                    final CategoryPushUpdateEntity value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                final int _tmp;
                // Same 1/0 encoding of hadChange as the insert and update bindings, so the readers
                // see a consistent value.
                _tmp = value.isHadChange() ? 1 : 0;
                stmt.bindLong(2, _tmp);
                if (value.getId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getId());
                }
            }
        };
    }

    // Returns an empty list because every column maps directly to a String, int, long or boolean
    // and needs no type converter.
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    // Inserts all entities in one transaction and emits one row id per entity, in input order. If
    // any insert throws, the whole batch rolls back and the Single fails. An empty list commits
    // nothing and emits an empty list.
    @Override
    public Single<List<Long>> insertAll(final List<CategoryEntity> entities) {
        return Single.fromCallable(new Callable<List<Long>>() {
            @Override
            @Nullable
            public List<Long> call() throws Exception {
                database.beginTransaction();
                try {
                    List<Long> _result = insertAdapter.insertAndReturnIdsList(entities);
                    // Must come after the last statement and before endTransaction. If the insert
                    // throws, this line is skipped and endTransaction rolls back.
                    database.setTransactionSuccessful();
                    return _result;
                } finally {
                    database.endTransaction();
                }
            }
        });
    }

    // Deletes each entity by id in one transaction and emits the total number of rows removed.
    // Example: three entities of which two still exist in the table gives 2.
    @Override
    public Single<Integer> deleteAll(final List<CategoryEntity> entities) {
        return Single.fromCallable(new Callable<Integer>() {
            @Override
            @Nullable
            public Integer call() throws Exception {
                database.beginTransaction();
                try {
                    // handleMultiple runs the delete once per entity and adds up the affected-row
                    // counts, so ids with no matching row add 0.
                    int _total = deleteAdapter.handleMultiple(entities);
                    database.setTransactionSuccessful();
                    return _total;
                } finally {
                    database.endTransaction();
                }
            }
        });
    }

    // Rewrites each entity's row in one transaction and emits how many rows changed. Entities with
    // no matching id count 0, and a constraint failure rolls back the whole batch.
    @Override
    public Single<Integer> updateAll(final List<CategoryEntity> entities) {
        return Single.fromCallable(new Callable<Integer>() {
            @Override
            @Nullable
            public Integer call() throws Exception {
                database.beginTransaction();
                try {
                    int _total = updateAdapter.handleMultiple(entities);
                    database.setTransactionSuccessful();
                    return _total;
                } finally {
                    database.endTransaction();
                }
            }
        });
    }

    // Emits the user's categories whose deleted flag is 0, except the row whose id equals
    // dustbinId. Rows are sorted with the highest isTop first, then by topTime descending, then by
    // createTime ascending. The time columns are text, so they are compared as strings. With a
    // null dustbinId, id != NULL is never true, so the list is empty.
    @Override
    public Single<List<CategoryEntity>> findByUserIdExcludingDustbin(final long userId,
            final String dustbinId) {
        final String _sql = "SELECT * FROM CategoryEntity where userId = ? and id != ? and deleted = 0 order by isTop desc, topTime desc, createTime";
        // The second argument is the placeholder count and must equal the number of ? in the SQL,
        // here 2.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // Arguments are bound now, when the method is called, not on subscription. Every
        // subscription to the returned Single reruns the query with these same values.
        _statement.bindLong(_argIndex, userId);
        _argIndex = 2;
        if (dustbinId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, dustbinId);
        }
        // The callable runs only when the Single is subscribed to, and it runs again on each new
        // subscription.
        return RxRoom.createSingle(new Callable<List<CategoryEntity>>() {
            @Override
            @Nullable
            public List<CategoryEntity> call() throws Exception {
                // Opens the cursor on the shared database. The try/finally below guarantees the
                // cursor is closed whether mapping succeeds or throws.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Columns are looked up by name once, before the loop, so SELECT * column
                    // order does not matter. A missing column throws instead of reading the wrong
                    // field.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfOrderBy = CursorUtil.getColumnIndexOrThrow(_cursor, "orderBy");
                    final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "isTop");
                    final int _cursorIndexOfTopTime = CursorUtil.getColumnIndexOrThrow(_cursor, "topTime");
                    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
                    final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
                    final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    final int _cursorIndexOfHadChange = CursorUtil.getColumnIndexOrThrow(_cursor, "hadChange");
                    final int _cursorIndexOfOpenState = CursorUtil.getColumnIndexOrThrow(_cursor, "openState");
                    // Presized to the cursor's row count. When no rows match, the loop never runs
                    // and an empty list is emitted rather than an error.
                    final List<CategoryEntity> _result = new ArrayList<CategoryEntity>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final CategoryEntity _item;
                        _item = new CategoryEntity();
                        final String _tmpId;
                        // A NULL in a text column becomes a null field on the entity, mirroring
                        // the explicit NULL binding on the write side.
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        _item.setId(_tmpId);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        _item.setName(_tmpName);
                        // Integer columns are read without a null check because their entity
                        // setters take primitives.
                        _item.setOrderBy(_cursor.getInt(_cursorIndexOfOrderBy));
                        _item.setIsTop(_cursor.getInt(_cursorIndexOfIsTop));
                        final String _tmpTopTime;
                        if (_cursor.isNull(_cursorIndexOfTopTime)) {
                            _tmpTopTime = null;
                        } else {
                            _tmpTopTime = _cursor.getString(_cursorIndexOfTopTime);
                        }
                        _item.setTopTime(_tmpTopTime);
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
                        _item.setDeleted(_cursor.getInt(_cursorIndexOfDeleted));
                        _item.setUserId(_cursor.getLong(_cursorIndexOfUserId));
                        final int _tmpHadChange;
                        _tmpHadChange = _cursor.getInt(_cursorIndexOfHadChange);
                        // Any nonzero stored value becomes true. For example, 1 reads as true and
                        // 0 reads as false.
                        _item.setHadChange(_tmpHadChange != 0);
                        _item.setOpenState(_cursor.getInt(_cursorIndexOfOpenState));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing in finally releases the cursor even if a column lookup or a setter
                    // throws.
                    _cursor.close();
                }
            }

            // Returns the pooled statement to RoomSQLiteQuery's pool only when this callable is
            // garbage-collected. Until then, the same bound statement is reused by every
            // subscription.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Single<Integer> delete(final CategoryEntity entity) {
        return Single.fromCallable(new Callable<Integer>() {
            @Override
            @Nullable
            public Integer call() throws Exception {
                database.beginTransaction();
                try {
                    int _total = deleteAdapter.handle(entity);
                    database.setTransactionSuccessful();
                    return _total;
                } finally {
                    database.endTransaction();
                }
            }
        });
    }

    @Override
    public Single<Long> insert(final CategoryEntity entity) {
        return Single.fromCallable(new Callable<Long>() {
            @Override
            @Nullable
            public Long call() throws Exception {
                database.beginTransaction();
                try {
                    Long _result = insertAdapter.insertAndReturnId(entity);
                    database.setTransactionSuccessful();
                    return _result;
                } finally {
                    database.endTransaction();
                }
            }
        });
    }

    @Override
    public Single<Integer> update(final CategoryEntity entity) {
        return Single.fromCallable(new Callable<Integer>() {
            @Override
            @Nullable
            public Integer call() throws Exception {
                database.beginTransaction();
                try {
                    int _total = updateAdapter.handle(entity);
                    database.setTransactionSuccessful();
                    return _total;
                } finally {
                    database.endTransaction();
                }
            }
        });
    }

    // Emits a list, not a single entity: the non-deleted rows whose id equals the argument. The
    // list is empty when none match or when id is null.
    @Override
    public Single<List<CategoryEntity>> findById(final String id) {
        final String _sql = "SELECT * FROM CategoryEntity where id = ? and deleted = 0";
        // One placeholder, so the statement is acquired with an argument count of 1.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        return RxRoom.createSingle(new Callable<List<CategoryEntity>>() {
            @Override
            @Nullable
            public List<CategoryEntity> call() throws Exception {
                // Runs on subscription with the id bound above. Each row is mapped the same way as
                // in the other readers.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Name-based column lookup, as in the other readers, so changes to the table's
                    // column order do not affect the mapping.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfOrderBy = CursorUtil.getColumnIndexOrThrow(_cursor, "orderBy");
                    final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "isTop");
                    final int _cursorIndexOfTopTime = CursorUtil.getColumnIndexOrThrow(_cursor, "topTime");
                    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
                    final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
                    final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    final int _cursorIndexOfHadChange = CursorUtil.getColumnIndexOrThrow(_cursor, "hadChange");
                    final int _cursorIndexOfOpenState = CursorUtil.getColumnIndexOrThrow(_cursor, "openState");
                    final List<CategoryEntity> _result = new ArrayList<CategoryEntity>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final CategoryEntity _item;
                        _item = new CategoryEntity();
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        _item.setId(_tmpId);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        _item.setName(_tmpName);
                        _item.setOrderBy(_cursor.getInt(_cursorIndexOfOrderBy));
                        _item.setIsTop(_cursor.getInt(_cursorIndexOfIsTop));
                        final String _tmpTopTime;
                        if (_cursor.isNull(_cursorIndexOfTopTime)) {
                            _tmpTopTime = null;
                        } else {
                            _tmpTopTime = _cursor.getString(_cursorIndexOfTopTime);
                        }
                        _item.setTopTime(_tmpTopTime);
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
                        _item.setDeleted(_cursor.getInt(_cursorIndexOfDeleted));
                        _item.setUserId(_cursor.getLong(_cursorIndexOfUserId));
                        final int _tmpHadChange;
                        _tmpHadChange = _cursor.getInt(_cursorIndexOfHadChange);
                        // Any nonzero value reads as true, matching the 1/0 encoding used when
                        // writing.
                        _item.setHadChange(_tmpHadChange != 0);
                        _item.setOpenState(_cursor.getInt(_cursorIndexOfOpenState));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed whether or not mapping succeeds.
                    _cursor.close();
                }
            }

            // The statement goes back to the pool only when the callable is collected, so
            // re-subscribing reuses the id bound at call time.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    // Sets hadChange, and rewrites id with the same value, on each matching row in one
    // transaction. It emits the total number of rows matched, and entities with unknown ids add 0.
    // No other column changes.
    @Override
    public Single<Integer> updateFromPush(final List<CategoryPushUpdateEntity> entities) {
        return Single.fromCallable(new Callable<Integer>() {
            @Override
            @Nullable
            public Integer call() throws Exception {
                database.beginTransaction();
                try {
                    // Every entity goes through the narrow three-placeholder update; a failure on
                    // any one rolls back the whole batch.
                    int _total = pushUpdateAdapter.handleMultiple(entities);
                    database.setTransactionSuccessful();
                    return _total;
                } finally {
                    database.endTransaction();
                }
            }
        });
    }

    // Emits the user's non-deleted categories whose name equals the argument with SQL =. A null
    // name never matches, so the list is empty. More than one row can come back if names repeat.
    @Override
    public Single<List<CategoryEntity>> findByUserIdAndName(final long userId,
            final String name) {
        final String _sql = "SELECT * FROM CategoryEntity where userId = ? and name = ? and deleted = 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // userId binds at position 1 and name at position 2, the order they appear in the WHERE
        // clause.
        _statement.bindLong(_argIndex, userId);
        _argIndex = 2;
        if (name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, name);
        }
        return RxRoom.createSingle(new Callable<List<CategoryEntity>>() {
            @Override
            @Nullable
            public List<CategoryEntity> call() throws Exception {
                // Runs on subscription and maps rows with the same column-by-name logic as the
                // other readers.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfOrderBy = CursorUtil.getColumnIndexOrThrow(_cursor, "orderBy");
                    final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "isTop");
                    final int _cursorIndexOfTopTime = CursorUtil.getColumnIndexOrThrow(_cursor, "topTime");
                    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
                    final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
                    final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    final int _cursorIndexOfHadChange = CursorUtil.getColumnIndexOrThrow(_cursor, "hadChange");
                    final int _cursorIndexOfOpenState = CursorUtil.getColumnIndexOrThrow(_cursor, "openState");
                    final List<CategoryEntity> _result = new ArrayList<CategoryEntity>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final CategoryEntity _item;
                        _item = new CategoryEntity();
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        _item.setId(_tmpId);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        _item.setName(_tmpName);
                        _item.setOrderBy(_cursor.getInt(_cursorIndexOfOrderBy));
                        _item.setIsTop(_cursor.getInt(_cursorIndexOfIsTop));
                        final String _tmpTopTime;
                        if (_cursor.isNull(_cursorIndexOfTopTime)) {
                            _tmpTopTime = null;
                        } else {
                            _tmpTopTime = _cursor.getString(_cursorIndexOfTopTime);
                        }
                        _item.setTopTime(_tmpTopTime);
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
                        _item.setDeleted(_cursor.getInt(_cursorIndexOfDeleted));
                        _item.setUserId(_cursor.getLong(_cursorIndexOfUserId));
                        final int _tmpHadChange;
                        _tmpHadChange = _cursor.getInt(_cursorIndexOfHadChange);
                        // Same conversion as elsewhere: any nonzero stored value becomes true.
                        _item.setHadChange(_tmpHadChange != 0);
                        _item.setOpenState(_cursor.getInt(_cursorIndexOfOpenState));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closed in finally so that a failed mapping does not leave the cursor open.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Releases the pooled statement when the callable is collected, not after each
                // run.
                _statement.release();
            }
        });
    }

    // The SQL is built on every call because the IN list needs one placeholder per id. Example:
    // ids a, b and c give "id in (?,?,?)" with three bound arguments. Only non-deleted rows are
    // returned, and the result order comes from SQLite, not from the input list.
    @Override
    public Single<List<CategoryEntity>> findByIds(final List<String> ids) {
        StringBuilder _stringBuilder = androidx.room.util.StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM CategoryEntity where id in (");
        // one placeholder per id; a null list binds a single NULL
        final int _inputSize = ids == null ? 1 : ids.size();
        androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") and deleted = 0");
        final String _sql = _stringBuilder.toString();
        // The argument count must equal the number of placeholders appended above, so acquire
        // sizes its binding slots correctly.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        if (ids == null) {
            _statement.bindNull(_argIndex);
        } else {
            // Binds ids in list order starting at position 1. A null element binds NULL, which
            // matches no row, while its neighbours still match normally.
            for (String _item : ids) {
                if (_item == null) {
                    _statement.bindNull(_argIndex);
                } else {
                    _statement.bindString(_argIndex, _item);
                }
                _argIndex++;
            }
        }
        // Binding finishes before the Single exists, so changing the ids list after this call does
        // not change the query.
        return RxRoom.createSingle(new Callable<List<CategoryEntity>>() {
            @Override
            @Nullable
            public List<CategoryEntity> call() throws Exception {
                // The mapping loop below builds a separate entity per row, just like the fixed-SQL
                // readers.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfOrderBy = CursorUtil.getColumnIndexOrThrow(_cursor, "orderBy");
                    final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "isTop");
                    final int _cursorIndexOfTopTime = CursorUtil.getColumnIndexOrThrow(_cursor, "topTime");
                    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
                    final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
                    final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    final int _cursorIndexOfHadChange = CursorUtil.getColumnIndexOrThrow(_cursor, "hadChange");
                    final int _cursorIndexOfOpenState = CursorUtil.getColumnIndexOrThrow(_cursor, "openState");
                    final List<CategoryEntity> _result = new ArrayList<CategoryEntity>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final CategoryEntity _item_1;
                        _item_1 = new CategoryEntity();
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        _item_1.setId(_tmpId);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        _item_1.setName(_tmpName);
                        _item_1.setOrderBy(_cursor.getInt(_cursorIndexOfOrderBy));
                        _item_1.setIsTop(_cursor.getInt(_cursorIndexOfIsTop));
                        final String _tmpTopTime;
                        if (_cursor.isNull(_cursorIndexOfTopTime)) {
                            _tmpTopTime = null;
                        } else {
                            _tmpTopTime = _cursor.getString(_cursorIndexOfTopTime);
                        }
                        _item_1.setTopTime(_tmpTopTime);
                        final String _tmpCreateTime;
                        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
                            _tmpCreateTime = null;
                        } else {
                            _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
                        }
                        _item_1.setCreateTime(_tmpCreateTime);
                        final String _tmpModifyTime;
                        if (_cursor.isNull(_cursorIndexOfModifyTime)) {
                            _tmpModifyTime = null;
                        } else {
                            _tmpModifyTime = _cursor.getString(_cursorIndexOfModifyTime);
                        }
                        _item_1.setModifyTime(_tmpModifyTime);
                        _item_1.setDeleted(_cursor.getInt(_cursorIndexOfDeleted));
                        _item_1.setUserId(_cursor.getLong(_cursorIndexOfUserId));
                        final int _tmpHadChange;
                        _tmpHadChange = _cursor.getInt(_cursorIndexOfHadChange);
                        // Decodes the 1/0 flag: any nonzero value becomes true.
                        _item_1.setHadChange(_tmpHadChange != 0);
                        _item_1.setOpenState(_cursor.getInt(_cursorIndexOfOpenState));
                        _result.add(_item_1);
                    }
                    return _result;
                } finally {
                    // The cursor is closed even when mapping throws.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The statement built for this exact IN list goes back to the pool when the
                // callable is collected.
                _statement.release();
            }
        });
    }

    // Emits the user's rows whose hadChange is exactly 1. Unlike the other user queries, it does
    // not filter on deleted, so rows with a nonzero deleted flag are included too. Because the
    // writers only ever store 1 or 0, every row flagged true matches.
    @Override
    public Single<List<CategoryEntity>> findChangedByUserId(final long userId) {
        final String _sql = "SELECT * FROM CategoryEntity where userId = ? and hadChange = 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The only argument is userId at position 1, bound at call time.
        _statement.bindLong(_argIndex, userId);
        return RxRoom.createSingle(new Callable<List<CategoryEntity>>() {
            @Override
            @Nullable
            public List<CategoryEntity> call() throws Exception {
                // Runs on each subscription against the current table contents, so rows flagged
                // after this call are included if they were written before subscription.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfOrderBy = CursorUtil.getColumnIndexOrThrow(_cursor, "orderBy");
                    final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "isTop");
                    final int _cursorIndexOfTopTime = CursorUtil.getColumnIndexOrThrow(_cursor, "topTime");
                    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
                    final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
                    final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    final int _cursorIndexOfHadChange = CursorUtil.getColumnIndexOrThrow(_cursor, "hadChange");
                    final int _cursorIndexOfOpenState = CursorUtil.getColumnIndexOrThrow(_cursor, "openState");
                    final List<CategoryEntity> _result = new ArrayList<CategoryEntity>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final CategoryEntity _item;
                        _item = new CategoryEntity();
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        _item.setId(_tmpId);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        _item.setName(_tmpName);
                        _item.setOrderBy(_cursor.getInt(_cursorIndexOfOrderBy));
                        _item.setIsTop(_cursor.getInt(_cursorIndexOfIsTop));
                        final String _tmpTopTime;
                        if (_cursor.isNull(_cursorIndexOfTopTime)) {
                            _tmpTopTime = null;
                        } else {
                            _tmpTopTime = _cursor.getString(_cursorIndexOfTopTime);
                        }
                        _item.setTopTime(_tmpTopTime);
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
                        _item.setDeleted(_cursor.getInt(_cursorIndexOfDeleted));
                        _item.setUserId(_cursor.getLong(_cursorIndexOfUserId));
                        final int _tmpHadChange;
                        _tmpHadChange = _cursor.getInt(_cursorIndexOfHadChange);
                        // A stored 1 reads back as true here, as the WHERE clause requires.
                        _item.setHadChange(_tmpHadChange != 0);
                        _item.setOpenState(_cursor.getInt(_cursorIndexOfOpenState));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed in finally, whatever happens during mapping.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Puts the pooled statement back only when the callable is garbage-collected.
                _statement.release();
            }
        });
    }
}
