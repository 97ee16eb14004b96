/*
 * Stores and reads bill items in the current user's database through BillItemDao, running each
 * call on RxJava's io scheduler and delivering results on the Android main thread to a Consumer
 * callback. Most writes and queries hand the callback a fallback value (0, 0L or an empty list) on
 * failure, and the empty error handler passed to subscribe keeps that failure from reaching
 * RxJava's global error handler. Several book and date queries check UserManager first and answer
 * guests with an empty list without touching the database. deleteItem, deleteItems and
 * deleteBookItems mark rows deleted and refresh usn instead of removing them. queryCombinations
 * builds a filtered join by hand and maps each row with toCombination.
 */
package app.repository;

import app.core.AppState;

import app.dao.BillItemDao;

import task.BackgroundTask;

import task.TaskExecutor;

import account.UserManager;

import android.database.Cursor;
import android.text.TextUtils;

import app.ui2.CollectionUtils;

import com.dorrivo.notes.db.MyDatabaseByUserBill;
import com.dorrivo.notes.db.entity.BillItemCombination;
import com.dorrivo.notes.db.entity.BillItemEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import io.reactivex.rxjava3.functions.Consumer;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.schedulers.Schedulers;

import net.evmedor.androidbaseconfig.BaseApplication;
import net.evmedor.retrofit.bean.res.BillItem;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * 账单条目 Repository。
 */
public class BillItemRepository {

    // ─ 单例 ─────────────────────────────────────────────────

    public static class InstanceHolder {
        /**
         * Holder idiom: the instance is built when InstanceHolder is first initialised, which the
         * JVM does once and thread-safely on the first getInstance call.
         */
        public static final BillItemRepository instance = new BillItemRepository();
    }

    public static BillItemRepository getInstance() {
        return InstanceHolder.instance;
    }

    // ─ 字段 ─────────────────────────────────────────────────

    public BillItemDao billDao;

    /**
     * The constructor is public, so instances besides the shared one can exist, each with its own
     * billDao.
     */
    public BillItemRepository() {
        initDao();
    }

    public void initDao() {
        // Each call replaces billDao with the DAO of whatever database
        // MyDatabaseByUserBill.getInstance returns at that moment.
        billDao = MyDatabaseByUserBill.getInstance(BaseApplication.instance).billItemDao();
    }

    // ─ 账单条目 CRUD ─────────────────────────────────────────

    public void insertItem(BillItemEntity item, Consumer<Long> callback) {
        // usn, modify time and create time are all refreshed before the insert.
        item.refreshUsn();
        item.refreshModifyTime();
        item.refreshCreateTime();
        // On failure, doOnError passes 0L to the callback before the error reaches the empty
        // handler, so callers should treat 0 as "not inserted".
        billDao.insert(item).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnError(t -> callback.accept(0L)).subscribe(callback, t -> { });
    }

    /**
     * Unlike insertItem, this leaves usn and the timestamps as they are on the entities; on
     * failure the callback gets an empty id list.
     */
    public void insertItemsReturnIds(List<BillItemEntity> items, Consumer<List<Long>> callback) {
        billDao.insertAll(items).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnError(t -> callback.accept(new ArrayList<Long>())).subscribe(callback, t -> { });
    }

