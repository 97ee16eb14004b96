package account;

import com.dorrivo.notes.db.entity.TodoEntity;

import java.util.ArrayList;
import java.util.List;

import app.html.TextViewSetter;

import app.ui2.DateUtils;
import app.ui2.CalendarHelper;

public class TodoScheduler {

    private static class InstanceHolder {
        private static TodoScheduler instance = new TodoScheduler();
    }

    public static TodoScheduler getInstance() {
        return TodoScheduler.InstanceHolder.instance;
    }

    public void syncEvent(TodoEntity todo) {
        // A notice time of 0 or more keeps a reminder, and a negative one removes it.
        if (todo.getNoticeTime() >= 0) {
            // If either id is missing, a new event is created and both ids are overwritten.
            if (todo.getEventId() == -1L || todo.getNoticeId() == -1L) {
                // 不存在系统日历事件，则创建
                scheduleAction(ACTION_CREATE, todo);
            } else {
                // 存在系统日历事件，则更新
                scheduleAction(ACTION_UPDATE, todo);
            }
        } else {
            // 不存在提醒，则删除
            removeEvent(todo);
        }
    }

    public void syncAll(List<TodoEntity> todoList) {
        for (int i = 0; i < todoList.size(); i++) {
            syncEvent(todoList.get(i));
        }
    }

    public TodoEntity removeEvent(TodoEntity todo) {
        if (todo.getNoticeId() != -1L && todo.getEventId() != -1L) {
            // 需要删除提醒
            scheduleAction(ACTION_DELETE, todo);
            todo.setEventId(-1L);
            todo.setNoticeId(-1L);
        }
        return todo;
    }

    public List<TodoEntity> removeEvents(List<TodoEntity> todoList) {
        List<TodoEntity> noticeList = new ArrayList<>();
        for (int i = 0; i < todoList.size(); i++) {
            TodoEntity todo = todoList.get(i);
            if (todo.getNoticeId() != -1L && todo.getEventId() != -1L) {
                scheduleAction(ACTION_DELETE, todo);
                todo.setEventId(-1L);
                todo.setNoticeId(-1L);
                noticeList.add(todo);
            }
        }
        return noticeList;
    }

    private static final int ACTION_CREATE = 0;
    private static final int ACTION_UPDATE = 1;
    private static final int ACTION_DELETE = 2;

    private void scheduleAction(int action, TodoEntity todo) {
        long startTime = 0;
        long endTime = 0;
        if (todo.getEndTime() == 0) {
            // With no end time, the range strings are used. Dashes become slashes so that text
            // shaped like yyyy-MM-dd HH:mm:ss fits the pattern.
            startTime = DateUtils.parseDateMillis(todo.getEndTimeRangeStart().replace("-", "/"), "yyyy/MM/dd HH:mm:ss");
            endTime = DateUtils.parseDateMillis(todo.getEndTimeRangeEnd().replace("-", "/"), "yyyy/MM/dd HH:mm:ss");
        } else {
            // With an end time set, the event is a single instant: the start equals the end.
            startTime = todo.getEndTimeMs();
            endTime = startTime;
        }

        if (action == ACTION_CREATE) {
            long[] result = CalendarHelper.addEventWithReminder(todo.getName(), TextViewSetter.toPlainText(todo.getShortContent()), startTime, endTime, todo.getNoticeTime());
            // CalendarHelper returns the event id at index 0 and the reminder id at index 1.
            todo.setEventId(result[0]);
            todo.setNoticeId(result[1]);
        } else if (action == ACTION_UPDATE) {
            CalendarHelper.updateEvent(todo.getEventId(), todo.getNoticeId(), todo.getName(), TextViewSetter.toPlainText(todo.getShortContent()), startTime, endTime, todo.getNoticeTime());
        } else if (action == ACTION_DELETE) {
            CalendarHelper.deleteEvent(todo.getEventId(), todo.getNoticeId());
        }
    }
}
