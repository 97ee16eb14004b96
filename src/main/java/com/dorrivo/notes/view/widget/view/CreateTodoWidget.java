/*
 * Supplies BaseCreateWidget with its layout, the view id that takes clicks, an XML resource id
 * used as the request code, and returns true from getStartTodoFlag.
 */
package com.dorrivo.notes.view.widget.view;

import com.dorrivo.notes.R;

public class CreateTodoWidget extends BaseCreateWidget {

    @Override
    public int getClickViewId() {
        return R.id.iv_build_plan;
    }


    @Override
    public int getRequestCode() {
        return R.xml.create_plan_widget_info;
    }

    @Override
    public int getLayoutId() {
        return R.layout.widget_create_plan;
    }

    @Override
    public boolean getStartTodoFlag() {
        return true;
    }
}
