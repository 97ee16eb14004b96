/*
 * Runs the screen for creating or editing a recurring check-in entry: its title, icon, a week or
 * month cycle with chosen days, start and end dates, a repeat count and reminder times. The static
 * launchers do nothing when a login is still needed; otherwise they pass an optional source code,
 * an existing entry or a template as intent extras. initViews builds the defaults (today as start,
 * week mode) and the two grid adapters, and it must run before initListeners, which dereferences
 * both adapters. The form is then filled from restored state, or from the template or entry the
 * view model publishes. The picker dialogs write into the shared fields isWeek, startDate,
 * endDate, repeatCount and iconId, which save and onSaveInstanceState read back. The screen closes
 * on discard or on the "CLOCK_CREATE_SUCCESS" bus event.
 */
package com.dorrivo.notes.view.clock.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import account.UserManager;

import app.clock2.DayAdapter;
import app.clock2.TipAdapter;

import app.databinding.ActivityClockCreateBinding;
import app.image.ImageLoader;
import app.media.MediaFileHelper;
import app.popup.MessagePopup;
import app.repository.Analytics;
import app.ui2.CollectionUtils;
import app.ui2.DateUtils;
import app.ui2.EventBusUtils;
import app.ui2.AppManager;
import app.ui2.ClickUtils;
import app.ui2.ToastUtil;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.dorrivo.notes.R;
import com.dorrivo.notes.db.entity.ClockEntity;
import com.dorrivo.notes.db.entity.ClockIconEntity;
import com.dorrivo.notes.db.entity.ClockTemplateEntity;
import com.dorrivo.notes.view.clock.vm.ClockCreateVM;
import com.dorrivo.notes.widget.dialog.ClockMonthTipDialog;
import com.dorrivo.notes.widget.dialog.ClockTipCountDialog;
import com.dorrivo.notes.widget.dialog.DatePickerDialog;
import com.dorrivo.notes.widget.dialog.EndDatePickerDialog;

import app.core.AppState;

import decoration.GridSpacingBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import model.DayItem;

import net.evmedor.androidbaseconfig.view.BaseFragmentActivity;
import net.evmedor.androidbaseconfig.view.BaseMVCActivity;

import popup.ClockIconChoosePopup;

/**
 * Form state lives in public fields rather than in the view model, so every dialog callback
 * updates these fields directly and the save path reads them all at once.
 */
public class ClockCreateActivity extends BaseFragmentActivity<ClockCreateVM, ActivityClockCreateBinding> {
    /**
     * Intent extra carrying the launch source; when it is absent, getIntExtra yields 0, which
     * matches neither FROM_HOME nor FROM_TEMPLATE.
     */
    public static final String KEY_FROM_INTENT = "fromIntent";
    public static final int FROM_HOME = 1;
    public static final int FROM_TEMPLATE = 2;
    /**
     * Changed by fillForm and onIconSelected, and passed unchanged to createClock on save.
     */
    public int iconId = AppState.normalClockIconId;
    public boolean isWeek;
    /**
     * Kept as "year/MM/dd" strings, the shape onStartDateSelected builds and fillFromClock
     * converts to; an empty endDate means the entry has no end.
     */
    public String startDate;
    public String endDate;
    public int repeatCount = 1;
    public TipAdapter tipAdapter;
    public DayAdapter dayAdapter;
    public DatePickerDialog startDatePicker;
    public EndDatePickerDialog endDatePicker;
    public ClockMonthTipDialog monthTipDialog;
    public ClockTipCountDialog tipCountDialog;
    public ClockIconChoosePopup iconChoosePopup;
    public ClockEntity clockEntity;
    public MessagePopup unsaveDialog;
    /**
     * Day choices of the mode not currently shown, recovered from a saved instance state and
     * reapplied in fillForm.
     */
    public ArrayList<Integer> otherDayList;
    public int fromType;
    /**
     * One-shot flag: set only by updateRepeatSwitch just before a programmatic setChecked, so the
     * next switch callback skips chooseAll and clears the flag.
     */
    public boolean suppressSwitchCallback;

