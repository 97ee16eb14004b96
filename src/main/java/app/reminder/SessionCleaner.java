package app.reminder;

import task.BackgroundTask;
import task.TaskExecutor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;

import app.repository.ClockManager;

import account.UserManager;

import app.notes.ClockInUtils;
import app.notes.TodoFilter;

import app.ui2.AppManager;
import app.ui2.CollectionUtils;
import app.ui2.DateUtils;
import app.ui2.DeviceUtils;
import app.ui2.EventBusUtils;
import app.ui2.Logger;
import app.ui2.ViewThemeApplier;

import app.core.AppState;
import app.core.EventNames;

import com.dorrivo.notes.db.entity.ClockEntity;
import com.dorrivo.notes.db.entity.TodoEntity;
import com.dorrivo.notes.db.manager.TodoManager;
import com.dorrivo.notes.view.main.view.MainActivity;
import com.dorrivo.notes.widget.dialog.RemindListDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;

import net.evmedor.androidbaseconfig.BaseApplication;

public class SessionCleaner {

    /**
     * The holder class creates the single instance the first time getInstance touches it, and
     * class initialization makes that creation happen once even across threads.
     */
    public static class InstanceHolder {
        public static SessionCleaner instance = new SessionCleaner();
    }

    /**
     * True while the theme change from ViewThemeApplier.apply still needs a matching restore when
     * the dialog is dismissed.
     */
    public boolean needRelease;
    /**
     * The one reminder dialog, or null when none exists. closeListDialog resets it, so the next
     * popup builds a fresh dialog.
     */
    public RemindListDialog listDialog;
    /**
     * Monitor for the entity and task lists in most methods. It is a different monitor from the
     * instance monitor that showListPopupLater takes.
     */
    public final Object lock = new Object();
    /**
     * Bumped before every notification so each gets its own id. After Integer.MAX_VALUE it wraps
     * back to 10000.
     */
    public int notificationId = 10000;
    public final List<TodoEntity> todoList = new ArrayList<>();
    public final List<TodoTimerTask> todoTasks = new ArrayList<>();
    public final List<ClockEntity> clockList = new ArrayList<>();
    /**
     * One pending ReminderTask per clock per remaining reminder time today.
     */
    public final List<ReminderTask> clockTasks = new ArrayList<>();
    public PollingThread pollingThread;
    public final Timer timer = new Timer();
    /**
     * Remind time of a popup request that was held back. An empty string stands for a request
     * without a specific time; once set, a later specific time does not overwrite it, so the
     * replay matches every unfinished clock. It becomes null once a request gets past the hold
     * check.
     */
    public String pendingRemindTime;
    /**
     * Count of holdPopup calls not yet matched by releasePopup. Popups are deferred while it is
     * above zero.
     */
    public int popupHoldCount = 0;

    public SessionCleaner() {

    }

    public static void scheduleTodoFor(SessionCleaner cleaner, TodoEntity todoEntity) {
        cleaner.scheduleTodo(todoEntity);
    }

    public static void fireDueTasksFor(SessionCleaner cleaner, String currentTime) {
        cleaner.fireDueTasks(currentTime);
    }

    public static List<ClockEntity> getClockList(SessionCleaner cleaner) {
        return cleaner.clockList;
    }

    public static List<ReminderTask> getClockTasks(SessionCleaner cleaner) {
        return cleaner.clockTasks;
    }

    public static Timer getTimer(SessionCleaner cleaner) {
        return cleaner.timer;
    }

    public static void showListPopupFor(SessionCleaner cleaner, String remindTime) {
        cleaner.showListPopupLater(remindTime);
    }

    /**
     * Gets instance.
     *
     * @return the instance
     */
    public static SessionCleaner getInstance() {
        return InstanceHolder.instance;
    }

    public void loadTodos() {
        TodoManager manager = TodoManager.getInstance();
        manager.getRemindableTodos((todos) -> {
            mergeTodoList(todos);
        });
    }

    public void loadAndScheduleTodos() {
        TodoManager manager = TodoManager.getInstance();
        manager.getRemindTodos(this::scheduleTodoList);
    }

