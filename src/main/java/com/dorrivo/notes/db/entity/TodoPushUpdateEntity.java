package com.dorrivo.notes.db.entity;

import androidx.annotation.NonNull;

import java.io.Serializable;

import androidx.room.TypeConverters;

/**
 * 推送更新用的数据库实体
 *      包含内容是否改动、是否有改动以及父级id
 */
@TypeConverters({TagsConverter.class,ResourcesConverter.class})
public class TodoPushUpdateEntity implements Serializable {

    @NonNull
    private String id;
    // Defaults to "" rather than null when no parent is set.
    private String parentId = "";
    private int contentChanged;    //笔记内容是否改动
    private boolean hadChange;    //是否有改动


    // A new instance starts as unchanged: contentChanged is 0 and hadChange is false.
    public TodoPushUpdateEntity(@NonNull String id) {
        this.id = id;
        this.contentChanged = 0;
        this.hadChange = false;
    }

    //region 获取方法
    public int getContentChanged() {
        return contentChanged;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public String getParentId() {
        return parentId;
    }

    public boolean isHadChange() {
        return hadChange;
    }

    //endregion 获取方法结束

    //region 设置方法
    public void setContentChanged(int contentChanged) {
        this.contentChanged = contentChanged;
    }

    public void setHadChange(boolean hadChange) {
        this.hadChange = hadChange;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    //endregion 设置方法结束
}
