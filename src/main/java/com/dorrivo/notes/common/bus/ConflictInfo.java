package com.dorrivo.notes.common.bus;

/**
 * 冲突信息
 */
public class ConflictInfo {

    public static final int TYPE_TODO = 1;

    public static final int TYPE_NOTE = 2;

    //todoId 或 noteId
    public String id;
    //newTodoId 或 newNoteId
    public String newId;

    //类型
    public int type;

}
