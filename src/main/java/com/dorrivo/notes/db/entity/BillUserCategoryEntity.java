/*
 * Stores a user's bill category inside a bill book as a Room row and converts it to and from the
 * network BillUserCategory. A category can also be created from a BillCommonCategoryEntity
 * template, which gives it a new id and marks it changed. Four budgets are kept as separate
 * columns and can also be reached by an index through getBudget and setBudget. useMoney is a
 * computed total filled by callers: it is not stored and not sent.
 */
package com.dorrivo.notes.db.entity;

import android.content.Context;

import androidx.annotation.NonNull;

import app.media.MediaFileHelper;

import java.io.Serializable;

import androidx.room.PrimaryKey;
import androidx.room.Entity;
import androidx.room.Ignore;

import net.evmedor.retrofit.bean.res.BillUserCategory;

import app.ui2.DateUtils;

import app.core.VipTipHelper;
import app.core.AppState;

@Entity
public class BillUserCategoryEntity implements Serializable {
    @NonNull
    @PrimaryKey
    private String id;
    private int usn;
    private int billIconId;
    private String billBookId;
    private String name;
    private int type;
    private long weekBudget;
    private long monthBudget;
    private long seasonBudget;//Season->季度
    private long yearBudget;
    private String createTime;
    private String modifyTime;
    private String useTime;
    private int deleted;
    @Ignore
    private long useMoney;

    public BillUserCategoryEntity() {
        id = "";
    }

    public BillUserCategoryEntity(BillUserCategory billUserCategory) {
        this.id = billUserCategory.getId();
        this.usn = billUserCategory.getUsn();
        this.billIconId = billUserCategory.getBillIconId();
        this.billBookId = billUserCategory.getBillBookId();
        this.name = billUserCategory.getName();
        this.type = billUserCategory.getType();
        this.weekBudget = billUserCategory.getWeekBudget();
        this.monthBudget = billUserCategory.getMonthBudget();
        this.seasonBudget = billUserCategory.getSeasonBudget();
        this.yearBudget = billUserCategory.getYearBudget();
        this.useTime = billUserCategory.getUseTime();
        this.createTime = billUserCategory.getCreateTime();
        this.modifyTime = billUserCategory.getModifyTime();
        this.deleted = billUserCategory.getDeleted();
    }

    /**
     * Builds a user copy of a common category. Only icon, name, type and createTime are copied.
     * billBookId and useTime stay null and all budgets stay 0.
     */
    public BillUserCategoryEntity(BillCommonCategoryEntity billCommonCategoryEntity) {
        // A fresh id from VipTipHelper.getUuid, so the copy never shares the template's key.
        this.id = VipTipHelper.getUuid();
        this.billIconId = billCommonCategoryEntity.getBillIconId();
        this.name = billCommonCategoryEntity.getName();
        this.type = billCommonCategoryEntity.getType();
        this.createTime = billCommonCategoryEntity.getCreateTime();
        // Raises usn and stamps modifyTime, so the new row looks changed like any local edit.
        refreshUsn();
        refreshModifyTime();
    }

    public String getBillBookId() {
        return billBookId;
    }

    public int getBillIconId() {
        return billIconId;
    }

    /**
     * The index maps 0 to week, 1 to month and 2 to season. Any other value, such as 3, 5 or -1,
     * returns yearBudget.
     */
    public long getBudget(int budgetType) {
        if (budgetType == 0)
            return weekBudget;
        else if (budgetType == 1)
            return monthBudget;
        else if (budgetType == 2)
            return seasonBudget;
        else
            return yearBudget;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getDeleted() {
        return deleted;
    }

    public String getIconFilePath(Context context) {
        // The icon path is derived from billIconId alone, so categories with the same icon share
        // one file path.
        return MediaFileHelper.billIconPath(context, billIconId);
    }

    public String getId() {
        return id;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public long getMonthBudget() {
        return monthBudget;
    }

    public String getName() {
        return name;
    }

    public long getSeasonBudget() {
        return seasonBudget;
    }

    /**
     * 分类类型,分为收入与支出类型
     */
    public int getType() {
        return type;
    }

    public long getUseMoney() {
        return useMoney;
    }

    public String getUseTime() {
        return useTime;
    }

    public int getUsn() {
        return usn;
    }

    public long getWeekBudget() {
        return weekBudget;
    }

    public long getYearBudget() {
        return yearBudget;
    }

    public void refreshCreateTime() {
        this.createTime = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
    }

    public void refreshModifyTime() {
        this.modifyTime = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
    }

    public void refreshUseTime() {
        // Stamps the current time in the same pattern as the create and modify times.
        this.useTime = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
    }

    public void refreshUsn() {
        this.usn = AppState.clockCountLimit + 1000;
    }

    public void setBillBookId(String bill_book_id) {
        this.billBookId = bill_book_id;
    }

    public void setBillIconId(int bill_icon_id) {
        this.billIconId = bill_icon_id;
    }

    /**
     * Uses the same index mapping as getBudget, so out-of-range values write yearBudget.
     * setBudget(7, x) followed by getBudget(7) returns x.
     */
    public void setBudget(int budgetType, long budget) {
        if (budgetType == 0)
            this.weekBudget = budget;
        else if (budgetType == 1)
            this.monthBudget = budget;
        else if (budgetType == 2)
            this.seasonBudget = budget;
        else
            this.yearBudget = budget;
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

    public void setMonthBudget(long month_budget) {
        this.monthBudget = month_budget;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSeasonBudget(long seasonBudget) {
        this.seasonBudget = seasonBudget;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUseMoney(long useMoney) {
        this.useMoney = useMoney;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }

    public void setUsn(int usn) {
        this.usn = usn;
    }

    public void setWeekBudget(long week_budget) {
        this.weekBudget = week_budget;
    }

    public void setYearBudget(long yearBudget) {
        this.yearBudget = yearBudget;
    }

    /**
     * Copies every stored column. useMoney is left out.
     */
    public BillUserCategory toCategory() {
        BillUserCategory billUserCategory = new BillUserCategory();
        billUserCategory.setId(id);
        billUserCategory.setUsn(usn);
        billUserCategory.setBillIconId(billIconId);
        billUserCategory.setBillBookId(billBookId);
        billUserCategory.setName(name);
        billUserCategory.setType(type);
        billUserCategory.setWeekBudget(weekBudget);
        billUserCategory.setMonthBudget(monthBudget);
        billUserCategory.setSeasonBudget(seasonBudget);
        billUserCategory.setYearBudget(yearBudget);
        billUserCategory.setUseTime(useTime);
        billUserCategory.setCreateTime(createTime);
        billUserCategory.setModifyTime(modifyTime);
        billUserCategory.setDeleted(deleted);
        return billUserCategory;
    }

}
