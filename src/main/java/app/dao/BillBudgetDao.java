/*
 * Declares Room queries over BillBudgetEntity, each returning an RxJava Single of entities or a
 * row count.
 */
package app.dao;

import com.dorrivo.notes.db.entity.BillBudgetEntity;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import androidx.room.Dao;
import androidx.room.Query;

import db.dao.EntityDao;

@Dao
public interface BillBudgetDao extends EntityDao<BillBudgetEntity> {

    /**
     * Uses a strictly greater usn with no deleted filter, so budgets flagged deleted are included.
     */
    @Query("select * from BillBudgetEntity where usn > :usn")
    Single<List<BillBudgetEntity>> findModifiedSince(int usn);

    @Query("select * from BillBudgetEntity where deleted = 0 order by type")
    Single<List<BillBudgetEntity>> getAll();

    @Query("select * from BillBudgetEntity where billBookId = :bookId and deleted = 0 order by type")
    Single<List<BillBudgetEntity>> findByBookId(String bookId);

    @Query("select * from BillBudgetEntity where billBookId = :bookId and type = :type and deleted = 0 order by type")
    Single<List<BillBudgetEntity>> findByBookIdAndType(String bookId, int type);

    /**
     * Removes every row regardless of the deleted flag and returns how many were removed.
     */
    @Query("delete from BillBudgetEntity")
    Single<Integer> deleteAll();
}
