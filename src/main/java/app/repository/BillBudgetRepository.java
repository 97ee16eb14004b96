/*
 * Keeps bill budget rows in a per-user database. Every read and write runs on the IO scheduler and
 * its result is handed back on the Android main thread. Callers get results through RxJava
 * Consumers rather than return values. When a call fails, each callback-taking method first hands
 * the callback a fallback (0, 0L or an empty list) and then swallows the error in an empty
 * handler. The sync helpers take a CountDownLatch and count it down once: at once on empty input,
 * otherwise when their batch write finishes or fails, so a waiting thread can join several
 * repositories.
 */
package app.repository;

import app.core.AppState;
import app.dao.BillBudgetDao;
import app.ui2.CollectionUtils;

import com.dorrivo.notes.db.MyDatabaseByUserBill;
import com.dorrivo.notes.db.entity.BillBudgetEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import net.evmedor.androidbaseconfig.BaseApplication;
import net.evmedor.retrofit.bean.res.BillBudget;

public class BillBudgetRepository {

    /**
     * Set by initDao from the per-user bill database; every query and write in this class goes
     * through it.
     */
    public BillBudgetDao dao;

    public BillBudgetRepository() {
        initDao();
    }

    public static BillBudgetRepository getInstance() {
        return BillBudgetRepositoryHolder.INSTANCE;
    }

    /**
     * Fetches the DAO from the database singleton tied to the application instance. Calling it
     * again rebinds dao to whatever that getInstance returns at that moment.
     */
    public void initDao() {
        MyDatabaseByUserBill database = MyDatabaseByUserBill.getInstance(BaseApplication.instance);
        dao = database.billBudgetDao();
    }

    /**
     * Stamps usn, creation and modification times before handing the entity to the DAO. The
     * callback receives the value the insert emits, or 0L if the insert fails. Either way it runs
     * on the main thread, because the error hook sits after observeOn.
     */
    public void insertBudget(BillBudgetEntity budget, final Consumer<Long> callback) {
        budget.refreshUsn();
        budget.refreshCreateTime();
        budget.refreshModifyTime();
        dao.insert(budget)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> callback.accept(0L))
                .subscribe(callback, throwable -> { });
    }

    /**
     * Unlike insertBudget, the entities are written as given, without refreshing usn or
     * timestamps. A failed batch hands the callback an empty list.
     */
    public void insertBudgetEntities(List<BillBudgetEntity> budgets, final Consumer<List<Long>> callback) {
        dao.insertAll(budgets)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> callback.accept(new ArrayList<>()))
                .subscribe(callback, throwable -> { });
    }

    /**
     * Writes server budgets back with updateAll and returns their ids at once, before the update
     * has run. For three budgets a, b and c it returns [a, b, c], and the latch drops by one when
     * the update finishes or fails. Empty or null input returns null and still counts the latch
     * down, so a waiter is not left blocked.
     */
    public List<String> saveBudgetsWithIds(List<BillBudget> budgetList, CountDownLatch countDownLatch) {
        if (CollectionUtils.isEmpty(budgetList)) {
            if (countDownLatch != null) {
                countDownLatch.countDown();
            }
            return null;
        }
        List<BillBudgetEntity> budgets = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        for (BillBudget billBudget : budgetList) {
            // The usn is set on the passed BillBudget itself, before the entity is built from it,
            // so the caller's objects are changed too.
            billBudget.setUsn(AppState.clockCountLimit);
            BillBudgetEntity billEntity = new BillBudgetEntity(billBudget);
            budgets.add(billEntity);
            ids.add(billBudget.getId());
        }
        dao.updateAll(budgets)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> {
                    if (countDownLatch != null) {
                        countDownLatch.countDown();
                    }
                })
                .subscribe(count -> {
                    if (countDownLatch != null) {
                        countDownLatch.countDown();
                    }
                }, throwable -> { });
        return ids;
    }

    /**
     * Inserts server budgets with insertAll, keeping each one's own usn, in contrast to
     * saveBudgetsWithIds. The latch is counted down once: on empty input, on success or on
     * failure.
     */
    public void saveBudgets(List<BillBudget> budgetList, final CountDownLatch countDownLatch) {
        if (CollectionUtils.isEmpty(budgetList)) {
            if (countDownLatch != null) {
                countDownLatch.countDown();
            }
            return;
        }
        List<BillBudgetEntity> budgets = new ArrayList<>();
        for (BillBudget billBudget : budgetList) {
            BillBudgetEntity billEntity = new BillBudgetEntity(billBudget);
            budgets.add(billEntity);
        }
        if (budgets.isEmpty()) {
            if (countDownLatch != null) {
                countDownLatch.countDown();
            }
        } else {
            dao.insertAll(budgets)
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
        }
    }

    /**
     * Refreshes usn and modification time but leaves creation time untouched. The callback gets
     * the count the update emits, or 0 on failure.
     */
    public void updateBudget(BillBudgetEntity budget, final Consumer<Integer> callback) {
        budget.refreshUsn();
        budget.refreshModifyTime();
        dao.update(budget)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> callback.accept(0))
                .subscribe(callback, throwable -> { });
    }

    public void deleteBudgetsByBook(String bookId, final Consumer<Integer> callback) {
        // Budgets are soft-deleted: flagged and re-stamped so the change gets synced
        loadBudgetsByBook(bookId,
                budgets -> {
                    // Empty covers both a book with no budgets and a failed load, since
                    // loadBudgetsByBook hands over an empty list on error. Both report 0 without
                    // touching the DAO.
                    if (CollectionUtils.isNotEmpty(budgets)) {
                        for (BillBudgetEntity budget : budgets) {
                            budget.setDeleted(1);
                            budget.refreshUsn();
                        }
                        dao.updateAll(budgets)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnError(throwable -> callback.accept(0))
                                .subscribe(callback, throwable -> { });
                    } else {
                        callback.accept(0);
                    }
                });
    }

    public void loadAllBudgets(final Consumer<List<BillBudgetEntity>> callback) {
        dao.getAll()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> callback.accept(new ArrayList<>()))
                .subscribe(callback, throwable -> { });
    }

    public void loadBudgetsByUsn(final Consumer<List<BillBudgetEntity>> callback) {
        // Passes AppState.clockCountLimit to findModifiedSince, the same value saveBudgetsWithIds
        // stamps on synced budgets.
        dao.findModifiedSince(AppState.clockCountLimit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> callback.accept(new ArrayList<>()))
                .subscribe(callback, throwable -> { });
    }

    public void loadBudgetsByBookAndType(String bookId, int type,
                                         final Consumer<List<BillBudgetEntity>> callback) {
        dao.findByBookIdAndType(bookId, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> callback.accept(new ArrayList<>()))
                .subscribe(callback, throwable -> { });
    }

    public void loadBudgetsByBook(String bookId, final Consumer<List<BillBudgetEntity>> callback) {
        dao.findByBookId(bookId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> callback.accept(new ArrayList<>()))
                .subscribe(callback, throwable -> { });
    }

    /**
     * INSTANCE is built, and the database opened, the first time getInstance reads it; JVM class
     * initialisation makes that happen once.
     */
    public static class BillBudgetRepositoryHolder {
        public static final BillBudgetRepository INSTANCE = new BillBudgetRepository();
    }
}
