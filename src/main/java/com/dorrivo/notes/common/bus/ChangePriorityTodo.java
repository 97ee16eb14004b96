package com.dorrivo.notes.common.bus;

import com.dorrivo.notes.db.manager.CategoryManager;

/**
 * 修改todo的优先级
 */
public class ChangePriorityTodo {

    //父类id
    public String parentId;
    //todoId
    public String todoId;
    //优先级
    public int priority;
    //类型
    public CategoryManager.OptBit optBit;

}
