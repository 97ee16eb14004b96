/*
 * Manages bill books in the per-user bill database: saving, updating, deleting by flag with a
 * cascade to items and budgets, syncing books from the server, and queries that pass lists to a
 * callback. Every DAO call runs on the RxJava io scheduler; most results come back on the Android
 * main thread, but saveBook delivers on io. Writes stamp the entity's usn and timestamps before
 * the DAO call. AppState.clockCountLimit decides whether syncBooks clears the table, is written
 * into books by insertBooksAndGetIds, and bounds getUnsyncedBooks. Most queries go through
 * provideOfflineDefault, so a guest sees one unsaved default book instead of database rows.
 */
package app.repository;

import app.core.AppState;
import app.core.VipTipHelper;
import app.dao.BillBookDao;
import app.ui2.CollectionUtils;

import account.UserManager;

import com.dorrivo.notes.R;
import com.dorrivo.notes.db.MyDatabaseByUserBill;
import com.dorrivo.notes.db.entity.BillBookEntity;
import com.dorrivo.notes.db.entity.BillBudgetEntity;
import com.dorrivo.notes.db.entity.BillCommonCategoryEntity;
import com.dorrivo.notes.db.entity.BillUserCategoryEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import io.reactivex.rxjava3.functions.Consumer;
import net.evmedor.androidbaseconfig.BaseApplication;
import net.evmedor.retrofit.bean.res.BillBook;

public class BillBookRepository {

    private BillBookDao billBookDao;

    private BillBookRepository() {
        initDao();
    }

    /**
     * The JVM creates the instance on the first getInstance call, which runs initDao exactly once
     * for it.
     */
    private static class SingletonHolder {
        private static final BillBookRepository instance = new BillBookRepository();
    }

    public static BillBookRepository getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * This method is public, so calling it again rebinds the DAO to the database that
     * MyDatabaseByUserBill.getInstance returns at that time.
     */
    public void initDao() {
        MyDatabaseByUserBill db = MyDatabaseByUserBill.getInstance(BaseApplication.instance);
        billBookDao = db.billBookDao();
    }

    // ==================== 保存 ====================

    public void saveBook(BillBookEntity book, Consumer<Long> onInserted) {
        // Stamps usn, create time and modify time before the insert. onInserted receives the Long
        // the DAO insert emits, or 0 when the insert fails, and it runs on an io thread, not the
        // main thread.
        book.refreshUsn();
        book.refreshCreateTime();
        book.refreshModifyTime();
        billBookDao.insert(book)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .doOnError(t -> onInserted.accept(0L))
                .subscribe(onInserted);
    }

    public void syncBooks(List<BillBook> remoteBooks, CountDownLatch latch) {
        // Each call counts the latch down exactly once: here for an empty list, otherwise in the
        // delete failure handler or inside insertBooks.
        if (CollectionUtils.isEmpty(remoteBooks)) {
            if (latch != null) {
                latch.countDown();
            }
            return;
        }

        // 为 0 时先清空本地账本再插入
        if (AppState.clockCountLimit == 0) {
            // The insert is chained in the delete's success callback, so remote books are written
            // only after the old rows are gone. If the delete fails, nothing is inserted and the
            // latch is released.
            billBookDao.deleteAll()
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(deleted -> insertBooks(remoteBooks, latch),
                            t -> { if (latch != null) latch.countDown(); });
        } else {
            insertBooks(remoteBooks, latch);
        }
    }

    /**
     * Converts each remote book to an entity and inserts them in one batch. The latch is counted
     * down after success or, through doOnError, after failure.
     */
    private void insertBooks(List<BillBook> remoteBooks, CountDownLatch latch) {
        if (CollectionUtils.isEmpty(remoteBooks)) {
            if (latch != null) {
                latch.countDown();
            }
            return;
        }

        List<BillBookEntity> entities = new ArrayList<>();
        for (BillBook rb : remoteBooks) {
            entities.add(new BillBookEntity(rb));
        }

        if (entities.isEmpty()) {
            if (latch != null) {
                latch.countDown();
            }
            return;
        }

        billBookDao.insertAll(entities)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(t -> { if (latch != null) latch.countDown(); })
                .subscribe(ids -> { if (latch != null) latch.countDown(); });
    }

