package com.dorrivo.notes.common.bus;

import com.dorrivo.notes.db.entity.TodoEntity;

public class AbandonTodo {

    //抛弃的Todo
    public TodoEntity todoEntity;

}
