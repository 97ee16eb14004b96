package com.dorrivo.notes.db.manager;

import app.dao.TodoDao;

import android.text.TextUtils;

import account.TodoScheduler;
import account.UserManager;

import com.dorrivo.notes.R;
import com.dorrivo.notes.db.MyDatabaseByUser;
import com.dorrivo.notes.db.entity.TodoEntity;
import com.dorrivo.notes.db.entity.TodoPushUpdateEntity;

import app.reminder.SessionCleaner;

import app.notes.TodoNameComparator;
import app.notes.TodoFilter;

import io.reactivex.rxjava3.core.Single;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import app.widget.ReminderManager;

import io.reactivex.rxjava3.functions.Consumer;

import net.evmedor.androidbaseconfig.BaseApplication;
import net.evmedor.retrofit.bean.res.Todo;

import app.ui2.Logger;
import app.ui2.DateUtils;
import app.ui2.CollectionUtils;
import app.ui2.ToastUtil;

/**
 * Each consumer below is called once per request; most failures deliver an empty list rather than
 * an error. Consumers chained with observeOn(Schedulers.io()) run off the main thread and must
 * switch threads themselves before touching views.
 */
public class TodoManager {
    /**
     * Read once in init(); the singleton does not re-read it, so a later change of user needs
     * init() called again.
     */
    public long userId;
    /**
     * Taken from MyDatabaseByUser for the application context at init() time, so it belongs to the
     * user active then.
     */
    public TodoDao todoDao;

    public TodoManager() {
        init();
    }

    public void init() {
        userId = UserManager.getInstance().getUserId();
        todoDao = MyDatabaseByUser.getInstance(BaseApplication.instance).getTodoDao();
    }

    /**
     * Holder idiom: the JVM creates the instance lazily and only once, on the first getInstance()
     * call.
     */
    public static final class SingletonHolder {
        public static final TodoManager instance = new TodoManager();
    }

    public static TodoManager getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * The bit picks both the query and the later filter: complete bits read done rows, abandon
     * bits read archived rows, and every other bit reads pending rows, each ordered by priority;
     * filterByBit then narrows the list to the bit's period.
     */
    public void getTodosOrderedByPriority(final CategoryManager.OptBit sortByBit, final Consumer<List<TodoEntity>> todoConsumer) {
        if (rejectIfNotLoggedIn(todoConsumer)) return;

        Single<List<TodoEntity>> source;
        if (sortByBit == CategoryManager.OptBit.BIT_COMPLETE_CUR_WEEK ||
                sortByBit == CategoryManager.OptBit.BIT_COMPLETE_PRE_WEEK ||
                sortByBit == CategoryManager.OptBit.BIT_COMPLETE_CUR_MONTH   ||
                sortByBit == CategoryManager.OptBit.BIT_COMPLETE_ALL    ) {
            source = todoDao.findDoneByPriority(userId);
        } else {
            // Any bit that is neither a complete nor an abandon bit, such as BIT_TODO_TODAY or
            // BIT_EXPIRED_CUR_WEEK, falls through to the pending query.
            boolean abandonedOptBit = (sortByBit == CategoryManager.OptBit.BIT_ABANDON_CUR_WEEK ||
                    sortByBit == CategoryManager.OptBit.BIT_ABANDON_PRE_WEEK ||
                    sortByBit == CategoryManager.OptBit.BIT_ABANDON_CUR_MONTH   ||
                    sortByBit == CategoryManager.OptBit.BIT_ABANDON_ALL);
            if (abandonedOptBit) {

                source = todoDao.findArchivedByUserIdOrderedByPriority(userId);
            } else {

                source = todoDao.findPendingByPriority(userId);
            }
        }

        // Results and the filter run on an io thread; on a query error doOnError hands the
        // consumer an empty list and the empty error lambda swallows the error itself.
        source
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())

