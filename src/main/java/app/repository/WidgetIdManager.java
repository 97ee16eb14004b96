/*
 * Wraps one WidgetIdDao from MyDatabase in a lazily created singleton and runs each widget-id
 * query or write on the IO scheduler. Errors are swallowed by onErrorComplete, so a failed lookup
 * never calls its callback and a failed write has no visible effect. removeWidget chains onto
 * loadWidgetIdsById and inserts an entity only when no row exists for its appWidgetId.
 */
package app.repository;

import app.dao.WidgetIdDao;

import com.dorrivo.notes.db.MyDatabase;
import com.dorrivo.notes.db.entity.WidgetIdEntity;

import java.util.List;

import net.evmedor.androidbaseconfig.BaseApplication;

import app.ui2.CollectionUtils;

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

    /**
     * Fire-and-forget: the caller learns neither how many rows went nor whether the delete failed.
     */
    public void deleteWidgetId(int id) {
        widgetDao.deleteByWidgetId(id)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .doOnError(throwable -> {
                }).onErrorComplete().subscribe(integer -> {
                });
    }

    /**
     * Results arrive on the main thread; on error onAccept is never called.
     */
    public void loadWidgetIdsByName(String widgetName, io.reactivex.rxjava3.functions.Consumer<List<WidgetIdEntity>> onAccept) {
        widgetDao.getByWidgetClazz(widgetName)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(throwable -> {
                }).onErrorComplete().subscribe(onAccept);
    }

    public void loadWidgetIdsById(int id, io.reactivex.rxjava3.functions.Consumer<List<WidgetIdEntity>> onAccept) {
        widgetDao.getByWidgetId(id)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(throwable -> {
                }).onErrorComplete().subscribe(onAccept);
    }

    /**
     * Null is ignored. The lookup and the insert are two separate steps, the insert starting only
     * from the main-thread callback after the lookup answers.
     */
    public void removeWidget(WidgetIdEntity widgetIdEntity) {
        if (widgetIdEntity == null) {
            return;
        }
        loadWidgetIdsById(widgetIdEntity.getAppWidgetId(), byId -> {
            // 该 appWidgetId 尚无记录时才插入
            if (CollectionUtils.isEmpty(byId)) {
                widgetDao.insert(widgetIdEntity)
                        .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                        .doOnError(throwable -> {
                        }).onErrorComplete().subscribe();
            }
        });
    }
}
