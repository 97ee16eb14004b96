package com.dorrivo.notes.db.entity;

import android.appwidget.AppWidgetManager;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class WidgetIdEntity {

    /**
     * Left at 0 so Room assigns the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String widgetClazz = "";
    /**
     * Starts as the platform's invalid id until setAppWidgetId stores a real one.
     */
    private int appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;

    public int getAppWidgetId() {
        return appWidgetId;
    }

    public int getId() {
        return id;
    }

    public String getWidgetClazz() {
        return widgetClazz;
    }

    public void setAppWidgetId(int appWidgetId) {
        this.appWidgetId = appWidgetId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setWidgetClazz(String widgetClazz) {
        this.widgetClazz = widgetClazz;
    }
}
