/*
 * Room queries over ClockRecordEntity, each returned as an RxJava Single. Every query except the
 * usn lookup keeps only rows with status 1 and sorts them by modifyTime, newest first. Date bounds
 * are passed as strings and compared inclusively, so they must use the stored createTime format
 * for the range to hold. Two variants join ClockEntity to add each record's iconId and title. A
 * record with no matching clock, or whose clock has deleted set, is dropped from those results.
 */
package app.dao;

import com.dorrivo.notes.db.entity.ClockRecordCombination;
import com.dorrivo.notes.db.entity.ClockRecordEntity;

import db.dao.EntityDao;

import io.reactivex.rxjava3.core.Single;

import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

@Dao
public interface ClockRecordDao extends EntityDao<ClockRecordEntity> {

    /**
     * Both bounds are inclusive, so a record whose createTime equals startDate or endDate is
     * returned.
     */
    @Query(value = "SELECT * FROM ClockRecordEntity WHERE createTime >= :startDate AND createTime <= :endDate AND status = 1 ORDER BY modifyTime desc")
    Single<List<ClockRecordEntity>> findRecordsBetween(String startDate, String endDate);
    @Query(value = "SELECT * FROM ClockRecordEntity WHERE cid = :cid AND createTime >= :startDate AND createTime <= :endDate AND status = 1 ORDER BY modifyTime desc")
    Single<List<ClockRecordEntity>> findRecordsByCidBetween(String cid,String startDate, String endDate);

    @Query(value = "SELECT * FROM ClockRecordEntity WHERE cid = :cid AND status = 1 ORDER BY modifyTime desc")
    Single<List<ClockRecordEntity>> findRecordsByCid(String cid);

    /**
     * Paging skips offset rows and then returns up to pageSize rows, so pageSize 20 and offset 40
     * gives the third page. Rows with the same modifyTime have no tiebreak, so a page boundary
     * between them can fall in either order.
     */
    @Query(value = "SELECT * FROM ClockRecordEntity WHERE cid = :cid AND status = 1 ORDER BY modifyTime desc LIMIT :pageSize " +
            "OFFSET :offset")
    Single<List<ClockRecordEntity>> findRecordsByCidPaged(String cid, int pageSize, int offset);

    /**
     * Only these eight columns are selected, and ClockRecordCombination is filled from them. The
     * deleted = 0 test sits in the ON clause, which for an inner join filters the same way it
     * would in WHERE.
     */
    @Query(value = "SELECT ClockRecordEntity.id,ClockRecordEntity.cid,ClockRecordEntity.usn,ClockRecordEntity.createTime,ClockRecordEntity.modifyTime,ClockRecordEntity.status,ClockEntity.iconId,ClockEntity.title FROM ClockRecordEntity INNER JOIN ClockEntity ON ClockRecordEntity.cid = ClockEntity.id AND ClockEntity.deleted = 0 WHERE ClockRecordEntity.createTime " +
            ">= :startDate AND " +
            "ClockRecordEntity.createTime <= :endDate" +
            " AND ClockRecordEntity.status = 1 ORDER BY ClockRecordEntity.modifyTime desc")
    Single<List<ClockRecordCombination>> findRecordCombinations(String startDate, String endDate);

    @Query(value = "SELECT ClockRecordEntity.id,ClockRecordEntity.cid,ClockRecordEntity.usn,ClockRecordEntity.createTime,ClockRecordEntity.modifyTime,ClockRecordEntity.status,ClockEntity.iconId,ClockEntity.title FROM ClockRecordEntity INNER JOIN ClockEntity ON ClockRecordEntity.cid = ClockEntity.id AND ClockEntity.deleted = 0 WHERE ClockRecordEntity.createTime " +
            ">= :startDate AND " +
            "ClockRecordEntity.createTime <= :endDate" +
            " AND ClockRecordEntity.status = 1 ORDER BY ClockRecordEntity.modifyTime desc LIMIT :pageSize " +
            "OFFSET :offset")
    Single<List<ClockRecordCombination>> findRecordCombinationsPaged(String startDate, String endDate, int pageSize,
                                                                             int offset);

    /**
     * Returns rows whose usn is strictly greater than the given value, whatever their status, in
     * no set order.
     */
    @Query("SELECT * FROM ClockRecordEntity WHERE usn > :usn")
    Single<List<ClockRecordEntity>> findRecordsAfterUsn(int usn);
}
