/*
 * Provides a bottom dialog for choosing a date or a date range, a start and end time, a reminder
 * offset and a repeat rate, then reports them through CheckedInfoListener. Calendar callbacks, the
 * three mode buttons and setCheckedDates write the shared fields startDate, endDate, startTime and
 * endTime, and refreshTimeText rebuilds timeText and the time row from them according to
 * pickerMode. Overlay panels hold hour pickers and one list picker that is shared by the remind
 * and rate rows. onSureClick maps the row texts back to numbers through parallel lists, and these
 * lists exist only after initPickers runs, which the constructor does.
 */
package popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.necer.calendar.BaseCalendar;
import com.necer.enumeration.CheckModel;
import com.necer.enumeration.DateChangeBehavior;
import com.necer.enumeration.MultipleCountModel;
import com.dorrivo.notes.R;

import androidx.core.content.ContextCompat;

import picker.PickerItem;
import picker.PickerTextItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.evmedor.androidbaseconfig.widget.pickerview.base.PickerView;

import org.joda.time.LocalDate;

import painter.MonthCalendarPainter;

import app.popup2.BaseBottomDialog;

import app.ui2.DateUtils;
import app.ui2.CollectionUtils;
import app.ui2.ToastUtil;

import app.databinding.PopupCreateTimeBinding;

public class CreateTimePopup extends BaseBottomDialog {

    /**
     * Receives the final choice; when it is null, Sure only dismisses the dialog.
     */
    public CheckedInfoListener checkedInfoListener;
    public PopupCreateTimeBinding binding;

    /**
     * The composed summary of the chosen time; when it is empty, Sure is refused with a toast.
     */
    public String timeText;
    /**
     * 0 is a single time, 1 is a period and 2 is the whole day; the field starts at 0, matching
     * the calendar's initial single-check mode.
     */
    public int pickerMode;
    /**
     * Display-formatted dates from formatDate or DateUtils; an empty endDate means no second date
     * is chosen.
     */
    public String startDate, endDate;
    /**
     * Times as "HH:mm"; in whole-day mode startTime holds the literal "00:00 - 23:59".
     */
    public String startTime, endTime;

    /**
     * Tells onRemindSureClick which row the shared list picker edits: true for the remind row,
     * false for the rate row.
     */
    public boolean isPickingRemind;
    /**
     * Values picked on the hour pickers, held back until onTimeSureClick copies them into
     * startTime and endTime.
     */
    public String pickedStartTime, pickedEndTime;
    public String pickedRemind;
    /**
     * Parallel to the item lists below: remindValues[i] belongs to remindItemsForRate[i] and
     * rateValues[i] belongs to remindItems[i]; lookups by index rely on this pairing.
     */
    public List<Integer> remindValues, rateValues;
    //列表里加入快速选择的“不提醒”
    public List<PickerItem> remindItemsForRate,
            //列表不加入“不提醒”
            remindItems;

    public CreateTimePopup(Context context)
    {
        super(context);
        initView();
    }

    private void initView()
    {
        View contentView = View.inflate(context, R.layout.popup_create_time, null);
        // binding is assigned inside this call, so it is set before any of the listener wiring
        // below uses it.
        setContentView((binding = PopupCreateTimeBinding.bind(contentView)).getRoot());

        setContainerView(binding.containView);

        // The overlay buttons are found by id on contentView; the rest go through binding.
        bindCalendarListeners();
        contentView.findViewById(R.id.preMonth).setOnClickListener(this::onPreMonthClick);
        contentView.findViewById(R.id.nextMonth).setOnClickListener(this::onNextMonthClick);
        contentView.findViewById(R.id.preYear).setOnClickListener(this::onPreYearClick);
        contentView.findViewById(R.id.nextYear).setOnClickListener(this::onNextYearClick);
        binding.background.setOnClickListener(this::onBackgroundClick);
        contentView.findViewById(R.id.cancel).setOnClickListener(this::onCancelClick);
        contentView.findViewById(R.id.sure).setOnClickListener(this::onSureClick);

        bindTimeModeListeners();

        bindPickerListeners(contentView);
        // Builds the remind and rate lists and sets the default row texts, so it must run before
        // any row click or Sure.
        initPickers(contentView);
        binding.time.setOnClickListener(this::onTimeRowClick);
        binding.remind.setOnClickListener(this::onRemindRowClick);
        binding.rate.setOnClickListener(this::onRateRowClick);
    }

