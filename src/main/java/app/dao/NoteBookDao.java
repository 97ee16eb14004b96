package app.dao;

import com.dorrivo.notes.db.entity.NoteBookEntity;
import com.dorrivo.notes.db.entity.NoteBookPushUpdateEntity;

import ig.w0_2;

import java.util.List;

import n3.y1_2;

/**
 * Notebook queries. Apart from the usn and plain-id lookups, they all hide rows whose deleted flag
 * is nonzero.
 */
@n3.i_2
public interface NoteBookDao extends base.EntityDao<NoteBookEntity> {
  /**
   * 获取子笔记本列表（排除已删除的）
   */
  @n3.m0_2("SELECT * FROM NoteBookEntity " +
    "where userId = :userId and parentId = :parentId and deleted = 0 " +
    "order by isTop desc, topTime desc, createTime")
  w0_2<List<NoteBookEntity>> getChildNoteBooks(long userId, String parentId);

  /**
   * Returns a list even though id is used as a single key. The list is empty when the notebook is
   * missing or deleted.
   */
  @n3.m0_2("SELECT * FROM NoteBookEntity where id = :id and deleted = 0")
  w0_2<List<NoteBookEntity>> getActiveNoteBookById(String id);

  /**
   * Partial update. Only the columns of NoteBookPushUpdateEntity are written to matching
   * NoteBookEntity rows.
   */
  @y1_2(entity = NoteBookEntity.class)
  w0_2<Integer> updateNoteBooksFromPush(List<NoteBookPushUpdateEntity> notebooks);

  /**
   * 获取指定 usn 之后的笔记本
   */
  @n3.m0_2("SELECT * FROM NoteBookEntity where userId = :userId and usn > :usn")
  w0_2<List<NoteBookEntity>> getNoteBooksAfterUsn(long userId, int usn);

  /**
   * 根据名称查找笔记本
   */
  @n3.m0_2("SELECT * FROM NoteBookEntity where userId = :userId and name = :name and deleted = 0")
  w0_2<List<NoteBookEntity>> getNoteBookByName(long userId, String name);

  /**
   * 批量获取笔记本
   */
  @n3.m0_2("SELECT * FROM NoteBookEntity where id in (:ids) and deleted = 0")
  w0_2<List<NoteBookEntity>> getNoteBooksByIds(List<String> ids);

  /**
   * Includes deleted notebooks, unlike getActiveNoteBookById.
   */
  @n3.m0_2("SELECT * FROM NoteBookEntity where id = :id")
  w0_2<List<NoteBookEntity>> getNoteBookById(String id);
}
