/*
 * Stores one bill record as a Room row and converts it to and from the network BillItem. The full
 * record time is kept alongside two derived columns, the date part and the time-of-day part, which
 * the constructors and setRecordTime fill by splitting on the space. Display helpers build the
 * signed money text, the colour resource and the time trimmed to minutes. Before saving an edit,
 * callers use the refresh methods to stamp the create and modify times and raise usn.
 */
package com.dorrivo.notes.db.entity;

import android.text.TextUtils;

import com.dorrivo.notes.R;

import androidx.annotation.NonNull;

import app.notes.MoneyUtils;

import java.io.Serializable;
import java.util.Locale;

import androidx.room.PrimaryKey;
import androidx.room.Entity;

import net.evmedor.retrofit.bean.res.BillItem;

import app.ui2.DateUtils;

import app.core.AppState;

/**
 * Cloneable backs the shallow copy in clone(). Every field is a primitive or a String, so the copy
 * shares no mutable state with the source.
 */
@Entity
public class BillItemEntity implements Serializable, Cloneable {
    @NonNull
    @PrimaryKey
    private String id;
    /**
     * refreshUsn sets this to AppState.clockCountLimit + 1000. Otherwise it holds whatever the
     * server or the setter supplied.
     */
    private int usn;
    private String billAccountId;
    private String billBookId;
    private String billCategoryId;
    /**
     * Only 0 counts as pay in isPay. Every other value is treated as the opposite side for the
     * sign and the colour.
     */
    private int type;
    /**
     * The amount is an integer passed to MoneyUtils.formatCents for display. The sign is never
     * read from it; isPay decides the sign.
     */
    private long money;
    private String remark;
    private String recordTime;
    private String createTime;
    private String modifyTime;
    private int deleted;
    /**
     * Kept in step with recordTime only by the constructors and setRecordTime. setRecordTimeDate
     * and setRecordTimeHMS change it alone.
     */
    private String recordTimeDate;//自定义列:记录时间的日期
    private String recordTimeHMS;//自定义列:记录时间的时分秒

    public BillItemEntity() {
        id = "";
    }

    public BillItemEntity(BillItem billItem) {
        this.id = billItem.getId();
        this.usn = billItem.getUsn();
        this.billAccountId = billItem.getBillAccountId();
        this.billBookId = billItem.getBillBookId();
        this.billCategoryId = billItem.getBillCategoryId();
        this.type = billItem.getType();
        this.money = billItem.getMoney();
        this.remark = billItem.getRemark();
        this.recordTime = billItem.getRecordTime();
        this.createTime = billItem.getCreateTime();
        this.modifyTime = billItem.getModifyTime();
        this.deleted = billItem.getDeleted();
        // recordTime must hold a space. A value of the form yyyy-MM-dd HH:mm:ss splits into its
        // date and its HH:mm:ss. A null value throws, and a value without a space throws when
        // timeArray[1] is read.
        String[] timeArray = this.recordTime.split(" ");
        this.recordTimeDate = timeArray[0];
        this.recordTimeHMS = timeArray[1];
    }

    public BillItemEntity(BillItemCombination billItemCombination) {
        this.id = billItemCombination.getId();
        this.usn = billItemCombination.getUsn();
        this.billAccountId = billItemCombination.getBillAccountId();
        this.billBookId = billItemCombination.getBillBookId();
        this.billCategoryId = billItemCombination.getBillCategoryId();
        this.type = billItemCombination.getType();
        this.money = billItemCombination.getMoney();
        this.remark = billItemCombination.getRemark();
        this.recordTime = billItemCombination.getRecordTime();
        this.createTime = billItemCombination.getCreateTime();
        this.modifyTime = billItemCombination.getModifyTime();
        this.deleted = billItemCombination.getDeleted();
        String[] timeArray = this.recordTime.split(" ");
        this.recordTimeDate = timeArray[0];
        this.recordTimeHMS = timeArray[1];
    }

    public String getBillAccountId() {
        return this.billAccountId;
    }

    public String getBillBookId() {
        return this.billBookId;
    }

