/*
 * Stores and queries the user's bill categories for each bill book in the per-user bill database,
 * covering both local edits and categories arriving from the server. DAO calls run on the RxJava
 * io scheduler, and results reach the caller on the Android main thread. The two multi-book
 * queries are the exception: they deliver on io and return a Disposable. Callback methods turn a
 * failure into 0, 0L or an empty list for the callback, and an empty error consumer then swallows
 * it. Deleting sets the deleted flag and refreshes the usn through an update instead of removing
 * rows.
 */
package app.repository;

import app.core.AppState;
import app.dao.BillUserCategoryDao;
import app.ui2.CollectionUtils;

import com.dorrivo.notes.db.MyDatabaseByUserBill;
import com.dorrivo.notes.db.entity.BillUserCategoryEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import net.evmedor.androidbaseconfig.BaseApplication;
import net.evmedor.retrofit.bean.res.BillUserCategory;

public class BillUserCategoryRepository {

    private BillUserCategoryDao billUserCategoryDao;

    private BillUserCategoryRepository() {
        initDao();
    }

    /**
     * The JVM creates the instance on the first getInstance call, and initDao runs once for it.
     */
    private static class SingletonHolder {
        private static final BillUserCategoryRepository instance = new BillUserCategoryRepository();
    }

    public static BillUserCategoryRepository getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * This method is public, so calling it again rebinds the DAO to the database
     * MyDatabaseByUserBill.getInstance returns then.
     */
    public void initDao() {
        MyDatabaseByUserBill db = MyDatabaseByUserBill.getInstance(BaseApplication.instance);
        billUserCategoryDao = db.billUserCategoryDao();
    }

    // ==================== 保存 ====================

    public void insertCategory(BillUserCategoryEntity entity, Consumer<Long> onInserted) {
        // Stamps create time, usn and modify time before the insert. onInserted gets the Long the
        // insert emits on the main thread, or 0L on failure.
        entity.refreshCreateTime();
        entity.refreshUsn();
        entity.refreshModifyTime();
        billUserCategoryDao.insert(entity)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(t -> onInserted.accept(0L))
                .subscribe(onInserted, t -> {});
    }

    public void insertCategoryIds(List<BillUserCategoryEntity> entities, Consumer<List<Long>> onInserted) {
        // Inserts the entities as given, without refreshing usn or timestamps. The callback gets
        // the list of ids, or an empty list on failure.
        billUserCategoryDao.insertAll(entities)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(t -> onInserted.accept(new ArrayList<>()))
                .subscribe(onInserted, t -> {});
    }

    public void saveCategories(List<BillUserCategory> remoteCategories, CountDownLatch latch) {
        // Counts the latch down once per call: here for an empty input, otherwise after the batch
        // insert succeeds or fails.
        if (CollectionUtils.isEmpty(remoteCategories)) {
            if (latch != null) {
                latch.countDown();
            }
            return;
        }

        List<BillUserCategoryEntity> entities = new ArrayList<>();
        for (BillUserCategory rc : remoteCategories) {
            entities.add(new BillUserCategoryEntity(rc));
        }

        if (entities.isEmpty()) {
            if (latch != null) {
                latch.countDown();
            }
            return;
        }

        billUserCategoryDao.insertAll(entities)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(t -> { if (latch != null) latch.countDown(); })
                .subscribe(ids -> { if (latch != null) latch.countDown(); }, t -> {});
    }

    public List<String> insertCategoriesAndGetIds(List<BillUserCategory> remoteCategories, CountDownLatch latch) {
        // Sets each remote category's usn to AppState.clockCountLimit on the caller's objects and
        // sends the entities to updateAll. The ids are returned before the update finishes. An
        // empty input returns null after the latch is counted down.
        if (CollectionUtils.isEmpty(remoteCategories)) {
            if (latch != null) {
                latch.countDown();
            }
            return null;
        }
        List<BillUserCategoryEntity> entities = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        for (BillUserCategory rc : remoteCategories) {
            rc.setUsn(AppState.clockCountLimit);
            entities.add(new BillUserCategoryEntity(rc));
            ids.add(rc.getId());
        }
        billUserCategoryDao.updateAll(entities)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(t -> { if (latch != null) latch.countDown(); })
                .subscribe(v -> { if (latch != null) latch.countDown(); }, t -> {});
        return ids;
    }

    // ==================== 更新 ====================

    public void updateCategory(BillUserCategoryEntity category, Consumer<Integer> onUpdated) {
        // Refreshes usn and modify time only. onUpdated gets the DAO's count, or 0 on failure.
        category.refreshUsn();
        category.refreshModifyTime();
        billUserCategoryDao.update(category)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(t -> onUpdated.accept(0))
                .subscribe(onUpdated, t -> {});
    }

