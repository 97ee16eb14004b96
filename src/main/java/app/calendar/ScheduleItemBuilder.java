package app.calendar;

import android.content.Context;
import android.text.TextUtils;

import app.repository.ClockRecordRepository;

import com.dorrivo.notes.R;
import com.dorrivo.notes.db.entity.BillItemCombination;
import com.dorrivo.notes.db.entity.ClockEntity;
import com.dorrivo.notes.db.entity.ClockRecordEntity;
import com.dorrivo.notes.db.entity.TodoEntity;

import app.notes.ClockInUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;

import schedule.WorkItem;

import androidx.core.content.ContextCompat;

import app.ui2.CollectionUtils;
import app.ui2.DateUtils;
import app.ui2.Logger;

/**
 * 日程列表项的构建工具
 */
public class ScheduleItemBuilder {
    /**
     * Colour resource for every clock and clock-tip item, resolved with ContextCompat.getColor
     * each time an item is built.
     */
    public static final int colorGreen = R.color.color_57b37f;
    public static final int colorPrimary = R.color.color_21a395;
    public static final int[] itemColors = {colorPrimary, R.color.color_afded9};

    //构建记账任务
    public static List<WorkItem> buildBillItems(Context context, BillItemCombination billItemCombination, String firstDate, String lastDate) {
        List<WorkItem> dayItemList = new ArrayList<>();

        // The range is only checked for null here; the bill is added whatever its record date, so
        // any non-null range gives exactly one item.
        if (firstDate == null || lastDate == null) {
            return dayItemList;
        }

        WorkItem workItem = new WorkItem();
        // The title shows the money string and the description shows the category; date and time
        // come from the bill's own record time rather than from the range.
        workItem.setTitle(billItemCombination.getMoneyStr());
        workItem.setDescription(billItemCombination.getBillCategoryName());
        workItem.setDate(billItemCombination.getRecordTimeDate());
        workItem.setTime(billItemCombination.getRecordTimeHMS());
        workItem.setColor(ContextCompat.getColor(context, colorPrimary));
        workItem.setId(billItemCombination.getId());
        dayItemList.add(workItem);

        return dayItemList;
    }


    //构建记账任务
    public static List<WorkItem> buildBillItemsList(Context context, List<BillItemCombination> billItemCombinationList, String firstDate, String lastDate) {
        List<WorkItem> dayItemList = new ArrayList<>();

        // A null or empty list gives an empty result; items keep the input order and are not
        // sorted.
        if (CollectionUtils.isNotEmpty(billItemCombinationList)) {
            for (BillItemCombination bill : billItemCombinationList) {
                dayItemList.addAll(buildBillItems(context, bill, firstDate, lastDate));
            }
        }

        return dayItemList;
    }


    //构建打卡任务
    public static List<WorkItem> buildClockItems(Context context, ClockEntity clockEntity, String firstDate, String lastDate) {
        List<WorkItem> dayTimeItemList = new ArrayList<>();

        if (firstDate == null || lastDate == null) {
            return dayTimeItemList;
        }

        // Slashes become dashes so that the range and cycle bounds can be compared as strings
        // inside appendClockRecords.
        String firstDateYmd = firstDate.replace("/", "-");
        String lastDateYmd = lastDate.replace("/", "-");
        String cycleStart = clockEntity.getClockInStartTime().replace("/", "-");
        // An empty cycle end time is replaced by a far-future date, so only lastDate limits the
        // day walk.
        String cycleEnd = TextUtils.isEmpty(clockEntity.getClockInEndTime()) ? "2099-12-31" : clockEntity.getClockInEndTime().replace("/", "-");
        // Results arrive through a callback, and the latch lets this method return only after
        // appendClockRecords has filled dayTimeItemList and counted down; any change to that
        // callback must still reach countDown, or await never returns.
        CountDownLatch latch = new CountDownLatch(1);
        ClockRecordRepository.getInstance().loadClockRecordsByCidDateRange(clockEntity.getId(),
                firstDateYmd, lastDateYmd, recordList -> appendClockRecords(clockEntity, cycleStart, firstDateYmd, cycleEnd, lastDateYmd, context, dayTimeItemList, latch, recordList));
        //等待查询回调完成
        try {
            latch.await();
        } catch (Exception ignored) {
        }

        return dayTimeItemList;
    }

