/*
 * Two-column week picker: the first column lists the years 1970 to 2099, and the second lists that
 * year's weeks as month/day range labels built from DateUtils.getWeeksOfYear. setSelectedDate
 * fills both columns and preselects the year and the week that contains the date. Scrolling the
 * year column calls onYearChanged, which rebuilds the week column. It keeps the month and day of
 * the last scrolled week (anchorColumn), or falls back to selectedDate. On confirm, the start
 * month and day are parsed back out of the chosen label and joined with the year into a yyyy/MM/dd
 * string for the listener. Dismissing clears anchorColumn, so the next opening starts from
 * selectedDate.
 */
package com.dorrivo.notes.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import com.dorrivo.notes.R;

import picker.PickerItem;
import picker.PickerTextItem;

import androidx.annotation.NonNull;

import app.ui2.DateUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class WeekPickerDialog extends PickerDialog {

    public WeekSelectListener weekSelectedListener;

    /**
     * The week item last scrolled to in the second column. It is null until the user scrolls that
     * column, and is reset to null on dismiss.
     */
    public PickerItem anchorColumn;

    /**
     * Slash-separated year/month/day string. The week matching compares it to week bounds as plain
     * strings, which only orders dates correctly when both sides use the same zero-padded layout.
     */
    public String selectedDate;

    public WeekPickerDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void initViews(View decorView) {
        super.initViews(decorView);

        setUnits(context.getString(R.string.base_year), "");  // 年份
        setTitle(context.getString(R.string.choose_cycle)); // 周期
        // Widens the second column (index 1) so the full week range label fits.
        setColumnWidth(1, context.getResources().getDimensionPixelSize(R.dimen.dp_181));

        // The third confirmed item is not used; only the year and the week label feed the result.
        setOnConfirmListener((year, cycle, dayText) -> {
            if(year != null && cycle != null) {
                // The label's start part is the text before "~". The month is the number before
                // the month unit string, and the day is the number between the month and day
                // units. For example, a start part of 3, month unit, 15, day unit in year 2024
                // gives 2024/03/15. Any other label layout makes parseInt throw.
                String[] dateRange = cycle.getText().split("~");
                String startDate = dateRange[0];
                int month = Integer.parseInt(startDate.substring(0, startDate.indexOf(context.getString(R.string.base_month))));
                int day = Integer.parseInt(startDate.substring(startDate.indexOf(context.getString(R.string.base_month)) + context.getString(R.string.base_month).length(), startDate.indexOf(context.getString(R.string.base_day))));
                // %02d pads single digits, so month 3 and day 5 become 03 and 05. This keeps the
                // string comparable with the week bounds.
                selectedDate = String.format(
                        Locale.getDefault(),
                        "%s/%02d/%02d",
                        year.getText(),
                        month,
                        day
                );
                if (weekSelectedListener != null) {
                    weekSelectedListener.onWeekSelected(selectedDate);
                }
            }
        });
        // Every year scroll rebuilds the week column. Every week scroll only records the item as
        // the anchor.
        setFirstScrollListener(this::onYearChanged);
        setSecondScrollListener(this::setAnchorColumn);
        setOnDismissListener(this::onDialogDismissed);
    }

    public final void onYearChanged(PickerItem year) {
        List<PickerItem> days = new ArrayList<>();
        List<String[]> weeks = DateUtils.getWeeksOfYear(Integer.parseInt(year.getText()));
        // If the user has not scrolled the week column yet, the selection is kept by falling back
        // to selectedDate.
        String anchorDate = selectedDate;
        String cycle = "";
        // Puts the previously chosen week's start month and day into the new year, so the
        // selection stays at the same time of year. For example, a week starting 3/15 while
        // switching to 2024 anchors 2024/03/15, and the 2024 week containing that date is chosen.
        if(anchorColumn != null) {
            String[] dateRange = anchorColumn.getText().split("~");
            String startDate = dateRange[0];
            int month = Integer.parseInt(startDate.substring(0, startDate.indexOf(context.getString(R.string.base_month))));
            int day = Integer.parseInt(startDate.substring(startDate.indexOf(context.getString(R.string.base_month)) +  context.getString(R.string.base_month).length(),startDate.indexOf(context.getString(R.string.base_day))));
            anchorDate = String.format(
                    Locale.getDefault(),
                    "%s/%02d/%02d",
                    year.getText(),
                    month,
                    day
                    );
        }
        for (String[] week : weeks) {
            // Each week bound is split on "/", with the month at index 1 and the day at index 2.
            // The parsed numbers fill the label resource.
            String[] startPart = week[0].split("/");
            String[] endPart = week[1].split("/");
            String item = context.getString(
                    R.string._month_day_month_day,
                    Integer.parseInt(startPart[1]),
                    Integer.parseInt(startPart[2]),
                    Integer.parseInt(endPart[1]),
                    Integer.parseInt(endPart[2])
            );
            PickerItem dayItem = new PickerTextItem(item);
            days.add(dayItem);
            // Only the first week containing the anchor is kept, through the isEmpty(cycle) guard.
            // If none matches, cycle stays "".
            if(TextUtils.isEmpty(cycle) && anchorDate.compareTo(week[0]) >= 0 && anchorDate.compareTo(week[1]) <= 0) {
                cycle = dayItem.getText();
            }
        }
        // Only the week list is supplied here; the year argument is null.
        setData(null, days);
        selectChoices(null, cycle);
    }

    public final void setAnchorColumn(PickerItem item) {
        anchorColumn = item;
    }

    public final void onDialogDismissed(DialogInterface dialog) {
        anchorColumn = null;
    }

    /**
     * The date must begin with the year before its first "/", because that prefix is parsed as an
     * int to build the week list.
     */
    public void setSelectedDate(String date) {
        selectedDate = date;
        List<PickerItem> years = new ArrayList<>();
        // Both ends are inclusive, giving 130 year entries.
        for (int i = 1970; i <= 2099; i++) {
            String current = String.valueOf(i);
            PickerItem item = new PickerTextItem(current);
            years.add(item);
        }
        List<PickerItem> days = new ArrayList<>();
        String fullYear = selectedDate.split("/")[0];
        String cycle = "";
        List<String[]> weeks = DateUtils.getWeeksOfYear(Integer.parseInt(fullYear));
        for (String[] week : weeks) {
            String[] startPart = week[0].split("/");
            String[] endPart = week[1].split("/");
            String item = context.getString(
                    R.string._month_day_month_day,
                    Integer.parseInt(startPart[1]),
                    Integer.parseInt(startPart[2]),
                    Integer.parseInt(endPart[1]),
                    Integer.parseInt(endPart[2])
            );
            PickerItem dayItem = new PickerTextItem(item);
            days.add(dayItem);
            // Uses the same first-match rule as onYearChanged, here against the date argument
            // itself.
            if(TextUtils.isEmpty(cycle) && date.compareTo(week[0]) >= 0 && date.compareTo(week[1]) <= 0) {
                cycle = dayItem.getText();
            }
        }
        setData(years, days);
        selectChoices(fullYear, cycle);
    }

    public void setOnWeekSelectedListener(WeekSelectListener listener) {
        weekSelectedListener = listener;
    }

    public interface WeekSelectListener {
        void onWeekSelected(String targetDate);
    }
}
