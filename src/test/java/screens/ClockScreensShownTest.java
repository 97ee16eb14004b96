/*
 * Robolectric tests open the clock-in screens on a 360x720dp xhdpi device with native graphics, so
 * views get real sizes and positions. The controls are then passed to OnScreen.assertShown. A
 * ClockSession is made before each test and stopped after it. Each test builds its activity
 * visible and idles the main looper so posted work and layout finish. It then opens dialogs and
 * popups by clicking and reads their views from their own windows, and some tests also compare
 * edges to check that controls run left to right.
 */
package screens;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.clock.ClockSession;
import app.clock.StatisticsFragment;
import app.ui2.DateUtils;

import com.dorrivo.notes.OnScreen;
import com.dorrivo.notes.R;
import com.dorrivo.notes.SelfApplication;
import com.dorrivo.notes.Shell;
import com.dorrivo.notes.db.entity.ClockEntity;
import com.dorrivo.notes.view.clock.view.ClockCreateActivity;
import com.dorrivo.notes.view.clock.view.ClockDetailActivity;
import com.dorrivo.notes.view.clock.vm.ClockDetailVM;
import com.dorrivo.notes.view.clock.view.ClockStatisticsActivity;
import com.dorrivo.notes.view.main.view.ClockActivity;

import adapter.ClockPagerAdapter;
import fragments.ClockFragment;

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

