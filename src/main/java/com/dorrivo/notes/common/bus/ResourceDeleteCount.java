package com.dorrivo.notes.common.bus;

/**
 * 需要删除的文件个数
 */
public class ResourceDeleteCount {

    //总数
    public int totalCount;
    //删除数
    public int deleteCount;

}
