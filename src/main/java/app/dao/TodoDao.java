package app.dao;

import com.dorrivo.notes.db.entity.TodoEntity;
import com.dorrivo.notes.db.entity.TodoPushUpdateEntity;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import androidx.room.Update;

import androidx.room.Dao;
import androidx.room.Query;
import db.dao.EntityDao;

@Dao
public interface TodoDao extends EntityDao<TodoEntity> {

    /**
     * Excludes soft-deleted rows and completion 2. findNotArchivedByIds below differs only by
     * keeping soft-deleted rows.
     */
    @Query("SELECT * FROM TodoEntity where id in (:ids) and deleted = 0 and completion != 2 ")
    Single<List<TodoEntity>> findByIds(List<String> ids);

    @Query("SELECT * FROM TodoEntity where id in (:ids) and completion != 2 ")
    Single<List<TodoEntity>> findNotArchivedByIds(List<String> ids);

    @Query("SELECT * FROM TodoEntity where id = :id and deleted = 0 and completion != 2 ")
    Single<List<TodoEntity>> findById(String id);

    /**
     * Orders by startTime ascending; among equal start times, the newest createTime comes first.
     */
    @Query("SELECT * FROM TodoEntity where userId = :userId and deleted = 0 and delParentId = '' and completion != 2 order by startTime, createTime desc")
    Single<List<TodoEntity>> findNotArchivedOrderedByStart(long userId);

    @Query("SELECT * FROM TodoEntity where userId = :userId and deleted = 0 and delParentId = '' and completion != 2 ")
    Single<List<TodoEntity>> findOpenByUserId(long userId);

    /**
     * Only pending rows whose noticeTime is not -1, with the latest startTime first.
     */
    @Query("SELECT * FROM TodoEntity where userId = :userId and deleted = 0 and delParentId = '' and completion = 0 and noticeTime != -1 order by startTime desc, createTime desc")
    Single<List<TodoEntity>> findPendingWithReminderByUserId(long userId);

    @Query("SELECT * FROM TodoEntity where userId = :userId and deleted = 0 and delParentId = '' and completion = 0 order by isTop desc, startTime, createTime desc")
    Single<List<TodoEntity>> findPendingByUserId(long userId);

    @Query("SELECT * FROM TodoEntity where userId = :userId and deleted = 0 and delParentId = '' and completion = 0 order by isTop desc, priority, createTime desc")
    Single<List<TodoEntity>> findPendingByPriority(long userId);

    @Query("SELECT * FROM TodoEntity where userId = :userId and deleted = 0 and delParentId = '' and completion = 0 order by isTop desc, namePinyin, createTime desc")
    Single<List<TodoEntity>> findPendingByPinyin(long userId);

    @Query("SELECT * FROM TodoEntity where userId = :userId and deleted = 0 and delParentId = '' and completion = 1 order by isTop desc, startTime, createTime desc")
    Single<List<TodoEntity>> findDoneByUserId(long userId);

    @Query("SELECT * FROM TodoEntity where userId = :userId and deleted = 0 and delParentId = '' and completion = 1 order by isTop desc, namePinyin, createTime desc")
    Single<List<TodoEntity>> findDoneByUserIdOrderedByPinyin(long userId);

    @Query("SELECT * FROM TodoEntity where userId = :userId and deleted = 0 and delParentId = '' and completion = 1 order by isTop desc, priority, createTime desc")
    Single<List<TodoEntity>> findDoneByPriority(long userId);

    @Query("SELECT * FROM TodoEntity where userId = :userId and deleted = 0 and delParentId = '' and completion = 2 order by isTop desc, startTime, createTime desc")
    Single<List<TodoEntity>> findArchivedByUserId(long userId);

    @Query("SELECT * FROM TodoEntity where userId = :userId and deleted = 0 and delParentId = '' and completion = 2 order by isTop desc, priority, createTime desc")
    Single<List<TodoEntity>> findArchivedByUserIdOrderedByPriority(long userId);

    @Query("SELECT * FROM TodoEntity where userId = :userId and deleted = 0 and delParentId = '' and completion = 2 order by isTop desc, namePinyin, createTime desc")
    Single<List<TodoEntity>> findArchivedByPinyin(long userId);

    /**
     * The reverse of the other lists: only rows under the given parentId whose delParentId is not
     * empty, most recently modified first.
     */
    @Query("SELECT * FROM TodoEntity where userId = :userId and deleted = 0 and parentId = :dustbinId and completion != 2 and delParentId != '' order by modifyTime desc")
    Single<List<TodoEntity>> findInDustbinByParent(long userId, String dustbinId);

    /**
     * Only userId and the changed flag are filtered, so soft-deleted and completion 2 rows are
     * included.
     */
    @Query("SELECT * FROM TodoEntity where userId = :userId and hadChange = 1")
    Single<List<TodoEntity>> findChangedByUserId(long userId);

    /**
     * Removes the rows outright rather than flagging them deleted; an empty id list removes
     * nothing.
     */
    @Query("DELETE FROM TodoEntity where id in (:ids)")
    Single<Integer> deleteByIds(List<String> ids);

    @Update(entity = TodoEntity.class)
    Single<Integer> updateFromPush(List<TodoPushUpdateEntity> entities);

    /**
     * instr is a plain substring test on the stored tags text, so tag 'work' also matches a row
     * tagged 'homework'. A null tag makes instr return NULL, which matches nothing.
     */
    @Query("SELECT * FROM TodoEntity where userId = :userId and instr(tags, :tag) and completion != 2 and deleted = 0 order by modifyTime desc, createTime desc")
    Single<List<TodoEntity>> findByUserIdAndTag(long userId, String tag);

    /**
     * Uses the same substring test on name: title 'plan' matches 'Weekly planning', and a null
     * title matches nothing.
     */
    @Query("SELECT * FROM TodoEntity where userId = :userId and instr(name, :title) and completion != 2 and deleted = 0 order by modifyTime desc, createTime desc")
    Single<List<TodoEntity>> findByUserIdAndTitle(long userId, String title);
}
