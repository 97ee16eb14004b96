/*
 * Supplies BaseTodoWidget with widget type 12, the recent_todo_big_widget_info XML resource and
 * this class object.
 */
package com.dorrivo.notes.view.widget.view;

import com.dorrivo.notes.R;

public class RecentTodoBigWidget extends BaseTodoWidget {

    @Override
    public int getWidgetType() {
        return 12;
    }

    @Override
    public int getInfoXmlRes() {
        return R.xml.recent_todo_big_widget_info;
    }

    @Override
    public Class getWidgetClass() {
        return RecentTodoBigWidget.class;
    }
}
