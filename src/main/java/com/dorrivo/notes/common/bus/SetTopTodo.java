package com.dorrivo.notes.common.bus;

import com.dorrivo.notes.db.manager.CategoryManager;

/**
 * 置顶Todo
 */
public class SetTopTodo {

    //parentId
    public String parentId;
    //todoId
    public String todoId;
    //是否置顶
    public int isSetTop;
    //置顶时间
    public String setTopTime;
    //类型
    public CategoryManager.OptBit optBit;

}
