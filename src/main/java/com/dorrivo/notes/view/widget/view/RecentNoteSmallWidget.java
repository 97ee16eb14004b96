/*
 * Supplies BaseNoteWidget with widget type 21, the recent_note_small_widget_info XML resource and
 * this class object.
 */
package com.dorrivo.notes.view.widget.view;

import com.dorrivo.notes.R;

public class RecentNoteSmallWidget extends BaseNoteWidget {

    @Override
    public int getWidgetType() {
        return 21;
    }

    @Override
    public int getInfoXmlRes() {
        return R.xml.recent_note_small_widget_info;
    }

    @Override
    public Class getWidgetClass() {
        return RecentNoteSmallWidget.class;
    }
}
