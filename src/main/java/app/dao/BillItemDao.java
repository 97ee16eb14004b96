/*
 * Reads bill items from Room as RxJava Singles that each emit one list when subscribed. Most list
 * queries skip rows with a nonzero deleted flag and sort newest first by record date, then record
 * time, then creation time. The "Combined" queries inner-join the category table, and usually the
 * book table, to fill the extra display columns of BillItemCombination.
 */
package app.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.dorrivo.notes.db.entity.BillItemCombination;
import com.dorrivo.notes.db.entity.BillItemEntity;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import db.dao.EntityDao;

@Dao
public interface BillItemDao extends EntityDao<BillItemEntity> {

    /**
     * Date bounds are compared as text and are inclusive at both ends. Room binds parameters by
     * name, but callers must still pass endDate before startDate in this signature order. Only the
     * category table is joined, so billBookName receives the item's book id. The inner join drops
     * any item whose category row is missing.
     */
    @Query("select item.*, category.billIconId, category.name as billCategoryName, item.billBookId as billBookName from BillItemEntity item INNER JOIN BillUserCategoryEntity category ON category.id = item.billCategoryId where item.billBookId = :billBookId and item.recordTimeDate <= :endDate and item.recordTimeDate >= :startDate and item.deleted = 0 order by item.recordTimeDate desc, item.recordTimeHMS desc, item.createTime desc")
    Single<List<BillItemCombination>> listCombinedByBookAndDateRange(String billBookId, String endDate, String startDate);

    /**
     * Returns plain entities with no join or ordering, limited to rows whose type column is 0.
     */
    @Query("select * from BillItemEntity where billBookId = :billBookId and recordTimeDate <= :endDate and recordTimeDate >= :startDate and type = 0 and deleted = 0")
    Single<List<BillItemEntity>> listExpensesByBookAndDateRange(String billBookId, String endDate, String startDate);

    /**
     * Matches one exact recordTimeDate string. An item appears only if both its category row and
     * its book row exist.
     */
    @Query("select item.*, category.billIconId, category.name as billCategoryName, book.name as billBookName from BillItemEntity item INNER JOIN BillUserCategoryEntity category ON category.id = item.billCategoryId INNER JOIN BillBookEntity book ON book.id = item.billBookId where item.recordTimeDate = :date and item.deleted = 0 and item.type = :type order by item.recordTimeDate desc, item.recordTimeHMS desc, item.createTime desc")
    Single<List<BillItemCombination>> listCombinedByDateAndType(int type, String date);

    /**
     * Uses the same joins as the single-date query, across all books, with an inclusive date
     * range.
     */
    @Query("select item.*, category.billIconId, category.name as billCategoryName, book.name as billBookName from BillItemEntity item INNER JOIN BillUserCategoryEntity category ON category.id = item.billCategoryId INNER JOIN BillBookEntity book ON book.id = item.billBookId where item.recordTimeDate <= :endDate and item.recordTimeDate >= :startDate and item.deleted = 0 and item.type = :type order by item.recordTimeDate desc, item.recordTimeHMS desc, item.createTime desc")
    Single<List<BillItemCombination>> listCombinedByDateRangeAndType(int type, String endDate, String startDate);

    /**
     * Hard-deletes every row, soft-deleted ones included, and emits the number of rows removed.
     */
    @Query("delete from BillItemEntity")
    Single<Integer> removeAllItems();

    /**
     * The comparison is strictly greater, so passing the last seen usn skips that row. Rows
     * flagged deleted are returned here too.
     */
    @Query("select * from BillItemEntity where usn > :usn")
    Single<List<BillItemEntity>> listItemsUpdatedSince(int usn);

    @Query("select * from BillItemEntity where deleted = 0 order by createTime desc")
    Single<List<BillItemEntity>> getAll();

    @Query("select * from BillItemEntity where billBookId = :bookId and deleted = 0 order by createTime desc")
    Single<List<BillItemEntity>> listByBook(String bookId);

    /**
     * Money sits between date and time in the sort. Within one record date, larger amounts come
     * first, and recordTimeHMS only breaks ties between equal amounts.
     */
    @Query("select item.*, category.billIconId, category.name as billCategoryName, item.billBookId as billBookName from BillItemEntity item INNER JOIN BillUserCategoryEntity category ON category.id = item.billCategoryId where item.billBookId = :billBookId and item.recordTimeDate <= :endDate and item.recordTimeDate >= :startDate and item.deleted = 0 order by item.recordTimeDate desc, item.money desc, item.recordTimeHMS desc, item.createTime desc")
    Single<List<BillItemCombination>> listCombinedByBookDateRangeSortedByMoney(String billBookId, String endDate, String startDate);

    /**
     * No category table is joined here; billCategoryName and billIconId both receive the item's
     * category id.
     */
    @Query("select item.*, item.billCategoryId as billCategoryName, book.name as billBookName, item.billCategoryId as billIconId from BillItemEntity item INNER JOIN BillBookEntity book ON book.id = item.billBookId where item.deleted = 0 and item.billCategoryId = :categoryId order by item.recordTimeDate desc, item.recordTimeHMS desc, item.createTime desc")
    Single<List<BillItemCombination>> listCombinedByCategory(String categoryId);

    /**
     * Applies no ordering and no join.
     */
    @Query("select * from BillItemEntity where deleted = 0 and type = :type and billCategoryId = :categoryId and billBookId = :bookId")
    Single<List<BillItemEntity>> listByTypeCategoryBook(String bookId, int type, String categoryId);

    /**
     * Uses LIKE with wildcards on both sides, so any percent or underscore in the input also acts
     * as a wildcard. SQLite LIKE ignores case only for ASCII letters.
     */
    @Query("select item.*, category.billIconId, category.name as billCategoryName, book.name as billBookName from BillItemEntity item INNER JOIN BillUserCategoryEntity category ON category.id = item.billCategoryId INNER JOIN BillBookEntity book ON book.id = item.billBookId where item.deleted = 0 and item.remark like '%'  || :searchRemark || '%' order by item.recordTimeDate desc, item.recordTimeHMS desc, item.createTime desc")
    Single<List<BillItemCombination>> searchByRemark(String searchRemark);

    /**
     * Here startDate comes before endDate, the reverse of the other range methods.
     */
    @Query("select item.*, category.billIconId, category.name as billCategoryName, book.name as billBookName from BillItemEntity item INNER JOIN BillUserCategoryEntity category ON category.id = item.billCategoryId INNER JOIN BillBookEntity book ON book.id = item.billBookId where item.recordTimeDate <= :endDate and item.recordTimeDate >= :startDate and item.deleted = 0 and item.type = :type and item.billCategoryId = :categoryId and item.billBookId = :bookId order by item.recordTimeDate desc, item.recordTimeHMS desc, item.createTime desc")
    Single<List<BillItemCombination>> listCombinedByFilters(String bookId, int type, String categoryId, String startDate, String endDate);
}
