package app.repository;

import app.core.AppState;
import app.dao.BillUserCategoryDao;
import app.ui2.CollectionUtils;

import com.dorrivo.notes.db.MyDatabaseByUserBill;
import com.dorrivo.notes.db.entity.BillUserCategoryEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import jg.f_2;
import mg.g_2;
import net.evmedor.androidbaseconfig.BaseApplication;
import net.evmedor.retrofit.bean.res.BillUserCategory;

/**
 * Singleton over user bill categories in the per-user bill database; each query reports failure as
 * an empty list.
 */
public class BillUserCategoryRepository {

    private BillUserCategoryDao billUserCategoryDao;

    private BillUserCategoryRepository() {
        initDao();
    }

    private static class SingletonHolder {
        private static final BillUserCategoryRepository instance = new BillUserCategoryRepository();
    }

    public static BillUserCategoryRepository getInstance() {
        return SingletonHolder.instance;
    }

    private void initDao() {
        MyDatabaseByUserBill db = MyDatabaseByUserBill.getInstance(BaseApplication.instance);
        billUserCategoryDao = db.billUserCategoryDao();
    }

    // ==================== 保存 ====================

    public void insertCategory(BillUserCategoryEntity entity, g_2<Long> onInserted) {
        entity.refreshCreateTime();
        entity.refreshUsn();
        entity.refreshModifyTime();
        billUserCategoryDao.insert(entity)
                .O1(jh.b_2.e())
                .h1(gg.b_2.g())
                .i0(t -> onInserted.accept(0L))
                .K1(onInserted);
    }

    /**
     * No timestamps or usn are refreshed here; callers must set them. Failure yields an empty id
     * list.
     */
    public void insertCategoryIds(List<BillUserCategoryEntity> entities, g_2<List<Long>> onInserted) {
        billUserCategoryDao.insertAll(entities)
                .O1(jh.b_2.e())
                .h1(gg.b_2.g())
                .i0(t -> onInserted.accept(new ArrayList<>()))
                .K1(onInserted);
    }

    public void saveCategories(List<BillUserCategory> remoteCategories, CountDownLatch latch) {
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
                .O1(jh.b_2.e())
                .h1(gg.b_2.g())
                .i0(t -> { if (latch != null) latch.countDown(); })
                .K1(ids -> { if (latch != null) latch.countDown(); });
    }

    /**
     * Sets usn to clockCountLimit on each remote category and updates them; ids are returned
     * before the update completes, null on empty input.
     */
    public List<String> insertCategoriesAndGetIds(List<BillUserCategory> remoteCategories, CountDownLatch latch) {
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
                .O1(jh.b_2.e()).h1(gg.b_2.g())
                .i0(t -> { if (latch != null) latch.countDown(); })
                .K1(v -> { if (latch != null) latch.countDown(); });
        return ids;
    }

    // ==================== 更新 ====================

    public void updateCategory(BillUserCategoryEntity category, g_2<Integer> onUpdated) {
        category.refreshUsn();
        category.refreshModifyTime();
        billUserCategoryDao.update(category)
                .O1(jh.b_2.e())
                .h1(gg.b_2.g())
                .i0(t -> onUpdated.accept(0))
                .K1(onUpdated);
    }

    public void updateCategorySilently(BillUserCategoryEntity category) {
        updateCategory(category, count -> {});
    }

    // ==================== 删除 ====================

    public void deleteCategory(BillUserCategoryEntity category, g_2<Integer> onDeleted) {
        category.setDeleted(1);
        updateCategory(category, onDeleted);
    }

    /**
     * 删除账本下所有分类
     */
    public void deleteCategoriesByBook(String billBookId, g_2<Integer> onDeleted) {
        getCategoriesByBook(billBookId, categories -> softDeleteCategories(onDeleted, categories));
    }