    public final String saveInfoKey = "SAVE_INFO";
    public final String saveOtherDayKey = "SAVE_OTHER_DAY_LIST";

    /**
     * With no source extra, fromType stays 0 and a successful create sends no analytics event.
     */
    public static void start(Context context) {
        if (UserManager.getInstance().checkNeedLogin(context)) {
            return;
        }
        BaseMVCActivity.launchActivity(context, new Intent(context, ClockCreateActivity.class));
    }

    public static void start(Context context, int fromIntent) {
        if (UserManager.getInstance().checkNeedLogin(context)) {
            return;
        }
        Intent intent = new Intent(context, ClockCreateActivity.class);
        intent.putExtra(KEY_FROM_INTENT, fromIntent);
        BaseMVCActivity.launchActivity(context, intent);
    }

    /**
     * Passes the entry under the extra key "clock".
     */
    public static void startEdit(Context context, ClockEntity clockEntity) {
        if (UserManager.getInstance().checkNeedLogin(context)) {
            return;
        }
        Intent intent = new Intent(context, ClockCreateActivity.class);
        intent.putExtra("clock", clockEntity);
        BaseMVCActivity.launchActivity(context, intent);
    }

    /**
     * Also tags the launch as FROM_TEMPLATE so trackCreateSuccess reports the template source.
     */
    public static void startByTemplate(Context context, ClockTemplateEntity templateEntity) {
        if (UserManager.getInstance().checkNeedLogin(context)) {
            return;
        }
        Intent intent = new Intent(context, ClockCreateActivity.class);
        intent.putExtra("template", templateEntity);
        intent.putExtra(KEY_FROM_INTENT, FROM_TEMPLATE);
        BaseMVCActivity.launchActivity(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_clock_create;
    }

    @Override
    public Class<ClockCreateVM> getViewModelClass() {
        return ClockCreateVM.class;
    }

    @Override
    public void initViews() {
        EventBusUtils.registerSafely(this);
        fromType = getIntent().getIntExtra(KEY_FROM_INTENT, 0);
        binding.toolbarRoot.title.setText(R.string.create_new_clock);
        // R.drawable.icon_daka is shown while the default icon file loads or if it fails.
        ImageLoader.loadUrlWithPlaceholder(context, binding.icon, MediaFileHelper.clockIconPath(context, iconId), R.drawable.icon_daka);
        binding.repeatCount.setText(getString(R.string._count, repeatCount));
        startDate = DateUtils.getTodayDate();
        binding.startTime.setText(getString(R.string._week, startDate, DateUtils.getWeekdayName(startDate)));
        // Seven columns: the week list of 7 items fits one row, while the month list of 31 items
        // spans 5 rows (4 full rows of 7 plus 3).
        binding.cycleRcv.setLayoutManager(new GridLayoutManager(context, 7));
        dayAdapter = new DayAdapter(context);
        binding.cycleRcv.setAdapter(dayAdapter);
        binding.cycleRcv.addItemDecoration(new GridSpacingBuilder(context)
                .setHorizontalSpacing(R.dimen.dp_8).setVerticalSpacing(R.dimen.dp_18)
                .setDividerColor(R.color.transparent));
        binding.tipsTimeRcv.setLayoutManager(new GridLayoutManager(context, 5));
        tipAdapter = new TipAdapter(context);
        binding.tipsTimeRcv.setAdapter(tipAdapter);
        binding.tipsTimeRcv.addItemDecoration(new GridSpacingBuilder(context)
                .setHorizontalSpacing(R.dimen.dp_13).setVerticalSpacing(R.dimen.dp_7)
                .setDividerColor(R.color.transparent));
        // Builds the first day list and tab styling; this needs dayAdapter, so it must stay after
        // the adapter is created.
        setRepeatMode(true);
    }

    @Override
    public void restoreState(@Nullable Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);
        if (savedInstanceState != null) {
            clockEntity = savedInstanceState.getParcelable(saveInfoKey);
            otherDayList = savedInstanceState.getIntegerArrayList(saveOtherDayKey);
        }
    }

