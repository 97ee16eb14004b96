/*
 * Shows a bottom dialog where the user picks a date on a month calendar and a time on a separate
 * picker panel, then hands back one combined string. Calendar callbacks store the formatted date
 * in selectedDate. The picker stores a pending tempTime, which the time panel's confirm copies
 * into selectedTime. Every change goes through refreshText, which rebuilds selectedText and the
 * label. The sure button checks selectedText and passes a year/month/day time string to
 * checkedInfoListener; callers set the range and start values through setRange or show.
 */
package popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.CreateAccountingTimePopupBinding;
import app.ui2.CollectionUtils;
import app.ui2.DateUtils;
import app.ui2.ToastUtil;

import painter.MonthCalendarPainter;

import com.necer.calendar.BaseCalendar;
import com.necer.enumeration.CheckModel;
import com.necer.enumeration.DateChangeBehavior;
import com.dorrivo.notes.R;

import java.util.List;
import java.util.Locale;

import org.joda.time.LocalDate;

import app.popup2.BaseBottomDialog;

public class AccountingTimePopup extends BaseBottomDialog {

    public CreateAccountingTimePopupBinding binding;

    public String selectedDate;
    public String selectedTime;
    public String selectedText;
    /**
     * Last value reported by the time picker; it becomes selectedTime only when the time panel is
     * confirmed, so cancelling discards it.
     */
    public String tempTime;
    public CheckedInfoListener checkedInfoListener;

    public AccountingTimePopup(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        View view = View.inflate(context, R.layout.popup_create_accounting_time, null);
        binding = CreateAccountingTimePopupBinding.bind(view);
        setContentView(binding.getRoot());
        addDismissView(binding.containView);
        initCalendar();
        view.findViewById(R.id.preMonth).setOnClickListener(this::onPreMonthClick);
        view.findViewById(R.id.nextMonth).setOnClickListener(this::onNextMonthClick);
        view.findViewById(R.id.preYear).setOnClickListener(this::onPreYearClick);
        view.findViewById(R.id.nextYear).setOnClickListener(this::onNextYearClick);
        binding.background.setOnClickListener(this::onCloseClick);
        view.findViewById(R.id.cancel).setOnClickListener(this::onCancelClick);
        view.findViewById(R.id.sure).setOnClickListener(this::onSureClick);
        binding.subBackground.setOnClickListener(this::onHideTimePanelClick);
        initTimePicker(view);
        binding.bottomTimeBg.setOnClickListener(this::onTimeClick);
    }

    private void onPreMonthClick(View view) {
        binding.calendar.toLastPager();
    }

    private void onNextMonthClick(View view) {
        binding.calendar.toNextPager();
    }

    private void onPreYearClick(View view) {
        // Moves twelve pages back at once without a smooth scroll, which is one year when each
        // page is a month.
        int cur = binding.calendar.getCurrentItem();
        binding.calendar.setCurrentItem(cur - 12, false);
    }

