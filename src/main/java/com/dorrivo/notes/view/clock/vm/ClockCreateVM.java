/*
 * Validates a clock form and saves the clock in the background, as a new clock or as an update,
 * then reports success. parseIntent posts the optional template and existing clock from the
 * launching intent. createClock runs its checks on the caller's thread and returns false after a
 * toast; otherwise it queues a background task and returns true at once. The task edits the
 * existing clock or creates one with a fresh id and creation time, fills it through
 * fillClockEntity, recalculates totals and waits on a latch for ClockInUtils.loadAndRefresh. It
 * then updates or inserts the clock, and either completion calls postCreateSuccess, which sets
 * successLiveData and posts the bus event that ClockTemplateActivity listens for.
 */
package com.dorrivo.notes.view.clock.vm;

import task.TaskExecutor;
import task.BackgroundTask;

import android.content.Intent;
import android.text.TextUtils;

import app.repository.ClockManager;

import com.dorrivo.notes.R;
import com.dorrivo.notes.db.entity.ClockEntity;
import com.dorrivo.notes.db.entity.ClockTemplateEntity;

import app.notes.ClockInUtils;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import net.evmedor.androidbaseconfig.BaseApplication;
import net.evmedor.androidbaseconfig.view.BaseViewModel;

import androidx.lifecycle.MutableLiveData;

import app.ui2.EventBusUtils;
import app.ui2.CollectionUtils;
import app.ui2.ToastUtil;

import app.core.VipTipHelper;
import app.core.EventNames;

import model.ClockCreateModel;

public class ClockCreateVM extends BaseViewModel<ClockCreateModel> {

    public static final String TEMPLATE_EXTRA = "template";
    public static final String CLOCK_EXTRA = "clock";

    /**
     * A non-null template puts its id on the clock; a non-null clock means the form edits that
     * clock instead of inserting a new one.
     */
    public MutableLiveData<ClockTemplateEntity> templateLiveData = new MutableLiveData<>();
    public MutableLiveData<ClockEntity> clockLiveData = new MutableLiveData<>();

    /**
     * Set to true only after the repository confirms the insert or the update.
     */
    public MutableLiveData<Boolean> successLiveData = new MutableLiveData<>();

    @Override
    public void releaseResources() {

    }

    @Override
    public void refreshData() {
    }

    @Override
    public void parseIntent(Intent intent) {
        super.parseIntent(intent);
        // postValue applies both values later, on the main thread; an absent extra gives null.
        templateLiveData.postValue(intent.getParcelableExtra(TEMPLATE_EXTRA));
        clockLiveData.postValue(intent.getParcelableExtra(CLOCK_EXTRA));
    }

    /**
     * A true result only means the save was queued; completion is signalled through
     * successLiveData and the bus event.
     */
    public boolean createClock(String title, int iconId, boolean isWeek, boolean isCheckMonthMove,
                        List<Integer> cycleDays,
                        String startTime, String endTime, int repeats,
                        List<String> reminderTimes) {
        // Checks run in order and stop at the first failure, showing one toast each.
        if (TextUtils.isEmpty(title)) {
            ToastUtil.postShortResToast(BaseApplication.instance, R.string.clock_title_is_not_allow_empty);
            return false;
        }
        if (CollectionUtils.isEmpty(cycleDays)) {
            ToastUtil.postShortResToast(BaseApplication.instance, R.string.clock_cycle_is_not_allow_empty);
            return false;
        }
        if (endTime == null) {
            ToastUtil.postShortResToast(BaseApplication.instance, R.string.clock_end_time_is_not_allow_empty);
            return false;
        }
        // Sorts the caller's list in place and ascending, so the range check and the stored string
        // both see ordered days: [5, 1, 3] becomes "1,3,5".
        Collections.sort(cycleDays);
        // A non-null result is the error text, shown in a long toast with every "/" in the two
        // times turned into ".".
        String errorCause = ClockInUtils.buildCycleDescription(isWeek, cycleDays, startTime, endTime);
        if (errorCause != null) {
            ToastUtil.postLongToast(BaseApplication.instance, BaseApplication.instance.getString(R.string._choice_clock_rang_is_not_legal, startTime.replace("/", "."), endTime.replace("/", "."), errorCause));
            return false;
        }
        TaskExecutor.getInstance().execute(new BackgroundTask() {
            @Override
            public void run() {
                // Read on the background thread; whether it is null decides between update and
                // insert further down.
                ClockEntity existing = clockLiveData.getValue();
                ClockEntity clock = existing;
                if (clock == null) {
                    clock = new ClockEntity();
                    // A new clock gets an id from VipTipHelper.getUuid and a creation time; an
                    // edited clock keeps both.
                    clock.setId(VipTipHelper.getUuid());
                    clock.refreshCreateTime();
                }
                fillClockEntity(clock, title, iconId, isWeek, isCheckMonthMove,
                        cycleDays,
                        startTime, endTime, repeats,
                        reminderTimes);
                ClockInUtils.updateTotalClockIn(clock);
                // await blocks this background thread until loadAndRefresh counts the latch down;
                // an interrupt ends the wait early and the save still goes ahead.
                final CountDownLatch latch = new CountDownLatch(1);
                ClockInUtils.loadAndRefresh(clock, latch);
                try {
                    latch.await();
                } catch (InterruptedException e) {
                }
                if (existing != null) {
                    ClockManager.getInstance().updateClock(clock, this::onUpdated);
                } else {
                    ClockManager.getInstance().insertClock(clock, this::onInserted);
                }
            }

            // The returned row id (and, in onUpdated, the count) is ignored; both callbacks only
            // signal success.
            private void onInserted(Long aLong) throws Throwable {
                //notify success
                notifyCreateSuccess(ClockCreateVM.this);
            }

            private void onUpdated(Integer integer) throws Throwable {
                //notify success
                notifyCreateSuccess(ClockCreateVM.this);
            }
        });

        return true;
    }