    @Override
    public void observeViewModel() {
        viewModel.templateLiveData.observe(this, this::onTemplateLoaded);
        viewModel.clockLiveData.observe(this, this::onClockLoaded);
        // Success only drives analytics here; closing the screen comes from the bus event in
        // createClockSuccess.
        viewModel.successLiveData.observe(this, this::trackCreateSuccess);
    }

    @Override
    public void initListeners() {

        binding.toolbarRoot.back.setOnClickListener(this::onBackClick);

        // Each added reminder time scrolls the page down so the new row is in view.
        tipAdapter.setAddTipTimeListener(this::postScrollToBottom);

        binding.iconClickBg.setOnClickListener(this::onIconClick);

        binding.inputTitle.setOnEditorActionListener(this::onEditorAction);

        binding.tabFirst.setOnClickListener(this::onWeekModeClick);
        binding.tabSecond.setOnClickListener(this::onMonthModeClick);
        binding.chooseMonthMove.setOnCheckedChangeListener(this::onRepeatSwitchChanged);
        // Keeps the select-all switch in step when the user picks or clears days one by one in the
        // adapter.
        dayAdapter.setOnChooseAllListener(this::updateRepeatSwitch);

        binding.monthTip.setOnClickListener(this::onMigrationRowClick);
        binding.monthTipAsk.setOnClickListener(this::onRepeatHelpClick);

        binding.startTime.setOnClickListener(this::onStartDateClick);
        binding.endTime.setOnClickListener(this::onEndDateClick);

        binding.repeatCount.setOnClickListener(this::onCountClick);

        binding.save.setOnClickListener(this::onSaveClick);

        // Restored state is applied here, after all listeners are attached, so the switch listener
        // is live when fillForm sets the switch.
        if (clockEntity != null) {
            fillFromClock(clockEntity);
        }
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    /**
     * Only a real mode change rebuilds the day list; tapping the active tab again keeps the
     * current choices.
     */
    private void onWeekModeClick(View v) {
        if (!isWeek) {
            AppManager.hideKeyboard(binding.inputTitle);
            setRepeatMode(true);
        }
    }

    private void onMonthModeClick(View v) {
        if (isWeek) {
            AppManager.hideKeyboard(binding.inputTitle);
            setRepeatMode(false);
        }
    }

    /**
     * In month mode the switch selects or clears every day; in week mode it changes nothing.
     */
    public final void onRepeatSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        if (suppressSwitchCallback) {
            suppressSwitchCallback = false;
            return;
        }

        if (!isWeek) {
            dayAdapter.chooseAll(isChecked);
        }
    }

    public final void updateRepeatSwitch(boolean isChecked) {
        // Since CompoundButton.setChecked fires the listener only when the state actually changes,
        // the inequality check guarantees the flag is consumed by that very callback and never
        // left set.
        if (binding.chooseMonthMove.getVisibility() == View.VISIBLE && binding.chooseMonthMove.isChecked() != isChecked) {
            suppressSwitchCallback = true;
            binding.chooseMonthMove.setChecked(isChecked);
        }
    }

    private void onMigrationRowClick(View v) {
        // Tapping anywhere on the row toggles the checkbox, whose state is sent as the migration
        // option on save.
        binding.monthTipCheckBox.setChecked(!binding.monthTipCheckBox.isChecked());
    }

    private void onRepeatHelpClick(View v) {
        if (ClickUtils.isFastClick(v.getId())) {
            return;
        }

        AppManager.hideKeyboard(binding.inputTitle);
        showMonthTipDialog();
    }

    private void onStartDateClick(View v) {
        if (ClickUtils.isFastClick(v.getId())) {
            return;
        }

        AppManager.hideKeyboard(binding.inputTitle);
        showStartDatePicker();
    }

