/*
 * Stores one shared bill category as a Room row whose int key comes from the source instead of
 * being generated. A constructor copies all seven fields from the network BillCommonCategory bean,
 * and the remaining members are plain accessors.
 */
package com.dorrivo.notes.db.entity;

import androidx.room.PrimaryKey;
import androidx.room.Entity;

import net.evmedor.retrofit.bean.res.BillCommonCategory;

@Entity
public class BillCommonCategoryEntity {
    @PrimaryKey
    private int id;

    private String name;

    private int billIconId;

    private int type;

    private String createTime;

    private String modifyTime;

    private int deleted;

    public BillCommonCategoryEntity() {
    }

    public int getBillIconId() {
        return billIconId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getDeleted() {
        return deleted;
    }

    public int getId() {
        return id;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public void setBillIconId(int bill_icon_id) {
        this.billIconId = bill_icon_id;
    }

    public void setCreateTime(String create_time) {
        this.createTime = create_time;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setModifyTime(String modify_time) {
        this.modifyTime = modify_time;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Copies every field unchanged. A category loaded from the bean keeps its id, so saving it
     * again targets the same row.
     */
    public BillCommonCategoryEntity(BillCommonCategory category) {
        this.id = category.getId();
        this.name = category.getName();
        this.billIconId = category.getBillIconId();
        this.type = category.getType();
        this.createTime = category.getCreateTime();
        this.modifyTime = category.getModifyTime();
        this.deleted = category.getDeleted();
    }

}