    //构建打卡任务
    public static List<WorkItem> buildClockItemsList(Context context, List<ClockEntity> clockEntityList, String firstDate, String lastDate) {
        List<WorkItem> dayItemList = new ArrayList<>();

        // Clocks are handled one after another, each call blocking on its own latch, so the total
        // wait grows with the number of clocks.
        if (CollectionUtils.isNotEmpty(clockEntityList)) {
            for (ClockEntity clockEntity : clockEntityList) {
                dayItemList.addAll(buildClockItems(context, clockEntity, firstDate, lastDate));
            }
        }

        return dayItemList;
    }


    //构建待办任务
    public static List<WorkItem> buildTodoItems(Context context, TodoEntity todoEntity, String firstDate, String lastDate) {
        List<WorkItem> dayTimeItemList = new ArrayList<>();

        if (firstDate == null || lastDate == null) {
            return dayTimeItemList;
        }

        String firstDateYmd = firstDate.replace("/", "-");
        String lastDateYmd = lastDate.replace("/", "-");


        // A positive end time means a single deadline and gives at most one item; otherwise the
        // deadline is a start-end range that is expanded into one item per day.
        if (todoEntity.getEndTime() > 0) {
            // Splitting the zero-padded formatted text on the space gives a date part and a time
            // part with seconds, such as 18:45:00.
            String[] timeSplit = DateUtils.formatMillis(todoEntity.getEndTimeMs(), "yyyy-MM-dd HH:mm:ss").split(" ");
            //不在选择日期内都不添加
            if (timeSplit[0].compareTo(firstDateYmd) < 0 || timeSplit[0].compareTo(lastDateYmd) > 0) {
                return dayTimeItemList;
            }
            WorkItem workItem = new WorkItem();
            workItem.setCreateTime(todoEntity.getCreateTime());
            workItem.setTitle(todoEntity.getName());
            workItem.setDate(timeSplit[0]);
            // The description drops the seconds, so 18:45:00 becomes 18:45; because it has no
            // dash, sortTimeItems later uses it whole as the start time.
            workItem.setDescription(timeSplit[1].substring(0, timeSplit[1].lastIndexOf(":")));
            workItem.setColor(ContextCompat.getColor(context, itemColors[todoEntity.getCompletion() == 0 ? 0 : 1]));
            workItem.setId(todoEntity.getId());
            dayTimeItemList.add(workItem);
        } else {
            //处理截止时间是时间段的情况
            String endTimeRangeStart = todoEntity.getEndTimeRangeStart().replace("/", "-");
            String endTimeRangeEnd = todoEntity.getEndTimeRangeEnd().replace("/", "-");
            String[] startTimes = endTimeRangeStart.split(" ");
            String[] endTimes = endTimeRangeEnd.split(" ");
            // The walk starts at the later of the range start and firstDate, and the loop
            // condition stops it at the earlier of the range end and lastDate.
            String currentDate = startTimes[0].compareTo(firstDateYmd) >= 0 ? startTimes[0] : firstDateYmd;
            String currentStartTime;
            String currentEndTime;
            while (currentDate.compareTo(endTimes[0]) <= 0 && currentDate.compareTo(lastDateYmd) <= 0) {
                if (currentDate.compareTo(firstDateYmd) < 0 || currentDate.compareTo(lastDateYmd) > 0) {
                    currentDate = DateUtils.addDays(currentDate, 1);
                    continue;//跳过不在显示的日期
                }
                // Only the first and last days use the real times, and middle days span the whole
                // day. For example, 20:00:00 on day D to 09:30:00 on day D+2 gives 20:00-23:59,
                // 00:00-23:59 and 00:00-09:30.
                if (currentDate.equals(startTimes[0])) {
                    currentStartTime = startTimes[1].substring(0, startTimes[1].lastIndexOf(":"));
                } else {
                    currentStartTime = "00:00";
                }
                if (currentDate.equals(endTimes[0])) {
                    currentEndTime = endTimes[1].substring(0, endTimes[1].lastIndexOf(":"));
                } else {
                    currentEndTime = "23:59";
                }
                WorkItem workItem = new WorkItem();
                workItem.setCreateTime(todoEntity.getCreateTime());
                workItem.setTitle(todoEntity.getName());
                workItem.setDate(currentDate);
                // The start-end description is what sortTimeItems cuts at the dash to get the sort
                // key.
                workItem.setDescription(String.format(Locale.getDefault(), "%s-%s", currentStartTime, currentEndTime));
                workItem.setColor(ContextCompat.getColor(context, itemColors[todoEntity.getCompletion() == 0 ? 0 : 1]));
                workItem.setId(todoEntity.getId());
                dayTimeItemList.add(workItem);
                currentDate = DateUtils.addDays(currentDate, 1);
            }
        }

        return dayTimeItemList;
    }

