/*
 * Stores one icon category as a Room row keyed by its int id, and converts it to and from the
 * ClockIconCategory bean field by field, mapping camelCase fields to the bean's snake_case
 * accessors.
 */
package com.dorrivo.notes.db.entity;

import androidx.room.PrimaryKey;
import androidx.room.Entity;

import net.evmedor.retrofit.bean.res.ClockIconCategory;

@Entity
public class ClockIconCategoryEntity {

    /**
     * Room does not generate this key; it is whatever setId or the bean constructor supplies, with
     * 0 as the default.
     */
    @PrimaryKey
    private int id; //分类id
    private String name; //分类名称
    private int weight; //权重
    private String createTime; //创建时间
    private String modifyTime; //修改时间
    private int deleted; // 已删除


    /**
     * Leaves id, weight and deleted at 0 and the strings null until setters fill them.
     */
    public ClockIconCategoryEntity() {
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

    public int getWeight() {
        return weight;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    /**
     * Builds a new bean on every call holding the same six values; the ClockIconCategory
     * constructor below does the reverse.
     */
    public ClockIconCategory toClockIconCategory(){
        ClockIconCategory clockIconCategory = new ClockIconCategory();
        clockIconCategory.setId(this.id);
        clockIconCategory.setName(this.name);
        clockIconCategory.setWeight(this.weight);
        clockIconCategory.setCreate_time(this.createTime);
        clockIconCategory.setModify_time(this.modifyTime);
        clockIconCategory.setDeleted(this.deleted);

        return clockIconCategory;
    }


    /**
     * Inverse of toClockIconCategory, so a round trip keeps all six values.
     */
    public ClockIconCategoryEntity(ClockIconCategory clockIconCategory) {
        this.id = clockIconCategory.getId();
        this.name = clockIconCategory.getName();
        this.weight = clockIconCategory.getWeight();
        this.createTime = clockIconCategory.getCreate_time();
        this.modifyTime = clockIconCategory.getModify_time();
        this.deleted = clockIconCategory.getDeleted();
    }



}
