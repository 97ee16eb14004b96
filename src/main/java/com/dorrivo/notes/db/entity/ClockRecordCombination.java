/*
 * Extends a clock record row with the icon id and title of its clock, as filled in from combined
 * query results; the icon's file path is derived from iconId through MediaFileHelper on each call.
 */
package com.dorrivo.notes.db.entity;

import android.content.Context;

import app.media.MediaFileHelper;

public class ClockRecordCombination extends ClockRecordEntity {
    private int iconId;

    private String title;

    public int getIconId() {
        return iconId;
    }

    public String getIconFilePath(Context context) {
        return MediaFileHelper.clockIconPath(context, iconId);
    }

    public String getTitle() {
        return title;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
