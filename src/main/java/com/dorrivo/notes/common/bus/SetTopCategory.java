package com.dorrivo.notes.common.bus;

/**
 * 置顶
 */
public class SetTopCategory {

    //笔记本id
    public String categoryId;
    //是否置顶
    public int isSetTop;
    //置顶时间
    public String setTopTime;

}
