/*
 * Rebuilds the owner's list of today's clocks and their pending reminder tasks as a background
 * task. It first empties the owner's clock list and cancels every queued ReminderTask. It then,
 * only if a user is logged in and clocks were given, refills the list with unfinished clocks ahead
 * of completed ones. For each remaining reminder time later today it schedules one ReminderTask on
 * the owner's Timer, and it can end by asking the owner for the reminder popup.
 */
package app.reminder;

import android.text.TextUtils;

import account.UserManager;

import com.dorrivo.notes.db.entity.ClockEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import task.BackgroundTask;

import app.ui2.CollectionUtils;
import app.ui2.DateUtils;

public class ClockRefreshTask extends BackgroundTask {
    public final SessionCleaner owner;
    public final List clockEntities;
    public final String curDate;
    public final boolean showPopup;

    public ClockRefreshTask(final SessionCleaner owner, final List clockEntities, final String curDate, final boolean showPopup) {
        this.owner = owner;
        this.clockEntities = clockEntities;
        this.curDate = curDate;
        this.showPopup = showPopup;
    }

    @Override
    public void run() {
        // The clearing and cancelling run before the login and empty-input check, so a logged-out
        // or empty refresh still leaves no clocks and no pending reminders.
        SessionCleaner.getClockList(owner).clear();
        if (!SessionCleaner.getClockTasks(owner).isEmpty()) {
            for (int i = 0; i < SessionCleaner.getClockTasks(owner).size(); i++) {
                SessionCleaner.getClockTasks(owner).get(i).cancel();
            }
            SessionCleaner.getClockTasks(owner).clear();
        }

        if (UserManager.getInstance().getUserInfo() == null || !CollectionUtils.isNotEmpty(clockEntities)) {
            return;
        }

        List tmpList = new ArrayList<>();
        // Input order is kept within each group. For input [A done, B open, C done], the list
        // becomes [B, A, C].
        for (ClockEntity entity : (List<ClockEntity>) clockEntities) {
            if (entity.hadCompleted()) {
                tmpList.add(entity);
            } else {
                SessionCleaner.getClockList(owner).add(entity);
            }
        }

        if (CollectionUtils.isNotEmpty(tmpList)) {
            SessionCleaner.getClockList(owner).addAll(tmpList);
        }

        // Reminder times are zero-padded "HH:mm" strings, so string comparison matches clock order
        // ("09:05" < "09:30"). A time equal to the current minute is not scheduled.
        String curTime = DateUtils.getNowAs("HH:mm");
        // 添加今日闹钟的提醒时间列表
        for (ClockEntity entity : SessionCleaner.getClockList(owner)) {
            if (!TextUtils.isEmpty(entity.getTipsTimes())) {
                String[] timeSlices = entity.getTipsTimes().split(",");
                for (String time : timeSlices) {
                    if (time.compareTo(curTime) > 0) {
                        ReminderTask task = new ReminderTask(entity, String.format("%s %s:00", curDate, time));
                        SessionCleaner.getClockTasks(owner).add(task);
                        try {
                            // If the time cannot be parsed or the Timer refuses the task, the task
                            // is taken back out of the list, so the list holds only tasks that
                            // were actually scheduled.
                            SessionCleaner.getTimer(owner).schedule(task, new Date((DateUtils.parseMillis(task.getRemindTime()))));
                        } catch (Exception e) {
                            SessionCleaner.getClockTasks(owner).remove(task);
                        }
                    }
                }
            }
        }

        if (showPopup) {
            SessionCleaner.showListPopupFor(owner, null);
        }
    }
}
