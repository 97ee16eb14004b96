/*
 * Checks which clocks each list shows by building the list screens over clocks stored through
 * ClockSession for user 7102. One test walks the three pages of ClockListActivity's pager. The
 * other drives ClockFragment's shown day with showDate and watches the open-clock page follow it.
 * Every count is reached by polling with ClockSession.await, because the lists fill
 * asynchronously.
 */
package app.clock;

import static org.junit.Assert.assertEquals;

import androidx.viewpager.widget.ViewPager;

import adapter.ClockPagerAdapter;

import app.ui2.DateUtils;

import com.dorrivo.notes.R;
import com.dorrivo.notes.SelfApplication;
import com.dorrivo.notes.view.clock.view.ClockListActivity;
import com.dorrivo.notes.view.main.view.ClockActivity;

import fragments.ClockFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Clocks by type (in progress, not started, ended) and the clocks due on a day. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SelfApplication.class)
public class ClockListTest {
    private ClockSession session;
    private final String today = DateUtils.getTodayDate();

    @Before
    public void setUp() {
        session = new ClockSession(7102);
    }

    @After
    public void tearDown() {
        session.stop();
    }

    @Test
    public void listsClocksByType() {
        // The clocks start today, start in three days, and ran from ten days ago to two days ago.
        // Each falls on exactly one pager page.
        ClockSession.clock("跑步", today, "", "1,2,3,4,5,6,7");
        ClockSession.clock("游泳", DateUtils.addDays(today, 3), "", "1,2,3,4,5,6,7");
        ClockSession.clock("读书", DateUtils.addDays(today, -10), DateUtils.addDays(today, -2), "1,2,3,4,5,6,7");
        ClockListActivity list = Robolectric.buildActivity(ClockListActivity.class).setup().get();
        ViewPager pager = list.binding.viewPager;

        String[] titles = {"跑步", "游泳", "读书"};
        for (int i = 0; i < titles.length; i++) {
            // The page is selected before its fragment is read. Each page must then hold a single
            // clock whose title matches the page's position.
            pager.setCurrentItem(i);
            ClockListDateFragment page = (ClockListDateFragment) ((ClockPagerAdapter) pager.getAdapter()).getItem(i);
            ClockSession.await(() -> page.adapter != null && page.adapter.getItemCount() == 1);
            assertEquals(titles[i], page.adapter.getItem(0).getTitle());
        }
    }

    @Test
    public void listsTheClocksDueOnADay() {
        // Element 0 of the week dates is taken as Monday. The clock below is due on weekday 1 only
        // and started a week earlier, so that Monday is inside its range.
        String monday = DateUtils.getWeekDates(today).get(0);
        ClockSession.clock("周一晨会", DateUtils.addDays(monday, -7), "", "1");
        ClockActivity activity = Robolectric.buildActivity(ClockActivity.class).setup().get();
        ClockFragment clockIn = (ClockFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment);
        ClockDataFragment undone = (ClockDataFragment) ((ClockPagerAdapter) clockIn.binding.viewPager.getAdapter()).getItem(0);

        ClockSession.await(() -> undone.adapter != null);
        clockIn.showDate(monday);
        ClockSession.await(() -> undone.adapter.getItemCount() == 1);
        assertEquals("周一晨会", undone.adapter.getItem(0).getTitle());

        // The Tuesday after that Monday is not in the clock's cycle, so the open list must empty.
        clockIn.showDate(DateUtils.addDays(monday, 1));
        ClockSession.await(() -> undone.adapter.getItemCount() == 0);
    }
}