    /**
     * Stamps every remote book's usn with AppState.clockCountLimit, which changes the caller's
     * objects, and sends the entities to updateAll rather than an insert. The ids are returned at
     * once, before the asynchronous update finishes. An empty list returns null, not an empty
     * list, after the latch is counted down. Example: books with ids a and b return [a, b], and
     * updateAll receives two entities carrying the current limit as usn.
     */
    public List<String> insertBooksAndGetIds(List<BillBook> remoteBooks, CountDownLatch latch) {
        if (CollectionUtils.isEmpty(remoteBooks)) {
            if (latch != null) {
                latch.countDown();
            }
            return null;
        }
        List<String> ids = new ArrayList<>();
        List<BillBookEntity> entities = new ArrayList<>();
        for (BillBook rb : remoteBooks) {
            rb.setUsn(AppState.clockCountLimit);
            entities.add(new BillBookEntity(rb));
            ids.add(rb.getId());
        }
        billBookDao.updateAll(entities)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(t -> { if (latch != null) latch.countDown(); })
                .subscribe(v -> { if (latch != null) latch.countDown(); });
        return ids;
    }

    // ==================== 更新 ====================

    public void updateBook(BillBookEntity book, Consumer<Integer> onUpdated) {
        // Refreshes usn and modify time but leaves create time alone. onUpdated receives the DAO's
        // count on the main thread, or 0 when the update fails.
        book.refreshUsn();
        book.refreshModifyTime();
        billBookDao.update(book)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(t -> onUpdated.accept(0))
                .subscribe(onUpdated);
    }

    public void updateBookSilently(BillBookEntity book) {
        // The update count is discarded.
        updateBook(book, count -> {});
    }

    // ==================== 删除 ====================

    public void deleteBook(BillBookEntity book, Consumer<Integer> onDeleted) {
        // Deleting only sets the deleted flag to 1 and saves through updateBook, so the row stays
        // in the table with a refreshed usn.
        book.setDeleted(1);
        updateBook(book, updateCount -> {
            // Items and budgets are cascaded only when the update reported at least one row. Their
            // results are ignored, and onDeleted gets the update count without waiting for the
            // cascade.
            if (updateCount > 0) {
                // 级联：删除该账本下的所有条目和预算
                BillItemRepository.getInstance().deleteBookItems(book.getId(), deletedItems -> {
                });
                BillBudgetRepository.getInstance().deleteBudgetsByBook(book.getId(), deletedBudgets -> {
                });
            }
            onDeleted.accept(updateCount);
        });
    }

    // ==================== 查询 ====================

    public void getAllBooks(Consumer<List<BillBookEntity>> onResult) {
        // provideOfflineDefault returns true after it has already answered a guest, so the DAO is
        // skipped.
        if (provideOfflineDefault(onResult)) return;
        billBookDao.getAll()
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(t -> onResult.accept(new ArrayList<>()))
                .subscribe(onResult);
    }

    public void getUnsyncedBooks(Consumer<List<BillBookEntity>> onResult) {
        // Selects books by usn after AppState.clockCountLimit. Unlike the other book queries, this
        // one has no guest shortcut.
        billBookDao.findByUsnAfter(AppState.clockCountLimit)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(t -> onResult.accept(new ArrayList<>()))
                .subscribe(onResult);
    }

    public void getDefaultBooks(Consumer<List<BillBookEntity>> onResult) {
        if (provideOfflineDefault(onResult)) return;
        billBookDao.getDefault()
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(t -> onResult.accept(new ArrayList<>()))
                .subscribe(list -> {
                    // With no default book, control passes to getFirstBook, which may create one;
                    // getFirstBook then calls onResult instead of this method.
                    if (CollectionUtils.isEmpty(list)) {
                        getFirstBook(onResult);
                    } else {
                        onResult.accept(list);
                    }
                });
    }

