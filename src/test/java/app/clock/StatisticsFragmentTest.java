/*
 * Covers a clock's detail screen and the statistics screen for a clock stored through ClockSession
 * for user 7106. The first test stores one check-in record and reads the totals on
 * ClockDetailActivity. It then reads the week, month and year pages of ClockStatisticsActivity,
 * where the due count is derived from the days left in each period. The second test ends the clock
 * from its detail and compares the date shown with the date stored.
 */
package app.clock;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import adapter.ClockPagerAdapter;

import app.repository.ClockManager;
import app.repository.ClockRecordRepository;
import app.ui2.DateUtils;

import com.dorrivo.notes.R;
import com.dorrivo.notes.SelfApplication;
import com.dorrivo.notes.db.entity.ClockEntity;
import com.dorrivo.notes.db.entity.ClockRecordEntity;
import com.dorrivo.notes.view.clock.view.ClockDetailActivity;
import com.dorrivo.notes.view.clock.view.ClockStatisticsActivity;
import com.dorrivo.notes.view.clock.vm.ClockDetailVM;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A clock's detail, ending a clock there, and the statistics of the week, the month and the year. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SelfApplication.class)
public class StatisticsFragmentTest {
    private ClockSession session;
    private final String today = DateUtils.getTodayDate();

    @Before
    public void setUp() {
        session = new ClockSession(7106);
    }

    @After
    public void tearDown() {
        session.stop();
    }

    @Test
    public void showsTheDetailAndTheStatisticsOverWeekMonthAndYear() {
        ClockEntity clock = ClockSession.clock("阅读", today, "", "1,2,3,4,5,6,7");
        // Stores one check-in record for the clock, which started today.
        ClockSession.<ClockRecordEntity>call(done -> ClockRecordRepository.getInstance().insertClockRecord(clock, done));

        Intent open = new Intent(RuntimeEnvironment.getApplication(), ClockDetailActivity.class)
                .putExtra(ClockDetailVM.DATA_EXTRA, clock);
        ClockDetailActivity detail = Robolectric.buildActivity(ClockDetailActivity.class, open).setup().get();
        ClockSession.await(() -> detail.adapter.getItemCount() == 1);
        // Both totals read 1, each formatted through its own string resource.
        assertEquals(detail.getString(R.string._count, 1), detail.binding.totalComplete.getText().toString());
        assertEquals(detail.getString(R.string._day, 1), detail.binding.hadClockCount.getText().toString());

        // the clock is due every day from today on: the due count of a period is its days left
        int year = Integer.parseInt(today.split("/")[0]);
        int month = Integer.parseInt(today.split("/")[1]);
        // The three period ends are this week's Sunday, the last day of this month (zero-padded as
        // yyyy/MM/dd), and December 31.
        String[] ends = {DateUtils.getWeekDates(today).get(6),
                String.format("%d/%02d/%02d", year, month, DateUtils.getDaysInMonth(year, month)),
                year + "/12/31"};
        ClockStatisticsActivity statistics = Robolectric.buildActivity(ClockStatisticsActivity.class).setup().get();
        ClockPagerAdapter pages = (ClockPagerAdapter) statistics.binding.viewPager.getAdapter();
        for (int i = 0; i < ends.length; i++) {
            StatisticsFragment page = (StatisticsFragment) pages.getItem(i);
            // The page is read only once its binding exists and it shows the one check-in, so the
            // other fields have been filled.
            ClockSession.await(() -> page.binding != null
                    && "1".equals(page.binding.statisticsInfoRoot.hadClockCount.getText().toString()));
            // The count is inclusive of both ends. For example, on a Thursday the week's due count
            // is 3 + 1 = 4, and on the 14th of a 31-day month it is 17 + 1 = 18.
            int due = DateUtils.getDaysBetween(today, ends[i]) + 1;
            assertEquals(String.valueOf(due), page.binding.statisticsInfoRoot.targetCount.getText().toString());
            // With a single check-in, the longest streak is 1.
            assertEquals("1", page.binding.statisticsInfoRoot.maxContinuityCount.getText().toString());
        }
    }

    @Test
    public void endsTheClockTodayFromItsDetail() {
        // Started three days ago with no end, so the detail offers the end button.
        ClockEntity clock = ClockSession.clock("阅读", DateUtils.addDays(today, -3), "", "1,2,3,4,5,6,7");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ClockDetailActivity.class)
                .putExtra(ClockDetailVM.DATA_EXTRA, clock).putExtra(ClockDetailActivity.KEY_ACTIVITY_INTENT, 1);
        ClockDetailActivity detail = Robolectric.buildActivity(ClockDetailActivity.class, open).setup().get();
        assertEquals(View.VISIBLE, detail.binding.finishClock.getVisibility());

        detail.binding.finishClock.performClick();
        ClockSession.await(() -> detail.binding.finishClock.getVisibility() == View.GONE);
        // The screen shows the end date with slashes, while the stored end time uses dashes.
        assertEquals(today, detail.binding.endTime.getText().toString());
        List<ClockEntity> stored = ClockSession.call(done -> ClockManager.getInstance().loadClocksInRangeById(clock.getId(), done));
        assertEquals(today.replace("/", "-"), stored.get(0).getClockInEndTime());
    }
}
