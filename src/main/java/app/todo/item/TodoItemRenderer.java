package app.todo.item;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dorrivo.notes.R;

import app.repository.Analytics;
import app.ui.ViewHelper;
import app.ui2.CollectionUtils;
import app.ui2.DateUtils;
import app.ui2.ThrottleGuard;
import app.notes.TodoFilter;
import app.core.AppState;

import com.dorrivo.notes.common.bus.DeleteTodo;
import com.dorrivo.notes.db.entity.CategoryEntity;
import com.dorrivo.notes.db.entity.TodoEntity;
import com.dorrivo.notes.db.manager.CategoryManager;
import com.dorrivo.notes.db.manager.TodoManager;
import com.dorrivo.notes.view.create.view.CreateActivity;
import com.dorrivo.notes.view.create.vm.CreateVM;

import event.AppEventBus;

public class TodoItemRenderer {

    /**
     * Shared by both click handlers for every row, so all throttling goes through this one guard.
     */
    public static final ThrottleGuard clickGuard;
    static {
        clickGuard = new ThrottleGuard();
    }

    public static void bind(Context context, ViewHelper helper, TodoEntity item, String pageDate, boolean waitUploadVisible) {
        // An empty or null name falls back to a string resource. The start-time text set here is
        // always overwritten below, because both branches of the end-time check set the time view
        // again; only the red or grey colour chosen here stays.
        helper.setText(R.id.title, TextUtils.isEmpty(item.getName()) ? context.getString(com.dorrivo.notes.R.string.no_title_todo) : item.getName())
                .setText(R.id.time, DateUtils.formatMillis(item.getStartTime(), "yyyy/MM/dd E HH:mm"))
                .setTextColorResource(R.id.time, TodoFilter.isNotExpired(item) ? com.dorrivo.notes.R.color.color_acacac : com.dorrivo.notes.R.color.color_ff4e4a);

        // The marker is touched only when the caller asks for it, and the null check allows
        // layouts that lack the view.
        if (waitUploadVisible) {
            View waitUpload = helper.findView(com.dorrivo.notes.R.id.waitUpload);
            if (waitUpload != null) {
                waitUpload.setVisibility(item.isHadChange() ? View.VISIBLE : View.GONE);
            }
        }

        // A positive end time shows only its clock part as HH:mm. Otherwise the row shows a time
        // range clipped to the page's day.
        if (item.getEndTime() > 0) {
            helper.setText(R.id.time, DateUtils.formatMillis(item.getEndTimeMs(), "HH:mm"));
        } else {
            // Range strings are expected as a date, one space, then a time of at least five
            // characters; otherwise the split or substring below throws. Dashes become slashes on
            // both sides so the date parts compare with the page date.
            String pageDateString = pageDate.replace("-", "/");
            String start = item.getEndTimeRangeStart();
            start = start.replace("-", "/");
            String end = item.getEndTimeRangeEnd();
            end = end.replace("-", "/");
            String[] startList = start.split(" "), endList = end.split(" ");
            // Example with start "A 09:30:00" and end "B 18:00:00": if A equals B the text is
            // "09:30-18:00". A page on day A shows "09:30-23:59", a page on day B shows
            // "00:00-18:00", and a page on any other day shows the whole day.
            if (startList[0].equals(endList[0])) {
                helper.setText(R.id.time, String.format("%s-%s", startList[1].substring(0, 5), endList[1].substring(0, 5)));
            } else if (pageDateString.equals(startList[0])) {
                helper.setText(R.id.time, String.format("%s-%s", startList[1].substring(0, 5), "23:59"));
            } else if (pageDateString.equals(endList[0])) {
                helper.setText(R.id.time, String.format("%s-%s", "00:00", endList[1].substring(0, 5)));
            } else {
                helper.setText(R.id.time, "00:00-23:59");
            }
        }
        // Cleared before the asynchronous lookup so the row's previous category text is not left
        // showing while it is pending.
        helper.setText(com.dorrivo.notes.R.id.directory, "");
        CategoryManager.getInstance().findById(item.getParentId(), list -> {
            // Only the first matching category is used.
            if (CollectionUtils.isNotEmpty(list)) {
                CategoryEntity categoryEntity = list.get(0);
                //分类名
                String name = categoryEntity.getName();
                helper.setText(com.dorrivo.notes.R.id.directory, name);
            } else {
                // With no category found, the default category's name is shown instead.
                helper.setText(com.dorrivo.notes.R.id.directory, AppState.defaultCategoryName);
            }
        });

        // Values 1, 2 and 3 pick their own icons; any other value, including 0 or a negative
        // number, gets the default icon.
        int priority = item.getPriority();
        switch (priority) {
            case 1:
                helper.setImageResource(com.dorrivo.notes.R.id.flag, com.dorrivo.notes.R.drawable.home_icon_yellow);
                break;
            case 2:
                helper.setImageResource(com.dorrivo.notes.R.id.flag, com.dorrivo.notes.R.drawable.home_icon_green);
                break;
            case 3:
                helper.setImageResource(com.dorrivo.notes.R.id.flag, com.dorrivo.notes.R.drawable.home_icon_grey);
                break;

            default:
                helper.setImageResource(com.dorrivo.notes.R.id.flag, com.dorrivo.notes.R.drawable.home_icon_red);
                break;
        }

        int completion = item.getCompletion();
        // Reset to visible first because only the completion value 1 hides it. Completion 1 and 2
        // take precedence over the dustbin flag.
        helper.setVisible(com.dorrivo.notes.R.id.more, true);
        if (completion == 1) {
            helper.setImageResource(com.dorrivo.notes.R.id.state, com.dorrivo.notes.R.drawable.icon_tick)
                    .setVisible(com.dorrivo.notes.R.id.more, false);
        } else if (completion == 2) {
            helper.setImageResource(com.dorrivo.notes.R.id.state, com.dorrivo.notes.R.drawable.icon_fork);
        } else if (item.isDustbin()) {
            helper.setImageResource(com.dorrivo.notes.R.id.state, com.dorrivo.notes.R.drawable.icon_del2);
        } else {
            helper.setImageResource(com.dorrivo.notes.R.id.state, com.dorrivo.notes.R.drawable.icon_blank);
        }

        helper.setOnClick(com.dorrivo.notes.R.id.root, p -> openEditPage(item, context, p))
                .setOnClick(com.dorrivo.notes.R.id.state, p -> onStateClicked(item, p));
    }

