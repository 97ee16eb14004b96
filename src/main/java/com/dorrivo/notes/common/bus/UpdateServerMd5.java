package com.dorrivo.notes.common.bus;

/**
 * 更新服务器MD5
 */
public class UpdateServerMd5 {

    //笔记Id
    public String id;
    //服务器新的md5
    public String serverMd5;

}
