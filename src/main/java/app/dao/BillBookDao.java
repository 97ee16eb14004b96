/*
 * Declares Room queries for bill books on top of EntityDao typed to BillBookEntity. Each query
 * returns an RxJava Single, and most reads skip rows whose deleted flag is nonzero.
 */
package app.dao;

import com.dorrivo.notes.db.entity.BillBookEntity;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import androidx.room.Dao;
import androidx.room.Query;

import db.dao.EntityDao;

@Dao
public interface BillBookDao extends EntityDao<BillBookEntity> {

    /**
     * Removes every row outright, including rows flagged deleted, and the Single emits the number
     * of rows removed.
     */
    @Query("delete from BillBookEntity")
    Single<Integer> deleteAll();

    @Query("select * from BillBookEntity where deleted = 0 order by createTime")
    Single<List<BillBookEntity>> getAll();

    /**
     * Has no deleted filter, so rows flagged deleted are returned too.
     */
    @Query("select * from BillBookEntity where usn > :usn")
    Single<List<BillBookEntity>> findByUsnAfter(int usn);

    @Query("select * from BillBookEntity where isDefault = 1 order by createTime limit 1")
    Single<List<BillBookEntity>> getDefault();

    @Query("select * from BillBookEntity where deleted = 0 order by createTime limit 1")
    Single<List<BillBookEntity>> getFirst();

    @Query("select * from BillBookEntity where id = :id and deleted = 0 limit 1")
    Single<List<BillBookEntity>> findById(String id);

    @Query("select * from BillBookEntity where name = :name and deleted = 0 limit 1")
    Single<List<BillBookEntity>> findByName(String name);
}
