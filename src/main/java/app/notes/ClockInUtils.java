/*
 * Computes clock-in statistics for a ClockEntity: which dates are cycle days, how many clock-ins a
 * date range should hold, and, from its records, the total, the last time, per-day completion and
 * the current and longest streaks. buildCycleDays is the shared basis. It turns the weekday or
 * month-day setting into sorted day lists keyed 7 or 28 to 31, which isCycleDay, computeStreaks
 * and countTotalClockIns all read. loadAndRefresh loads records from the repository asynchronously
 * and keeps only cycle-day records. refreshStats then sorts them by create time and runs
 * computeLastAndCount before computeStreaks, which builds per-day status through
 * buildRecordStatus. Results are written back onto the entity, and the caller's latch is counted
 * down when done. Dates are compared as strings, so they must share one zero-padded year-month-day
 * layout.
 */
package app.notes;

import android.text.TextUtils;
import android.util.SparseArray;

import app.repository.ClockRecordRepository;

import com.dorrivo.notes.R;
import com.dorrivo.notes.db.entity.ClockEntity;
import com.dorrivo.notes.db.entity.ClockRecordEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import net.evmedor.androidbaseconfig.BaseApplication;

import app.ui2.CollectionUtils;
import app.ui2.DateUtils;
import app.ui2.Logger;

public class ClockInUtils
{
    // 计算连续打卡日期与最高连续打卡日期
    public static void computeStreaks(ClockEntity clockEntity, List<ClockRecordEntity> clockRecordEntityList)
    {
        // Status keys are dates with '/' separators. The value is 1 when that day reached the
        // repeat count and -1 otherwise.
        Map<String, Integer> tempRecStatus = ClockInUtils.buildRecordStatus(clockEntity, clockRecordEntityList);
        clockEntity.setRecordStatus(tempRecStatus);
        Set<String> dateList = tempRecStatus.keySet();
        List<String> dataList0 = new ArrayList<>(dateList);
        // String order equals calendar order only for zero-padded year/month/day keys.
        Collections.sort(dataList0, (o1, o2) -> o1.compareTo(o2));
        SparseArray<List<Integer>> cycleDayMap = ClockInUtils.buildCycleDays(clockEntity);
        // curContinue ends as the streak that reaches the last listed date, or 0 when that date is
        // incomplete. maxContinue is the longest streak seen.
        int curContinue = 0;
        int maxContinue = 0;
        String lastDate = null;
        int lastWorkDay = 0;
        // Weekly cycle: a completed day continues the chain when it is the next weekday in the
        // sorted cycle list. It also continues when the previous day was the list's last weekday
        // and this one is its first, within 7 days. Example: cycle 1,3,5 with Mon, Wed, Fri and
        // the next Mon completed gives indexes 0,1,2,0. The last Monday is 3 days after Friday and
        // wraps from index 2 to 0, so the streak is 4.
        if (clockEntity.getCycleType() == 1) {
            List<Integer> cyclePartDay0 = cycleDayMap.get(7);
            boolean continueFlag = true;
            for (String array : dataList0) {
                Integer status = tempRecStatus.get(array);
                if (status != null && status == 1) {
                    int weekDay = DateUtils.getWeekdayIndex(array);
                    // index is a position in the sorted cycle list, not the weekday itself, and is
                    // -1 for a weekday outside the cycle.
                    int index = cyclePartDay0.indexOf(weekDay);
                    if (lastDate != null) {
                        int daysBetween = DateUtils.getDaysBetween(lastDate, array);
                        if (daysBetween <= 7) {
                            if (index != lastWorkDay + 1) {
                                // 跨周了
                                continueFlag &= lastWorkDay == cyclePartDay0.size() - 1 && index == 0;
                            }
                        } else {
                            // A gap of more than 7 days passes every weekday, so at least one
                            // cycle day was skipped.
                            continueFlag = false;
                        }
                    }
                    // A broken chain starts a new streak of 1 and re-arms the flag for the next
                    // date.
                    if (!continueFlag) {
                        curContinue = 1;
                        continueFlag = true;
                    } else {
                        curContinue++;
                    }
                    maxContinue = Math.max(maxContinue, curContinue);
                    lastDate = array;
                    lastWorkDay = index;
                } else {
                    // An incomplete day breaks the chain. Clearing lastDate makes the next
                    // completed day start at 1, and curContinue 0 records that the newest streak
                    // is broken.
                    continueFlag = false;
                    lastDate = null;
                    curContinue = 0;
                }
            }
        } else { // 按月重复，需要考虑转月
            List<Integer> daysOfMonth = null;
            boolean continueFlag = true;
            for (String array : dataList0) {
                Integer status = tempRecStatus.get(array);
                if (status != null && status == 1) {
                    int[] dateArray = DateUtils.parseDateTimeArray(array);
                    int currRep = DateUtils.getDaysInMonth(dateArray[0], dateArray[1]);
                    // buildCycleDays fills keys 28 to 31 for monthly cycles, so any month length
                    // finds a list.
                    List<Integer> dayList = cycleDayMap.get(currRep);
                    int index = dayList.indexOf(dateArray[2]);
                    if (lastDate != null) {
                        int monthDiff = DateUtils.getMonthDiff(lastDate, array);
                        if (monthDiff <= 1) {
                            if (monthDiff == 0) {
                                // 在同一月内
                                continueFlag &= index == lastWorkDay + 1;
                            } else if (monthDiff == 1) {
                                // 跨月：上月最后一个周期日之后应为本月第一个周期日
                                continueFlag &= lastWorkDay == daysOfMonth.size() - 1 && index == 0;
                            }
                        } else {
                            continueFlag = false;
                        }
                    }
                    if (!continueFlag) {
                        curContinue = 1;
                        continueFlag = true;
                    } else {
                        curContinue++;
                    }
                    maxContinue = Math.max(maxContinue, curContinue);
                    lastDate = array;
                    lastWorkDay = index;
                    // Kept so that a month change can check lastWorkDay against the previous
                    // month's final cycle day.
                    daysOfMonth = dayList;
                } else {
                    continueFlag = false;
                    lastDate = null;
                    curContinue = 0;
                }
            }
        }
        // The current streak only counts if it reaches the latest status date.
        clockEntity.setContinueClockInNum(curContinue);
        clockEntity.setHistoryClockInNum(maxContinue);
    }

