/*
 * Declares Room queries for ClockIconEntity on top of EntityDao: one delete that empties the whole
 * table and two reads that leave out rows whose deleted column is not 0.
 */
package app.dao;

import com.dorrivo.notes.db.entity.ClockIconEntity;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import androidx.room.Dao;
import androidx.room.Query;
import db.dao.EntityDao;

@Dao
public interface ClockIconDao extends EntityDao<ClockIconEntity> {

    /**
     * Removes soft-deleted rows as well and emits the number of rows removed.
     */
    @Query("delete from ClockIconEntity")
    Single<Integer> deleteAllClockIcons();

    /**
     * Returns a list rather than one entity, which is empty when the id is missing or the row is
     * marked deleted.
     */
    @Query("select * from ClockIconEntity where id = :id and deleted = 0")
    Single<List<ClockIconEntity>> getClockIconById(String id);

    /**
     * Higher weight comes first; rows with equal weight fall back to an ordering on the id
     * expression.
     */
    @Query("select * from ClockIconEntity where deleted = 0 order by weight desc, cast(id as '9999')")
    Single<List<ClockIconEntity>> getAll();
}
