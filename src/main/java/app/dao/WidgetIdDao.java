/*
 * Declares Room queries on widget-id rows: lookups by appWidgetId and by widgetClazz, and a delete
 * by appWidgetId, on top of what EntityDao supplies. Each returns a Single that runs when
 * subscribed.
 */
package app.dao;

import db.dao.EntityDao;

import com.dorrivo.notes.db.entity.WidgetIdEntity;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import androidx.room.Dao;
import androidx.room.Query;

@Dao
public interface WidgetIdDao extends EntityDao<WidgetIdEntity> {
    @Query("SELECT * FROM WidgetIdEntity where appWidgetId= :widgetId")
    Single<List<WidgetIdEntity>> getByWidgetId(int widgetId);

    @Query("SELECT * FROM WidgetIdEntity where widgetClazz = :widgetName")
    Single<List<WidgetIdEntity>> getByWidgetClazz(String widgetName);

    /**
     * Emits how many rows were deleted, which is 0 when no row has this widgetId.
     */
    @Query("DELETE FROM WidgetIdEntity where appWidgetId= :widgetId")
    Single<Integer> deleteByWidgetId(int widgetId);
}
