/*
 * Parses, reformats, compares and steps through dates held mostly as text like yyyy/MM/dd HH:mm:ss
 * or its dashed form, and builds Chinese labels such as 今天, 昨天 or 5分钟前. String methods usually
 * turn dashes into slashes, cut a fractional-second tail and zero-pad fields through normalizeDate
 * and normalizeDay so the slash patterns can read them. Parsing runs through parseMillis and
 * parseDateMillis, and formatting through formatMillis, each with a fresh SimpleDateFormat in the
 * default locale and time zone; today checks compare against the current clock. No state is kept
 * between calls. Bad input mostly yields 0, an empty string or the input, though some paths throw.
 */
package app.ui2;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import net.evmedor.androidbaseconfig.BaseApplication;
import net.evmedor.androidbaseconfig.R;

/**
 * Android Lint's SimpleDateFormat check flags formatters built without an explicit Locale; this
 * class-wide suppression covers every formatter here, and each of them uses the default locale.
 */
@SuppressLint("SimpleDateFormat")
public class DateUtils {

    /**
     * Year and date bounds as plain values; the two date strings use dashes, unlike the
     * slash-based patterns below.
     */
    public static final int MIN_YEAR = 1970;
    public static final int MAX_YEAR = 2099;
    public static final String MIN_DATE = "1970-01-01";
    public static final String MAX_DATE = "2099-12-31";
    /**
     * SimpleDateFormat patterns used across the class; string inputs are usually turned into this
     * slash form before they are parsed with them.
     */
    public static final String FORMAT_DATE_TIME_SECOND = "yyyy/MM/dd HH:mm:ss";
    public static final String FORMAT_DATE_TIME = "yyyy/MM/dd HH:mm";
    /**
     * E renders a short day-of-week name in the default locale's language.
     */
    public static final String FORMAT_DATE_WEEK_TIME = "yyyy/MM/dd E HH:mm";
    public static final String FORMAT_SHORT_WEEK_TIME = "MM/dd E HH:mm";
    public static final String FORMAT_SHORT_WEEK = "MM/dd E";
    public static final String FORMAT_DATE = "yyyy/MM/dd";
    public static final String FORMAT_DATE_CN = "yyyy年MM月dd日";
    public static final String FORMAT_MONTH_DAY = "MM/dd";
    public static final String FORMAT_TIME = "HH:mm";

    // 获取一周的日期范围
    public static String[] getWeekRange(Date date) {
        // Unlike the rest of the class, this range is written with dashes as yyyy-MM-dd.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar g1 = Calendar.getInstance();
        Calendar g2 = Calendar.getInstance();
        g1.setFirstDayOfWeek(Calendar.MONDAY);
        g2.setFirstDayOfWeek(Calendar.MONDAY);
        g1.setTime(date);
        g2.setTime(date);

        // weekday is 0 for Sunday through 6 for Saturday, so g2 lands on the Sunday on or before
        // date and g1 six days earlier, on that week's Monday. For Wednesday 2024/01/10 weekday is
        // 3: g1 moves back 9 days to Monday 2024/01/01 and g2 back 3 days to Sunday 2024/01/07. A
        // Sunday input ends its own range.
        int weekday = g1.get(Calendar.DAY_OF_WEEK) - 1;
        g1.add(Calendar.DATE, -6 - weekday);
        g2.add(Calendar.DATE, 0 - weekday);
        return new String[]{dateFormat.format(g1.getTime()), dateFormat.format(g2.getTime())};
    }

    /**
     * 返回格式化后的日期
     *
     * @param month 1-12
     * @return yyyy-mm-dd
     */
    @SuppressLint("DefaultLocale")
    public static String formatDate(int year, int month, int day) {
        // Month and day are padded to two digits but the year is not, and nothing is
        // range-checked: 2024, 3, 5 gives 2024-03-05.
        return String.format("%d-%02d-%02d", year, month, day);
    }

    /**
     * 将时间字符串解析为秒数
     *
     * @param timeStr 时间字符串
     * @return 秒数
     * <p>
     * hh:mm:ss or yy/mm/dd hh:mm:ss
     */
    public static int parseTimeToSeconds(String timeStr) {
        // Null or empty text counts as zero seconds.
        if (TextUtils.isEmpty(timeStr)) {
            return 0;
        }

        // Everything up to the first space is treated as a date and dropped, and everything from
        // the first dot on as a fraction, so 2024/01/02 01:02:03.5 leaves 01:02:03.
        if (timeStr.contains(" ")) {
            timeStr = timeStr.substring(timeStr.indexOf(" ") + 1);
        }

        if (timeStr.contains(".")) {
            timeStr = timeStr.substring(0, timeStr.indexOf("."));
        }
        // Three fields read as hours, minutes and seconds (01:02:03 gives 3723); two fields read
        // as minutes and seconds (02:03 gives 123); any other count gives 0. A non-numeric field
        // throws NumberFormatException, since nothing here catches it.
        String[] split = timeStr.split(":");
        if (split.length == 3) {
            return Integer.parseInt(split[0]) * 3600 + Integer.parseInt(split[1]) * 60 + Integer.parseInt(split[2]);
        } else if (split.length == 2) {
            return Integer.parseInt(split[0]) * 60 + Integer.parseInt(split[1]);
        }

        return 0;
    }

    /**
     * 得到两个日期之间的月份差
     *
     * @param dateReal    起始日期
     * @param dateUnexpir 结束日期
     * @return dateUnexpir 与 dateReal 的月份差
     */
    public static int getMonthDiff(String dateReal, String dateUnexpir) {
        // Either date missing gives 0, the same value as two dates in one month.
        if (TextUtils.isEmpty(dateReal)) {
            return 0;
        }

        if (TextUtils.isEmpty(dateUnexpir)) {
            return 0;
        }

        // Only the date part before a space is used, and dashes become slashes so both separator
        // styles split the same way.
        if (dateReal.contains(" ")) {
            dateReal = dateReal.split(" ")[0];
        }

        if (dateUnexpir.contains(" ")) {
            dateUnexpir = dateUnexpir.split(" ")[0];
        }

        dateReal = dateReal.replace("-", "/");
        dateUnexpir = dateUnexpir.replace("-", "/");

        String[] real = dateReal.split("/");
        String[] unexpir = dateUnexpir.split("/");
        int year_real;
        int mon_real;
        int year_unexpir;
        int mon_unexpir;
        // Only year and month are read; the day is ignored. A missing month field or a non-numeric
        // value lands in the catch and gives 0.
        try {
            year_real = Integer.parseInt(real[0]);
            mon_real = Integer.parseInt(real[1]);
            year_unexpir = Integer.parseInt(unexpir[0]);
            mon_unexpir = Integer.parseInt(unexpir[1]);
        } catch (Exception e) {
            return 0;
        }

        // The same-year branch gives the same number as the general formula below. For 2023/11/30
        // to 2024/02/01 the result is (2024 - 2023) * 12 + 2 - 11 = 3; a dateUnexpir earlier than
        // dateReal gives a negative count.
        if (year_unexpir == year_real) {
            return mon_unexpir - mon_real;
        }

        return (year_unexpir - year_real) * 12 + mon_unexpir - mon_real;
    }