    @SuppressLint("SetTextI18n")
    private void bindCalendarListeners()
    {
        // Which of the two callbacks fires follows the check mode; period mode switches to
        // MULTIPLE.
        binding.calendar.setOnCalendarChangedListener(this::onCalendarChanged);
        binding.calendar.setOnCalendarMultipleChangedListener(this::onMultipleCalendarChanged);
        // Posted so the painter is built after layout, when the calendar has its measured width
        // and height instead of zero.
        binding.calendar.post(this::applyCalendarPainter);
        binding.calendar.setCheckMode(CheckModel.SINGLE_DEFAULT_CHECKED);
    }

    /**
     * Single-check callback: the header always tracks the shown month, but the date only changes
     * when a day is actually selected.
     */
    public final void onCalendarChanged(BaseCalendar calendar, int year, int month, LocalDate localDate, DateChangeBehavior behavior)
    {
        binding.curDate.setText(context.getString(R.string._year_month, year, month));
        if (localDate != null)
        {
            startDate = formatDate(localDate);
            refreshTimeText();
        }
    }

    /**
     * Multiple-check callback: the first checked date becomes startDate and the last becomes
     * endDate, so one date leaves endDate empty. An empty list clears only startDate, which makes
     * refreshTimeText blank the row in period mode.
     */
    public final void onMultipleCalendarChanged(BaseCalendar calendar, int year, int month, List dateList, List<LocalDate> checkedDates, DateChangeBehavior behavior)
    {
        binding.curDate.setText(context.getString(R.string._year_month, year, month));
        if (CollectionUtils.isEmpty(checkedDates))
        {
            startDate = "";
        }
        else
        {
            if (checkedDates.size() == 1)
            {
                startDate = formatDate(checkedDates.get(0));
                endDate = "";
            }
            else
            {
                startDate = formatDate(checkedDates.get(0));
                endDate = formatDate(checkedDates.get(checkedDates.size() - 1));
            }
        }
        refreshTimeText();
    }

    /**
     * Omits the year for dates in the current year, giving month/day plus the short weekday name;
     * other years get the "yyyy/MM/dd E" form.
     */
    private String formatDate(LocalDate localDate)
    {
        return localDate.getYear() == DateUtils.getCurrentYear() ?
                localDate.toString("MM/dd E") : localDate.toString("yyyy/MM/dd E");
    }

    public final void applyCalendarPainter()
    {
        binding.calendar.setCalendarPainter(new MonthCalendarPainter(
                context, binding.calendar, binding.calendar.getWidth(), binding.calendar.getHeight()));
    }

    private void bindPickerListeners(View view)
    {
        binding.startTimePicker.setIncludeCurrentDay(false);
        binding.endTimePicker.setIncludeCurrentDay(false);

        view.findViewById(R.id.timeCancel).setOnClickListener(this::onTimeCancelClick);
        view.findViewById(R.id.timeSure).setOnClickListener(this::onTimeSureClick);
        binding.startTimePicker.setOnSelectedListener(this::onStartTimeSelected);
        binding.endTimePicker.setOnSelectedListener(this::onEndTimeSelected);
    }

    private void bindTimeModeListeners()
    {
        View.OnClickListener listener;
        listener = this::onPickModeClick;
        binding.singleTime.setOnClickListener(listener);
        binding.timePeriod.setOnClickListener(listener);
        binding.wholeDay.setOnClickListener(listener);
        binding.subBackground.setOnClickListener(this::onHideOverlayClick);
    }

    private void onPreMonthClick(View view)
    {
        binding.calendar.toLastPager();
    }

    private void onNextMonthClick(View view)
    {
        binding.calendar.toNextPager();
    }

