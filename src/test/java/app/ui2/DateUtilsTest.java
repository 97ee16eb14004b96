package app.ui2;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DateUtilsTest {

    @Test
    public void addingDaysCrossesALeapFebruaryAndKeepsTheDashForm() {
        assertEquals("2024-03-01", DateUtils.addDays("2024-02-28", 2));
        assertEquals("2023/03/02", DateUtils.addDays("2023/02/28", 2));
    }

    @Test
    public void daysBetweenCountsAcrossTheYearEndAndGivesZeroForUnreadableDates() {
        assertEquals(3, DateUtils.getDaysBetween("2023-12-30", "2024-01-02 08:00:00"));
        assertEquals(0, DateUtils.getDaysBetween("not a date", "2024-01-02"));
    }
}
