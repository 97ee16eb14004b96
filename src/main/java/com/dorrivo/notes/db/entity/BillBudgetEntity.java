/*
 * Stores one budget as a Room row, keyed by a string id and linked to a bill book through
 * billBookId. A constructor imports a network BillBudget bean, and toBudget exports one back with
 * the same eight fields. Refresh methods stamp the timestamps and usn for local edits, and clone
 * gives a separate copy to edit.
 */
package com.dorrivo.notes.db.entity;

import androidx.annotation.NonNull;

import androidx.room.PrimaryKey;
import androidx.room.Entity;

import net.evmedor.retrofit.bean.res.BillBudget;

import app.ui2.DateUtils;

import app.core.AppState;

@Entity
public class BillBudgetEntity implements Cloneable {
    /**
     * The non-null empty default gives Room a valid key value before an id is assigned.
     */
    @PrimaryKey
    @NonNull
    private String id = "";
    private int usn;
    private String billBookId;
    private int type;
    private long budgetTotal;
    private String createTime;
    private String modifyTime;
    private int deleted;

    public BillBudgetEntity() {
    }

    public String getBillBookId() {
        return billBookId;
    }

    public long getBudgetTotal() {
        return budgetTotal;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getDeleted() {
        return deleted;
    }

    public String getId() {
        return id;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public int getType() {
        return type;
    }

    public int getUsn() {
        return usn;
    }

    public void refreshCreateTime() {
        this.createTime = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");

    }

    public void refreshModifyTime() {
        // Formats the current time with the same pattern used for createTime, so both fields have
        // the same text shape.
        this.modifyTime = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");

    }

    public void refreshUsn() {
        // Same rule as BillBookEntity: AppState.clockCountLimit plus 1000, so a limit of 200 gives
        // 1200.
        usn = AppState.clockCountLimit + 1000;
    }

    public void setBillBookId(String billBookId) {
        this.billBookId = billBookId;
    }

    public void setBudgetTotal(long budgetTotal) {
        this.budgetTotal = budgetTotal;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUsn(int usn) {
        this.usn = usn;
    }

    /**
     * Copies all eight fields unchanged, so toBudget on the result gives back the same values.
     */
    public BillBudgetEntity(BillBudget budget) {
        this.id = budget.getId();
        this.usn = budget.getUsn();
        this.billBookId = budget.getBillBookId();
        this.type = budget.getType();
        this.budgetTotal = budget.getBudgetTotal();
        this.createTime = budget.getCreateTime();
        this.modifyTime = budget.getModifyTime();
        this.deleted = budget.getDeleted();
    }

    public BillBudget toBudget() {
        BillBudget budget = new BillBudget();
        budget.setId(this.id);
        budget.setUsn(this.usn);
        budget.setBillBookId(this.billBookId);
        budget.setType(this.type);
        budget.setBudgetTotal(this.budgetTotal);
        budget.setCreateTime(this.createTime);
        budget.setModifyTime(this.modifyTime);
        budget.setDeleted(this.deleted);
        return budget;
    }

    @NonNull
    @Override
    public BillBudgetEntity clone() {
        // Starts at null so that a failed clone falls through to a new empty instance. Since the
        // class is Cloneable, the usual result is a shallow copy; with only primitive and String
        // fields, that copy is independent of the original.
        BillBudgetEntity bill = null;
        try {
            bill = (BillBudgetEntity) super.clone();
        } catch (CloneNotSupportedException e) {
            // falls back to a fresh instance below
        }
        return bill == null ? new BillBudgetEntity() : bill;
    }
}
