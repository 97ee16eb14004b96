package com.dorrivo.notes.view.main.vm;

import android.text.TextUtils;

import app.repository.ClockManager;
import app.repository.BillItemRepository;

import com.dorrivo.notes.db.entity.BillItemCombination;
import com.dorrivo.notes.db.entity.ClockEntity;
import com.dorrivo.notes.db.entity.TodoEntity;
import com.dorrivo.notes.db.manager.TodoManager;
import com.dorrivo.notes.view.main.view.MainActivity;

import java.util.List;
import java.util.Locale;

import binding.HomeBinding;

import net.evmedor.androidbaseconfig.view.BaseViewModel;

import observable.ObservableValue;

import app.ui2.DateUtils;

public class HomeVM extends BaseViewModel<HomeBinding> {

    public ObservableValue<List<TodoEntity>> todoList = new ObservableValue<>();
    public ObservableValue<List<ClockEntity>> clockList = new ObservableValue<>();
    public ObservableValue<List<BillItemCombination>> billList = new ObservableValue<>();
    public ObservableValue<List<BillItemCombination>> rangeBillList = new ObservableValue<>();
    // Only results of the latest request are published
    public int requestSeq;
    private int todoSeq;
    private int clockSeq;

    @Override
    public void initData() {
    }

    @Override
    public HomeBinding createBinding() {
        return new HomeBinding();
    }

    @Override
    public void release() {
    }

    public void loadTodosForDate(String date) {
        if (MainActivity.currentTab != 0) {
            return;
        }
        // Todos and clocks each have their own counter; the bill loads share requestSeq. A newer
        // request therefore discards only an older pending result of the same kind.
        int seq = ++todoSeq;
        TodoManager.getInstance().getTodosByDate(date, todoEntities -> onTodosLoaded(seq, todoEntities));
    }

    public void loadTodosInRange(String startSate, String endDate) {
        if (MainActivity.currentTab != 0) {
            return;
        }
        int seq = ++todoSeq;
        TodoManager.getInstance().getTodosByDateRange(startSate, endDate, todoEntities -> onTodosInRangeLoaded(seq, todoEntities));
    }

    public void loadClocksForDate(String date) {
        if (MainActivity.currentTab != 0) {
            return;
        }
        int seq = ++clockSeq;
        ClockManager.getInstance().loadClocksByDate(date, 0, clockEntities -> onClocksLoaded(seq, clockEntities));
    }

    public void loadClocksInRange(String startSate, String endDate) {
        if (MainActivity.currentTab != 0) {
            return;
        }
        int seq = ++clockSeq;
        ClockManager.getInstance().loadClocksInRange(startSate, endDate, clockEntities -> onClocksInRangeLoaded(seq, clockEntities));
    }

    /**
     * When isPay is true this requests item type 0, otherwise type 1. It shares requestSeq with
     * refreshBills, so whichever of the two was called last is the only one posted to billList.
     */
    public void loadBillsInRange(String startDate, String endDate, boolean isPay) {
        if (MainActivity.currentTab != 0) {
            return;
        }
        int seq = ++requestSeq;
        BillItemRepository.getInstance().loadCombinationsByTypeInRange(isPay ? 0 : 1, startDate, endDate,
                billItemCombinations -> onBillsInRangeLoaded(seq, billItemCombinations));
    }

    /**
     * Posts the day's bills to billList and updates rangeBillList through loadCalendarBills. The
     * calendar step does nothing when the same month and type are already loaded and no refresh is
     * forced.
     */
    public void refreshBills(String date, boolean isPay, boolean isRefreshCalendar) {
        if (MainActivity.currentTab != 0) {
            return;
        }
        int seq = ++requestSeq;
        int itemType = !isPay ? 1 : 0;
        BillItemRepository.getInstance().loadCombinationsByTypeOnDate(itemType, date, billItemCombinations ->
                onBillsLoaded(seq, billItemCombinations));
        this.loadCalendarBills(isRefreshCalendar, isPay, date);
    }

    /**
     * These hold the date and pay type of the last calendar request, and onRangeBillsLoaded checks
     * replies against them.
     */
    public String lastDate;
    public boolean lastIsPay;

