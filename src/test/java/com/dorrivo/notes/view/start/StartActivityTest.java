/*
 * Robolectric tests of the launcher start screen. Each test starts it through launch, which builds
 * it from the package's launcher intent and runs the main looper so the consent popup or the next
 * activity appears. consentSheet then reports the consent popup only if it is the latest popup and
 * still showing. The stored IS_ALLOW_RULES flag decides the path: unset shows the sheet, agreeing
 * stores true and moves on to MainActivity, refusing exits, and a stored true skips the sheet.
 * Widget intents are routed through the start screen to the editor or to the to-do tab.
 */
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

import app.ui2.AppManager;
import app.ui2.ObjectCache;

import com.dorrivo.notes.R;
import com.dorrivo.notes.SelfApplication;
import com.dorrivo.notes.Shell;
import com.dorrivo.notes.db.entity.TodoEntity;
import com.dorrivo.notes.view.create.view.CreateActivity;
import com.dorrivo.notes.view.create.vm.CreateVM;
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
        // currentTab is static and outlives a test, so it is reset to -1; a later 0 or 1 can then
        // only come from the test's own start.
        MainActivity.currentTab = -1;
        // Another static flag, set off before each test so every test starts from the same value.
        AppManager.notifyEnabled = false;
    }

    @After
    public void tearDown() {
        shell.stop();
    }

    private StartActivity launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails if the manifest gives the package no launcher intent.
        assertNotNull(launcher);
        StartActivity start = Robolectric.buildActivity(StartActivity.class, launcher).setup().get();
        // The popup or the forward to the next screen is posted, so the main looper is run before
        // the caller looks.
        ShadowLooper.idleMainLooper();
        return start;
    }

    private ProtocolPopup consentSheet() {
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        // Returns null when the latest popup is another kind or has been dismissed, so tests can
        // assert that the sheet is absent.
        return popup instanceof ProtocolPopup && popup.isShowing() ? (ProtocolPopup) popup : null;
    }

    @Test
    public void theFirstStartAsksForConsentThenOpensTheHomeTab() {
        StartActivity start = launch();
        ProtocolPopup sheet = consentSheet();
        assertNotNull(sheet);

        sheet.getContentView().findViewById(R.id.agree).performClick();
        ShadowLooper.idleMainLooper();

        // Agreeing stores true under IS_ALLOW_RULES, which is read back here with false as the
        // default.
        assertTrue((boolean) ObjectCache.getObjectOrDefault(app, "IS_ALLOW_RULES", false));
        assertTrue(start.isFinishing());
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        // Tab 0 is the home tab, and the home fragment sits under the tag home.
        assertEquals(0, MainActivity.currentTab);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("home") instanceof HomeFragment);
    }

    @Test
    public void refusingConsentLeavesTheApp() {
        StartActivity start = launch();
        boolean[] exited = {false};
        SecurityManager previous = System.getSecurityManager();
        // Catches the exit call: checkExit records it and throws so the test JVM keeps running.
        // checkPermission does nothing, so every other check passes. The previous manager is put
        // back in finally, even when the click throws.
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
        // Refusing opens no other screen and stores no consent.
        assertNull(shadowOf(start).getNextStartedActivity());
        assertFalse((boolean) ObjectCache.getObjectOrDefault(app, "IS_ALLOW_RULES", false));
    }

    @Test
    public void aLaterStartGoesStraightToTheMainScreen() {
        // Consent is stored beforehand, so no sheet appears and the start goes straight on.
        ObjectCache.putObject(app, "IS_ALLOW_RULES", true);
        StartActivity start = launch();

        assertNull(consentSheet());
        assertTrue(start.isFinishing());
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    /** What the start screen opens for an intent a widget sent it. */
    private Intent routed(Intent fromWidget) {
        // Builds the start screen from the widget's intent and requires it to finish and forward,
        // returning the intent of the screen it started.
        StartActivity start = Robolectric.buildActivity(StartActivity.class, fromWidget).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(start.isFinishing());
        return shadowOf(start).getNextStartedActivity();
    }

    @Test
    public void aWidgetsToDoAndItsNewButtonOpenTheEditorThroughTheStart() {
        ObjectCache.putObject(app, "IS_ALLOW_RULES", true);
        // The same 100..998 suffix gives a signed-in number that varies between runs.
        shell.signIn("13800138" + (100 + (int) (Math.random() * 899)));
        TodoEntity todo = Shell.todoForToday("家务", "浇花");

        // a to-do tapped in the widget while the app is closed
        CreateVM.sharedTodo = todo;
        // The to-do is handed over through the static sharedTodo set just above. The widget's
        // intent is caught at the application and then sent through the start screen.
        StartActivity.launchDetail(app, true);
        Intent editor = routed(shadowOf(app).getNextStartedActivity());
        assertEquals(CreateActivity.class.getName(), editor.getComponent().getClassName());
        CreateActivity detail = Robolectric.buildActivity(CreateActivity.class, editor).setup().get();
        // The editor fills its title asynchronously, so the to-do's title 浇花 is awaited.
        Shell.await(() -> "浇花".equals(detail.binding.inputTitle.getText().toString()));

        // the widget's new button: the to-do tab opens on a new to-do
        Intent main = routed(StartActivity.createIntent(app, true));
        // createIntent with true routes to the main screen rather than straight to the editor.
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        MainActivity tabs = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        ShadowLooper.idleMainLooper();
        // Tab 1 is the to-do tab, and the main screen then opens the editor itself with isTodo
        // set.
        assertEquals(1, MainActivity.currentTab);
        Intent created = shadowOf(tabs).getNextStartedActivity();
        assertEquals(CreateActivity.class.getName(), created.getComponent().getClassName());
        assertTrue(created.getBooleanExtra("isTodo", false));
    }
}
