package com.dorrivo.notes.common.bus;

import com.dorrivo.notes.db.entity.TodoPushUpdateEntity;

import java.util.List;

/**
 * 推送Todo完成
 */
public class PushTodoBack {
    //category  id 列表
    private List<String> mCategoryList;
    //todo 列表
    private List<TodoPushUpdateEntity> mTodoList;

    /**
     * Lists start null until set; getters hand back the stored list itself, so changes a receiver
     * makes show here too.
     */
    public List<String> getCategoryList() {
        return mCategoryList;
    }

    public List<TodoPushUpdateEntity> getTodoList() {
        return mTodoList;
    }

    public void setCategoryList(List<String> categoryList) {
        this.mCategoryList = categoryList;
    }

    public void setTodoList(List<TodoPushUpdateEntity> todoList) {
        this.mTodoList = todoList;
    }
}
