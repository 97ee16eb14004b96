/*
 * Declares the read queries and one bulk delete for bill user categories, alongside the write
 * operations inherited from EntityDao. Each call returns a Single that runs its SQL only when
 * subscribed.
 */
package app.dao;

import com.dorrivo.notes.db.entity.BillUserCategoryEntity;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import androidx.room.Dao;
import androidx.room.Query;
import db.dao.EntityDao;

@Dao
public interface BillUserCategoryDao extends EntityDao<BillUserCategoryEntity> {

    /**
     * Most queries here skip rows whose deleted is not 0 and sort by createTime ascending, so
     * older categories come first.
     */
    @Query("select * from BillUserCategoryEntity where deleted = 0 order by createTime")
    Single<List<BillUserCategoryEntity>> getAll();

    @Query("select * from BillUserCategoryEntity where billBookId = :bookId and deleted = 0 order by createTime")
    Single<List<BillUserCategoryEntity>> findByBookId(String bookId);

    /**
     * Matches a substring: name 'food' finds 'Fast food'. A null name turns the whole pattern into
     * NULL and returns no rows.
     */
    @Query("select * from BillUserCategoryEntity where name like '%' || :name || '%' and deleted = 0")
    Single<List<BillUserCategoryEntity>> searchByName(String name);

    @Query("select * from BillUserCategoryEntity where billBookId = :bookId and type = :type and deleted = 0 order by createTime")
    Single<List<BillUserCategoryEntity>> findByBookIdAndType(String bookId, int type);

    @Query("select * from BillUserCategoryEntity where billBookId = :bookId and name = :name and type = :type and deleted = 0")
    Single<List<BillUserCategoryEntity>> findByBookIdNameAndType(String bookId, String name, int type);

    @Query("select * from BillUserCategoryEntity where billBookId in (:bookIdList) and deleted = 0 order by createTime")
    Single<List<BillUserCategoryEntity>> findByBookIds(List<String> bookIdList);

    @Query("select * from BillUserCategoryEntity where billBookId in (:bookIdList) and type = :type and deleted = 0 order by createTime")
    Single<List<BillUserCategoryEntity>> findByBookIdsAndType(List<String> bookIdList, int type);

    /**
     * Unlike the other queries, this one keeps soft-deleted rows and has no ordering. The
     * comparison is strict, so usn 5 returns rows with usn 6 and up.
     */
    @Query("select * from BillUserCategoryEntity where usn > :usn")
    Single<List<BillUserCategoryEntity>> findAfterUsn(int usn);

    /**
     * Physically removes every row, deleted or not, and emits the number of rows removed.
     */
    @Query("delete from BillUserCategoryEntity")
    Single<Integer> deleteAllCategories();
}
