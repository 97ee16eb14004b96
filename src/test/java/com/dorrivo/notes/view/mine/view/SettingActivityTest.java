/*
 * Checks that the notification switch icon reflects the system setting, both on first display and
 * after the user comes back from the settings screen. It also checks that tapping the switch opens
 * the app's notification settings. The system setting is set through Robolectric's
 * NotificationManager shadow, so no session or server is used.
 */
package com.dorrivo.notes.view.mine.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.dorrivo.notes.R;
import com.dorrivo.notes.SelfApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

/** The notification switch shows the system's setting and opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SelfApplication.class)
public class SettingActivityTest {

    @Test
    public void theSwitchFollowsTheSystemSettingAndOpensIt() {
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notifications are turned off before the activity is built, so the icon read during setup
        // must be icon_guan.
        shadowOf(notifications).setNotificationsEnabled(false);
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity setting = controller.get();
        assertEquals(R.drawable.icon_guan, shadowOf(setting.binding.enableNotifyIcon.getDrawable()).getCreatedFromResId());

        setting.binding.enableNotifyIcon.performClick();
        Intent opened = shadowOf(setting).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, opened.getAction());
        assertEquals(app.getPackageName(), opened.getStringExtra(Settings.EXTRA_APP_PACKAGE));

        shadowOf(notifications).setNotificationsEnabled(true);
        // Pausing and resuming plays the user returning from the settings screen; the icon must be
        // read again on resume to become icon_kai.
        controller.pause().resume();
        assertEquals(R.drawable.icon_kai, shadowOf(setting.binding.enableNotifyIcon.getDrawable()).getCreatedFromResId());
    }
}