    private void onNextYearClick(View view) {
        int cur = binding.calendar.getCurrentItem();
        binding.calendar.setCurrentItem(cur + 12, false);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    public final String formatDate(LocalDate localDate) {
        // Dates in the current year drop the year, giving "MM/dd" instead of "yyyy/MM/dd";
        // refreshText and onSureClick tell the two forms apart by counting slash-separated parts.
        return localDate.getYear() == DateUtils.getCurrentYear() ? localDate.toString("MM/dd") : localDate.toString("yyyy/MM/dd");
    }

    public final String fillTime(String time) {
        // An empty time defaults to now plus 3,600,000 ms, so the first time shown is one hour
        // ahead, as "HH:mm".
        return TextUtils.isEmpty(time) ? DateUtils.formatMillis(System.currentTimeMillis() + 3600_000, "HH:mm") : time;
    }

    @SuppressLint("SetTextI18n")
    public final void initCalendar() {
        binding.calendar.setOnCalendarChangedListener(this::onDateChanged);
        binding.calendar.setOnCalendarMultipleChangedListener(this::onMultipleChanged);
        // Posted because the painter is sized from the calendar's width and height, which are
        // still zero before the view has been laid out.
        binding.calendar.post(this::setCalendarPainter);
        binding.calendar.setCheckMode(CheckModel.SINGLE_DEFAULT_CHECKED);
    }

    public final void initTimePicker(View view) {
        binding.startTimePicker.setIncludeCurrentDay(false);
        view.findViewById(R.id.timeCancel).setOnClickListener(this::onTimeCancelClick);
        view.findViewById(R.id.timeSure).setOnClickListener(this::onTimeSureClick);
        binding.startTimePicker.setOnSelectedListener(this::onTimeSelected);
    }

    public final void onMultipleChanged(BaseCalendar baseCalendar, int year, int month, List localDates, List localDates2, DateChangeBehavior dateChangeBehavior) {
        binding.curDate.setText(context.getString(R.string._year_month, year, month));
        // Only the first entry of the second date list is used; an empty list clears the date, so
        // the label then shows just the time.
        if (CollectionUtils.isEmpty(localDates2)) {
            selectedDate = "";
        } else {
            selectedDate = formatDate((LocalDate) localDates2.get(0));
        }
        refreshText();
    }

    public final void setCalendarPainter() {
        binding.calendar.setCalendarPainter(new MonthCalendarPainter(context, binding.calendar, binding.calendar.getWidth(), binding.calendar.getHeight()));
    }

    public final void onDateChanged(BaseCalendar baseCalendar, int year, int month, LocalDate localDate, DateChangeBehavior dateChangeBehavior) {
        binding.curDate.setText(context.getString(R.string._year_month, year, month));
        // A null date only updates the year-month header and keeps the previous selection.
        if (localDate != null) {
            this.selectedDate = formatDate(localDate);
            refreshText();
        }
    }

    public final void onTimeCancelClick(View view) {
        binding.subBackground.setVisibility(View.GONE);
        binding.timeRoot.setVisibility(View.GONE);
    }

    public final void onTimeSureClick(View view) {
        selectedTime = tempTime;
        refreshText();
        binding.subBackground.setVisibility(View.GONE);
        binding.timeRoot.setVisibility(View.GONE);
    }

    public final void onTimeSelected(int[] intArray) {
        // Elements 3 and 4 of the picker's array are used as hour and minute and zero-padded, so 9
        // and 5 become "09:05".
        tempTime = String.format("%s:%s", String.format(Locale.getDefault(), "%02d", intArray[3]), String.format(Locale.getDefault(), "%02d", intArray[4]));
    }

    public final void onCancelClick(View view) {
        dismiss();
    }

    public final void onSureClick(View view) {
        // Taps that clickGuard reports as a fast repeat for this view id are ignored, so the
        // listener is not called twice.
        if (clickGuard.isFastClick(view.getId())) {
            return;
        }
        if (TextUtils.isEmpty(selectedText)) {
            ToastUtil.postShortResToast(context, R.string.please_choose_time);
        } else {
            if (checkedInfoListener != null) {
                String[] arr = selectedText.split("/");
                // Two parts means the current-year "MM/dd HH:mm" form, so the year is put back in
                // front; the listener then gets "yyyy/MM/dd HH:mm" for a date in any year.
                if (arr.length == 2) {
                    checkedInfoListener.onChecked(DateUtils.getCurrentYear() + "/" + selectedText);
                } else {
                    checkedInfoListener.onChecked(selectedText);
                }
            }
            dismiss();
        }
    }

    public final void onHideTimePanelClick(View view) {
        binding.subBackground.setVisibility(View.GONE);
        binding.timeRoot.setVisibility(View.GONE);
    }

    public final void onTimeClick(View view) {
        // The label stays empty until refreshText has run once, so the time panel cannot open
        // before a date is chosen.
        if (TextUtils.isEmpty(binding.time.getText().toString())) {
            return;
        }
        binding.subBackground.setVisibility(View.VISIBLE);
        binding.timeRoot.setVisibility(View.VISIBLE);
        binding.startTimePicker.setVisibility(View.VISIBLE);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.startTimePicker.getLayoutParams();
        // 0 is ConstraintLayout's parent id, so the picker's end edge is pinned to the parent
        // before the params are applied again.
        layoutParams.endToEnd = 0;
        // Starts the picker at the committed time, not at a tempTime left over from a cancelled
        // edit.
        binding.startTimePicker.setSelectedTime(selectedTime);
        binding.startTimePicker.setLayoutParams(layoutParams);
    }

    public final void scrollToToday() {
        binding.calendar.toToday();
    }

    public final void scrollToFirst() {
        binding.calendar.toToday();
    }

    public final void scrollToDate(String data) {
        binding.calendar.jumpDate(data);
    }

    public final void scrollToCurrent() {
        binding.calendar.toToday();
    }

    public final void refreshText() {
        selectedTime = fillTime(selectedTime);
        selectedText = String.format("%s %s", selectedDate, selectedTime);
        // Splitting "yyyy/MM/dd HH:mm" on slashes gives three parts, and joining parts 1 and 2
        // shows "MM/dd HH:mm", so the label hides the year while selectedText keeps it; a
        // current-year value splits into two parts and is shown whole.
        String[] arr = selectedText.split("/");
        if (arr.length < 3) {
            binding.time.setText(selectedText);
        } else {
            binding.time.setText(String.format("%s/%s", arr[1], arr[2]));
        }
    }

    public void setCheckedInfoListener(CheckedInfoListener checkedInfoListener) {
        this.checkedInfoListener = checkedInfoListener;
    }

    /**
     * 设置时间范围
     */
    public void setRange(String minData, String maxData) {
        binding.calendar.setDateInterval(minData, maxData);
        // Deferred with post, so the jump to today runs after the current message, once the new
        // interval is set.
        binding.calendar.post(this::scrollToToday);
    }

    /**
     * 设置时间范围以及选中的日期和时间
     */
    public void show(String date, String time, String minData, String maxData) {
        binding.calendar.setDateInterval(minData, maxData);
        if (!TextUtils.isEmpty(date)) {
            if (!TextUtils.isEmpty(time)) {
                // Keeps only hour and minute, turning "09:30:00" into "09:30"; the time must
                // contain a colon.
                String arr[] = time.split(":");
                time = String.format("%s:%s", arr[0], arr[1]);
            }
            // A plain string comparison, which orders dates correctly only when both use the same
            // zero-padded format; an earlier date skips the jump and leaves selectedTime
            // unchanged.
            if (date.compareTo(minData) < 0) {
                binding.calendar.post(this::scrollToFirst);
            } else {
                // The time is stored before the posted jump, so the date callback's refreshText
                // combines it with the new date.
                selectedTime = time;
                binding.calendar.post(() -> scrollToDate(date));
            }
        } else {
            binding.calendar.post(this::scrollToCurrent);
        }
    }

    public interface CheckedInfoListener {
        void onChecked(String time);
    }
}
