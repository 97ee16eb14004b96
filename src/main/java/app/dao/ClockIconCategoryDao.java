/*
 * Adds two Room queries for icon categories to the shared entity write methods: a hard delete of
 * every row, and a read of the non-deleted rows with the highest weight first.
 */
package app.dao;

import com.dorrivo.notes.db.entity.ClockIconCategoryEntity;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import androidx.room.Dao;
import androidx.room.Query;
import db.dao.EntityDao;

@Dao
public interface ClockIconCategoryDao extends EntityDao<ClockIconCategoryEntity> {

    @Query("delete from ClockIconCategoryEntity")
    Single<Integer> deleteAllCategories();

    @Query("select * from ClockIconCategoryEntity where deleted = 0 order by weight desc, cast(id as '9999')")
    Single<List<ClockIconCategoryEntity>> getAll();
}
