/*
 * Replaces a local table of clock template categories with the server's copy and reads it back.
 * syncTemplateCategories clears the table on the IO scheduler. Once the delete emits,
 * insertNonDeletedTemplateCategories writes the entries not flagged deleted. The CountDownLatch
 * passed through both steps is counted down once along each path, so a thread awaiting the sync is
 * released. Those paths are empty input, a failed delete, a failed insert, nothing left to insert,
 * and a finished insert.
 */
package app.repository;

import app.dao.ClockTemplateCategoryDao;
import app.ui2.CollectionUtils;

import com.dorrivo.notes.db.MyDatabaseClock;
import com.dorrivo.notes.db.entity.ClockTemplateCategoryEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import net.evmedor.androidbaseconfig.BaseApplication;
import net.evmedor.retrofit.bean.res.ClockTemplateCategory;

public class ClockTemplateCategoryRepository {

    public final ClockTemplateCategoryDao dao;

    public ClockTemplateCategoryRepository() {
        this.dao = MyDatabaseClock.getInstance(BaseApplication.instance).clockTemplateCategoryDao();
    }

    public static ClockTemplateCategoryRepository getInstance() {
        return ClockTemplateCategoryRepositoryHolder.INSTANCE;
    }

    /**
     * A failed query hands the consumer an empty list, and the error is then swallowed.
     */
    public void loadTemplateCategories(final Consumer<List<ClockTemplateCategoryEntity>> consumer) {
        dao.getAll()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> consumer.accept(new ArrayList<>()))
                .subscribe(consumer, throwable -> { });
    }

    public void syncTemplateCategories(List<ClockTemplateCategory> clockList, CountDownLatch countDownLatch) {
        // Empty or null input skips the clear entirely, so existing rows stay, yet the latch is
        // still counted down.
        if (CollectionUtils.isEmpty(clockList)) {
            if (countDownLatch != null) {
                countDownLatch.countDown();
            }
            return;
        }
        // Replace the whole table: clear first, then insert the remote set
        dao.deleteAll()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnError(throwable -> {
                    // A failed clear releases the latch here and nothing is inserted, because the
                    // success consumer never runs.
                    if (countDownLatch != null) {
                        countDownLatch.countDown();
                    }
                })
                .subscribe(count -> insertNonDeletedTemplateCategories(clockList, countDownLatch, count),
                        throwable -> { });
    }

    /**
     * Declared to throw Throwable so it can be called from RxJava's Consumer lambda. Entries whose
     * deleted flag is 1 are filtered out: for four remote entries with two flagged, two rows are
     * inserted.
     */
    private void insertNonDeletedTemplateCategories(List<ClockTemplateCategory> clockList,
                                                    CountDownLatch countDownLatch, Integer count) throws Throwable {
        List<ClockTemplateCategoryEntity> templates = new ArrayList<>();
        for (ClockTemplateCategory category : clockList) {
            if (category.getDeleted() != 1) {
                ClockTemplateCategoryEntity categoryEntity = new ClockTemplateCategoryEntity(category);
                templates.add(categoryEntity);
            }
        }
        if (templates.size() > 0) {
                dao.insertAll(templates)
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
                        }, throwable -> { });
        } else if (countDownLatch != null) {
            // Nothing left after filtering still releases the waiter, and the table stays empty
            // after the clear.
            countDownLatch.countDown();
        }
    }

    public static class ClockTemplateCategoryRepositoryHolder {
        public static final ClockTemplateCategoryRepository INSTANCE = new ClockTemplateCategoryRepository();
    }
}
