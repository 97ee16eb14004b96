package com.dorrivo.notes.db;

import app.dao.CategoryDao;
import app.dao.CategoryDaoImpl;
import app.dao.FileDownloadCacheDao;
import app.dao.FileDownloadCacheDaoImpl;
import app.dao.NoteBookDao;
import app.dao.NoteBookDaoImpl;
import app.dao.NoteDao;
import app.dao.NoteDaoImpl;
import app.dao.ResourceDao;
import app.dao.ResourceDaoImpl;
import app.dao.TagDao;
import app.dao.TagDaoImpl;
import app.dao.TemplateDao;
import app.dao.TemplateDaoImpl;
import app.dao.TodoDao;
import app.dao.TodoDaoImpl;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete form of MyDatabaseByUser that supplies the schema, the open callback, the change
 * tracker and one cached DAO per table group.
 */
@SuppressWarnings("unchecked")
public final class MyDatabaseByUser_Impl extends MyDatabaseByUser {
  /**
   * Each DAO field stays null until its getter runs, then holds one shared instance. The fields
   * are volatile so that the getters' unlocked null check sees an instance that another thread
   * fully built under the lock.
   */
  public volatile FileDownloadCacheDao _fileDownloadCacheDao;

  public volatile NoteDao _noteDao;

  public volatile NoteBookDao _noteBookDao;

  public volatile TagDao _tagDao;

  public volatile ResourceDao _resourceDao;

  public volatile TodoDao _todoDao;

  public volatile TemplateDao _templateDao;

  public volatile CategoryDao _categoryDao;