    // 计算最近打卡时间和总打卡天数
    public static void computeLastAndCount(ClockEntity clockEntity, List<ClockRecordEntity> clockRecordEntityList)
    {
        // ---------- 最近打卡时间和打卡总天数
        int hadClockTotalCount = 0;
        String lastClockInTime = null;
        Map<String, Integer> tempRecCount = new HashMap<>(); // 保存每个日期的打卡情况
        // Records must be in ascending create-time order, as refreshStats sorts them, because
        // lastClockInTime takes the last record's time. Records beyond getRepeats() on one date
        // are not counted. With 2 repeats, three records on one date add 2 to the total.
        for (ClockRecordEntity clockRecEntity : clockRecordEntityList) {
            Integer i = tempRecCount.get(clockRecEntity.getCreateDate());
            if (i == null || i < clockEntity.getRepeats()) {
                if (i == null) i = 1;
                else i++;
                tempRecCount.put(clockRecEntity.getCreateDate(), i);
                hadClockTotalCount++;
            }
            lastClockInTime = clockRecEntity.getCreateTime();
        }
        // ---------- 最近打卡时间和打卡总天数（完）
        clockEntity.setLastClockInTime(lastClockInTime);
        clockEntity.setHadClockTotalCount(hadClockTotalCount);
    }