    @Override
    public ClockCreateModel createModel() {
        return new ClockCreateModel();
    }

    public static void notifyCreateSuccess(ClockCreateVM clockCreateVM) {
        clockCreateVM.postCreateSuccess();
    }

    /**
     * Cycle type is 1 for weekly and 2 otherwise. The days are joined with commas into the
     * matching cycle field, and the other field is set to "". Reminder times are joined the same
     * way, or set to "" when there are none. Without a template the clock's templateId is left as
     * it was.
     */
    public void fillClockEntity(ClockEntity clock, String title, int iconId, boolean isWeek, boolean isCheckMonthMove, List<Integer> cycleDays,
                         String startTime, String endTime, int repeats, List<String> reminderTimes) {
        clock.setTitle(title);
        clock.refreshUsn();
        clock.setIconId(iconId);
        ClockTemplateEntity clockTemplateEntity = templateLiveData.getValue();
        if (clockTemplateEntity != null) {
            clock.setTemplateId(clockTemplateEntity.getId());
        }
        clock.setCycleType(isWeek ? 1 : 2);
        StringBuilder cycleBuilder = new StringBuilder();
        for (int i = 0; i < cycleDays.size(); i++) {
            cycleBuilder.append(cycleDays.get(i));
            if (i + 1 < cycleDays.size()) {
                cycleBuilder.append(",");
            }
        }
        if (isWeek) {
            clock.setCycleWeeks(cycleBuilder.toString());
            clock.setCycleMonth("");
        } else {
            clock.setCycleWeeks("");
            clock.setCycleMonth(cycleBuilder.toString());
        }

        // Stored as 1 when the month-move option is checked and 0 otherwise.
        clock.setIsMigration(isCheckMonthMove ? 1 : 0);
        clock.setClockInStartTime(startTime);
        clock.setClockInEndTime(endTime);
        clock.setRepeats(repeats);
        if (CollectionUtils.isNotEmpty(reminderTimes)) {
            StringBuilder tipBuilder = new StringBuilder();
            for (int i = 0; i < reminderTimes.size(); i++) {
                tipBuilder.append(reminderTimes.get(i));
                if (i + 1 < reminderTimes.size()) {
                    tipBuilder.append(",");
                }
            }
            clock.setTipsTimes(tipBuilder.toString());
        } else {
            clock.setTipsTimes("");
        }
        clock.refreshModifyTime();
    }

    /**
     * Uses postValue, so it can be called from the repository callback thread; the bus event
     * carries EventNames.LOCK under the "CLOCK_CREATE_SUCCESS" tag.
     */
    public final void postCreateSuccess() {
        successLiveData.postValue(true);
        EventBusUtils.postEvent("CLOCK_CREATE_SUCCESS", EventNames.LOCK);
    }
}
