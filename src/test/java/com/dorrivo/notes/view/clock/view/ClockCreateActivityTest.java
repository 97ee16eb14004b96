/*
 * Robolectric tests fill ClockCreateActivity's form, save it, and read the stored clocks back
 * through ClockManager. Each test opens a ClockSession in setUp and stops it in tearDown. The
 * form's buttons pass only one tap per 800 ms across the app, so every tap on save or the end date
 * goes through Shell.freshGuards first. After a save the test waits for the screen to finish
 * before it reads the store.
 */
package com.dorrivo.notes.view.clock.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.clock.ClockSession;
import app.repository.ClockManager;

import com.dorrivo.notes.R;
import com.dorrivo.notes.SelfApplication;
import com.dorrivo.notes.Shell;
import com.dorrivo.notes.db.entity.ClockEntity;
import com.dorrivo.notes.db.entity.ClockIconEntity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import popup.ClockIconAdapter;

/** Creating a clock with an icon, a cycle and a reminder, editing it, and the form's refusals. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SelfApplication.class)
public class ClockCreateActivityTest {
    /**
     * Opened in setUp and stopped in tearDown; the tests that need icons load its base data first.
     */
    private ClockSession session;

    @Before
    public void setUp() {
        session = new ClockSession(7104);
    }

    @After
    public void tearDown() {
        session.stop();
    }

    /**
     * Clocks still in progress, loaded synchronously; created and edited clocks are expected among
     * them.
     */
    private static List<ClockEntity> clocks() {
        return ClockSession.call(done -> ClockManager.getInstance().loadDoingClocks(done));
    }

    /** Taps save from a fresh guard: the form's buttons let one tap through per 800 ms, app-wide. */
    private static void tapSave(ClockCreateActivity create) {
        Shell.freshGuards();
        create.binding.save.performClick();
    }

    /**
     * Opens the end-date picker, taps its fifth row and confirms; both tests choose an end before
     * saving.
     */
    private static void endForever(ClockCreateActivity create) {
        Shell.freshGuards();
        create.binding.endTime.performClick();
        ClockSession.row(create.endDatePicker.findViewById(R.id.rcv), 4).performClick();
        create.endDatePicker.findViewById(R.id.sure).performClick();
    }

    /**
     * Saves and waits until the screen is finishing, which happens only once a save went through.
     */
    private static ClockCreateActivity save(ClockCreateActivity create) {
        tapSave(create);
        ClockSession.await(create::isFinishing);
        return create;
    }

    @Test
    public void createsWithIconCycleAndReminderThenEdits() throws Exception {
        // The icon popup needs the base data; the refusal tests skip it.
        session.loadBaseData();
        ClockCreateActivity create = Robolectric.buildActivity(ClockCreateActivity.class).setup().get();
        create.binding.inputTitle.setText("晨跑");

        create.binding.iconClickBg.performClick();
        // The popup's pages are built asynchronously after the tap.
        ClockSession.await(() -> create.iconChoosePopup.pagerAdapter != null);
        RecyclerView icons = (RecyclerView) create.iconChoosePopup.pagerAdapter.getPageView(0);
        ClockSession.row(icons, 1).findViewById(R.id.icon).performClick();
        // The icon chosen in the popup, kept to compare with the saved clock's icon id.
        ClockIconEntity icon = ((ClockIconAdapter) icons.getAdapter()).getSelectedItem();
        create.iconChoosePopup.getContentView().findViewById(R.id.sure).performClick();

        // Rows 0 and 2 are stored as "1,3": each row's index plus one, comma-joined in order.
        ClockSession.row(create.binding.cycleRcv, 0).performClick();
        ClockSession.row(create.binding.cycleRcv, 2).performClick();

        // Tapping a reminder row's time opens the adapter's time picker, which is then set and
        // confirmed.
        ClockSession.row(create.binding.tipsTimeRcv, 0).findViewById(R.id.tipTime).performClick();
        create.tipAdapter.timePicker.setSelectedTime("08:30");
        create.tipAdapter.timePicker.sureView.performClick();

        endForever(create);
        save(create);
        List<ClockEntity> saved = clocks();
        assertEquals(1, saved.size());
        ClockEntity clock = saved.get(0);
        assertEquals("晨跑", clock.getTitle());
        assertEquals(icon.getId(), clock.getIconId());
        assertEquals("1,3", clock.getCycleWeeks());
        assertEquals("08:30", clock.getTipsTimes());

        // Reopening with the saved clock as the "clock" extra puts the form in edit mode.
        Intent edit = new Intent(create, ClockCreateActivity.class).putExtra("clock", clock);
        ClockCreateActivity editor = Robolectric.buildActivity(ClockCreateActivity.class, edit).setup().get();
        // The form fills the stored title asynchronously; changing it earlier would be
        // overwritten.
        ClockSession.await(() -> "晨跑".equals(editor.binding.inputTitle.getText().toString()));
        editor.binding.inputTitle.setText("夜跑");
        save(editor);
        saved = clocks();
        assertEquals(1, saved.size());
        // Same id and one clock: the edit updated it, and the cycle days came through unchanged.
        assertEquals(clock.getId(), saved.get(0).getId());
        assertEquals("夜跑", saved.get(0).getTitle());
        assertEquals("1,3", saved.get(0).getCycleWeeks());
    }

    @Test
    public void refusesAClockWithoutCycleDays() throws Exception {
        // No cycle row is tapped, so save must refuse.
        ClockCreateActivity create = Robolectric.buildActivity(ClockCreateActivity.class).setup().get();
        create.binding.inputTitle.setText("晨跑");
        endForever(create);
        tapSave(create);
        String refused = create.getString(R.string.clock_cycle_is_not_allow_empty);
        // The refusal may appear as a plain or a custom toast, so either counts.
        ClockSession.await(() -> ShadowToast.showedToast(refused) || ShadowToast.showedCustomToast(refused, R.id.customToast));
        assertTrue(clocks().isEmpty());
        // A refused save leaves the screen open.
        assertFalse(create.isFinishing());
    }

    @Test
    public void refusesAnEleventhReminder() {
        ClockCreateActivity create = Robolectric.buildActivity(ClockCreateActivity.class).setup().get();
        List<String> times = new ArrayList<>();
        // Fills maxCount times an hour apart from 08:00, in the "%02d:00" form.
        for (int i = 0; i < create.tipAdapter.maxCount; i++) {
            times.add(String.format("%02d:00", 8 + i));
        }
        // The shown list rebinds its rows on the next layout, as before any tap.
        create.tipAdapter.insertAll(0, times);
        // The shown list rebinds its rows on the next layout, as before any tap.
        ClockSession.await(() -> !create.binding.tipsTimeRcv.hasPendingAdapterUpdates() && !create.binding.tipsTimeRcv.isLayoutRequested());
        // With maxCount times filled, row maxCount is the next slot; tapping it must open no
        // picker.
        ClockSession.row(create.binding.tipsTimeRcv, create.tipAdapter.maxCount).findViewById(R.id.tipTime).performClick();
        assertNull(create.tipAdapter.timePicker);
        // The count of set times stays at maxCount.
        assertEquals(create.tipAdapter.maxCount, create.tipAdapter.getNonEmptyTimes().size());
    }
}
