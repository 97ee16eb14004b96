/*
 * Base for home-screen widget providers, holding the view ids shared by widget layouts (list, new
 * button, empty view, count) and abstract hooks each subclass must supply.
 */
package com.dorrivo.notes.view.widget.view;

import android.appwidget.AppWidgetProvider;

import com.dorrivo.notes.R;

public abstract class BaseWidget extends AppWidgetProvider {

    public static final int VIEW_LIST = R.id.list_view;
    public static final int VIEW_NEW_BUTTON = R.id.iv_new;
    public static final int VIEW_EMPTY = R.id.no_data;
    public static final int VIEW_COUNT = R.id.tv_num;

    public abstract Class getWidgetClass();

    public abstract int getWidgetType();

    public abstract int getInfoXmlRes();

}
