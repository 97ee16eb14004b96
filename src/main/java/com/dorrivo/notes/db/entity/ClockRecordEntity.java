/*
 * Stores one check-in record, linked to its item through cid, as a Room row and converts it to and
 * from the ClockRecord bean. getCreateDate and enableRevoke both read the "yyyy-MM-dd HH:mm:ss"
 * creation time. The refresh methods stamp times and usn the same way ClockEntity does.
 */
package com.dorrivo.notes.db.entity;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import androidx.room.PrimaryKey;
import androidx.room.Entity;

import net.evmedor.retrofit.bean.res.ClockRecord;

import app.ui2.DateUtils;

import app.core.AppState;

@Entity
public class ClockRecordEntity {

    @NonNull
    @PrimaryKey
    private String clockRecordId = ""; // 打卡记录id
    private String cid; // 打卡项id
    private int usn; // 同步标记
    private String createTime; // 创建时间
    private String modifyTime; // 修改时间
    private int status; // 状态

    public ClockRecordEntity() {
    }

    /**
     * 复制另一条记录的数据
     */
    public ClockRecordEntity copy(ClockRecordEntity dbRecord) {
        // Reads the other record's fields directly and returns this, so new
        // ClockRecordEntity().copy(r) yields a duplicate in one expression.
        this.clockRecordId = dbRecord.clockRecordId;
        this.cid = dbRecord.cid;
        this.usn = dbRecord.usn;
        this.createTime = dbRecord.createTime;
        this.modifyTime = dbRecord.modifyTime;
        this.status = dbRecord.status;
        return this;
    }

    /**
     * 判断打卡是否可以撤销
     * @return true:可以撤销 反之不让
     */
    public boolean enableRevoke(){
        // A record without a creation time can never be revoked. Otherwise only records that
        // DateUtils.isToday judges as created today can be revoked.
        if (TextUtils.isEmpty(createTime)){
            return false;
        }else{
            return DateUtils.isToday(this.createTime);
        }
    }


    public String getCid() {
        return cid;
    }

    public String getCreateDate() {
        if (TextUtils.isEmpty(createTime)){
            return "";
        }
        // Takes the text before the first space, so "d t" gives "d"; a time string with no space
        // is returned whole.
        return createTime.split(" ")[0];
    }

    public String getCreateTime() {
        return createTime;
    }

    @NonNull
    public String getId() {
        return clockRecordId;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public int getStatus() {
        return status;
    }

    public int getUsn() {
        return usn;
    }

    public void refreshCreateTime() {
        this.createTime = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
    }

    public void refreshModifyTime() {
        this.modifyTime = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 刷新usn
     */
    public void refreshUsn(){
        this.usn = AppState.todoCountLimit + 1000;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(@NonNull String clockRecordId) {
        this.clockRecordId = clockRecordId;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setStatus(int status) { this.status = status; }

    public void setUsn(int usn) {
        this.usn = usn;
    }

    /**
     * Copies the six stored fields into a new bean; the ClockRecord constructor below does the
     * reverse.
     */
    public ClockRecord toClockRecord(){
        ClockRecord clockRecord = new ClockRecord();
        clockRecord.setId(this.clockRecordId);
        clockRecord.setCid(this.cid);
        clockRecord.setUsn(this.usn);
        clockRecord.setCreate_time(this.createTime);
        clockRecord.setModify_time(this.modifyTime);
        clockRecord.setStatus(this.status);
        return clockRecord;
    }

    public ClockRecordEntity(ClockRecord clockRecord) {
        this.clockRecordId = clockRecord.getId();
        this.cid = clockRecord.getCid();
        this.usn = clockRecord.getUsn();
        this.createTime = clockRecord.getCreate_time();
        this.modifyTime = clockRecord.getModify_time();
        this.status = clockRecord.getStatus();
    }
}
