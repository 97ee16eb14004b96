package com.dorrivo.notes.common.bus;

import com.dorrivo.notes.db.manager.CategoryManager;

/**
 * 迁移todo
 */
public class MoveTodo {

    //todoId
    public String todoId;
    //原parentId
    public String preParentId;
    //最新parentId
    public String parentId;
    //类型
    public CategoryManager.OptBit optBit;

}