    /**
     * Moves 12 pages from the current one, which is a year when each page shows one month, as the
     * prev/next month buttons suggest.
     */
    private void onPreYearClick(View view)
    {
        binding.calendar.setCurrentItem(binding.calendar.getCurrentItem() - 12, false);
    }

    private void onNextYearClick(View view)
    {
        binding.calendar.setCurrentItem(binding.calendar.getCurrentItem() + 12, false);
    }

    private void onBackgroundClick(View view)
    {
        dismiss();
    }

    private void onCancelClick(View view)
    {
        dismiss();
    }

    /**
     * Ignores quick repeated taps on the same id. Otherwise it turns the row texts back into
     * numbers by matching them against the item lists and taking the value at the same index. For
     * example, a remind row showing the 15-minute text matches index 3 and gives 15. When no text
     * matches, the defaults remain remind 0 and rate -1; the latter covers the rate row that is
     * blanked under "not remind".
     */
    private void onSureClick(View view)
    {
        if (clickGuard.isRepeatedClick(view.getId()))
        {
            return;
        }
        if (TextUtils.isEmpty(timeText))
        {
            ToastUtil.postShortResToast(context, R.string.please_choose_time);
        }
        else
        {
            if (checkedInfoListener != null)
            {
                int remind = 0;
                int rate = -1;
                String remindTxt = binding.remind.getText().toString();
                String rateTxt = binding.rate.getText().toString();
                int i;
                // "Not remind" sits at index 0 of remindItemsForRate and maps to -1.
                for (i = 0; i < remindItemsForRate.size(); i++)
                {
                    if (remindItemsForRate.get(i).getText().equals(remindTxt))
                    {
                        remind = remindValues.get(i);
                        break;
                    }
                }
                for (i = 0; i < remindItems.size(); i++)
                {
                    if (remindItems.get(i).getText().equals(rateTxt))
                    {
                        rate = rateValues.get(i);
                        break;
                    }
                }
                checkedInfoListener.onChecked(pickerMode, timeText, remind, rate);
            }
            // Dismisses whether or not a listener is set.
            dismiss();
        }
    }

    /**
     * Identifies the button by view identity, then resets all three buttons to the plain style
     * before highlighting the clicked one. It then sets the calendar check mode and seeds dates
     * and times for the new mode, and finally rebuilds the summary and redraws the calendar.
     */
    private void onPickModeClick(View view) {
        if (view == binding.singleTime)
        {
            pickerMode = 0;
        }
        else
        {
            if (view == binding.timePeriod)
            {
                pickerMode = 1;
            }
            else
            {
                if (view == binding.wholeDay)
                {
                    pickerMode = 2;
                }
            }
        }
        binding.singleTime.setTextColor(ContextCompat.getColor(context, R.color.color_252525));
        binding.singleTime.setBackgroundResource(R.color.transparent);
        binding.timePeriod.setTextColor(ContextCompat.getColor(context, R.color.color_252525));
        binding.timePeriod.setBackgroundResource(R.color.transparent);
        binding.wholeDay.setTextColor(ContextCompat.getColor(context, R.color.color_252525));
        binding.wholeDay.setBackgroundResource(R.color.transparent);
        ((TextView) view).setTextColor(ContextCompat.getColor(context, R.color.white));
        view.setBackgroundResource(R.drawable.shape_57b37f_90);
        if (view == binding.singleTime)
        {
            binding.calendar.setCheckMode(CheckModel.SINGLE_DEFAULT_CHECKED);
            //default to one hour from now
            String[] strings = DateUtils.formatMillis(System.currentTimeMillis() + 3600000L, "MM/dd E HH:mm").split(" ");
            startDate = strings[0] + " " + strings[1];
            startTime = strings[2];
            binding.timePeriodTip.setVisibility(4);
        }
        else
        {
            if (view == binding.timePeriod)
            {
                binding.calendar.setCheckMode(CheckModel.MULTIPLE);
                // Allows two checked dates, the start and the end of the period.
                binding.calendar.setMultipleCount(2, MultipleCountModel.FULL_CLEAR);
                // All four fields are cleared, so the time row stays empty until a date is
                // checked.
                startDate = "";
                startTime = "";
                endDate = "";
                endTime = "";
                // 0 is View.VISIBLE; 4 (View.INVISIBLE) elsewhere hides the tip but keeps its
                // space.
                binding.timePeriodTip.setVisibility(0);
            }
            else
            {
                binding.calendar.setCheckMode(CheckModel.SINGLE_DEFAULT_CHECKED);
                startDate = DateUtils.formatMillis(System.currentTimeMillis(), "MM/dd E");
                // This literal goes into timeText, while the row itself shows the all-day label.
                startTime = "00:00 - 23:59";
                binding.timePeriodTip.setVisibility(4);
            }
        }
        refreshTimeText();
        binding.calendar.notifyCalendar();
    }

