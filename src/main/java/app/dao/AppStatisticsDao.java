/*
 * Room data-access interface for AppStatisticsEntity rows, with RxJava Single results for deleting
 * by creation time and for a per-user lookup.
 */
package app.dao;

import com.dorrivo.notes.db.entity.AppStatisticsEntity;

import db.dao.EntityDao;

import io.reactivex.rxjava3.core.Single;

import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

@Dao
public interface AppStatisticsDao extends EntityDao<AppStatisticsEntity> {

    @Query("delete from AppStatisticsEntity where create_time = :createTime")
    Single<Integer> deleteByCreateTime(String createTime);

    /**
     * Rows with userId 0 match for every user, and at most 200 rows come back, in no set order.
     */
    @Query("select * from AppStatisticsEntity where userId = :userId or userId = 0 limit 200")
    Single<List<AppStatisticsEntity>> findStatisticsByUser(long userId);
}