    // 构造当前打卡的周期日期，每种情况都需要考虑
    public static SparseArray<List<Integer>> buildCycleDays(ClockEntity clockEntity)
    {
        // Keys are 7 for a weekly cycle, or 31, 30, 29 and 28 for a monthly one. Each key holds
        // the sorted day numbers valid for a month of that length.
        SparseArray<List<Integer>> cycleDayMap = new SparseArray<>(); // 保存当前重复天数及其对应的日期列表
        String[] cycleStr;
        if (clockEntity.getCycleType() == 1) {
            cycleStr = clockEntity.getCycleWeeks().split(",");
        } else {
            cycleStr = clockEntity.getCycleMonth().split(",");
        }
        List<Integer> cyclePartDay = new ArrayList<>(); // 日期列表
        // Empty and non-numeric entries are skipped, so a setting of "1,,x,3" yields [1, 3].
        for (String s : cycleStr) {
            if (!TextUtils.isEmpty(s)) {
                try {
                    cyclePartDay.add(Integer.parseInt(s));
                } catch (NumberFormatException e) {
                    continue;
                }
            }
        }
        Collections.sort(cyclePartDay);
        if (clockEntity.getCycleType() == 1) {
            cycleDayMap.put(7, cyclePartDay); // KEY为7，代表周循环
        } else {
            // 加入月循环
            cycleDayMap.put(31, cyclePartDay); // KEY为31，代表重复最长的月份
            // 预先生成30天、29天、28天月份对应的日期列表
            List<Integer> day30 = new ArrayList<>(cyclePartDay);
            List<Integer> day29 = new ArrayList<>(cyclePartDay);
            List<Integer> day28 = new ArrayList<>(cyclePartDay);
            // Each shorter month drops the days it lacks. For cycle 15,31, the 30-, 29- and 28-day
            // lists all become [15].
            day30.remove((Integer) 31);
            day29.remove((Integer) 30);
            day29.remove((Integer) 31);
            day28.remove((Integer) 29);
            day28.remove((Integer) 30);
            day28.remove((Integer) 31);
            // With migration on, each day a short month lacks moves to the nearest earlier day not
            // already in that month's list. Example, cycle 30,31: the 31 step gives day30 [29,30],
            // day29 [29] and day28 [28]. The 30 step then adds 28 to day29 and 27 to day28, ending
            // with day29 [28,29] and day28 [27,28].
            if (clockEntity.getIsMigration() == 1 /*需要转月则做如下规则转换*/) {
                if (cyclePartDay.contains(31)) {
                    int finishedCount = 0;
                    // finishedCount makes the fills happen in order: the 30-day list first, then
                    // the 29-day list, then the 28-day list. Each fill carries on downward from
                    // where the previous one stopped.
                    for (int i = 30; i > 0; i--) {
                        // 如果31，则31转30，或31转29，或31转28
                        if (!day30.contains(i) && finishedCount == 0) {
                            day30.add(i);
                            finishedCount++;
                        }
                        if (i <= 29 && !day29.contains(i) && finishedCount == 1) {
                            day29.add(i);
                            finishedCount++;
                        }
                        if (i <= 28 && !day28.contains(i) && finishedCount == 2) {
                            day28.add(i);
                            finishedCount++;
                        }
                        if (finishedCount == 3)
                            break;
                    }
                }
                if (cyclePartDay.contains(30)) {
                    int finishedCount = 0;
                    for (int i = 29; i > 0; i--) {
                        // 如果30，则30转29，或30转28
                        if (!day29.contains(i) && finishedCount == 0) {
                            day29.add(i);
                            finishedCount++;
                        }
                        if (i <= 28 && !day28.contains(i) && finishedCount == 1) {
                            day28.add(i);
                            finishedCount++;
                        }
                        if (finishedCount == 2)
                            break;
                    }
                }
                // Only the 28-day month lacks day 29, so one fill is enough.
                if (cyclePartDay.contains(29)) {
                    // 如果29，则29转28
                    for (int i = 28; i > 0; i--) {
                        if (!day28.contains(i)) {
                            day28.add(i);
                            break;
                        }
                    }
                }
            }
            // Sorting restores ascending order after the appends. computeStreaks relies on this
            // because it treats list positions as cycle order.
            Collections.sort(day30);
            Collections.sort(day29);
            Collections.sort(day28);
            cycleDayMap.put(30, day30);
            cycleDayMap.put(29, day29);
            cycleDayMap.put(28, day28);
        }
        return cycleDayMap;
    }