    /**
     * The item is handed over through a static field rather than the intent, so it must be set
     * before the activity is opened.
     */
    public static void openEditPage(TodoEntity item, Context context, View view) {
        if (clickGuard.isThrottledId(view.getId())) return;
        // Both handlers record the same analytics event, and only after passing the throttle
        // check.
        Analytics.getInstance().trackEvent("a72462a1-f739-4647-af3c-e18fe3010b4a");
        CreateVM.sharedTodo = item;
        CreateActivity.openTodoCreate(context, true);
    }

    public static void onStateClicked(TodoEntity item, View view) {
        if (clickGuard.isThrottledId(view.getId())) return;
        Analytics.getInstance().trackEvent("a72462a1-f739-4647-af3c-e18fe3010b4a");
        // Acts only when an item is incomplete and not in the dustbin, or is complete (1). An item
        // with completion 2, or an incomplete item in the dustbin, is tracked but not changed. The
        // new value is 0 for any non-zero state and 1 for 0.
        if (((item.getCompletion() == 0 && !item.isDustbin()) || item.getCompletion() == 1)) {
            //切换完成状态
            TodoManager.getInstance().setCompletion(item, item.getCompletion() != 0 ? 0 : 1, r -> {
                // The callback posts a copy that carries the parent id as its delete parent, so
                // listeners do not get the live item in this event.
                TodoEntity del = new TodoEntity(); //删除事件和更改完成状态事件
                del.copy(item);
                del.setDelParentId(item.getParentId());
                DeleteTodo deleteTodo = new DeleteTodo();
                deleteTodo.todoEntity = del;

                // Reads the item's completion at the time the callback runs: 1 selects
                // BIT_TODO_ALL, and any other value selects BIT_COMPLETE_ALL.
                deleteTodo.optBit = item.getCompletion() == 1 ? CategoryManager.OptBit.BIT_TODO_ALL : CategoryManager.OptBit.BIT_COMPLETE_ALL;

                AppEventBus.getInstance().post("DELETE_TODO", deleteTodo);

                // This event carries the item itself rather than the copy.
                if (item.getCompletion() == 1) {
                    AppEventBus.getInstance().post("COMPLETE_TODO", item);
                } else {
                    AppEventBus.getInstance().post("UN_COMPLETE_TODO", item);
                }
            });
        }
    }
}
