package com.dorrivo.notes.view.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.PopupWindow;

import org.robolectric.RuntimeEnvironment;

import app.ui2.ObjectCache;

import com.dorrivo.notes.R;
import com.dorrivo.notes.SelfApplication;
import com.dorrivo.notes.Shell;
import com.dorrivo.notes.view.main.view.MainActivity;

import java.security.Permission;

import notes.HomeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import popup.ProtocolPopup;

/** The start from the launcher: the consent sheet on the first start, then the main screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SelfApplication.class)
public class StartActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private Shell shell;

    @Before
    public void setUp() throws Exception {
        shell = new Shell();
        MainActivity.currentTab = -1;
    }

    @After
    public void tearDown() {
        shell.stop();
    }

    private StartActivity launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(launcher);
        StartActivity start = Robolectric.buildActivity(StartActivity.class, launcher).setup().get();
        ShadowLooper.idleMainLooper();
        return start;
    }

    private ProtocolPopup consentSheet() {
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        return popup instanceof ProtocolPopup && popup.isShowing() ? (ProtocolPopup) popup : null;
    }

    @Test
    public void theFirstStartAsksForConsentThenOpensTheHomeTab() {
        StartActivity start = launch();
        ProtocolPopup sheet = consentSheet();
        assertNotNull(sheet);

        sheet.getContentView().findViewById(R.id.agree).performClick();
        ShadowLooper.idleMainLooper();

        assertTrue((boolean) ObjectCache.getObjectOrDefault(app, "IS_ALLOW_RULES", false));
        assertTrue(start.isFinishing());
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(0, MainActivity.currentTab);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("home") instanceof HomeFragment);
    }

    @Test
    public void refusingConsentLeavesTheApp() {
        StartActivity start = launch();
        boolean[] exited = {false};
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                exited[0] = true;
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            consentSheet().getContentView().findViewById(R.id.disagree).performClick();
        } finally {
            System.setSecurityManager(previous);
        }

        assertTrue(exited[0]);
        assertTrue(start.isFinishing());
        assertNull(shadowOf(start).getNextStartedActivity());
        assertFalse((boolean) ObjectCache.getObjectOrDefault(app, "IS_ALLOW_RULES", false));
    }

    @Test
    public void aLaterStartGoesStraightToTheMainScreen() {
        ObjectCache.putObject(app, "IS_ALLOW_RULES", true);
        StartActivity start = launch();

        assertNull(consentSheet());
        assertTrue(start.isFinishing());
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