    public final void mergeTodoList(List<TodoEntity> todos) {
        // Returns when no user is logged in or the input is empty, so nothing is added and no
        // popup is requested.
        if (UserManager.getInstance().getUserInfo() == null || !CollectionUtils.isNotEmpty(todos)) {
            return;
        }

        if (CollectionUtils.isNotEmpty(todoList)) {
            for (TodoEntity entity : todos) {
                int index = -1;
                boolean unique = true;
                for (TodoEntity vo : todoList) {
                    if (vo.getId().equals(entity.getId())) {
                        unique = false;
                        break;
                    } else if (index == -1 && entity.getStartTime() >= vo.getStartTime()) {
                        index = todoList.indexOf(vo);
                    }
                }
                if (unique) {
                    if (index == -1) {
                        index = todoList.size();
                    }
                    todoList.add(index, entity);
                }
            }
        } else {
            todoList.addAll(todos);
        }
        showListPopupLater(null);
    }

    public final void scheduleTodoList(List<TodoEntity> todos) {
        if (UserManager.getInstance().getUserInfo() == null || !CollectionUtils.isNotEmpty(todos)) {
            return;
        }
        for (TodoEntity entity : todos) {
            scheduleTodo(entity);
        }
    }

    public void loadTodayClocks(final boolean showPopup) {
        Logger.info("refreshTodayClockRemind");
        final String curDate = DateUtils.getTodayDate();
        // The loaded clocks are handed to refreshClockList along with the date string that their
        // reminder timestamps will use.
        ClockManager.getInstance().loadClocksByDate(curDate, 0, clocks -> {
            refreshClockList(curDate, showPopup, clocks);
        });
    }

    public final void refreshClockList(final String curDate, final boolean showPopup, final List clocks) {
        // The rebuild runs as a ClockRefreshTask on the TaskExecutor, not in this callback.
        TaskExecutor.getInstance().execute(new ClockRefreshTask(this, clocks, curDate, showPopup));
    }

    public void addClock(ClockEntity clockEntity) {
        synchronized (lock) {
            String today = DateUtils.getTodayDate();

            // A clock whose cycle excludes today is neither listed nor scheduled.
            if (!ClockInUtils.isCycleDay(clockEntity, today)) {
                // 不是今天显示的数据跳过
                return;
            }
            // The list stores a clone, not the caller's object.
            clockEntity = clockEntity.clone();

            // Finds the insertion index by walking until the new clock sorts before an entry.
            // Unfinished clocks come before completed ones. Within the same state, clocks without
            // reminder times come first, then clocks ordered by their whole comma-joined time
            // string; ties put the newer createTime first. Example: [open "07:00", open "09:00",
            // done] with a new open "08:00" moves past index 0, stops at index 1, and is inserted
            // there.
            if (!clockList.isEmpty()) {
                int index = 0;
                for (int i = 0; i < clockList.size(); i++) {
                    ClockEntity vo = clockList.get(i);
                    // A completed clock passes every unfinished entry and falls through to index =
                    // i + 1.
                    if (clockEntity.hadCompleted() && !vo.hadCompleted()) {
                        // a completed clock goes after the unfinished ones
                    } else if (!clockEntity.hadCompleted() && vo.hadCompleted()) {
                        break;
                    } else {
                        if (TextUtils.isEmpty(clockEntity.getTipsTimes())) {
                            if (!TextUtils.isEmpty(vo.getTipsTimes())) {
                                break;
                            }
                        } else {
                            // The whole comma-joined strings are compared, so "08:00,12:00" sorts
                            // before "09:00".
                            if (TextUtils.isEmpty(vo.getTipsTimes()) || clockEntity.getTipsTimes().compareTo(vo.getTipsTimes()) > 0) {
                                index = i + 1;
                                continue;
                            }
                            if (clockEntity.getTipsTimes().compareTo(vo.getTipsTimes()) < 0) {
                                break;
                            }
                        }
                        // An equal or later createTime stops here, placing the new clock ahead of
                        // the older entry.
                        if (clockEntity.getCreateTime().compareTo(vo.getCreateTime()) >= 0) {
                            break;
                        }
                    }
                    index = i + 1;
                }

                clockList.add(index, clockEntity);
            } else {
                clockList.add(clockEntity);
            }

            // Schedules the same way as ClockRefreshTask: only times after the current minute,
            // each dated today, and a task that fails to schedule is removed again.
            if (!TextUtils.isEmpty(clockEntity.getTipsTimes())) {
                String curDate = DateUtils.getTodayDate();
                String curTime = DateUtils.getNowAs("HH:mm");
                String[] timeSlices = clockEntity.getTipsTimes().split(",");
                for (String time : timeSlices) {
                    if (time.compareTo(curTime) > 0) {
                        ReminderTask task = new ReminderTask(clockEntity, String.format("%s %s:00", curDate, time));
                        clockTasks.add(task);
                        try {
                            timer.schedule(task, new Date((DateUtils.parseMillis(task.getRemindTime()))));
                        } catch (Exception e) {
                            clockTasks.remove(task);
                        }
                    }
                }
            }
            // An open dialog gets the updated lists right away.
            refreshListDialog();
        }
    }

