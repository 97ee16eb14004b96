/*
 * Looks up tags through Room. Most queries are scoped by userId, and none of them filters on a
 * deleted flag.
 */
package app.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.dorrivo.notes.db.entity.TagEntity;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import db.dao.EntityDao;

@Dao
public interface TagDao extends EntityDao<TagEntity> {

    @Query("SELECT * FROM TagEntity where userId = :userId and name = :name")
    Single<List<TagEntity>> findByName(long userId, String name);

    @Query("SELECT * FROM TagEntity where userId = :userId and usn > :usn")
    Single<List<TagEntity>> listUpdatedSince(long userId, int usn);

    /**
     * instr returns the 1-based position of the argument inside name. Any case-sensitive substring
     * hit is therefore truthy, and a miss (0) drops the row.
     */
    @Query("SELECT * FROM TagEntity where userId = :userId and instr(name, :name) ")
    Single<List<TagEntity>> searchByName(long userId, String name);

    /**
     * Matches ids across all users.
     */
    @Query("SELECT * FROM TagEntity where id in (:ids)")
    Single<List<TagEntity>> listByIds(List<String> ids);
}
