/*
 * Exercises the clock-in flow through real activities under Robolectric. Each test stores a clock
 * with ClockSession, builds ClockActivity, takes page 0 of its ClockFragment pager, taps a row,
 * and then checks the store through ClockManager or ClockRecordRepository. Every step that starts
 * background work is followed by ClockSession.await, which idles the main looper until the adapter
 * or the database shows the expected state. Each test gets a fresh session for user 7103 and stops
 * it afterwards.
 */
package app.clock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import adapter.ClockPagerAdapter;

import app.repository.ClockManager;
import app.repository.ClockRecordRepository;
import app.ui2.DateUtils;

import com.dorrivo.notes.R;
import com.dorrivo.notes.SelfApplication;
import com.dorrivo.notes.db.entity.ClockEntity;
import com.dorrivo.notes.db.entity.ClockRecordEntity;
import com.dorrivo.notes.view.clock.view.ClockDetailActivity;
import com.dorrivo.notes.view.clock.vm.ClockDetailVM;
import com.dorrivo.notes.view.main.view.ClockActivity;

import fragments.ClockFragment;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** A clock is checked in for today on the clock-in screen and the check-in is revoked on its detail; other days refuse, and an ended clock never checked in does not read as checked in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SelfApplication.class)
public class ClockInTest {
    private ClockSession session;
    private final String today = DateUtils.getTodayDate();

    @Before
    public void setUp() {
        session = new ClockSession(7103);
    }

    @After
    public void tearDown() {
        session.stop();
    }

    /**
     * Blocks until the query's callback arrives. The assertions show that status 2 holds the clock
     * once it is checked in, and status 1 holds it again after the revoke.
     */
    private static List<ClockEntity> dueToday(int status) {
        return ClockSession.call(done -> ClockManager.getInstance().loadClocksByDate(DateUtils.getTodayDate(), status, done));
    }

    @Test
    public void checksInForTodayAndUndoes() {
        // Starts today with no end and is due all seven weekdays, so it is due whatever day the
        // test runs.
        ClockEntity clock = ClockSession.clock("喝水", today, "", "1,2,3,4,5,6,7");
        ClockActivity activity = Robolectric.buildActivity(ClockActivity.class).setup().get();
        ClockFragment clockIn = (ClockFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment);
        // The cast relies on the pager adapter returning a ClockDataFragment at position 0, the
        // list of clocks still open for the shown day.
        ClockDataFragment undone = (ClockDataFragment) ((ClockPagerAdapter) clockIn.binding.viewPager.getAdapter()).getItem(0);
        // The adapter is only set once the page has loaded, so the null check must come before the
        // count.
        ClockSession.await(() -> undone.adapter != null && undone.adapter.getItemCount() == 1);

        // Tapping the progress view checks the clock in for today, so the row leaves the open list
        // and the stored clock reports one check-in today.
        ClockSession.row(undone.binding.recyclerView, 0).findViewById(R.id.progress).performClick();
        ClockSession.await(() -> undone.adapter.getItemCount() == 0);
        List<ClockEntity> done = dueToday(2);
        assertEquals(1, done.size());
        assertEquals(1, done.get(0).getHadClockCountToday());

        Intent open = new Intent(RuntimeEnvironment.getApplication(), ClockDetailActivity.class)
                .putExtra(ClockDetailVM.DATA_EXTRA, clock).putExtra(ClockDetailActivity.KEY_ACTIVITY_INTENT, 1);
        ClockDetailActivity detail = Robolectric.buildActivity(ClockDetailActivity.class, open).setup().get();
        ClockSession.await(() -> detail.adapter.getItemCount() == 1);
        ClockSession.row(detail.binding.recyclerView, 0).findViewById(R.id.revoke).performClick();
        // The revoke only takes effect once the confirm view of the adapter's dialog is tapped.
        detail.adapter.revokeDialog.sureView.performClick();
        ClockSession.await(() -> detail.adapter.getItemCount() == 0);

        // After the revoke the clock is back under status 1 with a count of 0, and status 2 is
        // empty again.
        List<ClockEntity> open2 = dueToday(1);
        assertEquals(1, open2.size());
        assertEquals(0, open2.get(0).getHadClockCountToday());
        assertTrue(dueToday(2).isEmpty());
    }

    @Test
    public void refusesACheckInOnAnotherDay() {
        String yesterday = DateUtils.addDays(today, -1);
        // Started a week ago and ended yesterday, so yesterday is its last due day.
        ClockEntity clock = ClockSession.clock("喝水", DateUtils.addDays(today, -7), yesterday, "1,2,3,4,5,6,7");
        ClockActivity activity = Robolectric.buildActivity(ClockActivity.class).setup().get();
        ClockFragment clockIn = (ClockFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment);
        ClockDataFragment undone = (ClockDataFragment) ((ClockPagerAdapter) clockIn.binding.viewPager.getAdapter()).getItem(0);
        // Waiting for the adapter first means the count of 1 awaited next comes from yesterday's
        // list.
        ClockSession.await(() -> undone.adapter != null);
        clockIn.showDate(yesterday);
        ClockSession.await(() -> undone.adapter.getItemCount() == 1);

        ClockSession.row(undone.binding.recyclerView, 0).findViewById(R.id.progress).performClick();
        ClockSession.await(() -> ShadowToast.getLatestToast() != null);
        Toast toast = ShadowToast.getLatestToast();
        // Handles both kinds of toast: one with a custom view holding customToast, and a plain
        // text toast.
        TextView text = toast.getView() == null ? null : toast.getView().findViewById(R.id.customToast);
        assertEquals(activity.getString(R.string.just_can_complete_today_clock),
                text != null ? text.getText().toString() : ShadowToast.getTextOfLatestToast());
        // The refused tap stored nothing, and the row stays in the list.
        List<ClockRecordEntity> records = ClockSession.call(done -> ClockRecordRepository.getInstance().loadClockRecordsByCid(clock.getId(), done));
        assertTrue(records.isEmpty());
        assertEquals(1, undone.adapter.getItemCount());

        Intent open = new Intent(RuntimeEnvironment.getApplication(), ClockDetailActivity.class).putExtra(ClockDetailVM.DATA_EXTRA, clock);
        // Opened without KEY_ACTIVITY_INTENT. Waiting for the title ensures the clock is bound
        // before the button is read.
        ClockDetailActivity detail = Robolectric.buildActivity(ClockDetailActivity.class, open).setup().visible().get();
        ClockSession.await(() -> "喝水".equals(detail.binding.toolbarRoot.title.getText().toString()));
        assertEquals(activity.getString(R.string.clock), detail.binding.clock.getText().toString());
        assertFalse(detail.binding.clock.isEnabled());
    }
}