    private void onEndDateClick(View v) {
        if (ClickUtils.isFastClick(v.getId())) {
            return;
        }

        AppManager.hideKeyboard(binding.inputTitle);
        // The end picker's range begins at startDate, so without a start date it cannot be
        // bounded.
        if (TextUtils.isEmpty(startDate)) {
            ToastUtil.postShortResToast(context, R.string.please_set_start_time_first);
            return;
        }
        showEndDatePicker();
    }

    private void onCountClick(View v) {
        if (ClickUtils.isFastClick(v.getId())) {
            return;
        }

        AppManager.hideKeyboard(binding.inputTitle);
        // Recovers the current count from its label by dropping the last character, e.g. a label
        // "5" followed by one unit character yields 5; an empty label or a parse failure falls
        // back to 1.
        int countBefore = 1;
        String strCount = binding.repeatCount.getText().toString();
        if (!strCount.isEmpty()) {
            try {
                strCount = strCount.substring(0, strCount.length() - 1);
                countBefore = Integer.parseInt(strCount);
            } catch (Exception ignored) {
            }
        }
        showTipCountDialog(countBefore);
    }

    public final void postScrollToBottom() {
        // Posting defers the scroll until the RecyclerView has laid out the new row, so the page
        // height already includes it.
        binding.tipsTimeRcv.post(this::scrollToBottom);
    }

    public final void scrollToBottom() {
        binding.scrollView.scrollTo(0, binding.scrollView.getHeight());
    }