    //构建待办任务
    public static List<WorkItem> buildTodoItemsList(Context context, List<TodoEntity> todoEntityList, String firstDate, String lastDate) {
        List<WorkItem> dayItemList = new ArrayList<>();

        if (CollectionUtils.isNotEmpty(todoEntityList)) {
            for (TodoEntity todoEntity : todoEntityList) {
                dayItemList.addAll(buildTodoItems(context, todoEntity, firstDate, lastDate));
            }
        }

        // Sorting first sets startTime from each description, so untimed items go first and items
        // with equal times put the newer creation first.
        sortTimeItems(dayItemList);
        return dayItemList;
    }


    //打卡提示构建
    public static List<WorkItem> buildClockTipItems(Context context, ClockEntity clockEntity, String firstDate, String lastDate) {
        List<WorkItem> dayTimeItemList = new ArrayList<>();

        if (firstDate == null || lastDate == null) {
            return dayTimeItemList;
        }

        String firstDateYmd = firstDate.replace("/", "-");
        String lastDateYmd = lastDate.replace("/", "-");
        String cycleStart = clockEntity.getClockInStartTime().replace("/", "-");
        // Same normalisation and open-ended cycle end as buildClockItems; only the callback
        // differs.
        String cycleEnd = TextUtils.isEmpty(clockEntity.getClockInEndTime()) ? "2099-12-31" : clockEntity.getClockInEndTime().replace("/", "-");
        // Blocks until appendClockTipRecords has appended every reminder item and counted down.
        CountDownLatch latch = new CountDownLatch(1);
        ClockRecordRepository.getInstance().loadClockRecordsByCidDateRange(clockEntity.getId(),
                firstDateYmd, lastDateYmd, recordList -> appendClockTipRecords(clockEntity, cycleStart, firstDateYmd, cycleEnd, lastDateYmd, context, dayTimeItemList, latch, recordList));
        //等待查询回调完成
        try {
            latch.await();
        } catch (Exception ignored) {
        }

        return dayTimeItemList;
    }

    //打卡提示构建
    public static List<WorkItem> buildClockTipItemsList(Context context, List<ClockEntity> clockEntityList, String firstDate, String lastDate) {
        List<WorkItem> dayItemList = new ArrayList<>();

        if (CollectionUtils.isNotEmpty(clockEntityList)) {
            for (ClockEntity clockEntity : clockEntityList) {
                dayItemList.addAll(buildClockTipItems(context, clockEntity, firstDate, lastDate));
            }
        }

        return dayItemList;
    }