/** The clock-in screens show their controls, each with a word or a picture, on a 360x720dp screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SelfApplication.class, qualifiers = "w360dp-h720dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClockScreensShownTest {
    private ClockSession session;

    @Before
    public void setUp() {
        session = new ClockSession(7131);
    }

    @After
    public void tearDown() {
        session.stop();
    }

    @Test
    public void clockInShowsItsBarAndPages() throws Exception {
        ClockActivity clockIn = Robolectric.buildActivity(ClockActivity.class).setup().visible().get();
        // This runs what setup posted to the main thread, so the fragment and its views exist
        // before they are looked up.
        ShadowLooper.idleMainLooper();
        ClockFragment fragment = (ClockFragment) clockIn.getSupportFragmentManager().findFragmentById(R.id.fragment);
        OnScreen.assertShown(fragment.binding.back, fragment.binding.searchRoot.searchTip, fragment.binding.list,
                fragment.binding.statistics, fragment.binding.today, fragment.binding.createNew);
    }

    @Test
    public void createShowsSaveAndCycleSwitches() throws Exception {
        session.loadBaseData();
        ClockCreateActivity create = Robolectric.buildActivity(ClockCreateActivity.class).setup().visible().get();
        ShadowLooper.idleMainLooper();
        OnScreen.assertShown(create.binding.save, create.binding.tabFirst, create.binding.tabSecond);

        create.binding.iconClickBg.performClick();
        // The icon popup's pager adapter appears only after the click is handled, so the test
        // waits for it before asking for page 0.
        ClockSession.await(() -> create.iconChoosePopup.pagerAdapter != null);
        RecyclerView icons = (RecyclerView) create.iconChoosePopup.pagerAdapter.getPageView(0);
        // More than one row is needed because rows 0 and 1 are both checked further down.
        ClockSession.await(() -> icons.getChildCount() > 1);
        create.binding.repeatCount.performClick();
        ShadowLooper.idleMainLooper();
        // The count dialog lives in its own window, so its views are searched from that window's
        // decor view, not the activity's.
        android.view.View count = create.tipCountDialog.getWindow().getDecorView();
        OnScreen.assertShown(count.findViewById(R.id.discount), count.findViewById(R.id.increase), count.findViewById(R.id.sure),
                count.findViewById(R.id.cancel), count.findViewById(R.id.tip1), count.findViewById(R.id.tip2));
        create.tipCountDialog.dismiss();
        // This waits until the chosen icon and the second row's icon both have a drawable. The
        // check below then sees loaded pictures, not empty image views.
        ClockSession.await(() -> create.binding.icon.getDrawable() != null
                && ((android.widget.ImageView) ClockSession.row(icons, 1).findViewById(R.id.icon)).getDrawable() != null);
        OnScreen.assertShown(ClockSession.row(icons, 0).findViewById(R.id.icon), ClockSession.row(icons, 1).findViewById(R.id.icon));

        create.binding.tabSecond.performClick();
        create.binding.monthTipAsk.performClick();
        ShadowLooper.idleMainLooper();
        android.view.View month = create.monthTipDialog.getWindow().getDecorView();
        OnScreen.assertShown(month.findViewById(R.id.tipOne), month.findViewById(R.id.tipTwo), month.findViewById(R.id.tipThree),
                month.findViewById(R.id.tipFour), month.findViewById(R.id.tipFive), month.findViewById(R.id.tipSix),
                month.findViewById(R.id.tipSeven), month.findViewById(R.id.tipEight), month.findViewById(R.id.tipNine),
                month.findViewById(R.id.monthDescriptionSure));
        create.monthTipDialog.dismiss();

        Shell.freshGuards();
        OnScreen.tap(create.binding.endTime);
        android.view.View end = create.endDatePicker.getWindow().getDecorView();
        OnScreen.assertShown(end.findViewById(R.id.title), end.findViewById(R.id.dateTime), end.findViewById(R.id.willContinueTo),
                end.findViewById(R.id.sure), end.findViewById(R.id.cancel));
    }

    @Test
    public void detailShowsClockInAndFinish() {
        // A clock starting today is built in memory and handed to the detail screen through the
        // intent extra.
        ClockEntity clock = ClockSession.clock("阅读", DateUtils.getTodayDate(), "", "1,2,3,4,5,6,7");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ClockDetailActivity.class)
                .putExtra(ClockDetailVM.DATA_EXTRA, clock).putExtra(ClockDetailActivity.KEY_ACTIVITY_INTENT, 1);
        ClockDetailActivity detail = Robolectric.buildActivity(ClockDetailActivity.class, open).setup().visible().get();
        ShadowLooper.idleMainLooper();
        OnScreen.assertShown(detail.binding.clock, detail.binding.finishClock, detail.binding.startTime, detail.binding.tipsTimeTitle);

        detail.binding.clock.performClick();
        // After one clock-in the record list should hold exactly one row, whose parts are checked
        // next.
        ClockSession.await(() -> detail.binding.recyclerView.getChildCount() == 1);
        View row = detail.binding.recyclerView.getChildAt(0);
        View icon = row.findViewById(R.id.icon), title = row.findViewById(R.id.title), status = row.findViewById(R.id.status),
                time = row.findViewById(R.id.time), revoke = row.findViewById(R.id.revoke);
        OnScreen.assertShown(icon, title, status, time, revoke);
        // Each view's right edge must not pass the next view's left edge, which holds only when
        // the five sit side by side in this order. For example, an icon ending at x=40 and a title
        // starting at x=48 pass, while a title starting at x=30 overlaps and fails.
        org.junit.Assert.assertTrue("the record lies in one row", icon.getRight() <= title.getLeft() && title.getRight() <= status.getLeft()
                && status.getRight() <= time.getLeft() && time.getRight() <= revoke.getLeft());
    }

    @Test
    public void statisticsTabsRunWeekMonthYear() throws Exception {
        ClockStatisticsActivity statistics = Robolectric.buildActivity(ClockStatisticsActivity.class).setup().visible().get();
        // The first statistics page is taken straight from the adapter. Its binding stays null
        // until the fragment's view is created, hence the wait.
        StatisticsFragment page = (StatisticsFragment) ((ClockPagerAdapter) statistics.binding.viewPager.getAdapter()).getItem(0);
        ClockSession.await(() -> page.binding != null);
        ShadowLooper.idleMainLooper();
        OnScreen.assertShown(statistics.binding.weekTab, statistics.binding.monthTab, statistics.binding.yearTab,
                page.binding.statisticsInfoRoot.dateArrowLeft, page.binding.statisticsInfoRoot.dateArrowRight);
        // The week, month and year tabs must run left to right without overlapping, by the same
        // edge test used for the record row.
        org.junit.Assert.assertTrue(statistics.binding.weekTab.getRight() <= statistics.binding.monthTab.getLeft()
                && statistics.binding.monthTab.getRight() <= statistics.binding.yearTab.getLeft());
    }
}
