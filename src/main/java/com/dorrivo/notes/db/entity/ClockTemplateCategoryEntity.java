/*
 * Stores one template category as a Room row keyed by its int id, and converts it to and from the
 * ClockTemplateCategory bean. It has the same six fields and layout as ClockIconCategoryEntity,
 * mapping camelCase fields to the bean's snake_case accessors.
 */
package com.dorrivo.notes.db.entity;

import androidx.room.PrimaryKey;
import androidx.room.Entity;

import net.evmedor.retrofit.bean.res.ClockTemplateCategory;

@Entity
public class ClockTemplateCategoryEntity {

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
    public ClockTemplateCategoryEntity() {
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
     * Builds a new bean on every call, copying each of the six fields into its snake_case setter.
     */
    public ClockTemplateCategory toClockTemplateCategory(){
        ClockTemplateCategory clockTemplateCategory = new ClockTemplateCategory();
        clockTemplateCategory.setId(this.id);
        clockTemplateCategory.setName(this.name);
        clockTemplateCategory.setWeight(this.weight);
        clockTemplateCategory.setCreate_time(this.createTime);
        clockTemplateCategory.setModify_time(this.modifyTime);
        clockTemplateCategory.setDeleted(this.deleted);
        return clockTemplateCategory;
    }


    /**
     * Inverse of toClockTemplateCategory, so a round trip keeps all six values.
     */
    public ClockTemplateCategoryEntity(ClockTemplateCategory clockTemplateCategory) {
        this.id = clockTemplateCategory.getId();
        this.name = clockTemplateCategory.getName();
        this.weight = clockTemplateCategory.getWeight();
        this.createTime = clockTemplateCategory.getCreate_time();
        this.modifyTime = clockTemplateCategory.getModify_time();
        this.deleted = clockTemplateCategory.getDeleted();
    }
}