    //按小时拆分构建待办任务
    public static List<WorkItem> buildTodoHourItems(Context context, TodoEntity todoEntity, String firstDate, String lastDate) {
        List<WorkItem> dayTimeItemList = new ArrayList<>();

        if (firstDate == null || lastDate == null) {
            return dayTimeItemList;
        }

        String firstDateYmd = firstDate.replace("/", "-");
        String lastDateYmd = lastDate.replace("/", "-");

        // The single-deadline case matches buildTodoItems, except that setTime also stores the
        // full HH:mm:ss time.
        if (todoEntity.getEndTime() > 0) {
            String[] timeSplit = DateUtils.formatMillis(todoEntity.getEndTimeMs(), "yyyy-MM-dd HH:mm:ss").split(" ");
            //不在选择日期内都不添加
            if (timeSplit[0].compareTo(firstDateYmd) < 0 || timeSplit[0].compareTo(lastDateYmd) > 0) {
                return dayTimeItemList;
            }
            WorkItem workItem = new WorkItem();
            workItem.setCreateTime(todoEntity.getCreateTime());
            workItem.setTitle(todoEntity.getName());
            workItem.setDate(timeSplit[0]);
            workItem.setTime(timeSplit[1]);
            workItem.setDescription(timeSplit[1].substring(0, timeSplit[1].lastIndexOf(":")));
            workItem.setColor(ContextCompat.getColor(context, itemColors[todoEntity.getCompletion() == 0 ? 0 : 1]));
            workItem.setId(todoEntity.getId());
            dayTimeItemList.add(workItem);
        } else {
            //处理截止时间是时间段的情况
            String endTimeRangeStart = todoEntity.getEndTimeRangeStart().replace("/", "-");
            String endTimeRangeEnd = todoEntity.getEndTimeRangeEnd().replace("/", "-");
            String[] startTimes = endTimeRangeStart.split(" ");
            String[] endTimes = endTimeRangeEnd.split(" ");
            String currentDate = startTimes[0].compareTo(firstDateYmd) >= 0 ? startTimes[0] : firstDateYmd;
            String currentStartTime;
            String currentEndTime;
            int currentStartHour;
            int currentEndHour;
            while (currentDate.compareTo(endTimes[0]) <= 0 && currentDate.compareTo(lastDateYmd) <= 0) {
                if (currentDate.compareTo(firstDateYmd) < 0 || currentDate.compareTo(lastDateYmd) > 0) {
                    currentDate = DateUtils.addDays(currentDate, 1);
                    //跳过不在显示的日期
                    continue;
                }
                try {
                    if (currentDate.equals(startTimes[0])) {
                        currentStartTime = startTimes[1].substring(0, startTimes[1].lastIndexOf(":"));
                        // For a start time of 06:30:00, currentStartTime is 06:30 and
                        // currentStartHour is 6.
                        currentStartHour = Integer.parseInt(startTimes[1].split(":")[0]);
                    } else {
                        currentStartTime = "00:00";
                        currentStartHour = 0;
                    }
                    if (currentDate.equals(endTimes[0])) {
                        currentEndTime = endTimes[1].substring(0, endTimes[1].lastIndexOf(":"));
                        currentEndHour = Integer.parseInt(endTimes[1].split(":")[0]);
                    } else {
                        currentEndTime = "23:59";
                        currentEndHour = 23;
                    }
                } catch (Exception e) {
                    currentDate = DateUtils.addDays(currentDate, 1);
                    continue;
                }
                //动态创建多个时间段
                while (currentStartHour <= currentEndHour) {
                    try {
                        WorkItem workItem = new WorkItem();
                        workItem.setCreateTime(todoEntity.getCreateTime());
                        workItem.setTitle(todoEntity.getName());
                        workItem.setDate(currentDate);
                        //每小时一项，8点前的统一记为00:00
                        workItem.setTime(String.format(Locale.US, "%02d:00", currentStartHour < 8 ? 0 : currentStartHour));
                        workItem.setDescription(String.format(Locale.getDefault(), "%s-%s", currentStartTime, currentEndTime));
                        workItem.setColor(ContextCompat.getColor(context, itemColors[todoEntity.getCompletion() == 0 ? 0 : 1]));
                        workItem.setId(todoEntity.getId());
                        dayTimeItemList.add(workItem);
                    } catch (Exception e) {
                        // A failure while building an item ends this day's hour loop, but the day
                        // still advances below.
                        break;
                    }
                    if (currentStartHour < 8) {
                        currentStartHour = 8;
                    } else {
                        currentStartHour++;
                    }
                }
                currentDate = DateUtils.addDays(currentDate, 1);
            }
        }

        return dayTimeItemList;
    }

