/*
 * Adds two whole-table queries for category rows to the shared EntityDao operations; each returns
 * a Single that runs its SQL when subscribed, and deleteAll emits the number of rows it removed.
 */
package app.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.dorrivo.notes.db.entity.ClockTemplateCategoryEntity;

import db.dao.EntityDao;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

@Dao
public interface ClockTemplateCategoryDao extends EntityDao<ClockTemplateCategoryEntity> {

    /**
     * Rows with a nonzero deleted flag are hidden, and higher weight sorts first.
     */
    @Query("select * from ClockTemplateCategoryEntity where deleted = 0 order by weight desc, cast(id as '9999')")
    Single<List<ClockTemplateCategoryEntity>> getAll();

    /**
     * Removes every row, including hidden ones.
     */
    @Query("DELETE FROM ClockTemplateCategoryEntity")
    Single<Integer> deleteAll();

}
