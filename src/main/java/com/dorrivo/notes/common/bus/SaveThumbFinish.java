package com.dorrivo.notes.common.bus;

/**
 * 保存缩略图文件完毕
 */
public class SaveThumbFinish {

    //文件类型
    public String type;
    //文件id
    public String resourceId;

}