    //按小时拆分构建待办任务
    public static List<WorkItem> buildTodoHourItemsList(Context context, List<TodoEntity> todoEntityList, String firstDate, String lastDate) {
        List<WorkItem> dayItemList = new ArrayList<>();

        if (CollectionUtils.isNotEmpty(todoEntityList)) {
            for (TodoEntity todoEntity : todoEntityList) {
                dayItemList.addAll(buildTodoHourItems(context, todoEntity, firstDate, lastDate));
            }
        }

        sortTimeItems(dayItemList);
        return dayItemList;
    }

    /**
     * Counts records whose create date, after slash-to-dash normalisation, equals date; any date
     * after today gives 0, so future cycle days show no progress.
     */
    public static int countRecordsOnDate(List<ClockRecordEntity> recordEntityList, String date) {
        if (CollectionUtils.isEmpty(recordEntityList)) return 0;
        if (date.compareTo(DateUtils.getTodayDate()) > 0) return 0;
        int count = 0;
        for (ClockRecordEntity cre : recordEntityList) {
            String createDate = cre.getCreateDate().replace("/", "-");
            if (createDate.equals(date)) {
                count++;
            }
        }
        return count;
    }

    public static void appendClockRecords(ClockEntity clockEntity, String cycleStart, String firstDate, String cycleEnd, String lastDate,
                                          Context context, List<WorkItem> dayItemList, CountDownLatch latch, List<ClockRecordEntity> recordList) {
        // Records go through ClockInUtils.filterCycleRecords first, and only its result is counted
        // by countRecordsOnDate.
        List<ClockRecordEntity> filtered = ClockInUtils.filterCycleRecords(clockEntity, recordList);
        // Walks one day per pass, from the later of cycleStart and firstDate to the earlier of
        // cycleEnd and lastDate.
        String currentDate = cycleStart.compareTo(firstDate) >= 0 ? cycleStart : firstDate;
        while (currentDate.compareTo(cycleEnd) <= 0 && currentDate.compareTo(lastDate) <= 0) {
            Logger.info("getDateRecord cycle start: " + currentDate + " lastDate: " + lastDate);
            if (currentDate.compareTo(firstDate) >= 0 && currentDate.compareTo(lastDate) <= 0) {
                // Days rejected by ClockInUtils.isCycleDay add nothing, so a range can give fewer
                // items than it has days.
                boolean isCycleDay = ClockInUtils.isCycleDay(clockEntity, currentDate);
                if (isCycleDay) {
                    int recordsCount = countRecordsOnDate(filtered, currentDate);
                    // Progress is capped at the repeat count: with 3 repeats and 5 records on a
                    // day the description reads 3/3, and with no records it reads 0/3.
                    recordsCount = Math.min(recordsCount, clockEntity.getRepeats());
                    WorkItem workItem = new WorkItem();
                    workItem.setTitle(clockEntity.getTitle());
                    workItem.setDescription(String.format(Locale.getDefault(), "%d/%d", recordsCount, clockEntity.getRepeats()));
                    workItem.setDate(currentDate);
                    workItem.setColor(ContextCompat.getColor(context, colorGreen));
                    workItem.setId(clockEntity.getId());
                    dayItemList.add(workItem);
                }
            }
            currentDate = DateUtils.addDays(currentDate, 1);
        }
        // Counting down last releases the thread waiting in buildClockItems once the list is
        // complete.
        latch.countDown();
    }