    private void onHideOverlayClick(View view)
    {
        // 8 is View.GONE; this closes whichever overlay is open.
        binding.subBackground.setVisibility(8);
        binding.timeRoot.setVisibility(8);
        binding.remindRoot.setVisibility(8);
    }

    public void setCheckedInfoListener(CheckedInfoListener checkedInfoListener)
    {
        this.checkedInfoListener = checkedInfoListener;
    }

    /**
     * Applies the bounds, then posts a move to today so it runs after the calendar has taken the
     * new interval.
     */
    public void setDateRange(String minDate, String maxDate)
    {
        binding.calendar.setDateInterval(minDate, maxDate);
        binding.calendar.post(this::refreshCalendarAfterMin);
    }

    /**
     * Preloads an existing selection. The parameters startTime and endTime shadow the fields, so
     * the trimmed values only reach the fields through the explicit this. assignments. Dates are
     * compared with minDate as strings, so the order is chronological only when both use the same
     * fixed-width format.
     */
    public void setCheckedDates(List<String> checkedDates, String startTime, String endTime, String minDate, String maxDate) {
        binding.calendar.setDateInterval(minDate, maxDate);

        //先设置时间
        if (CollectionUtils.isNotEmpty(checkedDates))
        {
            if (!TextUtils.isEmpty(startTime))
            {
                String[] strings = startTime.split(":");
                // Requires at least "HH:mm"; extra parts are dropped, so "09:30:00" becomes
                // "09:30".
                startTime = String.format("%s:%s", strings[0], strings[1]);
            }
            if (!TextUtils.isEmpty(endTime))
            {
                String[] strings = endTime.split(":");
                endTime = String.format("%s:%s", strings[0], strings[1]);
            }
            if (checkedDates.size() > 1)
            {
                // A pair of equal dates covering 00:00 to 23:59 is taken as a whole-day entry.
                if (checkedDates.get(0).equals(checkedDates.get(1))
                        && "00:00".equals(startTime)
                        && "23:59".equals(endTime))
                {//设置为全天
                    if (checkedDates.get(0).compareTo(minDate) < 0)
                    {
                        binding.calendar.post(this::clearCalendarSelection);
                    }
                    else
                    {
                        this.startTime = startTime;
                        this.endTime = endTime;
                        // The click runs onPickModeClick, which replaces startTime with the
                        // whole-day range and startDate with today; the posted jump then moves to
                        // the stored day.
                        binding.wholeDay.performClick();
                        binding.calendar.post(() -> selectFirstDate(checkedDates));
                    }
                }
                else
                {//去掉重复日期
                    // Keeps first occurrences in order, so ["A","A","B"] becomes ["A","B"].
                    List<String> unique = new ArrayList<>();
                    for (String item : checkedDates)
                    {
                        if (!unique.contains(item))
                        {
                            unique.add(item);
                        }
                    }
                    // Clicked before the fields are assigned below, because the period-mode reset
                    // clears all four fields.
                    binding.timePeriod.performClick();
                    String realEndDate = unique.get(unique.size() - 1);
                    // The last date is kept off the initial set and selected afterwards by the
                    // posted jump, so it arrives as the end date. In the example, "A" is checked
                    // now and "B" later.
                    unique.remove(realEndDate);
                    binding.calendar.setCheckedDates(unique);
                    this.startTime = startTime;
                    this.endTime = endTime;
                    binding.calendar.post(() -> selectDate(realEndDate));
                }
            }
            else
            {
                // For a single date pickerMode is left unchanged; a date before minDate is not
                // shown, and the calendar only moves to today.
                if (checkedDates.get(0).compareTo(minDate) < 0)
                {
                    binding.calendar.post(this::clearCalendarSelectionAgain);
                }
                else
                {//设置单天的时候，要注意是否早于最小界限，如果是，则不显示
                    this.startTime = startTime;
                    this.endTime = endTime;
                    binding.calendar.post(() -> selectSingleDate(checkedDates));
                }
            }
        }
        else
        {
            // Without dates the calendar simply returns to today.
            binding.calendar.post(this::clearCalendarForEmpty);
        }
    }

