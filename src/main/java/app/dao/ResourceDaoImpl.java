/*
 * Reads and writes rows of the ResourceEntity table through a Room database, and returns each
 * operation as an RxJava Single that does no work until it is subscribed. The constructor builds
 * the statement adapters: one inserts full rows, one deletes by resourceId, and four update by
 * resourceId, either the full row or a fixed subset of columns taken from ResourceUploadEntity,
 * ResourceUploadThumbEntity or ResourceServerEntity. Write methods run one adapter call inside a
 * transaction and emit a row id or an affected-row count. Read methods bind their arguments when
 * they are called, run the query on subscription and copy every cursor row into a new
 * ResourceEntity, one column at a time. All of them share the same database and adapters.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.dorrivo.notes.db.entity.ResourceEntity;
import com.dorrivo.notes.db.entity.ResourceServerEntity;
import com.dorrivo.notes.db.entity.ResourceUploadEntity;
import com.dorrivo.notes.db.entity.ResourceUploadThumbEntity;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Every field is final and is set once in the constructor. After that, calls only read the fields
 * and never replace them.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ResourceDaoImpl implements ResourceDao {
  // This is the database that every adapter and query runs against. Each write method opens its
  // transaction here, so all statements an adapter issues inside that transaction commit or roll
  // back together.
  public final RoomDatabase __db;

  // Writes whole ResourceEntity rows with INSERT OR REPLACE. An incoming row that collides with a
  // stored one on a unique or primary key replaces it instead of failing. Both insert and
  // insertAll use this adapter.
  public final EntityInsertionAdapter<ResourceEntity> __insertionAdapterOfResourceEntity;

  // Matches rows by resourceId alone and ignores every other field of the entity passed in. Both
  // delete and deleteAll use it.
  public final EntityDeletionOrUpdateAdapter<ResourceEntity> __deletionAdapterOfResourceEntity;

  // Rewrites all eighteen columns of the row whose resourceId matches. Both update and updateAll
  // use it.
  public final EntityDeletionOrUpdateAdapter<ResourceEntity> __updateAdapterOfResourceEntity;

  // Changes only contentSynced and localExist, plus resourceId set to its own value, in the
  // ResourceEntity table. Every other column keeps its stored value. updateUpload uses this
  // adapter.
  public final EntityDeletionOrUpdateAdapter<ResourceUploadEntity> __updateAdapterOfResourceUploadEntity;

  // Changes only thumbRemoteUrl, isThumbExist and usn on the matching ResourceEntity row. Media
  // type, size, sync flags and the rest stay as stored. updateUploadThumb uses it.
  public final EntityDeletionOrUpdateAdapter<ResourceUploadThumbEntity> __updateAdapterOfResourceUploadThumbEntity;

  // Writes the columns a ResourceServerEntity carries. duration, localExist and isThumbExist are
  // not in its SET list, so the values stored for them survive a server update. updateFromServer
  // uses this adapter.
  public final EntityDeletionOrUpdateAdapter<ResourceServerEntity> __updateAdapterOfResourceServerEntity;

  // Only builds the adapters and runs no SQL itself. Each adapter keeps the database reference and
  // takes its SQL text from createQuery when it first needs a statement.
  public ResourceDaoImpl(@androidx.annotation.NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Each anonymous adapter pairs a fixed SQL string with a bind method that fills its
    // placeholders from one entity. The adapter executes the statement once per entity it is
    // given.
    this.__insertionAdapterOfResourceEntity = new EntityInsertionAdapter<ResourceEntity>(__db) {
      @Override
      @androidx.annotation.NonNull
      public String createQuery() {
        // The eighteen placeholders follow the column order written here, and bind must fill
        // indices 1 to 18 in exactly that order. Adding or reordering a column means editing both
        // together. OR REPLACE removes a conflicting row before the new one is inserted.
        return "INSERT OR REPLACE INTO `ResourceEntity` (`resourceId`,`usn`,`mediaType`,`size`,`md5Checksum`,`typeSrc`,`duration`,`resourceCount`,`contentSynced`,`remoteUrl`,`referName`,`createTime`,`modifyTime`,`deleted`,`thumbRemoteUrl`,`userId`,`localExist`,`isThumbExist`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholder indices are 1-based. Every field of the entity is written, so a null string
      // field clears that column rather than leaving the old value.
      @Override
      public void bind(@androidx.annotation.NonNull final SupportSQLiteStatement stmt,
          final ResourceEntity value) {
        // Each String field is null-checked because a null cannot be handed to bindString. A null
        // becomes SQL NULL; for example, an entity without an md5Checksum stores NULL in column 5.
        if (value.getResourceId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getResourceId());
        }
        // Numeric getters are bound with bindLong and no null check, so they must always yield a
        // value. An int widens to long without loss.
        stmt.bindLong(2, value.getUsn());
        if (value.getMediaType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMediaType());
        }
        // size is bound as a long, and the read methods read it back with getLong, so sizes above
        // the int range round-trip intact.
        stmt.bindLong(4, value.getSize());
        if (value.getMd5Checksum() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMd5Checksum());
        }
        stmt.bindLong(6, value.getTypeSrc());
        stmt.bindLong(7, value.getDuration());
        stmt.bindLong(8, value.getResourceCount());
        stmt.bindLong(9, value.getContentSynced());
        if (value.getRemoteUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRemoteUrl());
        }
        if (value.getReferName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getReferName());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCreateTime());
        }
        if (value.getModifyTime() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getModifyTime());
        }
        // deleted is bound as a plain number. Every list query here except listUpdatedSince keeps
        // only rows where it is 0.
        stmt.bindLong(14, value.getDeleted());
        if (value.getThumbRemoteUrl() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getThumbRemoteUrl());
        }
        // userId goes in as a long. Every query in this class filters on this column, so a row
        // written with the wrong userId never shows up in that user's lists.
        stmt.bindLong(16, value.getUserId());
        stmt.bindLong(17, value.getLocalExist());
        stmt.bindLong(18, value.getIsThumbExist());
      }
    };
    // Room's delete adapter issues one DELETE per entity and reports how many rows each one
    // removed.
    this.__deletionAdapterOfResourceEntity = new EntityDeletionOrUpdateAdapter<ResourceEntity>(__db) {
      @Override
      @androidx.annotation.NonNull
      public String createQuery() {
        // The WHERE clause is the only placeholder. A null resourceId binds NULL, and `= NULL` is
        // never true in SQL, so nothing is deleted and the count is 0.
        return "DELETE FROM `ResourceEntity` WHERE `resourceId` = ?";
      }

      // Only the key is bound, so an entity whose other fields are stale or empty still deletes
      // the right row.
      @Override
      public void bind(@androidx.annotation.NonNull final SupportSQLiteStatement stmt,
          final ResourceEntity value) {
        if (value.getResourceId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getResourceId());
        }
      }
    };
    // Same column set as the insertion adapter, but it only changes an existing row and never
    // creates one.
    this.__updateAdapterOfResourceEntity = new EntityDeletionOrUpdateAdapter<ResourceEntity>(__db) {
      @Override
      @androidx.annotation.NonNull
      public String createQuery() {
        // UPDATE OR ABORT means a constraint violation undoes this statement and throws. The
        // exception propagates out of the transaction in the caller, and the whole batch rolls
        // back. The nineteenth placeholder is the WHERE key.
        return "UPDATE OR ABORT `ResourceEntity` SET `resourceId` = ?,`usn` = ?,`mediaType` = ?,`size` = ?,`md5Checksum` = ?,`typeSrc` = ?,`duration` = ?,`resourceCount` = ?,`contentSynced` = ?,`remoteUrl` = ?,`referName` = ?,`createTime` = ?,`modifyTime` = ?,`deleted` = ?,`thumbRemoteUrl` = ?,`userId` = ?,`localExist` = ?,`isThumbExist` = ? WHERE `resourceId` = ?";
      }

      // Indices 1 to 18 mirror the insertion adapter's bind exactly. Only index 19 is extra.
      @Override
      public void bind(@androidx.annotation.NonNull final SupportSQLiteStatement stmt,
          final ResourceEntity value) {
        if (value.getResourceId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getResourceId());
        }
        stmt.bindLong(2, value.getUsn());
        if (value.getMediaType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMediaType());
        }
        stmt.bindLong(4, value.getSize());
        if (value.getMd5Checksum() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMd5Checksum());
        }
        stmt.bindLong(6, value.getTypeSrc());
        stmt.bindLong(7, value.getDuration());
        stmt.bindLong(8, value.getResourceCount());
        stmt.bindLong(9, value.getContentSynced());
        if (value.getRemoteUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRemoteUrl());
        }
        if (value.getReferName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getReferName());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCreateTime());
        }
        if (value.getModifyTime() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getModifyTime());
        }
        stmt.bindLong(14, value.getDeleted());
        if (value.getThumbRemoteUrl() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getThumbRemoteUrl());
        }
        stmt.bindLong(16, value.getUserId());
        stmt.bindLong(17, value.getLocalExist());
        stmt.bindLong(18, value.getIsThumbExist());
        // Index 19 binds the same resourceId again for the WHERE clause, so SET resourceId writes
        // the value it already has and this path cannot change a key. An entity whose id matches
        // no row updates nothing and adds 0 to the count.
        if (value.getResourceId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getResourceId());
        }
      }
    };
    // Partial update: only the three columns in its SET clause are touched, even though it targets
    // the ResourceEntity table.
    this.__updateAdapterOfResourceUploadEntity = new EntityDeletionOrUpdateAdapter<ResourceUploadEntity>(__db) {
      @Override
      @androidx.annotation.NonNull
      public String createQuery() {
        // Four placeholders: three SET values, then the WHERE key.
        return "UPDATE OR ABORT `ResourceEntity` SET `resourceId` = ?,`contentSynced` = ?,`localExist` = ? WHERE `resourceId` = ?";
      }

      @Override
      public void bind(@androidx.annotation.NonNull final SupportSQLiteStatement stmt,
          final ResourceUploadEntity value) {
        if (value.getResourceId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getResourceId());
        }
        // Example: binding contentSynced 1 with localExist 1 takes the row out of listUnsynced
        // afterwards, because that query requires contentSynced = 0.
        stmt.bindLong(2, value.getContentSynced());
        stmt.bindLong(3, value.getLocalExist());
        // The same id is bound again for the WHERE clause, so SET resourceId = ? leaves the key
        // unchanged.
        if (value.getResourceId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getResourceId());
        }
      }
    };
    // Partial update that leaves every column outside its SET list as stored.
    this.__updateAdapterOfResourceUploadThumbEntity = new EntityDeletionOrUpdateAdapter<ResourceUploadThumbEntity>(__db) {
      @Override
      @androidx.annotation.NonNull
      public String createQuery() {
        // Five placeholders. usn is written here as well, so a thumbnail update also changes what
        // listUpdatedSince returns for this row.
        return "UPDATE OR ABORT `ResourceEntity` SET `resourceId` = ?,`thumbRemoteUrl` = ?,`isThumbExist` = ?,`usn` = ? WHERE `resourceId` = ?";
      }

      @Override
      public void bind(@androidx.annotation.NonNull final SupportSQLiteStatement stmt,
          final ResourceUploadThumbEntity value) {
        if (value.getResourceId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getResourceId());
        }
        if (value.getThumbRemoteUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getThumbRemoteUrl());
        }
        // An isThumbExist of 1 makes the row eligible for listWithThumbs, as long as it is not
        // deleted and belongs to the queried user.
        stmt.bindLong(3, value.getIsThumbExist());
        // Example: if the stored usn was 4 and this binds 7, a later listUpdatedSince(userId, 5)
        // includes the row, and listUpdatedSince(userId, 7) does not.
        stmt.bindLong(4, value.getUsn());
        if (value.getResourceId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getResourceId());
        }
      }
    };
    // Partial update that covers the columns a server record supplies and leaves the locally
    // tracked ones alone.
    this.__updateAdapterOfResourceServerEntity = new EntityDeletionOrUpdateAdapter<ResourceServerEntity>(__db) {
      @Override
      @androidx.annotation.NonNull
      public String createQuery() {
        // Fifteen SET columns plus the WHERE key. The order differs from the full-row adapter
        // (userId comes before thumbRemoteUrl, and duration is absent), so the bind indices below
        // follow this string, not the entity's column order.
        return "UPDATE OR ABORT `ResourceEntity` SET `resourceId` = ?,`usn` = ?,`mediaType` = ?,`size` = ?,`md5Checksum` = ?,`typeSrc` = ?,`resourceCount` = ?,`contentSynced` = ?,`remoteUrl` = ?,`referName` = ?,`createTime` = ?,`modifyTime` = ?,`deleted` = ?,`userId` = ?,`thumbRemoteUrl` = ? WHERE `resourceId` = ?";
      }

      @Override
      public void bind(@androidx.annotation.NonNull final SupportSQLiteStatement stmt,
          final ResourceServerEntity value) {
        // Index 1 sets resourceId to the same value that index 16 matches on, so the key itself
        // stays the same.
        if (value.getResourceId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getResourceId());
        }
        stmt.bindLong(2, value.getUsn());
        if (value.getMediaType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMediaType());
        }
        stmt.bindLong(4, value.getSize());
        if (value.getMd5Checksum() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMd5Checksum());
        }
        // Because duration is not in this statement, every later index is one lower than in the
        // full-row adapter. For example, contentSynced is 8 here but 9 there.
        stmt.bindLong(6, value.getTypeSrc());
        stmt.bindLong(7, value.getResourceCount());
        stmt.bindLong(8, value.getContentSynced());
        if (value.getRemoteUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRemoteUrl());
        }
        if (value.getReferName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getReferName());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCreateTime());
        }
        if (value.getModifyTime() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getModifyTime());
        }
        stmt.bindLong(13, value.getDeleted());
        // userId at 14 and thumbRemoteUrl at 15 match the swapped order in this adapter's SQL.
        stmt.bindLong(14, value.getUserId());
        if (value.getThumbRemoteUrl() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getThumbRemoteUrl());
        }
        // Index 16 is the WHERE key, bound from the same getter as index 1.
        if (value.getResourceId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getResourceId());
        }
      }
    };
  }

  // Inserts the whole list in one transaction and emits the new row ids in list order. If any
  // insert throws, nothing from the batch is kept and the Single signals the error. An empty list
  // emits an empty list. The work runs again on every subscription.
  @Override
  public Single<List<Long>> insertAll(final List<ResourceEntity> files) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      @androidx.annotation.Nullable
      public List<Long> call() throws Exception {
        // Room rejects opening a transaction on the main thread unless the database was built to
        // allow main-thread queries. Callers therefore subscribe on a background scheduler.
        __db.beginTransaction();
        try {
          // Each entity is bound and executed with the adapter's one compiled statement. The
          // returned list has one row id per element, in the same order.
          List<Long> _result = __insertionAdapterOfResourceEntity.insertAndReturnIdsList(files);
          // Success is marked only after every insert has run. Without this, endTransaction would
          // roll the batch back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // Always ends the transaction. It commits if success was marked and rolls back
          // otherwise, for example when an insert threw first.
          __db.endTransaction();
        }
      }
    });
  }

  // Deletes every listed entity by resourceId in one transaction and emits the total number of
  // rows removed. Example: deleting three entities of which one is already gone emits 2.
  @Override
  public Single<Integer> deleteAll(final List<ResourceEntity> files) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @androidx.annotation.Nullable
      public Integer call() throws Exception {
        // Starts at 0, so an empty list emits 0 without executing any statement.
        int _total = 0;
        __db.beginTransaction();
        try {
          // handleMultiple runs the DELETE once per entity and returns the summed counts. Adding
          // it once to _total gives the emitted value.
          _total += __deletionAdapterOfResourceEntity.handleMultiple(files);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Returns up to limit non-deleted rows of the user with isThumbExist = 1. The query has no ORDER
  // BY, so which rows fill the limit is undefined. SQLite treats a negative limit as no limit, and
  // 0 returns an empty list.
  @Override
  public Single<List<ResourceEntity>> listWithThumbs(final long userId, final int limit) {
    // Every entity returned has deleted 0 and isThumbExist 1, because the WHERE clause fixes both.
    final String _sql = "SELECT * FROM ResourceEntity where userId = ? and deleted = 0 and isThumbExist = 1 limit ?";
    // Takes a statement with two argument slots from Room's pool. It goes back to the pool only in
    // finalize, so the values bound now stay in place for every later subscription.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, userId);
    _statement.bindLong(2, limit);
    // RxRoom.createSingle runs the callable when subscribed and emits its list. No matching rows
    // still emits an empty list, not an error.
    return androidx.room.rxjava3.RxRoom.createSingle(new Callable<List<ResourceEntity>>() {
      @Override
      @androidx.annotation.Nullable
      public List<ResourceEntity> call() throws Exception {
        // The false argument leaves the cursor uncopied, and null passes no cancellation signal,
        // so the query runs to completion once started.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query instead of once per row.
          // getColumnIndexOrThrow throws if a column is missing from the result, and the Single
          // then reports that as its error.
          final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceId");
          final int _cursorIndexOfUsn = CursorUtil.getColumnIndexOrThrow(_cursor, "usn");
          final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfMd5Checksum = CursorUtil.getColumnIndexOrThrow(_cursor, "md5Checksum");
          final int _cursorIndexOfTypeSrc = CursorUtil.getColumnIndexOrThrow(_cursor, "typeSrc");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfResourceCount = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceCount");
          final int _cursorIndexOfContentSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "contentSynced");
          final int _cursorIndexOfRemoteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteUrl");
          final int _cursorIndexOfReferName = CursorUtil.getColumnIndexOrThrow(_cursor, "referName");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfThumbRemoteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbRemoteUrl");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfLocalExist = CursorUtil.getColumnIndexOrThrow(_cursor, "localExist");
          final int _cursorIndexOfIsThumbExist = CursorUtil.getColumnIndexOrThrow(_cursor, "isThumbExist");
          // The list is presized to the row count, so adding every row never regrows it.
          final List<ResourceEntity> _result = new ArrayList<ResourceEntity>(_cursor.getCount());
          // The cursor starts before the first row, so this loop visits each row exactly once and
          // goes straight to the return when there are none.
          while (_cursor.moveToNext()) {
            final ResourceEntity _item;
            _item = new ResourceEntity();
            final String _tmpResourceId;
            // A NULL text column becomes a null field instead of being read through getString.
            if (_cursor.isNull(_cursorIndexOfResourceId)) {
              _tmpResourceId = null;
            } else {
              _tmpResourceId = _cursor.getString(_cursorIndexOfResourceId);
            }
            _item.setResourceId(_tmpResourceId);
            final int _tmpUsn;
            // Integer columns are read without a null check. On Android, a NULL in such a column
            // reads as 0.
            _tmpUsn = _cursor.getInt(_cursorIndexOfUsn);
            _item.setUsn(_tmpUsn);
            final String _tmpMediaType;
            if (_cursor.isNull(_cursorIndexOfMediaType)) {
              _tmpMediaType = null;
            } else {
              _tmpMediaType = _cursor.getString(_cursorIndexOfMediaType);
            }
            _item.setMediaType(_tmpMediaType);
            final long _tmpSize;
            // size and userId are read with getLong and the other numeric columns with getInt,
            // matching the setter types.
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            _item.setSize(_tmpSize);
            final String _tmpMd5Checksum;
            if (_cursor.isNull(_cursorIndexOfMd5Checksum)) {
              _tmpMd5Checksum = null;
            } else {
              _tmpMd5Checksum = _cursor.getString(_cursorIndexOfMd5Checksum);
            }
            _item.setMd5Checksum(_tmpMd5Checksum);
            final int _tmpTypeSrc;
            _tmpTypeSrc = _cursor.getInt(_cursorIndexOfTypeSrc);
            _item.setTypeSrc(_tmpTypeSrc);
            final int _tmpDuration;
            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            _item.setDuration(_tmpDuration);
            final int _tmpResourceCount;
            _tmpResourceCount = _cursor.getInt(_cursorIndexOfResourceCount);
            _item.setResourceCount(_tmpResourceCount);
            final int _tmpContentSynced;
            _tmpContentSynced = _cursor.getInt(_cursorIndexOfContentSynced);
            _item.setContentSynced(_tmpContentSynced);
            final String _tmpRemoteUrl;
            if (_cursor.isNull(_cursorIndexOfRemoteUrl)) {
              _tmpRemoteUrl = null;
            } else {
              _tmpRemoteUrl = _cursor.getString(_cursorIndexOfRemoteUrl);
            }
            _item.setRemoteUrl(_tmpRemoteUrl);
            final String _tmpReferName;
            if (_cursor.isNull(_cursorIndexOfReferName)) {
              _tmpReferName = null;
            } else {
              _tmpReferName = _cursor.getString(_cursorIndexOfReferName);
            }
            _item.setReferName(_tmpReferName);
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
            // The value read back here is always 0 in this method, because the WHERE clause keeps
            // only rows with deleted = 0.
            _item.setDeleted(_tmpDeleted);
            final String _tmpThumbRemoteUrl;
            if (_cursor.isNull(_cursorIndexOfThumbRemoteUrl)) {
              _tmpThumbRemoteUrl = null;
            } else {
              _tmpThumbRemoteUrl = _cursor.getString(_cursorIndexOfThumbRemoteUrl);
            }
            _item.setThumbRemoteUrl(_tmpThumbRemoteUrl);
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            _item.setUserId(_tmpUserId);
            final int _tmpLocalExist;
            _tmpLocalExist = _cursor.getInt(_cursorIndexOfLocalExist);
            _item.setLocalExist(_tmpLocalExist);
            final int _tmpIsThumbExist;
            _tmpIsThumbExist = _cursor.getInt(_cursorIndexOfIsThumbExist);
            // After this setter the entity holds every column the insertion adapter writes, so
            // writing it back through update changes nothing by itself.
            _item.setIsThumbExist(_tmpIsThumbExist);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally releases the cursor even when a mapping step throws.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Returns the pooled statement once this callable is finalized, not after each query. That
        // is why one Single can be subscribed repeatedly with the same bound arguments.
        _statement.release();
      }
    });
  }

  // Lists the user's non-deleted rows whose mediaType starts with none of image, audio or video,
  // newest modification first. A row with a NULL mediaType is left out as well, because NOT LIKE
  // on NULL yields NULL rather than true. SQLite's LIKE ignores ASCII case, so 'Image/png' is
  // excluded too.
  @Override
  public Single<List<ResourceEntity>> listDocuments(final long userId) {
    // modifyTime and createTime are bound and read as text, so this orders by string comparison.
    // Rows with equal modifyTime fall back to createTime, newest first, and a NULL modifyTime
    // sorts after every other value in descending order.
    final String _sql = "SELECT * FROM ResourceEntity where userId = ? and deleted = 0 and mediaType not like 'image%' and mediaType not like 'audio%' and mediaType not like 'video%' order by modifyTime desc, createTime desc";
    // One slot, for userId. The three excluded prefixes are literals in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, userId);
    return androidx.room.rxjava3.RxRoom.createSingle(new Callable<List<ResourceEntity>>() {
      @Override
      @androidx.annotation.Nullable
      public List<ResourceEntity> call() throws Exception {
        // The query runs again on each subscription, so a Single that is kept and subscribed later
        // reflects the table at that moment.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The lookups are by column name, so their results do not depend on the order of columns
          // produced by SELECT *.
          final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceId");
          final int _cursorIndexOfUsn = CursorUtil.getColumnIndexOrThrow(_cursor, "usn");
          final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfMd5Checksum = CursorUtil.getColumnIndexOrThrow(_cursor, "md5Checksum");
          final int _cursorIndexOfTypeSrc = CursorUtil.getColumnIndexOrThrow(_cursor, "typeSrc");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfResourceCount = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceCount");
          final int _cursorIndexOfContentSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "contentSynced");
          final int _cursorIndexOfRemoteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteUrl");
          final int _cursorIndexOfReferName = CursorUtil.getColumnIndexOrThrow(_cursor, "referName");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfThumbRemoteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbRemoteUrl");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfLocalExist = CursorUtil.getColumnIndexOrThrow(_cursor, "localExist");
          final int _cursorIndexOfIsThumbExist = CursorUtil.getColumnIndexOrThrow(_cursor, "isThumbExist");
          // Capacity comes from getCount, which reads the size of the result for this cursor
          // before the loop.
          final List<ResourceEntity> _result = new ArrayList<ResourceEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ResourceEntity _item;
            _item = new ResourceEntity();
            final String _tmpResourceId;
            if (_cursor.isNull(_cursorIndexOfResourceId)) {
              _tmpResourceId = null;
            } else {
              _tmpResourceId = _cursor.getString(_cursorIndexOfResourceId);
            }
            _item.setResourceId(_tmpResourceId);
            final int _tmpUsn;
            _tmpUsn = _cursor.getInt(_cursorIndexOfUsn);
            _item.setUsn(_tmpUsn);
            final String _tmpMediaType;
            if (_cursor.isNull(_cursorIndexOfMediaType)) {
              _tmpMediaType = null;
            } else {
              _tmpMediaType = _cursor.getString(_cursorIndexOfMediaType);
            }
            // mediaType can still be null in principle, but this query's NOT LIKE filter drops
            // NULL values, so in practice every entity returned here has a non-null mediaType.
            _item.setMediaType(_tmpMediaType);
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            _item.setSize(_tmpSize);
            final String _tmpMd5Checksum;
            if (_cursor.isNull(_cursorIndexOfMd5Checksum)) {
              _tmpMd5Checksum = null;
            } else {
              _tmpMd5Checksum = _cursor.getString(_cursorIndexOfMd5Checksum);
            }
            _item.setMd5Checksum(_tmpMd5Checksum);
            final int _tmpTypeSrc;
            _tmpTypeSrc = _cursor.getInt(_cursorIndexOfTypeSrc);
            _item.setTypeSrc(_tmpTypeSrc);
            final int _tmpDuration;
            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            _item.setDuration(_tmpDuration);
            final int _tmpResourceCount;
            _tmpResourceCount = _cursor.getInt(_cursorIndexOfResourceCount);
            _item.setResourceCount(_tmpResourceCount);
            final int _tmpContentSynced;
            _tmpContentSynced = _cursor.getInt(_cursorIndexOfContentSynced);
            _item.setContentSynced(_tmpContentSynced);
            final String _tmpRemoteUrl;
            if (_cursor.isNull(_cursorIndexOfRemoteUrl)) {
              _tmpRemoteUrl = null;
            } else {
              _tmpRemoteUrl = _cursor.getString(_cursorIndexOfRemoteUrl);
            }
            _item.setRemoteUrl(_tmpRemoteUrl);
            final String _tmpReferName;
            if (_cursor.isNull(_cursorIndexOfReferName)) {
              _tmpReferName = null;
            } else {
              _tmpReferName = _cursor.getString(_cursorIndexOfReferName);
            }
            _item.setReferName(_tmpReferName);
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
            // Always 0 here, for the same reason as in the other deleted-filtered reads.
            _item.setDeleted(_tmpDeleted);
            final String _tmpThumbRemoteUrl;
            if (_cursor.isNull(_cursorIndexOfThumbRemoteUrl)) {
              _tmpThumbRemoteUrl = null;
            } else {
              _tmpThumbRemoteUrl = _cursor.getString(_cursorIndexOfThumbRemoteUrl);
            }
            _item.setThumbRemoteUrl(_tmpThumbRemoteUrl);
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            _item.setUserId(_tmpUserId);
            final int _tmpLocalExist;
            _tmpLocalExist = _cursor.getInt(_cursorIndexOfLocalExist);
            _item.setLocalExist(_tmpLocalExist);
            final int _tmpIsThumbExist;
            _tmpIsThumbExist = _cursor.getInt(_cursorIndexOfIsThumbExist);
            _item.setIsThumbExist(_tmpIsThumbExist);
            _result.add(_item);
          }
          // Rows keep the order produced by the ORDER BY clause.
          return _result;
        } finally {
          // The cursor is closed whether the loop finished or threw.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Returns the statement to the pool for reuse by a later query with the same number of
        // arguments.
        _statement.release();
      }
    });
  }

  // Same filter as listDocuments, but sorted by size ascending, with the greatest createTime
  // string first among equal sizes. Example: sizes 10, 10 and 3 with createTimes a, b and c come
  // out as the size-3 row, then b, then a.
  @Override
  public Single<List<ResourceEntity>> listDocumentsBySize(final long userId) {
    // size compares numerically here, so a 9-unit file comes before a 10-unit file.
    final String _sql = "SELECT * FROM ResourceEntity where userId = ? and deleted = 0 and mediaType not like 'image%' and mediaType not like 'audio%' and mediaType not like 'video%' order by size, createTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, userId);
    return androidx.room.rxjava3.RxRoom.createSingle(new Callable<List<ResourceEntity>>() {
      @Override
      @androidx.annotation.Nullable
      public List<ResourceEntity> call() throws Exception {
        // The callable reads __db directly. The bound userId is fixed when the method is called,
        // not when it is subscribed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceId");
          final int _cursorIndexOfUsn = CursorUtil.getColumnIndexOrThrow(_cursor, "usn");
          final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfMd5Checksum = CursorUtil.getColumnIndexOrThrow(_cursor, "md5Checksum");
          final int _cursorIndexOfTypeSrc = CursorUtil.getColumnIndexOrThrow(_cursor, "typeSrc");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfResourceCount = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceCount");
          final int _cursorIndexOfContentSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "contentSynced");
          final int _cursorIndexOfRemoteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteUrl");
          final int _cursorIndexOfReferName = CursorUtil.getColumnIndexOrThrow(_cursor, "referName");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfThumbRemoteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbRemoteUrl");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfLocalExist = CursorUtil.getColumnIndexOrThrow(_cursor, "localExist");
          final int _cursorIndexOfIsThumbExist = CursorUtil.getColumnIndexOrThrow(_cursor, "isThumbExist");
          // Each read builds fresh ResourceEntity objects. Changing a returned entity does not
          // touch the database until it is passed to an update method.
          final List<ResourceEntity> _result = new ArrayList<ResourceEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ResourceEntity _item;
            _item = new ResourceEntity();
            final String _tmpResourceId;
            if (_cursor.isNull(_cursorIndexOfResourceId)) {
              _tmpResourceId = null;
            } else {
              _tmpResourceId = _cursor.getString(_cursorIndexOfResourceId);
            }
            _item.setResourceId(_tmpResourceId);
            final int _tmpUsn;
            _tmpUsn = _cursor.getInt(_cursorIndexOfUsn);
            _item.setUsn(_tmpUsn);
            final String _tmpMediaType;
            if (_cursor.isNull(_cursorIndexOfMediaType)) {
              _tmpMediaType = null;
            } else {
              _tmpMediaType = _cursor.getString(_cursorIndexOfMediaType);
            }
            _item.setMediaType(_tmpMediaType);
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            // Read as a long, so values above Integer.MAX_VALUE are kept intact and the ascending
            // sort above lines up with what is returned.
            _item.setSize(_tmpSize);
            final String _tmpMd5Checksum;
            if (_cursor.isNull(_cursorIndexOfMd5Checksum)) {
              _tmpMd5Checksum = null;
            } else {
              _tmpMd5Checksum = _cursor.getString(_cursorIndexOfMd5Checksum);
            }
            _item.setMd5Checksum(_tmpMd5Checksum);
            final int _tmpTypeSrc;
            _tmpTypeSrc = _cursor.getInt(_cursorIndexOfTypeSrc);
            _item.setTypeSrc(_tmpTypeSrc);
            final int _tmpDuration;
            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            _item.setDuration(_tmpDuration);
            final int _tmpResourceCount;
            _tmpResourceCount = _cursor.getInt(_cursorIndexOfResourceCount);
            _item.setResourceCount(_tmpResourceCount);
            final int _tmpContentSynced;
            _tmpContentSynced = _cursor.getInt(_cursorIndexOfContentSynced);
            _item.setContentSynced(_tmpContentSynced);
            final String _tmpRemoteUrl;
            if (_cursor.isNull(_cursorIndexOfRemoteUrl)) {
              _tmpRemoteUrl = null;
            } else {
              _tmpRemoteUrl = _cursor.getString(_cursorIndexOfRemoteUrl);
            }
            _item.setRemoteUrl(_tmpRemoteUrl);
            final String _tmpReferName;
            if (_cursor.isNull(_cursorIndexOfReferName)) {
              _tmpReferName = null;
            } else {
              _tmpReferName = _cursor.getString(_cursorIndexOfReferName);
            }
            _item.setReferName(_tmpReferName);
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
            // Always 0 in this result set.
            _item.setDeleted(_tmpDeleted);
            final String _tmpThumbRemoteUrl;
            if (_cursor.isNull(_cursorIndexOfThumbRemoteUrl)) {
              _tmpThumbRemoteUrl = null;
            } else {
              _tmpThumbRemoteUrl = _cursor.getString(_cursorIndexOfThumbRemoteUrl);
            }
            _item.setThumbRemoteUrl(_tmpThumbRemoteUrl);
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            _item.setUserId(_tmpUserId);
            final int _tmpLocalExist;
            _tmpLocalExist = _cursor.getInt(_cursorIndexOfLocalExist);
            _item.setLocalExist(_tmpLocalExist);
            final int _tmpIsThumbExist;
            _tmpIsThumbExist = _cursor.getInt(_cursorIndexOfIsThumbExist);
            _item.setIsThumbExist(_tmpIsThumbExist);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing releases the cursor's resources. The pooled statement is released separately
          // in finalize.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Ties the statement's release to garbage collection of this callable rather than to query
        // completion.
        _statement.release();
      }
    });
  }

  // Rewrites each listed row in full within one transaction and emits how many rows changed.
  // Entities whose resourceId is not stored change nothing and are not inserted. A constraint
  // abort in any of them rolls back all of them.
  @Override
  public Single<Integer> updateAll(final List<ResourceEntity> files) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @androidx.annotation.Nullable
      public Integer call() throws Exception {
        // An empty list leaves _total at 0 and emits 0.
        int _total = 0;
        __db.beginTransaction();
        try {
          // handleMultiple runs the update once per entity, in list order, and returns the sum of
          // affected rows.
          _total += __updateAdapterOfResourceEntity.handleMultiple(files);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          // Commits only if success was marked, so an abort on the last entity also undoes the
          // earlier ones.
          __db.endTransaction();
        }
      }
    });
  }

  // Returns up to limit non-deleted rows of the user with contentSynced = 0 and localExist = 1.
  // updateUpload, update, updateAll and updateFromServer can all change contentSynced, which
  // decides whether a row stays in this list.
  @Override
  public Single<List<ResourceEntity>> listUnsynced(final long userId, final int limit) {
    // No ORDER BY: with limit 5 and eight matching rows, any five of them may come back, and
    // repeated calls need not return the same five.
    final String _sql = "SELECT * FROM ResourceEntity where userId = ? and deleted = 0 and contentSynced = 0 and localExist = 1 limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, userId);
    _statement.bindLong(2, limit);
    // Both arguments are already bound, so changing the caller's variables after this method
    // returns has no effect on the query.
    return androidx.room.rxjava3.RxRoom.createSingle(new Callable<List<ResourceEntity>>() {
      @Override
      @androidx.annotation.Nullable
      public List<ResourceEntity> call() throws Exception {
        // Each subscription creates a new cursor from the same pooled statement.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceId");
          final int _cursorIndexOfUsn = CursorUtil.getColumnIndexOrThrow(_cursor, "usn");
          final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfMd5Checksum = CursorUtil.getColumnIndexOrThrow(_cursor, "md5Checksum");
          final int _cursorIndexOfTypeSrc = CursorUtil.getColumnIndexOrThrow(_cursor, "typeSrc");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfResourceCount = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceCount");
          final int _cursorIndexOfContentSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "contentSynced");
          final int _cursorIndexOfRemoteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteUrl");
          final int _cursorIndexOfReferName = CursorUtil.getColumnIndexOrThrow(_cursor, "referName");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfThumbRemoteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbRemoteUrl");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfLocalExist = CursorUtil.getColumnIndexOrThrow(_cursor, "localExist");
          final int _cursorIndexOfIsThumbExist = CursorUtil.getColumnIndexOrThrow(_cursor, "isThumbExist");
          // The size of the result never exceeds the bound limit, as long as that limit is not
          // negative.
          final List<ResourceEntity> _result = new ArrayList<ResourceEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ResourceEntity _item;
            _item = new ResourceEntity();
            final String _tmpResourceId;
            if (_cursor.isNull(_cursorIndexOfResourceId)) {
              _tmpResourceId = null;
            } else {
              _tmpResourceId = _cursor.getString(_cursorIndexOfResourceId);
            }
            _item.setResourceId(_tmpResourceId);
            final int _tmpUsn;
            _tmpUsn = _cursor.getInt(_cursorIndexOfUsn);
            _item.setUsn(_tmpUsn);
            final String _tmpMediaType;
            if (_cursor.isNull(_cursorIndexOfMediaType)) {
              _tmpMediaType = null;
            } else {
              _tmpMediaType = _cursor.getString(_cursorIndexOfMediaType);
            }
            _item.setMediaType(_tmpMediaType);
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            _item.setSize(_tmpSize);
            final String _tmpMd5Checksum;
            if (_cursor.isNull(_cursorIndexOfMd5Checksum)) {
              _tmpMd5Checksum = null;
            } else {
              _tmpMd5Checksum = _cursor.getString(_cursorIndexOfMd5Checksum);
            }
            _item.setMd5Checksum(_tmpMd5Checksum);
            final int _tmpTypeSrc;
            _tmpTypeSrc = _cursor.getInt(_cursorIndexOfTypeSrc);
            _item.setTypeSrc(_tmpTypeSrc);
            final int _tmpDuration;
            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            _item.setDuration(_tmpDuration);
            final int _tmpResourceCount;
            _tmpResourceCount = _cursor.getInt(_cursorIndexOfResourceCount);
            _item.setResourceCount(_tmpResourceCount);
            final int _tmpContentSynced;
            _tmpContentSynced = _cursor.getInt(_cursorIndexOfContentSynced);
            // Always 0 in this method's results, because of the contentSynced = 0 filter.
            _item.setContentSynced(_tmpContentSynced);
            final String _tmpRemoteUrl;
            if (_cursor.isNull(_cursorIndexOfRemoteUrl)) {
              _tmpRemoteUrl = null;
            } else {
              _tmpRemoteUrl = _cursor.getString(_cursorIndexOfRemoteUrl);
            }
            _item.setRemoteUrl(_tmpRemoteUrl);
            final String _tmpReferName;
            if (_cursor.isNull(_cursorIndexOfReferName)) {
              _tmpReferName = null;
            } else {
              _tmpReferName = _cursor.getString(_cursorIndexOfReferName);
            }
            _item.setReferName(_tmpReferName);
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
            // Always 0 here as well, since deleted = 0 is part of the filter.
            _item.setDeleted(_tmpDeleted);
            final String _tmpThumbRemoteUrl;
            if (_cursor.isNull(_cursorIndexOfThumbRemoteUrl)) {
              _tmpThumbRemoteUrl = null;
            } else {
              _tmpThumbRemoteUrl = _cursor.getString(_cursorIndexOfThumbRemoteUrl);
            }
            _item.setThumbRemoteUrl(_tmpThumbRemoteUrl);
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            _item.setUserId(_tmpUserId);
            final int _tmpLocalExist;
            _tmpLocalExist = _cursor.getInt(_cursorIndexOfLocalExist);
            // Always 1 in this result set.
            _item.setLocalExist(_tmpLocalExist);
            final int _tmpIsThumbExist;
            _tmpIsThumbExist = _cursor.getInt(_cursorIndexOfIsThumbExist);
            _item.setIsThumbExist(_tmpIsThumbExist);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Runs even when reading a column throws, so the cursor is never left open by this
          // method.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Releases the statement that was bound when listUnsynced was called.
        _statement.release();
      }
    });
  }

  // Applies the thumbnail fields to the one row whose resourceId matches and emits the number of
  // rows changed, which is 0 when no row has that id. Nothing is inserted.
  @Override
  public Single<Integer> updateUploadThumb(final ResourceUploadThumbEntity file) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @androidx.annotation.Nullable
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // handle executes the one prepared update. The transaction still makes it atomic and
          // rolls it back if the update aborts.
          _total += __updateAdapterOfResourceUploadThumbEntity.handle(file);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          // Ends the single-statement transaction, committing only if success was marked.
          __db.endTransaction();
        }
      }
    });
  }

  // Fetches the user's non-deleted rows whose resourceId is in the given list. The SQL is
  // assembled on each call, because the number of placeholders depends on how many ids are passed.
  @Override
  public Single<List<ResourceEntity>> listByIds(final long userId,
      final List<String> resourceIds) {
    // The builder comes from Room's StringUtil helper so that its appendPlaceholders can extend
    // the same buffer.
    StringBuilder _stringBuilder = androidx.room.util.StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM ResourceEntity where userId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and resourceId in (");
    // A null list still gets one placeholder, which is bound to NULL below, and `resourceId in
    // (NULL)` is never true, so the result is empty. An empty list produces `in ()`, which SQLite
    // accepts as matching nothing.
    final int _inputSize = resourceIds == null ? 1 : resourceIds.size();
    // Appends n comma-separated question marks. With ids [a, b], the text becomes `... userId = ?
    // and resourceId in (?,?) and deleted = 0`.
    androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and deleted = 0");
    final String _sql = _stringBuilder.toString();
    // One slot for userId plus one per id, so [a, b] needs 3. Very long lists can exceed SQLite's
    // limit on bound parameters, in which case the query fails when it runs and the Single reports
    // the error.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // userId always takes index 1, so the ids start at index 2.
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    if (resourceIds == null) {
      _statement.bindNull(_argIndex);
    } else {
      // Ids are bound to consecutive indices in list order. A duplicate id is bound twice, but
      // each matching row comes back once, because IN only tests membership.
      for (String _item : resourceIds) {
        // A null id is bound as NULL and matches no row, while the other ids still match.
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    // The rows come back in no defined order, not in the order of resourceIds.
    return androidx.room.rxjava3.RxRoom.createSingle(new Callable<List<ResourceEntity>>() {
      @Override
      @androidx.annotation.Nullable
      public List<ResourceEntity> call() throws Exception {
        // Same cursor mapping as the other reads. Every entity returned has a resourceId taken
        // from the requested list and a deleted value of 0.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceId");
          final int _cursorIndexOfUsn = CursorUtil.getColumnIndexOrThrow(_cursor, "usn");
          final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfMd5Checksum = CursorUtil.getColumnIndexOrThrow(_cursor, "md5Checksum");
          final int _cursorIndexOfTypeSrc = CursorUtil.getColumnIndexOrThrow(_cursor, "typeSrc");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfResourceCount = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceCount");
          final int _cursorIndexOfContentSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "contentSynced");
          final int _cursorIndexOfRemoteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteUrl");
          final int _cursorIndexOfReferName = CursorUtil.getColumnIndexOrThrow(_cursor, "referName");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfThumbRemoteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbRemoteUrl");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfLocalExist = CursorUtil.getColumnIndexOrThrow(_cursor, "localExist");
          final int _cursorIndexOfIsThumbExist = CursorUtil.getColumnIndexOrThrow(_cursor, "isThumbExist");
          final List<ResourceEntity> _result = new ArrayList<ResourceEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ResourceEntity _item_1;
            _item_1 = new ResourceEntity();
            final String _tmpResourceId;
            if (_cursor.isNull(_cursorIndexOfResourceId)) {
              _tmpResourceId = null;
            } else {
              _tmpResourceId = _cursor.getString(_cursorIndexOfResourceId);
            }
            // This is the only read whose row variable is named _item_1; the setter calls are
            // otherwise the same as elsewhere.
            _item_1.setResourceId(_tmpResourceId);
            final int _tmpUsn;
            _tmpUsn = _cursor.getInt(_cursorIndexOfUsn);
            _item_1.setUsn(_tmpUsn);
            final String _tmpMediaType;
            if (_cursor.isNull(_cursorIndexOfMediaType)) {
              _tmpMediaType = null;
            } else {
              _tmpMediaType = _cursor.getString(_cursorIndexOfMediaType);
            }
            _item_1.setMediaType(_tmpMediaType);
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            _item_1.setSize(_tmpSize);
            final String _tmpMd5Checksum;
            if (_cursor.isNull(_cursorIndexOfMd5Checksum)) {
              _tmpMd5Checksum = null;
            } else {
              _tmpMd5Checksum = _cursor.getString(_cursorIndexOfMd5Checksum);
            }
            _item_1.setMd5Checksum(_tmpMd5Checksum);
            final int _tmpTypeSrc;
            _tmpTypeSrc = _cursor.getInt(_cursorIndexOfTypeSrc);
            _item_1.setTypeSrc(_tmpTypeSrc);
            final int _tmpDuration;
            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            _item_1.setDuration(_tmpDuration);
            final int _tmpResourceCount;
            _tmpResourceCount = _cursor.getInt(_cursorIndexOfResourceCount);
            _item_1.setResourceCount(_tmpResourceCount);
            final int _tmpContentSynced;
            _tmpContentSynced = _cursor.getInt(_cursorIndexOfContentSynced);
            _item_1.setContentSynced(_tmpContentSynced);
            final String _tmpRemoteUrl;
            if (_cursor.isNull(_cursorIndexOfRemoteUrl)) {
              _tmpRemoteUrl = null;
            } else {
              _tmpRemoteUrl = _cursor.getString(_cursorIndexOfRemoteUrl);
            }
            _item_1.setRemoteUrl(_tmpRemoteUrl);
            final String _tmpReferName;
            if (_cursor.isNull(_cursorIndexOfReferName)) {
              _tmpReferName = null;
            } else {
              _tmpReferName = _cursor.getString(_cursorIndexOfReferName);
            }
            _item_1.setReferName(_tmpReferName);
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
            final int _tmpDeleted;
            _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
            _item_1.setDeleted(_tmpDeleted);
            final String _tmpThumbRemoteUrl;
            if (_cursor.isNull(_cursorIndexOfThumbRemoteUrl)) {
              _tmpThumbRemoteUrl = null;
            } else {
              _tmpThumbRemoteUrl = _cursor.getString(_cursorIndexOfThumbRemoteUrl);
            }
            _item_1.setThumbRemoteUrl(_tmpThumbRemoteUrl);
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            _item_1.setUserId(_tmpUserId);
            final int _tmpLocalExist;
            _tmpLocalExist = _cursor.getInt(_cursorIndexOfLocalExist);
            _item_1.setLocalExist(_tmpLocalExist);
            final int _tmpIsThumbExist;
            _tmpIsThumbExist = _cursor.getInt(_cursorIndexOfIsThumbExist);
            _item_1.setIsThumbExist(_tmpIsThumbExist);
            _result.add(_item_1);
          }
          // The size of the result is at most the number of distinct non-null ids requested.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Releases the statement acquired with exactly 1 + n slots for this call.
        _statement.release();
      }
    });
  }

  // Deletes the row whose resourceId matches the entity and emits the number removed, which is 0
  // if it was already gone. Only the id is read from the entity.
  @Override
  public Single<Integer> delete(final ResourceEntity file) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @androidx.annotation.Nullable
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // handle returns the affected-row count of this single execution.
          _total += __deletionAdapterOfResourceEntity.handle(file);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Inserts or replaces one row and emits the row id reported by the insert. All eighteen columns
  // are written from the entity, including nulls.
  @Override
  public Single<Long> insert(final ResourceEntity file) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      @androidx.annotation.Nullable
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnId binds the entity, executes the statement and returns that insert's
          // id.
          long _result = __insertionAdapterOfResourceEntity.insertAndReturnId(file);
          // Without this, endTransaction would roll back the insert even though an id was already
          // obtained.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Applies server-side values to each row matched by resourceId in one transaction. Rows not
  // present locally are not created, and the emitted total counts only the rows that were.
  // Example: three server entities of which two exist locally emit 2.
  @Override
  public Single<Integer> updateFromServer(
      final List<ResourceServerEntity> serverResources) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @androidx.annotation.Nullable
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // An abort on any entity rolls back the updates already applied to earlier entities in
          // the list.
          _total += __updateAdapterOfResourceServerEntity.handleMultiple(serverResources);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Full-row update of one entity by resourceId. It emits 0 without inserting when the row does
  // not exist, whereas insert would create it.
  @Override
  public Single<Integer> update(final ResourceEntity file) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @androidx.annotation.Nullable
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // Adds this one statement's count to the 0 it started from, so the emitted value is that
          // count.
          _total += __updateAdapterOfResourceEntity.handle(file);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Returns all of the user's rows with usn strictly above the given value, including rows marked
  // deleted, since this query has no deleted filter. Example: with stored usns 3, 5 and 8 and usn
  // = 5, only the row with 8 comes back. There is no ORDER BY and no limit.
  @Override
  public Single<List<ResourceEntity>> listUpdatedSince(final long userId, final int usn) {
    // A row whose usn equals the argument is not returned, because the comparison is strict.
    final String _sql = "SELECT * FROM ResourceEntity where userId = ? and usn > ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, userId);
    _statement.bindLong(2, usn);
    // usn is bound as a long from an int argument, so negative values compare as plain numbers. A
    // negative usn returns every row of the user whose stored usn is 0 or higher.
    return androidx.room.rxjava3.RxRoom.createSingle(new Callable<List<ResourceEntity>>() {
      @Override
      @androidx.annotation.Nullable
      public List<ResourceEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceId");
          final int _cursorIndexOfUsn = CursorUtil.getColumnIndexOrThrow(_cursor, "usn");
          final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfMd5Checksum = CursorUtil.getColumnIndexOrThrow(_cursor, "md5Checksum");
          final int _cursorIndexOfTypeSrc = CursorUtil.getColumnIndexOrThrow(_cursor, "typeSrc");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfResourceCount = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceCount");
          final int _cursorIndexOfContentSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "contentSynced");
          final int _cursorIndexOfRemoteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteUrl");
          final int _cursorIndexOfReferName = CursorUtil.getColumnIndexOrThrow(_cursor, "referName");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfThumbRemoteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbRemoteUrl");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfLocalExist = CursorUtil.getColumnIndexOrThrow(_cursor, "localExist");
          final int _cursorIndexOfIsThumbExist = CursorUtil.getColumnIndexOrThrow(_cursor, "isThumbExist");
          final List<ResourceEntity> _result = new ArrayList<ResourceEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ResourceEntity _item;
            _item = new ResourceEntity();
            final String _tmpResourceId;
            if (_cursor.isNull(_cursorIndexOfResourceId)) {
              _tmpResourceId = null;
            } else {
              _tmpResourceId = _cursor.getString(_cursorIndexOfResourceId);
            }
            _item.setResourceId(_tmpResourceId);
            final int _tmpUsn;
            _tmpUsn = _cursor.getInt(_cursorIndexOfUsn);
            _item.setUsn(_tmpUsn);
            final String _tmpMediaType;
            if (_cursor.isNull(_cursorIndexOfMediaType)) {
              _tmpMediaType = null;
            } else {
              _tmpMediaType = _cursor.getString(_cursorIndexOfMediaType);
            }
            _item.setMediaType(_tmpMediaType);
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            _item.setSize(_tmpSize);
            final String _tmpMd5Checksum;
            if (_cursor.isNull(_cursorIndexOfMd5Checksum)) {
              _tmpMd5Checksum = null;
            } else {
              _tmpMd5Checksum = _cursor.getString(_cursorIndexOfMd5Checksum);
            }
            _item.setMd5Checksum(_tmpMd5Checksum);
            final int _tmpTypeSrc;
            _tmpTypeSrc = _cursor.getInt(_cursorIndexOfTypeSrc);
            _item.setTypeSrc(_tmpTypeSrc);
            final int _tmpDuration;
            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            _item.setDuration(_tmpDuration);
            final int _tmpResourceCount;
            _tmpResourceCount = _cursor.getInt(_cursorIndexOfResourceCount);
            _item.setResourceCount(_tmpResourceCount);
            final int _tmpContentSynced;
            _tmpContentSynced = _cursor.getInt(_cursorIndexOfContentSynced);
            _item.setContentSynced(_tmpContentSynced);
            final String _tmpRemoteUrl;
            if (_cursor.isNull(_cursorIndexOfRemoteUrl)) {
              _tmpRemoteUrl = null;
            } else {
              _tmpRemoteUrl = _cursor.getString(_cursorIndexOfRemoteUrl);
            }
            _item.setRemoteUrl(_tmpRemoteUrl);
            final String _tmpReferName;
            if (_cursor.isNull(_cursorIndexOfReferName)) {
              _tmpReferName = null;
            } else {
              _tmpReferName = _cursor.getString(_cursorIndexOfReferName);
            }
            _item.setReferName(_tmpReferName);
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
            // Unlike the other reads, deleted can be nonzero here, so callers see the deletion
            // flag as stored.
            _item.setDeleted(_tmpDeleted);
            final String _tmpThumbRemoteUrl;
            if (_cursor.isNull(_cursorIndexOfThumbRemoteUrl)) {
              _tmpThumbRemoteUrl = null;
            } else {
              _tmpThumbRemoteUrl = _cursor.getString(_cursorIndexOfThumbRemoteUrl);
            }
            _item.setThumbRemoteUrl(_tmpThumbRemoteUrl);
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            _item.setUserId(_tmpUserId);
            final int _tmpLocalExist;
            _tmpLocalExist = _cursor.getInt(_cursorIndexOfLocalExist);
            _item.setLocalExist(_tmpLocalExist);
            final int _tmpIsThumbExist;
            _tmpIsThumbExist = _cursor.getInt(_cursorIndexOfIsThumbExist);
            _item.setIsThumbExist(_tmpIsThumbExist);
            _result.add(_item);
          }
          // Every entity returned has usn greater than the argument and userId equal to it.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Releases this query's two-slot statement back to the pool.
        _statement.release();
      }
    });
  }

  // Writes contentSynced and localExist for the row matching the entity's resourceId and emits the
  // number of rows changed. It emits 0 and inserts nothing when no such row exists.
  @Override
  public Single<Integer> updateUpload(final ResourceUploadEntity file) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      @androidx.annotation.Nullable
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // A constraint abort on this update throws before success is marked, so the transaction
          // rolls back.
          _total += __updateAdapterOfResourceUploadEntity.handle(file);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Lists the user's non-deleted rows whose md5Checksum equals the argument. It returns a list
  // because nothing in this query limits the match to one row. A null checksum binds NULL, and `=
  // NULL` never matches, so it emits an empty list.
  @Override
  public Single<List<ResourceEntity>> findByMd5(final long userId,
      final String checkSum) {
    final String _sql = "SELECT * FROM ResourceEntity where userId = ? and md5Checksum = ? and deleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, userId);
    // bindString cannot take null, so a null checksum goes through bindNull.
    if (checkSum == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, checkSum);
    }
    return androidx.room.rxjava3.RxRoom.createSingle(new Callable<List<ResourceEntity>>() {
      @Override
      @androidx.annotation.Nullable
      public List<ResourceEntity> call() throws Exception {
        // The checksum was bound at call time, so the query uses the value passed when the method
        // was called, even if the Single is subscribed later.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceId");
          final int _cursorIndexOfUsn = CursorUtil.getColumnIndexOrThrow(_cursor, "usn");
          final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfMd5Checksum = CursorUtil.getColumnIndexOrThrow(_cursor, "md5Checksum");
          final int _cursorIndexOfTypeSrc = CursorUtil.getColumnIndexOrThrow(_cursor, "typeSrc");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfResourceCount = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceCount");
          final int _cursorIndexOfContentSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "contentSynced");
          final int _cursorIndexOfRemoteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteUrl");
          final int _cursorIndexOfReferName = CursorUtil.getColumnIndexOrThrow(_cursor, "referName");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfThumbRemoteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbRemoteUrl");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfLocalExist = CursorUtil.getColumnIndexOrThrow(_cursor, "localExist");
          final int _cursorIndexOfIsThumbExist = CursorUtil.getColumnIndexOrThrow(_cursor, "isThumbExist");
          final List<ResourceEntity> _result = new ArrayList<ResourceEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ResourceEntity _item;
            _item = new ResourceEntity();
            final String _tmpResourceId;
            if (_cursor.isNull(_cursorIndexOfResourceId)) {
              _tmpResourceId = null;
            } else {
              _tmpResourceId = _cursor.getString(_cursorIndexOfResourceId);
            }
            _item.setResourceId(_tmpResourceId);
            final int _tmpUsn;
            _tmpUsn = _cursor.getInt(_cursorIndexOfUsn);
            _item.setUsn(_tmpUsn);
            final String _tmpMediaType;
            if (_cursor.isNull(_cursorIndexOfMediaType)) {
              _tmpMediaType = null;
            } else {
              _tmpMediaType = _cursor.getString(_cursorIndexOfMediaType);
            }
            _item.setMediaType(_tmpMediaType);
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            _item.setSize(_tmpSize);
            final String _tmpMd5Checksum;
            if (_cursor.isNull(_cursorIndexOfMd5Checksum)) {
              _tmpMd5Checksum = null;
            } else {
              _tmpMd5Checksum = _cursor.getString(_cursorIndexOfMd5Checksum);
            }
            // Equals the requested checksum for every row returned.
            _item.setMd5Checksum(_tmpMd5Checksum);
            final int _tmpTypeSrc;
            _tmpTypeSrc = _cursor.getInt(_cursorIndexOfTypeSrc);
            _item.setTypeSrc(_tmpTypeSrc);
            final int _tmpDuration;
            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            _item.setDuration(_tmpDuration);
            final int _tmpResourceCount;
            _tmpResourceCount = _cursor.getInt(_cursorIndexOfResourceCount);
            _item.setResourceCount(_tmpResourceCount);
            final int _tmpContentSynced;
            _tmpContentSynced = _cursor.getInt(_cursorIndexOfContentSynced);
            _item.setContentSynced(_tmpContentSynced);
            final String _tmpRemoteUrl;
            if (_cursor.isNull(_cursorIndexOfRemoteUrl)) {
              _tmpRemoteUrl = null;
            } else {
              _tmpRemoteUrl = _cursor.getString(_cursorIndexOfRemoteUrl);
            }
            _item.setRemoteUrl(_tmpRemoteUrl);
            final String _tmpReferName;
            if (_cursor.isNull(_cursorIndexOfReferName)) {
              _tmpReferName = null;
            } else {
              _tmpReferName = _cursor.getString(_cursorIndexOfReferName);
            }
            _item.setReferName(_tmpReferName);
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
            final String _tmpThumbRemoteUrl;
            if (_cursor.isNull(_cursorIndexOfThumbRemoteUrl)) {
              _tmpThumbRemoteUrl = null;
            } else {
              _tmpThumbRemoteUrl = _cursor.getString(_cursorIndexOfThumbRemoteUrl);
            }
            _item.setThumbRemoteUrl(_tmpThumbRemoteUrl);
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            _item.setUserId(_tmpUserId);
            final int _tmpLocalExist;
            _tmpLocalExist = _cursor.getInt(_cursorIndexOfLocalExist);
            _item.setLocalExist(_tmpLocalExist);
            final int _tmpIsThumbExist;
            _tmpIsThumbExist = _cursor.getInt(_cursorIndexOfIsThumbExist);
            _item.setIsThumbExist(_tmpIsThumbExist);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Returns the two-slot statement to the pool.
        _statement.release();
      }
    });
  }

  // Lists the user's non-deleted rows whose mediaType starts with the given prefix, newest
  // modifyTime first. The prefix is joined to '%' by SQL concatenation, so 'image' becomes
  // 'image%' and matches 'image/png' and, because LIKE ignores ASCII case, 'IMAGE/PNG'. A '%' or
  // '_' inside the prefix acts as a wildcard.
  @Override
  public Single<List<ResourceEntity>> listByMediaType(final long userId,
      final String mediaTypePrefix) {
    // A null prefix makes the whole pattern NULL, so LIKE yields NULL and no row matches.
    final String _sql = "SELECT * FROM ResourceEntity where userId = ? and deleted = 0 and mediaType like ? || '%' order by modifyTime desc, createTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, userId);
    // The prefix is bound as a value, never spliced into the SQL text, so quotes in it cannot
    // alter the statement.
    if (mediaTypePrefix == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, mediaTypePrefix);
    }
    return androidx.room.rxjava3.RxRoom.createSingle(new Callable<List<ResourceEntity>>() {
      @Override
      @androidx.annotation.Nullable
      public List<ResourceEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceId");
          final int _cursorIndexOfUsn = CursorUtil.getColumnIndexOrThrow(_cursor, "usn");
          final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfMd5Checksum = CursorUtil.getColumnIndexOrThrow(_cursor, "md5Checksum");
          final int _cursorIndexOfTypeSrc = CursorUtil.getColumnIndexOrThrow(_cursor, "typeSrc");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfResourceCount = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceCount");
          final int _cursorIndexOfContentSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "contentSynced");
          final int _cursorIndexOfRemoteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteUrl");
          final int _cursorIndexOfReferName = CursorUtil.getColumnIndexOrThrow(_cursor, "referName");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfThumbRemoteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbRemoteUrl");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfLocalExist = CursorUtil.getColumnIndexOrThrow(_cursor, "localExist");
          final int _cursorIndexOfIsThumbExist = CursorUtil.getColumnIndexOrThrow(_cursor, "isThumbExist");
          final List<ResourceEntity> _result = new ArrayList<ResourceEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ResourceEntity _item;
            _item = new ResourceEntity();
            final String _tmpResourceId;
            if (_cursor.isNull(_cursorIndexOfResourceId)) {
              _tmpResourceId = null;
            } else {
              _tmpResourceId = _cursor.getString(_cursorIndexOfResourceId);
            }
            _item.setResourceId(_tmpResourceId);
            final int _tmpUsn;
            _tmpUsn = _cursor.getInt(_cursorIndexOfUsn);
            _item.setUsn(_tmpUsn);
            final String _tmpMediaType;
            if (_cursor.isNull(_cursorIndexOfMediaType)) {
              _tmpMediaType = null;
            } else {
              _tmpMediaType = _cursor.getString(_cursorIndexOfMediaType);
            }
            // Never null in this method's results, because LIKE on a NULL mediaType fails the
            // filter.
            _item.setMediaType(_tmpMediaType);
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            _item.setSize(_tmpSize);
            final String _tmpMd5Checksum;
            if (_cursor.isNull(_cursorIndexOfMd5Checksum)) {
              _tmpMd5Checksum = null;
            } else {
              _tmpMd5Checksum = _cursor.getString(_cursorIndexOfMd5Checksum);
            }
            _item.setMd5Checksum(_tmpMd5Checksum);
            final int _tmpTypeSrc;
            _tmpTypeSrc = _cursor.getInt(_cursorIndexOfTypeSrc);
            _item.setTypeSrc(_tmpTypeSrc);
            final int _tmpDuration;
            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            _item.setDuration(_tmpDuration);
            final int _tmpResourceCount;
            _tmpResourceCount = _cursor.getInt(_cursorIndexOfResourceCount);
            _item.setResourceCount(_tmpResourceCount);
            final int _tmpContentSynced;
            _tmpContentSynced = _cursor.getInt(_cursorIndexOfContentSynced);
            _item.setContentSynced(_tmpContentSynced);
            final String _tmpRemoteUrl;
            if (_cursor.isNull(_cursorIndexOfRemoteUrl)) {
              _tmpRemoteUrl = null;
            } else {
              _tmpRemoteUrl = _cursor.getString(_cursorIndexOfRemoteUrl);
            }
            _item.setRemoteUrl(_tmpRemoteUrl);
            final String _tmpReferName;
            if (_cursor.isNull(_cursorIndexOfReferName)) {
              _tmpReferName = null;
            } else {
              _tmpReferName = _cursor.getString(_cursorIndexOfReferName);
            }
            _item.setReferName(_tmpReferName);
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
            final String _tmpThumbRemoteUrl;
            if (_cursor.isNull(_cursorIndexOfThumbRemoteUrl)) {
              _tmpThumbRemoteUrl = null;
            } else {
              _tmpThumbRemoteUrl = _cursor.getString(_cursorIndexOfThumbRemoteUrl);
            }
            _item.setThumbRemoteUrl(_tmpThumbRemoteUrl);
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            _item.setUserId(_tmpUserId);
            final int _tmpLocalExist;
            _tmpLocalExist = _cursor.getInt(_cursorIndexOfLocalExist);
            _item.setLocalExist(_tmpLocalExist);
            final int _tmpIsThumbExist;
            _tmpIsThumbExist = _cursor.getInt(_cursorIndexOfIsThumbExist);
            _item.setIsThumbExist(_tmpIsThumbExist);
            _result.add(_item);
          }
          // Rows are ordered by modifyTime text descending, then createTime text descending.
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

  // Same prefix filter as listByMediaType, ordered by size ascending and then createTime
  // descending. Example: audio rows of sizes 500 and 200 come out with the 200 row first.
  @Override
  public Single<List<ResourceEntity>> listByMediaTypeBySize(final long userId,
      final String mediaTypePrefix) {
    // Only the ORDER BY differs from listByMediaType, so the two methods return the same rows in
    // different orders.
    final String _sql = "SELECT * FROM ResourceEntity where userId = ? and deleted = 0 and mediaType like ? || '%' order by size, createTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, userId);
    if (mediaTypePrefix == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, mediaTypePrefix);
    }
    return androidx.room.rxjava3.RxRoom.createSingle(new Callable<List<ResourceEntity>>() {
      @Override
      @androidx.annotation.Nullable
      public List<ResourceEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceId");
          final int _cursorIndexOfUsn = CursorUtil.getColumnIndexOrThrow(_cursor, "usn");
          final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfMd5Checksum = CursorUtil.getColumnIndexOrThrow(_cursor, "md5Checksum");
          final int _cursorIndexOfTypeSrc = CursorUtil.getColumnIndexOrThrow(_cursor, "typeSrc");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfResourceCount = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceCount");
          final int _cursorIndexOfContentSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "contentSynced");
          final int _cursorIndexOfRemoteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteUrl");
          final int _cursorIndexOfReferName = CursorUtil.getColumnIndexOrThrow(_cursor, "referName");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfThumbRemoteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbRemoteUrl");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfLocalExist = CursorUtil.getColumnIndexOrThrow(_cursor, "localExist");
          final int _cursorIndexOfIsThumbExist = CursorUtil.getColumnIndexOrThrow(_cursor, "isThumbExist");
          final List<ResourceEntity> _result = new ArrayList<ResourceEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ResourceEntity _item;
            _item = new ResourceEntity();
            final String _tmpResourceId;
            if (_cursor.isNull(_cursorIndexOfResourceId)) {
              _tmpResourceId = null;
            } else {
              _tmpResourceId = _cursor.getString(_cursorIndexOfResourceId);
            }
            _item.setResourceId(_tmpResourceId);
            final int _tmpUsn;
            _tmpUsn = _cursor.getInt(_cursorIndexOfUsn);
            _item.setUsn(_tmpUsn);
            final String _tmpMediaType;
            if (_cursor.isNull(_cursorIndexOfMediaType)) {
              _tmpMediaType = null;
            } else {
              _tmpMediaType = _cursor.getString(_cursorIndexOfMediaType);
            }
            _item.setMediaType(_tmpMediaType);
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            // The value read here is the one the ORDER BY sorted on, so consecutive entities have
            // non-decreasing sizes.
            _item.setSize(_tmpSize);
            final String _tmpMd5Checksum;
            if (_cursor.isNull(_cursorIndexOfMd5Checksum)) {
              _tmpMd5Checksum = null;
            } else {
              _tmpMd5Checksum = _cursor.getString(_cursorIndexOfMd5Checksum);
            }
            _item.setMd5Checksum(_tmpMd5Checksum);
            final int _tmpTypeSrc;
            _tmpTypeSrc = _cursor.getInt(_cursorIndexOfTypeSrc);
            _item.setTypeSrc(_tmpTypeSrc);
            final int _tmpDuration;
            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            _item.setDuration(_tmpDuration);
            final int _tmpResourceCount;
            _tmpResourceCount = _cursor.getInt(_cursorIndexOfResourceCount);
            _item.setResourceCount(_tmpResourceCount);
            final int _tmpContentSynced;
            _tmpContentSynced = _cursor.getInt(_cursorIndexOfContentSynced);
            _item.setContentSynced(_tmpContentSynced);
            final String _tmpRemoteUrl;
            if (_cursor.isNull(_cursorIndexOfRemoteUrl)) {
              _tmpRemoteUrl = null;
            } else {
              _tmpRemoteUrl = _cursor.getString(_cursorIndexOfRemoteUrl);
            }
            _item.setRemoteUrl(_tmpRemoteUrl);
            final String _tmpReferName;
            if (_cursor.isNull(_cursorIndexOfReferName)) {
              _tmpReferName = null;
            } else {
              _tmpReferName = _cursor.getString(_cursorIndexOfReferName);
            }
            _item.setReferName(_tmpReferName);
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
            final String _tmpThumbRemoteUrl;
            if (_cursor.isNull(_cursorIndexOfThumbRemoteUrl)) {
              _tmpThumbRemoteUrl = null;
            } else {
              _tmpThumbRemoteUrl = _cursor.getString(_cursorIndexOfThumbRemoteUrl);
            }
            _item.setThumbRemoteUrl(_tmpThumbRemoteUrl);
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            _item.setUserId(_tmpUserId);
            final int _tmpLocalExist;
            _tmpLocalExist = _cursor.getInt(_cursorIndexOfLocalExist);
            _item.setLocalExist(_tmpLocalExist);
            final int _tmpIsThumbExist;
            _tmpIsThumbExist = _cursor.getInt(_cursorIndexOfIsThumbExist);
            _item.setIsThumbExist(_tmpIsThumbExist);
            _result.add(_item);
          }
          // The list's order matches the SQL ordering, smallest size first.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Returns this query's statement to Room's pool when the callable is finalized.
        _statement.release();
      }
    });
  }

  // Reports that this DAO needs no type converters, because every column here maps directly to a
  // String, int or long.
  @androidx.annotation.NonNull
  public static List<Class<?>> getRequiredConverters() {
    // The shared empty list is immutable, so callers must not add to it.
    return Collections.emptyList();
  }
}