    public void removeClock(ClockEntity clockEntity) {
        synchronized (lock) {
            List<ReminderTask> removedTasks = new ArrayList<>();
            // Matching tasks are collected and removed after the loop, because removing from
            // clockTasks while iterating it would throw ConcurrentModificationException.
            for (ReminderTask task : clockTasks) {
                if (task.getClockEntity().getId().equals(clockEntity.getId())) {
                    removedTasks.add(task);
                    task.cancel();
                }
            }

            for (ClockEntity entity : clockList) {
                if (entity.getId().equals(clockEntity.getId())) {
                    // The break right after the removal keeps the for-each loop from continuing
                    // over the changed list. Only the first clock with the id is removed.
                    clockList.remove(entity);
                    break;
                }
            }

            if (!removedTasks.isEmpty()) {
                clockTasks.removeAll(removedTasks);
            }
            refreshListDialog();
        }
    }

    public void modifyClock(ClockEntity clockEntity) {
        // The removal and the re-add are two separately locked steps. A clock whose cycle no
        // longer includes today stays removed.
        removeClock(clockEntity);
        addClock(clockEntity);
    }

    public void onClockTimerFired(ReminderTask task) {
        synchronized (lock) {
            // The fired task is found by identity, not by clock id.
            for (ReminderTask t : clockTasks) {
                if (t == task) {
                    clockTasks.remove(t);
                    break;
                }
            }
            // A cancelled task, for example one already handled by fireDueTasks, produces no
            // notification or popup.
            if (!task.isCancelled()) {
                showNextClock(task.getClockEntity(), task.getRemindTime());
                showListPopupLater(task.getRemindTime());
            }
        }
    }

    public void releasePopup() {
        // The count is floored at zero, so extra releases cannot push it negative. Once no hold
        // remains, any request recorded while held is replayed.
        popupHoldCount--;
        if (popupHoldCount <= 0) {
            popupHoldCount = 0;
            if (pendingRemindTime != null) {
                showListPopupLater(pendingRemindTime);
            }
        }
    }

    public void holdPopup() {
        popupHoldCount++;
    }

    public final void refreshListDialog() {
        if (listDialog != null) {
            listDialog.setData(todoList, clockList);
        }
    }

    public final void closeListDialog() {
        if (listDialog != null) {
            if (listDialog.isTodoCompleted()) {
                EventBusUtils.postEvent("PULL_TODO_BACK", Boolean.FALSE);
            }
            if (listDialog.isClockRefreshed()) {
                EventBusUtils.postEvent("PULL_CLOCK_BACK", Boolean.FALSE);
            }
            listDialog.release();
        }
        listDialog = null;
    }

    public final void showListDialogLater(String remindTime) {
        // If the dialog was closed during the landscape delay, the full popup path builds it
        // again. Otherwise the existing dialog is brought back on the current top activity.
        if (listDialog == null) {
            showListPopupLater(remindTime);
        } else if (!listDialog.isShowing()) {
            Activity activity = AppManager.getInstance().getTopActivity();
            if (activity != null && !activity.isFinishing()) {
                AppManager.bringToFront(activity);
                listDialog.show();
            }
        }
    }

