/*
 * Extends BillItemEntity with the book name, category name and icon id of an item, so one object
 * carries the item together with those display values.
 */
package com.dorrivo.notes.db.entity;

import android.content.Context;

import androidx.annotation.NonNull;

import app.media.MediaFileHelper;

public class BillItemCombination extends BillItemEntity implements Cloneable {
    private String billBookName;

    private String billCategoryName;

    private int billIconId;

    public String getBillBookName() {
        return billBookName;
    }

    public String getBillCategoryName() {
        return billCategoryName;
    }

    public int getBillIconId() {
        return billIconId;
    }


    /**
     * Only derives the local path from billIconId; unlike BillIconEntity, it starts no download.
     */
    public String getIconFilePath(Context context) {
        return MediaFileHelper.billIconPath(context, billIconId);
    }


    public void setBillBookName(String billBookName) {
        this.billBookName = billBookName;
    }

    public void setBillCategoryName(String billCategoryName) {
        this.billCategoryName = billCategoryName;
    }

    public void setBillIconId(int billIconId) {
        this.billIconId = billIconId;
    }

    @NonNull
    @Override
    public BillItemCombination clone() {
        // The cast relies on the parent's clone returning an object of this runtime class.
        return (BillItemCombination) super.clone();
    }

}
