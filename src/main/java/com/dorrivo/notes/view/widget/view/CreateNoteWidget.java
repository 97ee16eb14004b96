package com.dorrivo.notes.view.widget.view;

import com.dorrivo.notes.R;

public class CreateNoteWidget extends BaseCreateWidget {

    @Override
    public int getClickViewId() {
        return R.id.iv_build_note;
    }

    @Override
    public int getRequestCode() {
        return R.xml.create_note_widget_info;
    }

    @Override
    public int getLayoutId() {
        return R.layout.widget_create_note;
    }

    @Override
    public boolean getStartTodoFlag() {
        return false;
    }
}
