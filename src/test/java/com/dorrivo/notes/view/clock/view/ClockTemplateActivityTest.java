/*
 * Opens the clock template gallery under Robolectric after a ClockSession has loaded its base
 * data. It checks the category pages and the templates on the first page, then creates a clock
 * from the first template and compares the stored clock with it. A second test recreates the
 * gallery with background IO work discarded, showing that the pages come from state kept across
 * recreation.
 */
package com.dorrivo.notes.view.clock.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import adapter.ClockPagerAdapter;

import app.clock.ClockSession;
import app.clock.ClockTemplateDataFragment;
import app.repository.ClockManager;
import app.ui2.DateUtils;

import com.dorrivo.notes.SelfApplication;
import com.dorrivo.notes.Shell;
import com.dorrivo.notes.db.entity.ClockEntity;
import com.dorrivo.notes.db.entity.ClockTemplateEntity;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The template gallery shows the stand-in server's templates by category and makes a clock from one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SelfApplication.class)
public class ClockTemplateActivityTest {
    private ClockSession session;

    @Before
    public void setUp() throws Exception {
        session = new ClockSession(7105);
        session.loadBaseData();
    }

    @After
    public void tearDown() {
        // The second test replaces RxJava's IO scheduler globally; null restores the default, so
        // later tests' background work runs again.
        RxJavaPlugins.setIoSchedulerHandler(null);
        session.stop();
    }

    @Test
    public void createsAClockFromATemplate() throws Exception {
        ClockTemplateActivity gallery = Robolectric.buildActivity(ClockTemplateActivity.class).setup().get();
        // The adapter is set only once categories load, so the test waits for it before counting
        // pages.
        ClockSession.await(() -> gallery.binding.viewPager.getAdapter() != null);
        ClockPagerAdapter pages = (ClockPagerAdapter) gallery.binding.viewPager.getAdapter();
        assertEquals(3, pages.getCount());
        ClockTemplateDataFragment all = (ClockTemplateDataFragment) pages.getItem(0);
        // The first page is the all tab, and the session's data should give it five templates.
        ClockSession.await(() -> all.adapter != null && all.adapter.getItemCount() == 5);
        ClockTemplateEntity template = all.adapter.getItem(0);

        ClockSession.row(all.binding.recyclerView, 0).performClick();
        Intent started = shadowOf(gallery).getNextStartedActivity();
        ClockCreateActivity create = Robolectric.buildActivity(ClockCreateActivity.class, started).setup().get();
        // The create screen fills its title from the template asynchronously, so a matching title
        // shows the template reached it.
        ClockSession.await(() -> template.getTitle().equals(create.binding.inputTitle.getText().toString()));
        Shell.freshGuards(); // the save button lets one tap through per 800 ms, app-wide
        create.binding.save.performClick();
        // Saving should finish the create screen and the gallery together.
        ClockSession.await(() -> create.isFinishing() && gallery.isFinishing());

        List<ClockEntity> clocks = ClockSession.call(done -> ClockManager.getInstance().loadDoingClocks(done));
        assertEquals(1, clocks.size());
        ClockEntity clock = clocks.get(0);
        assertEquals(template.getTitle(), clock.getTitle());
        assertEquals(template.getId(), clock.getTemplateId());
        assertEquals(template.getCycleType(), clock.getCycleType());
        // A cycle type of 2 compares cycleMonth and any other type compares cycleWeeks, so only
        // the field in effect is checked.
        assertEquals(template.getCycleType() == 2 ? template.getCycleMonth() : template.getCycleWeeks(),
                clock.getCycleType() == 2 ? clock.getCycleMonth() : clock.getCycleWeeks());
        assertEquals(template.getTipsTimes(), clock.getTipsTimes());
        // The end date is today plus the template's actionDays. DateUtils writes it with slashes
        // while the clock stores dashes, hence the replace.
        assertEquals(DateUtils.addDays(DateUtils.getTodayDate(), template.getActionDays()).replace("/", "-"), clock.getClockInEndTime());
    }

    @Test
    public void keepsOneAllTabWhenRecreated() throws Exception {
        ActivityController<ClockTemplateActivity> controller = Robolectric.buildActivity(ClockTemplateActivity.class).setup();
        ClockSession.await(() -> controller.get().binding.viewPager.getAdapter() != null);
        // no reload reaches the recreated screen: it shows the categories its view model still holds
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.from(work -> { }));
        controller.recreate();
        assertEquals(3, controller.get().binding.viewPager.getAdapter().getCount());
    }
}
