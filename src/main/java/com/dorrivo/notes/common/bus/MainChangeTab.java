package com.dorrivo.notes.common.bus;

/**
 * 用于切换主页标签
 */
public class MainChangeTab {

    //主页标签下标
    public int index = 0;
    //子分类下标
    public int subIndex = 0;

}