    /**
     * Reverses the lookups in onSureClick: each value is found in its value list and the text at
     * the same index is shown. An unknown value falls back to index 0, which is "not remind" for
     * remind and "remind once" for rate. For example, remind 30 gives index 4, and rate 10 gives
     * index 2.
     */
    public void setRemindAndRate(int remind, int rate)
    {
        int i;
        int positionRemind = 0;
        for (i = 0; i < remindValues.size(); i++)
        {
            if (remindValues.get(i) == remind)
            {
                positionRemind = i;
                break;
            }
        }
        binding.remind.setText(remindItemsForRate.get(positionRemind).getText());
        // Remind -1 is "not remind", so the rate row is blanked; onRateRowClick then refuses to
        // open it.
        if (remind != -1)//not remind
        {
            int position = 0;
            for (i = 0; i < rateValues.size(); i++)
            {
                if (rateValues.get(i) == rate)
                {
                    position = i;
                    break;
                }
            }
            binding.rate.setText(remindItems.get(position).getText());
        }
        else
        {
            binding.rate.setText("");
        }
    }

    /**
     * A non-empty time is returned unchanged. An empty one becomes now plus one hour, or plus two
     * hours when isAddOne is set, so a default end falls one hour after a default start. For
     * example, at 09:15 the results are "10:15" and "11:15". Only the "HH:mm" is produced, so near
     * midnight it wraps, for instance to "00:30", with no date change.
     */
    public final String fillDefaultTime(String timeString, boolean isAddOne)
    {
        if (TextUtils.isEmpty(timeString))
        {
            if (isAddOne)
            {
                return DateUtils.formatMillis(System.currentTimeMillis() + 7200000L, "HH:mm");
            }
            else
            {
                timeString = DateUtils.formatMillis(System.currentTimeMillis() + 3600000L, "HH:mm");
            }
        }
        return timeString;
    }

    private String resolveTime(String timeString)
    {
        return fillDefaultTime(timeString, false);
    }

