/*
 * Declares Room read queries that sort ClockEntity rows into active, upcoming, ended or date-range
 * sets by comparing their start and end times with caller-supplied time strings, plus lookups by
 * id and by usn. Each query returns a list in a Single, and every query except getClocksAfterUsn
 * skips rows whose deleted flag is non-zero.
 */
package app.dao;

import com.dorrivo.notes.db.entity.ClockEntity;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import androidx.room.Dao;
import androidx.room.Query;
import db.dao.EntityDao;

@Dao
public interface ClockDao extends EntityDao<ClockEntity> {

    /**
     * Returns a list, so an unknown or soft-deleted id yields an empty list rather than an error.
     */
    @Query("select * from ClockEntity where id = :id and deleted = 0")
    Single<List<ClockEntity>> getClockById(String id);

    /**
     * Both bounds are inclusive, and a NULL or empty end time means the clock has no end: a clock
     * from 5 to 9 is active at 5, 7 or 9 but not at 10. When two clocks share a start time, the
     * one with the newest createTime comes first.
     */
    @Query("select * from ClockEntity where clockInStartTime <= :curDate " +
            " and (clockInEndTime is NULL or clockInEndTime = '' or clockInEndTime >= :curDate)" +
            " and deleted = 0 order by clockInStartTime, createTime desc")
    Single<List<ClockEntity>> getActiveClocks(String curDate);

    //开始时间 > 当前时间
    @Query("select * from ClockEntity where clockInStartTime > :curDate " +
            " and deleted = 0 order by clockInStartTime, createTime desc")
    Single<List<ClockEntity>> getUpcomingClocks(String curDate);

    //结束时间 < 当前时间
    @Query("select * from ClockEntity where clockInEndTime is NOT NULL " +
            "and clockInEndTime != '' and clockInEndTime < :curDate " +
            "and deleted = 0 order by clockInEndTime desc, createTime desc")
    Single<List<ClockEntity>> getEndedClocks(String curDate);

    /**
     * There is no deleted filter here, so soft-deleted rows with a higher usn are returned as
     * well.
     */
    @Query("SELECT * FROM ClockEntity where usn > :usn")
    Single<List<ClockEntity>> getClocksAfterUsn(int usn);

    /**
     * instr yields the match position, or 0 when the title lacks the argument, so only rows whose
     * title contains it pass.
     */
    @Query("select * from ClockEntity where instr(title, :title)  and clockInEndTime is NOT NULL " +
            "and clockInEndTime != '' and clockInEndTime < :curDate " +
            "and deleted = 0 order by clockInEndTime desc, createTime desc")
    Single<List<ClockEntity>> searchEndedClocks(String title, String curDate);

    /**
     * The start must be strictly after curDate, so a clock starting exactly at curDate counts as
     * active rather than upcoming.
     */
    @Query("select * from ClockEntity where instr(title, :title) and clockInStartTime > :curDate " +
            " and deleted = 0 order by clockInStartTime, createTime desc")
    Single<List<ClockEntity>> searchUpcomingClocks(String title, String curDate);

    //开始时间<:date &  结束时间>:date
    @Query("select * from ClockEntity where clockInStartTime <= :date  and "+
            "(clockInEndTime is NULL or " +
            "clockInEndTime = '' or clockInEndTime >= :date) " +
            "and deleted = 0 order by tipsTimes, createTime desc")
    Single<List<ClockEntity>> getActiveClocksByTips(String date);

    @Query("select * from ClockEntity where instr(title, :title) and clockInStartTime <= :curDate " +
            " and (clockInEndTime is NULL or clockInEndTime = '' or clockInEndTime >= :curDate)" +
            " and deleted = 0 order by clockInStartTime, createTime desc")
    Single<List<ClockEntity>> searchActiveClocks(String title, String curDate);

    //开始时间<=:endDate &  (结束时间为空 / 结束时间 >= :startDate)
    @Query("select * from ClockEntity where clockInStartTime <= :endDate " +
            " and (clockInEndTime is NULL or " +
            "clockInEndTime = '' or clockInEndTime >= :startDate) " +
            "and deleted = 0 order by tipsTimes, createTime desc")
    Single<List<ClockEntity>> getClocksInRangeByTips(String startDate, String endDate);
    /**
     * Tests each clock for overlap with the inclusive range: a clock from 5 to 15 matches the
     * range 10..20 because 5 <= 20 and 15 >= 10, while a clock from 1 to 8 fails the end check.
     */
    @Query("select * from ClockEntity where clockInStartTime <= :endDate " +
            " and (clockInEndTime is NULL or " +
            "clockInEndTime = '' or clockInEndTime >= :startDate) " +
            "and deleted = 0 order by clockInStartTime, createTime desc")
    Single<List<ClockEntity>> getClocksInRange(String startDate, String endDate);
    @Query("select * from ClockEntity where id = :id and clockInStartTime <= :endDate " +
            " and (clockInEndTime is NULL or " +
            "clockInEndTime = '' or clockInEndTime >= :startDate) " +
            "and deleted = 0 order by clockInStartTime, createTime desc")
    Single<List<ClockEntity>> getClockByIdInRange(String id , String startDate, String endDate);

}