    // 找出在有效的周期天中的打卡记录
    public static List<ClockRecordEntity> filterCycleRecords(ClockEntity clockEntity, List<ClockRecordEntity> clockRecordEntityList)
    {
        List<ClockRecordEntity> tempRetList = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(clockRecordEntityList)) {
            for (ClockRecordEntity clockRecEntity : clockRecordEntityList) {
                // isCycleDay rebuilds the cycle map on every call, so this loop builds it once per
                // record.
                if (isCycleDay(clockEntity, clockRecEntity.getCreateDate())) {
                    tempRetList.add(clockRecEntity);
                }
            }
        }
        return tempRetList;
    }

    // 判断是否是有效的周期打卡天
    public static boolean isValidClockDate(ClockEntity clockEntity, String currDate)
    {
        // True only when the date is a cycle day and is also today according to DateUtils.isToday.
        return isCycleDay(clockEntity, currDate) && DateUtils.isToday(currDate);
    }

    // 判断是否是有效的周期天
    public static boolean isCycleDay(ClockEntity clockEntity, String currDate)
    {
        // 当前日期是否处于在打卡生效时间之内
        String targetDate = currDate.replace("-", "/").split(" ")[0];
        // The target is cut at the first space to drop any time part, and all three dates use '/'
        // so that string comparison orders them.
        String beginDate = clockEntity.getClockInStartTime().replace("-", "/");
        String endDate = clockEntity.getClockInEndTime().replace("-", "/");
        // An empty end date means no end, so it is set to the target and the upper bound always
        // passes.
        if (TextUtils.isEmpty(endDate)) endDate = targetDate;
        if (beginDate.compareTo(targetDate) <= 0 && endDate.compareTo(targetDate) >= 0) { // 当前日期处于在打卡生效时间之内
            SparseArray<List<Integer>> cycleDayMap = ClockInUtils.buildCycleDays(clockEntity);
            if (clockEntity.getCycleType() == 1) {
                List<Integer> cyclePartDay0 = cycleDayMap.get(7);
                // A weekly cycle only needs the date's weekday to be in the list.
                return cyclePartDay0.contains(DateUtils.getWeekdayIndex(targetDate));
            }
            // 获取当前日期的年、月、日
            int year;
            int month;
            int day;
            // An unparsable date counts as not a cycle day.
            try {
                String[] dates = targetDate.split("/");
                year = Integer.parseInt(dates[0]);
                month = Integer.parseInt(dates[1]);
                day = Integer.parseInt(dates[2]);
            } catch (NumberFormatException e) {
                return false;
            }
            List<Integer> daysOfMonth = null;
            List<Integer> day31 = cycleDayMap.get(31);
            // Without migration, the 31-key list holds the configured days unchanged, so a
            // configured 31 never matches in a 30-day month.
            if (clockEntity.getIsMigration() != 1 /*不需要转月，则无视其他月份循环的影响*/) {
                daysOfMonth = day31;
                return daysOfMonth.contains(day);
            }
            // 开启月转移时，按当月天数取转移后的日期列表
            List<Integer> day30 = cycleDayMap.get(30);
            if (day30 == null) day30 = new ArrayList<>();
            List<Integer> day29 = cycleDayMap.get(29);
            if (day29 == null) day29 = new ArrayList<>();
            List<Integer> day28 = cycleDayMap.get(28);
            if (day28 == null) day28 = new ArrayList<>();
            // With migration, the list for this month's length is used, so in a 30-day month the
            // day migrated from 31 matches.
            switch (DateUtils.getDaysInMonth(year, month)) {
                case 28:
                    daysOfMonth = day28;
                    break;
                case 29:
                    daysOfMonth = day29;
                    break;
                case 30:
                    daysOfMonth = day30;
                    break;
                case 31:
                    daysOfMonth = day31;
                    break;
            }
            return daysOfMonth != null && daysOfMonth.contains(day);
        }
        return false;
    }

    // 构造创建打卡时，生成可重复的周期描述
    public static String buildCycleDescription(boolean byWeek, List<Integer> rep, String startDate, String endDate)
    {
        // The result is the comma-joined list of selected days that the start-to-end span never
        // reaches, or null when all are reached. It is also null when the end date is empty or the
        // span is long enough. An empty selection returns a localized message instead.
        if (CollectionUtils.isEmpty(rep)) {
            return BaseApplication.instance.getString(R.string.choice_list_is_empty);
        }
        if (TextUtils.isEmpty(endDate)) {
            return null;
        }
        Logger.info("create clock check cycle legal start: " + System.currentTimeMillis());
        String errContent = null;
        // The loops below visit diff + 1 days, start and end inclusive. A weekly span of 7 or more
        // covers every weekday.
        int diff = DateUtils.getDaysBetween(startDate, endDate);
        // 按周重复且跨度不少于7天，或跨度不少于61天时，不做检测
        if ((byWeek && diff >= 7) || diff >= 61) {
            Logger.info("create clock check cycle legal end: " + System.currentTimeMillis());
            return errContent;
        }
        // 考虑重复，开始执行算法，计算周期期间是否有遗漏
        List<Integer> canSelCycle = new ArrayList<>(rep);
        if (byWeek) {
            // Weekday numbers run 1 (Monday) to 7 (Sunday) and wrap from 7 to 1. Example:
            // selection 1,3 from a Tuesday with diff 2 visits days 2, 3 and 4 and removes 3. That
            // leaves 1, so the result is the Monday string.
            int curWeekDay = DateUtils.getWeekdayIndex(startDate);
            for (; diff >= 0; diff--) {
                canSelCycle.remove((Integer) curWeekDay);
                if (canSelCycle.isEmpty()) break; // 遍历完成
                curWeekDay++;
                if (curWeekDay > 7) curWeekDay = 1;
            }
        } else {
            for (; diff >= 0; diff--) {
                try {
                    // The day of month is read after the last '/', so startDate must use '/'
                    // separators. An unparsable day is skipped, but the date still advances.
                    canSelCycle.remove((Integer) Integer.parseInt(startDate.substring(startDate.lastIndexOf("/") + 1)));
                    if (canSelCycle.isEmpty()) break; // 遍历完成
                } catch (NumberFormatException e) {
                    // 日期无法解析时跳过当天
                }
                startDate = DateUtils.addDays(startDate, 1);
            }
        }
        if (canSelCycle.size() > 0) {
            // 有遗漏，返回遗漏的周期日
            StringBuilder sb = new StringBuilder();
            for (int i : canSelCycle) {
                if (byWeek) {
                    switch (i) {
                        case 1:
                            sb.append(BaseApplication.instance.getString(R.string.monday));
                            sb.append(",");
                            break;
                        case 2:
                            sb.append(BaseApplication.instance.getString(R.string.tuesday));
                            sb.append(",");
                            break;
                        case 3:
                            sb.append(BaseApplication.instance.getString(R.string.wednesday));
                            sb.append(",");
                            break;
                        case 4:
                            sb.append(BaseApplication.instance.getString(R.string.thursday));
                            sb.append(",");
                            break;
                        case 5:
                            sb.append(BaseApplication.instance.getString(R.string.friday));
                            sb.append(",");
                            break;
                        case 6:
                            sb.append(BaseApplication.instance.getString(R.string.saturday));
                            sb.append(",");
                            break;
                        case 7:
                            sb.append(BaseApplication.instance.getString(R.string.sunday));
                            sb.append(",");
                            break;
                    }
                } else {
                    sb.append(i);
                    sb.append(",");
                }
            }
            // Drops the trailing comma.
            sb.deleteCharAt(sb.length() - 1);
            errContent = sb.toString();
        }
        Logger.info("create clock check cycle legal end: " + System.currentTimeMillis());
        return errContent;
    }

    private static int compareByCreateTime(ClockRecordEntity o1, ClockRecordEntity o2)
    {
        // String order of create times, which is time order only when every value uses the same
        // zero-padded layout.
        return o1.getCreateTime().compareTo(o2.getCreateTime());
    }

    /**
     * Groups records by create date with '-' turned into '/' and counts each group. A date is
     * marked 1 when its count reaches getRepeats() and -1 otherwise. Example with 2 repeats: two
     * records on one date give 1, one record on another gives -1, and hadClockDay becomes 1. An
     * empty list returns an empty map and leaves hadClockDay unchanged.
     */
    public static Map<String, Integer> buildRecordStatus(ClockEntity clockEntity, List<ClockRecordEntity> validRecordList)
    {
        Map<String, Integer> recordStatus = new HashMap<>();
        if (CollectionUtils.isEmpty(validRecordList)) return recordStatus;
        Map<String, Integer> tempRecCount = new HashMap<>(); // 保存每个日期的打卡情况
        // 1. 依次遍历返回的所有记录，将其按天分组，计算当天总完成次数
        for (ClockRecordEntity clockRecEntity : validRecordList) {
            String key = clockRecEntity.getCreateDate().replace("-", "/");
            Integer i = tempRecCount.get(key);
            if (i == null) i = 1;
            else i++;
            // Uses the same normalized key as the lookup, so "-" and "/" spellings of a date
            // merge.
            tempRecCount.put(clockRecEntity.getCreateDate().replace("-", "/"), i);
        }
        // 遍历累计打卡次数
        Iterator<String> dateItr = tempRecCount.keySet().iterator();
        int totalForDay = 0;
        while (dateItr.hasNext()) {
            String key = dateItr.next();
            Integer i = tempRecCount.get(key);
            if (i == null || i < clockEntity.getRepeats()) {
                recordStatus.put(key, -1);
            } else {
                totalForDay++;
                recordStatus.put(key, 1);
            }
        }
        clockEntity.setHadClockDay(totalForDay);
        return recordStatus;
    }

    public static void refreshStats(ClockEntity clockEntity, List<ClockRecordEntity> clockRecordEntityList, CountDownLatch latch)
    {
        // Before the start date, or with no records, every derived stat except hadClockDay is
        // reset.
        if (DateUtils.getTodayDate().compareTo(clockEntity.getClockInStartTime().replace("-", "/")) < 0
                || !CollectionUtils.isNotEmpty(clockRecordEntityList)) {
            clockEntity.setLastClockInTime("");
            clockEntity.setHadClockTotalCount(0);
            clockEntity.setContinueClockInNum(0);
            clockEntity.setHistoryClockInNum(0);
            clockEntity.setRecordStatus(null);
        } else {
            List<ClockRecordEntity> l = new ArrayList<>(clockRecordEntityList);
            // Sorting a copy leaves the caller's list untouched and gives computeLastAndCount its
            // latest record last. computeStreaks orders the dates itself.
            Collections.sort(l, (o1, o2) -> ClockInUtils.compareByCreateTime(o1, o2));
            ClockInUtils.computeLastAndCount(clockEntity, l);
            ClockInUtils.computeStreaks(clockEntity, l);
        }
        // Counted down on both paths so a waiting thread is released either way. A null latch is
        // allowed here.
        if (latch != null) latch.countDown();
    }

    /**
     * The latch must not be null: the not-started branch counts it down directly. Otherwise
     * refreshStats counts it down inside the repository callback, so callers must await the latch
     * before reading the stats.
     */
    public static void loadAndRefresh(ClockEntity clockEntity, CountDownLatch latch)
    {
        String today = DateUtils.getTodayDate();
        String startDate = clockEntity.getClockInStartTime().replace("-", "/");
        if (today.compareTo(startDate) < 0) {
            clockEntity.setLastClockInTime("");
            clockEntity.setContinueClockInNum(0);
            clockEntity.setHistoryClockInNum(0);
            clockEntity.setHadClockTotalCount(0);
            clockEntity.setRecordStatus(null);
            latch.countDown();
        } else {
            // 读取打卡记录
            ClockRecordRepository.getInstance().loadClockRecordsByCidDateRange(
                    clockEntity.getId(),
                    startDate,
                    today,
                    clockRecordEntities -> {
                        // Only cycle-day records reach the statistics.
                        ClockInUtils.refreshStats(clockEntity, ClockInUtils.filterCycleRecords(clockEntity, clockRecordEntities), latch);
                    });
        }
    }

    /**
     * Returns the expected number of clock-ins, cycle days times getRepeats(), in the range
     * clipped to the clock's own active window. An empty cycle setting or an empty clipped range
     * gives 0.
     */
    public static int countTotalClockIns(ClockEntity clockEntity, String startDate, String endDate)
    {
        int totalClockInNum = 0;
        if (clockEntity.getCycleType() == 1 && TextUtils.isEmpty(clockEntity.getCycleWeeks())
                || clockEntity.getCycleType() != 1 && TextUtils.isEmpty(clockEntity.getCycleMonth())
        ) {
            return totalClockInNum;
        } else {
            // An empty end means today. Dates switch to '-' so the comparisons and the later split
            // agree. An empty clock end becomes a far-future date, which makes the window
            // open-ended.
            endDate = TextUtils.isEmpty(endDate) ? DateUtils.getTodayDate() : endDate;
            startDate = startDate.replace("/", "-");
            endDate = endDate.replace("/", "-");
            String clockInStartTime = clockEntity.getClockInStartTime().replace("/", "-");
            String clockInEndTime = clockEntity.getClockInEndTime().replace("/", "-");
            if (TextUtils.isEmpty(clockInEndTime)) clockInEndTime = "2099-12-31"; // 一个不太可能超过的日期
            if (startDate.compareTo(clockInStartTime) < 0) startDate = clockInStartTime;
            if (endDate.compareTo(clockInEndTime) > 0) endDate = clockInEndTime;
            if (startDate.compareTo(endDate) > 0) return totalClockInNum;
            SparseArray<List<Integer>> cycleDayMap = ClockInUtils.buildCycleDays(clockEntity);
            if (clockEntity.getCycleType() == 1) {
                List<Integer> cyclePartDay = cycleDayMap.get(7);
                // The inclusive day count splits into full weeks, each adding every cycle weekday,
                // plus a remainder walked from the start weekday. Example: 10 days from a
                // Wednesday (3) with cycle 1,3 gives one week for 2. The remaining days are 3, 4
                // and 5, which add 1, so the total is 3 before repeats.
                int daysBetween = DateUtils.getDaysBetween(startDate, endDate) + 1;
                int weeks = daysBetween / 7;
                int remainDay = daysBetween % 7;
                totalClockInNum = weeks * cyclePartDay.size(); // 计算整周打卡次数
                if (remainDay != 0) {
                    // 计算余下打卡次数
                    int startWeekDay = DateUtils.getWeekdayIndex(startDate);//周1-7
                    for (int i = 0; i < remainDay; ++i) {
                        // Modulo 7 turns Sunday's 7 into 0, and the next line maps it back to 7.
                        int checkWeekDay = (startWeekDay + i) % 7;
                        if (checkWeekDay == 0) checkWeekDay = 7;
                        if (cyclePartDay.contains(checkWeekDay)) totalClockInNum++;
                    }
                }
            } else {
                // 转换成日期格式
                String startDates[] = startDate.split("-");
                int sY = Integer.parseInt(startDates[0]);
                int sM = Integer.parseInt(startDates[1]);
                int sD = Integer.parseInt(startDates[2]);
                String endDates[] = endDate.split("-");
                int eY = Integer.parseInt(endDates[0]);
                int eM = Integer.parseInt(endDates[1]);
                int eD = Integer.parseInt(endDates[2]);
                List<Integer> day31 = cycleDayMap.get(31);
                if (day31 == null) day31 = new ArrayList<>();
                List<Integer> day30 = cycleDayMap.get(30);
                if (day30 == null) day30 = new ArrayList<>();
                List<Integer> day29 = cycleDayMap.get(29);
                if (day29 == null) day29 = new ArrayList<>();
                List<Integer> day28 = cycleDayMap.get(28);
                if (day28 == null) day28 = new ArrayList<>();
                // Months are walked from the start month to the end month. The first and last
                // month, which may be the same, are counted day by day within their bounds. Every
                // month between them adds the size of the list for its length.
                for (int y = sY; y <= eY; y++) {
                    // 年份从开始到结束
                    for (int m = 1; m <= 12; m++) {
                        // 月份从1月到12月
                        if (y == sY && m < sM) continue;
                        if (y == eY && m > eM) break;
                        int numOfDay = DateUtils.getDaysInMonth(y, m);
                        if ((y == sY && m == sM) || (y == eY && m == eM)) {
                            int sd = 1;
                            int ed = numOfDay;
                            if (y == sY && m == sM) sd = sD;
                            if (y == eY && m == eM) ed = eD;
                            List<Integer> currRepDay = null;
                            switch (numOfDay) {
                                case 28:
                                    currRepDay = day28;
                                    break;
                                case 29:
                                    currRepDay = day29;
                                    break;
                                case 30:
                                    currRepDay = day30;
                                    break;
                                case 31:
                                    currRepDay = day31;
                                    break;
                            }
                            if (currRepDay != null) {
                                for (int i = sd; i <= ed; i++) {
                                    if (currRepDay.contains(i)) {
                                        totalClockInNum++;
                                    }
                                }
                            }
                        } else {
                            switch (numOfDay) {
                                case 28:
                                    totalClockInNum += day28.size();
                                    break;
                                case 29:
                                    totalClockInNum += day29.size();
                                    break;
                                case 30:
                                    totalClockInNum += day30.size();
                                    break;
                                case 31:
                                    totalClockInNum += day31.size();
                                    break;
                            }
                        }
                    }
                }
            }
        }
        // Each cycle day is expected to be clocked getRepeats() times.
        return totalClockInNum * clockEntity.getRepeats();
    }

    public static void updateTotalClockIn(ClockEntity clockEntity)
    {
        // Uses the clock's own start and end, so an empty end date counts up to today.
        clockEntity.setTotalClockInNum(countTotalClockIns(clockEntity, clockEntity.getClockInStartTime(), clockEntity.getClockInEndTime()));
    }
}