    public void updateCategorySilently(BillUserCategoryEntity category) {
        // The update count is discarded.
        updateCategory(category, count -> {});
    }

    // ==================== 删除 ====================

    public void deleteCategory(BillUserCategoryEntity category, Consumer<Integer> onDeleted) {
        // Flags the category deleted and saves it through updateCategory, so onDeleted receives
        // the update count.
        category.setDeleted(1);
        updateCategory(category, onDeleted);
    }

    /**
     * 删除账本下所有分类
     */
    public void deleteCategoriesByBook(String billBookId, Consumer<Integer> onDeleted) {
        // Reads the book's categories first, then flags them all in a single batch update.
        // onDeleted gets that update's count on the main thread, or 0 when the book has none or
        // either step fails, because a failed read arrives as an empty list.
        getCategoriesByBook(billBookId, categories -> softDeleteCategories(onDeleted, categories));
    }

    /**
     * Only the usn is refreshed here, not the modify time that updateCategory also sets. The
     * method declares Throwable because Consumer.accept may throw it.
     */
    private void softDeleteCategories(Consumer<Integer> onDeleted, List<BillUserCategoryEntity> categories) throws Throwable {
        if (CollectionUtils.isNotEmpty(categories)) {
            for (BillUserCategoryEntity category : categories) {
                category.setDeleted(1);
                category.refreshUsn();
            }
            billUserCategoryDao.updateAll(categories)
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .doOnError(t -> onDeleted.accept(0))
                    .subscribe(onDeleted, t -> {});
        } else {
            onDeleted.accept(0);
        }
    }

    // ==================== 查询 ====================

    public void getAllCategories(Consumer<List<BillUserCategoryEntity>> onResult) {
        billUserCategoryDao.getAll()
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(t -> onResult.accept(new ArrayList<>()))
                .subscribe(onResult, t -> {});
    }

    public void getDefaultCategories(Consumer<List<BillUserCategoryEntity>> onResult) {
        // Selects categories by usn after AppState.clockCountLimit and does not filter by book.
        billUserCategoryDao.findAfterUsn(AppState.clockCountLimit)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(t -> onResult.accept(new ArrayList<>()))
                .subscribe(onResult, t -> {});
    }

    public void getCategoriesByBook(String billBookId, Consumer<List<BillUserCategoryEntity>> onResult) {
        billUserCategoryDao.findByBookId(billBookId)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(t -> onResult.accept(new ArrayList<>()))
                .subscribe(onResult, t -> {});
    }

    /**
     * Unlike the other queries, results here are delivered on the io.reactivex.rxjava3.schedulers.Schedulers.e scheduler rather than
     * io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.g, and the returned Disposable lets the caller hold the subscription.
     */
    public Disposable getCategoriesByBooks(List<String> billBookIdList, Consumer<List<BillUserCategoryEntity>> onResult) {
        return billUserCategoryDao.findByBookIds(billBookIdList)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .doOnError(t -> onResult.accept(new ArrayList<>()))
                .subscribe(onResult, t -> {});
    }

    public Disposable getCategoriesByBooksAndType(List<String> billBookIdList, int type, Consumer<List<BillUserCategoryEntity>> onResult) {
        // Delivers results the same way as getCategoriesByBooks: on the io scheduler, with a
        // Disposable the caller may dispose to drop the result.
        return billUserCategoryDao.findByBookIdsAndType(billBookIdList, type)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .doOnError(t -> onResult.accept(new ArrayList<>()))
                .subscribe(onResult, t -> {});
    }

    public void getCategoriesByBookAndType(String billBookId, int type, Consumer<List<BillUserCategoryEntity>> onResult) {
        billUserCategoryDao.findByBookIdAndType(billBookId, type)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(t -> onResult.accept(new ArrayList<>()))
                .subscribe(onResult, t -> {});
    }

    public void getCategoriesByName(String name, Consumer<List<BillUserCategoryEntity>> onResult) {
        billUserCategoryDao.searchByName(name)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(t -> onResult.accept(new ArrayList<>()))
                .subscribe(onResult, t -> {});
    }

    public void getCategoriesByNameBookAndType(String name, String billBookId, int type, Consumer<List<BillUserCategoryEntity>> onResult) {
        // The DAO takes book id, name and type in that order, while this method takes name, book
        // id and type, so check argument order when editing either signature.
        billUserCategoryDao.findByBookIdNameAndType(billBookId, name, type)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(t -> onResult.accept(new ArrayList<>()))
                .subscribe(onResult, t -> {});
    }

}