    /**
     * Returns the first stored book. When the table is empty, it builds a book with a fresh uuid
     * and the localized default name, saves it, and seeds its categories and budgets. The new book
     * is placed in the list and passed to onResult straight away, before the insert completes. By
     * then saveBook has already stamped its usn and times synchronously.
     */
    private void getFirstBook(Consumer<List<BillBookEntity>> onResult) {
        if (provideOfflineDefault(onResult)) return;
        billBookDao.getFirst()
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(t -> onResult.accept(new ArrayList<>()))
                .subscribe(list -> {
                    if (CollectionUtils.isEmpty(list)) {
                        BillBookEntity book = new BillBookEntity();
                        list.add(book);
                        book.setId(VipTipHelper.getUuid());
                        book.setName(BaseApplication.instance.getString(R.string.default_bill_book));
                        // Seeding runs inside the insert callback on an io thread. Common
                        // categories are copied into user categories bound to this book id, and
                        // four budgets are inserted; neither result is used.
                        saveBook(book, id -> {
                            BillCommonCategoryRepository.getInstance().loadCommonCategories(categoryEntities -> {
                                // With no common categories, no user categories are inserted, but
                                // the budgets below are still created.
                                if (CollectionUtils.isNotEmpty(categoryEntities)) {
                                    List<BillUserCategoryEntity> entities = new ArrayList<>();
                                    for (BillCommonCategoryEntity commonCategory : categoryEntities) {
                                        // Each user category is built from its common category and
                                        // then bound to the new book's id.
                                        BillUserCategoryEntity each = new BillUserCategoryEntity(commonCategory);
                                        each.setBillBookId(book.getId());
                                        entities.add(each);
                                    }
                                    BillUserCategoryRepository.getInstance().insertCategoryIds(entities, ids -> {

                                    });
                                }
                            });
                            List<BillBudgetEntity> entities = new ArrayList<>();
                            // Four budgets with types 0 to 3 are produced by cloning and changing
                            // the type and id, so they share book id, usn and timestamps.
                            BillBudgetEntity totalIncomeNoLimit = new BillBudgetEntity();
                            totalIncomeNoLimit.setId(VipTipHelper.getUuid());
                            totalIncomeNoLimit.setBillBookId(book.getId());
                            totalIncomeNoLimit.setType(0);
                            totalIncomeNoLimit.refreshUsn();
                            totalIncomeNoLimit.refreshCreateTime();
                            totalIncomeNoLimit.refreshModifyTime();
                            entities.add(totalIncomeNoLimit);
                            BillBudgetEntity totalExpenditureNoLimit = totalIncomeNoLimit.clone();
                            totalExpenditureNoLimit.setId(VipTipHelper.getUuid());
                            totalExpenditureNoLimit.setType(1);
                            entities.add(totalExpenditureNoLimit);
                            BillBudgetEntity monthlyBalanceIncomeNoLimit = totalExpenditureNoLimit.clone();
                            monthlyBalanceIncomeNoLimit.setId(VipTipHelper.getUuid());
                            monthlyBalanceIncomeNoLimit.setType(2);
                            entities.add(monthlyBalanceIncomeNoLimit);
                            BillBudgetEntity monthlyBalanceExpenditureNoLimit = monthlyBalanceIncomeNoLimit.clone();
                            monthlyBalanceExpenditureNoLimit.setId(VipTipHelper.getUuid());
                            monthlyBalanceExpenditureNoLimit.setType(3);
                            entities.add(monthlyBalanceExpenditureNoLimit);
                            // All four budgets are inserted in one batch, and the returned ids are
                            // ignored.
                            BillBudgetRepository.getInstance().insertBudgetEntities(entities, ids -> {

                            });
                        });
                    }
                    // Runs in both branches; for an empty table, the list now holds the newly
                    // created book.
                    onResult.accept(list);
                });
    }

    public void getBookById(String bookId, Consumer<List<BillBookEntity>> onResult) {
        if (provideOfflineDefault(onResult)) return;
        // A guest gets the default book whatever bookId is passed.
        billBookDao.findById(bookId)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(t -> onResult.accept(new ArrayList<>()))
                .subscribe(onResult);
    }

    public void getBooksByName(String name, Consumer<List<BillBookEntity>> onResult) {
        if (provideOfflineDefault(onResult)) return;
        // A guest gets the default book whatever name is passed.
        billBookDao.findByName(name)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(t -> onResult.accept(new ArrayList<>()))
                .subscribe(onResult);
    }

    /**
     * For a guest, answers with one book that has only the default name set, with no id assigned
     * and no database row. It swallows any exception from the callback and returns true so the
     * caller returns early. For other users it does nothing and returns false.
     */
    private boolean provideOfflineDefault(Consumer<List<BillBookEntity>> onResult) {
        if (UserManager.getInstance().isGuest()) {
            List<BillBookEntity> results = new ArrayList<>();
            BillBookEntity book = new BillBookEntity();
            book.setName(BaseApplication.instance.getString(R.string.default_bill_book));
            results.add(book);
            try {
                onResult.accept(results);
            } catch (Throwable ignore) {
            }
            return true;
        }
        return false;
    }

}
