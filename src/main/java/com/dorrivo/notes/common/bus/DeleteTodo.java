package com.dorrivo.notes.common.bus;

import com.dorrivo.notes.db.entity.TodoEntity;
import com.dorrivo.notes.db.manager.CategoryManager;

/**
 * 删除代办事项
 */
public class DeleteTodo {

    //代办数据
    public TodoEntity todoEntity;
    //分类
    public CategoryManager.OptBit optBit;

}
