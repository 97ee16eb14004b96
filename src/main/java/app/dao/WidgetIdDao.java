package app.dao;

import base.EntityDao;

import com.dorrivo.notes.db.entity.WidgetIdEntity;

import ig.w0_2;

import java.util.List;

import n3.i_2;
import n3.m0_2;

@i_2
public interface WidgetIdDao extends EntityDao<WidgetIdEntity> {
    @m0_2("SELECT * FROM WidgetIdEntity where appWidgetId= :widgetId")
    w0_2<List<WidgetIdEntity>> getByWidgetId(int widgetId);

    @m0_2("SELECT * FROM WidgetIdEntity where widgetClazz = :widgetName")
    w0_2<List<WidgetIdEntity>> getByWidgetClazz(String widgetName);

    /**
     * Returns the number of rows removed, which is 0 when the widget id is unknown.
     */
    @m0_2("DELETE FROM WidgetIdEntity where appWidgetId= :widgetId")
    w0_2<Integer> deleteByWidgetId(int widgetId);
}
