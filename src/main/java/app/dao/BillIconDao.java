/*
 * Declares Room queries for bill icons on top of EntityDao: an unconditional table delete and two
 * reads that skip soft-deleted rows.
 */
package app.dao;

import com.dorrivo.notes.db.entity.BillIconEntity;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import androidx.room.Dao;
import androidx.room.Query;

import db.dao.EntityDao;

@Dao
public interface BillIconDao extends EntityDao<BillIconEntity> {

    @Query("delete from BillIconEntity")
    Single<Integer> deleteAll();

    @Query("select * from BillIconEntity where id = :id and deleted = 0")
    Single<List<BillIconEntity>> getBillIconById(int id);


    @Query("select * from BillIconEntity where deleted = 0 order by weight desc, id")
    Single<List<BillIconEntity>> getAll();
}