    /**
     * Marks every category deleted and refreshes its usn, but not modify time, then writes all in
     * one update. An empty list reports 0 without touching the database.
     */
    private void softDeleteCategories(g_2<Integer> onDeleted, List<BillUserCategoryEntity> categories) throws Throwable {
        if (CollectionUtils.isNotEmpty(categories)) {
            for (BillUserCategoryEntity category : categories) {
                category.setDeleted(1);
                category.refreshUsn();
            }
            billUserCategoryDao.updateAll(categories)
                    .O1(jh.b_2.e())
                    .h1(gg.b_2.g())
                    .i0(t -> onDeleted.accept(0))
                    .K1(onDeleted);
        } else {
            onDeleted.accept(0);
        }
    }

    // ==================== 查询 ====================

    public void getAllCategories(g_2<List<BillUserCategoryEntity>> onResult) {
        billUserCategoryDao.getAll()
                .O1(jh.b_2.e())
                .h1(gg.b_2.g())
                .i0(t -> onResult.accept(new ArrayList<>()))
                .K1(onResult);
    }

    /**
     * Returns categories whose usn is after clockCountLimit, the same query getUnsyncedBooks uses
     * for books.
     */
    public void getDefaultCategories(g_2<List<BillUserCategoryEntity>> onResult) {
        billUserCategoryDao.findByUsnAfter(AppState.clockCountLimit)
                .O1(jh.b_2.e())
                .h1(gg.b_2.g())
                .i0(t -> onResult.accept(new ArrayList<>()))
                .K1(onResult);
    }

    public void getCategoriesByBook(String billBookId, g_2<List<BillUserCategoryEntity>> onResult) {
        billUserCategoryDao.findByBookId(billBookId)
                .O1(jh.b_2.e())
                .h1(gg.b_2.g())
                .i0(t -> onResult.accept(new ArrayList<>()))
                .K1(onResult);
    }

    /**
     * Unlike the other queries, results here are delivered on the jh.b_2.e scheduler rather than
     * gg.b_2.g, and the returned f_2 lets the caller hold the subscription.
     */
    public f_2 getCategoriesByBooks(List<String> billBookIdList, g_2<List<BillUserCategoryEntity>> onResult) {
        return billUserCategoryDao.findByBookIds(billBookIdList)
                .O1(jh.b_2.e())
                .h1(jh.b_2.e())
                .i0(t -> onResult.accept(new ArrayList<>()))
                .K1(onResult);
    }

    public f_2 getCategoriesByBooksAndType(List<String> billBookIdList, int type, g_2<List<BillUserCategoryEntity>> onResult) {
        return billUserCategoryDao.findByBookIdsAndType(billBookIdList, type)
                .O1(jh.b_2.e())
                .h1(jh.b_2.e())
                .i0(t -> onResult.accept(new ArrayList<>()))
                .K1(onResult);
    }

    public void getCategoriesByBookAndType(String billBookId, int type, g_2<List<BillUserCategoryEntity>> onResult) {
        billUserCategoryDao.findByBookIdAndType(billBookId, type)
                .O1(jh.b_2.e())
                .h1(gg.b_2.g())
                .i0(t -> onResult.accept(new ArrayList<>()))
                .K1(onResult);
    }

    public void getCategoriesByName(String name, g_2<List<BillUserCategoryEntity>> onResult) {
        billUserCategoryDao.searchByName(name)
                .O1(jh.b_2.e())
                .h1(gg.b_2.g())
                .i0(t -> onResult.accept(new ArrayList<>()))
                .K1(onResult);
    }

    public void getCategoriesByNameBookAndType(String name, String billBookId, int type, g_2<List<BillUserCategoryEntity>> onResult) {
        billUserCategoryDao.findByBookIdNameAndType(name, billBookId, type)
                .O1(jh.b_2.e())
                .h1(gg.b_2.g())
                .i0(t -> onResult.accept(new ArrayList<>()))
                .K1(onResult);
    }

}