    /**
     * Takes and returns {year, month, day} with month 1 to 12, always in a new array. Day 1 rolls
     * back to the last day of the previous month through getDaysInMonth, so {2024, 3, 1} gives
     * {2024, 2, 29}, and {2024, 1, 1} gives {2023, 12, 31}. Inputs are not validated.
     */
    public static int[] getPreviousDayArray(int[] date) {
        int[] result = new int[3];
        int day = date[2];
        int month = date[1];
        int year = date[0];

        if (day > 1) {
            result[0] = year;
            result[1] = month;
            result[2] = day - 1;
        } else {
            if (month > 1) {
                result[0] = year;
                result[1] = month - 1;
                result[2] = getDaysInMonth(year, result[1]);
            } else {
                result[0] = year - 1;
                result[1] = 12;
                result[2] = 31;
            }
        }
        return result;
    }

    public static String getYesterday() {
        // getNowDateTime carries a time, which getPreviousDate cuts off, so the result is
        // yesterday as yyyy/MM/dd.
        return getPreviousDate(DateUtils.getNowDateTime());
    }

    public static String getPreviousDate(String date) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        // The text is reduced to its slash-separated day part before parsing, and the result is
        // always formatted with FORMAT_DATE, so a dashed input comes back with slashes.
        date = date.replace('-', '/');
        if (date.contains(" ")) {
            date = date.substring(0, date.indexOf(" "));
        }