    public String getBillCategoryId() {
        return this.billCategoryId;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public int getDeleted() {
        return this.deleted;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public String getModifyTime() {
        return this.modifyTime;
    }

    public long getMoney() {
        return this.money;
    }

    /**
     * Picks one of two colour resources by isPay alone, so a type of 0 always gets the first.
     */
    public int getMoneyColorResId() {
        return isPay() ? R.color.color_ff4e4a : R.color.color_57b37f;
    }

    /**
     * 带±符号
     */
    public String getMoneyStr() {
        // For example, a pay record whose formatted amount is "12.50" yields "-12.50", and any
        // other type yields "+12.50".
        String moneyStr = MoneyUtils.formatCents(money);
        if (isPay())
            return String.format(Locale.getDefault(), "-%s", moneyStr);
        return String.format(Locale.getDefault(), "+%s", moneyStr);
    }

    public String getRecordTime() {
        return getRecordTime(false);
    }

    public String getRecordTime(boolean withSecond) {
        //按传入的参数决定返回的字符串,不带秒时只显示到分钟
        if (withSecond || TextUtils.isEmpty(this.recordTime) || !this.recordTime.contains(":")) {
            return this.recordTime;
        }
        // The text is cut at the last colon. A record time ending in "08:30:45" becomes one ending
        // in "08:30". Null, empty or colon-less values are returned unchanged.
        return recordTime.substring(0, recordTime.lastIndexOf(":"));
    }

    public String getRecordTimeDate() {
        return this.recordTimeDate;
    }

    public String getRecordTimeHMS() {
        return this.recordTimeHMS;
    }

    public String getRecordTimeHourMinute() {
        if (!TextUtils.isEmpty(this.recordTime) && this.recordTime.contains(":")) {
            // Takes the part after the first space and drops everything from its last colon:
            // "08:30:45" becomes "08:30". A value that has a colon but no space throws here,
            // because there is no index 1.
            String HMS = this.recordTime.split(" ")[1];
            return HMS.substring(0, HMS.lastIndexOf(":"));
        } else {
            return "00:00";
        }
    }

    public String getRemark() {
        // Null is returned as "", but toItem still sends the raw field, which may be null.
        return this.remark == null ? "" : this.remark;
    }

    public int getType() {
        return this.type;
    }

    public int getUsn() {
        return usn;
    }

    public boolean isPay() {
        return type == 0;
    }

    public void refreshCreateTime() {
        // Uses the same yyyy-MM-dd HH:mm:ss pattern that setRecordTime normalizes record times to.
        this.createTime = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
    }

    public void refreshModifyTime() {
        this.modifyTime = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
    }

    public void refreshUsn() {
        // The new usn is 1000 above the bill module USN (clockCountLimit), so the next bill push
        // sends the record.
        this.usn = AppState.clockCountLimit + 1000;
    }

    public void setBillAccountId(String bill_account_id) {
        this.billAccountId = bill_account_id;
    }

    public void setBillBookId(String bill_book_id) {
        this.billBookId = bill_book_id;
    }

    public void setBillCategoryId(String bill_category_id) {
        this.billCategoryId = bill_category_id;
    }

    public void setCreateTime(String create_time) {
        this.createTime = create_time;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setMoney(long money) {
        this.money = money;
    }

    public void setRecordTime(String record_time) {
        //日期格式统一 -> 年-月-日 时:分:秒
        String formatRecordTime = record_time.replace("/", "-");
        // Splitting on ':' gives two pieces only when exactly one colon is present. "08:30"
        // becomes "08:30:00", while "08:30:45" gives three pieces and is left alone.
        if (formatRecordTime.split(":").length == 2) {
            //只到分钟,补到秒
            formatRecordTime += ":00";
        }
        this.recordTime = formatRecordTime;
        // Re-deriving both columns here keeps recordTimeDate and recordTimeHMS consistent with the
        // new value. A null argument throws earlier, at replace.
        String[] timeArray = this.recordTime.split(" ");
        this.recordTimeDate = timeArray[0];
        this.recordTimeHMS = timeArray[1];
    }

    /**
     * Writes the column directly without touching recordTime. Room uses this when loading; a
     * caller should use setRecordTime so all three fields agree.
     */
    public void setRecordTimeDate(String recordTimeDate) {
        this.recordTimeDate = recordTimeDate;
    }

    public void setRecordTimeHMS(String recordTimeHMS) {
        this.recordTimeHMS = recordTimeHMS;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUsn(int usn) {
        this.usn = usn;
    }

    /**
     * Copies every stored field except the two derived time columns, which the receiving BillItem
     * can rebuild from recordTime.
     */
    public BillItem toItem() {
        BillItem billItem = new BillItem();
        billItem.setId(id);
        billItem.setUsn(usn);
        billItem.setBillAccountId(billAccountId);
        billItem.setBillBookId(billBookId);
        billItem.setBillCategoryId(billCategoryId);
        billItem.setType(type);
        billItem.setMoney(money);
        billItem.setRemark(remark);
        billItem.setRecordTime(recordTime);
        billItem.setCreateTime(createTime);
        billItem.setModifyTime(modifyTime);
        billItem.setDeleted(deleted);
        return billItem;
    }

    @NonNull
    @Override
    public BillItemEntity clone() {
        BillItemEntity itemEntity;
        try {
            // BillItemEntity implements Cloneable, so super.clone() returns a field-by-field copy.
            // The catch and the null check make the method fall back to a fresh empty entity, so
            // it never returns null.
            itemEntity = (BillItemEntity) super.clone();
        } catch (CloneNotSupportedException e) {
            itemEntity = null;
        }
        if (itemEntity == null) {
            itemEntity = new BillItemEntity();
        }
        return itemEntity;
    }
}
