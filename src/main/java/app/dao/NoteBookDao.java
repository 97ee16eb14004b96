/*
 * Room DAO for note books, returning RxJava Singles of lists from lookups by user, parent, id,
 * name or usn, plus a partial update from pushed data. Most reads skip rows flagged deleted; the
 * usn and plain id lookups do not.
 */
package app.dao;

import com.dorrivo.notes.db.entity.NoteBookEntity;
import com.dorrivo.notes.db.entity.NoteBookPushUpdateEntity;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import androidx.room.Update;

@androidx.room.Dao
public interface NoteBookDao extends db.dao.EntityDao<NoteBookEntity> {
  /**
   * 获取子笔记本列表（排除已删除的）
   */
  @androidx.room.Query("SELECT * FROM NoteBookEntity " +
    "where userId = :userId and parentId = :parentId and deleted = 0 " +
    "order by isTop desc, topTime desc, createTime")
  Single<List<NoteBookEntity>> getChildNoteBooks(long userId, String parentId);

  /**
   * Returns an empty list rather than an error when the id is missing or the row is flagged
   * deleted.
   */
  @androidx.room.Query("SELECT * FROM NoteBookEntity where id = :id and deleted = 0")
  Single<List<NoteBookEntity>> getActiveNoteBookById(String id);

  /**
   * Writes only the columns that NoteBookPushUpdateEntity carries, matching NoteBookEntity rows by
   * primary key, and returns the number of rows changed.
   */
  @Update(entity = NoteBookEntity.class)
  Single<Integer> updateNoteBooksFromPush(List<NoteBookPushUpdateEntity> notebooks);

  /**
   * 获取指定 usn 之后的笔记本
   */
  @androidx.room.Query("SELECT * FROM NoteBookEntity where userId = :userId and usn > :usn")
  Single<List<NoteBookEntity>> getNoteBooksAfterUsn(long userId, int usn);

  /**
   * 根据名称查找笔记本
   */
  @androidx.room.Query("SELECT * FROM NoteBookEntity where userId = :userId and name = :name and deleted = 0")
  Single<List<NoteBookEntity>> getNoteBookByName(long userId, String name);

  /**
   * 批量获取笔记本
   */
  @androidx.room.Query("SELECT * FROM NoteBookEntity where id in (:ids) and deleted = 0")
  Single<List<NoteBookEntity>> getNoteBooksByIds(List<String> ids);

  /**
   * Unlike getActiveNoteBookById, this also returns a row flagged deleted.
   */
  @androidx.room.Query("SELECT * FROM NoteBookEntity where id = :id")
  Single<List<NoteBookEntity>> getNoteBookById(String id);
}
