/*
 * Declares Room access to BillAccountEntity: alongside what it inherits from EntityDao, it adds
 * getAll, which emits every row of the table as a Single, with no filter or ordering.
 */
package app.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.dorrivo.notes.db.entity.BillAccountEntity;

import db.dao.EntityDao;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

@Dao
public interface BillAccountDao extends EntityDao<BillAccountEntity> {


    @Query("select * from BillAccountEntity")
    Single<List<BillAccountEntity>> getAll();
}
