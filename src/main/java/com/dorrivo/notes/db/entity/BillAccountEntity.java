/*
 * Stores one bill account as a Room table row, keyed by a string id. Besides plain getters and
 * setters, it has a constructor that copies every field of a network BillAccount bean, so a server
 * response can be saved directly. Nothing here converts the entity back into the bean.
 */
package com.dorrivo.notes.db.entity;

import androidx.annotation.NonNull;

import androidx.room.PrimaryKey;
import androidx.room.Entity;

import net.evmedor.retrofit.bean.res.BillAccount;

@Entity
public class BillAccountEntity {

    /**
     * Room needs a non-null primary key. The empty-string default keeps a freshly made instance
     * valid until setId or the copying constructor sets a real id.
     */
    @PrimaryKey
    @NonNull
    private String id = "";

    private int usn;

    private String name;

    private int type;

    private int billIconId;

    /**
     * Held as a whole-number long and copied unchanged from the BillAccount bean.
     */
    private long totalMoney;

    private String currency;

    private String remark;

    private String createTime;

    private String modifyTime;

    private int deleted;

    public BillAccountEntity() {
    }

    public int getBillIconId() {
        return billIconId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCurrency() {
        return currency;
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

    public String getName() {
        return name;
    }

    public String getRemark() {
        return remark;
    }

    public long getTotalMoney() {
        return totalMoney;
    }

    public int getType() {
        return type;
    }

    public int getUsn() {
        return usn;
    }

    public void setBillIconId(int billIconId) {
        this.billIconId = billIconId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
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

    public void setName(String name) {
        this.name = name;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTotalMoney(long totalMoney) {
        this.totalMoney = totalMoney;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUsn(int usn) {
        this.usn = usn;
    }

    /**
     * Copies all eleven values field by field from the network bean. A field added to either class
     * must also be added here, or it is dropped when the account is saved.
     */
    public BillAccountEntity(BillAccount account) {
        this.id = account.getId();
        this.usn = account.getUsn();
        this.name = account.getName();
        this.type = account.getType();
        this.billIconId = account.getBillIconId();
        this.totalMoney = account.getTotalMoney();
        this.currency = account.getCurrency();
        this.remark = account.getRemark();
        this.createTime = account.getCreateTime();
        this.modifyTime = account.getModifyTime();
        this.deleted = account.getDeleted();
    }
}
