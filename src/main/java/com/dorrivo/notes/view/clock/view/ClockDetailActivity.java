/*
 * Shows one ClockEntity passed in the intent and keeps it current: onResume asks ClockDetailVM to
 * load the clock again, and two LiveData observers feed the result to the screen. The loaded clock
 * goes to showClock and the adapter, and its check-in records go to the list. Between initViews
 * and onDestroy the activity is also an RxBus subscriber and reloads when a CLOCK_REFRESH_PROGRESS
 * event names this clock. The buttons act on viewModel.clock: check in, open the edit screen, or
 * call saveClock. Whether edit and end appear depends on activityIntent.
 */
package com.dorrivo.notes.view.clock.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.dorrivo.notes.R;
import com.dorrivo.notes.common.bus.ClockClick;
import com.dorrivo.notes.db.entity.ClockEntity;
import com.dorrivo.notes.db.entity.ClockRecordEntity;
import com.dorrivo.notes.view.clock.vm.ClockDetailVM;

import java.util.List;

import net.evmedor.androidbaseconfig.view.BaseFragmentActivity;
import net.evmedor.androidbaseconfig.view.BaseMVCActivity;

import app.clock2.ClockRecordAdapter;
import app.databinding.ActivityClockDetailBinding;
import app.notes.ClockInUtils;
import app.notes.MoneyUtils;
import app.repository.ClockRecordRepository;
import app.todo.item.EmptyViewHelper;
import app.ui2.CollectionUtils;
import app.ui2.DateUtils;
import app.ui2.EventBusUtils;
import app.ui2.ToastUtil;

/**
 * One clock: its settings (period, cycle, times a day, reminders), its totals and its check-ins,
 * each of which can be revoked. Opened from a list that manages clocks (activityIntent not 0), it
 * can also edit the clock and end it today.
 */
public class ClockDetailActivity extends BaseFragmentActivity<ClockDetailVM, ActivityClockDetailBinding> {

    /**
     * Extra key for the launch-mode int; a missing extra reads as 0, which hides the edit menu and
     * the end button.
     */
    public static final String KEY_ACTIVITY_INTENT = "activityIntent";

    public ClockRecordAdapter adapter;
    /**
     * Read once in initViews; 0 keeps edit and end hidden, any other value shows edit, and shows
     * end while the clock has not ended.
     */
    public int activityIntent;

    /**
     * The clock goes under the key ClockDetailVM defines and the launch mode under
     * KEY_ACTIVITY_INTENT.
     */
    public static void openFrom(Context context, ClockEntity clock, int activityIntent) {
        Intent intent = new Intent(context, ClockDetailActivity.class);
        intent.putExtra(ClockDetailVM.DATA_EXTRA, clock);
        intent.putExtra(KEY_ACTIVITY_INTENT, activityIntent);
        BaseMVCActivity.launchActivity(context, intent);
    }

    @Override
    public Class<ClockDetailVM> getViewModelClass() {
        return ClockDetailVM.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_clock_detail_n;
    }

    @Override
    public void initViews() {
        // Registered here and unregistered in onDestroy, so clockRefresh receives events only
        // while this screen exists.
        EventBusUtils.registerSafely(this);
        activityIntent = getIntent().getIntExtra(KEY_ACTIVITY_INTENT, 0);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // viewModel.clock may still be null here; onClockLoaded later gives the adapter the loaded
        // clock through setClockEntity.
        adapter = new ClockRecordAdapter(this, viewModel.clock);
        binding.recyclerView.setAdapter(adapter);
        EmptyViewHelper.bindNoDataMessage(this, binding.noDataRoot.root, getString(R.string.current_have_no_related_clock_data));
        binding.toolbarRoot.ivMenu.setImageResource(R.drawable.pop_icon2);
        binding.toolbarRoot.ivMenu.setVisibility(activityIntent != 0 ? View.VISIBLE : View.GONE);
        // Without a clock the fields stay blank until clockLiveData delivers one.
        if (viewModel.clock != null) {
            showClock(viewModel.clock);
        }
    }

    @Override
    public void initListeners() {
        binding.toolbarRoot.back.setOnClickListener(v -> finish());
        binding.toolbarRoot.ivMenu.setOnClickListener(this::onEditClick);
        binding.clock.setOnClickListener(this::onClockInClick);
        binding.finishClock.setOnClickListener(this::onFinishClick);
    }

    @Override
    public void observeViewModel() {
        viewModel.clockLiveData.observe(this, this::onClockLoaded);
        viewModel.recordsLiveData.observe(this, this::onRecordsLoaded);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume brings back changes made on the edit screen or elsewhere while
        // this screen was hidden.
        viewModel.loadClock();
    }

    @Override
    public void onDestroy() {
        EventBusUtils.unregisterSafely(this);
        super.onDestroy();
    }

    private void onClockLoaded(ClockEntity clock) {
        if (clock == null) {
            // The clock is gone (deleted here or by a sync).
            finish();
            return;
        }
        adapter.setClockEntity(clock);
        showClock(clock);
    }

    private void onRecordsLoaded(List<ClockRecordEntity> records) {
        adapter.setData(records);
        // The empty-state view is shown exactly when the loaded list has no records.
        binding.noDataRoot.root.setVisibility(CollectionUtils.isEmpty(records) ? View.VISIBLE : View.GONE);
    }