                .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .doOnError(e -> onCompleteError(todoConsumer, e))
                .subscribe( (List<TodoEntity> todoEntities) -> { filterByBit(todoEntities, sortByBit, todoConsumer); }, e -> { });
    }

    /**
     * The error helpers below differ only in the name of the request they serve: each replaces the
     * failed result with a new empty list so the caller's callback still fires.
     */
    private static void onCompleteError(Consumer<List<TodoEntity>> todoConsumer, Throwable e) throws Throwable {
        todoConsumer.accept(new ArrayList<>());
    }

    /**
     * Returns the rows stored under the fixed parent id passed below, delivered on the main
     * thread; there is no doOnError here, so a failure never reaches listConsumer.
     */
    public void getRootTodos(final Consumer<List<TodoEntity>> listConsumer) {
        if (rejectIfNotLoggedIn(listConsumer)) return;

        todoDao
                .findInDustbinByParent(userId, "0000000000000001")
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())

                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(listConsumer);
    }

    public void getTodosByDateRange(final String startDateStr, final String endDateStr,
                                    final Consumer<List<TodoEntity>> listConsumer) {
        if (rejectIfNotLoggedIn(listConsumer)) return;

        todoDao
                .findOpenByUserId(userId)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .doOnError(e -> onRangeError(listConsumer, e))

                .subscribe((List<TodoEntity> todoEntities) -> { filterByDateRange(startDateStr + " 00:00:00", endDateStr + " 23:59:59", todoEntities, listConsumer); });
    }

    private static void onRangeError(Consumer<List<TodoEntity>> listConsumer, Throwable e) throws Throwable {
        listConsumer.accept(new ArrayList<>());
    }

    /**
     * Same grouping of bits as getTodosOrderedByPriority, only with queries ordered by start time.
     */
    public void getTodosOrderedByStartTime(final CategoryManager.OptBit sortByBit, final Consumer<List<TodoEntity>> todoConsumer) {
        // Unlike the priority and title variants, this logs each step so the load and its callback
        // can be matched in the log.
        if (rejectIfNotLoggedIn(todoConsumer)) return;

        Logger.info("todo get step: getAllOrderByStartTime");

        Single<List<TodoEntity>> source;

        if (sortByBit == CategoryManager.OptBit.BIT_COMPLETE_CUR_WEEK ||
                sortByBit == CategoryManager.OptBit.BIT_COMPLETE_PRE_WEEK ||
                sortByBit == CategoryManager.OptBit.BIT_COMPLETE_CUR_MONTH   ||
                sortByBit == CategoryManager.OptBit.BIT_COMPLETE_ALL ) {
            source = todoDao.findDoneByUserId(userId);
        } else {
            boolean abandonedOptBit = (sortByBit == CategoryManager.OptBit.BIT_ABANDON_CUR_WEEK ||
                    sortByBit == CategoryManager.OptBit.BIT_ABANDON_PRE_WEEK ||
                    sortByBit == CategoryManager.OptBit.BIT_ABANDON_CUR_MONTH   ||
                    sortByBit == CategoryManager.OptBit.BIT_ABANDON_ALL);
            if (abandonedOptBit) {

                source = todoDao.findArchivedByUserId(userId);
            } else {

                source = todoDao.findPendingByUserId(userId);
            }
        }

        source
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())

                .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .doOnError(e -> onTimeError(todoConsumer, e))
                .subscribe((List<TodoEntity> todoEntities) -> { onOrderedLoaded(sortByBit, todoConsumer, todoEntities); });
    }

    private static void onTimeError(Consumer<List<TodoEntity>> todoConsumer, Throwable e) throws Throwable {
        todoConsumer.accept(new ArrayList<>());
    }

    private void onOrderedLoaded(CategoryManager.OptBit sortByBit, Consumer consumer, List todoEntities) throws Throwable {
        Logger.info("todo get step: getAllOrderByStartTime back");
        filterByBit(todoEntities, sortByBit, consumer);
    }

    /**
     * Sends the non-archived rows whose ids are in the list, unfiltered, on an io thread.
     */
    public void getTodosByIdList(final List<String> ids, final Consumer<List<TodoEntity>> todoConsumer) {
        if (rejectIfNotLoggedIn(todoConsumer)) return;

        todoDao
                .findNotArchivedByIds(ids)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())

                .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .doOnError(e -> onIdListError(todoConsumer, e))
                .subscribe(todoConsumer);
    }

    private static void onIdListError(Consumer<List<TodoEntity>> todoConsumer, Throwable e) throws Throwable {
        todoConsumer.accept(new ArrayList<>());
    }

    /**
     * Sends a list, not a single entity, on the main thread; an unknown id gives whatever the DAO
     * returns for no match.
     */
    public void getTodoById(String id, final Consumer<List<TodoEntity>> todoConsumer) {
        if (rejectIfNotLoggedIn(todoConsumer)) return;

        todoDao
                .findById(id)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())

                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(e -> onIdError(todoConsumer, e))
                .subscribe(todoConsumer);
    }

    private static void onIdError(Consumer<List<TodoEntity>> todoConsumer, Throwable e) throws Throwable {
        todoConsumer.accept(new ArrayList<>());
    }

    /**
     * The DAO already orders by pinyin, but sortAndFilter re-sorts in memory with compareTodos
     * before filtering, so the final order is the comparator's.
     */
    public void getTodosOrderedByTitle(final CategoryManager.OptBit sortByBit, final Consumer<List<TodoEntity>> todoConsumer) {
        if (rejectIfNotLoggedIn(todoConsumer)) return;

        Single<List<TodoEntity>> source;
        if (sortByBit == CategoryManager.OptBit.BIT_COMPLETE_CUR_WEEK ||
                sortByBit == CategoryManager.OptBit.BIT_COMPLETE_PRE_WEEK ||
                sortByBit == CategoryManager.OptBit.BIT_COMPLETE_CUR_MONTH   ||
                sortByBit == CategoryManager.OptBit.BIT_COMPLETE_ALL) {
            source = todoDao.findDoneByUserIdOrderedByPinyin(userId);
        } else {
            boolean abandonedOptBit = (sortByBit == CategoryManager.OptBit.BIT_ABANDON_CUR_WEEK ||
                    sortByBit == CategoryManager.OptBit.BIT_ABANDON_PRE_WEEK ||
                    sortByBit == CategoryManager.OptBit.BIT_ABANDON_CUR_MONTH   ||
                    sortByBit == CategoryManager.OptBit.BIT_ABANDON_ALL);
            if (abandonedOptBit) {
                source = todoDao.findArchivedByPinyin(userId);
            } else {
                source = todoDao.findPendingByPinyin(userId);
            }
        }

        source
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())

                .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .doOnError(e -> onPriorityError(todoConsumer, e))
                .subscribe((List todoEntities) -> { sortAndFilter(sortByBit, todoConsumer, todoEntities); });
    }

    private static void onPriorityError(Consumer<List<TodoEntity>> todoConsumer, Throwable e) throws Throwable {
        todoConsumer.accept(new ArrayList<>());
    }

    /**
     * Sorts the list in place; an empty or null list is not sorted and goes straight to
     * filterByBit.
     */
    private void sortAndFilter(CategoryManager.OptBit sortByBit, Consumer consumer, List<TodoEntity> todoEntities) throws Throwable {
        if (CollectionUtils.isNotEmpty(todoEntities)) Collections.sort(todoEntities, (o1, o2) -> {
            return compareTodos(o1, o2);
        });

        filterByBit(todoEntities, sortByBit, consumer);
    }

    public static int compareTodos(TodoEntity o1, TodoEntity o2) {
        return TodoNameComparator.compareTodoNames(o1.getIsTop(), o2.getIsTop(),
                o1.getName(), o2.getName(), o1.getCreateTime(), o2.getCreateTime());
    }

    /**
     * Like getTodosByDateRange with start and end on the same day; the thread name is logged
     * before and after the query to show where each step runs.
     */
    public void getTodosByDate(final String dateStr, final Consumer<List<TodoEntity>> listConsumer) {
        if (rejectIfNotLoggedIn(listConsumer)) return;

        Logger.info("todo get step: getByDate " + Thread.currentThread().getName());
        todoDao
                .findOpenByUserId(userId)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())

                .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .doOnError(e -> onLoadError(listConsumer, e))
                .subscribe((List todoEntities) -> { loadByDate(dateStr, listConsumer, todoEntities); });
    }

    private static void onLoadError(Consumer<List<TodoEntity>> listConsumer, Throwable e) throws Throwable {
        listConsumer.accept(new ArrayList<>());
    }

    private void loadByDate(String dateStr, Consumer listConsumer, List todoEntities) throws Throwable {
        Logger.info("todo get step: getByDate back " + Thread.currentThread().getName());
        filterByDateRange(dateStr + " 00:00:00", dateStr + " 23:59:59", todoEntities, listConsumer);
    }

    /**
     * Search and tag lookups deliver unfiltered DAO results on the main thread.
     */
    public void searchTodos(String key, final Consumer<List<TodoEntity>> todoConsumer) {
        if (rejectIfNotLoggedIn(todoConsumer)) return;

        todoDao
                .findByUserIdAndTitle(userId, key)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())

                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(e -> onSearchError(todoConsumer, e))
                .subscribe(todoConsumer);
    }

    private static void onSearchError(Consumer<List<TodoEntity>> todoConsumer, Throwable e) throws Throwable {
        todoConsumer.accept(new ArrayList<>());
    }

    public void getTodosByTag(final String key, final Consumer<List<TodoEntity>> todoConsumer) {
        if (rejectIfNotLoggedIn(todoConsumer)) return;

        todoDao
                .findByUserIdAndTag(userId, key)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())

                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(e -> onTagError(todoConsumer, e))
                .subscribe(todoConsumer);
    }

    private static void onTagError(Consumer<List<TodoEntity>> todoConsumer, Throwable e) throws Throwable {
        todoConsumer.accept(new ArrayList<>());
    }

    /**
     * Routes a loaded list to the filter for the bit's period and hands the result to
     * listConsumer. A bit that matches no branch leaves the consumer uncalled.
     */
    public final void filterByBit(final List<TodoEntity> todoEntityList, final CategoryManager.OptBit sortByBit, final Consumer<List<TodoEntity>> listConsumer) {
        if (rejectIfNotLoggedIn(listConsumer)) return;

        try {
            // The ALL variants of complete and abandon pass the list itself, without a copy.
            if (sortByBit == CategoryManager.OptBit.BIT_COMPLETE_ALL || sortByBit == CategoryManager.OptBit.BIT_ABANDON_ALL) {
                listConsumer.accept(todoEntityList);
            } else if (sortByBit == CategoryManager.OptBit.BIT_TODO_ALL || sortByBit == CategoryManager.OptBit.BIT_EXPIRED_ALL) {
                // Pending and expired ALL bits pass a new list, so the caller can change it
                // without touching the list it came from.
                listConsumer.accept(new ArrayList<>(todoEntityList));
            } else if (sortByBit == CategoryManager.OptBit.BIT_COMPLETE_CUR_WEEK ||
                    sortByBit == CategoryManager.OptBit.BIT_ABANDON_CUR_WEEK ||
                    sortByBit == CategoryManager.OptBit.BIT_EXPIRED_CUR_WEEK) {
                boolean retrieveExpiredTodos = sortByBit == CategoryManager.OptBit.BIT_EXPIRED_CUR_WEEK;
                filterByCurrentWeek(todoEntityList, retrieveExpiredTodos, listConsumer);
            } else if (sortByBit == CategoryManager.OptBit.BIT_COMPLETE_PRE_WEEK ||
                    sortByBit == CategoryManager.OptBit.BIT_ABANDON_PRE_WEEK ||
                    sortByBit == CategoryManager.OptBit.BIT_EXPIRED_PRE_WEEK) {
                boolean retrieveExpiredTodos = sortByBit == CategoryManager.OptBit.BIT_EXPIRED_PRE_WEEK;
                filterByPreviousWeek(todoEntityList, retrieveExpiredTodos, listConsumer);
            } else if (sortByBit == CategoryManager.OptBit.BIT_COMPLETE_CUR_MONTH ||
                    sortByBit == CategoryManager.OptBit.BIT_ABANDON_CUR_MONTH ||
                    sortByBit == CategoryManager.OptBit.BIT_EXPIRED_CUR_MONTH) {
                boolean retrieveExpiredTodos = sortByBit == CategoryManager.OptBit.BIT_EXPIRED_CUR_MONTH;
                filterByCurrentMonth(todoEntityList, retrieveExpiredTodos, listConsumer);
            } else if (sortByBit == CategoryManager.OptBit.BIT_TODO_TODAY) {
                filterToday(todoEntityList, listConsumer);
            } else if (sortByBit == CategoryManager.OptBit.BIT_TODO_TOMORROW) {
                filterTomorrow(todoEntityList, listConsumer);
            } else if (sortByBit == CategoryManager.OptBit.BIT_TODO_SEVEN) {
                filterNextSevenDays(todoEntityList, listConsumer);
            }
        } catch (Throwable e) {
            // If a filter throws, the consumer still gets the unfiltered list; a second failure in
            // the consumer is dropped.
            try {
                listConsumer.accept(todoEntityList);
            } catch (Throwable ignored) {
            }
        }
    }

    public final void filterToday(List<TodoEntity> todoEntityList, Consumer<List<TodoEntity>> listConsumer) {
        if (rejectIfNotLoggedIn(listConsumer)) return;

        long timeStamp = System.currentTimeMillis();
        String dateStr = DateUtils.formatMillis(timeStamp, "yyyy-MM-dd 00:00:00");
        // The start string already ends in " 00:00:00", so the part before the space is the date
        // used for the end of the day.
        filterByDateRange(dateStr, dateStr.split(" ")[0] + " 23:59:59", todoEntityList, listConsumer);
    }

    public final void filterTomorrow(List<TodoEntity> todoEntityList, Consumer<List<TodoEntity>> listConsumer) {
        if (rejectIfNotLoggedIn(listConsumer)) return;

        // 86400000 ms is 24 hours, so the window is the calendar day that contains this moment
        // tomorrow.
        String dateStr = DateUtils.formatMillis(System.currentTimeMillis() + 86400000L, "yyyy-MM-dd");
        filterByDateRange(dateStr + " 00:00:00", dateStr + " 23:59:59", todoEntityList, listConsumer);
    }

    public final void filterNextSevenDays(List<TodoEntity> todoEntityList, Consumer<List<TodoEntity>> listConsumer) {
        if (rejectIfNotLoggedIn(listConsumer)) return;

        String startStr = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd 00:00:00");

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        // Today plus 6 days gives seven calendar days counting today, ending at 23:59:59 of the
        // last one.
        cal.add(Calendar.DATE, 6);

        String endStr = sdf.format(cal.getTime()) + " 23:59:59";
        filterByDateRange(startStr, endStr, todoEntityList, listConsumer);
    }

    /**
     * The window comes from DateUtils.getWeekRange, which gives the Monday-to-Sunday week ending
     * on the last Sunday on or before its date; applied to yesterday, that is the week before
     * this one, on a Sunday too.
     */
    public final void filterByPreviousWeek(List<TodoEntity> todoEntityList,
                                           boolean retrieveExpiredTodos,
                                           Consumer<List<TodoEntity>> listConsumer) {
        if (rejectIfNotLoggedIn(listConsumer)) return;

        Calendar cal = Calendar.getInstance();
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        // Starting from yesterday means that on a Monday the window is the week that ended the day
        // before, not the one now beginning.
        cal.add(Calendar.DATE, -1);

        String[] wd = DateUtils.getWeekRange(cal.getTime());
        String startStr = wd[0] + " 00:00:00";
        String endStr = wd[1] + " 23:59:59";
        if (retrieveExpiredTodos) {
            filterExpiredInRange(startStr, endStr, todoEntityList, listConsumer);
        } else {
            filterByDateRange(startStr, endStr, todoEntityList, listConsumer);
        }
    }

    public final void filterByCurrentWeek(List<TodoEntity> todoEntityList,
                                          boolean retrieveExpiredTodos,
                                          Consumer<List<TodoEntity>> listConsumer) {
        if (rejectIfNotLoggedIn(listConsumer)) return;

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        // With Monday as the first day of the week, setting MONDAY moves to this week's Monday and
        // setting SUNDAY below moves forward to the Sunday that closes it, even when today is a
        // Sunday.
        cal.set(Calendar.DAY_OF_WEEK, cal.MONDAY);

        String startStr = sdf.format(cal.getTime()) + " 00:00:00";
        cal.set(Calendar.DAY_OF_WEEK, cal.SUNDAY);
        String endStr = sdf.format(cal.getTime()) + " 23:59:59";

        if (retrieveExpiredTodos) {
            filterExpiredInRange(startStr, endStr, todoEntityList, listConsumer);
        } else {
            filterByDateRange(startStr, endStr, todoEntityList, listConsumer);
        }
    }

    /**
     * The month window runs from the 1st at 00:00:00 to the last day at 23:59:59 of the current
     * month.
     */
    public final void filterByCurrentMonth(List<TodoEntity> todoEntityList,
                                           boolean retrieveExpiredTodos,
                                           Consumer<List<TodoEntity>> listConsumer) {
        if (rejectIfNotLoggedIn(listConsumer)) return;

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DAY_OF_MONTH, 1);

        String startStr = sdf.format(cal.getTime()) + " 00:00:00";
        // getActualMaximum gives the real length of this month, e.g. 30 for a 30-day month and 28
        // or 29 for February, so the end date is always a valid day.
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(cal.DAY_OF_MONTH));
        String endStr = sdf.format(cal.getTime()) + " 23:59:59";
        if (retrieveExpiredTodos) {
            filterExpiredInRange(startStr, endStr, todoEntityList, listConsumer);
        } else {
            filterByDateRange(startStr, endStr, todoEntityList, listConsumer);
        }
    }

    public final void filterByDateRange(String start, String end, List<TodoEntity> todoEntityList, Consumer<List<TodoEntity>> listConsumer) {
        if (rejectIfNotLoggedIn(listConsumer)) return;

        // Lets callers pass "yyyy/MM/dd" bounds; only the window bounds are normalised, the stored
        // range strings are compared as they are.
        start = start.replace("/", "-");
        end = end.replace("/", "-");

        List<TodoEntity> list = new ArrayList<>();

        for (TodoEntity todoEntity : todoEntityList) {
            long endTime = todoEntity.getEndTime();
            if (endTime == 0) {
                String startStr = todoEntity.getEndTimeRangeStart();
                String endStr = todoEntity.getEndTimeRangeEnd();
                if (startStr == null || endStr == null) continue;

                // Three overlap cases: the range lies inside the window, straddles its start, or
                // straddles its end. For the window D 00:00:00 to D 23:59:59, a range from 22:00
                // the evening before to D 08:00:00 fails the first test but passes the second.
                if ((startStr.compareTo(start) >= 0 && endStr.compareTo(end) <= 0) ||
                        (startStr.compareTo(start) <= 0 && endStr.compareTo(start) >= 0) ||
                        (startStr.compareTo(end) <= 0 && endStr.compareTo(end) >= 0)) {
                    list.add(todoEntity);
                }
            } else {
                // Single deadlines are formatted from getEndTimeMs and kept only when they fall
                // inside the window, bounds included.
                String dateStr = DateUtils.formatMillis(todoEntity.getEndTimeMs(), "yyyy-MM-dd HH:mm:ss");
                if (dateStr.compareTo(start) >= 0 && dateStr.compareTo(end) <= 0) {
                    list.add(todoEntity);
                }
            }
        }

        try {
            listConsumer.accept(list);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final void filterExpiredInRange(String startDateStr, String endDateStr,
                                           List<TodoEntity> todoEntityList, Consumer<List<TodoEntity>> listConsumer) {
        if (rejectIfNotLoggedIn(listConsumer)) return;

        long timeStamp = System.currentTimeMillis();
        String dateStr = DateUtils.formatMillis(timeStamp, "yyyy-MM-dd HH:mm:ss");

        List<TodoEntity> list = new ArrayList<>();

        for (TodoEntity todoEntity : todoEntityList) {
            long endTime = todoEntity.getEndTime();
            if (endTime == 0) {
                String startStr = todoEntity.getEndTimeRangeStart();
                String endStr = todoEntity.getEndTimeRangeEnd();
                if (startStr == null || endStr == null) {
                    continue;
                }

                // For a range, only the range end decides expiry; a range still running now is not
                // counted.
                if (endStr.compareTo(dateStr) < 0) {
                    if ((startStr.compareTo(startDateStr) >= 0 && endStr.compareTo(endDateStr) <= 0) ||
                            (startStr.compareTo(startDateStr) <= 0 && endStr.compareTo(startDateStr) >= 0) ||
                            (startStr.compareTo(endDateStr) <= 0 && endStr.compareTo(endDateStr) >= 0)) {
                        list.add(todoEntity);
                    }
                }
            } else {
                String endDateTime = DateUtils.formatMillis(todoEntity.getEndTimeMs(), "yyyy-MM-dd HH:mm:ss");
                if (endDateTime.compareTo(dateStr) < 0) {
                    if (endDateTime.compareTo(startDateStr) >= 0 && endDateTime.compareTo(endDateStr) <= 0) {
                        list.add(todoEntity);
                    }
                }
            }
        }

        try {
            listConsumer.accept(list);
        } catch (Throwable e) {
        }
    }

    /**
     * No guest check here. The modify time, the reminder event and the session entry are updated
     * before the insert is attempted, so they change even if the insert fails.
     */
    public void saveTodo(final TodoEntity todoEntity,
                         final Consumer<Long> longConsumer,
                         final Consumer<Throwable> errorConsumer) {
        // Has to come first so the scheduler and the stored row both see the new modify time.
        todoEntity.refreshModifyTime();
        TodoScheduler.getInstance().syncEvent(todoEntity);
        SessionCleaner.getInstance().addTodo(todoEntity);

        todoDao
                .insert(todoEntity)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())

                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(e -> notifySaveFailure(errorConsumer, e))
                .subscribe(id -> onSaveSuccess(longConsumer, id));
    }

    /**
     * Reports the failure to the caller and also shows a short failure toast; the toast is posted
     * even if errorConsumer throws first only if accept returns normally, since an exception here
     * ends the method.
     */
    private static void notifySaveFailure(Consumer errorConsumer, Throwable e) throws Throwable {
        errorConsumer.accept(e);
        ToastUtil.postShortResToast(BaseApplication.instance, R.string.todo_create_fail);
    }

    /**
     * Refreshes the widget before passing the new row id on, on the main thread.
     */
    private static void onSaveSuccess(Consumer longConsumer, Long id) throws Throwable {
        ReminderManager.getInstance().sendTodoUpdate();
        Logger.error("SelfWidget saveTodo成功");
        longConsumer.accept(id);
    }

    /**
     * Hands the DAO's changed rows for this user to the consumer on the main thread, unfiltered.
     */
    public void getChangedTodos(Consumer<List<TodoEntity>> listConsumer) {
        if (rejectIfNotLoggedIn(listConsumer)) return;

        todoDao
                .findChangedByUserId(userId)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())

                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(e -> onCategoryError(listConsumer, e))
                .subscribe(listConsumer);
    }

    private static void onCategoryError(Consumer<List<TodoEntity>> listConsumer, Throwable e) throws Throwable {
        listConsumer.accept(new ArrayList<>());
    }

    /**
     * Loads non-archived rows ordered by start, then keeps only today's through
     * getSortedTodosLoaded, on an io thread.
     */
    public void getSortedTodos(Consumer<List<TodoEntity>> listConsumer) {
        if (rejectIfNotLoggedIn(listConsumer)) return;

        todoDao
                .findNotArchivedOrderedByStart(userId)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())

                .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .doOnError(e -> onCategoryError(listConsumer, e))
                .subscribe((List todoEntities) -> { getSortedTodosLoaded(listConsumer, todoEntities); });
    }

    // keeps only the todos that fall on the current day
    private void getSortedTodosLoaded(Consumer consumer, List todoEntities) throws Throwable {
        // Formats now with a time part and keeps only the text before the space, i.e. today's
        // date.
        String[] dateParts = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss").split(" ");
        filterByDateRange(dateParts[0] + " 00:00:00", dateParts[0] + " 23:59:59", todoEntities, consumer);
    }

    /**
     * Public updates always refresh the modify time and mark the row as changed; pass false to
     * updateTodoInternal to store a row without that mark.
     */
    public void updateTodo(TodoEntity todoEntity, Consumer<Integer> integerConsumer,
                           Consumer<Throwable> errorConsumer) {
        updateTodoInternal(todoEntity, integerConsumer, errorConsumer, true);
    }

    public List<TodoPushUpdateEntity> prepareTodosForPush(List<Todo> serverTodos,
                                                          CountDownLatch todoLatch) {
        if (CollectionUtils.isEmpty(serverTodos)) {
            if (todoLatch != null) {
                todoLatch.countDown();
            }
            // Empty input counts the latch down here and returns null rather than an empty list,
            // so callers must handle null.
            return null;
        }

        List<TodoPushUpdateEntity> updateEntities = new ArrayList<>();
        List<TodoEntity> deleteEntities = new ArrayList<>();
        for (Todo serverTodo : serverTodos) {
            if (serverTodo.getDeleted() == 1) {
                deleteEntities.add(new TodoEntity(serverTodo));
                continue;
            }

            TodoPushUpdateEntity entity = new TodoPushUpdateEntity(serverTodo.getId());
            entity.setParentId(serverTodo.getParentId());
            updateEntities.add(entity);
        }

        // When updates exist, the update branch owns the latch, so the delete callbacks count down
        // only when updateEntities is empty. Either way each call counts the latch down once.
        if (deleteEntities.size() > 0) {
            todoDao
                    .deleteAll(deleteEntities)
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())

                    .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .doOnError(e -> countDownOnPushError(updateEntities, todoLatch, e))
                    .subscribe((Integer integer) -> { onPushSuccess(updateEntities, todoLatch, integer); });
        }

        // The update callbacks count the latch down on success or error.
        if (updateEntities.size() > 0) {
            todoDao
                    .updateFromPush(updateEntities)
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())

                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .doOnError(e -> countDownOnSaveError(todoLatch, e))
                    .subscribe((Integer integer) -> { onPushResult(todoLatch, integer); });
        }

        return updateEntities;
    }

    private static void countDownOnPushError(List updateEntities, CountDownLatch todoLatch, Throwable e) throws Throwable {
        if (updateEntities.size() == 0 && todoLatch != null) {
            todoLatch.countDown();
        }
    }

    private static void onPushSuccess(List updateEntities, CountDownLatch todoLatch, Integer integer) throws Throwable {
        if (updateEntities.size() == 0 && todoLatch != null) {
            todoLatch.countDown();
        }
    }

    private static void onPushResult(CountDownLatch todoLatch, Integer integer) throws Throwable {
        if (todoLatch != null) {
            todoLatch.countDown();
        }
    }

    private static void countDownOnSaveError(CountDownLatch todoLatch, Throwable e) throws Throwable {
        if (todoLatch != null) {
            todoLatch.countDown();
        }
    }

    public void saveTodosFromServer(List<Todo> serverTodos, CountDownLatch todoLatch) {
        if (CollectionUtils.isEmpty(serverTodos)) {
            if (todoLatch != null) {
                todoLatch.countDown();
            }
            return;
        }

        List<TodoEntity> todoEntities = new ArrayList<>();
        List<String> serverIds = new ArrayList<>();
        List<TodoEntity> deleteEntities = new ArrayList<>();
        for (Todo serverTodo : serverTodos) {
            TodoEntity entity = new TodoEntity(serverTodo);
            if (serverTodo.getDeleted() == 1) {
                deleteEntities.add(entity);
                TodoScheduler.getInstance().removeEvent(entity);
            } else {
                todoEntities.add(entity);
                serverIds.add(serverTodo.getId());
            }
        }

        if (deleteEntities.size() > 0) {
            final List<TodoEntity> pendingSaves = new ArrayList<>(todoEntities);
            todoDao.deleteAll(deleteEntities)
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())

                    .doOnError(e -> countDownIfEmptyOnError(pendingSaves, todoLatch, e))

                    .subscribe((Integer integer) -> { onDeleteSuccess(pendingSaves, todoLatch, deleteEntities, integer); });
        }

        // When saves exist, the save path owns the latch; the delete callbacks count down only
        // when there was nothing to save.
        if (todoEntities.size() > 0) {
            // large batches are inserted directly without merging the locally stored ids
            if (todoEntities.size() > 100) {
                saveTodosInBatches(todoEntities, todoLatch);
            } else {
                // Looks up which of the incoming ids already exist locally, so those rows can be
                // updated instead of inserted.
                todoDao
                        .findByIds(serverIds)
                        .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())

                        .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                        .doOnError(e -> countDownOnSyncError(todoLatch, e))

                        .subscribe((List localEntities) -> { mergeServerIds(todoEntities, todoLatch, localEntities); });
            }
        }
    }

    private static void countDownIfEmptyOnError(List todoEntities, CountDownLatch todoLatch, Throwable e) throws Throwable {
        if (todoEntities.size() == 0 && todoLatch != null) {
            todoLatch.countDown();
        }
    }

    private static void onDeleteSuccess(List todoEntities, CountDownLatch todoLatch, List deleteEntities, Integer integer) throws Throwable {
        if (todoEntities.size() == 0 && todoLatch != null) {
            ReminderManager.getInstance().sendTodoUpdate();
            todoLatch.countDown();
        }

        SessionCleaner.getInstance().cancelTodos(deleteEntities);
    }

    private static void countDownOnSyncError(CountDownLatch todoLatch, Throwable e) throws Throwable {
        if (todoLatch != null) {
            todoLatch.countDown();
        }
    }

    // todos already stored locally keep their notice and event ids and are updated; the rest is inserted
    private void mergeServerIds(List<TodoEntity> todoEntities, CountDownLatch todoLatch, List localEntities) throws Throwable {
        // A null or empty lookup result skips the merge, and the whole list goes to
        // saveTodosInBatches as inserts.
        if (CollectionUtils.isNotEmpty(localEntities)) {
            List<TodoEntity> updateEntities = new ArrayList<>();
            for (TodoEntity localEntity : (List<TodoEntity>) localEntities) {
                for (TodoEntity serverEntity : todoEntities) {
                    // Matching is by id; copying the local notice and event ids keeps reminders
                    // already scheduled on this device tied to the updated row.
                    if (localEntity.getId().equals(serverEntity.getId())) {
                        serverEntity.setNoticeId(localEntity.getNoticeId());
                        serverEntity.setEventId(localEntity.getEventId());
                        updateEntities.add(serverEntity);
                        // Removing during the inner loop is immediately followed by break, so the
                        // iteration never continues over the changed list.
                        todoEntities.remove(serverEntity);
                        break;
                    }
                }
            }

            if (updateEntities.size() > 0) {
                todoDao.updateAll(updateEntities)
                        .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())

                        .doOnError(e -> countDownOnInsertError(todoLatch, e))

                        .subscribe((Integer integer) -> { onPullInsertSuccess(todoEntities, todoLatch, updateEntities, integer); });
            }
        }

        if (todoEntities.size() > 0) {
            saveTodosInBatches(todoEntities, todoLatch);
        }
    }

    private static void countDownOnInsertError(CountDownLatch todoLatch, Throwable e) throws Throwable {
        if (todoLatch != null) {
            todoLatch.countDown();
        }
    }

    private static void onPullInsertSuccess(List<TodoEntity> todoEntities, CountDownLatch todoLatch, List updateEntities, Integer integer) throws Throwable {
        if (todoEntities.size() == 0 && todoLatch != null) {
            todoLatch.countDown();
        }

        // Updated rows are re-synced with the scheduler and sessions since their reminder fields
        // may have changed on the server.
        TodoScheduler.getInstance().syncAll(updateEntities);
        SessionCleaner.getInstance().scheduleTodos(updateEntities);
        ReminderManager.getInstance().sendTodoUpdate();
        Logger.error("SelfWidget 下拉insertTodo成功");
    }

    /**
     * Inserts the whole list in one DAO call, then persistTodos schedules reminders and counts the
     * latch down; an insert error only counts the latch down.
     */
    public final void saveTodosInBatches(List<TodoEntity> todoEntities, CountDownLatch todoLatch) {
        todoDao.insertAll(todoEntities)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())

                .doOnError(e -> countDownOnSaveError(todoLatch, e))

                .subscribe((List list) -> { persistTodos(todoEntities, todoLatch, list); });
    }

    private static void persistTodos(List<TodoEntity> todoEntities, CountDownLatch todoLatch, List list) throws Throwable {
        List<TodoEntity> reminders = new ArrayList<>();
        for (int i = 0; i < todoEntities.size(); i++) {
            TodoEntity todoEntity = todoEntities.get(i);
            boolean my = TodoFilter.isNotExpired(todoEntity);
            if (todoEntity.getCompletion() == 0 && todoEntity.getDeleted() == 0 && TextUtils.isEmpty(todoEntity.getDelParentId())
                    && (!my && todoEntity.getNoticeInterval() > 0 || my && TodoFilter.isInNextDay(todoEntity))) {
                reminders.add(todoEntity);
            }
        }

        TodoScheduler.getInstance().syncAll(reminders);
        SessionCleaner.getInstance().scheduleTodos(todoEntities);
        ReminderManager.getInstance().sendTodoUpdate();
        Logger.error("SelfWidget insertTodo成功");

        // Counted last, so a thread waiting on the latch resumes only after scheduling and the
        // widget refresh have been started.
        if (todoLatch != null) {
            todoLatch.countDown();
        }
    }

    public void getRemindTodos(Consumer<List<TodoEntity>> listConsumer) {
        if (rejectIfNotLoggedIn(listConsumer)) return;

        todoDao.findPendingWithReminderByUserId(userId)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())

                .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .doOnError(e -> onRemindError(listConsumer, e))

                .subscribe(todoEntities -> { filterRemindTodos(listConsumer, todoEntities); });
    }

    private static void onRemindError(Consumer<List<TodoEntity>> listConsumer, Throwable e) throws Throwable {
        listConsumer.accept(new ArrayList<>());
    }

    private static void filterRemindTodos(Consumer<List<TodoEntity>> listConsumer, List todoEntities) throws Throwable {
        List<TodoEntity> list = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(todoEntities)) {
            long now = System.currentTimeMillis();
            for (int i = 0; i < todoEntities.size(); i++) {
                TodoEntity todoEntity = (TodoEntity) todoEntities.get(i);
                boolean my = TodoFilter.isNotExpired(todoEntity);
                if ((!my && (todoEntity.getNoticeInterval() > 0 || todoEntity.getDelayRemindTime() > now)) ||
                        (my && TodoFilter.isInNextDay(todoEntity))) {
                    list.add(todoEntity);
                }
            }
        }

        listConsumer.accept(list);
    }

    /**
     * Same query as getRemindTodos with a different filter: this one drops reminders that are not
     * due yet.
     */
    public void getRemindableTodos(Consumer<List<TodoEntity>> listConsumer) {
        if (rejectIfNotLoggedIn(listConsumer)) return;

        todoDao.findPendingWithReminderByUserId(userId)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())

                .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .doOnError(e -> onRemindListError(listConsumer, e))

                .subscribe(todoEntities -> { filterDueTodos(listConsumer, todoEntities); });
    }

    private static void onRemindListError(Consumer<List<TodoEntity>> listConsumer, Throwable e) throws Throwable {
        listConsumer.accept(new ArrayList<>());
    }

    private static void filterDueTodos(Consumer<List<TodoEntity>> listConsumer, List todoEntities) throws Throwable {
        List<TodoEntity> list = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(todoEntities)) {
            long now = System.currentTimeMillis();
            for (int i = 0; i < todoEntities.size(); i++) {
                TodoEntity todoEntity = (TodoEntity) todoEntities.get(i);
                if (todoEntity.getDelayRemindTime() > now
                        || TodoFilter.isNotExpired(todoEntity) && todoEntity.getStartTime() > System.currentTimeMillis()) {
                    continue;
                }
                list.add(todoEntity);
            }
        }

        listConsumer.accept(list);
    }

    /**
     * Decides from the entity's own fields whether its reminder should live, updates the scheduler
     * and sessions to match, then stores the row. The DAO result reaches integerConsumer on the
     * main thread.
     */
    public void updateTodoInternal(final TodoEntity todoEntity,
                                   final Consumer<Integer> integerConsumer,
                                   final Consumer<Throwable> errorConsumer,
                                   boolean refreshModifyTime) {
        // When true, the row is stamped with a new modify time and flagged as changed.
        if (refreshModifyTime) {
            todoEntity.refreshModifyTime();
            todoEntity.setHadChange(true);
        }

        // A notice time of -1, completion 1 or 2, or a non-empty delParentId cancels the reminder;
        // abandonTodo, completeTodo and moveToRoot set exactly these fields. Any other state
        // re-syncs the event and session.
        if (todoEntity.getNoticeTime() == -1 || todoEntity.getCompletion() == 1 ||
                todoEntity.getCompletion() == 2 || !TextUtils.isEmpty(todoEntity.getDelParentId())) {
            TodoScheduler.getInstance().removeEvent(todoEntity);
            SessionCleaner.getInstance().cancelTodo(todoEntity);
        } else {
            TodoScheduler.getInstance().syncEvent(todoEntity);
            SessionCleaner.getInstance().modifyTodo(todoEntity);
        }

        // The empty error lambda means a failed update reaches the caller only through
        // errorConsumer, and not at all when that is null.
        todoDao
                .update(todoEntity)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())

                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(e -> forwardError(errorConsumer, e))
                .subscribe(id -> { onUpdateSuccess(integerConsumer, id); }, e -> { });
    }

    /**
     * updateTodoRemote passes null, so the null check lets those updates fail without a callback.
     */
    private static void forwardError(Consumer errorConsumer, Throwable e) throws Throwable {
        if (errorConsumer != null) {
            errorConsumer.accept(e);
        }
    }

    private static void onUpdateSuccess(Consumer integerConsumer, Integer id) throws Throwable {
        ReminderManager.getInstance().sendTodoUpdate();
        Logger.error("SelfWidget updateTodo成功");
        integerConsumer.accept(id);
    }

    /**
     * Same as updateTodo with no error callback: the caller learns only of success.
     */
    public final void updateTodoRemote(TodoEntity todoEntity, Consumer<Integer> integerConsumer) {
        updateTodo(todoEntity, integerConsumer, null);
    }

    /**
     * Completion 2 is one of the values that makes updateTodoInternal drop the reminder.
     */
    public void completeTodo(TodoEntity todoEntity, Consumer<Integer> integerConsumer) {

        todoEntity.setCompletion(2);
        todoEntity.setDelParentId("");
        updateTodoRemote(todoEntity, integerConsumer);
    }

    /**
     * The old parent is kept in delParentId before the parent is replaced with the fixed id, so
     * setParentTodo or the other setters can later clear it; the non-empty delParentId also
     * cancels the reminder.
     */
    public void moveToRoot(TodoEntity todoEntity) {
        todoEntity.setDelParentId(todoEntity.getParentId());
        todoEntity.setParentId("0000000000000001");
        updateTodoSilently(todoEntity);
    }

    public void moveToRootRemote(TodoEntity todoEntity, Consumer<Integer> integerConsumer) {
        todoEntity.setDelParentId(todoEntity.getParentId());
        todoEntity.setParentId("0000000000000001");
        updateTodoRemote(todoEntity, integerConsumer);
    }

    /**
     * Clearing delParentId lets the update re-sync the reminder unless other fields still cancel
     * it.
     */
    public void setParentTodo(TodoEntity todoEntity, String parentId) {
        todoEntity.setParentId(parentId);
        todoEntity.setDelParentId("");
        updateTodoSilently(todoEntity);
    }

    /**
     * Flips between 1 and 0; any value other than 1 becomes 1.
     */
    public void toggleTop(TodoEntity todoEntity, Consumer<Integer> integerConsumer) {
        todoEntity.setIsTop(todoEntity.getIsTop() == 1 ? 0 : 1);
        todoEntity.setDelParentId("");
        updateTodoRemote(todoEntity, integerConsumer);
    }

    /**
     * A notice time of -1 makes updateTodoInternal remove the event and cancel the session.
     */
    public void abandonTodo(TodoEntity todoEntity, Consumer<Integer> integerConsumer) {
        todoEntity.setNoticeTime(-1);
        todoEntity.setDelParentId("");
        updateTodoRemote(todoEntity, integerConsumer);
    }

    /**
     * Setting comp to 1 or 2 cancels the reminder in updateTodoInternal, while other values
     * re-sync it.
     */
    public void setCompletion(TodoEntity todoEntity, int comp, Consumer<Integer> integerConsumer) {
        todoEntity.setCompletion(comp);
        todoEntity.setDelParentId("");
        updateTodoRemote(todoEntity, integerConsumer);
    }

    public void setPriority(TodoEntity todoEntity, int priority, Consumer<Integer> integerConsumer) {
        todoEntity.setPriority(priority);
        todoEntity.setDelParentId("");
        updateTodoRemote(todoEntity, integerConsumer);
    }

    public void deleteTodo(TodoEntity todoEntity) {
        todoEntity.setDeleted(1);
        updateTodoSilently(todoEntity);
    }

    /**
     * Passes a no-op consumer so the update still runs its success steps without needing a caller
     * callback.
     */
    public final void updateTodoSilently(TodoEntity todoEntity) {
        updateTodoRemote(todoEntity, ignoreResult -> {});
    }

    /**
     * Deletes by id with no guest check; on failure the consumer gets 0, the same as deleting
     * nothing.
     */
    public final void removeByIds(List<String> ids, Consumer<Integer> integerConsumer) {
        todoDao
                .deleteByIds(ids)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())

                .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .doOnError(e -> onCountError(integerConsumer, e))
                .subscribe(integerConsumer);
    }

    private static void onCountError(Consumer<Integer> integerConsumer, Throwable e) throws Throwable {
        integerConsumer.accept(0);
    }

    // guests get an empty result instead of a query
    public final boolean rejectIfNotLoggedIn(Consumer<List<TodoEntity>> listConsumer) {
        // Returns true so the caller returns at once; an exception thrown by the consumer is
        // dropped so the guest path cannot fail.
        if (UserManager.getInstance().isGuest()) {
            try {
                listConsumer.accept(new ArrayList<>());
            } catch (Throwable throwable) {
            }
            return true;
        }
        return false;
    }
}
