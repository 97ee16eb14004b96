/*
 * Room DAO for common bill categories: on top of the shared entity DAO, it wipes the whole table
 * or lists non-deleted rows sorted by id.
 */
package app.dao;

import com.dorrivo.notes.db.entity.BillCommonCategoryEntity;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

@androidx.room.Dao
public interface BillCommonCategoryDao extends db.dao.EntityDao<BillCommonCategoryEntity> {
  @androidx.room.Query("delete from BillCommonCategoryEntity")
  Single<Integer> deleteAll();

  @androidx.room.Query("select * from BillCommonCategoryEntity where deleted = 0 order by id")
  Single<List<BillCommonCategoryEntity>> getAll();
}
