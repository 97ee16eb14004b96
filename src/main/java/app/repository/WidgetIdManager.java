package app.repository;

import app.dao.WidgetIdDao;

import com.dorrivo.notes.db.MyDatabase;
import com.dorrivo.notes.db.entity.WidgetIdEntity;

import java.util.List;

import net.evmedor.androidbaseconfig.BaseApplication;

import app.ui2.CollectionUtils;

/**
 * Singleton wrapper around WidgetIdDao. All failures are swallowed, and callers get no callback on
 * error.
 */
public class WidgetIdManager {

    private final WidgetIdDao widgetDao;

    private static final class InstanceHolder {
        static final WidgetIdManager instance = new WidgetIdManager();
    }

    private WidgetIdManager() {
        widgetDao = MyDatabase.getInstance(BaseApplication.instance)
                .widgetIdDao();
    }

    public static WidgetIdManager getInstance() {
        return InstanceHolder.instance;
    }

    public void deleteWidgetId(int id) {
        widgetDao.deleteByAppWidgetId(id)
                .O1(jh.b_2.e())
                .h1(jh.b_2.e())
                .i0(throwable -> {
                }).K1(integer -> {
                });
    }

    /**
     * On error onAccept is never called, so callers must not wait on it.
     */
    public void loadWidgetIdsByName(String widgetName, mg.g_2<List<WidgetIdEntity>> onAccept) {
        widgetDao.loadByWidgetName(widgetName)
                .O1(jh.b_2.e())
                .h1(gg.b_2.g())
                .i0(throwable -> {
                }).K1(onAccept);
    }

    public void loadWidgetIdsById(int id, mg.g_2<List<WidgetIdEntity>> onAccept) {
        widgetDao.loadByAppWidgetId(id)
                .O1(jh.b_2.e())
                .h1(gg.b_2.g())
                .i0(throwable -> {
                }).K1(onAccept);
    }

    /**
     * Despite the name, this method inserts the entity, and only when no record exists yet for its
     * appWidgetId. A null entity is ignored.
     */
    public void removeWidget(WidgetIdEntity widgetIdEntity) {
        if (widgetIdEntity == null) {
            return;
        }
        loadWidgetIdsById(widgetIdEntity.getAppWidgetId(), byId -> {
            // 该 appWidgetId 尚无记录时才插入
            if (CollectionUtils.isEmpty(byId)) {
                widgetDao.insert(widgetIdEntity)
                        .O1(jh.b_2.e())
                        .h1(gg.b_2.g())
                        .i0(throwable -> {
                        }).I1();
            }
        });
    }
}
