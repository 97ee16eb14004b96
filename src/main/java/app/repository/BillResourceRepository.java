/*
 * Keeps a local table of bill resources in line with server batches and local edits, using one DAO
 * from the per-user bill database. Each DAO call runs on the RxJava io scheduler, and its result
 * comes back on the Android main thread. Callers never block: they get results through a Consumer
 * or an optional CountDownLatch. Server data enters through saveBillResources for new rows and
 * updateBillResources for existing rows stamped with AppState.clockCountLimit. Local edits go
 * through touchAndSaveEntity, and the load methods read rows back.
 */
package app.repository;

import app.dao.BillResourceDao;

import com.dorrivo.notes.db.MyDatabaseByUserBill;
import com.dorrivo.notes.db.entity.BillResourceEntity;
import com.dorrivo.notes.db.entity.BillResourceUpdateEntity;
import com.dorrivo.notes.db.entity.BillResourceUploadEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import net.evmedor.androidbaseconfig.BaseApplication;
import net.evmedor.retrofit.bean.res.BillResource;

import app.ui2.CollectionUtils;

import app.core.AppState;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class BillResourceRepository {
    public BillResourceDao billResourceDao;

    public BillResourceRepository() {
        initDao();
    }

    public static BillResourceRepository getInstance() {
        return Holder.INSTANCE;
    }

    public static class Holder {
        public static final BillResourceRepository INSTANCE = new BillResourceRepository();
    }

    public void initDao() {
        // Needs BaseApplication.instance to be set already; it runs from the constructor, which
        // runs when getInstance first touches Holder.
        billResourceDao = MyDatabaseByUserBill.getInstance(BaseApplication.instance).billResourceDao();
    }

    /**
     * The consumer gets the inserted row ids on success. On failure, doOnError hands it an empty
     * list and the empty error handler swallows the error, so the caller sees one callback either
     * way.
     */
    public void insertEntities(List<BillResourceEntity> entities, Consumer<List<Long>> consumer) {
        billResourceDao.insertAll(entities)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> consumer.accept(new ArrayList<>()))
                .subscribe(consumer, throwable -> {
                });
    }

    /**
     * Each server bill becomes an entity with localExist 0. The latch, if given, is counted down
     * once whether the list is null or empty, the insert succeeds or the insert fails, so a caller
     * waiting on several repositories can treat this as one step.
     */
    public void saveBillResources(List<BillResource> bills, CountDownLatch countDownLatch) {
        if (CollectionUtils.isEmpty(bills)) {
            if (countDownLatch != null) {
                countDownLatch.countDown();
            }
        } else {
            List<BillResourceEntity> entities = new ArrayList<>();
            for (BillResource billResource : bills) {
                BillResourceEntity entity = new BillResourceEntity(billResource);
                entity.setLocalExist(0);
                entities.add(entity);
            }

            if (entities.isEmpty()) {
                if (countDownLatch != null) {
                    countDownLatch.countDown();
                }
            } else {
                billResourceDao.insertAll(entities)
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
                        });
            }
        }
    }

    /**
     * Returns the ids of the bills passed to updateFromServer in input order, or null for a null
     * or empty list. The list is built before the update runs, so it says nothing about whether
     * the write succeeded; for example, bills a and b return [a, b] while the update is still
     * pending.
     */
    public List<String> updateBillResources(List<BillResource> bills, CountDownLatch countDownLatch) {
        List<String> ids = null;
        if (CollectionUtils.isEmpty(bills)) {
            if (countDownLatch != null) {
                countDownLatch.countDown();
            }
        } else {
            List<BillResourceUpdateEntity> entities = new ArrayList<>();
            ids = new ArrayList<>();
            for (BillResource billResource : bills) {
                // Each bill is stamped with the current AppState.clockCountLimit before conversion. This
                // changes the caller's objects too.
                billResource.setUsn(AppState.clockCountLimit);
                entities.add(new BillResourceUpdateEntity(billResource));
                ids.add(billResource.getId());
            }
            // Both countDown calls come after observeOn and so run on the main thread. The latch
            // must not be awaited on the main thread, or it would never be released; the same
            // holds for saveBillResources.
            billResourceDao.updateFromServer(entities)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(throwable -> {
                        if (countDownLatch != null) {
                            countDownLatch.countDown();
                        }
                    })
                    .subscribe(integer -> {
                        if (countDownLatch != null) {
                            countDownLatch.countDown();
                        }
                    });
        }

        return ids;
    }

    public void pushEntity(BillResourceEntity entity) {
        touchAndSaveEntity(entity, integer -> {
        });
    }

    /**
     * The usn and modify time are refreshed before the write, so the stored row carries the new
     * values. The entity object is changed even if the update then fails, in which case the
     * consumer gets 0.
     */
    public void touchAndSaveEntity(BillResourceEntity entity, Consumer<Integer> consumer) {
        entity.refreshUsn();
        entity.refreshModifyTime();

        billResourceDao.update(entity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> consumer.accept(0))
                .subscribe(consumer);
    }

    public void deleteEntities(List<BillResourceEntity> entities) {
        billResourceDao.deleteAll(entities)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    /**
     * This is a soft delete: the row stays and is rewritten with deleted set to 1, plus the fresh
     * usn and modify time.
     */
    public void deleteEntity(BillResourceEntity entity, Consumer<Integer> consumer) {
        entity.setDeleted(1);
        touchAndSaveEntity(entity, consumer);
    }

    /**
     * The upload entity carries only the id and two flags. Here contentSynced and localExist both
     * become 1; markResourceUnsynced writes 0 to both.
     */
    public void markResourceSynced(String resourceId, Consumer<Integer> consumer) {
        BillResourceUploadEntity entity = new BillResourceUploadEntity();
        entity.setId(resourceId);
        entity.setContentSynced(1);
        entity.setLocalExist(1);
        billResourceDao.updateUpload(entity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> consumer.accept(0))
                .subscribe(consumer);
    }

    public void markResourceUnsynced(String resourceId, Consumer<Integer> consumer) {
        BillResourceUploadEntity entity = new BillResourceUploadEntity();
        entity.setId(resourceId);
        entity.setContentSynced(0);
        entity.setLocalExist(0);
        billResourceDao.updateUpload(entity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> consumer.accept(0))
                .subscribe(consumer);
    }

    /**
     * On error the consumer gets an empty list, so a failed read looks the same as an empty table.
     */
    public void loadAll(Consumer<List<BillResourceEntity>> consumer) {
        billResourceDao.getAll()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> consumer.accept(new ArrayList<>()))
                .subscribe(consumer);
    }

    public void loadUnsynced(Consumer<List<BillResourceEntity>> consumer) {
        // Rows whose usn matches the current AppState.clockCountLimit.
        billResourceDao.listUpdatedSince(AppState.clockCountLimit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> consumer.accept(new ArrayList<>()))
                .subscribe(consumer);
    }

    /**
     * limitCount goes straight to listUnsynced. With no doOnError here, a failed query never
     * reaches the consumer.
     */
    public void loadRecent(int limitCount, Consumer<List<BillResourceEntity>> consumer) {
        billResourceDao.listUnsynced(limitCount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }

    public void loadByBillItem(String billItemId, Consumer<List<BillResourceEntity>> consumer) {
        billResourceDao.listByBillItem(billItemId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> consumer.accept(new ArrayList<>()))
                .subscribe(consumer);
    }
}
