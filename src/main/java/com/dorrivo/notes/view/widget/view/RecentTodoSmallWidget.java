/*
 * Supplies BaseTodoWidget with widget type 11, the recent_todo_small_widget_info XML resource and
 * this class object.
 */
package com.dorrivo.notes.view.widget.view;

import com.dorrivo.notes.R;

public class RecentTodoSmallWidget extends BaseTodoWidget {

    @Override
    public int getWidgetType() {
        return 11;
    }

    @Override
    public int getInfoXmlRes() {
        return R.xml.recent_todo_small_widget_info;
    }

    @Override
    public Class getWidgetClass() {
        return RecentTodoSmallWidget.class;
    }
}
