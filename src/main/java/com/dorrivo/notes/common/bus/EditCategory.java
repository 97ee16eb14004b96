package com.dorrivo.notes.common.bus;

/**
 * 编辑笔记本名称
 */
public class EditCategory {

    //笔记本id
    public String categoryId;
    //新名称
    public String newName;

}