    /**
     * Returns the ids of the given items, or null when the list is null or empty; the latch, if
     * given, is counted down exactly once, after the write succeeds or fails.
     */
    public List<String> saveBillItemsAndGetIds(List<BillItem> billItemList, CountDownLatch latch) {
        // The empty case still counts the latch down so a caller waiting on it is not left
        // blocked.
        if (CollectionUtils.isEmpty(billItemList)) {
            if (latch != null) latch.countDown();
            return null;
        }
        List<BillItemEntity> list = new ArrayList<>();
        List<String> items = new ArrayList<>();
        for (BillItem e : billItemList) {
            // Stamps each item with the current AppState.clockCountLimit before it is stored.
            // loadUnsyncedItems selects items by this same value.
            e.setUsn(AppState.clockCountLimit);
            list.add(new BillItemEntity(e));
            items.add(e.getId());
        }
        // updateAll only affects rows that already exist, so items with no stored row are not
        // added here.
        billDao.updateAll(list).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> {
                    if (latch != null) latch.countDown();
                })
                .subscribe(count -> {
                    if (latch != null) latch.countDown();
                }, throwable -> {
                });
        // The id list is built synchronously and returned before updateAll has run; a caller
        // needing the data on disk must wait on the latch.
        return items;
    }

    /**
     * Stores the items as converted, without setting usn, unlike saveBillItemsAndGetIds; the latch
     * is counted down once on empty input, success or failure.
     */
    public void insertBillItems(List<BillItem> entity, CountDownLatch latch) {
        if (CollectionUtils.isEmpty(entity)) {
            if (latch != null) latch.countDown();
            return;
        }
        List<BillItemEntity> list = new ArrayList<>();
        for (BillItem e : entity) {
            list.add(new BillItemEntity(e));
        }
        billDao.insertAll(list).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> {
                    if (latch != null) latch.countDown();
                })
                .subscribe(longs -> {
                    if (latch != null) latch.countDown();
                }, throwable -> {
                });
    }

    /**
     * Refreshes usn and modify time but keeps the create time; the callback gets the DAO's result
     * on success and 0 on failure.
     */
    public void updateItem(BillItemEntity item, Consumer<Integer> callback) {
        item.refreshUsn();
        item.refreshModifyTime();
        billDao.update(item).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnError(t -> callback.accept(0)).subscribe(callback, t -> { });
    }

    public void deleteItem(BillItemEntity itemEntity, Consumer<Integer> callback) {
        // Soft delete: the row stays, and updateItem also refreshes usn and modify time.
        itemEntity.setDeleted(1);
        updateItem(itemEntity, callback);
    }

    /**
     * Every item is flagged deleted with fresh usn and modify time, then all are written in one
     * updateAll; a null list throws here before any write.
     */
    public void deleteItems(List<BillItemEntity> items, Consumer<Integer> callback) {
        for (BillItemEntity item : items) {
            item.setDeleted(1);
            item.refreshUsn();
            item.refreshModifyTime();
        }
        billDao.updateAll(items).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnError(t -> callback.accept(0)).subscribe(callback, t -> { });
    }

    public void deleteBookItems(String bookId, Consumer<Integer> callback) {
        // Loads the book's items first and soft-deletes them in the load callback; for a guest the
        // load yields an empty list, so the callback gets 0.
        loadItemsByBook(bookId, bookItems -> softDeleteItems(callback, bookItems));
    }

    /**
     * Writes the items back unchanged through updateAll; no flags are set here, so whatever
     * deletion state the entities carry is what gets stored.
     */
    public void hardDeleteItems(List<BillItemEntity> items, Consumer<Integer> callback) {
        billDao.updateAll(items).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnError(t -> callback.accept(0)).subscribe(callback, t -> { });
    }

    public void loadItemsByBook(String bookId, Consumer<List<BillItemEntity>> callback) {
        // For a guest the callback has already received an empty list, so the DAO is skipped.
        if (notifyEmptyIfUnavailable(callback)) {
            return;
        }
        billDao.listByBook(bookId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnError(t -> callback.accept(new ArrayList<BillItemEntity>())).subscribe(callback, t -> { });
    }

    /**
     * Reads the items whose usn is past the current clockCountLimit, the value
     * saveBillItemsAndGetIds writes.
     */
    public void loadUnsyncedItems(Consumer<List<BillItemEntity>> callback) {
        // This query has no guest check, so it runs for guests too.
        billDao.listItemsUpdatedSince(AppState.clockCountLimit).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnError(t -> callback.accept(new ArrayList<BillItemEntity>())).subscribe(callback, t -> { });
    }

    /**
     * Filters by book, type and category together; guests get an empty list.
     */
    public void loadItemsByBookType(String bookId, int type, String categoryId, Consumer<List<BillItemEntity>> callback) {
        if (notifyEmptyIfUnavailable(callback)) {
            return;
        }
        billDao.listByTypeCategoryBook(bookId, type, categoryId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnError(t -> callback.accept(new ArrayList<BillItemEntity>())).subscribe(callback, t -> { });
    }

    public void loadCombinationsByBookTypeInRange(
            String bookId, int type, String categoryId,
            String startDate, String endDate, Consumer<List<BillItemCombination>> callback) {
        if (notifyEmptyCombinationsIfUnavailable(callback)) {
            return;
        }
        // Slashes become dashes so the DAO receives dash-separated dates; a null startDate or
        // endDate throws NullPointerException here.
        String startDateFormatted = startDate.replace("/", "-");
        String endDateFormatted = endDate.replace("/", "-");
        billDao.listCombinedByFilters(
                bookId, type, categoryId, startDateFormatted, endDateFormatted)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnError(t -> callback.accept(new ArrayList<BillItemCombination>())).subscribe(callback, t -> { });
    }

    public void loadItemsByBookInRange(
            String bookId, String startDate, String endDate, Consumer<List<BillItemEntity>> callback) {
        if (notifyEmptyIfUnavailable(callback)) {
            return;
        }
        String startDateFormatted = startDate.replace("/", "-");
        String endDateFormatted = endDate.replace("/", "-");
        // The DAO method is chosen by name for expenses only; this method applies no type filter
        // itself.
        billDao.listExpensesByBookAndDateRange(
                bookId, startDateFormatted, endDateFormatted)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnError(t -> callback.accept(new ArrayList<BillItemEntity>())).subscribe(callback, t -> { });
    }

    /**
     * Same guest check and date normalisation as above, with the DAO ordering the combined rows by
     * money.
     */
    public void loadCombinationsByBookInRange(
            String bookId, String startDate, String endDate, Consumer<List<BillItemCombination>> callback) {
        if (notifyEmptyCombinationsIfUnavailable(callback)) {
            return;
        }
        String startDateFormatted = startDate.replace("/", "-");
        String endDateFormatted = endDate.replace("/", "-");
        billDao.listCombinedByBookDateRangeSortedByMoney(
                bookId, startDateFormatted, endDateFormatted)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnError(t -> callback.accept(new ArrayList<BillItemCombination>())).subscribe(callback, t -> { });
    }

    /**
     * Same inputs as loadCombinationsByBookInRange but uses the DAO's unsorted book-and-range
     * query.
     */
    public void loadSummariesByBookInRange(
            String bookId, String startDate, String endDate, Consumer<List<BillItemCombination>> callback) {
        if (notifyEmptyCombinationsIfUnavailable(callback)) {
            return;
        }
        String startDateFormatted = startDate.replace("/", "-");
        String endDateFormatted = endDate.replace("/", "-");
        billDao.listCombinedByBookAndDateRange(
                bookId, startDateFormatted, endDateFormatted)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnError(t -> callback.accept(new ArrayList<BillItemCombination>())).subscribe(callback, t -> { });
    }

    /**
     * Only the single date is normalised; type is passed through unchanged.
     */
    public void loadCombinationsByTypeOnDate(int type, String date, Consumer<List<BillItemCombination>> callback) {
        if (notifyEmptyCombinationsIfUnavailable(callback)) {
            return;
        }
        String dateFormatted = date.replace("/", "-");
        billDao.listCombinedByDateAndType(type, dateFormatted).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnError(t -> callback.accept(new ArrayList<BillItemCombination>())).subscribe(callback, t -> { });
    }

    public void loadCombinationsByTypeInRange(int type, String startDate, String endDate, Consumer<List<BillItemCombination>> callback) {
        if (notifyEmptyCombinationsIfUnavailable(callback)) {
            return;
        }
        String startDateFormatted = startDate.replace("/", "-");
        String endDateFormatted = endDate.replace("/", "-");
        billDao.listCombinedByDateRangeAndType(type, startDateFormatted, endDateFormatted).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnError(t -> callback.accept(new ArrayList<BillItemCombination>())).subscribe(callback, t -> { });
    }

    /**
     * No guest check here or in searchCombinationsByRemark; the remark text goes to the DAO as
     * given.
     */
    public void loadCombinationsByCategory(String categoryId, Consumer<List<BillItemCombination>> callback) {
        billDao.listCombinedByCategory(categoryId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnError(t -> callback.accept(new ArrayList<BillItemCombination>())).subscribe(callback, t -> { });
    }

    public void searchCombinationsByRemark(String searchRemark, Consumer<List<BillItemCombination>> callback) {
        billDao.searchByRemark(searchRemark).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnError(t -> callback.accept(new ArrayList<BillItemCombination>())).subscribe(callback, t -> { });
    }

    /**
     * Returns true only for a guest, after giving the callback an empty list; callers return
     * immediately on true.
     */
    public final boolean notifyEmptyIfUnavailable(Consumer<List<BillItemEntity>> callback) {
        if (!UserManager.getInstance().isGuest()) {
            return false;
        }
        // Exceptions thrown by the callback are swallowed, so the caller still sees true and skips
        // the query.
        try {
            callback.accept(new ArrayList<BillItemEntity>());
        } catch (Throwable ignored) {
        }
        return true;
    }

    /**
     * Same rule as notifyEmptyIfUnavailable, typed for combination lists.
     */
    public final boolean notifyEmptyCombinationsIfUnavailable(Consumer<List<BillItemCombination>> callback) {
        if (!UserManager.getInstance().isGuest()) {
            return false;
        }
        try {
            callback.accept(new ArrayList<BillItemCombination>());
        } catch (Throwable ignored) {
        }
        return true;
    }

    /**
     * Sets deleted and usn but not modify time, unlike deleteItems; an empty or null list sends 0
     * straight to the callback with no write.
     */
    public final void softDeleteItems(Consumer<Integer> callback, List<BillItemEntity> list) throws Throwable {
        if (CollectionUtils.isNotEmpty(list)) {
            for (BillItemEntity entity : list) {
                entity.setDeleted(1);
                entity.refreshUsn();
            }
            billDao.updateAll(list).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .doOnError(throwable -> callback.accept(0)).subscribe(callback, throwable -> { });
            return;
        }
        callback.accept(0);
    }

    /**
     * Runs on TaskExecutor rather than Rx and posts either the matched rows or, on any exception,
     * an empty list back through TaskExecutor.post.
     */
    public void queryCombinations(String remark, double minMoney, double maxMoney,
                                   String startDate, String endDate,
                                   List<String> bookIds, int type,
                                   List<String> categoryIds, Consumer<List<BillItemCombination>> callback) {
        TaskExecutor.getInstance().execute(new BackgroundTask() {
            @Override
            public void run() {
                try {
                    // The query goes straight to the open helper's database because the WHERE
                    // clause depends on which filters are set.
                    SupportSQLiteDatabase db = MyDatabaseByUserBill.getInstance(BaseApplication.instance).getOpenHelper().getWritableDatabase();
                    StringBuilder sql = new StringBuilder();
                    sql.append("select item.*, category.name as billCategoryName, book.name as billBookName, category.billIconId");
                    sql.append(" from BillItemEntity item");
                    sql.append(" INNER JOIN BillBookEntity book ON book.id = item.billBookId");
                    sql.append(" INNER JOIN BillUserCategoryEntity category ON category.id = item.billCategoryId");
                    // Rows flagged deleted are always excluded; the inner joins also drop items
                    // whose book or category row is missing.
                    sql.append(" where item.deleted = 0");
                    if (!TextUtils.isEmpty(remark)) {
                        // Doubling single quotes keeps a quote in the remark from ending the SQL
                        // string literal.
                        sql.append(" and item.remark like '%").append(remark.replace("'", "''")).append("%'");
                    }
                    if (minMoney > 0) {
                        // Money is compared in cents: 12.34 gives 1234, and 12.345 gives 1234.5,
                        // which longValue truncates to 1234. A bound of zero or less adds no
                        // filter.
                        long minMoneyCent = BigDecimal.valueOf(minMoney).movePointRight(2).longValue();
                        sql.append(" and item.money >= ").append(minMoneyCent);
                    }
                    if (maxMoney > 0) {
                        long _maxMoneyCent = BigDecimal.valueOf(maxMoney).movePointRight(2).longValue();
                        sql.append(" and item.money <= ").append(_maxMoneyCent);
                    }
                    // Dates are normalised to dashes and compared as strings, so the stored
                    // recordTimeDate must sort the same way as text.
                    if (!TextUtils.isEmpty(startDate)) {
                        sql.append(" and item.recordTimeDate >= '").append(startDate.replace("/", "-").replace("'", "''")).append("'");
                    }
                    if (!TextUtils.isEmpty(endDate)) {
                        sql.append(" and item.recordTimeDate <= '").append(endDate.replace("/", "-").replace("'", "''")).append("'");
                    }
                    if (CollectionUtils.isNotEmpty(bookIds)) {
                        StringBuilder builder = new StringBuilder();
                        for (String bookId : bookIds) {
                            builder.append("'").append(bookId.replace("'", "''")).append("'").append(",");
                        }
                        // Each id is followed by a comma, so the last one is dropped: ids a and b
                        // build 'a','b',' and become 'a','b'.
                        builder.deleteCharAt(builder.length() - 1);
                        sql.append(" and item.billBookId in (").append(builder).append(")");
                    }
                    // A category list takes priority: when it is non-empty, type is ignored.
                    if (CollectionUtils.isNotEmpty(categoryIds)) {
                        StringBuilder builder = new StringBuilder();
                        for (String categoryId : categoryIds) {
                            builder.append("'").append(categoryId.replace("'", "''")).append("'").append(",");
                        }
                        builder.deleteCharAt(builder.length() - 1);
                        sql.append(" and item.billCategoryId in (").append(builder).append(")");
                    } else if (type == 0 || type == 1) {
                        sql.append(" and item.type = ").append(type);
                    }
                    // Newest first by date, then time of day, then creation time as the
                    // tie-breaker.
                    sql.append(" order by item.recordTimeDate desc, item.recordTimeHMS desc, item.createTime desc");
                    Cursor cursor = db.query(sql.toString());
                    List<BillItemCombination> combinationList = new ArrayList<>();
                    // moveToFirst returns false on an empty result, so the loop is skipped and an
                    // empty list is posted.
                    if (cursor.moveToFirst()) {
                        do {
                            combinationList.add(BillItemRepository.this.toCombination(cursor));
                        } while (cursor.moveToNext());
                    }
                    cursor.close();
                    // Exceptions from the callback are swallowed here so they do not surface on
                    // the posting thread.
                    TaskExecutor.getInstance().post(() -> {
                        try {
                            callback.accept(combinationList);
                        } catch (Throwable ignored) {
                        }
                    });
                } catch (Throwable ignored) {
                    // Any failure, including SQL errors or a missing column in toCombination,
                    // becomes an empty list for the callback.
                    TaskExecutor.getInstance().post(() -> {
                        try {
                            callback.accept(new ArrayList<BillItemCombination>());
                        } catch (Throwable ignored1) {
                        }
                    });
                }
            }
        });
    }

    /**
     * Reads columns by name with getColumnIndexOrThrow, so the SELECT must expose every name used
     * here, or an IllegalArgumentException is thrown.
     */
    public final BillItemCombination toCombination(Cursor cursor) {
        BillItemCombination itemCombination = new BillItemCombination();
        itemCombination.setId(cursor.getString(cursor.getColumnIndexOrThrow("id")));
        itemCombination.setUsn(cursor.getInt(cursor.getColumnIndexOrThrow("usn")));
        itemCombination.setBillAccountId(cursor.getString(cursor.getColumnIndexOrThrow("billAccountId")));
        itemCombination.setBillBookId(cursor.getString(cursor.getColumnIndexOrThrow("billBookId")));
        itemCombination.setBillCategoryId(cursor.getString(cursor.getColumnIndexOrThrow("billCategoryId")));
        itemCombination.setType(cursor.getInt(cursor.getColumnIndexOrThrow("type")));
        // money is read as a long in cents, matching the cent conversion applied to the filter
        // bounds.
        itemCombination.setMoney(cursor.getLong(cursor.getColumnIndexOrThrow("money")));
        itemCombination.setRemark(cursor.getString(cursor.getColumnIndexOrThrow("remark")));
        itemCombination.setRecordTime(cursor.getString(cursor.getColumnIndexOrThrow("recordTime")));
        itemCombination.setCreateTime(cursor.getString(cursor.getColumnIndexOrThrow("createTime")));
        itemCombination.setModifyTime(cursor.getString(cursor.getColumnIndexOrThrow("modifyTime")));
        itemCombination.setDeleted(cursor.getInt(cursor.getColumnIndexOrThrow("deleted")));
        itemCombination.setRecordTimeDate(cursor.getString(cursor.getColumnIndexOrThrow("recordTimeDate")));
        itemCombination.setRecordTimeHMS(cursor.getString(cursor.getColumnIndexOrThrow("recordTimeHMS")));
        // billBookName and billCategoryName exist only through the aliases in queryCombinations'
        // SELECT, and billIconId comes from the joined category row.
        itemCombination.setBillBookName(cursor.getString(cursor.getColumnIndexOrThrow("billBookName")));
        itemCombination.setBillCategoryName(cursor.getString(cursor.getColumnIndexOrThrow("billCategoryName")));
        itemCombination.setBillIconId(cursor.getInt(cursor.getColumnIndexOrThrow("billIconId")));
        return itemCombination;
    }
}