  /**
   * Builds the SQLite open helper that Room uses for every connection. The RoomOpenHelper callback
   * below drives creation, migration, validation and opening, and the factory in the configuration
   * picks the concrete helper.
   */
  @Override
  @NonNull
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The delegate is built for schema version 4. The first of the two strings passed after it
    // must equal the hash written into room_master_table in createAllTables. RoomOpenHelper
    // compares the stored value on open, so changing the table definitions without changing both
    // strings in step breaks opening.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(4) {
      // Runs on a new database and again after dropAllTables. IF NOT EXISTS lets a rerun skip
      // tables that are already present instead of failing.
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // One row per URL, because mUrl is the primary key. The two lengths and the success flag
        // are NOT NULL integers, so every insert must supply them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `FileDownloadCacheEntity` (`mUrl` TEXT NOT NULL, `mFilePath` TEXT, `mFileTotalLength` INTEGER NOT NULL, `mFileCacheLength` INTEGER NOT NULL, `isSuccess` INTEGER NOT NULL, PRIMARY KEY(`mUrl`))");
        // Flags such as isTop, deleted and isExpand are stored as INTEGER. topTime is NOT NULL
        // while the other time columns may be null, and onValidateSchema expects exactly that
        // split.
        db.execSQL("CREATE TABLE IF NOT EXISTS `NoteBookEntity` (`id` TEXT NOT NULL, `name` TEXT, `parentId` TEXT, `usn` INTEGER NOT NULL, `size` INTEGER NOT NULL, `isTop` INTEGER NOT NULL, `topTime` TEXT NOT NULL, `createTime` TEXT, `modifyTime` TEXT, `deleted` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `isExpand` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // This column list, its types and its NOT NULL flags must agree exactly with the
        // NoteEntity map in onValidateSchema. If they differ, a database created here fails its
        // own check.
        db.execSQL("CREATE TABLE IF NOT EXISTS `NoteEntity` (`id` TEXT NOT NULL, `title` TEXT, `content` TEXT, `contentChanged` INTEGER NOT NULL, `author` TEXT, `version` INTEGER NOT NULL, `usn` INTEGER NOT NULL, `parentId` TEXT, `delParentId` TEXT, `tags` TEXT, `sources` TEXT, `isTop` INTEGER NOT NULL, `topTime` TEXT NOT NULL, `checksum` TEXT, `contentSize` INTEGER NOT NULL, `contentWords` INTEGER NOT NULL, `createTime` TEXT, `modifyTime` TEXT, `deleted` INTEGER NOT NULL, `trash` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `titlePinyin` TEXT, `serverMd5` TEXT, `localMd5` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `TagEntity` (`id` TEXT NOT NULL, `name` TEXT, `usn` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `lastUseTime` TEXT, `createTime` TEXT, `modifyTime` TEXT, `userId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ResourceEntity` (`resourceId` TEXT NOT NULL, `usn` INTEGER NOT NULL, `mediaType` TEXT, `size` INTEGER NOT NULL, `md5Checksum` TEXT, `typeSrc` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `resourceCount` INTEGER NOT NULL, `contentSynced` INTEGER NOT NULL, `remoteUrl` TEXT, `referName` TEXT, `createTime` TEXT, `modifyTime` TEXT, `deleted` INTEGER NOT NULL, `thumbRemoteUrl` TEXT, `userId` INTEGER NOT NULL, `localExist` INTEGER NOT NULL, `isThumbExist` INTEGER NOT NULL, PRIMARY KEY(`resourceId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `TodoEntity` (`id` TEXT NOT NULL, `name` TEXT, `content` TEXT, `parentId` TEXT, `delParentId` TEXT NOT NULL, `tags` TEXT, `resources` TEXT, `createPlatform` TEXT, `contentWords` INTEGER NOT NULL, `size` INTEGER NOT NULL, `template` TEXT, `endTime` INTEGER NOT NULL, `endTimeRangeStart` TEXT, `endTimeRangeEnd` TEXT, `noticeInterval` INTEGER NOT NULL, `noticeTime` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `completion` INTEGER NOT NULL, `isTop` INTEGER NOT NULL, `topTime` TEXT NOT NULL, `createTime` TEXT, `modifyTime` TEXT, `deleted` INTEGER NOT NULL, `contentChanged` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `hadChange` INTEGER NOT NULL, `namePinyin` TEXT, `startTime` INTEGER NOT NULL, `delayRemindTime` INTEGER NOT NULL, `eventId` INTEGER NOT NULL, `noticeId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `TemplateEntity` (`id` TEXT NOT NULL, `name` TEXT, `content` TEXT, `tags` TEXT, `resources` TEXT, `createTime` TEXT, `modifyTime` TEXT, `deleted` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `hadChange` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `CategoryEntity` (`id` TEXT NOT NULL, `name` TEXT, `orderBy` INTEGER NOT NULL, `isTop` INTEGER NOT NULL, `topTime` TEXT NOT NULL, `createTime` TEXT, `modifyTime` TEXT, `deleted` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `hadChange` INTEGER NOT NULL, `openState` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Holds the schema identity hash. It is created alongside the data tables and is not
        // removed by dropAllTables.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id keeps exactly one row, so rerunning creation
        // overwrites the hash instead of adding a second row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '372a55382ff8d68d55a7bb480876047c')");
      }

      // Removes every data table when RoomOpenHelper must rebuild the schema destructively.
      // Callbacks hear about it only after all drops have run. room_master_table is left in place,
      // and createAllTables later replaces its row.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `FileDownloadCacheEntity`");
        db.execSQL("DROP TABLE IF EXISTS `NoteBookEntity`");
        db.execSQL("DROP TABLE IF EXISTS `NoteEntity`");
        db.execSQL("DROP TABLE IF EXISTS `TagEntity`");
        db.execSQL("DROP TABLE IF EXISTS `ResourceEntity`");
        db.execSQL("DROP TABLE IF EXISTS `TodoEntity`");
        db.execSQL("DROP TABLE IF EXISTS `TemplateEntity`");
        db.execSQL("DROP TABLE IF EXISTS `CategoryEntity`");
        // mCallbacks is null when no callbacks were registered, so each forwarding loop guards
        // against null before iterating.
        List<? extends RoomDatabase.Callback> _callbacks = MyDatabaseByUser_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Called after createAllTables on a new database. It only forwards to the registered
      // callbacks, which therefore see the tables already in place.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        List<? extends RoomDatabase.Callback> _callbacks = MyDatabaseByUser_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      // Runs each time a connection opens, in a fixed order: store the database, start change
      // tracking, then notify callbacks.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase must be set first because the invalidation tracker and any callback that
        // queries rely on it.
        MyDatabaseByUser_Impl.this.mDatabase = db;
        // Prepares change tracking on this connection for the tables named in
        // createInvalidationTracker, so later writes can be reported to observers.
        MyDatabaseByUser_Impl.this.internalInitInvalidationTracker(db);
        List<? extends RoomDatabase.Callback> _callbacks = MyDatabaseByUser_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // No work is needed before running migrations for this schema.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Removes any full-text sync triggers left after migrating. No table here is a full-text
      // table, so the call only clears triggers that already exist.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Compares the expected shape of each table with what is actually on disk and returns at the
      // first table that differs, leaving later tables unchecked. If NoteEntity is missing a
      // column, for example, the result is false with a message showing Expected and Found, and
      // RoomOpenHelper rejects the database. The result is true only when all eight tables match.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Each column entry gives its name, type affinity, whether it is NOT NULL, and its primary
        // key position, where 1 means the first key column and 0 means not in the key. No default
        // value is set. For mUrl the entry is TEXT, not null and key position 1, which matches the
        // CREATE statement. The map's initial capacity 5 equals the column count.
        final HashMap<String, TableInfo.Column> _columnsFileDownloadCacheEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsFileDownloadCacheEntity.put("mUrl", new TableInfo.Column("mUrl", "TEXT", true, 1, null, 1));
        _columnsFileDownloadCacheEntity.put("mFilePath", new TableInfo.Column("mFilePath", "TEXT", false, 0, null, 1));
        _columnsFileDownloadCacheEntity.put("mFileTotalLength", new TableInfo.Column("mFileTotalLength", "INTEGER", true, 0, null, 1));
        _columnsFileDownloadCacheEntity.put("mFileCacheLength", new TableInfo.Column("mFileCacheLength", "INTEGER", true, 0, null, 1));
        _columnsFileDownloadCacheEntity.put("isSuccess", new TableInfo.Column("isSuccess", "INTEGER", true, 0, null, 1));
        // The tables declare no foreign keys or indices, so these sets stay empty. A foreign key
        // or index present on disk would not match them.
        final HashSet<TableInfo.ForeignKey> _foreignKeysFileDownloadCacheEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFileDownloadCacheEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFileDownloadCacheEntity = new TableInfo("FileDownloadCacheEntity", _columnsFileDownloadCacheEntity, _foreignKeysFileDownloadCacheEntity, _indicesFileDownloadCacheEntity);
        // Reads the live table's columns, foreign keys and indices from the open database, so the
        // comparison reflects the file as it actually is.
        final TableInfo _existingFileDownloadCacheEntity = TableInfo.read(db, "FileDownloadCacheEntity");
        if (!_infoFileDownloadCacheEntity.equals(_existingFileDownloadCacheEntity)) {
          // The failure message names the table and its entity class and prints both shapes, which
          // shows which column differs.
          return new RoomOpenHelper.ValidationResult(false, "FileDownloadCacheEntity(com.dorrivo.notes.db.entity.FileDownloadCacheEntity).\n"
                  + " Expected:\n" + _infoFileDownloadCacheEntity + "\n"
                  + " Found:\n" + _existingFileDownloadCacheEntity);
        }
        // Twelve columns, with id as the only primary key column. Types and nullability must match
        // the NoteBookEntity CREATE statement one for one.
        final HashMap<String, TableInfo.Column> _columnsNoteBookEntity = new HashMap<String, TableInfo.Column>(12);
        _columnsNoteBookEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsNoteBookEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsNoteBookEntity.put("parentId", new TableInfo.Column("parentId", "TEXT", false, 0, null, 1));
        _columnsNoteBookEntity.put("usn", new TableInfo.Column("usn", "INTEGER", true, 0, null, 1));
        _columnsNoteBookEntity.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, 1));
        _columnsNoteBookEntity.put("isTop", new TableInfo.Column("isTop", "INTEGER", true, 0, null, 1));
        _columnsNoteBookEntity.put("topTime", new TableInfo.Column("topTime", "TEXT", true, 0, null, 1));
        _columnsNoteBookEntity.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0, null, 1));
        _columnsNoteBookEntity.put("modifyTime", new TableInfo.Column("modifyTime", "TEXT", false, 0, null, 1));
        _columnsNoteBookEntity.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, 1));
        _columnsNoteBookEntity.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, 1));
        _columnsNoteBookEntity.put("isExpand", new TableInfo.Column("isExpand", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNoteBookEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNoteBookEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNoteBookEntity = new TableInfo("NoteBookEntity", _columnsNoteBookEntity, _foreignKeysNoteBookEntity, _indicesNoteBookEntity);
        final TableInfo _existingNoteBookEntity = TableInfo.read(db, "NoteBookEntity");
        if (!_infoNoteBookEntity.equals(_existingNoteBookEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "NoteBookEntity(com.dorrivo.notes.db.entity.NoteBookEntity).\n"
                  + " Expected:\n" + _infoNoteBookEntity + "\n"
                  + " Found:\n" + _existingNoteBookEntity);
        }
        // Twenty-four columns. Here delParentId is nullable (notNull false), which matches the
        // NoteEntity CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsNoteEntity = new HashMap<String, TableInfo.Column>(24);
        _columnsNoteEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsNoteEntity.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsNoteEntity.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
        _columnsNoteEntity.put("contentChanged", new TableInfo.Column("contentChanged", "INTEGER", true, 0, null, 1));
        _columnsNoteEntity.put("author", new TableInfo.Column("author", "TEXT", false, 0, null, 1));
        _columnsNoteEntity.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, 1));
        _columnsNoteEntity.put("usn", new TableInfo.Column("usn", "INTEGER", true, 0, null, 1));
        _columnsNoteEntity.put("parentId", new TableInfo.Column("parentId", "TEXT", false, 0, null, 1));
        _columnsNoteEntity.put("delParentId", new TableInfo.Column("delParentId", "TEXT", false, 0, null, 1));
        _columnsNoteEntity.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, 1));
        _columnsNoteEntity.put("sources", new TableInfo.Column("sources", "TEXT", false, 0, null, 1));
        _columnsNoteEntity.put("isTop", new TableInfo.Column("isTop", "INTEGER", true, 0, null, 1));
        _columnsNoteEntity.put("topTime", new TableInfo.Column("topTime", "TEXT", true, 0, null, 1));
        _columnsNoteEntity.put("checksum", new TableInfo.Column("checksum", "TEXT", false, 0, null, 1));
        _columnsNoteEntity.put("contentSize", new TableInfo.Column("contentSize", "INTEGER", true, 0, null, 1));
        _columnsNoteEntity.put("contentWords", new TableInfo.Column("contentWords", "INTEGER", true, 0, null, 1));
        _columnsNoteEntity.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0, null, 1));
        _columnsNoteEntity.put("modifyTime", new TableInfo.Column("modifyTime", "TEXT", false, 0, null, 1));
        _columnsNoteEntity.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, 1));
        _columnsNoteEntity.put("trash", new TableInfo.Column("trash", "INTEGER", true, 0, null, 1));
        _columnsNoteEntity.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, 1));
        _columnsNoteEntity.put("titlePinyin", new TableInfo.Column("titlePinyin", "TEXT", false, 0, null, 1));
        _columnsNoteEntity.put("serverMd5", new TableInfo.Column("serverMd5", "TEXT", false, 0, null, 1));
        _columnsNoteEntity.put("localMd5", new TableInfo.Column("localMd5", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNoteEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNoteEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNoteEntity = new TableInfo("NoteEntity", _columnsNoteEntity, _foreignKeysNoteEntity, _indicesNoteEntity);
        final TableInfo _existingNoteEntity = TableInfo.read(db, "NoteEntity");
        if (!_infoNoteEntity.equals(_existingNoteEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "NoteEntity(com.dorrivo.notes.db.entity.NoteEntity).\n"
                  + " Expected:\n" + _infoNoteEntity + "\n"
                  + " Found:\n" + _existingNoteEntity);
        }
        // Eight columns. The nullable lastUseTime and the not-null deleted and userId follow the
        // TagEntity CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsTagEntity = new HashMap<String, TableInfo.Column>(8);
        _columnsTagEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsTagEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsTagEntity.put("usn", new TableInfo.Column("usn", "INTEGER", true, 0, null, 1));
        _columnsTagEntity.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, 1));
        _columnsTagEntity.put("lastUseTime", new TableInfo.Column("lastUseTime", "TEXT", false, 0, null, 1));
        _columnsTagEntity.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0, null, 1));
        _columnsTagEntity.put("modifyTime", new TableInfo.Column("modifyTime", "TEXT", false, 0, null, 1));
        _columnsTagEntity.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTagEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTagEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTagEntity = new TableInfo("TagEntity", _columnsTagEntity, _foreignKeysTagEntity, _indicesTagEntity);
        final TableInfo _existingTagEntity = TableInfo.read(db, "TagEntity");
        if (!_infoTagEntity.equals(_existingTagEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "TagEntity(com.dorrivo.notes.db.entity.TagEntity).\n"
                  + " Expected:\n" + _infoTagEntity + "\n"
                  + " Found:\n" + _existingTagEntity);
        }
        // The primary key is resourceId rather than id, with key position 1. Eighteen columns in
        // all.
        final HashMap<String, TableInfo.Column> _columnsResourceEntity = new HashMap<String, TableInfo.Column>(18);
        _columnsResourceEntity.put("resourceId", new TableInfo.Column("resourceId", "TEXT", true, 1, null, 1));
        _columnsResourceEntity.put("usn", new TableInfo.Column("usn", "INTEGER", true, 0, null, 1));
        _columnsResourceEntity.put("mediaType", new TableInfo.Column("mediaType", "TEXT", false, 0, null, 1));
        _columnsResourceEntity.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, 1));
        _columnsResourceEntity.put("md5Checksum", new TableInfo.Column("md5Checksum", "TEXT", false, 0, null, 1));
        _columnsResourceEntity.put("typeSrc", new TableInfo.Column("typeSrc", "INTEGER", true, 0, null, 1));
        _columnsResourceEntity.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
        _columnsResourceEntity.put("resourceCount", new TableInfo.Column("resourceCount", "INTEGER", true, 0, null, 1));
        _columnsResourceEntity.put("contentSynced", new TableInfo.Column("contentSynced", "INTEGER", true, 0, null, 1));
        _columnsResourceEntity.put("remoteUrl", new TableInfo.Column("remoteUrl", "TEXT", false, 0, null, 1));
        _columnsResourceEntity.put("referName", new TableInfo.Column("referName", "TEXT", false, 0, null, 1));
        _columnsResourceEntity.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0, null, 1));
        _columnsResourceEntity.put("modifyTime", new TableInfo.Column("modifyTime", "TEXT", false, 0, null, 1));
        _columnsResourceEntity.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, 1));
        _columnsResourceEntity.put("thumbRemoteUrl", new TableInfo.Column("thumbRemoteUrl", "TEXT", false, 0, null, 1));
        _columnsResourceEntity.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, 1));
        _columnsResourceEntity.put("localExist", new TableInfo.Column("localExist", "INTEGER", true, 0, null, 1));
        _columnsResourceEntity.put("isThumbExist", new TableInfo.Column("isThumbExist", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysResourceEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesResourceEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoResourceEntity = new TableInfo("ResourceEntity", _columnsResourceEntity, _foreignKeysResourceEntity, _indicesResourceEntity);
        final TableInfo _existingResourceEntity = TableInfo.read(db, "ResourceEntity");
        if (!_infoResourceEntity.equals(_existingResourceEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ResourceEntity(com.dorrivo.notes.db.entity.ResourceEntity).\n"
                  + " Expected:\n" + _infoResourceEntity + "\n"
                  + " Found:\n" + _existingResourceEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsTodoEntity = new HashMap<String, TableInfo.Column>(31);
        _columnsTodoEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsTodoEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsTodoEntity.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
        _columnsTodoEntity.put("parentId", new TableInfo.Column("parentId", "TEXT", false, 0, null, 1));
        _columnsTodoEntity.put("delParentId", new TableInfo.Column("delParentId", "TEXT", true, 0, null, 1));
        _columnsTodoEntity.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, 1));
        _columnsTodoEntity.put("resources", new TableInfo.Column("resources", "TEXT", false, 0, null, 1));
        _columnsTodoEntity.put("createPlatform", new TableInfo.Column("createPlatform", "TEXT", false, 0, null, 1));
        _columnsTodoEntity.put("contentWords", new TableInfo.Column("contentWords", "INTEGER", true, 0, null, 1));
        _columnsTodoEntity.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, 1));
        _columnsTodoEntity.put("template", new TableInfo.Column("template", "TEXT", false, 0, null, 1));
        _columnsTodoEntity.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, 1));
        _columnsTodoEntity.put("endTimeRangeStart", new TableInfo.Column("endTimeRangeStart", "TEXT", false, 0, null, 1));
        _columnsTodoEntity.put("endTimeRangeEnd", new TableInfo.Column("endTimeRangeEnd", "TEXT", false, 0, null, 1));
        _columnsTodoEntity.put("noticeInterval", new TableInfo.Column("noticeInterval", "INTEGER", true, 0, null, 1));
        _columnsTodoEntity.put("noticeTime", new TableInfo.Column("noticeTime", "INTEGER", true, 0, null, 1));
        _columnsTodoEntity.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, 1));
        _columnsTodoEntity.put("completion", new TableInfo.Column("completion", "INTEGER", true, 0, null, 1));
        _columnsTodoEntity.put("isTop", new TableInfo.Column("isTop", "INTEGER", true, 0, null, 1));
        _columnsTodoEntity.put("topTime", new TableInfo.Column("topTime", "TEXT", true, 0, null, 1));
        _columnsTodoEntity.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0, null, 1));
        _columnsTodoEntity.put("modifyTime", new TableInfo.Column("modifyTime", "TEXT", false, 0, null, 1));
        _columnsTodoEntity.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, 1));
        _columnsTodoEntity.put("contentChanged", new TableInfo.Column("contentChanged", "INTEGER", true, 0, null, 1));
        _columnsTodoEntity.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, 1));
        _columnsTodoEntity.put("hadChange", new TableInfo.Column("hadChange", "INTEGER", true, 0, null, 1));
        _columnsTodoEntity.put("namePinyin", new TableInfo.Column("namePinyin", "TEXT", false, 0, null, 1));
        _columnsTodoEntity.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, 1));
        _columnsTodoEntity.put("delayRemindTime", new TableInfo.Column("delayRemindTime", "INTEGER", true, 0, null, 1));
        _columnsTodoEntity.put("eventId", new TableInfo.Column("eventId", "INTEGER", true, 0, null, 1));
        _columnsTodoEntity.put("noticeId", new TableInfo.Column("noticeId", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTodoEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTodoEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTodoEntity = new TableInfo("TodoEntity", _columnsTodoEntity, _foreignKeysTodoEntity, _indicesTodoEntity);
        final TableInfo _existingTodoEntity = TableInfo.read(db, "TodoEntity");
        if (!_infoTodoEntity.equals(_existingTodoEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "TodoEntity(com.dorrivo.notes.db.entity.TodoEntity).\n"
                  + " Expected:\n" + _infoTodoEntity + "\n"
                  + " Found:\n" + _existingTodoEntity);
        }
        // Ten columns, with hadChange not null as in the TemplateEntity CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsTemplateEntity = new HashMap<String, TableInfo.Column>(10);
        _columnsTemplateEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsTemplateEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsTemplateEntity.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
        _columnsTemplateEntity.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, 1));
        _columnsTemplateEntity.put("resources", new TableInfo.Column("resources", "TEXT", false, 0, null, 1));
        _columnsTemplateEntity.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0, null, 1));
        _columnsTemplateEntity.put("modifyTime", new TableInfo.Column("modifyTime", "TEXT", false, 0, null, 1));
        _columnsTemplateEntity.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, 1));
        _columnsTemplateEntity.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, 1));
        _columnsTemplateEntity.put("hadChange", new TableInfo.Column("hadChange", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTemplateEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTemplateEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTemplateEntity = new TableInfo("TemplateEntity", _columnsTemplateEntity, _foreignKeysTemplateEntity, _indicesTemplateEntity);
        final TableInfo _existingTemplateEntity = TableInfo.read(db, "TemplateEntity");
        if (!_infoTemplateEntity.equals(_existingTemplateEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "TemplateEntity(com.dorrivo.notes.db.entity.TemplateEntity).\n"
                  + " Expected:\n" + _infoTemplateEntity + "\n"
                  + " Found:\n" + _existingTemplateEntity);
        }
        // Eleven columns, including the not-null orderBy and openState integers from the
        // CategoryEntity CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsCategoryEntity = new HashMap<String, TableInfo.Column>(11);
        _columnsCategoryEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsCategoryEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsCategoryEntity.put("orderBy", new TableInfo.Column("orderBy", "INTEGER", true, 0, null, 1));
        _columnsCategoryEntity.put("isTop", new TableInfo.Column("isTop", "INTEGER", true, 0, null, 1));
        _columnsCategoryEntity.put("topTime", new TableInfo.Column("topTime", "TEXT", true, 0, null, 1));
        _columnsCategoryEntity.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0, null, 1));
        _columnsCategoryEntity.put("modifyTime", new TableInfo.Column("modifyTime", "TEXT", false, 0, null, 1));
        _columnsCategoryEntity.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, 1));
        _columnsCategoryEntity.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, 1));
        _columnsCategoryEntity.put("hadChange", new TableInfo.Column("hadChange", "INTEGER", true, 0, null, 1));
        _columnsCategoryEntity.put("openState", new TableInfo.Column("openState", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategoryEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategoryEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategoryEntity = new TableInfo("CategoryEntity", _columnsCategoryEntity, _foreignKeysCategoryEntity, _indicesCategoryEntity);
        final TableInfo _existingCategoryEntity = TableInfo.read(db, "CategoryEntity");
        if (!_infoCategoryEntity.equals(_existingCategoryEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "CategoryEntity(com.dorrivo.notes.db.entity.CategoryEntity).\n"
                  + " Expected:\n" + _infoCategoryEntity + "\n"
                  + " Found:\n" + _existingCategoryEntity);
        }
        // Reached only when every one of the eight tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "372a55382ff8d68d55a7bb480876047c", "6bc76ec9b828e7dc336f3b5760b26682");
    // Takes the context and the database name from the configuration. A null name would give
    // SupportSQLiteOpenHelper an in-memory database, and the callback above drives that database's
    // whole lifecycle.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The factory held by the configuration decides the concrete helper class, which is returned
    // as built.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Builds the tracker that turns writes into change notifications for observers. There are no
   * full-text shadow tables and no views, so both maps are empty. The listed names must match the
   * created tables, or writes to an unlisted table would notify nobody.
   */
  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "FileDownloadCacheEntity","NoteBookEntity","NoteEntity","TagEntity","ResourceEntity","TodoEntity","TemplateEntity","CategoryEntity");
  }

  /**
   * Deletes every row from the eight tables but keeps the schema and room_master_table.
   */
  @Override
  public void clearAllTables() {
    // Stops use from the main thread, because the deletes, checkpoint and VACUUM all do disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Uses the database's own transaction methods rather than the raw connection's, so Room's
      // change tracking takes part in the transaction.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `FileDownloadCacheEntity`");
      _db.execSQL("DELETE FROM `NoteBookEntity`");
      _db.execSQL("DELETE FROM `NoteEntity`");
      _db.execSQL("DELETE FROM `TagEntity`");
      _db.execSQL("DELETE FROM `ResourceEntity`");
      _db.execSQL("DELETE FROM `TodoEntity`");
      _db.execSQL("DELETE FROM `TemplateEntity`");
      _db.execSQL("DELETE FROM `CategoryEntity`");
      // Without this mark, endTransaction rolls back all eight deletes, so the clear is all or
      // nothing.
      super.setTransactionSuccessful();
    } finally {
      // The finally block ends the transaction even if a delete throws, and only then does the
      // cleanup steps.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller had an outer transaction open, the
      // connection is still in one here, so the space is not reclaimed.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * No automatic migrations are declared, so the list is empty and the spec map goes unused.
   */
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  /**
   * No auto-migration specs are needed, which matches the empty migration list above.
   */
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports needing, so Room
   * can match converter instances supplied to the builder against them. All eight DAOs are listed.
   */
  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(NoteDao.class, NoteDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(NoteBookDao.class, NoteBookDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TagDao.class, TagDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ResourceDao.class, ResourceDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TodoDao.class, TodoDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TemplateDao.class, TemplateDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CategoryDao.class, CategoryDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(FileDownloadCacheDao.class, FileDownloadCacheDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Creates the DAO at most once using double-checked locking. The first check skips the lock once
   * the field is set. The check inside the lock covers a race: if threads A and B both see null, A
   * builds the DAO, then B re-checks, sees A's instance and returns it.
   */
  @Override
  public CategoryDao getCategoryDao() {
    if (_categoryDao != null) {
      return _categoryDao;
    } else {
      // The lock is this database object, which every DAO getter shares, so first-time creations
      // of different DAOs wait for one another.
      synchronized(this) {
        if(_categoryDao == null) {
          _categoryDao = new CategoryDaoImpl(this);
        }
        return _categoryDao;
      }
    }
  }

  /**
   * Same once-only creation as the other getters. The FileDownloadCacheDaoImpl gets this database
   * and is cached in the volatile field.
   */
  @Override
  public FileDownloadCacheDao getFileDownloadCacheDao() {
    if (_fileDownloadCacheDao != null) {
      return _fileDownloadCacheDao;
    } else {
      synchronized(this) {
        if(_fileDownloadCacheDao == null) {
          _fileDownloadCacheDao = new FileDownloadCacheDaoImpl(this);
        }
        return _fileDownloadCacheDao;
      }
    }
  }

  /**
   * Returns the cached NoteBookDao. On first use it builds one under the shared lock and stores it
   * for all later callers.
   */
  @Override
  public NoteBookDao getNoteBookDao() {
    if (_noteBookDao != null) {
      return _noteBookDao;
    } else {
      synchronized(this) {
        if(_noteBookDao == null) {
          _noteBookDao = new NoteBookDaoImpl(this);
        }
        return _noteBookDao;
      }
    }
  }

  /**
   * Returns the shared NoteDao. The second null check inside the lock keeps two threads from each
   * building one.
   */
  @Override
  public NoteDao getNoteDao() {
    if (_noteDao != null) {
      return _noteDao;
    } else {
      synchronized(this) {
        if(_noteDao == null) {
          _noteDao = new NoteDaoImpl(this);
        }
        return _noteDao;
      }
    }
  }

  /**
   * Lazily builds and caches the ResourceDao. Once set, the field is never reset by this class.
   */
  @Override
  public ResourceDao getResourceDao() {
    if (_resourceDao != null) {
      return _resourceDao;
    } else {
      synchronized(this) {
        if(_resourceDao == null) {
          _resourceDao = new ResourceDaoImpl(this);
        }
        return _resourceDao;
      }
    }
  }

  /**
   * Lazily builds and caches the TagDao with the same locked re-check.
   */
  @Override
  public TagDao getTagDao() {
    if (_tagDao != null) {
      return _tagDao;
    } else {
      synchronized(this) {
        if(_tagDao == null) {
          _tagDao = new TagDaoImpl(this);
        }
        return _tagDao;
      }
    }
  }

  /**
   * Lazily builds and caches the TemplateDao, handing it this database.
   */
  @Override
  public TemplateDao getTemplateDao() {
    if (_templateDao != null) {
      return _templateDao;
    } else {
      synchronized(this) {
        if(_templateDao == null) {
          _templateDao = new TemplateDaoImpl(this);
        }
        return _templateDao;
      }
    }
  }

  @Override
  public TodoDao getTodoDao() {
    if (_todoDao != null) {
      return _todoDao;
    } else {
      synchronized(this) {
        if(_todoDao == null) {
          _todoDao = new TodoDaoImpl(this);
        }
        return _todoDao;
      }
    }
  }
}
