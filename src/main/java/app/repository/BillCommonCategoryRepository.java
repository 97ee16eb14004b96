/*
 * Mirrors a list of common bill categories from the server into a local table and reads it back.
 * syncCommonCategories clears the table, then saveCategoriesAfterIconDelete inserts the entries
 * not flagged deleted. Both steps run on the IO scheduler, chained so the insert starts only after
 * the delete emits its count.
 */
package app.repository;

import app.dao.BillCommonCategoryDao;
import app.ui2.CollectionUtils;
import app.ui2.Logger;

import com.dorrivo.notes.db.MyDatabaseBill;
import com.dorrivo.notes.db.entity.BillCommonCategoryEntity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import net.evmedor.androidbaseconfig.BaseApplication;
import net.evmedor.retrofit.bean.res.BillCommonCategory;

public class BillCommonCategoryRepository {

    public final BillCommonCategoryDao dao;

    public BillCommonCategoryRepository() {
        dao = MyDatabaseBill.getInstance(BaseApplication.instance).getCommonCategoryDao();
    }

    public static BillCommonCategoryRepository getInstance() {
        return BillCommonCategoryRepositoryHolder.INSTANCE;
    }

    /**
     * onErrorReturnItem turns a failed query into an empty list, so the consumer is called with
     * that list instead of getting the error.
     */
    public void loadCommonCategories(final Consumer<List<BillCommonCategoryEntity>> consumer) {
        dao.getAll()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturnItem(new ArrayList<>())
                .subscribe(consumer);
    }

    public void syncCommonCategories(List<BillCommonCategory> commonCategories) {
        // An empty or null remote list returns early, so the existing rows are kept rather than
        // cleared.
        if (CollectionUtils.isEmpty(commonCategories)) {
            return;
        }
        // Replace the whole table: clear first, then insert the remote set
        dao.deleteAll()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(integer -> saveCategoriesAfterIconDelete(commonCategories, integer));
    }

    /**
     * This can be passed from a lambda because RxJava's Consumer.accept itself declares Throwable.
     * Entries with deleted equal to 1 are dropped: for remote flags 0, 1, 0 only the first and
     * third are inserted. If every entry is flagged, the table stays empty after the clear.
     */
    private void saveCategoriesAfterIconDelete(List<BillCommonCategory> commonCategories, Integer count) throws Throwable {
        Logger.info("delete icon count: " + count);
        List<BillCommonCategoryEntity> templates = new ArrayList<>();
        for (BillCommonCategory category : commonCategories) {
            if (category.getDeleted() != 1) {
                BillCommonCategoryEntity categoryEntity = new BillCommonCategoryEntity(category);
                templates.add(categoryEntity);
            }
        }
        if (!templates.isEmpty()) {
            dao.insertAll(templates)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(longs -> {

                    });
        }
    }

    public static class BillCommonCategoryRepositoryHolder {
        public static final BillCommonCategoryRepository INSTANCE = new BillCommonCategoryRepository();
    }
}
