/*
 * Plain mutable value with public fields that the month table fills in.
 */
package calendar;

/**
 * A cell of the month table: its date (yyyy-MM-dd) and day of the month.
 */
public class CalendarDay {
    public String date;
    public int day;
}
