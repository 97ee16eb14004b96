/*
 * Drives a signed-in user's main screen under Robolectric. launch() builds the start screen from
 * the launcher intent and idles the looper. It then builds MainActivity from the intent the start
 * screen sent, so the main screen gets the same extras as a real launch. Tests click tab buttons,
 * deliver shortcut and share intents through newIntent, post bus events and send screen
 * broadcasts. They check fragments, started screens and what the local stores hold. Static
 * MainActivity.currentTab and OnepxReceiver.instance are reset in setUp, and the screen kept in
 * opened is torn down after each test.
 */
package com.dorrivo.notes.view.main.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Looper;
import android.os.PowerManager;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.view.View;

import androidx.fragment.app.Fragment;
import org.robolectric.RuntimeEnvironment;

import account.SyncManager;
import account.UserManager;

import accounting2.AccountingFragment;

import app.databinding.MainBinding;
import app.repository.Analytics;
import app.repository.NoteManager;
import app.repository.ResourceRepository;
import app.stats.StatEvents;
import app.ui2.AppManager;
import app.ui2.EventBusUtils;
import app.ui2.ObjectCache;

import com.dorrivo.notes.Keyboard;
import com.dorrivo.notes.OnScreen;
import com.dorrivo.notes.R;
import com.dorrivo.notes.SelfApplication;
import com.dorrivo.notes.Shell;
import com.dorrivo.notes.db.entity.AppStatisticsEntity;
import com.dorrivo.notes.db.entity.NoteEntity;
import com.dorrivo.notes.db.entity.ResourceEntity;
import com.dorrivo.notes.db.entity.TodoEntity;
import com.dorrivo.notes.db.manager.TodoManager;
import com.dorrivo.notes.view.accounting.view.CreateAccountingActivity;
import com.dorrivo.notes.view.create.view.CreateActivity;
import com.dorrivo.notes.view.start.StartActivity;
import com.dorrivo.notes.view.widget.OnepxActivity;
import com.dorrivo.notes.view.widget.OnepxReceiver;

import com.google.gson.Gson;

import fragments.NoteFragment;
import fragments.TodoFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import net.evmedor.retrofit.bean.res.Note;

import notes.HomeFragment;
import notes.MineFragment;
import notes.ui.NotesSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import popup.AudioRecordPopup;
import popup.AudioRecordPopupTest;