    public final synchronized void showListPopupLater(String remindTime) {
        // The request is recorded before the hold check, so releasePopup can replay one that is
        // blocked here.
        if (pendingRemindTime == null || !pendingRemindTime.isEmpty()) {
            pendingRemindTime = TextUtils.isEmpty(remindTime) ? "" : remindTime;
        }
        if (UserManager.getInstance().getUserInfo() == null || popupHoldCount > 0) {
            return;
        }

        Logger.info("remind log showListPopup");

        // The dialog gets a copy, so later changes to clockList do not alter what it was opened
        // with.
        List snapshotClockList = new ArrayList<>(clockList);

        String targetTime = null;
        // Takes the text between the first space and the last colon. For example, " 09:30:00"
        // after a date gives "09:30". With no space, indexOf returns -1 and the cut starts at 0.
        if (!TextUtils.isEmpty(remindTime) && remindTime.contains(":")) {
            targetTime = remindTime.substring(remindTime.indexOf(" ") + 1, remindTime.lastIndexOf(":"));
        }

        boolean hasClock = false;
        for (ClockEntity entity : (List<ClockEntity>) snapshotClockList) {
            if (!entity.hadCompleted()) {
                // An unfinished clock qualifies when no specific time was asked for, or when its
                // reminder string contains that "HH:mm".
                if (TextUtils.isEmpty(targetTime)
                        || (!TextUtils.isEmpty(entity.getTipsTimes()) && entity.getTipsTimes().contains(targetTime))) {
                    hasClock = true;
                    break;
                }
            }
        }

        if (!todoList.isEmpty() || hasClock) {
            Activity activity = AppManager.getInstance().getTopActivity();
            if (activity != null && !activity.isFinishing()) {
                TaskExecutor.getInstance().post(() -> showListDialog(activity, remindTime, snapshotClockList));
            } else {
                todoList.clear();
            }
        }
        // Reset whether or not the dialog was shown, so a later hold starts with no stale request.
        pendingRemindTime = null;
    }

    public final void showListDialog(Activity activity, String remindTime, List sourceClockList) {
        // In landscape, an event asks for portrait and the whole popup request is retried after
        // 1500 ms.
        if (DeviceUtils.isLandscape(activity)) {
            EventBusUtils.postEvent("PIC_SHOW_CHANGE_PORTRAIT", EventNames.LOCK);
            TaskExecutor.getInstance().postDelayed(() -> {
                showListPopupLater(remindTime);
            }, 1500);
        } else {
            if (listDialog == null) {
                listDialog = new RemindListDialog(activity);

                // The returned flag records whether a theme restore is owed when the dialog is
                // dismissed.
                needRelease = ViewThemeApplier.apply(activity);
                listDialog.setData(todoList, sourceClockList);

                listDialog.setOnDismissListener(dialog -> {
                    if (needRelease) {
                        ViewThemeApplier.restore(activity);
                        needRelease = false;
                    }
                    todoList.clear();
                    closeListDialog();
                });

                // If the activity is in landscape right after creation, the show is retried
                // through showListDialogLater after 3000 ms instead of showing now.
                if (DeviceUtils.isLandscape(activity)) {
                    EventBusUtils.postEvent("PIC_SHOW_CHANGE_PORTRAIT", EventNames.LOCK);
                    TaskExecutor.getInstance().postDelayed(() -> {
                        showListDialogLater(remindTime);
                    }, 3000);
                } else {
                    AppManager.bringToFront(activity);
                    listDialog.show();
                }
            } else {
                // An existing dialog is updated in place and shown only if it is hidden.
                listDialog.setData(todoList, sourceClockList);

                if (!listDialog.isShowing()) {
                    AppManager.bringToFront(activity);
                    listDialog.show();
                }
            }
        }
    }

