/*
 * Declares category queries scoped to one user, plus a partial update fed by pushed data,
 * alongside the write operations inherited from EntityDao. Every method returns a Single that runs
 * on subscription.
 */
package app.dao;

import com.dorrivo.notes.db.entity.CategoryEntity;
import com.dorrivo.notes.db.entity.CategoryPushUpdateEntity;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import androidx.room.Update;

import androidx.room.Dao;
import androidx.room.Query;
import db.dao.EntityDao;

@Dao
public interface CategoryDao extends EntityDao<CategoryEntity> {

    /**
     * Pinned categories come first, most recent topTime first, and the rest follow by createTime.
     * The row whose id equals dustbinId is left out, and a null dustbinId matches nothing because
     * id != NULL is never true.
     */
    @Query("SELECT * FROM CategoryEntity where userId = :userId and id != :dustbinId and deleted = 0 order by isTop desc, topTime desc, createTime")
    Single<List<CategoryEntity>> findByUserIdExcludingDustbin(long userId, String dustbinId);

    @Query("SELECT * FROM CategoryEntity where id = :id and deleted = 0")
    Single<List<CategoryEntity>> findById(String id);

    @Query("SELECT * FROM CategoryEntity where id in (:ids) and deleted = 0")
    Single<List<CategoryEntity>> findByIds(List<String> ids);

    /**
     * There is no deleted filter, so soft-deleted categories that still carry the changed flag are
     * returned too.
     */
    @Query("SELECT * FROM CategoryEntity where userId = :userId and hadChange = 1")
    Single<List<CategoryEntity>> findChangedByUserId(long userId);

    @Query("SELECT * FROM CategoryEntity where userId = :userId and name = :name and deleted = 0")
    Single<List<CategoryEntity>> findByUserIdAndName(long userId, String name);

    /**
     * Writes only the columns present in CategoryPushUpdateEntity onto the rows matched by primary
     * key, and emits the number of rows changed.
     */
    @Update(entity = CategoryEntity.class)
    Single<Integer> updateFromPush(List<CategoryPushUpdateEntity> entities);

}
