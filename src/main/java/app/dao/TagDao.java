package app.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.dorrivo.notes.db.entity.TagEntity;

import ig.w0_2;

import java.util.List;

@Dao
public interface TagDao extends EntityDao<TagEntity> {

    /**
     * The = comparison is case-sensitive, so "Work" and "work" are different tags.
     */
    @Query("SELECT * FROM TagEntity where userId = :userId and name = :name")
    w0_2<List<TagEntity>> findByName(long userId, String name);

    @Query("SELECT * FROM TagEntity where userId = :userId and usn > :usn")
    w0_2<List<TagEntity>> listUpdatedSince(long userId, int usn);

    /**
     * instr is case-sensitive and non-zero whenever the substring occurs. An empty name yields 1,
     * so it matches every tag of the user.
     */
    @Query("SELECT * FROM TagEntity where userId = :userId and instr(name, :name) ")
    w0_2<List<TagEntity>> searchByName(long userId, String name);

    /**
     * There is no userId filter, so ids select tags of any user.
     */
    @Query("SELECT * FROM TagEntity where id in (:ids)")
    w0_2<List<TagEntity>> listByIds(List<String> ids);
}
