package app.notes;

import com.dorrivo.notes.db.entity.TodoEntity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import app.ui2.CollectionUtils;
import app.ui2.DateUtils;

/**
 * Todo Filtering and Comparison Logic
 * Todo date/time filtering and sorting
 */
public class TodoFilter {

    // ==================== Time Range Queries ====================

    public static boolean isInMonth(TodoEntity todoEntity, boolean needExpired) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        // Day 1 and then getActualMaximum give the first and last day of the current month, for
        // example day 30 for a 30-day month, padded to 00:00:00 and 23:59:59.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        String start = sdf.format(calendar.getTime()) + " 00:00:00";
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        String end = sdf.format(calendar.getTime()) + " 23:59:59";

        if (needExpired) {
            return isExpiredInRange(start, end, todoEntity);
        } else {
            return isEndInRange(start, end, todoEntity);
        }
    }

    public static boolean isInWeek(TodoEntity todoEntity, boolean needExpired) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar1 = Calendar.getInstance();
        // With Monday as the first day of the week, setting MONDAY and then SUNDAY gives the start
        // and end of the current Monday-to-Sunday week.
        calendar1.setFirstDayOfWeek(Calendar.MONDAY);
        calendar1.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        String start = sdf.format(calendar1.getTime()) + " 00:00:00";
        calendar1.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        String end = sdf.format(calendar1.getTime()) + " 23:59:59";

        if (needExpired) {
            return isExpiredInRange(start, end, todoEntity);
        } else {
            return isEndInRange(start, end, todoEntity);
        }
    }

    public static boolean isExpiredInRange(String start, String end, TodoEntity todoEntity) {
        String nowDate = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        if (todoEntity.getEndTime() == 0) {
            String endTimeRangeStart = todoEntity.getEndTimeRangeStart();
            String endTimeRangeEnd = todoEntity.getEndTimeRangeEnd();
            return endTimeRangeEnd.compareTo(nowDate) < 0 && ((endTimeRangeStart.compareTo(start) >= 0 && endTimeRangeEnd.compareTo(end) <= 0)
                    || (endTimeRangeStart.compareTo(start) <= 0) && endTimeRangeEnd.compareTo(start) >= 0
                    || (endTimeRangeStart.compareTo(end) <= 0) && endTimeRangeEnd.compareTo(end) >= 0);
        } else {
            String dateStr = DateUtils.formatMillis(todoEntity.getEndTimeMs(), "yyyy-MM-dd HH:mm:ss");
            // A fixed end time must be both before now and inside the window.
            return dateStr.compareTo(nowDate) < 0 && dateStr.compareTo(start) >= 0 && dateStr.compareTo(end) <= 0;
        }
    }

    public static boolean isInThisWeek(TodoEntity todoEntity) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setFirstDayOfWeek(Calendar.MONDAY);
        // Starts at today rather than at the start of the week, giving a rolling seven days: today
        // plus six.
        String start = sdf.format(calendar1.getTime()) + " 00:00:00";
        calendar1.add(Calendar.DAY_OF_MONTH, 6);
        String end = sdf.format(calendar1.getTime()) + " 23:59:59";

        return isEndInRange(start, end, todoEntity);
    }

    public static boolean isOnDate(TodoEntity todoEntity, String date) {
        String startTime = date + " 00:00:00";
        String endTime = date + " 23:59:59";
        return isInRange(todoEntity, startTime, endTime);
    }

    public static boolean isInRange(TodoEntity todoEntity, String start, String end) {
        return isEndInRange(start, end, todoEntity);
    }

    public static boolean isEndInRange(String start, String end, TodoEntity todoEntity) {
        if (todoEntity.getEndTime() == 0) {
            String endTimeRangeStart = todoEntity.getEndTimeRangeStart();
            String endTimeRangeEnd = todoEntity.getEndTimeRangeEnd();

            // Uses the same three overlap cases as isExpiredInRange, without the past-due test.
            // For example, take a window of one day from 00:00:00 to 23:59:59 and a range from
            // 22:00:00 the day before to 01:00:00 that day. The range starts before the window
            // start and ends after it, so it matches.
            return (endTimeRangeStart.compareTo(start) >= 0 && endTimeRangeEnd.compareTo(end) <= 0)
                    || (endTimeRangeStart.compareTo(start) <= 0) && endTimeRangeEnd.compareTo(start) >= 0
                    || (endTimeRangeStart.compareTo(end) <= 0) && endTimeRangeEnd.compareTo(end) >= 0;
        } else {
            String dateStr = DateUtils.formatMillis(todoEntity.getEndTimeMs(), "yyyy-MM-dd HH:mm:ss");
            return dateStr.compareTo(start) >= 0 && dateStr.compareTo(end) <= 0;
        }
    }

    public static boolean isInCurrentDay(TodoEntity todoEntity, boolean needExpired) {
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setFirstDayOfWeek(Calendar.MONDAY);
        // The window is the week range that DateUtils.getWeekRange gives for yesterday's date,
        // using its two entries as the first and last day.
        calendar1.add(Calendar.DAY_OF_MONTH, -1);
        String[] weekDay = DateUtils.getWeekRange(calendar1.getTime());
        String start = weekDay[0] + " 00:00:00";
        String end = weekDay[1] + " 23:59:59";

        if (needExpired) {
            return isExpiredInRange(start, end, todoEntity);
        } else {
            return isEndInRange(start, end, todoEntity);
        }
    }

    public static boolean isToday(TodoEntity todoEntity) {
        // The pattern carries literal zeros, so start is today at midnight, and its date part is
        // reused for the 23:59:59 end.
        String start = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd 00:00:00");
        String startDate = start.split(" ")[0];
        String end = startDate + " 23:59:59";

        return isEndInRange(start, end, todoEntity);
    }

    public static boolean isInNextDay(TodoEntity todoEntity) {
        String start = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        String endDate = DateUtils.formatMillis(System.currentTimeMillis() + 86400000L, "yyyy-MM-dd");
        String end = endDate + " 23:59:59";

        return isEndInRange(start, end, todoEntity);
    }

    public static boolean isNotExpired(TodoEntity todoEntity) {
        String nowDate = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        String dateStr = null;
        if (todoEntity.getEndTime() == 0) {
            dateStr = todoEntity.getEndTimeRangeEnd();
        } else {
            dateStr = DateUtils.formatMillis(todoEntity.getEndTimeMs(), "yyyy-MM-dd HH:mm:ss");
        }

        return dateStr == null ? false : dateStr.compareTo(nowDate) >= 0;
    }

    public static boolean isInTomorrow(TodoEntity todoEntity) {
        String tomorrow = DateUtils.formatMillis(System.currentTimeMillis() + 86400000L, "yyyy-MM-dd");
        String startTime = tomorrow + " 00:00:00";
        String endTime = tomorrow + " 23:59:59";

        return isInRange(todoEntity, startTime, endTime);
    }

    public static boolean isEndNotExpired(long endTime, String endTimeRangeEnd) {
        String nowDate = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        String dateStr;

        if (endTime == 0) {
            dateStr = endTimeRangeEnd;
        } else {
            // Unlike the entity-based methods, endTime here is in seconds and is multiplied by
            // 1000 before formatting.
            dateStr = DateUtils.formatMillis(endTime * 1000, "yyyy-MM-dd HH:mm:ss");
        }

        return dateStr == null ? false : dateStr.compareTo(nowDate) >= 0;
    }

    // ==================== Sorting Logic ====================

    public static int compareTodos(TodoEntity a, TodoEntity b) {
        // Different completion values sort 0 first, then any value other than 0 or 1, then 1. For
        // example, a=2 against b=1 gives -1, and a=2 against b=0 gives 1.
        if (a.getCompletion() != b.getCompletion()) {
            if (a.getCompletion() == 0) {
                return -1;
            } else if (a.getCompletion() == 1) {
                return 1;
            } else {
                if (b.getCompletion() == 1) {
                    return -1;
                } else {
                    return 1;
                }
            }
        } else {
            // Equal completion values order by the "HH:mm" text ascending, so 08:30 comes before
            // 09:00. Ties put the newer createTime first, because b is compared with a.
            int result = a.getStartHourMinute().compareTo(b.getStartHourMinute());
            if (result == 0) {
                return b.getCreateTime().compareTo(a.getCreateTime());
            }
            return result;
        }
    }

    public static void updateStartHourMinute(TodoEntity todoEntity, String itemDate) {
        String startHourMinute = null;
        if (todoEntity.getEndTime() > 0) {
            startHourMinute = DateUtils.formatMillis(todoEntity.getEndTimeMs(), "HH:mm");
        } else {
            String dateStr = itemDate.replace("-", "/");
            String[] dateTimeRangeStart = todoEntity.getEndTimeRangeStart().replace("-", "/").split(" ");
            String[] dateTimeRangeEnd = todoEntity.getEndTimeRangeEnd().replace("-", "/").split(" ");
            // A one-day range, or a list date equal to the range's first day, uses the range
            // start's HH:mm (the first five characters of HH:mm:ss). Later days of a multi-day
            // range sort as 00:00. Dashes become slashes on both sides, so the equality tests are
            // unaffected.
            if (dateTimeRangeStart[0].equals(dateTimeRangeEnd[0]) || dateStr.equals(dateTimeRangeStart[0])) {
                startHourMinute = dateTimeRangeStart[1].substring(0, 5);
            } else {
                startHourMinute = "00:00";
            }
        }
        todoEntity.setStartHourMinute(startHourMinute);
    }

    public static void sortTodos(List<TodoEntity> todoEntities, String itemDate) {
        if (CollectionUtils.isNotEmpty(todoEntities)) {
            for (TodoEntity todoEntity : todoEntities) {
                updateStartHourMinute(todoEntity, itemDate);
            }

            // Sorts in place, after every startHourMinute has been refreshed for this itemDate.
            Collections.sort(todoEntities, (a, b) -> compareTodos(a, b));
        }
    }
}
