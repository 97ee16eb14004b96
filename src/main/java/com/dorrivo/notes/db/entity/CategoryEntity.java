/*
 * Stores a note category as a Room row and mirrors the network Category through parse and
 * toCategory. Local-only fields sit beside the synced ones: per-option open flags packed into
 * openState, the owning user id and a change marker. isTop and topTime are kept consistent by
 * parse and setIsTop, each in its own way.
 */
package com.dorrivo.notes.db.entity;

import account.UserManager;

import com.dorrivo.notes.db.manager.CategoryManager;

import androidx.annotation.NonNull;

import androidx.room.PrimaryKey;
import androidx.room.Entity;

import net.evmedor.retrofit.bean.res.Category;

import app.ui2.DateUtils;

@Entity
public class CategoryEntity {
    @PrimaryKey
    @NonNull
    private String id = "";
    private String name = "";
    private int orderBy;
    private int isTop;
    @NonNull
    private String topTime = "";
    private String createTime = "";
    private String modifyTime = "";
    private int deleted;

    /******** 本地有效字段 ********/
    private int openState = Integer.MAX_VALUE;
    /**
     * The initializer runs in every constructor, so UserManager is read even when Room later
     * overwrites the value through setUserId.
     */
    private long userId = UserManager.getInstance().getUserId();
    private boolean hadChange;//笔记本是否有变化

    /**
     * 获取完整的属性
     */
    public Category toCategory() {
        Category category = new Category();
        category.setId(id);
        category.setName(name);
        category.setOrderBy(orderBy);
        category.setIsTop(isTop);
        category.setTopTime(topTime);
        category.setCreateTime(createTime);
        category.setModifyTime(modifyTime);
        category.setDeleted(deleted);
        return category;
    }

    public CategoryEntity() {
    }

    public CategoryEntity(Category category) {
        // this() applies the field defaults, including userId and openState. parse then overwrites
        // only the synced fields.
        this();
        parse(category);
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getDeleted() {
        return deleted;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public boolean isOpen(CategoryManager.OptBit optBit) {
        // For an OptBit value of 2 the mask is 4, so the result is true when bit 2 of openState is
        // set.
        int value = 1 << optBit.getValue();
        return (openState & value) == value;
    }

    public void revertOpen(CategoryManager.OptBit optBit) {
        int value = 1 << optBit.getValue();
        // XOR flips just that bit, so calling this twice with the same OptBit restores the state.
        openState ^= value;
    }

    public void setChange() {
        this.hadChange = true;
    }


    @NonNull
    public String getId() {
        return id;
    }

    public int getIsTop() {
        return isTop;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public String getName() {
        return name;
    }

    public int getOpenState() {
        return openState;
    }

    public int getOrderBy() {
        return this.orderBy;
    }

    @NonNull
    public String getTopTime() {
        return topTime;
    }

    public long getUserId() {
        return userId;
    }

    public boolean isHadChange() {
        return hadChange;
    }

    public void parse(Category category) {
        id = category.getId();
        name = category.getName();
        orderBy = category.getOrderBy();
        isTop = category.getIsTop();
        // topTime is kept only when isTop is exactly 1. Any other value clears it, so a non-top
        // row never carries a stale time.
        if (isTop == 1) {
            topTime = category.getTopTime();
        } else {
            topTime = "";
        }
        createTime = category.getCreateTime();
        modifyTime = category.getModifyTime();
        deleted = category.getDeleted();
    }

    public void refreshCreateTime() {
        createTime = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
    }

    public void refreshModifyTime() {
        modifyTime = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setHadChange(boolean hadChange) {
        this.hadChange = hadChange;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
        // Only 0 clears topTime. Any other value stamps the current time, so 2 is stored with a
        // time here but would have its time cleared by parse.
        if (isTop == 0) {
            topTime = "";
        } else {
            topTime = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        }
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpenState(int openState) {
        this.openState = openState;
    }

    public void setOrderBy(int orderBy) {
        this.orderBy = orderBy;
    }

    /**
     * Sets the time directly without checking isTop, so callers must keep the two in step
     * themselves.
     */
    public void setTopTime(@NonNull String topTime) {
        this.topTime = topTime;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

}