    public void showClock(ClockEntity clock) {
        binding.toolbarRoot.title.setText(clock.getTitle());
        // Each '-' in the stored date is shown as '/'; the start time is not null-checked, so it
        // must be set.
        binding.startTime.setText(clock.getClockInStartTime().replace("-", "/"));
        // An empty end time means the clock never ends and shows R.string.forever.
        binding.endTime.setText(TextUtils.isEmpty(clock.getClockInEndTime())
                ? getString(R.string.forever) : clock.getClockInEndTime().replace("-", "/"));
        binding.repeat.setText(cycleText(clock));
        binding.targetCount.setText(getString(R.string._count, clock.getRepeats()));
        // Reminder times are stored comma-separated and shown separated by spaces; null shows
        // nothing.
        binding.tipsTime.setText(clock.getTipsTimes() == null ? "" : clock.getTipsTimes().replace(",", " "));
        binding.hadClockCount.setText(getString(R.string._day, clock.getHadClockDay()));
        binding.maxContinuityCount.setText(getString(R.string._day, clock.getHistoryClockInNum()));
        binding.totalComplete.setText(getString(R.string._count, clock.getHadClockTotalCount()));
        int total = clock.getTotalClockInNum();
        // done is capped at total so extra check-ins cannot push the ratio past full: total 10
        // with 12 check-ins gives done 10.
        int done = Math.min(clock.getHadClockTotalCount(), total);
        // Both must be positive; with total 0 the else branch shows 0% instead of taking a ratio
        // over zero.
        if (total > 0 && done > 0) {
            int permille = MoneyUtils.ratioPermille(total, done);
            binding.totalPercent.setText(MoneyUtils.formatPermille(permille));
            // The value is in thousandths, so it is divided by 10 for the progress bar: 625
            // becomes 62, with the remainder dropped.
            binding.totalProgress.setProgressWithAnim(permille / 10);
        } else {
            binding.totalPercent.setText("0%");
            binding.totalProgress.setProgress(0);
        }
        String today = DateUtils.getTodayDate();
        // Check-in is allowed only on a valid clock date and only while today's count is below the
        // daily repeats.
        boolean canClockIn = ClockInUtils.isValidClockDate(clock, today) && clock.getHadClockCountToday() < clock.getRepeats();
        binding.clock.setEnabled(canClockIn);
        // The label depends only on the daily count, so on a day outside the cycle the disabled
        // button still reads R.string.clock.
        binding.clock.setText(clock.getHadClockCountToday() < clock.getRepeats() ? R.string.clock : R.string.had_clock);
        // The clock counts as ended when its end time, in slash form, sorts at or before today's
        // date string; this text comparison orders dates correctly only when both use the same
        // zero-padded layout.
        boolean ended = !TextUtils.isEmpty(clock.getClockInEndTime())
                && clock.getClockInEndTime().replace("-", "/").compareTo(today) <= 0;
        // End is offered only in the managing mode and only while the clock has not ended.
        binding.finishClock.setVisibility(activityIntent != 0 && !ended ? View.VISIBLE : View.GONE);
    }

    /** The cycle as weekday names (week cycle) or days of the month. */
    private String cycleText(ClockEntity clock) {
        // cycleType 1 reads the weekday list and any other value reads the month-day list; both
        // are comma-separated numbers.
        String cycle = clock.getCycleType() == 1 ? clock.getCycleWeeks() : clock.getCycleMonth();
        if (TextUtils.isEmpty(cycle)) return "";
        StringBuilder text = new StringBuilder();
        for (String day : cycle.split(",")) {
            // Empty entries from doubled or trailing commas are skipped, and a space goes before
            // every name except the first.
            if (TextUtils.isEmpty(day)) continue;
            if (text.length() > 0) text.append(' ');
            try {
                // Weekday numbers become names through DayItem, and month days are formatted with
                // R.string._day_1. An entry that is not a number is dropped silently, but the
                // space before it has already been added.
                text.append(clock.getCycleType() == 1
                        ? new model.DayItem(Integer.parseInt(day.trim()), true).getName()
                        : getString(R.string._day_1, Integer.parseInt(day.trim())));
            } catch (NumberFormatException ignored) {
            }
        }
        return text.toString();
    }

    private void onClockInClick(View v) {
        // clickChecker ignores a repeated tap on the same view within its interval.
        if (clickChecker.isFastClick(v.getId())) return;
        ClockEntity clock = viewModel.clock;
        if (clock == null) return;
        if (!ClockInUtils.isValidClockDate(clock, DateUtils.getTodayDate())) {
            ToastUtil.postShortResToast(this, R.string.just_can_complete_today_clock);
            return;
        }
        // The count is raised on viewModel.clock before the record is written, so a second tap
        // sees the higher count. The button itself changes only when showClock runs again, and the
        // insert's callback does nothing.
        if (clock.getHadClockCountToday() < clock.getRepeats()) {
            clock.setHadClockCountToday(clock.getHadClockCountToday() + 1);
            ClockRecordRepository.getInstance().insertClockRecord(clock, record -> {
            });
        }
    }

    private void onEditClick(View v) {
        if (clickChecker.isFastClick(v.getId())) return;
        if (viewModel.clock != null) {
            ClockCreateActivity.startEdit(this, viewModel.clock);
        }
    }

    private void onFinishClick(View v) {
        if (clickChecker.isFastClick(v.getId())) return;
        viewModel.saveClock();
    }

    /** A check-in was revoked (here or elsewhere): the totals and the records are read again. */
    @Subscribe(tags = {@Tag("CLOCK_REFRESH_PROGRESS")}, thread = EventThread.MAIN_THREAD)
    public void clockRefresh(ClockClick clockClick) {
        // Only an event for this clock, compared by id, causes a reload; getId() of the shown
        // clock must not be null.
        if (viewModel.clock != null && clockClick.clockEntity != null
                && viewModel.clock.getId().equals(clockClick.clockEntity.getId())) {
            viewModel.loadClock();
        }
    }
}