    /**
     * Styles the shared list picker once; its data is swapped to the remind list or the rate list
     * each time a row opens it.
     */
    public final void initPickers(View view)
    {
        binding.remindPicker.setDividerStyle(context.getResources().getDimensionPixelSize(R.dimen.dp_200),
                context.getResources().getDimensionPixelSize(R.dimen.line_size), ContextCompat.getColor(context, R.color.color_e3e3e3));
        binding.remindPicker.setTextSizeRange(context.getResources().getDimensionPixelSize(R.dimen.textsize_18sp), context.getResources().getDimensionPixelSize(R.dimen.textsize_18sp));
        binding.remindPicker.setTopBottomPadding(context.getResources().getDimensionPixelSize(R.dimen.left_right_space));
        binding.remindPicker.setSelectedTextColor(ContextCompat.getColor(context, R.color.picker_view_sel_txt_color));
        binding.remindPicker.setUnSelectTextColor(ContextCompat.getColor(context, R.color.picker_view_un_sel_txt_color));
        binding.remindPicker.setCanScrollLoop(false);
        binding.remindPicker.setSelectedOrientation((byte) 1);
        binding.remindPicker.setUseTextSizeByScale(false);
        binding.remindPicker.setNeedChangeAlpha(false);
        binding.remindPicker.setOnSelectListener(this::onRemindItemSelected);

        //add remind time
        remindValues = new ArrayList<>();
        remindItemsForRate = new ArrayList<>();
        PickerItem textItem = new PickerTextItem().setText(context.getString(R.string.not_remind));
        remindItemsForRate.add(textItem);
        remindValues.add(-1);
        textItem = new PickerTextItem().setText(context.getString(R.string.at_time));
        remindItemsForRate.add(textItem);
        remindValues.add(0);
        // The remind row starts at "at time", value 0.
        binding.remind.setText(textItem.getText());

        textItem = new PickerTextItem().setText(context.getString(R.string.in_advance_5_minutes));
        remindItemsForRate.add(textItem);
        remindValues.add(5);

        textItem = new PickerTextItem().setText(context.getString(R.string.in_advance_15_minutes));
        remindItemsForRate.add(textItem);
        remindValues.add(15);

        textItem = new PickerTextItem().setText(context.getString(R.string.in_advance_30_minutes));
        remindItemsForRate.add(textItem);
        remindValues.add(30);

        textItem = new PickerTextItem().setText(context.getString(R.string.in_advance_1_hour));
        remindItemsForRate.add(textItem);
        remindValues.add(60);

        textItem = new PickerTextItem().setText(context.getString(R.string.in_advance_2_hours));
        remindItemsForRate.add(textItem);
        remindValues.add(120);

        //add rate time
        rateValues = new ArrayList<>();
        remindItems = new ArrayList<>();
        textItem = new PickerTextItem().setText(context.getString(R.string.remind_once));
        remindItems.add(textItem);
        rateValues.add(-1);
        // The rate row starts at the first rate item, value -1.
        binding.rate.setText(textItem.getText());

        textItem = new PickerTextItem().setText(context.getString(R.string.terminal_5_minutes));
        remindItems.add(textItem);
        rateValues.add(5);

        textItem = new PickerTextItem().setText(context.getString(R.string.terminal_10_minutes));
        remindItems.add(textItem);
        rateValues.add(10);

        textItem = new PickerTextItem().setText(context.getString(R.string.terminal_15_minutes));
        remindItems.add(textItem);
        rateValues.add(15);

        textItem = new PickerTextItem().setText(context.getString(R.string.terminal_30_minutes));
        remindItems.add(textItem);
        rateValues.add(30);

        textItem = new PickerTextItem().setText(context.getString(R.string.terminal_60_minutes));
        remindItems.add(textItem);
        rateValues.add(60);

        view.findViewById(R.id.remindCancel).setOnClickListener(this::onRemindCancelClick);
        view.findViewById(R.id.remindSure).setOnClickListener(this::onRemindSureClick);
    }

