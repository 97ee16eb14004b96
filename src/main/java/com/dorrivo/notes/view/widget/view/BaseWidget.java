package com.dorrivo.notes.view.widget.view;

import android.appwidget.AppWidgetProvider;

import com.dorrivo.notes.R;

public abstract class BaseWidget extends AppWidgetProvider {

    public static final int VIEW_LIST = R.ViewIds.list_view;
    public static final int VIEW_NEW_BUTTON = R.ViewIds.iv_new;
    public static final int VIEW_EMPTY = R.ViewIds.no_data;
    public static final int VIEW_COUNT = R.ViewIds.tv_num;

    public abstract Class getWidgetClass();

    public abstract int getBroadcastRequestCode();

    public abstract int getActivityRequestCode();

}
