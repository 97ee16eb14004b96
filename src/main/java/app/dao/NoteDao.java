/*
 * Declares Room queries over NoteEntity on top of the EntityDao operations, each returning a
 * Single. The main listing reads are scoped to one userId, hide rows with deleted or trash set and
 * put pinned notes (isTop desc) first, differing only in the secondary sort. The sync reads select
 * by usn, id lists and checksum mismatch instead, and some of them ignore the deleted and trash
 * flags.
 */
package app.dao;

import com.dorrivo.notes.db.entity.NoteEntity;
import com.dorrivo.notes.db.entity.NotePushUpdateEntity;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Update;

import db.dao.EntityDao;

@Dao
public interface NoteDao extends EntityDao<NoteEntity> {

    @Query("SELECT * FROM NoteEntity where userId = :userId and deleted = 0 and trash = 0 " +
            "order by isTop desc, titlePinyin, createTime desc")
    Single<List<NoteEntity>> getNotesOrderByPinyin(long userId);

    @Query("SELECT * FROM NoteEntity where userId = :userId and deleted = 0 and trash = 0 " +
            "order by isTop desc, modifyTime desc, createTime desc")
    Single<List<NoteEntity>> getNotesOrderByModifyTime(long userId);

    @Query("SELECT * FROM NoteEntity where userId = :userId and deleted = 0 and trash = 0 " +
            "order by isTop desc, contentSize desc, createTime desc")
    Single<List<NoteEntity>> getNotesOrderBySize(long userId);

    /**
     * Matches modifyTime as text containing todayStr1 anywhere; the parentheses keep the isTop = 1
     * branch inside the userId, deleted and trash filters, so that user's pinned notes appear
     * whatever their date.
     */
    @Query("SELECT * FROM NoteEntity where userId = :userId " +
            "and (modifyTime like '%' || :todayStr1 || '%' " +
            "or isTop = 1) " +
            " and deleted = 0 and trash = 0 " +
            "order by modifyTime desc, createTime desc")
    Single<List<NoteEntity>> getNotesModifiedToday(long userId, String todayStr1);

    /**
     * Writes each NotePushUpdateEntity's fields into the NoteEntity row with the same key and
     * emits the number of rows changed.
     */
    @Update(entity = NoteEntity.class)
    Single<Integer> updatePushedNotes(List<NotePushUpdateEntity> saveNotes);

    /**
     * Only usn is compared, so deleted and trashed rows are returned too; usn 10 returns rows with
     * usn 11 and up.
     */
    @Query("SELECT * FROM NoteEntity where userId = :userId and usn > :usn")
    Single<List<NoteEntity>> getNotesChangedAfterUsn(long userId, int usn);

    @Query("SELECT * FROM NoteEntity where userId = :userId and deleted = 0 and trash = 0 order by isTop desc, createTime desc")
    Single<List<NoteEntity>> getNotesOrderByTop(long userId);

    @Query("SELECT * FROM NoteEntity where userId = :userId and deleted = 0 and trash = 0")
    Single<List<NoteEntity>> getActiveNotes(long userId);

    /**
     * Hard delete; the list expands to one placeholder per id.
     */
    @Query("DELETE FROM NoteEntity where id in (:ids)")
    Single<Integer> deleteNotesByIds(List<String> ids);

    /**
     * Only rows with trash = 1 under the given parent id, newest modification first.
     */
    @Query("SELECT * FROM NoteEntity where userId = :userId and parentId = :dustbinId and deleted = 0 and trash = 1" +
            " order by modifyTime desc, createTime desc")
    Single<List<NoteEntity>> getDustbinNotes(long userId, String dustbinId);

    /**
     * instr returns a 1-based position, true when nonzero, so this is a substring match: tag
     * "work" also matches tags containing "homework"; trashed notes are not excluded.
     */
    @Query("SELECT * FROM NoteEntity where userId = :userId and instr(tags, :tag) and deleted = 0" +
            " order by modifyTime desc, createTime desc")
    Single<List<NoteEntity>> getNotesByTag(long userId, String tag);

    @Query("SELECT * FROM NoteEntity where userId = :userId and instr(title, :title) and deleted = 0" +
            " order by modifyTime desc, createTime desc")
    Single<List<NoteEntity>> getNotesByTitle(long userId, String title);

    @Query("SELECT * FROM NoteEntity where usn > :usn and id in (:ids)")
    Single<List<NoteEntity>> getNotesByIdsAfterUsn(int usn, List<String> ids);

    @Query("SELECT * FROM NoteEntity where userId = :userId and id = :id")
    Single<List<NoteEntity>> getNoteById(long userId, String id);

    /**
     * Rows where either checksum is NULL are not returned, because != with NULL is not true in
     * SQL.
     */
    @Query("SELECT * FROM NoteEntity where usn > :usn and localMd5 != serverMd5 and id in (:ids)")
    Single<List<NoteEntity>> getUnsyncedNotesByIds(int usn, List<String> ids);

}