    /**
     * Reloads when forced, when the pay type changed, when nothing was loaded yet, or when date
     * lies in a different month from lastDate. lastDate and lastIsPay are set before the request
     * so that the reply can be matched to it.
     */
    public final void loadCalendarBills(boolean isRefreshCalendar, boolean isPay, String date) {
        if (isRefreshCalendar || this.lastIsPay != isPay || TextUtils.isEmpty(this.lastDate) || !DateUtils.isSameMonth(this.lastDate, date)) {
            this.lastDate = date;
            this.lastIsPay = isPay;

            int[] ymd;
            ymd = DateUtils.parseDateArray(date);
            // The month bounds are written as year/month/day, from day 01 to the last day given by
            // getDaysInMonthOf.
            String startDate = String.format(Locale.US, "%d/%02d/01", ymd[0], ymd[1]);
            String endDate = String.format(Locale.US, "%d/%02d/%02d", ymd[0], ymd[1],
                    DateUtils.getDaysInMonthOf(date));

            // Widen the month to whole weeks using days of the neighbouring months
            int weekday = DateUtils.getWeekdayIndex(startDate);
            int dayOfWeek1 = DateUtils.getWeekdayIndex(endDate);
            // Weekday index 1 is treated as the first day of a week. For index 3 and a 31-day
            // previous month, the start becomes day 31 - (3 - 2) = 30, which adds two days.
            // January steps back to December of the prior year.
            if (weekday != 1) {
                int prevM, prevY;
                if (ymd[1] == 1) {
                    prevM = 12;
                    prevY = ymd[0] - 1;
                } else {
                    prevM = ymd[1] - 1;
                    prevY = ymd[0];
                }
                startDate = String.format(Locale.US, "%d/%02d/%02d", prevY, prevM,
                        DateUtils.getDaysInMonth(prevY, prevM) - (weekday - 2));
            }
            // Index 7 is treated as the last day of a week. For index 5 the end becomes day 7 - 5
            // = 2 of the next month. December rolls over to January of the next year.
            if (dayOfWeek1 != 7) {
                int nextM, nextY;
                if (ymd[1] == 12) {
                    nextM = 1;
                    nextY = ymd[0] + 1;
                } else {
                    nextM = ymd[1] + 1;
                    nextY = ymd[0];
                }
                endDate = String.format(Locale.US, "%d/%02d/%02d", nextY, nextM, 7 - dayOfWeek1);
            }

            int itemType = !isPay ? 1 : 0;
            BillItemRepository.getInstance().loadCombinationsByTypeInRange(itemType, startDate, endDate,
                    billItemCombinations -> this.onRangeBillsLoaded(date, isPay, billItemCombinations));
        }
    }

    /**
     * The reply is matched by its date and pay type rather than by a counter, so any reply equal
     * to the latest calendar request in both is posted.
     */
    public final void onRangeBillsLoaded(String date, boolean isPay, List<BillItemCombination> billItemCombinations) throws Throwable {
        if (date.equals(this.lastDate) && this.lastIsPay == isPay) {
            this.rangeBillList.post(billItemCombinations);
        }
    }

    /**
     * Posted only for the newest bill request. A later refreshBills or loadBillsInRange call makes
     * this reply stale.
     */
    public final void onBillsLoaded(int seq, List<BillItemCombination> billItemCombinations) throws Throwable {
        if (seq == requestSeq) {
            this.billList.post(billItemCombinations);
        }
    }

    public final void onBillsInRangeLoaded(int seq, List<BillItemCombination> billItemCombinations) throws Throwable {
        if (seq == this.requestSeq) {
            this.billList.post(billItemCombinations);
        }
    }

    /**
     * Clock replies for a single day and for a range both compare against clockSeq and post to
     * clockList, so only the newest clock request of either kind is shown.
     */
    public final void onClocksLoaded(int seq, List<ClockEntity> clockEntities) throws Throwable {
        if (seq == clockSeq) {
            this.clockList.post(clockEntities);
        }
    }

    public final void onClocksInRangeLoaded(int seq, List<ClockEntity> clockEntities) throws Throwable {
        if (seq == clockSeq) {
            this.clockList.post(clockEntities);
        }
    }

    public final void onTodosLoaded(int seq, List<TodoEntity> todoEntities) throws Throwable {
        if (seq == todoSeq) {
            this.todoList.post(todoEntities);
        }
    }

    public final void onTodosInRangeLoaded(int seq, List<TodoEntity> todoEntities) throws Throwable {
        if (seq == todoSeq) {
            this.todoList.post(todoEntities);
        }
    }
}
