/*
 * Holds one day for the picker. Year, month, day and week are stored and read back through their
 * getters, while the picker interface reads only getText, getExtra and getGap. Setters return
 * this, so a row can be built in one chained expression.
 */
package date;

import pickeritem.PickerExtraItem;

/**
 * A day row of the date-time picker: the date text with the week day beside it.
 */
public class DateItem implements PickerExtraItem {

    private int year;
    private int month;
    private int day;
    private int week;
    private String dateText;
    private String weekText;
    private int itemHeight;

    public DateItem() {
    }

    public int getYear() {
        return year;
    }

    public DateItem setYear(int year) {
        this.year = year;
        return this;
    }

    public int getMonth() {
        return month;
    }

    public DateItem setMonth(int month) {
        this.month = month;
        return this;
    }

    public int getDay() {
        return day;
    }

    public DateItem setDay(int day) {
        this.day = day;
        return this;
    }

    public int getWeek() {
        return week;
    }

    public DateItem setWeek(int week) {
        this.week = week;
        return this;
    }

    public DateItem setDateText(String dateText) {
        this.dateText = dateText;
        return this;
    }

    public DateItem setWeekText(String weekText) {
        this.weekText = weekText;
        return this;
    }

    public DateItem setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
        return this;
    }

    @Override
    public String getText() {
        return dateText;
    }

    @Override
    public String getExtra() {
        return weekText;
    }

    /** A third of the row height between the date and the week day. */
    @Override
    public int getGap() {
        // Integer division: a row height of 90 gives a gap of 30, and 100 gives 33. Until
        // setItemHeight is called the height is 0, and so is the gap.
        return itemHeight / 3;
    }
}
