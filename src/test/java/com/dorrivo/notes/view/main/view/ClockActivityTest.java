/*
 * Opens clock-in from the mine tab and checks what it shows first. MineFragment is hosted in a
 * bare FragmentActivity and its clock button is tapped. The started intent is captured and used to
 * build ClockActivity, whose ClockFragment must show two pages dated today. A ClockSession built
 * with 7101 runs around each test and is stopped afterwards.
 */
package com.dorrivo.notes.view.main.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import app.clock.ClockSession;
import app.ui2.DateUtils;

import com.dorrivo.notes.R;
import com.dorrivo.notes.SelfApplication;

import fragments.ClockFragment;

import notes.MineFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The mine tab opens clock-in, which shows today's clocks in two pages. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SelfApplication.class)
public class ClockActivityTest {
    private ClockSession session;

    @Before
    public void setUp() {
        session = new ClockSession(7101);
    }

    @After
    public void tearDown() {
        session.stop();
    }

    @Test
    public void mineTabOpensClockIn() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MineFragment mine = MineFragment.newInstance();
        // commitNow attaches the fragment at once, so requireView on the next line finds its view.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();

        mine.requireView().findViewById(R.id.clock).performClick();

        // The shadow of the host records the start instead of launching anything, so the intent is
        // read back and checked by class name.
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(ClockActivity.class.getName(), started.getComponent().getClassName());
        // Building from the captured intent passes on whatever extras the mine tab set.
        ClockActivity clockIn = Robolectric.buildActivity(ClockActivity.class, started).setup().get();
        ClockFragment fragment = (ClockFragment) clockIn.getSupportFragmentManager().findFragmentById(R.id.fragment);
        assertEquals(2, fragment.binding.viewPager.getAdapter().getCount());
        // The fragment's date must equal DateUtils.getTodayDate at the moment of the check.
        assertEquals(DateUtils.getTodayDate(), fragment.date);
    }
}