    /**
     * Writes the defaults back into startTime and endTime, so the fields always match what the row
     * shows.
     */
    private void refreshTimeText()
    {
        //update time text
        if (pickerMode == 0)
        {
            startTime = resolveTime(startTime);
            timeText = String.format("%s %s", startDate, startTime);
            binding.time.setText(timeText);
        }
        else
        {
            if (pickerMode == 1)
            {
                if (TextUtils.isEmpty(startDate))
                {
                    timeText = "";
                    binding.time.setText("");
                }
                else
                {
                    // With only one date in period mode, both times fall on that day.
                    if (TextUtils.isEmpty(endDate))//no choose end date
                    {
                        startTime = resolveTime(startTime);//for display, and may be set
                        // When a previously set end time equals the start, the end is pushed one
                        // hour later, so "09:30" gives "10:30". A start in hour 23 would give hour
                        // 24, so both times shift to 22:mm and 23:mm instead. If parsing fails,
                        // hour stays 0.
                        if (!TextUtils.isEmpty(endTime) && endTime.equals(startTime))
                        {//user has set time period, and picked the same for end
                            String[] strings = startTime.split(":");
                            //automatically set end time add one hour
                            int hour = 0;
                            try
                            {
                                hour = Integer.parseInt(strings[0]) + 1;
                            }
                            catch (Exception ignore)
                            {

                            }
                            if (hour == 24)
                            {
                                startTime = String.format(Locale.getDefault(), "%02d:%s", 22, strings[1]);
                                endTime = String.format(Locale.getDefault(), "%02d:%s", 23, strings[1]);
                            }
                            else
                            {
                                endTime = String.format(Locale.getDefault(), "%02d:%s", hour, strings[1]);
                            }
                        }
                        else
                        {
                            endTime = fillDefaultTime(endTime, true);
                        }
                        timeText = String.format("%s %s - %s", startDate, startTime, endTime);
                        binding.time.setText(timeText);
                    }
                    else
                    {
                        // With two dates the times are only defaulted, and no ordering between
                        // them is enforced.
                        startTime = resolveTime(startTime);
                        endTime = resolveTime(endTime);
                        timeText = String.format("%s %s - %s %s", startDate, startTime, endDate, endTime);
                        binding.time.setText(timeText);
                    }
                }
            }
            else
            {//whole day
                // timeText keeps the date and the full-day range for the listener, while the row
                // shows the all-day label.
                timeText = String.format("%s %s", startDate, startTime);
                binding.time.setText(R.string.all_day);
            }
        }
    }

    /**
     * Indices 3 and 4 of the picker's array are hour and minute, padded to two digits: 7 and 5
     * give "07:05". The value is only recorded until onTimeSureClick.
     */
    public final void onStartTimeSelected(int[] date)
    {
        String hour = String.format(Locale.getDefault(), "%02d", date[3]);
        String minute = String.format(Locale.getDefault(), "%02d", date[4]);
        pickedStartTime = String.format("%s:%s", hour, minute);
    }

    public final void onEndTimeSelected(int[] date)
    {
        String hour = String.format(Locale.getDefault(), "%02d", date[3]);
        String minute = String.format(Locale.getDefault(), "%02d", date[4]);
        pickedEndTime = String.format("%s:%s", hour, minute);
    }

    public final void onRemindItemSelected(PickerView view, PickerItem selectedItem, int index)
    {
        pickedRemind = selectedItem.getText();
    }

    public final void onTimeCancelClick(View view)
    {
        binding.subBackground.setVisibility(8);
        binding.timeRoot.setVisibility(8);
    }

    /**
     * In period mode with a single date the end must be strictly later. Zero-padded "HH:mm"
     * strings compare lexically in time order, so "09:00" against "09:00" is rejected. With two
     * dates there is no check.
     */
    public final void onTimeSureClick(View view)
    {
        if (pickerMode == 1
                && TextUtils.isEmpty(endDate)
                && pickedEndTime.compareTo(pickedStartTime) <= 0)
        {
            ToastUtil.postShortResToast(context, R.string.start_time_can_not_over_end_time);
        }
        else
        {
            startTime = pickedStartTime;
            endTime = pickedEndTime;
            refreshTimeText();
            binding.subBackground.setVisibility(8);
            binding.timeRoot.setVisibility(8);
        }
    }

    public final void onRemindCancelClick(View view)
    {
        binding.subBackground.setVisibility(8);
        binding.remindRoot.setVisibility(8);
    }

    /**
     * Applies the shared picker's result to the row chosen when the overlay opened.
     */
    public final void onRemindSureClick(View view)
    {
        //remind
        if (isPickingRemind)
        {
            // Choosing "not remind" blanks the rate row.
            if (pickedRemind.equals(context.getString(R.string.not_remind)))
            {//first remind is "Not remind"
                binding.rate.setText("");
            }
            else
            {
                String dditext=binding.remind.getText().toString();
                // Moving away from "not remind" fills the blank rate row with the first rate item
                // again.
                if (dditext.equals(context.getString(R.string.not_remind)))
                {//last time is first remind,current is not first remind,rate is remind_once
                    binding.rate.setText(remindItems.get(0).getText());
                }
            }
            binding.remind.setText(pickedRemind);
        }
        else
        {
            binding.rate.setText(pickedRemind);
        }
        binding.subBackground.setVisibility(8);
        binding.remindRoot.setVisibility(8);
    }

