/*
 * Replaces the stored clock icon categories with a server list and reads them back.
 * refreshCategories clears the table, and saveActiveCategories then inserts, from the delete's
 * callback, the categories not flagged deleted, so the insert always follows the delete. An
 * optional CountDownLatch is counted down once on every path, so a caller can wait for the whole
 * refresh.
 */
package app.repository;

import app.dao.ClockIconCategoryDao;

import com.dorrivo.notes.db.MyDatabaseClock;
import com.dorrivo.notes.db.entity.ClockIconCategoryEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import net.evmedor.androidbaseconfig.BaseApplication;
import net.evmedor.retrofit.bean.res.ClockIconCategory;

import app.ui2.CollectionUtils;
import app.ui2.Logger;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class ClockIconCategoryRepository {

    public final ClockIconCategoryDao categoryDao = MyDatabaseClock.getInstance(BaseApplication.instance).clockIconCategoryDao();

    public ClockIconCategoryRepository() {
    }

    public static ClockIconCategoryRepository getInstance() {
        return Holder.INSTANCE;
    }

    public static class Holder {
        public static final ClockIconCategoryRepository INSTANCE = new ClockIconCategoryRepository();
    }

    /**
     * A null or empty server list returns early and leaves the stored categories untouched, so an
     * empty response never clears the table.
     */
    public void refreshCategories(final List<ClockIconCategory> remoteCategories, final CountDownLatch countDownLatch) {
        if (CollectionUtils.isEmpty(remoteCategories)) {
            if (countDownLatch != null) {
                countDownLatch.countDown();
            }
            return;
        }
        // observeOn io rather than main keeps saveActiveCategories and its entity building off the
        // main thread; only the insert result moves to the main thread.
        categoryDao.deleteAllCategories()
                .subscribeOn(Schedulers.io()).
                observeOn(Schedulers.io()).
                doOnError(throwable -> {
                    if (countDownLatch != null) {
                        countDownLatch.countDown();
                    }
                })
                .subscribe(integer -> {
                    saveActiveCategories(remoteCategories, countDownLatch, integer);
                }, throwable -> Logger.info("delete icon category failed: " + throwable));
    }

    /**
     * integer is the delete count and is used only for logging. If every category is flagged
     * deleted, nothing is inserted, so the table stays empty after the earlier delete, and the
     * latch is still counted down.
     */
    public final void saveActiveCategories(List<ClockIconCategory> remoteCategories, CountDownLatch countDownLatch, Integer integer) throws Throwable {
        Logger.info("delete icon category count: " + integer);
        List<ClockIconCategoryEntity> entities = new ArrayList<>();

        for (ClockIconCategory categoryServer : remoteCategories) {
            if (categoryServer.getDeleted() == 1) {
                continue;
            }
            entities.add(new ClockIconCategoryEntity(categoryServer));
        }
        if (!entities.isEmpty()) {
            categoryDao.insertAll(entities)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(throwable -> {
                        if (countDownLatch != null) {
                            countDownLatch.countDown();
                        }
                    })
                    .subscribe(longs -> {
                        if (countDownLatch != null) {
                            countDownLatch.countDown();
                        }
                    }, throwable -> Logger.info("insert icon category failed: " + throwable));
        } else if (countDownLatch != null) {
            countDownLatch.countDown();
        }
    }

    /**
     * On error the empty fallback list reaches the consumer first, and the error is then only
     * logged.
     */
    public void loadAll(Consumer<List<ClockIconCategoryEntity>> consumer) {
        categoryDao.getAll()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> consumer.accept(new ArrayList<>()))
                .subscribe(consumer, throwable -> Logger.info("load icon categories failed: " + throwable));
    }
}