    public final void showNextClock(ClockEntity clockEntity, String remindTime) {
        if (!AppState.notificationsEnabled) {
            Logger.info("remind log showNext clock 通知提醒，用户禁用了通知功能 " + clockEntity.getId());
            return;
        }

        // Completed clocks get no notification.
        if (clockEntity.hadCompleted()) {
            return;
        }

        Activity activity = AppManager.getInstance().getTopActivity();
        // A live top activity is needed to build the intent, which reopens MainActivity with
        // fromNotification set.
        if (activity != null && !activity.isFinishing()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setClass(activity, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("fromNotification", true);

            if (notificationId < Integer.MAX_VALUE) {
                notificationId += 1;
            } else {
                notificationId = 10000;
            }

            AppManager.showNotification(BaseApplication.instance, "SUPER_RABBIT_CLOCK_REMIND",
                    clockEntity.getTitle(), remindTime, intent, notificationId);
            Logger.info("remind log showNext clock 通知提醒 " + clockEntity.getId());
        } else {
            Logger.info("remind log showNext clock 检测不到activity 不进行通知提醒 " + clockEntity.getId());
        }
    }

    /**
     * Cancel all.
     */
    public void clearAll() {
        synchronized (lock) {
            Logger.info("remind log clear");

            for (int i = 0; i < todoTasks.size(); i++) {
                todoTasks.get(i).cancel();
            }
            todoTasks.clear();
            for (int i = 0; i < clockTasks.size(); i++) {
                clockTasks.get(i).cancel();
            }
            clockTasks.clear();
            clockList.clear();

            dismissListDialog();
        }
    }

    public void addTodo(TodoEntity todoEntity) {
        List<TodoEntity> todos = new ArrayList<>();
        todos.add(todoEntity);
        scheduleTodos(todos);
    }

    public void removeTodoFromList(TodoEntity todoEntity) {
        synchronized (lock) {
            for (TodoEntity t : todoList) {
                if (t.getId().equals(todoEntity.getId())) {
                    todoList.remove(t);
                    break;
                }
            }
        }
    }

    public void cancelTodo(TodoEntity todoEntity) {
        List<TodoEntity> todos = new ArrayList<>();
        todos.add(todoEntity);
        cancelTodos(todos);
    }

    public void cancelTodos(List<TodoEntity> todos) {
        // An empty list returns at once without taking the lock.
        if (CollectionUtils.isEmpty(todos)) {
            return;
        }
        synchronized (lock) {
            List<TodoTimerTask> removedTasks = new ArrayList<>();
            for (TodoEntity todo : todos) {
                removedTasks.clear();
                for (int i = 0; i < todoTasks.size(); i++) {
                    TodoTimerTask task = todoTasks.get(i);
                    if (task.getTodo().getId().equals(todo.getId())) {
                        removedTasks.add(task);
                        task.cancel();

                        Logger.info("remind log remove todoId:" + task.getTodo().getId());
                    }
                }
                if (!removedTasks.isEmpty()) {
                    todoTasks.removeAll(removedTasks);
                }
            }
        }
    }

    public void modifyTodo(TodoEntity todoEntity) {
        List<TodoEntity> todos = new ArrayList<>();
        todos.add(todoEntity);
        modifyTodos(todos);
    }

    public void modifyTodos(List<TodoEntity> todos) {
        // Cancelling runs synchronously while scheduling runs later on the executor, so the old
        // tasks are already gone when the new ones are added.
        cancelTodos(todos);
        scheduleTodos(todos);
    }

    public void scheduleTodos(List<TodoEntity> todos) {
        TaskExecutor.getInstance().execute(new BackgroundTask() {
            @Override
            public void run() {
                long curTimestamp = System.currentTimeMillis();
                for (TodoEntity todo : todos) {
                    boolean isToday = TodoFilter.isToday(todo);
                    if (todo.getDelayRemindTime() > curTimestamp
                            || (todo.getNoticeTime() >= 0
                            && todo.getCompletion() == 0
                            && todo.getDeleted() == 0
                            && TextUtils.isEmpty(todo.getDelParentId())
                            && ((!isToday && todo.getNoticeInterval() > 0)
                            || (isToday && TodoFilter.isNotExpired(todo))))) {
                        TodoEntity source = new TodoEntity();
                        source.copy(todo);
                        scheduleTodo(source);
                    }
                }
            }
        });
    }

    public final void scheduleTodo(TodoEntity todoEntity) {
        long curTimestamp = System.currentTimeMillis();
        // A negative notice lead means no reminder.
        if (todoEntity.getNoticeTime() < 0) {
            return;
        }
        long timestamp;
        // A snooze time still in the future wins over the deadline-based time.
        if (todoEntity.getDelayRemindTime() > curTimestamp) {
            // 有延后时间 以延后时间为准
            timestamp = todoEntity.getDelayRemindTime();
        } else {
            long deadlineTimestamp = todoEntity.getEndTimeMs();
            // When no end time is set, the start of the end-time range is used as the deadline.
            if (deadlineTimestamp == 0) {
                deadlineTimestamp = DateUtils.parseMillis(todoEntity.getEndTimeRangeStart());
            }
            // The notice lead is in minutes. A deadline at 10:00 with noticeTime 15 gives 09:45.
            timestamp = deadlineTimestamp - todoEntity.getNoticeTime() * 60000L;
        }
        long difference = timestamp - curTimestamp;
        if (difference < 0 && todoEntity.getNoticeInterval() > 0) {
            long interval = todoEntity.getNoticeInterval() * 60000L;
            long missed = curTimestamp - timestamp;
            difference = interval - missed % interval;
        }
        if (difference >= 0) {
            addTask(todoEntity, difference);
        }
    }

    public final void addTask(TodoEntity todo, long difference) {
        // Requires a positive delay and a logged-in user.
        if (difference <= 0 || UserManager.getInstance().getUserInfo() == null) {
            return;
        }
        synchronized (lock) {
            // This zero-padded "yyyy/MM/dd HH:mm:ss" string is what fireDueTasks compares
            // lexically, so string order matches time order.
            String dateTime = DateUtils.formatMillis(System.currentTimeMillis() + difference, "yyyy/MM/dd HH:mm:ss");
            Logger.info("remind log addTask:" + dateTime + " todoName:" + todo.getName() + " todoId:" + todo.getId());

            if (!todoTasks.isEmpty()) {
                for (int i = 0; i < todoTasks.size(); i++) {
                    TodoTimerTask task = todoTasks.get(i);
                    if (task.getTodo().getId().equals(todo.getId())) {
                        todoTasks.remove(task);
                        task.cancel();
                        Logger.info("remind log addTask removeSame todoName:" + todo.getName() + " todoId:" + todo.getId());
                        break;
                    }
                }
            }
            TodoTimerTask task = new TodoTimerTask(todo, dateTime);
            todoTasks.add(task);
            // Timer.schedule throws if the Timer has been cancelled or the time is invalid. The
            // task is then dropped again.
            try {
                timer.schedule(task, new Date(System.currentTimeMillis() + difference));
            } catch (Exception e){
                todoTasks.remove(task);
            }
        }
    }

    public void onTodoTaskFired(TodoTimerTask task) {
        synchronized (lock) {
            // The fired task is removed by identity under the lock.
            for (int i = 0; i < todoTasks.size(); i++) {
                TodoTimerTask t = todoTasks.get(i);
                if (t == task) {
                    todoTasks.remove(t);
                    break;
                }
            }
            // fireDueTasks cancels the tasks it has already posted, so this flag keeps one
            // reminder from being delivered twice.
            if (!task.isCancelled()) {
                postDueTodo(task.getTodo(), task.getDateTime());
            }
        }
    }

    public final void postDueTodo(TodoEntity todoEntity, String remindTime) {
        TaskExecutor.getInstance().post(() -> addDueTodo(todoEntity, remindTime));
    }

    public final void addDueTodo(TodoEntity todoEntity, String remindTime) {
        if (todoEntity == null) {
            return;
        }
        if (todoEntity.getNoticeInterval() > 0) {
            TaskExecutor.getInstance().execute(new TodoRescheduleTask(this, todoEntity));
        } else {
            Logger.info("remind log nextRemind: is once work");
        }

        synchronized (lock) {
            boolean unique = true;
            int index = -1;
            if (!todoList.isEmpty()) {
                for (int i = 0; i < todoList.size(); i++) {
                    TodoEntity vo = todoList.get(i);
                    if (vo.getId().equals(todoEntity.getId())) {
                        unique = false;
                        break;
                    } else if (index == -1 && todoEntity.getStartTime() >= vo.getStartTime()) {
                        index = i;
                    }
                }
            }

            if (unique) {
                if (index == -1) {
                    index = todoList.size();
                }
                todoList.add(index, todoEntity);
                showListPopupLater(remindTime);
            }
        }
        showNextTodo(todoEntity, remindTime);
    }

    public final void showNextTodo(TodoEntity todoEntity, String remindTime) {
        if (!AppState.notificationsEnabled) {
            Logger.info("remind log showNext todo 通知提醒，用户禁用了通知功能 " + todoEntity.getId());
            return;
        }

        Activity activity = AppManager.getInstance().getTopActivity();
        if (activity != null && !activity.isFinishing()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setClass(activity, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("fromNotification", true);

            if (notificationId < Integer.MAX_VALUE) {
                notificationId += 1;
            } else {
                notificationId = 10000;
            }

            String time;
            // With no end time, the notification text shows the end-time range as "start - end";
            // otherwise it shows the end time alone.
            if (todoEntity.getEndTime() == 0) {
                String startTime = DateUtils.formatMillis(DateUtils.parseMillis(todoEntity.getEndTimeRangeStart()), "yyyy/MM/dd E HH:mm");
                String endTime = DateUtils.formatMillis(DateUtils.parseMillis(todoEntity.getEndTimeRangeEnd()), "yyyy/MM/dd E HH:mm");
                time = String.format("%s - %s", startTime, endTime);
            } else {
                time = DateUtils.formatMillis(todoEntity.getEndTimeMs(), "yyyy/MM/dd E HH:mm");
            }
            AppManager.showNotification(BaseApplication.instance, "SUPER_RABBIT_TODO_REMIND",
                    todoEntity.getName(), time, intent, notificationId);
            Logger.info("remind log showNext todo 通知提醒 " + todoEntity.getId());
        } else {
            Logger.info("remind log showNext todo 检测不到activity 不进行通知提醒 " + todoEntity.getId());
        }
    }

    /**
     * The polling thread calls this every five seconds with the current time as "yyyy/MM/dd
     * HH:mm:ss". It catches tasks whose time string is at or before that value.
     */
    public final void fireDueTasks(String currentTime) {
        synchronized (lock) {
            List<TodoTimerTask> firedTodoTasks = new ArrayList<>();
            for (int i = 0; i < todoTasks.size(); i++) {
                TodoTimerTask task = todoTasks.get(i);
                if (task.getDateTime().compareTo(currentTime) <= 0) {
                    task.cancel();
                    firedTodoTasks.add(task);
                    postDueTodo(task.getTodo(), task.getDateTime());
                }
            }

            if (!firedTodoTasks.isEmpty()) {
                todoTasks.removeAll(firedTodoTasks);
            }

            List<ReminderTask> firedClockTasks = new ArrayList<>();
            for (int i = 0; i < clockTasks.size(); i++) {
                ReminderTask task = clockTasks.get(i);
                // Due clock tasks are only cancelled and removed here; no clock notification is
                // sent, and only the popup request follows.
                if (task.getRemindTime().compareTo(currentTime) <= 0) {
                    task.cancel();
                    firedClockTasks.add(task);
                }
            }

            if (!firedClockTasks.isEmpty()) {
                clockTasks.removeAll(firedClockTasks);
            }

            // Passing currentTime means the popup matches clocks whose reminder string contains
            // the current "HH:mm".
            if (!firedTodoTasks.isEmpty() || !firedClockTasks.isEmpty()) {
                showListPopupLater(currentTime);
            }
        }
    }

    public void startListener() {
        // Only one polling thread runs at a time. stopListener flags it and drops the reference,
        // and the thread leaves its loop after the current sleep of up to five seconds.
        if (pollingThread == null) {
            pollingThread = new PollingThread();
            pollingThread.start();
        }
    }

    public void stopListener() {
        if (pollingThread != null) {
            pollingThread.stopPolling();
            pollingThread = null;
        }
    }

    public static class PollingThread extends Thread {
        public boolean stopped = false;

        public void stopPolling() {
            this.stopped = true;
        }

        @Override
        public void run() {
            // An interrupt only cuts the sleep short. The loop continues until stopPolling sets
            // the flag.
            while (!this.stopped) {
                try {
                    sleep(5000);
                    Logger.info("remind log thread deal");
                    SessionCleaner.fireDueTasksFor(SessionCleaner.getInstance(),
                            DateUtils.formatMillis(System.currentTimeMillis(), "yyyy/MM/dd HH:mm:ss"));
                } catch (InterruptedException e) {
                }
            }
            Logger.info("remind log thread stop");
        }
    }

    public void dismissListDialog() {
        todoList.clear();
        if (listDialog != null) {
            if (listDialog.isShowing()) {
                Context context = listDialog.getContext();
                // The dialog's context may be a theme wrapper, so it is unwrapped to find the
                // activity.
                if (context instanceof ContextThemeWrapper) {
                    context = ((ContextThemeWrapper) context).getBaseContext();
                }
                // With a live activity, dismiss runs the dismiss listener, which then calls
                // closeListDialog. Otherwise closeListDialog is called directly.
                if (context instanceof Activity && !((Activity) context).isFinishing()) {
                    listDialog.dismiss();
                } else {
                    closeListDialog();
                }
            } else {
                closeListDialog();
            }
        }
    }
}