/** The main screen of a signed-in user: its five tabs, a recording note made on home, a text shared into the app, its shortcuts, bus events and the screen-off keep-alive. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SelfApplication.class, qualifiers = "w360dp-h2400dp")
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private Shell shell;
    /**
     * Set by launch() or by a test directly; tearDown destroys it only when it is set.
     */
    private ActivityController<MainActivity> opened;

    @Before
    public void setUp() throws Exception {
        shell = new Shell();
        // Signs in with "13500135" plus a number from 100 to 998, so each run uses a different
        // number. (int)(Math.random() * 899) gives 0..898; e.g. a random value of 0.5 yields 100 +
        // 449, so "13500135549".
        shell.signIn("13500135" + (100 + (int) (Math.random() * 899)));
        // Put into the cache before any screen is built, so every screen reads it from the start.
        ObjectCache.putObject(app, "IS_ALLOW_RULES", true);
        // -1 is none of the tab indexes the tests expect (0 for home to 4 for mine), so a later
        // value can only come from this test's screen.
        MainActivity.currentTab = -1;
        // Static, so it is cleared here, or a receiver from an earlier test would carry over.
        OnepxReceiver.instance = null;
    }

    @After
    public void tearDown() {
        if (opened != null) {
            // off the bus, so a later test's events reach only its own screen
            opened.pause().stop().destroy();
        }
        // Stopped after the screen is destroyed, so the screen's teardown still runs inside the
        // signed-in session.
        shell.stop();
    }

    private ActivityController<MainActivity> launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        StartActivity start = Robolectric.buildActivity(StartActivity.class, launcher).setup().get();
        // Runs the start screen's posted work, including its start of the next screen, before that
        // intent is read.
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(start).getNextStartedActivity();
        // Visible and focused, so the main screen is fully in the foreground as after a real
        // launch.
        opened = Robolectric.buildActivity(MainActivity.class, next).setup().visible().windowFocusChanged(true);
        return opened;
    }

    /** Whether the app started a screen of that class since the last look. */
    private boolean started(Class<?> screen) {
        // Each getNextStartedActivity call removes one intent from the queue, so a look consumes
        // intents up to the first match. started(Object.class) matches no screen class and so
        // drains the whole queue, returning false.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            // Intents with no component (implicit ones) are skipped instead of failing on null.
            if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                return true;
            }
        }
        return false;
    }

    private static void awaitText(Fragment tab, String text) {
        // Polls until the tab has a view and that view holds the text, as tab data loads
        // asynchronously.
        Shell.await(() -> tab.getView() != null && Shell.findText(tab.getView(), text) != null);
    }

    private static Fragment open(MainActivity main, View tabButton, String tag, Class<?> screen) {
        tabButton.performClick();
        // Idles the looper so the fragment transaction started by the click is committed before
        // the lookup by tag.
        ShadowLooper.idleMainLooper();
        Fragment tab = main.getSupportFragmentManager().findFragmentByTag(tag);
        assertTrue(tag, screen.isInstance(tab));
        assertTrue(tag, tab.isVisible());
        return tab;
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void eachTabOpensItsScreenWithItsData() {
        // The to-dos and the note are written before launch, so the tabs' first load includes
        // them.
        Shell.todoForToday("家务", "买牛奶");
        Shell.todoForToday("工作", "交周报");
        Shell.note("工作", "周报");
        MainActivity main = launch().get();
        // The binding is cast to MainBinding to reach the tab buttons.
        MainBinding tabs = (MainBinding) main.binding;

        // the home tab's first display: the day's label, and the day's to-dos in its list
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("home");
        OnScreen.assertShown(home.binding.curDate);
        Shell.await(() -> home.adapter.getData().stream().filter(TodoEntity.class::isInstance)
                .map(todo -> ((TodoEntity) todo).getName()).collect(Collectors.toSet()).equals(Set.of("买牛奶", "交周报")));
        awaitText(home, "买牛奶");
        // Each tab is opened in turn and must show its own data: a to-do category, the note's
        // folder, the default bill book, and the nickname.
        awaitText(open(main, tabs.todoBg, "todo", TodoFragment.class), "家务");
        awaitText(open(main, tabs.noteBg, "note", NoteFragment.class), "工作");
        awaitText(open(main, tabs.clockBg, "accounting", AccountingFragment.class), app.getString(R.string.default_bill_book));
        awaitText(open(main, tabs.meBg, "mine", MineFragment.class), UserManager.getInstance().getUserInfo().getNickname());
        // Opening the mine tab last leaves currentTab at 4.
        assertEquals(4, MainActivity.currentTab);
        assertTrue(open(main, tabs.homeBg, "home", HomeFragment.class).isVisible());
    }

    @Test
    public void aTextSharedIntoTheAppOpensANewNoteWithIt() {
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "值得一读 https://example.com/a");
        // Resolving the share intent checks the manifest routes plain-text sends to MainActivity.
        ResolveInfo target = app.getPackageManager().resolveActivity(share, 0);
        assertNotNull(target);
        assertEquals(MainActivity.class.getName(), target.activityInfo.name);
        // Made explicit with the resolved class so Robolectric builds that exact activity.
        share.setClassName(app, target.activityInfo.name);

        MainActivity main = Robolectric.buildActivity(MainActivity.class, share).setup().get();
        // The editor is started while the main screen is set up, so its intent is already queued.
        Intent editor = shadowOf(main).getNextStartedActivity();

        assertEquals(CreateActivity.class.getName(), editor.getComponent().getClassName());
        // The shared text is split at the URL: the words before it, trailing space included,
        // become the title, and the URL becomes the content.
        assertEquals("值得一读 ", editor.getStringExtra("title"));
        assertEquals("https://example.com/a", editor.getStringExtra(CreateActivity.CONTENT_KEY));
        assertTrue(editor.getBooleanExtra(CreateActivity.OUTSIDE_HTML_KEY, false));
    }

    @Test
    public void theToDoShortcutOpensTheHomeQuickCreateWhichSavesAToDo() {
        // A first launch registers the dynamic shortcuts read below.
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        List<String> ids = new ArrayList<>();
        Intent todoShortcut = null;
        for (ShortcutInfo shortcut : app.getSystemService(ShortcutManager.class).getDynamicShortcuts()) {
            ids.add(shortcut.getId());
            if ("shortcut_id_todo".equals(shortcut.getId())) {
                todoShortcut = shortcut.getIntent();
            }
        }
        // Sorted, since getDynamicShortcuts returns them in no fixed order.
        Collections.sort(ids);
        assertEquals(List.of("shortcut_id_account", "shortcut_id_audio", "shortcut_id_note", "shortcut_id_todo"), ids);
        // The first instance is destroyed so the shortcut-launched one is the only screen.
        first.pause().stop().destroy();

        // Not shown: the home list can't draw a quick to-do, whose range end lacks its time (a blank literal).
        MainActivity main = Robolectric.buildActivity(MainActivity.class, todoShortcut).create().start().postCreate(null).resume().get();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("home");
        // The to-do shortcut switches home into to-do mode, and the quick create is checked only
        // after that.
        Shell.await(() -> home.isTodoMode);
        assertEquals(View.VISIBLE, home.binding.quickCreateGroup.getVisibility());
        home.binding.quickCreate.input.setText("取快递");
        home.binding.quickCreate.complete.performClick();

        List<TodoEntity> saved = new ArrayList<>();
        // addAll returns true only when the search found something, so the await polls until the
        // to-do is saved.
        Shell.await(() -> saved.addAll(Shell.<List<TodoEntity>>call(done -> TodoManager.getInstance().searchTodos("取快递", done))));
        TodoEntity todo = saved.get(0);
        assertEquals("0000000000000000", todo.getParentId());
        assertEquals(0, todo.getCompletion());
        // A quick to-do has an end time of 0 but a non-empty range start.
        assertEquals(0L, todo.getEndTime());
        assertFalse(todo.getEndTimeRangeStart().isEmpty());
    }

    @Test
    public void theShortcutsAndATextSharedReachTheOpenApp() {
        // The audio shortcut opens the recorder, which needs this permission.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // the notes sync's pull brings the account's default notebook, which the quick note is filed under
        AtomicReference<SyncManager.TemplateResult> pulled = new AtomicReference<>();
        // The sync's reply sets the reference, and the await below waits for that reply before
        // launching.
        SyncManager.getInstance().syncType(0, pulled::set);
        Shell.await(() -> pulled.get() != null);
        ActivityController<MainActivity> controller = launch();
        MainActivity main = controller.get();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("home");
        Map<String, Intent> shortcuts = new HashMap<>();
        for (ShortcutInfo shortcut : app.getSystemService(ShortcutManager.class).getDynamicShortcuts()) {
            shortcuts.put(shortcut.getId(), shortcut.getIntent());
        }
        ((MainBinding) main.binding).meBg.performClick();
        ShadowLooper.idleMainLooper();
        started(Object.class); // forgets the screens started so far

        // bill: back on the home tab, the new bill screen opens
        controller.newIntent(shortcuts.get("shortcut_id_account"));
        Shell.await(() -> started(CreateAccountingActivity.class));
        assertEquals(0, MainActivity.currentTab);
        // audio: the recorder shows
        home.clickChecker.lastTimes.clear();
        controller.newIntent(shortcuts.get("shortcut_id_audio"));
        Shell.await(() -> home.audioRecordPopup != null && home.audioRecordPopup.isShowing());
        // Dismissed so the recorder doesn't stay over the quick create the next shortcut opens.
        home.audioRecordPopup.dismiss();
        // note, then to-do: the home quick create opens for each
        home.clickChecker.lastTimes.clear();
        controller.newIntent(shortcuts.get("shortcut_id_note"));
        Shell.await(() -> home.binding.quickCreateGroup.getVisibility() == View.VISIBLE && !home.isTodoMode);
        assertEquals("默认笔记", home.binding.quickCreate.directory.getText().toString());
        home.clickChecker.lastTimes.clear();
        controller.newIntent(shortcuts.get("shortcut_id_todo"));
        Shell.await(() -> home.isTodoMode);

        // a shared text opens the editor; one of only spaces opens nothing
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").setClass(app, MainActivity.class);
        controller.newIntent(new Intent(share).putExtra(Intent.EXTRA_TEXT, "值得一读 https://example.com/a"));
        assertTrue(started(CreateActivity.class));
        controller.newIntent(new Intent(share).putExtra(Intent.EXTRA_TEXT, "   "));
        // Idles the looper so any start the blank text caused would already be queued when the
        // assert looks.
        ShadowLooper.idleMainLooper();
        assertFalse(started(CreateActivity.class));
    }

    @Test
    public void screenOffOpensTheOnePixelPageAndScreenOnClosesIt() {
        launch();
        // Drains the launch's starts, so the next started intent read is the one the screen-off
        // broadcast causes.
        started(Object.class); // forgets the screens started so far
        PowerManager power = app.getSystemService(PowerManager.class);

        // The power service reports the screen off, in line with the broadcast sent next.
        shadowOf(power).setIsScreenOn(false);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        ShadowLooper.idleMainLooper();
        Intent onePixel = shadowOf(app).getNextStartedActivity();
        assertEquals(OnepxActivity.class.getName(), onePixel.getComponent().getClassName());
        // Robolectric doesn't launch started intents, so the one-pixel page is built by hand from
        // the intent.
        OnepxActivity page = Robolectric.buildActivity(OnepxActivity.class, onePixel).setup().visible().get();
        assertFalse(page.isFinishing());

        shadowOf(power).setIsScreenOn(true);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        ShadowLooper.idleMainLooper();
        // The screen-on broadcast makes the open one-pixel page finish.
        assertTrue(page.isFinishing());
    }

    /** Opens the app from the note shortcut, in a window, once the home quick-create shows. */
    private ActivityController<MainActivity> openFromNoteShortcut() {
        // The shortcut extra reaches MainActivity through the launch intent, the way a shortcut
        // launch would pass it.
        Intent noteShortcut = new Intent(app, MainActivity.class).setAction(Intent.ACTION_VIEW)
                .putExtra(MainActivity.EXTRA_FROM_SHORT_CUT_IN, 2);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, noteShortcut).setup().visible();
        HomeFragment home = (HomeFragment) controller.get().getSupportFragmentManager().findFragmentByTag("home");
        // Returns only once the quick-create group is visible, so callers can type at once.
        Shell.await(() -> home.binding.quickCreateGroup.getVisibility() == View.VISIBLE);
        return controller;
    }

    @Test
    public void theNoteShortcutOpensTheHomeQuickCreateOverTheShownScreenWhichSavesANote() {
        ActivityController<MainActivity> controller = openFromNoteShortcut();
        HomeFragment home = (HomeFragment) controller.get().getSupportFragmentManager().findFragmentByTag("home");
        // Opened from the note shortcut, home is not in to-do mode.
        assertFalse(home.isTodoMode);
        Keyboard.await(home.binding.quickCreate.input);
        home.binding.quickCreate.input.setText("买菜");
        home.binding.quickCreate.complete.performClick();

        String title = app.getString(R.string.quick_create_note);
        // Polls the note search by the quick-create title until the note is saved.
        Shell.await(() -> !Shell.<List<NoteEntity>>call(done -> NoteManager.getInstance().searchNotes(title, done)).isEmpty());
        // Not kept in opened, so this test destroys its own screen.
        controller.pause().stop().destroy();
    }

    @Test
    public void aNoteTypedInTheHomeQuickCreateIsAutoSavedWhileItStaysOpen() {
        // Kept in opened, so tearDown destroys it.
        opened = openFromNoteShortcut();
        HomeFragment home = (HomeFragment) opened.get().getSupportFragmentManager().findFragmentByTag("home");
        Keyboard.await(home.binding.quickCreate.input);
        // notes whether the text is read off the main thread, where the user's own saves run
        AtomicBoolean readOffMain = new AtomicBoolean();
        // Every Editable made for the input is a SpannableStringBuilder whose toString records
        // whether it ran off the main thread. compareAndSet(false, ...) leaves the flag true once
        // any such read happens.
        home.binding.quickCreate.input.setEditableFactory(new Editable.Factory() {
            @Override
            public Editable newEditable(CharSequence source) {
                return new SpannableStringBuilder(source) {
                    @Override
                    public String toString() {
                        readOffMain.compareAndSet(false, !Looper.getMainLooper().isCurrentThread());
                        return super.toString();
                    }
                };
            }
        });
        // Set after the factory, so this text goes through it.
        home.binding.quickCreate.input.setText("买菜");

        String title = app.getString(R.string.quick_create_note);
        Shell.await(() -> !Shell.<List<NoteEntity>>call(done -> NoteManager.getInstance().searchNotes(title, done)).isEmpty());
        // The auto-save leaves the quick create open.
        assertEquals(View.VISIBLE, home.binding.quickCreateGroup.getVisibility());
        assertFalse("the auto-save read the input off the main thread", readOffMain.get());
    }

    @Test
    public void closingTheScreenWhileAHomeQuickCreateAutoSaveRunsStopsItsTimer() {
        ActivityController<MainActivity> controller = openFromNoteShortcut();
        HomeFragment home = (HomeFragment) controller.get().getSupportFragmentManager().findFragmentByTag("home");
        // The first text is in the input before the tick, so the save below starts with it.
        home.binding.quickCreate.input.setText("买");
        // the timer's tick: its save is still in progress (its reply not yet run on the main thread) when the user types on and leaves
        home.saveNote("买", home.parentId, false, true, false);
        // Typing on and closing right after means the save's reply can only run once the screen is
        // gone.
        home.binding.quickCreate.input.setText("买菜");
        controller.pause().stop().destroy();
        // Runs any reply still pending after destroy, so the asserts see the state it leaves.
        ShadowLooper.idleMainLooper();

        // Once the screen is closed, the timer is stopped and its reference cleared.
        assertFalse(home.isTimerRunning);
        assertEquals(null, home.timer);
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aHomeRecordingNoteIsSavedAndPushedWithItsRecordingInItsSources() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        MainActivity main = launch().get();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("home");
        // A tap on the audio entry opens the recorder popup.
        home.binding.audioRoot.performClick();
        Shell.await(() -> home.audioRecordPopup != null && home.audioRecordPopup.isShowing());
        AudioRecordPopup recorder = home.audioRecordPopup;
        OnScreen.assertShown(recorder.audioImage, recorder.timeText, recorder.playButton);
        AudioRecordPopupTest.microphoneWrote(recorder.recordPath);
        // Completing the recording opens the dialog that asks for the note's title.
        recorder.getContentView().findViewById(R.id.complete).performClick();

        Shell.await(() -> home.inputDialog != null && home.inputDialog.isShowing());
        home.inputDialog.inputView.setText("周会录音");
        home.inputDialog.findViewById(R.id.sure).performClick();
        List<NoteEntity> saved = new ArrayList<>();
        // addAll returns true only once the search found the note, so this waits for it to be
        // saved.
        Shell.await(() -> saved.addAll(Shell.<List<NoteEntity>>call(done -> NoteManager.getInstance().searchNotes("周会录音", done))));
        List<ResourceEntity> audio = Shell.call(done -> ResourceRepository.getInstance().loadByType("audio", 0, done));
        // Exactly one audio resource is stored for the recording.
        assertEquals(1, audio.size());
        String rid = audio.get(0).getResourceId();
        assertTrue(saved.get(0).getContent().contains(rid));
        // The expected sources hold exactly one entry with the recording's id, e.g. an id "r1"
        // gives [{"resource_id":"r1"}].
        String sources = "[{\"resource_id\":\"" + rid + "\"}]";
        assertEquals(sources, new Gson().toJson(saved.get(0).getSources()));

        AtomicReference<SyncManager.TemplateResult> pushed = new AtomicReference<>();
        // The sync pushes the saved note, and the server copy must carry the same sources.
        SyncManager.getInstance().syncType(0, pushed::set);
        Shell.await(() -> pushed.get() != null);
        Note remote = NotesSession.serverNotes().stream().filter(note -> saved.get(0).getId().equals(note.getId())).findFirst().get();
        assertEquals(sources, new Gson().toJson(remote.getSources()));
    }

    /**
     * Ids of the statistics rows not yet uploaded.
     */
    private static List<String> loggedEvents() {
        List<String> ids = new ArrayList<>();
        for (AppStatisticsEntity row : Shell.<List<AppStatisticsEntity>>call(done -> Analytics.getInstance().loadUnuploaded(done))) {
            ids.add(row.getStatisticalid());
        }
        return ids;
    }

    @Test
    public void busEventsSwitchTheTabOfferVipAndMarkTheAppGoingToTheBackground() {
        // Statistics are enabled so the to-do tab's exit is logged.
        StatEvents.enabled = true;
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();

        // A tab-change event with 1 switches to the to-do tab.
        EventBusUtils.postEvent("MAIN_CHANGE_TAB", 1);
        Shell.await(() -> MainActivity.currentTab == 1);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("todo").isVisible());

        // The over-limit event opens the VIP dialog.
        EventBusUtils.postEvent("PUBLISH_SHOW_OVER_DIALOG", "待办分类已达上限");
        Shell.await(() -> main.vipDialog != null && main.vipDialog.isShowing());

        // Pausing and stopping the only screen sets AppManager's state to 0.
        controller.pause().stop();
        assertEquals(0, AppManager.currentState);
        // the to-do tab's exit is logged when the app goes to the background
        Shell.await(() -> loggedEvents().contains("d5dec8fe-4b8c-4947-b04f-22af27fc49eb"));
    }
}