        SimpleDateFormat sdf = new SimpleDateFormat(FORMAT_DATE);
        try {
            Date d = sdf.parse(date);
            Calendar cal = Calendar.getInstance();
            cal.setTime(d);
            // Calendar.add crosses month and year borders: 2024/03/01 gives 2024/02/29 and
            // 2024/01/01 gives 2023/12/31.
            cal.add(Calendar.DATE, -1);
            return sdf.format(cal.getTime());
        } catch (ParseException e) {
            // On a parse failure the reduced text is returned, not the original argument, and no
            // day is subtracted.
            return date;
        }
    }

    public static String getPreviousMonthDate(String date) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        date = date.replace('-', '/');
        if (date.contains(" ")) {
            date = date.substring(0, date.indexOf(" "));
        }

        SimpleDateFormat sdf = new SimpleDateFormat(FORMAT_DATE);
        try {
            Date d = sdf.parse(date);
            Calendar cal = Calendar.getInstance();
            cal.setTime(d);
            // Calendar.add clamps the day to the target month's length, so 2024/03/31 gives
            // 2024/02/29.
            cal.add(Calendar.MONTH, -1);
            return sdf.format(cal.getTime());
        } catch (ParseException e) {
            // Unlike getPreviousDate, a parse failure is passed to Logger before the reduced text
            // is returned.
            Logger.error(e);
            return date;
        }
    }

    public static String getFriendlyDate(String datetime) {
        if (TextUtils.isEmpty(datetime)) {
            return "";
        }

        // The fractional-second tail is cut first because normalizeDate needs the time as three
        // numeric colon-separated fields.
        if (datetime.contains(".")) {
            datetime = datetime.substring(0, datetime.indexOf("."));
        }
        // The text must contain a space and a time, because indexOf(" ") below is used unchecked
        // and a date-only string makes substring throw.
        datetime = normalizeDate(datetime).replace('-', '/');

        String date = datetime.substring(0, datetime.indexOf(" "));

        // For today's date only HH:mm is returned, taken between the first space and the last
        // colon.
        if (isToday(date)) {
            return datetime.substring(datetime.indexOf(' ') + 1, datetime.lastIndexOf(':'));
        }

        String current = formatMillis(System.currentTimeMillis(), FORMAT_DATE);

        String[] dateSplit = datetime.split(" ");
        String[] split = dateSplit[0].split("/");
        // Month and day keep the zero padding from normalizeDate, as in 05月06日.
        String date_formatted = split[1] + "月" + split[2] + "日";
        String cur_yrstr = current.substring(0, current.indexOf('/'));
        String yrstr = datetime.substring(0, datetime.indexOf('/'));

        // The year is prefixed only when it differs from the current one: with the clock in 2024,
        // 2023/5/6 7:08:09 gives 2023年05月06日 and 2024/05/06 07:08:09 gives 05月06日.
        if (cur_yrstr.equals(yrstr)) {
            return date_formatted;
        } else {
            return yrstr + "年" + date_formatted;
        }
    }

    public static String getFriendlyDateWithTime(String datetime) {
        if (TextUtils.isEmpty(datetime)) {
            return "";
        }

        if (datetime.contains(".")) {
            datetime = datetime.substring(0, datetime.indexOf("."));
        }
        datetime = normalizeDate(datetime).replace('-', '/');

        String date = datetime.substring(0, datetime.indexOf(" "));

        // Same today branch as getFriendlyDate, returning only HH:mm.
        if (isToday(date)) {
            return datetime.substring(datetime.indexOf(' ') + 1, datetime.lastIndexOf(':'));
        }

        String current = formatMillis(System.currentTimeMillis(), FORMAT_DATE);

        String[] array = datetime.split(" ");


        String[] split = array[0].split("/");
        String date_formatted = split[1] + "月" + split[2] + "日";

        // time is the HH:mm part of the normalized clock value, so a result looks like 05月06日
        // 07:08, with 2023年 in front for another year.
        String time = array[1].substring(0, array[1].lastIndexOf(":"));

        date_formatted = date_formatted + " " + time;

        String cur_yrstr = current.substring(0, current.indexOf('/'));
        String yrstr = datetime.substring(0, datetime.indexOf('/'));

        if (cur_yrstr.equals(yrstr)) {
            return date_formatted;
        } else {
            return yrstr + "年" + date_formatted;
        }
    }

    public static String getRelativeTime(String datetime) {
        if (TextUtils.isEmpty(datetime)) {
            return "";
        }

        if (datetime.contains(".")) {
            datetime = datetime.substring(0, datetime.indexOf("."));
        }

        datetime = normalizeDate(datetime).replace('-', '/');

        // current holds only today's date, so curSplit has one element; the checks below go field
        // by field over year, month and day.
        String current = formatMillis(System.currentTimeMillis(), FORMAT_DATE);

        String[] dateSplit = datetime.split(" ");
        String[] curSplit = current.split(" ");

        String[] date = dateSplit[0].split("/");
        String[] cur = curSplit[0].split("/");

        // A different year returns just the year text of datetime, such as 2023.
        if (!date[0].equals(cur[0])) {
            return date[0];
        }

        // Any other day of the current year gives an empty string, so only same-day times get an
        // age label.
        if (!date[1].equals(cur[1]) || !date[2].equals(cur[2])) {
            return "";
        }

        // diff_seconds is negative for a time later today, which falls through to 刚刚. Hours and
        // minutes are truncated: 9000 seconds gives 2小时前, 150 seconds gives 2分钟前, and under 60
        // seconds gives 刚刚.
        long diff_seconds = getMillisSince(datetime) / 1000;
        if (diff_seconds > 86400) {
            return "";
        }

        if (diff_seconds >= 3600) {
            return String.format(Locale.getDefault(), "%d小时前", diff_seconds / 3600);
        } else if (diff_seconds >= 60) {
            return String.format(Locale.getDefault(), "%d分钟前", diff_seconds / 60);
        }

        return "刚刚";
    }

    public static long getMillisSince(String datetime) {
        if (TextUtils.isEmpty(datetime)) {
            return 0;
        }

        if (datetime.contains(".")) {
            datetime = datetime.substring(0, datetime.indexOf("."));
        }

        datetime = datetime.replace('-', '/');

        long cur_time = System.currentTimeMillis();
        // Text that fails to parse yields 0 from parseDateMillis, so the result is then the whole
        // current epoch time. Past times give positive values, future times negative.
        long time = parseDateMillis(datetime, FORMAT_DATE_TIME_SECOND);

        return cur_time - time;
    }

    public static int getDaysInMonth(int year, int month) {
        // Month is 1 to 12; any value not listed, including 0 or 13, falls to the 30-day default.
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                return 31;
            case 2:
                // Gregorian leap rule: divisible by 4 but not by 100, or divisible by 400, so 1900
                // gives 28 and 2000 gives 29.
                if (((year % 100 != 0) && (year % 4 == 0)) || (year % 400 == 0)) {
                    return 29;
                }
                return 28;
            default:
                return 30;
        }
    }

    public static int getDaysInMonthOf(String date) {
        if (TextUtils.isEmpty(date)) {
            return 0;
        }

        // Year and month come from the first two slash fields of the date part; a missing month or
        // a non-numeric field returns 0.
        date = date.replace('-', '/');
        date = date.split(" ")[0];
        String[] split = date.split("/");

        try {
            return getDaysInMonth(Integer.parseInt(split[0]), Integer.parseInt(split[1]));
        } catch (Exception e) {
            return 0;
        }
    }

    public static int getDaysInQuarter(int year, int quarter) {
        int days;
        // quarter is used as the first month of a three-month window whose month lengths are
        // summed. Months 11 and 12 wrap into the next year: 11 gives November to January, 92 days,
        // and 12 gives December to February of year + 1, e.g. 31 + 31 + 29 = 91 for 2023.
        if (quarter <= 10) {
            days = getDaysInMonth(year, quarter) + getDaysInMonth(year, quarter + 1) + getDaysInMonth(year, quarter + 2);
        } else if (quarter == 11) {
            days = 31 + 30 + 31;
        } else {
            days = 31 + 31 + getDaysInMonth(year + 1, 2);
        }
        return days;
    }

    public static int getDaysInQuarterOf(String date) {
        if (TextUtils.isEmpty(date)) {
            return 0;
        }

        date = date.replace('-', '/');
        date = date.split(" ")[0];
        String[] split = date.split("/");

        try {
            // The month of the date is passed as quarter, so 2024-02-10 sums February to April: 29
            // + 31 + 30 = 90.
            return getDaysInQuarter(Integer.parseInt(split[0]), Integer.parseInt(split[1]));
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Same leap rule as getDaysInMonth, giving 366 or 365.
     */
    public static int getDaysInYear(int year) {
        if (((year % 100 != 0) && (year % 4 == 0)) || (year % 400 == 0)) {
            return 366;
        }

        return 365;
    }

    public static int getDaysInYearOf(String date) {
        if (TextUtils.isEmpty(date)) {
            return 0;
        }

        date = date.replace('-', '/');
        date = date.split(" ")[0];
        String[] split = date.split("/");

        // Only the year field is read; a non-numeric year gives 0.
        try {
            return getDaysInYear(Integer.parseInt(split[0]));
        } catch (Exception e) {
            return 0;
        }
    }

    public static List<String> getWeekDates(String date) {
        List<String> rst = new ArrayList<>();
        // ndx is 1 for Monday through 7 for Sunday. date must not be null, since contains is
        // called on it next.
        int ndx = getWeekdayIndex(date);

        if (date.contains("-")) {
            date = date.replace("-", "/");
        }
        SimpleDateFormat sdf = new SimpleDateFormat(FORMAT_DATE);

        long millis = parseMillis(date);
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(millis);
        // A Monday input is added as given after the dash swap, so it keeps its own padding and
        // any time part, while the other six entries are formatted as yyyy/MM/dd.
        if (ndx == 1) {
            rst.add(date);
        } else {
            // Steps back to the Monday of the same week: Wednesday 2024/01/10 has ndx 3 and moves
            // back 2 days to 2024/01/08, and the loop then adds 2024/01/09 through 2024/01/14.
            instance.add(Calendar.DATE, 1 - ndx);
            String dt = sdf.format(instance.getTime());
            rst.add(dt);
        }

        for (int i = 1; i < 7; i++) {
            instance.add(Calendar.DATE, 1);
            String dt = sdf.format(instance.getTime());
            rst.add(dt);
        }

        return rst;
    }

    public static List<String[]> getWeeksOfYear(int year) {
        List<String[]> rst = new ArrayList<>();

        SimpleDateFormat sdf = new SimpleDateFormat(FORMAT_DATE);
        int days = getDaysInYear(year);
        String date = String.format(Locale.getDefault(), "%d/01/01", year);
        int ndx = getWeekdayIndex(date);
        Calendar instance = Calendar.getInstance();
        long millis = parseMillis(date);
        instance.setTimeInMillis(millis);
        // cha is the distance to the next Monday, and those leading days are left out of the
        // count; for 2023, January 1 is a Sunday with ndx 7, so cha is 1 and the weeks start on
        // 2023/01/02 with 364 days left.
        if (ndx != 1) {//将第一天起始日期调整为星期一
            int cha = 8 - ndx;
            days -= cha;
            instance.add(Calendar.DATE, cha);//后移日期
        }

        // count rounds up, so a partial final week is kept and ends on the first Sunday on or
        // after December 31, possibly in the next year. For 2024, January 1 is a Monday and 366
        // days give 52 full weeks plus 2 days, so 53 weeks, the last being 2024/12/30 to
        // 2025/01/05.
        int i = days % 7;
        int count = days / 7;
        if (i != 0) {
            count++;
        }

        // Each entry is {Monday, Sunday} as yyyy/MM/dd; the calendar moves 6 days to the Sunday
        // and then 1 more to the next Monday, so the weeks follow one another without gaps.
        for (i = 0; i < count; i++) {//处理一年内所有周
            String[] week = new String[2];

            week[0] = sdf.format(instance.getTime());
            instance.add(Calendar.DATE, 6);
            week[1] = sdf.format(instance.getTime());
            instance.add(Calendar.DATE, 1);

            rst.add(week);
        }

        return rst;
    }

    public static List<String[]> getWeeksOfYears(int startYear, int endYear) {
        Logger.info("getWeekListOfYear start");

        List<String[]> rst = new ArrayList<>();

        // Both years are inclusive, and a start after the end gives an empty list. Each year's
        // last week ends on the Sunday just before the next year's first Monday, so the joined
        // weeks form one unbroken chain.
        for (int year = startYear; year <= endYear; year++) {
            rst.addAll(getWeeksOfYear(year));
            Logger.info("getWeekListOfYear start get: " + year);
        }

        return rst;
    }

    public static boolean isTimestampToday(long timestamp) {
        // Zero and negative timestamps return false before any formatting; otherwise the local
        // date of the timestamp goes to isToday.
        if (timestamp <= 0) {
            return false;
        }

        String dateTime = formatMillis(timestamp, FORMAT_DATE);

        return isToday(dateTime);
    }

    public static boolean isToday(String date) {
        if (TextUtils.isEmpty(date)) {
            return false;
        }
        // Only the date part is kept, and normalizeDate zero-pads month and day so 2024-3-5
        // matches today's 2024/03/05 as text. Fewer than three fields or a non-numeric month or
        // day throws from normalizeDay, outside the try below.
        if (date.contains(" ")) {
            date = date.split(" ")[0];
        }
        date = normalizeDate(date).replace('-', '/');

        String current = formatMillis(System.currentTimeMillis(), FORMAT_DATE);

        if (date.equals(current)) {
            return true;
        }

        // If the strings differ, year, month and day are compared as integers; a non-numeric field
        // gives false.
        String[] dateArray = date.split("/");
        String[] curArray = current.split("/");

        try {
            return Integer.parseInt(dateArray[0]) == Integer.parseInt(curArray[0])
                    && Integer.parseInt(dateArray[1]) == Integer.parseInt(curArray[1])
                    && Integer.parseInt(dateArray[2]) == Integer.parseInt(curArray[2]);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static boolean isWithinMinutes(String date_target, String date_cur, int minutes) {
        // minutes is limited to 0 to 59; with that bound the comparison below never has to look
        // past adjacent hours.
        if (TextUtils.isEmpty(date_target) || TextUtils.isEmpty(date_cur) || minutes > 59 || minutes < 0) {
            return false;
        }

        String latest = date_cur;
        String oldest = date_target;

        if (latest.contains(".")) {
            latest = latest.substring(0, latest.indexOf("."));
        }
        if (oldest.contains(".")) {
            oldest = oldest.substring(0, oldest.indexOf("."));
        }

        // Both strings need a full date and an H:m:s time, or normalizeDate throws.
        latest = normalizeDate(latest);
        oldest = normalizeDate(oldest);

        latest = latest.replace('-', '/');
        oldest = oldest.replace('-', '/');

        // l holds date_target and o holds date_cur, each split into date and time.
        String[] l = oldest.split(" ");
        String[] o = latest.split(" ");

        // Times on different dates are never within range, even across midnight: 23:59 and 00:01
        // of the next day return false.
        if (!l[0].equals(o[0])) {
            return false;
        }

        String[] l_time = l[1].split(":");
        int lh = Integer.parseInt(l_time[0]);
        int lm = Integer.parseInt(l_time[1]);

        String[] o_time = o[1].split(":");
        int oh = Integer.parseInt(o_time[0]);
        int om = Integer.parseInt(o_time[1]);

        // Seconds are ignored and only hour and minute count. Within the same hour the minute gap
        // is compared directly.
        if (lh == oh) {
            return Math.abs(lm - om) <= minutes;
        }
        if (Math.abs(lh - oh) > 1) {
            return false;
        }

        // For adjacent hours the gap wraps through the hour: target 10:55 and current 11:03 give
        // 60 - 55 + 3 = 8. The last line handles a target in the later hour the same way, so the
        // test is symmetric.
        if (oh > lh) {
            return 60 - lm + om <= minutes;
        }

        return 60 - om + lm <= minutes;
    }

    public static boolean isWithinMinutesOfNow(String date, int minutes) {
        // Now is formatted with seconds so it has the three-field time isWithinMinutes needs; date
        // is the target side.
        String cur = formatMillis(System.currentTimeMillis(), FORMAT_DATE_TIME_SECOND);

        return isWithinMinutes(date, cur, minutes);
    }

    public static boolean isSameDay(String dt1, String dt2) {
        if (TextUtils.isEmpty(dt1)) {
            return false;
        }
        if (TextUtils.isEmpty(dt2)) {
            return false;
        }

        if (dt1.contains(" ")) {
            dt1 = dt1.split(" ")[0];
        }

        if (dt2.contains(" ")) {
            dt2 = dt2.split(" ")[0];
        }

        dt1 = dt1.replace('-', '/');
        dt2 = dt2.replace('-', '/');

        // Compared as text after dropping the time and swapping dashes for slashes, without
        // padding, so 2024/3/5 and 2024/03/05 count as different days.
        return dt1.equals(dt2);
    }

    public static boolean isSameMonth(String date1, String date2) {
        if (TextUtils.isEmpty(date1)) {
            return false;
        }
        if (TextUtils.isEmpty(date2)) {
            return false;
        }

        if (date1.contains(" ")) {
            date1 = date1.split(" ")[0];
        }

        if (date2.contains(" ")) {
            date2 = date2.split(" ")[0];
        }

        date1 = date1.replace('-', '/');
        date2 = date2.replace('-', '/');

        // Cutting at the last slash leaves year/month, so 2024-03-15 10:00:00 becomes 2024/03.
        // Padding must match as in isSameDay, and a date without a slash makes substring throw.
        date1 = date1.substring(0, date1.lastIndexOf("/"));
        date2 = date2.substring(0, date2.lastIndexOf("/"));

        return date1.equals(date2);
    }

    public static String addToDate(String date, int field, int value) {
        // isDash remembers the input style so the result can be turned back into dashes at the
        // end; a null date throws here.
        boolean isDash = date.contains("-");
        if (isDash) {
            date = date.replace("-", "/");
        }

        SimpleDateFormat simpleDateFormat;
        // The output pattern depends only on a space: any time part comes back as HH:mm:ss even
        // when the input had only HH:mm, which parseMillis also accepts.
        if (date.contains(" ")) {
            simpleDateFormat = new SimpleDateFormat(FORMAT_DATE_TIME_SECOND);
        } else {
            simpleDateFormat = new SimpleDateFormat(FORMAT_DATE);
        }
        Calendar ca = Calendar.getInstance();
        // Text that parseMillis cannot read gives 0, so the field is added to the epoch instead.
        long millis = parseMillis(date);
        ca.setTimeInMillis(millis);
        // field is a Calendar constant. Adding months clamps the day, so 2024-01-31 plus one month
        // gives 2024-02-29.
        ca.add(field, value);

        String res = simpleDateFormat.format(ca.getTime());
        if (isDash) {
            return res.replace("/", "-");
        }
        return res;
    }

    public static String addDays(String date, int days) {
        return addToDate(date, Calendar.DATE, days);
    }

    public static String addHours(String date, int hours) {
        // HOUR_OF_DAY arithmetic carries into the date: 2024/01/05 23:00:00 plus 2 hours gives
        // 2024/01/06 01:00:00.
        return addToDate(date, Calendar.HOUR_OF_DAY, hours);
    }

    public static String addMonths(String date, int months) {
        return addToDate(date, Calendar.MONTH, months);
    }

    public static String formatCompactDateTime(String datetimeCompact) {
        // The input must hold at least 14 characters laid out as yyyyMMddHHmmss; shorter text
        // gives an empty string.
        if (TextUtils.isEmpty(datetimeCompact) || datetimeCompact.length() < 14) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        sb.append(datetimeCompact, 0, 4);
        sb.append("-");
        sb.append(datetimeCompact, 4, 6);
        sb.append("-");
        sb.append(datetimeCompact, 6, 8);
        sb.append(" ");
        sb.append(datetimeCompact, 8, 10);
        sb.append(":");
        sb.append(datetimeCompact, 10, 12);
        sb.append(":");
        // Everything from index 12 on is kept as the seconds, so 20240105083012 gives 2024-01-05
        // 08:30:12 and any extra trailing characters stay at the end. toCompactString produces the
        // compact form.
        sb.append(datetimeCompact.substring(12));

        return sb.toString();
    }

    public static String getNextSecond(String date) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }

        if (date.contains(".")) {
            date = date.substring(0, date.indexOf("."));
        }
        date = date.replace('-', '/');

        // The text needs a date and an H:m:s time. The result is slash-separated with seconds and
        // crosses day borders: 2024/12/31 23:59:59 gives 2025/01/01 00:00:00. Text that fails to
        // parse counts as epoch 0, giving the local time one second after it.
        long millis = parseDateMillis(date, FORMAT_DATE_TIME_SECOND);
        return formatMillis(millis + 1000, FORMAT_DATE_TIME_SECOND);
    }

    public static String formatSeconds(int seconds) {
        // Below a minute the minutes show as 00, so 45 gives 00:45; below an hour the form is
        // mm:ss, so 125 gives 02:05.
        if (seconds < 60) {
            return String.format(Locale.getDefault(), "00:%02d", seconds);
        } else if (seconds < 3600) {
            int second = seconds % 60;
            int minute = seconds / 60;
            return String.format(Locale.getDefault(), "%02d:%02d", minute, second);
        } else {
            // From an hour up the hours lead and are not capped at 24: 3725 gives 01:02:05 and
            // 90000 gives 25:00:00.
            int ss = seconds, hour, minu;

            hour = ss / 3600;
            minu = ss % 3600;

            int second = minu % 60;
            int minute = minu / 60;
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", hour, minute, second);
        }
    }

    public static long parseMillis(String date) {
        if (TextUtils.isEmpty(date)) {
            return 0;
        }
        date = date.replace("-", "/");

        // The number of colon-separated fields picks the pattern: no colon means FORMAT_DATE, one
        // FORMAT_DATE_TIME, two FORMAT_DATE_TIME_SECOND. So 2024-01-05 08:30 is read with minutes
        // and 2024-01-05 08:30:15 with seconds; more colons, or a failed parse, give 0.
        String[] split = date.split(":");
        if (split.length == 1) {
            return parseDateMillis(date, FORMAT_DATE);
        } else if (split.length == 2) {
            return parseDateMillis(date, FORMAT_DATE_TIME);
        } else if (split.length == 3) {
            return parseDateMillis(date, FORMAT_DATE_TIME_SECOND);
        }
        return 0;
    }

    public static int compareDates(String dateStr1, String dateStr2) {
        // An empty argument gives 0, the same result as two equal dates.
        if (TextUtils.isEmpty(dateStr1)) {
            return 0;
        }

        if (TextUtils.isEmpty(dateStr2)) {
            return 0;
        }

        if (dateStr1.contains(".")) {
            dateStr1 = dateStr1.substring(0, dateStr1.indexOf("."));
        }
        if (dateStr2.contains(".")) {
            dateStr2 = dateStr2.substring(0, dateStr2.indexOf("."));
        }

        dateStr1 = dateStr1.replace('-', '/');
        dateStr2 = dateStr2.replace('-', '/');

        // Each side picks its own pattern, so a date-only string counts as midnight at the start
        // of that day when compared with a full date-time. Text that fails to parse counts as 0
        // millis.
        String dateFormat = dateStr1.contains(" ") ? FORMAT_DATE_TIME_SECOND : FORMAT_DATE;
        long time1 = parseDateMillis(dateStr1, dateFormat);

        dateFormat = dateStr2.contains(" ") ? FORMAT_DATE_TIME_SECOND : FORMAT_DATE;
        long time2 = parseDateMillis(dateStr2, dateFormat);

        // Long.compare gives a negative value when the first date is earlier, 0 when equal and
        // positive when later.
        return Long.compare(time1, time2);
    }

    public static long parseDateMillis(String dateStr, String format) {
        // Each call builds its own SimpleDateFormat, so no formatter instance is shared between
        // calls or threads; it works in the default locale and time zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        try {
            Date date = dateFormat.parse(dateStr);
            Objects.requireNonNull(date);
            return date.getTime();
        } catch (ParseException e) {
            // On a ParseException the error goes to Logger and 0 is returned. An invalid pattern
            // is not caught here.
            Logger.error(e);
        }
        return 0;
    }

    public static String formatMillisDefault(long millis) {
        return formatMillis(millis, FORMAT_DATE_TIME_SECOND);
    }

    public static String formatMillis(long millis, String format) {
        // A null pattern falls back to the same text as FORMAT_DATE_TIME_SECOND. The instant is
        // rendered in the default time zone.
        if (format == null) {
            format = "yyyy/MM/dd HH:mm:ss";
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        return dateFormat.format(new Date(millis));
    }

    public static String getSmartDate(String dateStr) {
        if (TextUtils.isEmpty(dateStr)) {
            return "";
        }
        // Only the date part is used; any time is cut at the first space.
        if (dateStr.contains(" ")) {
            dateStr = dateStr.substring(0, dateStr.indexOf(" "));
        }
        if (dateStr.contains(".")) {
            dateStr = dateStr.substring(0, dateStr.indexOf("."));
        }
        dateStr = normalizeDate(dateStr);
        dateStr = dateStr.replace('-', '/');

        // Today gives 今天 before any parsing takes place.
        if (isToday(dateStr)) {
            return "今天";
        }

        // One leading zero is stripped from month and day for display, so 03/05 shows as 3月5日.
        String[] split = dateStr.split("/");
        if (split[1].charAt(0) == '0') {
            split[1] = split[1].substring(1);
        }
        if (split[2].charAt(0) == '0') {
            split[2] = split[2].substring(1);
        }

        String cur = formatMillis(System.currentTimeMillis(), FORMAT_DATE);

        SimpleDateFormat sdf = new SimpleDateFormat(FORMAT_DATE);
        Date date, curdate;
        try {
            date = sdf.parse(dateStr);
            curdate = sdf.parse(cur);
        } catch (Exception e) {
            Logger.error(e);
            return dateStr;
        }

        Calendar sched = Calendar.getInstance();
        Calendar today = Calendar.getInstance();
        sched.setFirstDayOfWeek(Calendar.MONDAY);
        today.setFirstDayOfWeek(Calendar.MONDAY);
        sched.setTime(date);
        today.setTime(curdate);

        //判断如果不是今年，显示完整的年月日
        if (today.get(Calendar.YEAR) != sched.get(Calendar.YEAR)) {
            // Another year shows the full date without padding, e.g. 2023年3月5日.
            return String.format("%s年%s月%s日", split[0], split[1], split[2]);
        }

        // Only a day-of-year gap of exactly 1 gives 昨天; since the year must match, December 31
        // seen on January 1 shows with its year. Any other date of this year, earlier or later,
        // gives M月d日.
        if (today.get(Calendar.DAY_OF_YEAR) - sched.get(Calendar.DAY_OF_YEAR) == 1) {
            return "昨天";
        } else {
            return String.format("%s月%s日", split[1], split[2]);
        }
    }

    public static String getSmartDateWithTime(String dateStr) {
        if (TextUtils.isEmpty(dateStr)) {
            return "";
        }

        if (dateStr.contains(".")) {
            dateStr = dateStr.substring(0, dateStr.indexOf("."));
        }
        dateStr = normalizeDate(dateStr);
        dateStr = dateStr.replace('-', '/');

        // The string needs a time part; for today only HH:mm is returned.
        String today = dateStr.substring(0, dateStr.indexOf(" "));

        if (isToday(today)) {
            return dateStr.substring(dateStr.indexOf(' ') + 1, dateStr.lastIndexOf(':'));
        }

        String[] dateArray = dateStr.split(" ");

        String[] split = dateArray[0].split("/");
        if (split[1].charAt(0) == '0') {
            split[1] = split[1].substring(1);
        }
        if (split[2].charAt(0) == '0') {
            split[2] = split[2].substring(1);
        }

        // timeArray comes from the normalized text, so hours and minutes are two digits.
        String[] timeArray = dateArray[1].split(":");

        String cur = formatMillis(System.currentTimeMillis(), FORMAT_DATE);

        SimpleDateFormat sdf = new SimpleDateFormat(FORMAT_DATE);
        Date date, curdate;
        try {
            date = sdf.parse(dateArray[0]);
            curdate = sdf.parse(cur);
        } catch (Exception e) {
            Logger.error(e);
            // A parse failure falls back to getFriendlyDateWithTime on the normalized text.
            return getFriendlyDateWithTime(dateStr);
        }

        Calendar sched = Calendar.getInstance();
        Calendar current = Calendar.getInstance();
        sched.setFirstDayOfWeek(Calendar.MONDAY);
        current.setFirstDayOfWeek(Calendar.MONDAY);
        sched.setTime(date);
        current.setTime(curdate);

        //判断如果不是今年，显示完整的年月日
        if (current.get(Calendar.YEAR) != sched.get(Calendar.YEAR)) {
            // Another year shows only the date, without the time.
            return String.format("%s年%s月%s日", split[0], split[1], split[2]);
        }

        //判断如果早于前天，显示星期或月日
        if (current.get(Calendar.DAY_OF_YEAR) - sched.get(Calendar.DAY_OF_YEAR) > 2) {
            // Weeks are compared with Monday as first day. A gap over two days inside the same
            // week shows the weekday and time: with today Friday 2024/03/15, Monday 2024/03/11
            // 10:20:00 gives 星期一 10:20. Earlier weeks show M月d日.
            if (current.get(Calendar.WEEK_OF_YEAR) == sched.get(Calendar.WEEK_OF_YEAR)) {
                String day = "";
                switch (sched.get(Calendar.DAY_OF_WEEK)) {
                    case Calendar.SUNDAY:
                        day = "星期日";
                        break;
                    case Calendar.MONDAY:
                        day = "星期一";
                        break;
                    case Calendar.TUESDAY:
                        day = "星期二";
                        break;
                    case Calendar.WEDNESDAY:
                        day = "星期三";
                        break;
                    case Calendar.THURSDAY:
                        day = "星期四";
                        break;
                    case Calendar.FRIDAY:
                        day = "星期五";
                        break;
                    case Calendar.SATURDAY:
                        day = "星期六";
                        break;
                }
                return String.format("%s %s:%s", day, timeArray[0], timeArray[1]);
            } else {
                return String.format("%s月%s日", split[1], split[2]);
            }
        }

        if (current.get(Calendar.DAY_OF_YEAR) - sched.get(Calendar.DAY_OF_YEAR) == 2) {
            // A gap of exactly 2 days gives 前天 with the time.
            return String.format("前天 %s:%s", timeArray[0], timeArray[1]);
        }

        // A negative gap, meaning a later date this year, shows M月d日 without the time.
        if (current.get(Calendar.DAY_OF_YEAR) - sched.get(Calendar.DAY_OF_YEAR) < 1) {
            return String.format("%s月%s日", split[1], split[2]);
        }

        // A remaining same-year difference of 1 ends here.
        return String.format("昨天 %s:%s", timeArray[0], timeArray[1]);
    }

    public static String formatSlashDate(String datetime) {
        if (TextUtils.isEmpty(datetime)) {
            return datetime;
        }

        // Leading zeros are removed from month and day: 2024-03-05 08:00 gives 2024/3/5 08:00.
        // Fewer than three date fields return the input unchanged, and a time is kept only when
        // one space splits the text into exactly two parts.
        String[] split = datetime.split(" ");
        String[] split2 = split[0].replace("-", "/").split("/");
        if (split2.length < 3) {
            return datetime;
        }
        datetime = String.format(Locale.getDefault(), "%s/%d/%d", split2[0], Integer.parseInt(split2[1]), Integer.parseInt(split2[2]));
        if (split.length == 2) {
            datetime = datetime + " " + split[1];
        }
        return datetime;
    }

    public static String getTodayDate() {
        return formatMillis(System.currentTimeMillis(), FORMAT_DATE);
    }

    public static String getNowPattern(String format) {
        return formatMillis(System.currentTimeMillis(), format);
    }

    public static String getNowDateTime() {
        // Current local time with seconds in slash form; getYesterday and getTodayArray build on
        // it.
        return getNowAs(FORMAT_DATE_TIME_SECOND);
    }

    public static String getNowAs(String format) {
        return formatMillis(System.currentTimeMillis(), format);
    }

    public static int[] getTodayArray() {
        return parseDateTimeArray(getNowDateTime());
    }

    public static int getCurrentYear() {
        // The year is read back from a yyyy rendering of the current time in the default time
        // zone.
        return Integer.parseInt(formatMillis(System.currentTimeMillis(), "yyyy"));
    }

    public static int[] parseDateArray(String dateStr) {
        if (TextUtils.isEmpty(dateStr)) {
            // An empty input gives a 3-element array of zeros, while every other path returns 7
            // elements with only the first three filled.
            return new int[3];
        }

        dateStr = dateStr.replace("-", "/");

        int[] dateArray = new int[7];

        // A space selects the date-time pattern, otherwise the date-only one; with the date-time
        // pattern the time must include seconds.
        SimpleDateFormat sdf = dateStr.contains(" ") ? new SimpleDateFormat(FORMAT_DATE_TIME_SECOND) : new SimpleDateFormat(FORMAT_DATE);

        Date curdate1;
        try {
            curdate1 = sdf.parse(dateStr);
        } catch (Exception e) {
            // A parse failure returns the all-zero 7-element array without logging.
            return dateArray;
        }

        Calendar current = Calendar.getInstance();
        current.setFirstDayOfWeek(Calendar.MONDAY);
        current.setTime(curdate1);

        dateArray[0] = current.get(Calendar.YEAR);
        // Calendar months start at 0, hence the +1.
        dateArray[1] = current.get(Calendar.MONTH) + 1;
        dateArray[2] = current.get(Calendar.DAY_OF_MONTH);

        return dateArray;
    }

    public static int[] parseDateTimeArray(String dateStr) {
        if (TextUtils.isEmpty(dateStr)) {
            return new int[7];
        }

        dateStr = dateStr.replace("-", "/");

        // Slots are year, month 1 to 12, day, hour, minute, second and Calendar's day of week,
        // with Sunday as 1 through Saturday as 7.
        int[] dateArray = new int[7];

        // Date-only text parses as midnight, leaving the hour, minute and second slots at 0.
        SimpleDateFormat sdf = dateStr.contains(" ") ? new SimpleDateFormat(FORMAT_DATE_TIME_SECOND) : new SimpleDateFormat(FORMAT_DATE);

        Date curdate1;
        try {
            curdate1 = sdf.parse(dateStr);
        } catch (Exception e) {
            // A failure is logged and all seven slots stay 0.
            Logger.error(e);
            return dateArray;
        }

        Calendar current = Calendar.getInstance();
        current.setFirstDayOfWeek(Calendar.MONDAY);
        current.setTime(curdate1);

        dateArray[0] = current.get(Calendar.YEAR);
        dateArray[1] = current.get(Calendar.MONTH) + 1;
        dateArray[2] = current.get(Calendar.DAY_OF_MONTH);
        dateArray[3] = current.get(Calendar.HOUR_OF_DAY);
        dateArray[4] = current.get(Calendar.MINUTE);
        dateArray[5] = current.get(Calendar.SECOND);
        dateArray[6] = current.get(Calendar.DAY_OF_WEEK);

        return dateArray;
    }

    public static int getDaysFromToday(String date) {
        // The result is date minus today in days: a date five days ahead gives 5, yesterday gives
        // -1.
        String cur = formatMillis(System.currentTimeMillis(), FORMAT_DATE);
        return getDaysBetween(cur, date);
    }

    public static int getDaysBetween(String date_cur, String date_origin) {
        // Missing input, or a date that fails to parse, gives 0, the same as two equal dates.
        if (TextUtils.isEmpty(date_cur)) {
            return 0;
        }

        if (TextUtils.isEmpty(date_origin)) {
            return 0;
        }

        // Time parts are dropped, so only calendar days count.
        if (date_cur.contains(" ")) {
            date_cur = date_cur.split(" ")[0];
        }
        if (date_origin.contains(" ")) {
            date_origin = date_origin.split(" ")[0];
        }
        date_cur = date_cur.replace("-", "/");
        date_origin = date_origin.replace("-", "/");

        SimpleDateFormat sdf = new SimpleDateFormat(FORMAT_DATE);
        Date d1, d2;
        try {
            d1 = sdf.parse(date_origin);
            d2 = sdf.parse(date_cur);
        } catch (Exception e) {
            return 0;
        }

        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();
        cal1.setTime(d1);
        cal2.setTime(d2);
        // Counting uses day-of-year numbers instead of millisecond differences, so the hour of day
        // has no effect. The result is date_origin minus date_cur.
        int y1 = cal1.get(Calendar.YEAR);
        int y2 = cal2.get(Calendar.YEAR);
        if (y1 > y2) {
            int days = cal1.get(Calendar.DAY_OF_YEAR);
            // For a later origin year the lengths of the years from y2 up to y1 - 1 are added:
            // origin 2025/01/02 (day 2) and cur 2024/12/31 (day 366) give 2 + 366 - 366 = 2.
            for (int i = 0; i < y1 - y2; i++) {
                int year = y2 + i;
                if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) {
                    days += 366;
                } else {
                    days += 365;
                }
            }
            return days - cal2.get(Calendar.DAY_OF_YEAR);
        }
        if (y1 < y2) {
            int days = cal2.get(Calendar.DAY_OF_YEAR);
            // Mirror case: the full years from y1 up to y2 - 1 are added to the current side,
            // giving a negative result.
            for (int i = 0; i < y2 - y1; i++) {
                int year = y1 + i;
                if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) {
                    days += 366;
                } else {
                    days += 365;
                }
            }
            return cal1.get(Calendar.DAY_OF_YEAR) - days;
        }
        return cal1.get(Calendar.DAY_OF_YEAR) - cal2.get(Calendar.DAY_OF_YEAR);
    }

    public static int getMonthOf(String date) {
        if (TextUtils.isEmpty(date)) {
            return 0;
        }

        date = date.replace("-", "/");
        // The month is the second slash field, and a time after the day does not affect it; a
        // missing or non-numeric field throws here instead of giving 0.
        return Integer.parseInt(date.split("/")[1]);
    }

    public static int getMinutesOfTime(String dateTime) {
        if (TextUtils.isEmpty(dateTime)) {
            return 0;
        }

        // The time is taken after the first space; text without a space is read as a time on its
        // own.
        if (dateTime.contains(" ")) {
            dateTime = dateTime.split(" ")[1];
        }

        String[] split = dateTime.split(":");

        try {
            // Minutes since midnight with seconds ignored: 08:30:15 gives 510. A missing or
            // non-numeric field gives 0.
            return Integer.parseInt(split[0]) * 60 + Integer.parseInt(split[1]);
        } catch (Exception e) {
            return 0;
        }
    }

    public static int getWeekdayIndex(String dateStr) {
        // Empty input returns 1, the same value as a Monday, and so does a date part that fails to
        // parse.
        if (TextUtils.isEmpty(dateStr)) {
            return 1;
        }
        if (dateStr.contains(".")) {
            dateStr = dateStr.substring(0, dateStr.indexOf("."));
        }
        // normalizeDate runs outside the try, so a date or a time without three fields throws
        // here.
        dateStr = normalizeDate(dateStr);
        dateStr = dateStr.replace('-', '/').replace('.', '/');

        String[] dateArray = dateStr.split(" ");
        SimpleDateFormat sdf = new SimpleDateFormat(FORMAT_DATE);
        Date curdate;
        try {
            curdate = sdf.parse(dateArray[0]);
        } catch (Exception e) {
            Logger.error(e);
            return 1;
        }

        Calendar today = Calendar.getInstance();
        today.setFirstDayOfWeek(Calendar.MONDAY);
        today.setTime(curdate);

        // Calendar numbers Sunday 1 to Saturday 7; this maps them to Monday 1 through Sunday 7, so
        // Saturday 7 becomes 6 and Sunday 1 becomes 7.
        int dayOfWeek = today.get(Calendar.DAY_OF_WEEK);
        if (dayOfWeek == Calendar.SUNDAY) {
            return 7;
        }
        return dayOfWeek - 1;
    }

    // 1 为星期一，7 为星期日
    public static String getWeekdayName(String dateStr) {
        // The names come from string resources through BaseApplication.instance, which must be
        // non-null. Empty or unparseable input shows the Monday name because of getWeekdayIndex's
        // fallback.
        switch (getWeekdayIndex(dateStr)) {
            case 1:
                return BaseApplication.instance.getString(R.string.base_mon);
            case 2:
                return BaseApplication.instance.getString(R.string.base_tues);
            case 3:
                return BaseApplication.instance.getString(R.string.base_wed);
            case 4:
                return BaseApplication.instance.getString(R.string.base_thur);
            case 5:
                return BaseApplication.instance.getString(R.string.base_fri);
            case 6:
                return BaseApplication.instance.getString(R.string.base_sat);
            case 7:
                return BaseApplication.instance.getString(R.string.base_sun);
            default:
                return "";
        }
    }

    public static String getSmartDateWithWeek(String dateStr) {
        if (TextUtils.isEmpty(dateStr)) {
            return "";
        }
        if (dateStr.contains(".")) {
            dateStr = dateStr.substring(0, dateStr.indexOf("."));
        }
        dateStr = normalizeDate(dateStr);
        dateStr = dateStr.replace('-', '/');

        // A time part is required; today shows HH:mm, while every other branch returns date words
        // without a time.
        if (isToday(dateStr.substring(0, dateStr.indexOf(" ")))) {
            return dateStr.substring(dateStr.indexOf(' ') + 1, dateStr.lastIndexOf(':'));
        }

        String[] dateArray = dateStr.split(" ");
        String[] split = dateArray[0].split("/");
        if (split[1].charAt(0) == '0') {
            split[1] = split[1].substring(1);
        }
        if (split[2].charAt(0) == '0') {
            split[2] = split[2].substring(1);
        }

        String cur = formatMillis(System.currentTimeMillis(), FORMAT_DATE);

        SimpleDateFormat sdf = new SimpleDateFormat(FORMAT_DATE);
        Date date, curdate;
        try {
            date = sdf.parse(dateArray[0]);
            curdate = sdf.parse(cur);
        } catch (Exception e) {
            Logger.error(e);
            return dateStr;
        }

        Calendar sched = Calendar.getInstance();
        Calendar today = Calendar.getInstance();
        sched.setFirstDayOfWeek(Calendar.MONDAY);
        today.setFirstDayOfWeek(Calendar.MONDAY);
        sched.setTime(date);
        today.setTime(curdate);

        //判断如果不是今年，显示完整的年月日
        if (today.get(Calendar.YEAR) != sched.get(Calendar.YEAR)) {
            return String.format("%s年%s月%s日", split[0], split[1], split[2]);
        }

        //判断如果早于前天，显示星期或月日
        if (today.get(Calendar.DAY_OF_YEAR) - sched.get(Calendar.DAY_OF_YEAR) > 2) {
            // Same-week days more than two days back give only the weekday name; earlier weeks
            // give M月d日.
            if (today.get(Calendar.WEEK_OF_YEAR) == sched.get(Calendar.WEEK_OF_YEAR)) {
                String day = "";
                switch (sched.get(Calendar.DAY_OF_WEEK)) {
                    case Calendar.SUNDAY:
                        day = "星期日";
                        break;
                    case Calendar.MONDAY:
                        day = "星期一";
                        break;
                    case Calendar.TUESDAY:
                        day = "星期二";
                        break;
                    case Calendar.WEDNESDAY:
                        day = "星期三";
                        break;
                    case Calendar.THURSDAY:
                        day = "星期四";
                        break;
                    case Calendar.FRIDAY:
                        day = "星期五";
                        break;
                    case Calendar.SATURDAY:
                        day = "星期六";
                        break;
                }
                return day;
            } else {
                return String.format("%s月%s日", split[1], split[2]);
            }
        }

        // A gap of 2 gives 前天, a gap of 1 gives 昨天, and a later date this year gives M月d日.
        if (today.get(Calendar.DAY_OF_YEAR) - sched.get(Calendar.DAY_OF_YEAR) == 2) {
            return "前天";
        }

        if (today.get(Calendar.DAY_OF_YEAR) - sched.get(Calendar.DAY_OF_YEAR) < 1) {
            return String.format("%s月%s日", split[1], split[2]);
        }

        return "昨天";
    }

    /**
     * 将秒数拆分为天、时、分、秒，并返回各自的数值
     *
     * @param seconds 待拆分的秒数
     * @return 按顺序存储天、时、分、秒的数组
     */
    public static long[] splitDuration(long seconds) {
        // Slots are days, hours, minutes and seconds. 90061 seconds gives 1 second, then 1501
        // minutes, so 1 minute, then 25 hours, so 1 hour and 1 day: {1, 1, 1, 1}. Higher slots
        // stay 0 when the quotient feeding them is 0.
        long[] rst = new long[4];


        rst[3] = seconds % 60;
        long mins = seconds / 60;
        if (mins > 0) {
            rst[2] = mins % 60;

            long hrs = mins / 60;
            if (hrs > 0) {
                rst[1] = hrs % 24;
                rst[0] = hrs / 24;
            }
        }

        return rst;
    }

    public static String normalizeDate(String dt) {
        // The text is split at spaces into a date and an optional time; anything after a second
        // space is dropped.
        String[] datetimes = dt.split(" ");

        String date = normalizeDay(datetimes[0]);
        if (datetimes.length == 1) {
            return date;
        }
        String[] timearray = datetimes[1].split(":");
        // Each time field below 10 is rebuilt from its integer value, which pads both 7 and 07 to
        // 07; larger fields stay as written. 2024-3-5 8:5:9 becomes 2024/03/05 08:05:09. The time
        // must have three numeric fields, otherwise this throws.
        if (Integer.parseInt(timearray[0]) < 10) {
            timearray[0] = "0" + Integer.valueOf(timearray[0]);
        }
        if (Integer.parseInt(timearray[1]) < 10) {
            timearray[1] = "0" + Integer.valueOf(timearray[1]);
        }
        if (Integer.parseInt(timearray[2]) < 10) {
            timearray[2] = "0" + Integer.valueOf(timearray[2]);
        }

        // The date part always comes back slash-separated from normalizeDay.
        return date + " " + timearray[0] + ":" + timearray[1] + ":" + timearray[2];
    }

    public static String toCompactString(String datetime) {
        if (TextUtils.isEmpty(datetime)) {
            return "";
        }

        String yyyy;
        String mm;
        String dd;
        String HH;
        String MM;
        String ss;

        String[] pairs = datetime.split(" ");
        // Text without a time is returned unchanged; otherwise it is normalized and the six fields
        // are joined, so 2024-3-5 8:05:09 gives 20240305080509.
        if (pairs.length < 2) {
            return datetime;
        }
        datetime = normalizeDate(datetime);
        datetime = datetime.replace('-', '/');
        String[] dateTime = datetime.split(" ");
        String[] dateArr = dateTime[0].split("/");
        String[] timeArr = dateTime[1].split(":");

        yyyy = dateArr[0];
        mm = dateArr[1];
        dd = dateArr[2];

        HH = timeArr[0];
        MM = timeArr[1];
        ss = timeArr[2];

        return yyyy + mm + dd + HH + MM + ss;
    }

    public static String normalizeDay(String date) {
        date = date.replace('-', '/');

        String[] dateArray = date.split("/");

        // Month and day below 10 get one leading zero, the year stays as written and fields past
        // the third are dropped: 2024-3-5 gives 2024/03/05. Fewer than three fields, or a
        // non-numeric month or day, throws.
        if (Integer.parseInt(dateArray[1]) < 10) {
            dateArray[1] = "0" + Integer.valueOf(dateArray[1]);
        }

        if (Integer.parseInt(dateArray[2]) < 10) {
            dateArray[2] = "0" + Integer.valueOf(dateArray[2]);
        }


        return dateArray[0] + "/" + dateArray[1] + "/" + dateArray[2];
    }
}
