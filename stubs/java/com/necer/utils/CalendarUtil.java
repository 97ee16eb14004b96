/*
 * Stand-in for NCalendar's com.necer.utils.CalendarUtil (io.github.yannecer:ncalendar, the month/week
 * calendar views, is served by no registry): the dates of a month or week page and the page counts
 * between two dates, used by the stand-in's calendars and pages. firstDayOfWeek is a joda-time day of
 * the week (DateTimeConstants.SUNDAY, MONDAY, ...).
 */
package com.necer.utils;

import org.joda.time.Days;
import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.List;

public final class CalendarUtil {

    private CalendarUtil() {
    }

    /** Whole weeks from the week of the month's first day to the week of its last day; six weeks (42 dates) with allMonthSixLine. */
    public static List<LocalDate> getMonthCalendar(LocalDate localDate, int firstDayOfWeek, boolean allMonthSixLine) {
        LocalDate start = getWeekStart(localDate.withDayOfMonth(1), firstDayOfWeek);
        LocalDate end = getWeekStart(localDate.dayOfMonth().withMaximumValue(), firstDayOfWeek).plusDays(6);
        List<LocalDate> dates = new ArrayList<>();
        for (LocalDate day = start; !day.isAfter(end) || (allMonthSixLine && dates.size() < 42); day = day.plusDays(1)) {
            dates.add(day);
        }
        return dates;
    }

    /** The seven dates of the week that holds localDate. */
    public static List<LocalDate> getWeekCalendar(LocalDate localDate, int firstDayOfWeek) {
        LocalDate start = getWeekStart(localDate, firstDayOfWeek);
        List<LocalDate> dates = new ArrayList<>(7);
        for (int i = 0; i < 7; i++) {
            dates.add(start.plusDays(i));
        }
        return dates;
    }

    /** Months from the month of date1 to the month of date2 (negative when date2 is earlier). */
    public static int getIntervalMonths(LocalDate date1, LocalDate date2) {
        return (date2.getYear() - date1.getYear()) * 12 + date2.getMonthOfYear() - date1.getMonthOfYear();
    }

    /** Weeks from the week of date1 to the week of date2 (negative when date2 is earlier). */
    public static int getIntervalWeek(LocalDate date1, LocalDate date2, int firstDayOfWeek) {
        return Days.daysBetween(getWeekStart(date1, firstDayOfWeek), getWeekStart(date2, firstDayOfWeek)).getDays() / 7;
    }

    public static boolean isEqualsMonth(LocalDate date1, LocalDate date2) {
        return date1.getYear() == date2.getYear() && date1.getMonthOfYear() == date2.getMonthOfYear();
    }

    /** Whether date falls in the month before the month of initialDate. */
    public static boolean isLastMonth(LocalDate date, LocalDate initialDate) {
        return isEqualsMonth(date, initialDate.minusMonths(1));
    }

    /** Whether date falls in the month after the month of initialDate. */
    public static boolean isNextMonth(LocalDate date, LocalDate initialDate) {
        return isEqualsMonth(date, initialDate.plusMonths(1));
    }

    public static boolean isToday(LocalDate date) {
        return date.equals(new LocalDate());
    }

    private static LocalDate getWeekStart(LocalDate date, int firstDayOfWeek) {
        return date.minusDays((date.getDayOfWeek() - firstDayOfWeek + 7) % 7);
    }
}
