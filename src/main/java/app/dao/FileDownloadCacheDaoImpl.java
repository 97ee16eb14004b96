/*
 * Stores and reads FileDownloadCacheEntity rows in a Room database, and wraps every operation in
 * an RxJava Single whose work runs only when it is subscribed. The constructor builds three
 * statement adapters on one shared database: insert-or-replace, delete by mUrl, and update by
 * mUrl. Each write method runs one adapter inside a begin, mark-successful, end transaction, so an
 * exception rolls the write back. The two read methods bind their arguments into a pooled query,
 * map each cursor row to an entity column by column, and return the statement to the pool when the
 * callable is finalized.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.dorrivo.notes.db.entity.FileDownloadCacheEntity;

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
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings("unchecked")
public final class FileDownloadCacheDaoImpl implements FileDownloadCacheDao {
  /**
   * The single database that every adapter is bound to and on which every transaction in this
   * class is opened and closed.
   */
  public final RoomDatabase __db;

  /**
   * Uses INSERT OR REPLACE, so a new row that clashes on a unique or primary-key column replaces
   * the existing row instead of failing the insert.
   */
  public final EntityInsertionAdapter<FileDownloadCacheEntity> __insertionAdapterOfFileDownloadCacheEntity;

  /**
   * Matches rows only on mUrl; the other fields of the entity passed in play no part in choosing
   * what is deleted.
   */
  public final EntityDeletionOrUpdateAdapter<FileDownloadCacheEntity> __deletionAdapterOfFileDownloadCacheEntity;

  /**
   * Rewrites all five columns of the row whose mUrl equals the entity's url.
   */
  public final EntityDeletionOrUpdateAdapter<FileDownloadCacheEntity> __updateAdapterOfFileDownloadCacheEntity;

  public FileDownloadCacheDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFileDownloadCacheEntity = new EntityInsertionAdapter<FileDownloadCacheEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The column order here fixes the bind indices: 1 is url, 2 is path, 3 is total length, 4
        // is cached length, 5 is the success flag.
        return "INSERT OR REPLACE INTO `FileDownloadCacheEntity` (`mUrl`,`mFilePath`,`mFileTotalLength`,`mFileCacheLength`,`isSuccess`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          final FileDownloadCacheEntity value) {
        // A null url is bound as SQL NULL because bindString does not accept null.
        if (value.getUrl() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUrl());
        }
        if (value.getFilePath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFilePath());
        }
        stmt.bindLong(3, value.getFileTotalLength());
        stmt.bindLong(4, value.getFileCacheLength());
        final int _tmp;
        // The boolean is stored as an integer 1 or 0, and the readers below treat any nonzero
        // value as true.
        _tmp = value.isSuccess() ? 1 : 0;
        stmt.bindLong(5, _tmp);
      }
    };
    this.__deletionAdapterOfFileDownloadCacheEntity = new EntityDeletionOrUpdateAdapter<FileDownloadCacheEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // If the url is null this compares mUrl = NULL, which SQL never treats as true, so nothing
        // is deleted and the count is 0.
        return "DELETE FROM `FileDownloadCacheEntity` WHERE `mUrl` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          final FileDownloadCacheEntity value) {
        if (value.getUrl() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUrl());
        }
      }
    };
    this.__updateAdapterOfFileDownloadCacheEntity = new EntityDeletionOrUpdateAdapter<FileDownloadCacheEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With OR ABORT, a constraint violation throws out of the callable before
        // setTransactionSuccessful runs, so the surrounding transaction rolls back.
        return "UPDATE OR ABORT `FileDownloadCacheEntity` SET `mUrl` = ?,`mFilePath` = ?,`mFileTotalLength` = ?,`mFileCacheLength` = ?,`isSuccess` = ? WHERE `mUrl` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          final FileDownloadCacheEntity value) {
        if (value.getUrl() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUrl());
        }
        if (value.getFilePath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFilePath());
        }
        stmt.bindLong(3, value.getFileTotalLength());
        stmt.bindLong(4, value.getFileCacheLength());
        final int _tmp;
        _tmp = value.isSuccess() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        // Index 6 is the WHERE value and reuses the entity's own url, so this adapter cannot
        // change a row's url. An entity with url "a" rewrites the row where mUrl = "a"; a null url
        // matches no row.
        if (value.getUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUrl());
        }
      }
    };
  }

  // No type converters are used by this DAO.
  @NonNull
  public static List<java.lang.Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Single<List<Long>> insertAll(
      final List<FileDownloadCacheEntity> obj) {
    // fromCallable defers the transaction until subscription, and the work runs on the subscribing
    // thread unless a scheduler is applied.
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      @Nullable
      public List<Long> call() throws Exception {
        // The whole list is written in one transaction. endTransaction in the finally block
        // commits only if setTransactionSuccessful was reached, and otherwise rolls back every
        // insert in the list.
        __db.beginTransaction();
        try {
          // Returns the row ids in the same order as the input list.
          List<Long> _result = __insertionAdapterOfFileDownloadCacheEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> deleteAll(final List<FileDownloadCacheEntity> obj) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // handleMultiple adds up the rows affected per entity. For example, three entities of
          // which two urls exist in the table give 2.
          _total = __deletionAdapterOfFileDownloadCacheEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<FileDownloadCacheEntity>> findByUrl(final String url) {
    // The pooled statement is acquired and bound when findByUrl is called, not when the Single is
    // subscribed, so the url is fixed at call time.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM FileDownloadCacheEntity where mUrl = ?", 1);
    int _argIndex = 1;
    // Binding NULL here gives mUrl = NULL, which matches no row, so a null url yields an empty
    // list rather than an error.
    if (url == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, url);
    }
    return RxRoom.createSingle(new Callable<List<FileDownloadCacheEntity>>() {
      @Override
      @Nullable
      public List<FileDownloadCacheEntity> call() throws Exception {
        // The cursor is read directly, without first being copied into memory, and no cancellation
        // signal is passed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up once per query and reused for every row. A missing column
          // throws instead of yielding -1.
          final int _cursorIndexOfMUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mUrl");
          final int _cursorIndexOfMFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "mFilePath");
          final int _cursorIndexOfMFileTotalLength = CursorUtil.getColumnIndexOrThrow(_cursor, "mFileTotalLength");
          final int _cursorIndexOfMFileCacheLength = CursorUtil.getColumnIndexOrThrow(_cursor, "mFileCacheLength");
          final int _cursorIndexOfIsSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "isSuccess");
          // The list is presized to the row count, so an empty result produces an empty list,
          // never null.
          final List<FileDownloadCacheEntity> _result = new ArrayList<FileDownloadCacheEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FileDownloadCacheEntity _item;
            _item = new FileDownloadCacheEntity();
            final String _tmpMUrl;
            // Only the text columns get a null check. The numeric columns are read with getLong,
            // which gives 0 for a NULL value.
            if (_cursor.isNull(_cursorIndexOfMUrl)) {
              _tmpMUrl = null;
            } else {
              _tmpMUrl = _cursor.getString(_cursorIndexOfMUrl);
            }
            _item.setUrl(_tmpMUrl);
            final String _tmpMFilePath;
            if (_cursor.isNull(_cursorIndexOfMFilePath)) {
              _tmpMFilePath = null;
            } else {
              _tmpMFilePath = _cursor.getString(_cursorIndexOfMFilePath);
            }
            _item.setFilePath(_tmpMFilePath);
            final long _tmpMFileTotalLength;
            _tmpMFileTotalLength = _cursor.getLong(_cursorIndexOfMFileTotalLength);
            _item.setFileTotalLength(_tmpMFileTotalLength);
            final long _tmpMFileCacheLength;
            _tmpMFileCacheLength = _cursor.getLong(_cursorIndexOfMFileCacheLength);
            _item.setFileCacheLength(_tmpMFileCacheLength);
            final boolean _tmpIsSuccess;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSuccess);
            // Any nonzero stored value becomes true; for example, 1 maps to true and 0 maps to
            // false.
            _tmpIsSuccess = _tmp != 0;
            _item.setSuccess(_tmpIsSuccess);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally releases the cursor even if mapping a row throws.
          _cursor.close();
        }
      }

      // The pooled statement goes back to the pool only when this callable is garbage-collected.
      // Until then, repeated subscriptions rerun the same bound statement.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<Integer> updateAll(final List<FileDownloadCacheEntity> items) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // Returns the total number of rows updated. Entities whose url matches no row add 0.
          _total = __updateAdapterOfFileDownloadCacheEntity.handleMultiple(items);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> delete(final FileDownloadCacheEntity entity) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // Returns 1 if a row with the entity's url existed and 0 otherwise, given the
          // single-column WHERE.
          _total = __deletionAdapterOfFileDownloadCacheEntity.handle(entity);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Long> insert(final FileDownloadCacheEntity entity) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the SQLite rowid of the inserted row, including when it replaced an existing
          // row.
          Long _result = __insertionAdapterOfFileDownloadCacheEntity.insertAndReturnId(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> update(final FileDownloadCacheEntity entity) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // Returns the number of rows changed. A url with no matching row gives 0, not an error.
          _total = __updateAdapterOfFileDownloadCacheEntity.handle(entity);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<FileDownloadCacheEntity>> getAllEntries() {
    // No arguments are bound. The query reads the whole table in storage order, since it has no
    // ORDER BY.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM FileDownloadCacheEntity", 0);
    return RxRoom.createSingle(new Callable<List<FileDownloadCacheEntity>>() {
      @Override
      @Nullable
      public List<FileDownloadCacheEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column lookup and row mapping repeat the findByUrl logic, so a change to the entity's
          // columns must be made in both readers.
          final int _cursorIndexOfMUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mUrl");
          final int _cursorIndexOfMFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "mFilePath");
          final int _cursorIndexOfMFileTotalLength = CursorUtil.getColumnIndexOrThrow(_cursor, "mFileTotalLength");
          final int _cursorIndexOfMFileCacheLength = CursorUtil.getColumnIndexOrThrow(_cursor, "mFileCacheLength");
          final int _cursorIndexOfIsSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "isSuccess");
          final List<FileDownloadCacheEntity> _result = new ArrayList<FileDownloadCacheEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FileDownloadCacheEntity _item;
            _item = new FileDownloadCacheEntity();
            final String _tmpMUrl;
            if (_cursor.isNull(_cursorIndexOfMUrl)) {
              _tmpMUrl = null;
            } else {
              _tmpMUrl = _cursor.getString(_cursorIndexOfMUrl);
            }
            _item.setUrl(_tmpMUrl);
            final String _tmpMFilePath;
            if (_cursor.isNull(_cursorIndexOfMFilePath)) {
              _tmpMFilePath = null;
            } else {
              _tmpMFilePath = _cursor.getString(_cursorIndexOfMFilePath);
            }
            _item.setFilePath(_tmpMFilePath);
            final long _tmpMFileTotalLength;
            _tmpMFileTotalLength = _cursor.getLong(_cursorIndexOfMFileTotalLength);
            _item.setFileTotalLength(_tmpMFileTotalLength);
            final long _tmpMFileCacheLength;
            _tmpMFileCacheLength = _cursor.getLong(_cursorIndexOfMFileCacheLength);
            _item.setFileCacheLength(_tmpMFileCacheLength);
            final boolean _tmpIsSuccess;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSuccess);
            _tmpIsSuccess = _tmp != 0;
            _item.setSuccess(_tmpIsSuccess);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in every case. The statement itself is released separately in
          // finalize below.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Returns the pooled query object so a later acquire can reuse it.
        _statement.release();
      }
    });
  }

}
