/*
 * Keeps the clock template table in the clock database and replaces it wholesale whenever it is
 * given a non-empty list. It also serves templates by category or in full. The replacement deletes
 * every row and then, in the delete's success callback, inserts the templates not flagged deleted,
 * counting the caller's CountDownLatch down once per call. Reads run on the RxJava io scheduler
 * and return on the Android main thread, with an empty list on failure.
 */
package app.repository;

import app.dao.ClockTemplateDao;
import app.ui2.CollectionUtils;

import com.dorrivo.notes.db.MyDatabaseClock;
import com.dorrivo.notes.db.entity.ClockTemplateEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import io.reactivex.rxjava3.functions.Consumer;
import net.evmedor.androidbaseconfig.BaseApplication;
import net.evmedor.retrofit.bean.res.ClockTemplate;

public class ClockTemplateRepository {

    private ClockTemplateDao clockTemplateDao;

    private ClockTemplateRepository() {
        initDao();
    }

    /**
     * The JVM creates the instance on the first getInstance call, and initDao runs once for it.
     */
    private static class SingletonHolder {
        private static final ClockTemplateRepository instance = new ClockTemplateRepository();
    }

    public static ClockTemplateRepository getInstance() {
        return SingletonHolder.instance;
    }

    public void initDao() {
        MyDatabaseClock db = MyDatabaseClock.getInstance(BaseApplication.instance);
        clockTemplateDao = db.clockTemplateDao();
    }

    /**
     * 全量替换模板数据
     */
    public void saveClockTemplates(List<ClockTemplate> templates, CountDownLatch latch) {
        // An empty list returns before the delete, so the existing templates stay in place.
        if (CollectionUtils.isEmpty(templates)) {
            if (latch != null) latch.countDown();
            return;
        }

        // The delete result is observed on io, so insertTemplates runs on an io thread. A failed
        // delete releases the latch and inserts nothing.
        clockTemplateDao.deleteAll()
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .doOnError(t -> { if (latch != null) latch.countDown(); })
                .subscribe(count -> insertTemplates(templates, latch, count), e -> { });
    }

    private void insertTemplates(List<ClockTemplate> templates, CountDownLatch latch, Integer deletedCount) {
        List<ClockTemplateEntity> entities = new ArrayList<>();
        for (ClockTemplate t : templates) {
            // Templates flagged deleted (1) are dropped; for example, three templates with one
            // flagged give two inserted rows.
            if (t.getDeleted() != 1) {
                entities.add(new ClockTemplateEntity(t));
            }
        }
        if (entities.size() > 0) {
            clockTemplateDao.insertAll(entities)
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .doOnError(t -> { if (latch != null) latch.countDown(); })
                    .subscribe(ids -> { if (latch != null) latch.countDown(); }, e -> { });
        } else {
            // If every template was flagged, the table stays empty after the delete and the latch
            // is released without an insert.
            if (latch != null) latch.countDown();
        }
    }

    public void getTemplatesByCategory(int categoryId, Consumer<List<ClockTemplateEntity>> onResult) {
        clockTemplateDao.findByCategory(categoryId)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(t -> onResult.accept(new ArrayList<>()))
                .subscribe(onResult, e -> { });
    }

    public void getAllTemplates(Consumer<List<ClockTemplateEntity>> onResult) {
        clockTemplateDao.getAll()
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(t -> onResult.accept(new ArrayList<>()))
                .subscribe(onResult, e -> { });
    }
}