    /**
     * Loads the remind list into the shared picker and preselects the row's current text; with no
     * match, the picker's selection is left as it was.
     */
    public final void onRemindRowClick(View view)
    {
        isPickingRemind = true;
        binding.remindPicker.setDataList(remindItemsForRate);
        //select current remind for list
        String curRemind = binding.remind.getText().toString();
        for (PickerItem tmp : remindItemsForRate) {
            if (curRemind.equals(tmp.getText())) {
                binding.remindPicker.setSelected(remindItemsForRate.indexOf(tmp));
                break;
            }
        }
        binding.subBackground.setVisibility(View.VISIBLE);
        binding.remindRoot.setVisibility(View.VISIBLE);
    }

    /**
     * A rate only applies while some reminder is set.
     */
    public final void onRateRowClick(View view)
    {
        if (binding.remind.getText().toString().equals(context.getString(R.string.not_remind)))
        {
            ToastUtil.postShortResToast(context, R.string.current_no_remind_do_not_need_set_rate);
        }
        else
        {
            isPickingRemind = false;
            binding.remindPicker.setDataList(remindItems);
            String curRate = binding.rate.getText().toString();
            for (PickerItem tmp : remindItems) {
                if (curRate.equals(tmp.getText())){
                    binding.remindPicker.setSelected(remindItems.indexOf(tmp));
                    break;
                }
            }
            binding.subBackground.setVisibility(0);
            binding.remindRoot.setVisibility(0);
        }
    }

    public final void onTimeRowClick(View view)
    {
        // Opens only in single or period mode and only once the row shows a time; whole-day mode
        // has no times to edit.
        if ((pickerMode == 0 || pickerMode == 1)
                && binding.time.getText().toString().length() > 0)
        {
            binding.subBackground.setVisibility(0);
            binding.timeRoot.setVisibility(0);
            binding.startTimePicker.setVisibility(0);
            ConstraintLayout.LayoutParams layoutParams =
                    (ConstraintLayout.LayoutParams) binding.startTimePicker.getLayoutParams();
            if (pickerMode == 0)
            {
                binding.secondTimePickerGroup.setVisibility(8);
                // 0 is ConstraintLayout's parent id, so the lone start picker stretches across the
                // panel; in period mode it ends at the guideline beside the end picker.
                layoutParams.endToEnd = 0;
                binding.startTimePicker.setSelectedTime(startTime);
            }
            else
            {
                binding.secondTimePickerGroup.setVisibility(0);
                layoutParams.endToEnd = R.id.timeVerticalGuideLine;
                binding.startTimePicker.setSelectedTime(startTime);
                binding.endTimePicker.setSelectedTime(endTime);
            }
            binding.startTimePicker.setLayoutParams(layoutParams);
        }
    }

    /**
     * The methods below run from posted calls in setDateRange and setCheckedDates, after the
     * calendar has processed its new interval; each either moves to today or jumps to a date
     * string.
     */
    public final void refreshCalendarAfterMin()
    {
        binding.calendar.toToday();
    }

    public final void clearCalendarSelection()
    {
        binding.calendar.toToday();
    }

    public final void selectFirstDate(List<String> checkedDates)
    {
        binding.calendar.jumpDate(checkedDates.get(0));
    }

    public final void selectDate(String value)
    {
        binding.calendar.jumpDate(value);
    }

    public final void clearCalendarSelectionAgain()
    {
        binding.calendar.toToday();
    }

    public final void selectSingleDate(List<String> checkedDates)
    {
        binding.calendar.jumpDate(checkedDates.get(0));
    }

    public final void clearCalendarForEmpty()
    {
        binding.calendar.toToday();
    }

    /**
     * modeType is pickerMode and timeText is the summary. remind is a value from remindValues,
     * where -1 means no reminder, and rate is a value from rateValues.
     */
    public interface CheckedInfoListener
    {
        void onChecked(int modeType, String timeText, int remind, int rate);
    }
}