    /**
     * Consumes only the Done action, closing the keyboard; other actions return false so default
     * handling applies.
     */
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            AppManager.hideKeyboard(binding.inputTitle);
            return true;
        }
        return false;
    }

    private void onIconClick(View v) {
        if (ClickUtils.isFastClick(v.getId())) {
            return;
        }
        AppManager.hideKeyboard(binding.inputTitle);
        showIconPicker();
    }

    private void onSaveClick(View v) {
        if (ClickUtils.isFastClick(v.getId())) {
            return;
        }
        // Sends the whole form in one call; the result arrives through successLiveData and the bus
        // event rather than a return value.
        viewModel.createClock(binding.inputTitle.getText().toString(), iconId, isWeek, binding.monthTipCheckBox.isChecked(),
                dayAdapter.getChoiceDays(), startDate, endDate, repeatCount, tipAdapter.getNonEmptyTimes());
    }

    @Override
    public void onBackPressed() {
        // A loaded entry (edit mode) leaves at once; otherwise the user must confirm discarding
        // the unsaved form.
        if (viewModel.clockLiveData.getValue() != null) {
            super.onBackPressed();
            return;
        }
        //如果没保存
        showUnsaveDialog();
    }


    @Override
    public void onDestroy() {
        // Dismisses open pickers so no dialog window outlives the activity.
        EventBusUtils.unregisterSafely(this);
        if (tipAdapter != null) {
            tipAdapter.dismissPicker();
        }
        if (startDatePicker != null) {
            startDatePicker.dismiss();
        }
        if (endDatePicker != null) {
            endDatePicker.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Snapshots the form with the same fields save uses; the other mode's day choices are not
        // part of the entity, so they are stored in a separate list.
        ClockEntity info = new ClockEntity();
        viewModel.fillClockEntity(info, binding.inputTitle.getText().toString(), iconId, isWeek, binding.monthTipCheckBox.isChecked(),
                dayAdapter.getChoiceDays(), startDate, endDate, repeatCount, tipAdapter.getNonEmptyTimes());
        outState.putParcelable(saveInfoKey, info);
        outState.putIntegerArrayList(saveOtherDayKey, dayAdapter.getChoices(!isWeek));
    }

    /**
     * The title changes whenever a template arrives, but the fields are filled only when no
     * restored state exists.
     */
    public final void onTemplateLoaded(ClockTemplateEntity template) {
        if (template != null) {
            binding.toolbarRoot.title.setText(R.string.create_new_clock_by_module);
            if (clockEntity == null) {
                fillFromTemplate(template);
            }
        }
    }

    public final void onClockLoaded(ClockEntity clock) {
        if (clock != null) {
            binding.toolbarRoot.title.setText(R.string.edit_clock);
            if (clockEntity == null) {
                fillFromClock(clock);
            }
        }
    }

    /**
     * Each launch source sends its own event id; launches with source 0 send nothing.
     */
    public final void trackCreateSuccess(Boolean success) {
        if (success) {
            if (fromType == FROM_HOME) {
                Analytics.getInstance().onEvent("ce3e3f91-1ec1-4688-997c-b215b50323b8");
            } else if (fromType == FROM_TEMPLATE) {
                Analytics.getInstance().onEvent("3fb8b4be-2c75-488c-ba70-b527371a3995");
            }
        }
    }

    /**
     * Month templates (cycle type 2) supply month days, while others supply weekdays. The start
     * date is always reset to today; actionDays 0 means no end, and for example 30 sets the end 30
     * days after today.
     */
    public final void fillFromTemplate(ClockTemplateEntity template) {
        fillForm(template.getTitle(), template.getIconId(), template.getIconFilePath(context), template.getCycleType(),
                template.getCycleType() == 2 ? template.getCycleMonth() : template.getCycleWeeks(),
                template.getIsMigration(), template.getRepeats(), template.getTipsTimes());
        startDate = DateUtils.getTodayDate();
        binding.startTime.setText(getString(R.string._week, startDate, DateUtils.getWeekdayName(startDate)));
        if (template.getActionDays() == 0) {
            endDate = "";
            binding.endTime.setText(R.string.forever);
        } else {
            endDate = DateUtils.addDays(startDate, template.getActionDays());
            binding.endTime.setText(getString(R.string._week, endDate, DateUtils.getWeekdayName(endDate)));
        }
    }

    public final void fillFromClock(ClockEntity entity) {
        fillForm(entity.getTitle(), entity.getIconId(), entity.getIconFilePath(context), entity.getCycleType(),
                entity.getCycleType() == 2 ? entity.getCycleMonth() : entity.getCycleWeeks(),
                entity.getIsMigration(), entity.getRepeats(), entity.getTipsTimes());
        // Stored dates use "-" separators; they are converted to the "/" form the pickers and
        // labels use.
        startDate = entity.getClockInStartTime().replace("-", "/");
        binding.startTime.setText(getString(R.string._week, startDate, DateUtils.getWeekdayName(startDate)));
        endDate = entity.getClockInEndTime().replace("-", "/");
        // There are three end states: no original end value leaves the label blank, an empty end
        // shows "forever", and otherwise the date and weekday are shown.
        if (entity.getClockInEndTimeOriginal() == null) {
            binding.endTime.setText("");
        } else if (TextUtils.isEmpty(endDate)) {
            binding.endTime.setText(R.string.forever);
        } else {
            binding.endTime.setText(getString(R.string._week, endDate, DateUtils.getWeekdayName(endDate)));
        }
    }

    /**
     * Shared by both fill paths. The mode is set first because it rebuilds the day list that the
     * day choices below are applied to.
     */
    public final void fillForm(String title, int iconId, String icon, int cycleType, @Nullable String cycle,
                          int migration, int repeats, String tips) {
        binding.inputTitle.setText(title);
        this.iconId = iconId;
        ImageLoader.loadUrlWithPlaceholder(context, binding.icon, icon, R.drawable.icon_daka);
        if (cycleType == 2) {
            setRepeatMode(false);
            if (migration == 1) {
                binding.monthTipCheckBox.setChecked(true);
            }
        } else {
            setRepeatMode(true);
        }

        // The comma list holds 1-based days that become 0-based adapter indices, e.g. "1,3,7"
        // gives [0,2,6]; blank or non-numeric parts are skipped.
        String[] arrDays = cycle != null ? cycle.split(",") : null;
        List<Integer> selectedDays = new ArrayList<>();
        if (arrDays != null && arrDays.length > 0) {
            for (String arrDay : arrDays) {
                if (!TextUtils.isEmpty(arrDay)) {
                    try {
                        selectedDays.add(Integer.parseInt(arrDay) - 1);
                    } catch (NumberFormatException ignored) {
                    }
                }
            }
        }
        // In month mode with every listed day chosen, turning the switch on lets its listener call
        // chooseAll instead of setting the choices one by one.
        boolean isAllWeek = cycleType == 2 && selectedDays.size() == dayAdapter.getItemCount();
        if (isAllWeek) {
            binding.chooseMonthMove.setChecked(true);
        } else {
            dayAdapter.setChoices(selectedDays);
        }
        // Restored choices for the other mode are applied last so they override what the entity
        // supplied.
        if (CollectionUtils.isNotEmpty(otherDayList)) {
            dayAdapter.setChoicesByMode(!isWeek, otherDayList);
        }
        // A stored count of zero or less is shown and saved as 1.
        repeatCount = Math.max(1, repeats);
        binding.repeatCount.setText(getString(R.string._count, repeatCount));
        // Times are sorted as strings and deduplicated, e.g. "09:00,08:00,09:00" becomes
        // ["08:00","09:00"].
        if (!TextUtils.isEmpty(tips)) {
            String[] splitTips = tips.split(",");
            Arrays.sort(splitTips);
            //去重
            List<String> resultTips = new ArrayList<>();
            for (String tip : splitTips) {
                if (!resultTips.contains(tip)) {
                    resultTips.add(tip);
                }
            }
            // Inserted at itemCount - 1, so they land ahead of the adapter's last item.
            tipAdapter.insertAll(tipAdapter.getItemCount() - 1, resultTips);
        }
    }

    /**
     * Rebuilding the list drops the previous mode's choices from the adapter. The month tip group
     * is shown only in month mode.
     */
    public final void setRepeatMode(boolean isWeek) {
        this.isWeek = isWeek;
        dayAdapter.setWeekMode(isWeek);
        fillDayList(isWeek);
        if (isWeek) {
            binding.tabFirst.setBackgroundResource(R.drawable.shape_57b37f_90);
            binding.tabFirst.setTextColor(ContextCompat.getColor(this, R.color.white));
            binding.tabSecond.setBackgroundResource(R.color.transparent);
            binding.tabSecond.setTextColor(ContextCompat.getColor(this, R.color.color_57b37f));
            binding.groupMonthTip.setVisibility(View.GONE);
        } else {
            binding.tabFirst.setBackgroundResource(R.color.transparent);
            binding.tabFirst.setTextColor(ContextCompat.getColor(this, R.color.color_57b37f));
            binding.tabSecond.setBackgroundResource(R.drawable.shape_57b37f_90);
            binding.tabSecond.setTextColor(ContextCompat.getColor(this, R.color.white));
            binding.groupMonthTip.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Week items are numbered 1 to 7 and built with the extra true flag; month items are numbered
     * 1 to 31. The adapter is cleared first so the two lists never mix.
     */
    public final void fillDayList(boolean isWeek) {
        List<DayItem> items = new ArrayList<>();
        if (isWeek) {
            for (int i = 1; i <= 7; i++) {
                items.add(new DayItem(i, true));
            }
        } else {
            for (int i = 1; i <= 31; i++) {
                items.add(new DayItem(i));
            }
        }
        dayAdapter.clear();
        dayAdapter.addData(items);
    }

    /**
     * The dialogs and popups below are created once on first use and reused, so listeners are
     * attached only once.
     */
    public final void showMonthTipDialog() {
        if (monthTipDialog == null) {
            monthTipDialog = new ClockMonthTipDialog(context);
        }
        monthTipDialog.show();
    }

    public final void setRepeatCount(int count) {
        repeatCount = count;
        binding.repeatCount.setText(getString(R.string._count, count));
    }

    /**
     * The chosen count returns through setRepeatCount, which updates both the field and the label.
     */
    public final void showTipCountDialog(int countBefore) {
        if (tipCountDialog == null) {
            tipCountDialog = new ClockTipCountDialog(context);
            tipCountDialog.setOnCheckListener(this::setRepeatCount);
        }
        tipCountDialog.setCount(countBefore);
        tipCountDialog.show();
    }


    public final void showStartDatePicker() {
        if (startDatePicker == null) {
            startDatePicker = new DatePickerDialog(context);
            startDatePicker.setDialogTitle(getString(R.string.start_time));
            startDatePicker.setOnDateSelectedListener(this::onStartDateSelected);
        }
        // The current endDate caps the start choice; it may be empty when no end is set.
        startDatePicker.setCurDate(startDate);
        startDatePicker.setMaxDate(endDate);
        startDatePicker.show();
    }

    public final void onStartDateSelected(int year, int month, int day) {
        // Month and day are zero-padded to two digits, e.g. month 3 and day 7 give ".../03/07".
        startDate = String.format(Locale.getDefault(), "%d/%02d/%02d", year, month, day);
        binding.startTime.setText(getString(R.string._week, startDate, DateUtils.getWeekdayName(startDate)));
    }

    public final void showEndDatePicker() {
        if (endDatePicker == null) {
            endDatePicker = new EndDatePickerDialog(context);
            endDatePicker.setDialogTitle(getString(R.string.end_time));
            endDatePicker.setOnDateSelectedListener(this::onEndDateSelected);
        }
        // The selectable end range runs from the current startDate to a fixed upper bound.
        endDatePicker.setDateRange(startDate, "2099-12-31");
        endDatePicker.setSelectedDate(endDate);
        endDatePicker.show();
    }

    public final void onEndDateSelected(int year, int month, int day) {
        // A year or month of 0 is the picker's "no end" choice, stored as an empty endDate.
        if (year == 0 || month == 0) {
            endDate = "";
            binding.endTime.setText(R.string.forever);
        } else {
            endDate = String.format(Locale.getDefault(), "%d/%02d/%02d", year, month, day);
            binding.endTime.setText(getString(R.string._week, endDate, DateUtils.getWeekdayName(endDate)));
        }
    }

    public final void showUnsaveDialog() {
        if (unsaveDialog == null) {
            unsaveDialog = new MessagePopup(context);
            unsaveDialog.setMessage(getString(R.string.current_clock_had_not_save));
            unsaveDialog.setOnSureClickListener(this::onDiscardClick);
        }
        unsaveDialog.showAt(binding.toolbarRoot.root);
    }

    /**
     * Confirming discards the form by closing the screen without saving.
     */
    public final void onDiscardClick(View v) {
        unsaveDialog.dismiss();
        finish();
    }

    public final void showIconPicker() {
        if (iconChoosePopup == null) {
            iconChoosePopup = new ClockIconChoosePopup(context);
            iconChoosePopup.setOnChooseListener(this::onIconSelected);
        }
        iconChoosePopup.showAt(binding.toolbarRoot.root);
    }

    /**
     * Only the icon id is kept for saving; the image is just a preview.
     */
    public final void onIconSelected(ClockIconEntity entity) {
        iconId = entity.getId();
        ImageLoader.loadUrlWithPlaceholder(context, binding.icon, entity.getIconFilePath(context), R.drawable.icon_daka);
    }

    /**
     * Registered in initViews and unregistered in onDestroy; closes the screen once a create
     * succeeds.
     */
    @Subscribe(tags = {@Tag("CLOCK_CREATE_SUCCESS")}, thread = EventThread.MAIN_THREAD)
    public void createClockSuccess(Object o) {
        finish();
    }

}
