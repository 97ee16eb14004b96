package com.dorrivo.notes.view.main.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.view.View;

import androidx.fragment.app.Fragment;
import org.robolectric.RuntimeEnvironment;

import account.UserManager;

import accounting2.AccountingFragment;

import app.databinding.MainBinding;
import app.repository.Analytics;
import app.repository.NoteManager;
import app.stats.StatEvents;
import app.ui2.AppManager;
import app.ui2.EventBusUtils;
import app.ui2.ObjectCache;

import com.dorrivo.notes.Keyboard;
import com.dorrivo.notes.R;
import com.dorrivo.notes.SelfApplication;
import com.dorrivo.notes.Shell;
import com.dorrivo.notes.db.entity.AppStatisticsEntity;
import com.dorrivo.notes.db.entity.NoteEntity;
import com.dorrivo.notes.db.entity.TodoEntity;
import com.dorrivo.notes.db.manager.TodoManager;
import com.dorrivo.notes.view.create.view.CreateActivity;
import com.dorrivo.notes.view.start.StartActivity;

import fragments.NoteFragment;
import fragments.TodoFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import notes.HomeFragment;
import notes.MineFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The main screen of a signed-in user: its five tabs, a text shared into the app, its shortcuts and bus events. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SelfApplication.class, qualifiers = "w360dp-h2400dp")
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private Shell shell;

    @Before
    public void setUp() throws Exception {
        shell = new Shell();
        shell.signIn("13500135" + (100 + (int) (Math.random() * 899)));
        ObjectCache.putObject(app, "IS_ALLOW_RULES", true);
        MainActivity.currentTab = -1;
    }

    @After
    public void tearDown() {
        shell.stop();
    }

    private MainActivity launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        StartActivity start = Robolectric.buildActivity(StartActivity.class, launcher).setup().get();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(start).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
    }

    private static void awaitText(Fragment tab, String text) {
        Shell.await(() -> tab.getView() != null && Shell.findText(tab.getView(), text) != null);
    }

    private static Fragment open(MainActivity main, View tabButton, String tag, Class<?> screen) {
        tabButton.performClick();
        ShadowLooper.idleMainLooper();
        Fragment tab = main.getSupportFragmentManager().findFragmentByTag(tag);
        assertTrue(tag, screen.isInstance(tab));
        assertTrue(tag, tab.isVisible());
        return tab;
    }

    @Test
    public void eachTabOpensItsScreenWithItsData() {
        Shell.todoForToday("家务", "买牛奶");
        Shell.note("工作", "周报");
        MainActivity main = launch();
        MainBinding tabs = (MainBinding) main.binding;

        awaitText(main.getSupportFragmentManager().findFragmentByTag("home"), "买牛奶");
        awaitText(open(main, tabs.todoBg, "todo", TodoFragment.class), "家务");
        awaitText(open(main, tabs.noteBg, "note", NoteFragment.class), "工作");
        awaitText(open(main, tabs.clockBg, "accounting", AccountingFragment.class), app.getString(R.string.default_bill_book));
        awaitText(open(main, tabs.meBg, "mine", MineFragment.class), UserManager.getInstance().getUserInfo().getNickname());
        assertEquals(4, MainActivity.currentTab);
        assertTrue(open(main, tabs.homeBg, "home", HomeFragment.class).isVisible());
    }

    @Test
    public void aTextSharedIntoTheAppOpensANewNoteWithIt() {
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "值得一读 https://example.com/a");
        ResolveInfo target = app.getPackageManager().resolveActivity(share, 0);
        assertNotNull(target);
        assertEquals(MainActivity.class.getName(), target.activityInfo.name);
        share.setClassName(app, target.activityInfo.name);

        MainActivity main = Robolectric.buildActivity(MainActivity.class, share).setup().get();
        Intent editor = shadowOf(main).getNextStartedActivity();

        assertEquals(CreateActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("值得一读 ", editor.getStringExtra("title"));
        assertEquals("https://example.com/a", editor.getStringExtra(CreateActivity.CONTENT_KEY));
        assertTrue(editor.getBooleanExtra(CreateActivity.OUTSIDE_HTML_KEY, false));
    }

    @Test
    public void theToDoShortcutOpensTheHomeQuickCreateWhichSavesAToDo() {
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        List<String> ids = new ArrayList<>();
        Intent todoShortcut = null;
        for (ShortcutInfo shortcut : app.getSystemService(ShortcutManager.class).getDynamicShortcuts()) {
            ids.add(shortcut.getId());
            if ("shortcut_id_todo".equals(shortcut.getId())) {
                todoShortcut = shortcut.getIntent();
            }
        }
        Collections.sort(ids);
        assertEquals(List.of("shortcut_id_account", "shortcut_id_audio", "shortcut_id_note", "shortcut_id_todo"), ids);
        first.pause().stop().destroy();

        // Not shown: the home list can't draw a quick to-do, whose range end lacks its time (a blank literal).
        MainActivity main = Robolectric.buildActivity(MainActivity.class, todoShortcut).create().start().postCreate(null).resume().get();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("home");
        Shell.await(() -> home.isTodoMode);
        assertEquals(View.VISIBLE, home.binding.quickCreateGroup.getVisibility());
        home.binding.quickCreate.input.setText("取快递");
        home.binding.quickCreate.complete.performClick();

        List<TodoEntity> saved = new ArrayList<>();
        Shell.await(() -> saved.addAll(Shell.<List<TodoEntity>>call(done -> TodoManager.getInstance().searchTodos("取快递", done))));
        TodoEntity todo = saved.get(0);
        assertEquals("0000000000000000", todo.getParentId());
        assertEquals(0, todo.getCompletion());
        assertEquals(0L, todo.getEndTime());
        assertFalse(todo.getEndTimeRangeStart().isEmpty());
    }

    @Test
    public void theNoteShortcutOpensTheHomeQuickCreateOverTheShownScreenWhichSavesANote() {
        Intent noteShortcut = new Intent(app, MainActivity.class).setAction(Intent.ACTION_VIEW)
                .putExtra(MainActivity.EXTRA_FROM_SHORT_CUT_IN, 2);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, noteShortcut).setup().visible();
        HomeFragment home = (HomeFragment) controller.get().getSupportFragmentManager().findFragmentByTag("home");
        Shell.await(() -> home.binding.quickCreateGroup.getVisibility() == View.VISIBLE);
        assertFalse(home.isTodoMode);
        Keyboard.await(home.binding.quickCreate.input);
        home.binding.quickCreate.input.setText("买菜");
        home.binding.quickCreate.complete.performClick();

        String title = app.getString(R.string.quick_create_note);
        Shell.await(() -> !Shell.<List<NoteEntity>>call(done -> NoteManager.getInstance().searchNotes(title, done)).isEmpty());
        controller.pause().stop().destroy();
    }

    private static List<String> loggedEvents() {
        List<String> ids = new ArrayList<>();
        for (AppStatisticsEntity row : Shell.<List<AppStatisticsEntity>>call(done -> Analytics.getInstance().loadUnuploaded(done))) {
            ids.add(row.getStatisticalid());
        }
        return ids;
    }

    @Test
    public void busEventsSwitchTheTabOfferVipAndMarkTheAppGoingToTheBackground() {
        StatEvents.enabled = true;
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();

        EventBusUtils.postEvent("MAIN_CHANGE_TAB", 1);
        Shell.await(() -> MainActivity.currentTab == 1);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("todo").isVisible());

        EventBusUtils.postEvent("PUBLISH_SHOW_OVER_DIALOG", "待办分类已达上限");
        Shell.await(() -> main.vipDialog != null && main.vipDialog.isShowing());

        controller.pause().stop();
        assertEquals(0, AppManager.currentState);
        // the to-do tab's exit is logged when the app goes to the background
        Shell.await(() -> loggedEvents().contains("d5dec8fe-4b8c-4947-b04f-22af27fc49eb"));
    }
}
