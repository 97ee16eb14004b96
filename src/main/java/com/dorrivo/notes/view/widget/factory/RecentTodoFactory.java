package com.dorrivo.notes.view.widget.factory;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.dorrivo.notes.R;
import com.dorrivo.notes.db.entity.TodoEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.widget.WidgetListFactory;

import net.evmedor.androidbaseconfig.BaseApplication;

import app.ui2.DateUtils;

public class RecentTodoFactory extends WidgetListFactory<TodoEntity> {

    /**
     * Hand-off from BaseTodoWidget; null means no signed-in user and produces an empty list. It is
     * read only when onDataSetChanged runs, so assigning it alone redraws nothing.
     */
    public static List<TodoEntity> pendingTodos;

    public RecentTodoFactory(Context context, Intent intent, int layoutRes) {
        super(context, intent, layoutRes);
    }

    /**
     * The ids set here must exist in the layout passed to the constructor, which is
     * item_record_todo when RecentTodoService builds the factory.
     */
    @Override
    public void bindItem(ItemViewHolder helper, int position, TodoEntity item) {
        //标题
        helper.setText(R.id.tv_content, TextUtils.isEmpty(item.getName()) ? BaseApplication.instance.getString(R.string.no_title_todo) : item.getName());
        //整行点击设置
        Intent fillInIntent = new Intent();
        fillInIntent.putExtra("click_action_type", "click_item_recent_todo");
        fillInIntent.putExtra("click_item_recent_todo_id", item);
        helper.setOnClickFillIn(R.id.rl_root, fillInIntent);
        //设置事项优先级
        int priority = item.getPriority();
        // Priorities 0 to 3 map to red, yellow, green and grey; any other value sets no priority
        // image in this method.
        if (priority == 0) {
            helper.setImageResource(R.id.iv_priority, R.drawable.home_icon_red);
        } else if (priority == 1) {
            helper.setImageResource(R.id.iv_priority, R.drawable.home_icon_yellow);
        } else if (priority == 2) {
            helper.setImageResource(R.id.iv_priority, R.drawable.home_icon_green);
        } else if (priority == 3) {
            helper.setImageResource(R.id.iv_priority, R.drawable.home_icon_grey);
        }
        //时间
        long endTimeMs = item.getEndTimeMs();
        // An endTimeMs of 0 means there is no exact due time, so the range start string is shown
        // instead, with its dashes turned into slashes before DateUtils formats it. Otherwise only
        // the hour and minute are shown, for example 14:05.
        if (endTimeMs == 0) {
            helper.setText(R.id.tv_time, DateUtils.getSmartDateWithTime(item.getEndTimeRangeStart().replace("-", "/")));
        } else {
            helper.setText(R.id.tv_time, DateUtils.formatMillis(endTimeMs, "HH:mm"));
        }
        // A completion of 1 greys the title and shows a tick; any other value uses the dark title
        // colour and an empty box.
        if (item.getCompletion() == 1) {
            helper.setTextColor(R.id.tv_content, context.getColor(R.color.color_999999));
            helper.setImageResource(R.id.iv_todo, R.drawable.icon_tick);
        } else {
            helper.setTextColor(R.id.tv_content, context.getColor(R.color.color_252525));
            helper.setImageResource(R.id.iv_todo, R.drawable.icon_blank);
            helper.setVisibility(R.id.iv_todo, View.VISIBLE);
        }

        //点击选中按钮
        Intent fillInTodoIntent = new Intent();
        TodoWidgetData todoWidgetData = new TodoWidgetData();
        todoWidgetData.currentTodoEntity = item;
        fillInTodoIntent.putExtra("click_action_type", "click_item_todo_check");
        fillInTodoIntent.putExtra("click_item_recent_todo_todo_widget_data", todoWidgetData);
        helper.setOnClickFillIn(R.id.iv_todo, fillInTodoIntent);
    }

    @Override
    public void onDataSetChanged() {
        super.onDataSetChanged();
        // Rebuilds items from pendingTodos: null gives an empty list, and otherwise items receives
        // a copy of its elements. Later changes to the shared list therefore show only after the
        // next refresh.
        if (pendingTodos == null) {
            if (items == null)
                items = new ArrayList<>();
            else
                items.clear();
        } else {
            if (items == null)
                items = new ArrayList<>(pendingTodos);
            else {
                items.clear();
                items.addAll(pendingTodos);
            }
        }
        new StringBuilder().append("RecentTodoFactory onDataSetChanged: ").append(items.size());
    }

    public static class TodoWidgetData implements Serializable {
        public TodoEntity currentTodoEntity;
    }
}
