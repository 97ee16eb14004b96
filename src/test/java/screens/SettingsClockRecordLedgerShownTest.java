package screens;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import accounting.AccountingData;
import accounting2.AccountingFragment;

import app.clock.ClockSession;
import app.core.AppState;
import app.databinding.MainBinding;
import app.repository.BillBookRepository;
import app.repository.Stores;
import app.ui2.DateUtils;

import com.dorrivo.notes.OnScreen;
import com.dorrivo.notes.R;
import com.dorrivo.notes.SelfApplication;
import com.dorrivo.notes.Shell;
import com.dorrivo.notes.db.entity.BillBookEntity;
import com.dorrivo.notes.db.entity.ClockEntity;
import com.dorrivo.notes.view.accounting.view.LedgerListActivity;
import com.dorrivo.notes.view.accounting.view.LedgerManagerActivity;
import com.dorrivo.notes.view.clock.view.ClockDetailActivity;
import com.dorrivo.notes.view.clock.vm.ClockDetailVM;
import com.dorrivo.notes.view.main.view.MainActivity;
import com.dorrivo.notes.view.mine.view.SettingActivity;

import notes.MineFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** Settings, a clock-in record row and the ledger manager's delete icon show on a 360x720dp screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SelfApplication.class, qualifiers = "w360dp-h720dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsClockRecordLedgerShownTest {
    private Shell shell;
    private ClockSession clocks;

    @After
    public void tearDown() {
        MainActivity.currentTab = -1;
        if (shell != null) shell.stop();
        if (clocks != null) clocks.stop();
        Stores.signOut();
    }

    /** The activity that the screen started, opened in a window. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup().visible().get();
    }

    @Test
    public void settingsShowsTheNotifySwitchWithItsTitleAndTip() throws Exception {
        shell = new Shell();
        shell.signIn("13700138001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        ((MainBinding) main.binding).meBg.performClick();
        Shell.await(() -> main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof MineFragment && ((MineFragment) f).binding.rcv.getChildCount() == 5));
        MineFragment mine = (MineFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MineFragment).findFirst().get();
        mine.binding.rcv.getChildAt(0).performClick();
        SettingActivity settings = next(main, SettingActivity.class);
        OnScreen.assertShown(settings.binding.toolbarRoot.back, settings.binding.toolbarRoot.title,
                settings.binding.enableNotifyTitle, settings.binding.enableNotifyIcon, settings.binding.enableNotifyTip);
    }

    @Test
    public void clockRecordRowShowsIconTitleStatusTimeAndRevoke() {
        clocks = new ClockSession(7141);
        ClockEntity clock = ClockSession.clock("阅读", DateUtils.getTodayDate(), "", "1,2,3,4,5,6,7");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ClockDetailActivity.class)
                .putExtra(ClockDetailVM.DATA_EXTRA, clock).putExtra(ClockDetailActivity.KEY_ACTIVITY_INTENT, 1);
        ClockDetailActivity detail = Robolectric.buildActivity(ClockDetailActivity.class, open).setup().visible().get();
        ShadowLooper.idleMainLooper();
        detail.binding.clock.performClick();
        ClockSession.await(() -> detail.binding.recyclerView.getChildCount() == 1);
        View row = detail.binding.recyclerView.getChildAt(0);
        View icon = row.findViewById(R.id.icon), title = row.findViewById(R.id.title), status = row.findViewById(R.id.status),
                time = row.findViewById(R.id.time), revoke = row.findViewById(R.id.revoke);
        OnScreen.assertShown(icon, title, status, time, revoke);
        assertTrue("the record lies in one row", icon.getRight() <= title.getLeft() && title.getRight() <= status.getLeft()
                && status.getRight() <= time.getLeft() && time.getRight() <= revoke.getLeft());
    }

    @Test
    public void ledgerManagerShowsTheDeleteIconForALedgerNotTheDefault() {
        AccountingData.signIn();
        BillBookEntity home = AccountingData.book("b1", "家庭");
        home.setIsDefault(1);
        Stores.result(done -> BillBookRepository.getInstance().updateBook(home, done::accept));
        AppState.defaultBillBook = home;
        AccountingData.book("b2", "旅行");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        ((MainBinding) main.binding).clockBg.performClick();
        AccountingData.waitFor(() -> main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof AccountingFragment && f.isResumed()));
        OnScreen.tap(main.findViewById(R.id.accountManagement));
        LedgerListActivity list = next(main, LedgerListActivity.class);
        AccountingData.waitFor(() -> Shell.findText(list.binding.rcv, "旅行") != null);
        OnScreen.tap(Shell.findText(list.binding.rcv, "旅行"));
        LedgerManagerActivity manager = next(list, LedgerManagerActivity.class);
        View delete = manager.binding.toolbarRoot.ivMenu;
        OnScreen.assertShown(delete);
    }
}
