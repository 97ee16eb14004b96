/*
 * Computes calendar page dates with joda-time LocalDate. Every list starts at the week start found
 * by getWeekStart and then steps one day at a time. Month pages cover whole weeks and can be
 * padded to 42 dates. The month checks compare only the year and the month.
 */
package utils;

import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.List;

/**
 * The dates shown on a month or week page of a calendar. firstDayOfWeek is a joda-time day of the
 * week (DateTimeConstants.SUNDAY, MONDAY, ...).
 */
public final class CalendarUtils {

    /**
     * Whole weeks from the week of the month's first day to the week of its last day; with
     * allSixLine, always six weeks (42 dates).
     */
    public static List<LocalDate> getMonthDates(LocalDate date, int firstDayOfWeek, boolean allSixLine) {
        LocalDate start = getWeekStart(date.withDayOfMonth(1), firstDayOfWeek);
        // The end is the last day of the week that holds the month's last day, so the list always
        // finishes a full week.
        LocalDate end = getWeekStart(date.dayOfMonth().withMaximumValue(), firstDayOfWeek).plusDays(6);
        List<LocalDate> dates = new ArrayList<>();
        // Without allSixLine the loop stops after end. With it, the loop also keeps going until
        // there are 42 dates, so a month spread over five weeks (35 dates) gets seven more days of
        // the next month.
        for (LocalDate day = start; !day.isAfter(end) || (allSixLine && dates.size() < 42); day = day.plusDays(1)) {
            dates.add(day);
        }
        return dates;
    }

    /** The seven dates of the week that holds date. */
    public static List<LocalDate> getWeekDates(LocalDate date, int firstDayOfWeek) {
        LocalDate start = getWeekStart(date, firstDayOfWeek);
        List<LocalDate> dates = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            dates.add(start.plusDays(i));
        }
        return dates;
    }

    /** Whether date falls in the month before the month of base. */
    public static boolean isLastMonth(LocalDate date, LocalDate base) {
        return isSameMonth(date, base.minusMonths(1));
    }

    /** Whether date falls in the month after the month of base. */
    public static boolean isNextMonth(LocalDate date, LocalDate base) {
        return isSameMonth(date, base.plusMonths(1));
    }

    public static boolean isSameMonth(LocalDate date, LocalDate other) {
        // Both the year and the month are compared, so the same month in another year does not
        // match.
        return date.getYear() == other.getYear() && date.getMonthOfYear() == other.getMonthOfYear();
    }

    private static LocalDate getWeekStart(LocalDate date, int firstDayOfWeek) {
        // Steps back by how far date lies past firstDayOfWeek, taken mod 7. With Monday (1) as the
        // first day, a Sunday (7) goes back (7-1+7)%7 = 6 days. A date already on the first day
        // stays where it is.
        return date.minusDays((date.getDayOfWeek() - firstDayOfWeek + 7) % 7);
    }
}
