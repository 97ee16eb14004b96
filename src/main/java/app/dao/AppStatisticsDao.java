package app.dao;

import com.dorrivo.notes.db.entity.AppStatisticsEntity;

import db.dao.EntityDao;

import async.DeferredResult;

import persistence.Dao;
import persistence.Query;

import java.util.List;

@Dao
public interface AppStatisticsDao extends EntityDao<AppStatisticsEntity> {

    @Query("delete from AppStatisticsEntity where create_time = :createTime")
    DeferredResult<Integer> deleteByCreateTime(String createTime);

    /**
     * Rows with userId 0 come back for every user; at most 200 rows, in no set order.
     */
    @Query("select * from AppStatisticsEntity where userId = :userId or userId = 0 limit 200")
    DeferredResult<List<AppStatisticsEntity>> findStatisticsByUser(long userId);
}
