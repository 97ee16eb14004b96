package app.reminder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;


import account.UserManager;

import app.core.AppState;
import app.ui2.ActivityUtils;
import app.ui2.AppManager;
import app.ui2.DateUtils;

import com.dorrivo.notes.SelfApplication;
import com.dorrivo.notes.Shell;
import com.dorrivo.notes.db.entity.TodoEntity;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;

import net.evmedor.retrofit.bean.res.UserInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A to-do's reminder is set for its time and goes off as a notification on the to-do channel. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SelfApplication.class)
public class ReminderTest {

    @After
    public void tearDown() {
        // Clears the to-dos and their tasks, then releases the popup held during the test, then
        // drops the user.
        SessionCleaner.getInstance().clearAll();
        SessionCleaner.getInstance().releasePopup();
        UserManager.getInstance().clear();
    }

    @Test
    public void aTodoWithAReminderTimeIsNotifiedAtThatTimeOnItsChannel() {
        Context app = RuntimeEnvironment.getApplication();
        UserInfo user = new UserInfo();
        user.setUserId(42);
        UserManager.getInstance().setUserInfo(user);
        // Copies the current notification permission state into AppState before any reminder is
        // scheduled.
        AppState.notificationsEnabled = ActivityUtils.isNotificationEnabled(app);
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        AppManager.getInstance().addActivity(screen);
        // the list popup waits, as it does while another dialog is open
        SessionCleaner.getInstance().holdPopup();

        // later today: only today's reminders are set
        long dueSeconds = Math.min(System.currentTimeMillis() / 1000 + 3600,
                LocalDate.now().atTime(23, 59, 59).atZone(ZoneId.systemDefault()).toEpochSecond());
        // Before 22:59:59 the due time is one hour from now. At 23:30, for example, now plus an
        // hour would fall tomorrow, so the cap gives 23:59:59 today instead.
        TodoEntity todo = new TodoEntity();
        todo.setId("todo-reminder-test");
        todo.setName("交电费");
        todo.setDelParentId("");
        todo.setParentId("0000000000000000");
        todo.setNoticeTime(0);
        todo.setNoticeInterval(0);
        todo.setEndTime(dueSeconds);
        SessionCleaner.getInstance().addTodo(todo);

        // the reminder is set for its time; the test sets it off itself rather than wait for the clock
        List<TodoTimerTask> set = SessionCleaner.getInstance().todoTasks;
        // The task list fills asynchronously after addTodo, so the test waits for the first entry.
        Shell.await(() -> !set.isEmpty());
        TodoTimerTask reminder = set.get(0);
        // The task reports its time as yyyy/MM/dd HH:mm:ss, so the due seconds are converted to
        // milliseconds and formatted the same way.
        assertEquals(DateUtils.formatMillis(dueSeconds * 1000, "yyyy/MM/dd HH:mm:ss"), reminder.getDateTime());
        reminder.run();
        // Cancelling after the direct run keeps the timer from firing the task again later.
        reminder.cancel();

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Shell.await(() -> !shadowOf(manager).getAllNotifications().isEmpty());

        List<Notification> shown = shadowOf(manager).getAllNotifications();
        // Exactly one notification is expected from the one run.
        assertEquals(1, shown.size());
        Notification notification = shown.get(0);
        // Reminders post on this channel id.
        assertEquals("SUPER_RABBIT_TODO_REMIND", notification.getChannelId());
        assertEquals("交电费", notification.extras.getString(Notification.EXTRA_TITLE));
    }
}
