/*
 * Checks DateUtils on fixed date strings. It adds days across February in a leap year and a common
 * year while keeping the input's separator. It counts days across a year end, returns 0 for text
 * it cannot parse, and shows a date later this year as month and day.
 */
package app.ui2;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DateUtilsTest {

    @Test
    public void addingDaysCrossesALeapFebruaryAndKeepsTheDashForm() {
        // 2024 is a leap year, so two days after Feb 28 pass Feb 29 and land on Mar 1; in 2023
        // they land on Mar 2.
        assertEquals("2024-03-01", DateUtils.addDays("2024-02-28", 2));
        assertEquals("2023/03/02", DateUtils.addDays("2023/02/28", 2));
    }

    @Test
    public void daysBetweenCountsAcrossTheYearEndAndGivesZeroForUnreadableDates() {
        // Dec 30 to Jan 2 is 3 days; the time on the second date adds no part of a day.
        assertEquals(3, DateUtils.getDaysBetween("2023-12-30", "2024-01-02 08:00:00"));
        assertEquals(0, DateUtils.getDaysBetween("not a date", "2024-01-02"));
    }

    @Test
    public void aDateLaterThisYearShowsMonthAndDayRatherThanYesterday() {
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        // Locale.ROOT keeps the digits plain whatever the default locale is.
        String date = new SimpleDateFormat("yyyy/MM/dd", Locale.ROOT).format(tomorrow.getTime());
        // Calendar.MONTH counts from 0, hence the +1: month index 4 on day 7 reads 5月7日.
        String monthDay = (tomorrow.get(Calendar.MONTH) + 1) + "月" + tomorrow.get(Calendar.DAY_OF_MONTH) + "日";
        // On the last day of a year, tomorrow is in the next year and shows the full date.
        String expected = tomorrow.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR)
                ? monthDay : tomorrow.get(Calendar.YEAR) + "年" + monthDay;

        // The time of day is not part of the expected text, and both variants must agree for a
        // date that is neither today nor yesterday.
        assertEquals(expected, DateUtils.getSmartDateWithTime(date + " 09:30:00"));
        assertEquals(expected, DateUtils.getSmartDateWithWeek(date + " 09:30:00"));
    }
}