    public static void appendClockTipRecords(ClockEntity clockEntity, String cycleStart, String firstDate, String cycleEnd, String lastDate,
                                             Context context, List<WorkItem> dayItemList, CountDownLatch latch, List<ClockRecordEntity> recordList) {
        List<ClockRecordEntity> filtered = ClockInUtils.filterCycleRecords(clockEntity, recordList);
        String currentDate = cycleStart.compareTo(firstDate) >= 0 ? cycleStart : firstDate;
        while (currentDate.compareTo(cycleEnd) <= 0 && currentDate.compareTo(lastDate) <= 0) {
            if (currentDate.compareTo(firstDate) >= 0 && currentDate.compareTo(lastDate) <= 0) {
                boolean isCycleDay = ClockInUtils.isCycleDay(clockEntity, currentDate);
                if (isCycleDay) {
                    int recordsCount = countRecordsOnDate(filtered, currentDate);
                    recordsCount = Math.min(recordsCount, clockEntity.getRepeats());
                    // An empty tip-time string gives one item per day labelled 全天. Otherwise the
                    // string is split on commas into one item per time, so 08:00,20:00 gives two
                    // items with the same count.
                    if (TextUtils.isEmpty(clockEntity.getTipsTimes())) {
                        WorkItem workItem = new WorkItem();
                        workItem.setTitle(clockEntity.getTitle());
                        workItem.setDescription(String.format(Locale.getDefault(), "%d/%d", recordsCount, clockEntity.getRepeats()));
                        workItem.setDate(currentDate);
                        workItem.setTime("全天");
                        workItem.setColor(ContextCompat.getColor(context, colorGreen));
                        workItem.setId(clockEntity.getId());
                        dayItemList.add(workItem);
                    } else {
                        String[] tipTimes = clockEntity.getTipsTimes().split(",");
                        for (String tipTime : tipTimes) {
                            WorkItem workItem = new WorkItem();
                            workItem.setTitle(clockEntity.getTitle());
                            workItem.setDescription(String.format(Locale.getDefault(), "%d/%d", recordsCount, clockEntity.getRepeats()));
                            workItem.setDate(currentDate);
                            workItem.setTime(tipTime);
                            workItem.setColor(ContextCompat.getColor(context, colorGreen));
                            workItem.setId(clockEntity.getId());
                            dayItemList.add(workItem);
                        }
                    }
                }
            }
            currentDate = DateUtils.addDays(currentDate, 1);
        }
        // Releases the await in buildClockTipItems after all days have been appended.
        latch.countDown();
    }

    /**
     * An empty startTime on the first item returns -1 before the second item is checked, which
     * moves untimed items to the front. Times compare as strings, so 09:00 sorts before 14:30. On
     * a tie the arguments are swapped so that the later creation time sorts first.
     */
    public static int compareTimeItems(WorkItem item1, WorkItem item2) {
        //时分数据为空的放前面
        if (TextUtils.isEmpty(item1.getStartTime())) {
            return -1;
        }
        if (TextUtils.isEmpty(item2.getStartTime())) {
            return 1;
        }
        int timeCompare = item1.getStartTime().compareTo(item2.getStartTime());
        if (timeCompare == 0) {
            //同一时间内，依据创建时间排序,新创建的排前面
            return item2.getCreateTime().compareTo(item1.getCreateTime());
        }
        return timeCompare;
    }

    public static void sortTimeItems(List<WorkItem> timeWorkList) {
        if (CollectionUtils.isNotEmpty(timeWorkList)) {
            //去除开始时间截尾
            for (WorkItem workItem : timeWorkList) {
                // startTime has to be set before sorting, because compareTimeItems reads only
                // startTime and createTime. A description of 08:00-17:00 gives 08:00, a dashless
                // one such as 18:45 is kept whole, and null stays null.
                String timeSplit = workItem.getDescription();
                if (timeSplit != null && timeSplit.contains("-")) {
                    timeSplit = timeSplit.substring(0, timeSplit.indexOf("-"));
                }
                workItem.setStartTime(timeSplit);
            }
            Collections.sort(timeWorkList, (item1, item2) -> compareTimeItems(item1, item2));
        }
    }
}
