/*
 * Checks two push paths. PushManager.registered must turn true after sign-in and false again after
 * logout. A to-do notification's content intent must start MainActivity with the fromNotification
 * flag. The flag is static, so it is reset before each test; the Shell used for sign-in is stopped
 * after each test.
 */
package app.notes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import account.UserManager;

import app.reminder.SessionCleaner;
import app.ui2.AppManager;

import com.dorrivo.notes.SelfApplication;
import com.dorrivo.notes.Shell;
import com.dorrivo.notes.db.entity.TodoEntity;
import com.dorrivo.notes.view.login.view.AccountSession;
import com.dorrivo.notes.view.main.view.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Push: the device's registration id goes to the server on sign-in and is withdrawn on sign-out; a notification opens its screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SelfApplication.class)
public class PushTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private Shell shell;

    @Before
    public void setUp() throws Exception {
        shell = new Shell();
        // Cleared so that a value left by another test cannot satisfy the first await.
        PushManager.registered = false;
    }

    @After
    public void tearDown() {
        shell.stop();
    }

    @Test
    public void signingInRegistersTheDeviceAndSigningOutWithdrawsIt() {
        shell.signIn(AccountSession.newMobile());
        // Registration happens asynchronously after sign-in, so the test polls rather than checks
        // once.
        Shell.await(() -> PushManager.registered);

        UserManager.logout();
        Shell.await(() -> !PushManager.registered);
    }

    @Test
    public void aReminderNotificationOpensTheMainScreen() throws Exception {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        AppManager.getInstance().addActivity(screen);
        TodoEntity todo = new TodoEntity();
        todo.setId("push-click");
        todo.setName("交房租");
        // The end time is the current time in seconds.
        todo.setEndTime(System.currentTimeMillis() / 1000);

        SessionCleaner.getInstance().showNextTodo(todo, "");

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification posted by showNextTodo is the first one the shadow manager recorded.
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("交房租", shown.extras.getString(Notification.EXTRA_TITLE));
        // Sending the PendingIntent records the started activity on the application's shadow,
        // which the next line waits for.
        shown.contentIntent.send();
        Shell.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        // The started intent must carry fromNotification set to true; false is the default if it
        // is missing.
        assertTrue(opened.getBooleanExtra("fromNotification", false));
    }
}
