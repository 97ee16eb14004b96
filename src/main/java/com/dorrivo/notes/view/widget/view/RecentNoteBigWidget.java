/*
 * Supplies BaseNoteWidget with widget type 22, the recent_note_big_widget_info XML resource and
 * this class object.
 */
package com.dorrivo.notes.view.widget.view;

import com.dorrivo.notes.R;

public class RecentNoteBigWidget extends BaseNoteWidget{
    @Override
    public int getWidgetType() {
        return 22;
    }

    @Override
    public int getInfoXmlRes() {
        return R.xml.recent_note_big_widget_info;
    }

    @Override
    public Class getWidgetClass() {
        return RecentNoteBigWidget.class;
    }
}
