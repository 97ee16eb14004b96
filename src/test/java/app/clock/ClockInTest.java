package app.clock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import adapter.ClockPagerAdapter;

import app.repository.ClockManager;
import app.ui2.DateUtils;

import com.dorrivo.notes.R;
import com.dorrivo.notes.SelfApplication;
import com.dorrivo.notes.db.entity.ClockEntity;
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

/** A clock is checked in for today on the clock-in screen and the check-in is revoked on its detail. */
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

    private static List<ClockEntity> dueToday(int status) {
        return ClockSession.call(done -> ClockManager.getInstance().loadClocksByDate(DateUtils.getTodayDate(), status, done));
    }

    @Test
    public void checksInForTodayAndUndoes() {
        ClockEntity clock = ClockSession.clock("喝水", today, "", "1,2,3,4,5,6,7");
        ClockActivity activity = Robolectric.buildActivity(ClockActivity.class).setup().get();
        ClockFragment clockIn = (ClockFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment);
        ClockDataFragment undone = (ClockDataFragment) ((ClockPagerAdapter) clockIn.binding.viewPager.getAdapter()).getItem(0);
        ClockSession.await(() -> undone.adapter != null && undone.adapter.getItemCount() == 1);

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
        detail.adapter.revokeDialog.sureView.performClick();
        ClockSession.await(() -> detail.adapter.getItemCount() == 0);

        List<ClockEntity> open2 = dueToday(1);
        assertEquals(1, open2.size());
        assertEquals(0, open2.get(0).getHadClockCountToday());
        assertTrue(dueToday(2).isEmpty());
    }
}
