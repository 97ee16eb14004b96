/*
 * Starts the app the way a user would: through the launcher intent, StartActivity and its consent
 * sheet, into MainActivity. It then switches tabs and modes and uses OnScreen.assertShown to check
 * that each listed control is visible, lies wholly inside the screen and shows text or a picture.
 * Each test gets a Shell with its own server and a freshly registered account, torn down
 * afterwards. start and shown are the shared steps that open the main screen and bring up a tab's
 * fragment. Native graphics and a fixed screen size make view sizes and positions real enough to
 * compare against the screen bounds.
 */
package com.dorrivo.notes;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FragmentHomeBinding;
import app.databinding.HomeMenuBindingBase;
import app.databinding.MainBinding;

import com.dorrivo.notes.view.main.view.MainActivity;
import com.dorrivo.notes.view.mine.view.SettingActivity;
import com.dorrivo.notes.view.start.StartActivity;
import com.dorrivo.notes.widget.dialog.InputDialog;
import com.dorrivo.notes.widget.dialog.UpdateDialog;

import notes.HomeFragment;
import notes.MineFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** The consent sheet, home, Mine and the shared dialogs show each control with a word or a picture, on screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SelfApplication.class, qualifiers = "w360dp-h720dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private Shell shell;
    private PopupWindow consent;

    @Before
    public void setUp() throws Exception {
        shell = new Shell();
        // Math.random() * 899 cast to int gives 0 to 898, so the suffix runs from 100 to 998 and
        // each run is unlikely to reuse an earlier number.
        shell.signIn("13700137" + (100 + (int) (Math.random() * 899)));
    }

    @After
    public void tearDown() {
        shell.stop();
    }

    /** From the launcher: the consent sheet is agreed to and the main screen opens. */
    private MainActivity start() {
        // The intent comes from the package manager's launcher entry, so the test enters where a
        // tap on the app icon would.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        StartActivity start = Robolectric.buildActivity(StartActivity.class, launcher).setup().visible().get();
        // Runs pending main-looper work so the consent popup exists before the latest popup window
        // is read.
        ShadowLooper.idleMainLooper();
        consent = shadowOf(app).getLatestPopupWindow();
        View sheet = consent.getContentView();
        OnScreen.assertShown(sheet.findViewById(R.id.title), sheet.findViewById(R.id.agree), sheet.findViewById(R.id.disagree));
        sheet.findViewById(R.id.agree).performClick();
        // Lets the agree click finish. MainActivity is then built from the intent StartActivity
        // started, not from a new one.
        ShadowLooper.idleMainLooper();
        return Robolectric.buildActivity(MainActivity.class, shadowOf(start).getNextStartedActivity()).setup().visible().get();
    }

    private static <T extends Fragment> T shown(MainActivity main, View tab, Class<T> type) {
        tab.performClick();
        // The fragment appears only after the tab click is handled, so the test waits for it; the
        // extra idle lets its views lay out before they are measured.
        Shell.await(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        ShadowLooper.idleMainLooper();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        // Reached only if the fragment disappeared between the wait and this loop.
        throw new AssertionError(type);
    }

    @Test
    public void homeShowsItsControlsInEachMode() {
        MainActivity main = start();
        HomeFragment home = shown(main, ((MainBinding) main.binding).homeBg, HomeFragment.class);
        FragmentHomeBinding b = home.binding;
        OnScreen.assertShown(b.tabTodo, b.tabClock, b.tabAccounting, b.oneDay, b.oneWeek, b.oneMonth,
                b.todoIcon, b.todoTitle, b.noteIcon, b.noteTitle, b.audioIcon, b.audioTitle, b.photoIcon, b.photoTitle,
                b.curDate, b.curDateArrow);
        // The day list must take more than half the fragment's height, not merely be present.
        assertTrue("the day list has room", b.rcv.getHeight() > b.root.getHeight() / 2);

        b.oneWeek.performClick();
        ShadowLooper.idleMainLooper();
        OnScreen.assertShown(b.permissionShadow, b.permissionOpenVip, b.permissionOpenVipTip);
        // The permission shadow must end exactly where the week table ends, so it covers the table
        // down to its bottom.
        assertTrue("the week table is shown", b.weekView.isShown() && b.weekView.getBottom() == b.permissionShadow.getBottom());
        b.oneMonth.performClick();
        ShadowLooper.idleMainLooper();
        OnScreen.assertShown(b.permissionShadow, b.permissionOpenVip);
        // Month mode must also hide the week table, not just show the month one.
        assertTrue("the month table is shown", b.monthView.isShown() && !b.weekView.isShown());
        b.tabAccounting.performClick();
        ShadowLooper.idleMainLooper();
        OnScreen.assertShown(b.accountingIcon, b.accountingTitle, b.accountingPay, b.accountingReceive);
        b.oneDay.performClick();
        ShadowLooper.idleMainLooper();
        // Back in day mode the list needs only a third of the height, a looser bound than the half
        // checked at the start.
        assertTrue("the day list is back", b.refreshLayout.isShown() && b.rcv.getHeight() > b.root.getHeight() / 3);

        b.noteRoot.performClick();
        ShadowLooper.idleMainLooper();
        // Tapping the note entry brings up the quick-create part of the binding, whose input,
        // cancel and complete controls are checked.
        OnScreen.assertShown(b.quickCreate.input, b.quickCreate.cancel, b.quickCreate.complete);
    }

    @Test
    public void mineShowsItsEntriesMenuAndConfirmDialog() {
        MainActivity main = start();
        MineFragment mine = shown(main, ((MainBinding) main.binding).meBg, MineFragment.class);
        HomeMenuBindingBase b = mine.binding;
        OnScreen.assertShown(b.headImg, b.name, b.vipBg, b.vipTitle, b.vipOpen, b.todo, b.todoIcon, b.note, b.noteIcon,
                b.accounting, b.accountingIcon, b.calendar, b.calendarIcon, b.clock, b.clockIcon, b.resource,
                b.resourceIcon, b.template, b.templateIcon);

        // The menu list sits two levels below the NestedScrollView, and the cast fails if the
        // layout nests it differently. Scrolling by the child's full height reaches the bottom,
        // because scrollTo stops at the end.
        NestedScrollView scroll = (NestedScrollView) b.rcv.getParent().getParent();
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        ShadowLooper.idleMainLooper();
        RecyclerView menu = b.rcv;
        // Exactly five rows must be laid out once scrolled to the bottom; rows the RecyclerView
        // has not bound are not children and would lower the count.
        assertTrue("the menu has its five rows", menu.getChildCount() == 5);
        for (int i = 0; i < menu.getChildCount(); i++) {
            OnScreen.assertShown(menu.getChildAt(i).findViewById(R.id.icon), menu.getChildAt(i).findViewById(R.id.title));
        }
        OnScreen.assertShown(b.logout);

        // This only opens the confirm dialog; none of its buttons is pressed.
        b.logout.performClick();
        ShadowLooper.idleMainLooper();
        OnScreen.assertShown(mine.confirmDialog.sureView, mine.confirmDialog.cancelView, mine.confirmDialog.closeView);

        // The first menu row starts SettingActivity, which is built from the intent MainActivity
        // started.
        menu.getChildAt(0).performClick();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, shadowOf(main).getNextStartedActivity()).setup().visible().get();
        OnScreen.assertShown(settings.binding.toolbarRoot.back, settings.binding.toolbarRoot.title,
                settings.binding.enableNotifyTitle, settings.binding.enableNotifyIcon, settings.binding.enableNotifyTip);
    }

    @Test
    public void sharedDialogsAndWidgetsShowTheirControls() {
        // MainActivity is built directly, skipping StartActivity and the consent sheet, to host
        // the dialogs and widget layouts.
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        InputDialog input = new InputDialog(activity);
        input.setTitleAndHint(activity.getString(R.string.create_file_dir), activity.getString(R.string.file_name));
        input.show();
        ShadowLooper.idleMainLooper();
        OnScreen.assertShown(input.titleView, input.findViewById(R.id.sure), input.findViewById(R.id.cancel));
        input.dismiss();

        UpdateDialog update = new UpdateDialog(activity, false);
        update.show();
        update.showContent("1.4.5");
        ShadowLooper.idleMainLooper();
        OnScreen.assertShown(update.findViewById(R.id.tv_update_title), update.sureView, update.closeView);
        update.dismiss();

        // Each widget layout is set as the activity's content so it is laid out at the test screen
        // size and checked like any screen.
        activity.setContentView(R.layout.widget_recent_note);
        ShadowLooper.idleMainLooper();
        OnScreen.assertShown(activity.findViewById(R.id.tv_recent_note));
        activity.setContentView(R.layout.widget_recent_todo);
        ShadowLooper.idleMainLooper();
        OnScreen.assertShown(activity.findViewById(R.id.tv_recent_todo));
    }
}
